/*
 * Routes JPush broadcasts to app screens. When the user opens a notification, the payload's extra
 * JSON is parsed with Gson into a JPushBean. With no session the login screen is started and the
 * bean travels with it; with a session, openPushTarget builds a stack of activities chosen by the
 * bean's numeric type. Each builder returns an Intent array whose first element is MainV3Activity
 * flagged NEW_TASK and whose last element is the screen to show, so Back walks down toward the
 * main screen. Builders that need a user fill the one UserInfo created in openPushTarget from the
 * bean.
 */
package com.soltebex.common.receiver;

import a8.soltebex.com.precommon.net.NetConfig;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.soltebex.after_sale.activity.BaoXiuDetailActivity;
import com.soltebex.after_sale.activity.BaoXiuListActivity;
import com.soltebex.after_sale.activity.kt.KtDispatchDetailActivity;
import com.soltebex.after_sale.activity.solid.SolidDetailActivity;
import com.soltebex.after_sale.activity.zings.OfflineNewActivity;
import com.soltebex.common.activity.JpushThistoryActivity;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.activity.MainV3Activity;
import com.soltebex.common.bean.JPushBean;
import com.soltebex.common.bean.MyData;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.activity.AlarmActivity;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.oa.activity.ApprovalNotificationActivity;
import com.soltebex.oa.activity.NoteActivity;
import com.soltebex.oa.activity.NotePNewActivity;
import com.soltebex.oa.activity.OaPlanListActivity;
import com.soltebex.oa.activity.OfficeActivity;
import com.soltebex.oa.activity.OfficeNewActivity;
import com.soltebex.oa.activity.SignDetailAllNew;
import com.soltebex.oa.activity.TaskActivity;
import com.soltebex.order_form2.view.activity.OrderApprovalListActivity;
import com.soltebex.order_form2.view.activity.ShowOrderApprovalActivity;
import com.soltebex.order_form2.view.activity.ShowSubOrderDetailActivity;
import com.soltebex.order_form2.view.activity.SubOrderTrackListActivity;
import com.soltebex.order_service.OrderServiceActivity;

public class MyJpushBroadcastReceive extends BroadcastReceiver {

    /**
     * Keys under which the login Intent carries the origin marker, the parsed bean, its user id
     * and its type.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_USER_ID = "userid";
    public static final String EXTRA_JPUSHBEAN = "JPUSHBEAN";
    public static final String EXTRA_JPUSH_BEAN = "JPushBean";
    private static final String TAG = "MyJpushBroadcastReceive";

    /**
     * Fetched lazily on the first broadcast and then kept for the life of this receiver instance.
     */
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();

