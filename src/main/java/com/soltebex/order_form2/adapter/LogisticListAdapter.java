/*
 * Renders a list of Logistic records through BaseListAdapter's getView and recycles row views with
 * a ViewHolder stored in the view tag. Each row shows the record's time, type, content, number,
 * status and creator. The edit/delete/complete operation bar appears only when the adapter is
 * editable and the record allows edits. Edit starts AddLogisticActivity with the order form and
 * logistics ids, while delete and complete go to an optional OperationListener with the record and
 * its position. The inherited items, inflater and context fields supply the data, layouts and
 * activity launches.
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
import com.soltebex.order_form2.bean.Logistic;
import com.soltebex.order_form2.view.activity.AddLogisticActivity;

import java.util.List;

public class LogisticListAdapter extends BaseListAdapter<Logistic> {
    /**
     * Defaults to false, so the operation bar stays hidden until setEditable(true); a change shows
     * up only as rows are next drawn.
     */
    private boolean editable;

    public boolean getEditable(){
        return editable;
    }

    public void setEditable(boolean editable){
        this.editable = editable;
    }

    public LogisticListAdapter(List<Logistic> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // No recycled row means inflating one and storing its holder in the tag; a recycled row
        // reuses the tagged holder and skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.logistic_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Logistic logistic = items.get(position);
        // The raw logistics time is passed through DateUtils.normalizeToDate before display.
        holder.tvLogisticTime.setText(DateUtils.normalizeToDate(logistic.getOrderForLogisticsTime()));
        holder.tvLogisticType.setText(logistic.getOrderForLogisticsType());
        holder.etLogisticContent.setText(logistic.getOrderForLogisticsContent());
        holder.etLogisticNumber.setText(logistic.getOrderForLogisticsNumber());
        holder.tvLogisticStatus.setText(logistic.getStatusName());
        holder.tvCreateUser.setText(logistic.getCreateName());
        // Both the adapter-wide flag and the record's own permission must be true; for example,
        // editable true with isCanEditLogistics false hides the bar.
        if (editable && logistic.isCanEditLogistics()) {
            holder.llOperation.setVisibility(View.VISIBLE);
            // Inside a visible bar the complete action also depends on isCanAddLogisticsReceipt,
            // and is shown or hidden on every bind so a recycled row cannot keep it.
            holder.tvCompleted.setVisibility(logistic.isCanAddLogisticsReceipt() ? View.VISIBLE : View.GONE);
        } else {
            holder.llOperation.setVisibility(View.GONE);
        }
        // Handlers are reassigned on every call so a recycled row's buttons act on the record now
        // at this position, not the one it showed before.
        holder.tvEdit.setOnClickListener(v -> {
            Intent intent = new Intent(context, AddLogisticActivity.class);
            intent.putExtra("sub_order_id", logistic.getOrderFormId());
            intent.putExtra("logistic_id", logistic.getOrderForLogisticsId());
            context.startActivity(intent);
        });
        holder.tvDelete.setOnClickListener(v -> {
            // The listener is read at click time, so one set after rendering still receives
            // clicks, and with none set the click is ignored.
            if (listener != null) {
                listener.onDeleteClick(logistic, position);
            }
        });
        holder.tvCompleted.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCompleteClick(logistic, position);
            }
        });

        return convertView;
    }

    /**
     * Can be assigned directly or through setOperationListener; null makes delete and complete
     * clicks do nothing.
     */
    public OperationListener listener;

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    public interface OperationListener {
        void onDeleteClick(Logistic logistic, int pos);

        void onCompleteClick(Logistic logistic, int pos);
    }

    /**
     * A plain holder, not a RecyclerView one: it lives in the row view's tag and binds its fields
     * by id once, in its constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_logistic_type)
        TitleEditView tvLogisticType;

        @BindView(R.id.et_logistic_number)
        TitleEditView etLogisticNumber;

        @BindView(R.id.et_logistic_content)
        TitleEditView etLogisticContent;

        @BindView(R.id.tv_logistic_time)
        TitleEditView tvLogisticTime;

        @BindView(R.id.tv_logistic_status)
        TitleEditView tvLogisticStatus;

        @BindView(R.id.tv_create_user)
        TitleEditView tvCreateUser;

        @BindView(R.id.tv_edit)
        TextView tvEdit;

        @BindView(R.id.tv_delete)
        TextView tvDelete;

        @BindView(R.id.tv_completed)
        TextView tvCompleted;

        @BindView(R.id.ll_operation)
        LinearLayout llOperation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
