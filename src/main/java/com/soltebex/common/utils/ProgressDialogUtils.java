/*
 * Holds one ProgressHUD dialog at a time in the dialog field. The create methods replace it,
 * showDialog and hideDialog act on it, and cancelDialog cancels and forgets it. A dialog made by
 * createDialog stays hidden until showDialog is called. dismissDialog works on any dialog passed
 * in and leaves the field alone.
 */
package com.soltebex.common.utils;

import android.app.Dialog;
import android.content.Context;

import com.soltebex.common.view.ProgressHUD;

public class ProgressDialogUtils
{
	public static String TAG = "ProgressDialogUtils";
	protected Dialog dialog;
	private Context context;

	public ProgressDialogUtils()
	{
	}

	public ProgressDialogUtils(Context context)
	{
		this.context = context;
	}

	/**
	 * 创建对话框，但不显示
	 *
	 * @param showMsg       显示的提示内容
	 */
	public Dialog createDialog(Context context, String showMsg)
	{
		dialog = ProgressHUD.create(context, showMsg, true, null);
		return dialog;
	}

	public Dialog createAndShowDialog(Context context, String showMsg)
	{
		dialog = ProgressHUD.create(context, showMsg, true, null);
		showDialog();
		return dialog;
	}

	public Dialog createDialogForResource(Context context, int id)
	{
		// Uses ProgressHUD.show instead of create, reads the message from the string resource id
		// and does not call showDialog.
		dialog = ProgressHUD.show(context, context.getResources().getString(id), true, null);
		return dialog;
	}


	public void showDialog()
	{
		if (dialog != null)
		{
			dialog.show();
		} else
		{
			LogUtils.errorWithTag(TAG, "请先调用getProgressDialog");
		}
	}

	public void hideDialog()
	{
		if (dialog != null && dialog.isShowing())
		{
			// hide() keeps both the dialog and the field, so showDialog can bring the same dialog
			// back.
			dialog.hide();
		}
	}

	public void cancelDialog()
	{
		if (dialog != null && dialog.isShowing())
		{
			dialog.cancel();
		}
		// Cleared even when the dialog was not showing, so showDialog logs an error until a create
		// method runs again.
		dialog = null;
	}

	public static void dismissDialog(Dialog dialog)
	{
		if (dialog != null && dialog.isShowing())
		{
			dialog.cancel();
		}
	}
}
