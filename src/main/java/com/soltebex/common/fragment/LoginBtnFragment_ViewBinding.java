/*
 * Binds the login button to LoginBtnFragment and sends its clicks to onViewClicked, then undoes
 * both in unbind. The debouncing listener drops a second click that comes in before the first has
 * been handled, so one tap gives one launch.
 */
package com.soltebex.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class LoginBtnFragment_ViewBinding implements Unbinder {
	private LoginBtnFragment target;

	/**
	 * Kept so unbind can remove the click listener from the same view.
	 */
	private View loginButton;

	@UiThread
	public LoginBtnFragment_ViewBinding(final LoginBtnFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
		target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
		loginButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		LoginBtnFragment target = this.target;
		// A second unbind throws, because the target was already cleared the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btnLogin = null;

		loginButton.setOnClickListener(null);
		loginButton = null;
	}
}
