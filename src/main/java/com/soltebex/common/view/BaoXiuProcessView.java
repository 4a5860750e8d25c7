/*
 * Builds a vertical timeline of repair-order process steps, with one inflated row per
 * RepairProcesssBean. setList stores the list and calls addProcessItem for each entry in order.
 * That method fills in the status name, person, optional content and formatted submit time,
 * chooses an icon from the numeric status, and appends the row. Rows are added after the existing
 * children; setList removes nothing.
 */
package com.soltebex.common.view;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.bean.RepairProcesssBean;

import java.util.List;

/**
 * 报修流程树
 */
public class BaoXiuProcessView extends LinearLayout {
    /**
     * Kept only for getList; the rows themselves are built in setList.
     */
    private List<RepairProcesssBean> list;

    public BaoXiuProcessView(Context context) {
        this(context, null);
    }


    public BaoXiuProcessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaoXiuProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Vertical orientation stacks the rows top to bottom in list order.
        setOrientation(VERTICAL);
    }

    private void addProcessItem(RepairProcesssBean bean, int index) {
        // With a null parent, the layout_* attributes on the row's XML root are not applied, so
        // addView gives the row default LinearLayout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.weixiu_process_item, null);
        ImageView iv_status = (ImageView) view.findViewById(R.id.iv_status);
        TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);

        tv_type.setText(bean.getStatusName());
        tv_name.setText(bean.getPersonName());
        // Empty or null content hides the whole parent container of the content text, not just the
        // TextView.
        if (!TextUtils.isEmpty(bean.getContent())) {
            tv_content.setText(bean.getContent());
        } else {
            ((ViewGroup) tv_content.getParent()).setVisibility(GONE);
        }
        tv_time.setText(DateUtils.normalizeToDateTime(bean.getSubmitTime()));
        // This starting icon is kept for statuses 19 and 20, whose cases set nothing; statuses
        // with no case, such as 13, 15 or 16, get the waiting icon from default.
        int resId = R.drawable.process_add_user;
        switch (bean.getStatus()) {
            case 0:
                resId = R.drawable.process_plus; //创建工单
                break;
            case 1:
                resId = R.drawable.process_check; //确认报修需求
                break;
            case 2:
                resId = R.drawable.process_send; //重新派工
                break;
            // Some statuses share an icon: 3 and 6 transfer, 5, 11 and 12 report, and 8 and 10
            // invalid.
            case 3:
            case 6:
                resId = R.drawable.process_hand_right; //转交
                break;
            case 4:
                resId = R.drawable.process_ok_circle; //完成
                break;
            case 5:
            case 11:
            case 12:
                resId = R.drawable.process_edit; //填写报告单
                break;
            case 7:
                resId = R.drawable.process_power; //授权
                break;
            case 8:
            case 10:
                resId = R.drawable.process_remove_circle; //无效工单
                break;
            case 9:
                resId = R.drawable.process_folder_open; //重新打开
                break;
            case 14:
                resId = R.drawable.process_accept; //接受工单
                break;
            case 17:
                resId = R.drawable.process_startoff; //出发
                break;
            case 18:
                resId = R.drawable.process_arrive; //到达
                break;
            case 19:
                break;
            case 20:
                break;
            default:
                resId = R.drawable.oaapproval_wait; //待审核
                break;
        }
        iv_status.setImageResource(resId);
        // The tag holds the row's position in the list, so a handler can map a row back to its
        // bean.
        view.setTag(index);
        addView(view);
    }

    public List<RepairProcesssBean> getList() {
        return list;
    }

    /**
     * Every call appends one row per entry; a null list only replaces the stored reference.
     */
    public void setList(List<RepairProcesssBean> list) {
        this.list = list;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                addProcessItem(list.get(i), i);
            }
        }
    }
}
