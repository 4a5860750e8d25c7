package com.soltebex.order_service.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.soltebex.A8.dherss.R;

/**
 * Bottom popup offered when an order is accepted: accept and send later, internal dispatch,
 * external dispatch, or cancel. Each choice is passed to the action listener by its view.
 */
public class OrderAcceptancePopupWindow extends PopupWindow {
    private static final int[] ACTIONS = {R.id.tv_accepted_to_be_sent, R.id.tv_internal_dispatch,
            R.id.tv_external_dispatch, R.id.tv_cancel};

    public OrderAcceptancePopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_order_acceptance, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }

    public void setOnActionClickListener(View.OnClickListener listener) {
        for (int id : ACTIONS) {
            getContentView().findViewById(id).setOnClickListener(listener);
        }
    }
}