        // Only the received and opened notification actions lead to work; registration and custom
        // message actions match but do nothing, and any other action is ignored.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            handleReceivedNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            handleOpenedNotification(context, bundle);
        }
    }

    /**
     * 推送通知被打开了
     *
     * @param context
     * @param bundle
     */
    private void handleOpenedNotification(Context context, Bundle bundle) {

        // The extra JSON may be absent; Gson returns null for a null or empty string, and the
        // check below turns that into an early return.
        String json = bundle.getString("cn.jpush.android.EXTRA");
        String content = bundle.getString("cn.jpush.android.ALERT");
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        MyData mydata = new MyData();
        mydata.Describe = content;
        mydata.Type = title;
        Gson gson = new Gson();
        JPushBean jPushBean = gson.fromJson(json, JPushBean.class);
        // Malformed JSON makes Gson throw before this check, so only a missing payload is handled
        // quietly.
        if (jPushBean == null) {
            return;
        }
        LogUtils.info(TAG, json);
        LogUtils.info(TAG, jPushBean.toString());
        LogUtils.errorWithTag(TAG, "push============4=================" + "");
        LogUtils.errorWithTag(TAG, "push============sessionid=================" + NetConfig.sessionId);
        String str = null;
        // A null or empty session id counts as not logged in; the bean, user id and type are put
        // on the login Intent so that screen receives the push target.
        if (NetConfig.sessionId == null || "".equals(NetConfig.sessionId)) {
            str = "没有登录";
            Intent intent = new Intent(context, LoginActivity.class);
            // A receiver's Context is not an Activity, so starting an activity from it needs
            // NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使用后退键退回到启动页面
            intent.putExtra(EXTRA_FROM, "MyJpushBroadcastReceive");
            intent.putExtra(EXTRA_JPUSHBEAN, jPushBean);
            intent.putExtra(EXTRA_USER_ID, jPushBean.getUserId());
            intent.putExtra(EXTRA_TYPE, jPushBean.getType());
            context.startActivity(intent);
        } else {
            str = "已经";
            // With a session, navigation goes straight to the screen chosen by the bean's type.
            openPushTarget(context, jPushBean);
        }
        LogUtils.info(TAG, str);
    }

    /**
     * 处理接收到的通知
     *
     * @param context
     * @param bundle
     */
    private void handleReceivedNotification(Context context, Bundle bundle) {

        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String content = bundle.getString("cn.jpush.android.ALERT");
        String json = bundle.getString("cn.jpush.android.EXTRA");

    }

    /**
     * Public and static, so it can run without a receiver instance. For example, a bean of type 12
     * falls into the 10 to 15 group and opens OrderServiceActivity above the main screen. Type 500
     * leaves targets null, so nothing is started. An unlisted type such as 7 takes the default
     * branch and opens the push history screen.
     */
    public static void openPushTarget(Context context, JPushBean jPushBean) {
        Intent[] targets = null;
        // One UserInfo is shared by the builders for types 3, 5 and 33. Each of them sets its id
        // and name, and types 3 and 33 also set the head image, before it is parceled.
        UserInfo userinfo = new UserInfo();
        switch (jPushBean.getType()) {
            case 2:
                targets = buildGensetIntents(context, jPushBean);
                break;
            case 3:
                targets = buildNoteIntents(context, jPushBean, userinfo);
                break;
            case 4:
                targets = buildOfficeTaskIntents(context);
                break;
            case 5:
                targets = buildSignIntents(context, jPushBean, userinfo);
                break;
            case 6:
                targets = buildOfficeApprovalIntents(context);
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // Types 10 to 15 use no bean fields; only the order service screen is stacked on
                // the main screen.
                Intent main = new Intent(context, MainV3Activity.class);
                main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                targets = new Intent[]{main, new Intent(context, OrderServiceActivity.class)};
                break;
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                targets = buildSolidIntents(context, jPushBean);
                break;
            case 33:
                targets = buildNotePIntents(context, jPushBean, userinfo);
                break;
            case 50:
                targets = buildSubOrderIntents(context, jPushBean);
                break;
            case 51:
                targets = buildOrderApprovalIntents(context, jPushBean);
                break;
            case 500:
                break;
            default:
                Intent intent = new Intent(context, MainV3Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使用后退键退回到启动页面
                targets = new Intent[]{intent, new Intent(context, JpushThistoryActivity.class)};
                break;
        }
        // startActivities launches the array as one back stack, showing the last Intent. Only the
        // first Intent carries NEW_TASK, which the batch needs when it is started from a
        // non-Activity context.
        if (targets != null) context.startActivities(targets);
    }

    @NonNull
    private static Intent[] buildOfflinePlanIntents(Context context, JPushBean jPushBean) {
        Intent intent = new Intent(context, MainV3Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使用后退键退回到启动页面
        Intent service = new Intent(context, OfflineNewActivity.class);
        Intent planList = new Intent(context, OaPlanListActivity.class);
        return new Intent[]{intent, service, planList};
    }

    @NonNull
    private static Intent[] buildGensetIntents(Context context, JPushBean jPushBean) {
        Intent intent = new Intent(context, MainV3Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使用后退键退回到启动页面

        Intent genset = new Intent(context, RealEquipmentActivity.class);
        Generatorset generatorset = new Generatorset();
        generatorset.setID(jPushBean.getGeneratorSetId());
        generatorset.setDisplayName(jPushBean.getGeneratorSetName());
        genset.putExtra("genset", generatorset);

        Intent alarm = new Intent(context, AlarmActivity.class);
        alarm.putExtra("AlarminfoActivity.gensetname", jPushBean.getGeneratorSetName());
        alarm.putExtra("genset_id", jPushBean.getGeneratorSetId());
        alarm.putExtra("genset", generatorset);

        return new Intent[]{intent, genset, alarm};
    }

    @NonNull
    private static Intent[] buildRepairIntents(Context context, JPushBean jPushBean) {
        Intent intent = new Intent(context, MainV3Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使用后退键退回到启动页面

        Intent out_repair = new Intent(context, BaoXiuListActivity.class);

        Intent detail_repair = new Intent(context, BaoXiuDetailActivity.class);
        LogUtils.info(TAG, "repairSheetId-->" + jPushBean.getRepairSheetId());
        detail_repair.putExtra("baoxiu_id", jPushBean.getRepairSheetId());
        return new Intent[]{intent, out_repair, detail_repair};
    }

    @NonNull
    private static Intent[] buildKtDispatchIntents(Context context, JPushBean jPushBean) {
        Intent intent = new Intent(context, MainV3Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使用后退键退回到启动页面
        Intent out_repair = new Intent(context, BaoXiuListActivity.class);
        Intent detail_repair = new Intent(context, KtDispatchDetailActivity.class);
        LogUtils.info(TAG, "repairSheetId-->" + jPushBean.getRepairSheetId());
        detail_repair.putExtra("baoxiu_id", jPushBean.getRepairSheetId());
        return new Intent[]{intent, out_repair, detail_repair};
    }

    @NonNull
    private static Intent[] buildSolidIntents(Context context, JPushBean jPushBean) {
        Intent intent = new Intent(context, MainV3Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使用后退键退回到启动页面

        Intent detail_repair = new Intent(context, SolidDetailActivity.class);
        LogUtils.info(TAG, "repairSheetId-->" + jPushBean.getRepairSheetId());
        detail_repair.putExtra("baoxiu_id", jPushBean.getRepairSheetId());
        return new Intent[]{intent, detail_repair};
    }

    @NonNull
    private static Intent[] buildOfficeApprovalIntents(Context context) {
        Intent intent = new Intent(context, MainV3Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使用后退键退回到启动页面

        Intent office = new Intent(context, OfficeNewActivity.class);
        Intent approval_notification = new Intent(context, ApprovalNotificationActivity.class);

        return new Intent[]{intent, office, approval_notification};
    }

    @NonNull
    private static Intent[] buildSignIntents(Context context, JPushBean jPushBean, UserInfo userinfo) {
        Intent intent = new Intent(context, MainV3Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使用后退键退回到启动页面

        Intent office = new Intent(context, OfficeNewActivity.class);

        Intent signall = new Intent(context, SignDetailAllNew.class);
        userinfo.setID((long) jPushBean.getUserId());
        userinfo.setDisplayName(jPushBean.getName());
        signall.putExtra("key_userid", (Parcelable) userinfo);
        return new Intent[]{intent, office, signall};
    }

    @NonNull
    private static Intent[] buildOfficeTaskIntents(Context context) {
        Intent intent = new Intent(context, MainV3Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使用后退键退回到启动页面

        Intent office = new Intent(context, OfficeActivity.class);

        Intent task = new Intent(context, TaskActivity.class);
        return new Intent[]{intent, office, task};
    }

    @NonNull
    private static Intent[] buildNotePIntents(Context context, JPushBean jPushBean, UserInfo userinfo) {
        Intent intent = new Intent(context, MainV3Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使用后退键退回到启动页面

        Intent office = new Intent(context, OfficeNewActivity.class);

        Intent notep = new Intent(context, NotePNewActivity.class);
        userinfo.setID((long) jPushBean.getUserId());
        userinfo.setDisplayName(jPushBean.getName());
        userinfo.setHeadImgUrl(jPushBean.getHeadImgUrl());
        notep.putExtra("key_userid", (Parcelable) userinfo);
        return new Intent[]{intent, office, notep};
    }

    /**
     * For type 50. The bean's order form id is passed to the detail screen as sub_order_id, above
     * the sub-order track list.
     */
    private static Intent[] buildSubOrderIntents(Context context, JPushBean jPushBean) {
        Intent intent = new Intent(context, MainV3Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使用后退键退回到启动页面
        Intent subOrder = new Intent(context, SubOrderTrackListActivity.class);
        Intent order_d = new Intent(context, ShowSubOrderDetailActivity.class);
        order_d.putExtra("sub_order_id",jPushBean.getOrderFormId());
        return new Intent[]{intent,subOrder,order_d};
    }

    /**
     * For type 51. Here the bean's own id, not its order form id, becomes order_id for the
     * approval detail, which sits above the approval list.
     */
    private static Intent[] buildOrderApprovalIntents(Context context, JPushBean jPushBean) {
        Intent intent = new Intent(context, MainV3Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使用后退键退回到启动页面
        Intent orderapprovallist = new Intent(context, OrderApprovalListActivity.class);
        Intent orderapprovaldetail = new Intent(context, ShowOrderApprovalActivity.class);
        orderapprovaldetail.putExtra("order_id",jPushBean.getId());
        return new Intent[]{intent,orderapprovallist,orderapprovaldetail};
    }

    @NonNull
    private static Intent[] buildNoteIntents(Context context, JPushBean jPushBean, UserInfo userinfo) {
        Intent intent = new Intent(context, MainV3Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//使用后退键退回到启动页面

        Intent office = new Intent(context, OfficeActivity.class);

        Intent note = new Intent(context, NoteActivity.class);
        userinfo.setID((long) jPushBean.getUserId());
        userinfo.setDisplayName(jPushBean.getName());
        userinfo.setHeadImgUrl(jPushBean.getHeadImgUrl());
        note.putExtra("key_userid", (Parcelable) userinfo);
        LogUtils.info(TAG, "Userinfo -- > " + userinfo);
        return new Intent[]{intent, office, note};
    }
}
