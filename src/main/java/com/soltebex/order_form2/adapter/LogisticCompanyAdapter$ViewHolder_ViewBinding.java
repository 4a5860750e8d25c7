/*
 * Binds the rd_company_name RadioButton into a LogisticCompanyAdapter.ViewHolder on construction
 * and nulls it on unbind, so the holder no longer refers to the row's view.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class LogisticCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
	private LogisticCompanyAdapter.ViewHolder holder;

	@UiThread
	public LogisticCompanyAdapter$ViewHolder_ViewBinding(LogisticCompanyAdapter.ViewHolder holder, View source) {
		this.holder = holder;
		holder.rdCompanyName = Utils.findRequiredViewAsType(source, R.id.rd_company_name, "field 'rdCompanyName'", RadioButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LogisticCompanyAdapter.ViewHolder holder = this.holder;
		// Nulling the holder reference marks this binding as spent, so unbinding twice throws.
		if (holder == null) throw new IllegalStateException("Bindings already cleared.");
		this.holder = null;

		holder.rdCompanyName = null;
	}
}
