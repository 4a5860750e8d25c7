/*
 * Renders a vertical list of process records, one inflated row per record. setList stores the list
 * and, for each element in order, calls addProcessItem, which fills the row's type, person,
 * optional content and normalized time, picks a status icon from the record's integer status, tags
 * the row with its index and appends it. Rows are added after any children already present.
 */
package com.soltebex.after_sale.view;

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
import com.soltebex.after_sale.bean.ElectricityProcessListBean;

import java.util.List;

public class SolidProcessView extends LinearLayout {
    /**
     * Only getList reads this field; rows are built once, when setList runs, so later changes to
     * this list do not change the displayed rows.
     */
    private List<ElectricityProcessListBean> list;

    public SolidProcessView(Context context) {
        this(context, null);
    }

    public SolidProcessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SolidProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    private void addProcessItem(ElectricityProcessListBean bean, int position) {
        // The row is inflated with a null parent, so its root layout parameters are not applied;
        // addView then gives it the LinearLayout vertical defaults of full width and wrapped
        // height.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.weixiu_process_item, null);
        ImageView iv_status = (ImageView) inflate.findViewById(R.id.iv_status);
        TextView tvType = (TextView) inflate.findViewById(R.id.tv_type);
        TextView tvName = (TextView) inflate.findViewById(R.id.tv_name);
        TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
        TextView tvTime = (TextView) inflate.findViewById(R.id.tv_time);
        tvType.setText(bean.getStatusName());
        tvName.setText(bean.getPersonName());
        String content = bean.getContent();
        // A null or empty content hides the content text's parent group rather than only the text,
        // so the whole content line disappears from the row.
        if (TextUtils.isEmpty(content)) {
            ((ViewGroup) tvContent.getParent()).setVisibility(GONE);
        } else {
            tvContent.setText(content);
        }
        tvTime.setText(DateUtils.normalizeToDateTime(bean.getTime()));
        int statusResource;
        // Codes 1 and 4 share one icon, 2 and 3 share one, 6 and 8 share one, and 10 and 11 share
        // one; any code outside 0 to 11 gets the default drawable.
        switch (bean.getStatus()) {
            case 0:
                statusResource = R.drawable.process_plus;
                break;
            case 1:
                statusResource = R.drawable.process_check;
                break;
            case 2:
            case 3:
                statusResource = R.drawable.process_edit;
                break;
            case 4:
                statusResource = R.drawable.process_check;
                break;
            case 5:
                statusResource = R.drawable.process_ok_circle;
                break;
            case 6:
                statusResource = R.drawable.process_remove_circle;
                break;
            case 7:
                statusResource = R.drawable.process_power;
                break;
            case 8:
                statusResource = R.drawable.process_remove_circle;
                break;
            case 9:
                statusResource = R.drawable.process_send;
                break;
            case 10:
            case 11:
                statusResource = R.drawable.process_hand_right;
                break;
            default:
                statusResource = R.drawable.oaapproval_wait;
                break;
        }
        iv_status.setImageResource(statusResource);

        // The tag holds the record's index in the list, e.g. the third record's row is tagged 2.
        inflate.setTag(position);
        addView(inflate);
    }

    public List<ElectricityProcessListBean> getList() {
        return list;
    }

    public void setList(List<ElectricityProcessListBean> list) {
        this.list = list;
        // A null list and an empty list both add no rows.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                addProcessItem(list.get(i), i);
            }
        }
    }

}
