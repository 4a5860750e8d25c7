/*
 * Looks for a "Code" field in server replies and reacts to each code. Depending on the code it
 * shows a toast, sends a local broadcast for re-login or forced logout, shows a non-member dialog,
 * or starts GenstDialogActivity. checkResponse parses the raw text itself and passes the result to
 * handleCode. checkCodeMessage takes a code and message that are already parsed and passes them to
 * showCodeMessage, which shows toasts through ToastUtils. Both paths return false for HTML bodies,
 * bodies without "Code", and codes 217, 404 and 408; every other case returns true.
 */
package com.soltebex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.genset.activity.GenstDialogActivity;
import com.soltebex.myApplication;

import a8.soltebex.com.precommon.util.DateUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCodeChecker {

    /**
     * JSON keys read from every response. The "Code" check below is a case-sensitive substring
     * test on the raw text.
     */
    private final static String kCode = "Code";
    private final static String kMessage = "Message";
    private static final String TAG = "CodeCheckUtils";

    /**
     * Returns true when the response carried a handled code, and false when it should not be
     * treated that way. A null response throws at the first line.
     */
    public static boolean checkResponse(String response, final Context context) {
        // 先把Html:403等非响应错误码挑出来去掉
        if (response.toLowerCase().contains("html")) {
            return false;
        }

        if (response.contains(kCode)) {
            try {
                JSONObject obj = new JSONObject(response);
                // optInt yields 0 for a missing or non-numeric code, so such replies reach the
                // default branch. optString yields an empty message there, so no toast is shown.
                final int code = obj.optInt(kCode);
                String message = obj.optString(kMessage);
                LogUtils.errorWithTag(TAG, "Code-->" + code + "Message---》" + message);
                // 根据错误码显示内容给客户端
                return handleCode(context, obj, code, message);
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
                LogUtils.errorWithTag("MyHttpHandler", response);
                // A body that contains "Code" but is not valid JSON is logged and still counted as
                // true.
                return true;
            }
        }
        return false;
    }

    public static boolean checkCodeMessage(String response, int code, String message) {
        // 先把Html:403等非响应错误码挑出来去掉
        if (response.toLowerCase().contains("html")) {
            return false;
        }
        if (!response.contains(kCode)) {
            return false;
        }
        // The response text is only used for the HTML and "Code" presence checks. The code and
        // message come from the caller.
        boolean flag = showCodeMessage(code, message, myApplication.getInstance().getBaseContext());
        return flag;
    }

    /**
     * Shared by checkResponse. The context must be able to show toasts, dialogs and start
     * activities for the branches below.
     */
    private static boolean handleCode(Context context, JSONObject obj, int code, String message) {
        Toast toast;
        switch (code) {
            case 1:
                return true;

            // 错误码提示
            case 101:
            case 102:
            case 103:
                // Codes 101 to 103 only show the server message briefly.
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                return true;
            case 403:
            case 405:
            case 407:
            case 406:
            case 104:
            case 204:
            case 206:
            case 210:
            case 211:
            case 212:
            case 213:
            case 214:
            case 701:
            case 702:
            case 703:
            case 705:
            case 706:
            case 707:
            case 708:
            case 709:
            case 710:
            case 711:
            case 712:
                // This group shows a toast and also logs the code with its message.
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                LogUtils.infoWithTag("MyHttpHandler", "错误码=" + code + message);
                return true;
            case 704:
                // 提示距下次签到的秒数
                JSONObject data = obj.optJSONObject("Data");
                // Code 704: when Data is absent nothing is shown, but the result is still true.
                if(data!=null){
                    String nextSignTime = data.optString("nextSignTime");
                    // Seconds until the next sign-in. If the parsed time is 90,000 ms after now, i
                    // is 90; if the time has already passed, i is negative.
                    int i = (int) ((DateUtils.digitsToDate(nextSignTime).getTime() - new Date().getTime()) / 1000);
                    if(nextSignTime!=null){
                        // The server message is followed by the nextSignTime format string filled
                        // with i and shown as a long toast.
                        toast = Toast.makeText(context, message + String.format(context.getString(R.string.nextSignTime), i), Toast.LENGTH_LONG);
                        toast.show();
                        return true;
                    }else {
                        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                        toast.show();
                    }

                    return true;
                }else {
                    return true;
                }

            // 其他错误提示
            case 201:
            case 202:
            case 203:
            case 208:
            case 209:
            case 218:
            case 305:
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                return true;

            case 207:
                // 发送重新登录广播
                LocalBroadcastManager localBroadcastManager207 = LocalBroadcastManager.getInstance(context);
                // The re-login request reaches only receivers registered with
                // LocalBroadcastManager inside this process.
                Intent intent207 = new Intent("com.soltebex.dherss.activity.base.login");
                // 发送广播
                localBroadcastManager207.sendBroadcast(intent207);
                return true;

            case 217:
                // 强制踢出,他人登录
                LogUtils.errorWithTag(TAG, "强制踢出,他人登录 " + message);
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                // The server message is passed under "key_message" so the receiver can display it.
                // This code returns false, unlike 207.
                Intent intent = new Intent("com.soltebex.dherss.activity.base.kit_out");
                // 传递提示消息
                intent.putExtra("key_message", message);
                // 发送广播
                localBroadcastManager.sendBroadcast(intent);
                return false;

            case 221:
                // sessionId未被传入
                LogUtils.errorWithTag(TAG, "Message=sessionId未被传入！");
                // A missing session id is only logged and is still reported as true.
                return true;

            case 404:
                //非本单位用户
                final AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
                View view = LayoutInflater.from(context).inflate(R.layout.non_unit, null);
                normalDialog.setView(view);
                TextView tv_noCompany = (TextView) view.findViewById(R.id.tv_nons);

                normalDialog.setPositiveButton(R.string.quren,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);

                            }
                        });
                normalDialog.setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                // 显示
                normalDialog.create().show();
                return false;

            case 408:
                Intent intent408 = new Intent(context, GenstDialogActivity.class);
                // NEW_TASK lets the activity start even when the context is not an Activity.
                intent408.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent408);
                return false;

            default:
                // Unlisted codes show a toast only when the server sent a message, and they always
                // return true.
                if (!TextUtils.isEmpty(message)) {
                    toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    toast.show();
                }
                return true;
        }
    }

    /**
     * Maps codes much like handleCode, with these differences: 704 returns true silently, 218
     * falls to the default branch, and toasts go through ToastUtils. Code 404 also checks the
     * context type first.
     */
    public static boolean showCodeMessage(int code, String message, final Context context) {
        switch (code) {
            case 1:
            case 704:
                return true;
            // 错误码提示
            case 101:
            case 102:
            case 103:
                ToastUtils.show(context, message, Toast.LENGTH_SHORT);
                return true;
            case 403:
            case 405:
            case 407:
            case 406:
            case 104:
            case 204:
            case 206:
            case 210:
            case 211:
            case 212:
            case 213:
            case 214:
            case 701:
            case 702:
            case 703:
            case 705:
            case 706:
            case 707:
            case 708:
            case 709:
            case 710:
            case 711:
            case 712:
                ToastUtils.show(context, message, Toast.LENGTH_SHORT);
                LogUtils.infoWithTag("MyHttpHandler", "错误码=" + code + message);
                return true;
            // 其他错误提示
            case 201:
            case 202:
            case 203:
            case 208:
            case 209:
            case 305:
                ToastUtils.show(context, message, Toast.LENGTH_SHORT);
                return true;

            case 207:
                // 发送重新登录广播
                LocalBroadcastManager localBroadcastManager207 = LocalBroadcastManager.getInstance(context);
                Intent intent207 = new Intent("com.soltebex.dherss.activity.base.login");
                // 发送广播
                localBroadcastManager207.sendBroadcast(intent207);
                return true;

            case 217:
                // 强制踢出,他人登录
                Log.i(TAG, "checkCode: 217发送踢出广播");
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                Intent intent = new Intent("com.soltebex.dherss.activity.base.kit_out");
                // 传递提示消息
                intent.putExtra("key_message", message);
                // 发送广播
                localBroadcastManager.sendBroadcast(intent);
                return false;

            case 221:
                // sessionId未被传入
                LogUtils.errorWithTag(TAG, "Message=sessionId未被传入！");
                return true;

            case 404:
                //非本单位用户
                if (!(context instanceof Activity)) {
                    ToastUtils.show(context, message, Toast.LENGTH_SHORT);
                    return false;
                }
                final AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
                View view = LayoutInflater.from(context).inflate(R.layout.non_unit, null);
                normalDialog.setView(view);
                TextView tv_noCompany = (TextView) view.findViewById(R.id.tv_nons);

                normalDialog.setPositiveButton(R.string.quren,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);

                            }
                        });
                normalDialog.setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                // 显示
                normalDialog.create().show();
                return false;

            case 408:
                // Same as in handleCode: NEW_TASK allows starting from a non-Activity context.
                Intent intent408 = new Intent(context, GenstDialogActivity.class);
                intent408.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent408);
                return false;

            default:
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(context, message, Toast.LENGTH_SHORT);
                }
                return true;
        }
    }
}
