/*
 * Renders quality entries in a list adapter built on BaseListAdapter, reusing row views through a
 * holder stored in each view's tag. getView fills the dates, equipment name and serial number, a
 * colored pass/fail label and the creator, then decides whether the edit and delete controls show.
 * Edit opens AddQualityActivity for the entry. Delete is handed to the QualityActionListener the
 * owner registers, so removing the entry and refreshing the list are left to that listener.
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
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.QualityBean;
import com.soltebex.order_form2.view.activity.AddQualityActivity;

import java.util.List;

public class QualityAdapter extends BaseListAdapter<QualityBean> {

    /**
     * Adapter-wide switch, false until setEditable is called. A row shows its edit/delete bar only
     * when this switch and the entry's own isCanEditQuality are both true, checked on each
     * getView.
     */
    private boolean editable;

    public QualityAdapter(List<QualityBean> items, Context context) {
        super(items, context);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    private QualityActionListener actionListener;

    public QualityActionListener getActionListener() {
        return actionListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // kept in the tag; otherwise the tag already holds the bound holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.quality_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        QualityBean bean = items.get(position);

        holder.etCreateDate.setText(DateUtils.normalizeToDateTime(bean.getCreateTime()));
        holder.etDate.setText(DateUtils.normalizeToDate(bean.getOrderForQualityTime()));
        Manufacture manufacture = bean.getOrderForDepartmentForManufacture();
        // With no manufacture attached, the serial number and equipment name are not written at
        // all.
        if (manufacture != null) {
            holder.etSerialNumber.setText(manufacture.getOrderForManufacturePartFactoryNumber());
            holder.etEquipmentName.setText(manufacture.getOrderForManufacturePartName());
        }
        // Label and color both follow isQualified: qualified entries get the first label in green,
        // and others get the second in red. The color is set on every bind because a recycled row
        // keeps its previous color.
        String tag = bean.isQualified() ? "合格" : "不合格";
        holder.etStatus.setText(tag);
        holder.etCreateUser.setText(bean.getCreateName());
        if (bean.isQualified()) {
            holder.etStatus.getEtView().setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.etStatus.getEtView().setTextColor(context.getResources().getColor(R.color.red));
        }
        // For example, editable true with isCanEditQuality false hides the bar, and so does
        // editable false.
        if (editable && bean.isCanEditQuality()) {
            holder.llOperation.setVisibility(View.VISIBLE);
        } else {
            holder.llOperation.setVisibility(View.GONE);
        }
        // Listeners are reassigned on each bind, so a recycled row acts on its current bean and
        // position rather than the ones it showed before.
        holder.tvEdit.setOnClickListener(v -> {
            Intent intent = new Intent(context, AddQualityActivity.class);
            intent.putExtra("sub_order_id", bean.getOrderFormId());
            intent.putExtra("quality_id", bean.getOrderForDepartForQualityId());
            context.startActivity(intent);
        });
        holder.tvDelete.setOnClickListener(v -> {
            // With no registered listener, a delete tap does nothing.
            if (actionListener != null) {
                actionListener.onDeleteClick(bean, position);
            }
        });
        return convertView;
    }

    public void setActionListener(QualityActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface QualityActionListener {
        void onDeleteClick(QualityBean item, int position);
    }

    static class ViewHolder {
        @BindView(R.id.et_equipment_name)
        TitleEditView etEquipmentName;
        @BindView(R.id.et_serial_number)
        TitleEditView etSerialNumber;
        @BindView(R.id.et_date)
        TitleEditView etDate;
        @BindView(R.id.et_create_date)
        TitleEditView etCreateDate;
        @BindView(R.id.ll_operation)
        LinearLayout llOperation;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.et_status)
        TitleEditView etStatus;
        @BindView(R.id.et_create_user)
        TitleEditView etCreateUser;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
