/*
 * Binds the brand row's tv_name TextView into a BrandListAdapter.ViewHolder when constructed and
 * clears it again on unbind, using its own holder reference to tell whether the binding is still
 * live.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class BrandListAdapter$ViewHolder_ViewBinding implements Unbinder {
	private BrandListAdapter.ViewHolder holder;

	@UiThread
	public BrandListAdapter$ViewHolder_ViewBinding(BrandListAdapter.ViewHolder holder, View source) {
		this.holder = holder;
		holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BrandListAdapter.ViewHolder holder = this.holder;
		// A second unbind finds the holder reference already nulled and throws instead of clearing
		// anything again.
		if (holder == null) throw new IllegalStateException("Bindings already cleared.");
		this.holder = null;

		holder.tvName = null;
	}
}
