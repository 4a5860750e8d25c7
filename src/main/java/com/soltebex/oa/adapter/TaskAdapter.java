/*
 * Binds Taskbean objects into task rows. Each row shows the creator's avatar, name and time, the
 * title and remark, assignees, copy recipients, due date, importance and status. Strings rejected
 * by MiscUtils.isValidString show blank, and dates pass through the DateUtils normalizers. Each
 * row reuses a ViewHolder that finds and caches its child views on first access.
 */
package com.soltebex.oa.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.oa.bean.Taskbean;

import java.util.List;

public class TaskAdapter extends BaseListAdapter<Taskbean> {

    public TaskAdapter(List<Taskbean> items, Context context) {
        super(items, context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // items, inflater and context come from BaseListAdapter.
        Taskbean bean = items.get(position);

        ViewHolder holder;
        if (view == null) {

            view = inflater.inflate(R.layout.item_task_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        ImageView headImage = holder.getHeadImage();
        // Without an image URL a default person icon is set, which also replaces any image left on
        // a recycled row.
        if(items.get(position).getHeaderImgUrl() != null){
            ImageViewUtils.loadImage(items.get(position).getHeaderImgUrl(), headImage);
        }else{
            headImage.setImageResource(R.drawable.ic_person_black_24dp);

        }

        TextView builderNameText = holder.getBuilderNameText();
        TextView builderTimeText = holder.getBuilderTimeText();
        TextView statusText = holder.getStatusText();
        TextView titleText = holder.getTitleText();
        TextView remarkText = holder.getRemarkText();
        TextView appointUsersText = holder.getAppointUsersText();
        TextView cutOffDateText = holder.getCutOffDateText();
        TextView importantText = holder.getImportantText();
        TextView copyNameText = holder.getCopyNameText();

        builderNameText.setText(MiscUtils.isValidString(bean.getBuilderName()) ? bean.getBuilderName(): "");
        // Creation time is shown to the second; the cut-off date is shown as a date only.
        builderTimeText.setText(MiscUtils.isValidString(bean.getTime()) ? DateUtils.normalizeToDateTimeSecond(bean.getTime()) : "");
        cutOffDateText.setText(MiscUtils.isValidString(bean.getCutOffDate()) ? DateUtils.normalizeToDate(bean.getCutOffDate()) : "");
        titleText.setText(MiscUtils.isValidString(bean.getTitle()) ? bean.getTitle() : "");
        remarkText.setText(MiscUtils.isValidString(bean.getRemark()) ? bean.getRemark() : "");
        // Square brackets are stripped from the value's toString text, so "[A, B]" is shown as "A,
        // B".
        copyNameText.setText(bean.getCopyForUserName()!=null?bean.getCopyForUserName().toString().replace("[", "").replace("]", ""):"");

        if (bean.getAppointUsers() != null) {
            List<String> appointUsers = bean.getAppointUsers();
            String appointUserName = "";
            // Adds a "、" after every assignee but the last and then appends the last one.
            // ["A","B","C"] gives "A、B、C", and an empty list gives "".
            for (int i = 0; i < appointUsers.size() - 1; i++) {
                appointUserName += appointUsers.get(i) + "、";
            }
            if (appointUsers.size() != 0) {
                appointUserName += appointUsers.get(appointUsers.size() - 1);
            }
            appointUsersText.setText(appointUserName);
        } else {
            appointUsersText.setText("");
        }

        // Both branches set text and color, so a recycled row keeps none of the previous row's
        // importance styling.
        if (bean.isImportant()) {
            importantText.setText(R.string.very_important);
            importantText.setTextColor(Color.RED);
        } else {
            importantText.setText(R.string.unimportant);
            importantText.setTextColor(Color.BLACK);
        }
        // An overdue task shows the expired label in gray whatever its status. Otherwise status 0,
        // 1 and 2 pick the doing, done and canceled labels, and any other value sets neither text
        // nor color.
        if(!bean.isOverdue()){
            switch (bean.getStatus()) {
                case 0:
                    statusText.setText(R.string.doing);
                    statusText.setTextColor(this.context.getResources().getColor(R.color.red));
                    break;

                case 1:
                    statusText.setText(R.string.done);
                    statusText.setTextColor(this.context.getResources().getColor(com.luck.picture.lib.R.color.black));

                    break;
                case 2:
                    statusText.setText(R.string.canceled);
                    statusText.setTextColor(this.context.getResources().getColor(com.luck.picture.lib.R.color.black));
                    break;
            }
        }else{
            statusText.setText(R.string.expired);
            statusText.setTextColor(this.context.getResources().getColor(R.color.gray));
        }


        return view;
    }

    /**
     * Resolves each child view with findViewById on first access and caches it for the row's
     * lifetime.
     */
    class ViewHolder{
        private View itemView;
        private ImageView headImage;
        private TextView builderNameText;
        private TextView builderTimeText;
        private TextView statusText;
        private TextView titleText;
        private TextView remarkText;
        private TextView appointUsersText;
        private TextView cutOffDateText;
        private TextView importantText;
        private TextView copyNameText;

        public ImageView getHeadImage() {
            if(headImage == null){
                headImage = (ImageView) itemView.findViewById(R.id.iv_head);
            }
            return headImage;
        }
        public TextView getBuilderNameText() {
            if(builderNameText == null){
                builderNameText = (TextView) itemView.findViewById(R.id.tv_buildername);
            }
            return builderNameText;
        }

        public TextView getStatusText() {
            if(statusText == null){
                statusText = (TextView) itemView.findViewById(R.id.tv_staus);
            }
            return statusText;
        }

        public TextView getBuilderTimeText() {
            if(builderTimeText == null){
                builderTimeText = (TextView) itemView.findViewById(R.id.tv_buildertime);
            }
            return builderTimeText;
        }



        public TextView getTitleText() {
            if(titleText == null){
                titleText = (TextView) itemView.findViewById(R.id.tv_title);
            }
            return titleText;
        }

        public TextView getRemarkText() {
            if(remarkText == null){
                remarkText = (TextView) itemView.findViewById(R.id.tv_remark);
            }
            return remarkText;
        }

        public TextView getAppointUsersText() {
            if(appointUsersText == null){
                appointUsersText = (TextView) itemView.findViewById(R.id.tv_appointusers);
            }
            return appointUsersText;
        }

        public TextView getCutOffDateText() {
            if(cutOffDateText == null){
                cutOffDateText = (TextView) itemView.findViewById(R.id.tv_cutoffdate);
            }
            return cutOffDateText;
        }



        public TextView getImportantText() {
            if(importantText == null){
                importantText = (TextView) itemView.findViewById(R.id.tv_isimportant);
            }
            return importantText;
        }

        public TextView getCopyNameText() {
            if(copyNameText == null){
                copyNameText = (TextView) itemView.findViewById(R.id.tv_copyName);
            }
            return copyNameText;
        }

        public ViewHolder(View view) {
            this.itemView = view;

        }

    }
}
