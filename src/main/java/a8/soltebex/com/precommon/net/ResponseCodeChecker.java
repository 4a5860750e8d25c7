/*
 * Reads the numeric Code field of a server JSON response and reacts with a toast, a log entry or a
 * local broadcast for other components. The boolean result tells the caller whether to go on with
 * the body. It is false for codes 217, 404 and 408, and for bodies that are HTML or never mention
 * "Code". It is true for every other case, including malformed JSON.
 */
package a8.soltebex.com.precommon.net;

import a8.soltebex.com.precommon.R;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.LogUtils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCodeChecker {
    private static final String TAG = "CodeCheckUtils";

    public static boolean handleResponse(String responseBody, Context context) {
        String message;
        // This is a plain text test, not parsing. A body with "html" in any letter case, or
        // without the exact text "Code", returns false at once. A body that contains "Code"
        // anywhere, even inside a value, goes on to JSON parsing.
        if (!responseBody.toLowerCase().contains("html") && responseBody.contains("Code")) {

            //抓Code
            try {
                JSONObject jsObject = new JSONObject(responseBody);
                // optInt yields 0 when Code is missing or not numeric, and 0 falls through to the
                // default branch.
                int code = jsObject.optInt("Code");
                message = jsObject.optString("Message");
                LogUtils.error(TAG, "Code-->" + code + "Message---》" + message);

                switch (code) {

                    //成功
                    case 1:
                        return true;

                    case 101:
                    case 102:
                    case 103:
                        // These codes only show the server message and break, so the method
                        // returns true below the switch.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        break;

                    case 217: {
                        LogUtils.error(TAG, "强制踢出,他人登录 " + message);
                        // Another login has displaced this session. ACTION_KIT_OUT listeners
                        // receive the message, and the caller is told to stop.
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                        Intent intent = new Intent(NetConfig.ACTION_KIT_OUT);
                        intent.putExtra(NetConfig.KEY_MESSAGE, message);
                        localBroadcastManager.sendBroadcast(intent);
                        return false;
                    }

                    case 207: {
                        // Asks listeners to start a login, but still returns true so the caller
                        // keeps handling the body.
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                        Intent intent = new Intent(NetConfig.ACTION_LOGIN);
                        localBroadcastManager.sendBroadcast(intent);

                        return true;
                    }
                    case 221:
                        LogUtils.error(TAG, "Message=sessionId未被传入！");
                        return true;
                    case 201:
                    case 202:
                    case 203:
                    case 208:
                    case 209:
                    case 218:
                    case 305:
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        break;

                    case 704:
                        // Without a Data object this returns true and shows no toast.
                        JSONObject json = jsObject.optJSONObject("Data");
                        if (json != null) {
                            String nextSignTime = json.optString("nextSignTime");
                            // Seconds left until the time parsed by DateUtils.digitsToDate,
                            // truncated. For example, a time 90,500 ms ahead gives 90. The count
                            // fills the nextSignTime string resource appended to the message,
                            // which is shown as a long toast.
                            int time = (int) ((DateUtils.digitsToDate(nextSignTime).getTime() - new Date().getTime())/1000);
                            if (nextSignTime != null) {
                                message += String.format(context.getString(R.string.nextSignTime), time);
                                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            return  true;
                        }
                        break;
                    case 710:
                    case 711:
                    case 703:
                    case 701:
                    case 702:
                    case 712:
                    case 706:
                    case 705:
                    case 708:
                    case 707:
                    case 709:
                    case 214:
                    case 204:
                    case 212:
                    case 405:
                    case 406:
                    case 407:
                    case 403:
                    case 206:
                    case 210:
                    case 211:
                    case 213:
                    case 104:
                        // This group shows the message, logs the code and returns true directly
                        // instead of breaking.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                        LogUtils.info("MyHttpHandler", "错误码=" + code + message);
                        return true;
                    case 404:
                    case 408: {
                        // Forwards both message and code to ACTION_CODE_CHECK listeners, then
                        // tells the caller to stop.
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                        Intent intent = new Intent(NetConfig.ACTION_CODE_CHECK);
                        intent.putExtra(NetConfig.KEY_MESSAGE, message);
                        intent.putExtra(NetConfig.KEY_CODE, code);
                        localBroadcastManager.sendBroadcast(intent);
                    }
                    return false;

                    default:
                        // Unknown codes, including a missing Code read as 0, show the message only
                        // when it is non-empty.
                        if (!TextUtils.isEmpty(message)) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                        return true;
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtils.error("MyHttpHandler", responseBody);
                return true;
            }
        }
        return false;
    }
}
