/*
 * Shows on-site visit records in a list, one row each, using BaseListAdapter's items, context and
 * inflater. getView reuses rows through a ViewHolder stored as the row's tag, fills the date and
 * creator fields, and shows the edit and delete bar only when both the adapter and the record
 * allow editing. Edit opens AddOnsiteActivity with the record's ids. Delete and complete taps go
 * to an OnSiteActionListener, which is read at tap time, so it may be set after rows are built.
 */
package com.soltebex.order_form2.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.OnSite;
import com.soltebex.order_form2.view.activity.AddOnsiteActivity;

import java.util.List;

public class OnSiteListAdapter extends BaseListAdapter<OnSite> {

    private OnSiteActionListener listener;
    /**
     * Off by default. Changing it affects only rows drawn by later getView calls; visible rows
     * keep their old bar until they are drawn again.
     */
    private boolean editable;

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * With this constructor the listener stays null, so delete and complete taps do nothing until
     * setOnSiteActionListener is called.
     */
    public OnSiteListAdapter(List<OnSite> items, Context context) {
        super(items, context);
    }

    public OnSiteListAdapter(List<OnSite> items, Context context, OnSiteActionListener listener) {
        super(items, context);
        this.listener = listener;
    }

    public void setOnSiteActionListener(OnSiteActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // On first use a row inflates the layout and stores its holder as the tag. A recycled
        // convertView already carries its holder, so the view lookups run once per row view, not
        // once per bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.onsite_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final OnSite onSite = items.get(position);

        // The serial is one-based: position 0 shows "1" and position 4 shows "5".
        viewHolder.tvSerial.setText(position + 1 + "");
        viewHolder.tvOnSiteTime.setText(DateUtils.normalizeToDateTime(onSite.getOrderForOnSiteTime()));
        viewHolder.tvWarrantyDueTime.setText(DateUtils.normalizeToDate(onSite.getWarrantyDueTime()));
        viewHolder.etWarrantyReminderDate.setText(DateUtils.normalizeToDate(onSite.getWarrantyReminderTime()));
        viewHolder.etCreateUser.setText(onSite.getCreateName());

        // Both the adapter flag and the record's own flag must be true. Otherwise the bar is set
        // GONE explicitly, so a recycled row cannot keep it visible from an earlier record.
        if (editable && onSite.isCanEditOnSite()) {
            viewHolder.llOperation.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llOperation.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind because row views are reused. Each lambda captures
        // this call's onSite and position.
        viewHolder.tvEdit.setOnClickListener(view -> {
            Intent addOnSite = new Intent(context, AddOnsiteActivity.class);
            addOnSite.putExtra("sub_order_id", onSite.getOrderFormId());
            addOnSite.putExtra("onsite_id", onSite.getOrderForOnSiteId());
            context.startActivity(addOnSite);
        });

        viewHolder.tvDelete.setOnClickListener(view -> {
            if (listener != null)
                listener.onDelete(onSite, position);
        });
        // GONE rather than INVISIBLE, so the button takes no space when the record cannot be
        // completed.
        viewHolder.btnOnSiteComplete.setVisibility(onSite.isCanCompletWarranty() ? View.VISIBLE : View.GONE);
        bindCompleteClick(viewHolder, position);
        return convertView;
    }

    /**
     * Only the position is passed on, so the listener must look up the record itself.
     */
    private void bindCompleteClick(ViewHolder viewHolder, final int position) {
        viewHolder.btnOnSiteComplete.setOnClickListener(view -> {
            if (listener != null) {
                listener.btnClick(position);
            }
        });
    }

    public interface OnSiteActionListener {

        void onDelete(OnSite onsite, int position);

        void btnClick(int position);
    }

    static class ViewHolder {
        @BindView(R.id.tv_serial)
        TextView tvSerial;
        @BindView(R.id.btn_on_site_complete)
        TextView btnOnSiteComplete;
        @BindView(R.id.tv_on_site_time)
        TitleEditView tvOnSiteTime;
        @BindView(R.id.tv_warranty_due_time)
        TitleEditView tvWarrantyDueTime;
        @BindView(R.id.et_warranty_reminder_date)
        TitleEditView etWarrantyReminderDate;
        @BindView(R.id.et_create_user)
        TitleEditView etCreateUser;
        @BindView(R.id.ll_operation)
        LinearLayout llOperation;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
