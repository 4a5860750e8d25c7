/*
 * Supplies one row per ElectricityServiceSheet item to a list widget, using the solid_weixiu_item
 * layout. getView reuses the ViewHolder stored in a recycled row's tag, or inflates and binds a
 * new row. It then fills in the time, the service user and the status, choosing the status colour
 * by comparing the status text with the finished string resource. The icon and background depend
 * on isComplete, and every call restarts a scale animation on the content area.
 */
package com.soltebex.after_sale.adapter.solid;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.bean.solid.ElectricityServiceSheet;
import com.soltebex.common.adapter.base.BaseListAdapter;

import java.util.List;

public class SolidWeiXiuAdapter extends BaseListAdapter<ElectricityServiceSheet> {


    public SolidWeiXiuAdapter(List<ElectricityServiceSheet> items, Context context) {
        super(items, context);

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout params of the root from XML are not applied against
            // the list.
            convertView = inflater.inflate(R.layout.solid_weixiu_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ElectricityServiceSheet bean = getItem(position);
        // An empty or null time is shown as "" rather than left unset, so a recycled row never
        // shows the previous item's date.
        holder.tvWeixiuTime.setText(!TextUtils.isEmpty(bean.getTime()) ? DateUtils.normalizeToDate(bean.getTime()) : "");
        holder.tvWeixiuName.setText(!TextUtils.isEmpty(bean.getServiceUserName()) ? bean.getServiceUserName() : "");
        if (!TextUtils.isEmpty(bean.getStatusName())) {
            holder.tvStatusName.setText(bean.getStatusName());
            // The colour is green only when the status text equals the finished string exactly,
            // and brown for any other non-empty status.
            holder.tvStatusName.setTextColor(Color.parseColor(context.getString(R.string.finished).equals(bean.getStatusName()) ? "#00cc00" : "#603b07"));
        } else {
            // The text is cleared, but the colour is not reset. A recycled row therefore keeps
            // whichever colour it last received.
            holder.tvStatusName.setText("");

        }

        // Both branches set the icon and the background, so recycled rows always match the current
        // item: an edit icon when the item is incomplete, an arrow when it is complete.
        if (!bean.isComplete()) {
            holder.ivIcon.setImageResource(R.drawable.process_edit);
            holder.rlContent.setBackgroundResource(R.drawable.select_selected_shap2);
        } else {
            holder.ivIcon.setImageResource(R.drawable.right_arrow_icon);
            holder.rlContent.setBackgroundResource(R.drawable.select_trans_shap2);
        }
        // The animation is loaded and started on every bind, so the scale-in also plays on
        // recycled rows while scrolling.
        Animation myalph = AnimationUtils.loadAnimation(context, R.anim.scale_center_in);
        holder.rlContent.startAnimation(myalph);
        return convertView;
    }


    /**
     * Holds one row's views. Fields are assigned by SolidWeiXiuAdapter$ViewHolder_ViewBinding
     * through ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.tv_weixiu_name)
        TextView tvWeixiuName;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.tv_weixiu_status)
        TextView tvWeixiuStatus;
        @BindView(R.id.tv_weixiu_status_name)
        TextView tvWeixiuStatusName;
        @BindView(R.id.tv_weixiu_time)
        TextView tvWeixiuTime;
        @BindView(R.id.tv_status_name)
        TextView tvStatusName;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.re_myinfo)
        CardView reMyinfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
