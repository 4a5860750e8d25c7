/*
 * Looks up the ten views of a logistics list row from the row view into a
 * LogisticListAdapter.ViewHolder: six TitleEditView fields, three action TextViews and the
 * operation LinearLayout. All ten are cleared on unbind. Each lookup uses findRequiredViewAsType,
 * which fails with the quoted field name if the id is missing or the view has a different type.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class LogisticListAdapter$ViewHolder_ViewBinding implements Unbinder {
	private LogisticListAdapter.ViewHolder holder;

	@UiThread
	public LogisticListAdapter$ViewHolder_ViewBinding(LogisticListAdapter.ViewHolder holder, View source) {
		this.holder = holder;
		// Each id and class here must match the holder's @BindView declaration; a view whose class
		// differs from the one named fails at lookup instead of later.
		holder.tvLogisticType = Utils.findRequiredViewAsType(source, R.id.tv_logistic_type, "field 'tvLogisticType'", TitleEditView.class);
		holder.etLogisticNumber = Utils.findRequiredViewAsType(source, R.id.et_logistic_number, "field 'etLogisticNumber'", TitleEditView.class);
		holder.etLogisticContent = Utils.findRequiredViewAsType(source, R.id.et_logistic_content, "field 'etLogisticContent'", TitleEditView.class);
		holder.tvLogisticTime = Utils.findRequiredViewAsType(source, R.id.tv_logistic_time, "field 'tvLogisticTime'", TitleEditView.class);
		holder.tvLogisticStatus = Utils.findRequiredViewAsType(source, R.id.tv_logistic_status, "field 'tvLogisticStatus'", TitleEditView.class);
		holder.tvCreateUser = Utils.findRequiredViewAsType(source, R.id.tv_create_user, "field 'tvCreateUser'", TitleEditView.class);
		holder.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
		holder.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
		holder.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
		holder.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LogisticListAdapter.ViewHolder holder = this.holder;
		// Unbinding twice throws, because the holder reference was already nulled by the first
		// call.
		if (holder == null) throw new IllegalStateException("Bindings already cleared.");
		this.holder = null;

		// Clearing every field lets the holder drop its references to the row's views, so a field
		// added to the holder also has to be cleared here.
		holder.tvLogisticType = null;
		holder.etLogisticNumber = null;
		holder.etLogisticContent = null;
		holder.tvLogisticTime = null;
		holder.tvLogisticStatus = null;
		holder.tvCreateUser = null;
		holder.tvEdit = null;
		holder.tvDelete = null;
		holder.tvCompleted = null;
		holder.llOperation = null;
	}
}
