/*
 * Fills the rows of an AdapterView list of repair records, reusing row views through a ViewHolder
 * stored in each view's tag. getView takes one WeiXiuDan and shows the technician, arrival date
 * and route, current status and, depending on the flavor, a record number. It also marks whether
 * the signed-in user may edit the record, shows a normal or abnormal result for completed records,
 * and then plays an entrance animation. The data, context, inflater and getItem come from the
 * BaseListAdapter superclass.
 */
package com.soltebex.after_sale.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.after_sale.bean.WeiXiuDan;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.api.AppState;

import java.util.List;

/**
 * 维修单列表的适配器
 */
public class WeiXiuAdapter extends BaseListAdapter<WeiXiuDan> {

    public WeiXiuAdapter(List<WeiXiuDan> data, Context context) {
        super(data, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A new row is inflated and tagged with its holder only when no recycled view is offered;
        // otherwise the holder is taken from the tag. Because rows are reused, every branch below
        // must set each view's state fully.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.weixiu_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WeiXiuDan item = getItem(position);


        // Empty or null names become empty text, so a recycled row does not keep the previous
        // record's value.
        viewHolder.tvWeixiuName.setText(
                TextUtils.isEmpty(item.getRepairServiceUserName()) ? "" : item.getRepairServiceUserName());

        // The arrival time is normalized to a date only when it is present.
        viewHolder.tvWeixiuTime.setText(
                TextUtils.isEmpty(item.getArrivalTime()) ? "" : DateUtils.normalizeToDate(item.getArrivalTime()));
        viewHolder.tvArrivalRound.setText(TextUtils.isEmpty(item.getArrivalRoute()) ? "" : item.getArrivalRoute());


        // The status label and its value appear or disappear together.
        if (!TextUtils.isEmpty(item.getCurrentStatus())) {
            viewHolder.tvWeixiuStatus.setVisibility(View.VISIBLE);
            viewHolder.tvWeixiuStatusName.setVisibility(View.VISIBLE);
            viewHolder.tvWeixiuStatusName.setText(item.getCurrentStatus());
        } else {
            viewHolder.tvWeixiuStatus.setVisibility(View.GONE);
            viewHolder.tvWeixiuStatusName.setVisibility(View.GONE);
        }

        if (BuildFlavor.IS_GROUP_FLAVOR) {
            // Appending an empty string turns the identifier into text, so setText gets a
            // CharSequence rather than, for an int, treating the value as a string resource id.
            viewHolder.tvNumber.setText(item.getRecordIdentification() + "");
            viewHolder.tvNumber.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvNumber.setVisibility(View.GONE);
        }

        // If the record's technician id matches the signed-in user's id, the row shows the edit
        // hint on a highlighted background. Other records show the detail hint on a transparent
        // background. AppState.currentUser must be set before the list is drawn.
        if (item.getRepairServiceUserId() == AppState.currentUser.getID()) {
            viewHolder.tvHint.setText(R.string.edit);
            viewHolder.rlContent.setBackgroundResource(R.drawable.select_selected_shap2);
        } else {
            viewHolder.tvHint.setText(R.string.detail);
            viewHolder.rlContent.setBackgroundColor(Color.TRANSPARENT);
        }

        // Only completed records show a result: state 1 shows normal in green and state 2 shows
        // abnormal in red. Any other state, like an unfinished record, leaves the view INVISIBLE,
        // so it still takes up space and the row's layout does not shift.
        if (item.isCompleteed()) {
            viewHolder.tvResult.setVisibility(View.VISIBLE);
            switch (item.getRepairSituationState()) {
                case 1:
                    viewHolder.tvResult.setText(R.string.normal);
                    viewHolder.tvResult.setTextColor(context.getResources().getColor(R.color.green));
                    break;

                case 2:
                    viewHolder.tvResult.setText(R.string.abnormal);
                    viewHolder.tvResult.setTextColor(context.getResources().getColor(R.color.red));
                    break;

                default:
                    viewHolder.tvResult.setVisibility(View.INVISIBLE);
                    break;

            }
        } else {
            viewHolder.tvResult.setVisibility(View.INVISIBLE);
        }


        //条目显示时播放缩放进入动画
        Animation open = AnimationUtils.loadAnimation(context, R.anim.scale_center_in);
        // The animation restarts every time getView runs, including when a recycled row scrolls
        // back into view.
        viewHolder.rlContent.startAnimation(open);

        return convertView;
    }

    /**
     * A plain holder rather than a RecyclerView one; it lives in the row view's tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_weixiu_name)
        TextView tvWeixiuName;
        @BindView(R.id.tv_weixiu_status)
        TextView tvWeixiuStatus;
        @BindView(R.id.tv_weixiu_status_name)
        TextView tvWeixiuStatusName;
        @BindView(R.id.tv_weixiu_time)
        TextView tvWeixiuTime;
        @BindView(R.id.tv_arrival_round)
        TextView tvArrivalRound;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_hint)
        TextView tvHint;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
