/*
 * Builds the popup's content once in the constructor: it inflates one row per process entry into
 * the list in the given order, filling time, status, submitter and content. Only closing is wired
 * later, through the close listener.
 */
package com.soltebex.order_service.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import a8.soltebex.com.precommon.util.DateUtils;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_service.bean.OrderProcessBean;

import java.util.List;

/**
 * Bottom popup listing the service process of an order, one row per step (time, status, person
 * and content), with a close button.
 */
public class OrderProcessPopup extends PopupWindow {

    public OrderProcessPopup(List<OrderProcessBean> processes, Context context) {
        // The last argument makes the popup focusable, so it takes key and touch input while
        // shown.
        super(LayoutInflater.from(context).inflate(R.layout.popup_order_process, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, here fully transparent, is set so the popup window draws no
        // visible frame of its own.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        LinearLayout list = (LinearLayout) getContentView().findViewById(R.id.ll_process);
        LayoutInflater inflater = LayoutInflater.from(context);
        // An empty list produces a popup with no rows.
        for (OrderProcessBean process : processes) {
            // Inflating with attachToRoot false gives the row layout params from the list while it
            // is added explicitly below.
            View row = inflater.inflate(R.layout.order_process_item, list, false);
            ((TextView) row.findViewById(R.id.tv_time)).setText(DateUtils.normalizeToDateTime(process.getSubmitTime()));
            ((TextView) row.findViewById(R.id.tv_status)).setText(process.getStatusName());
            ((TextView) row.findViewById(R.id.tv_person)).setText(process.getSubmitterName());
            ((TextView) row.findViewById(R.id.tv_content)).setText(process.getContent());
            list.addView(row);
        }
    }

    /**
     * Nothing in this class calls dismiss, so closing the popup is left to the listener.
     */
    public void setOnCloseClickListener(View.OnClickListener listener) {
        getContentView().findViewById(R.id.iv_close).setOnClickListener(listener);
    }
}
