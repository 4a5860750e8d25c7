/*
 * Renders the signed-in user's profile and the app's settings screen, and writes each setting
 * straight into its own SharedPreferences file as the user changes it. onCreateView binds the
 * views, asks InfoNet for fresh user data with the fragment's handler, and renders
 * AppState.currentUser at once. The handler re-renders on message 17, and onResume asks for the
 * data again on every resume after the first. Dialog and switch handlers share the prefs,
 * switchPrefs, selectedItems and selectedMapType fields. Gesture-lock changes go through other
 * activities and only take effect in onActivityResult.
 */
package com.soltebex.common.fragment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.NetConfig;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.api.AppState;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.activity.DevSettingAty;
import com.soltebex.common.activity.LockGretureActivity;
import com.soltebex.common.activity.LoginActivity;
import com.soltebex.common.activity.ModifyPasswordActivity;
import com.soltebex.common.activity.NotificationSwitchActivity;
import com.soltebex.common.activity.SettingGestrueActivity;
import com.soltebex.common.activity.StartA8;
import com.soltebex.common.activity.UserInfoActivity;
import com.soltebex.common.net.base.InfoNet;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.myApplication;
import com.soltebex.public_cloud.act.PublicCloudAboutAppAct;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class My_fragment extends Fragment implements View.OnClickListener{
    /**
     * Request code used to start UserInfoActivity. onActivityResult switches on the result code
     * rather than this value, so a refresh after editing depends on that screen returning result
     * code 5.
     */
    public static final int REQUEST_CODE_USER_INFO = 100;

    private ImageView ivIcon;
    private Button btnLogOff;
    private View rootView;
    private boolean loaded = false;
    private ImageView ivAvatar, ivExtra;
    private TextView tvDisplayName, tvName, tvCompanyNo, tvPhone, tvEmail;

    private CardView cvMyInfo, cvModifyPassword, cvGesture, cvAbout, cvLanguage, cvRefreshInterval, cvVoiceStyle, cvNotification, cvMapType,cvDev;
    private Switch swGesture, swMusic, swShake,swNotification;
    private boolean isGestureOpen;
    /**
     * Kept as a field so the music switch listener writes to the same "isopenmusic" file it read
     * the initial state from.
     */
    private SharedPreferences musicPrefs;
    private boolean isShakeOpen;
    /**
     * Assigned first by initShakeSwitch and then by initNotificationSwitch. Only the notification
     * listener reads the field later, so it must be the last to assign it.
     */
    private SharedPreferences switchPrefs;
    private boolean isMusicOpen;


    /**
     * Repointed to a different preferences file ("baidumap", "shijianjiange", "yuyingstyle" or
     * "language") whenever a dialog opens. Each dialog's confirm handler reads the field when it
     * is clicked, so it writes to the file chosen when that dialog opened.
     */
    SharedPreferences prefs;
    /**
     * 单选框的数据
     */
    List<String> selectedItems = new ArrayList<>();
    /**
     * 地图选择文字
     */
    private String selectedMapType = "";
    /**
     * 首次加载标记，onResume 时首次不重复刷新用户信息
     */
    private boolean isFirstLoad = true;

    /**
     * Created as a field with no Looper, so it binds to the looper of the thread that constructs
     * the fragment. Messages posted to it from InfoNet therefore run showUserInfo on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only the what code matters here; the message's arguments and payload are ignored.
            switch (msg.what) {

                // Re-renders from AppState.currentUser, which is expected to hold the newly loaded
                // user by the time this code arrives.
                case 17:
                    showUserInfo();
                    break;
                // Accepted but deliberately does nothing, so this code leaves the screen
                // unchanged.
                case 18:
                    break;
            }
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_my, container, false);
        // Must run before loadUserInfo and showUserInfo, because both write into the text and
        // image views that this call binds.
        initView();
        // Reset on every view creation, so the onResume that follows does not start a second
        // request right after loadUserInfo below.
        isFirstLoad = true;
        loadUserInfo();
        // Renders whatever AppState already holds, so the screen shows cached values or
        // placeholders before any network reply arrives.
        showUserInfo();
        return rootView;
    }

    private void loadUserInfo() {
        // Passes the fragment's handler so the result can come back as a message to handleMessage.
        InfoNet.getUserInfo(handler);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after onCreateView skips the request because onCreateView already sent
        // one. Every later resume, for example after returning from another activity, reloads the
        // user.
        if (!isFirstLoad) {
            loadUserInfo();
        }
        isFirstLoad = false;

    }

    /**
     * Each of the five text fields shows its AppState.currentUser value when the user exists and
     * the value passes MiscUtils.isValidString; otherwise it shows R.string.havenostr. The avatar
     * is only set when a URL is present, so a missing URL leaves the previous image in place.
     */
    private void showUserInfo() {
        if (AppState.currentUser != null && MiscUtils.isValidString(AppState.currentUser.getDisplayName())) {
            tvDisplayName.setText(AppState.currentUser.getDisplayName());
        } else {
            tvDisplayName.setText(R.string.havenostr);
        }

        if (AppState.currentUser != null && MiscUtils.isValidString(AppState.currentUser.getCompanyNo())) {
            tvCompanyNo.setText(AppState.currentUser.getCompanyNo());
        } else {
            tvCompanyNo.setText(R.string.havenostr);
        }

        if (AppState.currentUser != null && MiscUtils.isValidString(AppState.currentUser.getUserID())) {
            tvName.setText(AppState.currentUser.getUserID());
        } else {
            tvName.setText(R.string.havenostr);
        }

        if (AppState.currentUser != null && MiscUtils.isValidString(AppState.currentUser.getEmail())) {
            tvEmail.setText(AppState.currentUser.getEmail());
        } else {
            tvEmail.setText(R.string.havenostr);
        }

        if (AppState.currentUser != null && MiscUtils.isValidString(AppState.currentUser.getPhone())) {
            tvPhone.setText(AppState.currentUser.getPhone());
        } else {
            tvPhone.setText(R.string.havenostr);
        }
        if (AppState.currentUser != null && MiscUtils.isValidString(AppState.currentUser.getHeadImgUrl())) {
            String headImgUrl = AppState.currentUser.getHeadImgUrl();
            // Rejects an empty URL and the literal text "null", which a serialised null can arrive
            // as.
            if (!"".equals(headImgUrl) && headImgUrl != null && !"null".equals(headImgUrl)) {
                // Strips every "../" segment, so "../upload/a.png" becomes "upload/a.png" before
                // it goes to ImageViewUtils.loadImage.
                String headurl = headImgUrl.replace("../","");
                ImageViewUtils.loadImage(headurl, ivAvatar);
            }
        }
    }

    private void initView() {
        // Gives prefs an initial file; each dialog below reassigns it before use.
        prefs = getActivity().getSharedPreferences("baidumap", Context.MODE_PRIVATE);
        btnLogOff = rootView.findViewById(R.id.log_off);
        btnLogOff.setOnClickListener(this);


        cvMapType = rootView.findViewById(R.id.re_select_map);

        tvName = rootView.findViewById(R.id.tv_name);
        tvCompanyNo = rootView.findViewById(R.id.tv_fxid);
        cvRefreshInterval = rootView.findViewById(R.id.re_jiange);
        cvVoiceStyle = rootView.findViewById(R.id.re_yiyinshibieanniu);
        cvNotification = rootView.findViewById(R.id.cv_notification);
        tvPhone = rootView.findViewById(R.id.tv_cellphone_number);
        tvEmail = rootView.findViewById(R.id.email);
        ivAvatar = rootView.findViewById(R.id.iv_avatar);
        tvDisplayName = rootView.findViewById(R.id.tv_displayname);
        cvMyInfo = rootView.findViewById(R.id.re_myinfo);
        cvLanguage = rootView.findViewById(R.id.re_setlanguage);
        cvMyInfo.setOnClickListener(this);
        cvModifyPassword = rootView.findViewById(R.id.re_modify_password);
        cvModifyPassword.setOnClickListener(this);
        cvAbout = rootView.findViewById(R.id.re_about);
        cvAbout.setOnClickListener(v->{
            startActivity(new Intent(getActivity().getApplicationContext(), PublicCloudAboutAppAct.class));
        });

        cvDev = rootView.findViewById(R.id.cv_dev);
        // The developer-settings card is only visible in builds where BuildFlavor.useMockData is
        // true, but its click listener is attached either way.
        if (BuildFlavor.useMockData) {
            cvDev.setVisibility(View.VISIBLE);
        } else {
            cvDev.setVisibility(View.GONE);
        }
        cvDev.setOnClickListener(v -> startActivity(new Intent(getActivity(),DevSettingAty.class)));

        // Order matters: initNotificationSwitch runs after initShakeSwitch, so switchPrefs ends up
        // pointing at "isreceivernotification", which the notification listener relies on.
        initGestureSwitch();
        initMusicSwitch();
        initShakeSwitch();
        initNotificationSwitch();
        //通知设置
        cvNotification.setOnClickListener(v -> startActivity(new Intent(getActivity(),NotificationSwitchActivity.class)));

        //点击选择刷新时间的弹窗
        cvRefreshInterval.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater flater = LayoutInflater.from(getActivity());
            View view = flater.inflate(R.layout.dialog_settime_layout, null);
            builder.setView(view);
            final EditText et = (EditText) view.findViewById(R.id.et_refresh_interval);
            prefs = getActivity().getSharedPreferences("shijianjiange", Context.MODE_PRIVATE);
            // The interval is stored in milliseconds under "jiange" and shown in seconds. The
            // default 3 * 1000 = 3000 ms is shown as 3.
            int jiange = prefs.getInt("jiange", 3 * 1000) / 1000;
            et.setText("" + jiange);
            et.setSelection(et.length());
            builder.setTitle(R.string.set_refresh_interval);
            builder.setPositiveButton(getString(R.string.quren), (dialog, which) -> {
                String s = et.getText().toString();
                // Empty input closes the dialog without saving anything.
                if (TextViewUtils.getText((TextView) et).equals("")) {
                    return;
                }
                // Zero or negative seconds show the R.string.data_valid toast and keep the old
                // value.
                if (Integer.parseInt(TextViewUtils.getText((TextView) et)) <= 0) {

                    Toast.makeText(getActivity(), R.string.data_valid, Toast.LENGTH_SHORT).show();
                    return;
                }

                SharedPreferences.Editor editor = prefs.edit();
                // Converts the entered seconds back to milliseconds; entering 5 stores 5000.
                editor.putInt("jiange", Integer.parseInt(et.getText().toString()) * 1000);
                // Also updates AppState.refreshInterval, so the new interval applies in this
                // session without rereading the file.
                AppState.refreshInterval = Integer.parseInt(et.getText().toString()) * 1000;
                editor.apply();
            });
            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {

            });
            builder.create().show();
        });

        //点击选择语音提示样式
        cvVoiceStyle.setOnClickListener(v -> {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.please_select_yuyinstyle));
            final String[] languagedatas = myApplication.getInstance().getResources().getStringArray(R.array.anniumoshi);
            prefs = getActivity().getSharedPreferences("yuyingstyle", Context.MODE_PRIVATE);
            // Defaults to the first entry of the anniumoshi array when nothing is stored. The
            // stored value is the label text itself, not an index.
            String language = prefs.getString("style", languagedatas[0]);
            int index = 0;
            // Only an exact match with the second label preselects row 1; any other stored text,
            // including stale text from another locale, preselects row 0.
            if (languagedatas[1].equals(language)) {
                index = 1;
            } else {
                index = 0;
            }
            // Cleared each time the dialog opens, so a choice tapped in an earlier dialog cannot
            // be saved by this one.
            selectedItems.clear();

            builder.setSingleChoiceItems(languagedatas, index, (dialog, which) -> {
                // Each tap inserts at the front, so get(0) is always the most recent choice even
                // after several taps.
                selectedItems.add(0, languagedatas[which]);
            });
            builder.setPositiveButton(getString(R.string.quren), (dialog, which) -> {
                SharedPreferences.Editor editor = prefs.edit();
                // If the user confirms without tapping a row, nothing is written and the stored
                // style stays as it was.
                if (selectedItems.size() != 0) {
                    editor.putString("style", selectedItems.get(0));
                    editor.commit();
                }


            });

            builder.show();
        });

        cvLanguage.setOnClickListener(v -> {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.please_select_language));
            final String[] languagedatas = myApplication.getInstance().getResources().getStringArray(R.array.setlanguage);
            prefs = getActivity().getSharedPreferences("language", Context.MODE_PRIVATE);
            // Languages are stored as "ch" or "en", with "ch" as the default. Any value other than
            // "en" preselects row 0.
            String language = prefs.getString("language", "ch");
            int index = 0;
            if ("en".equals(language)) {
                index = 1;
            } else {
                index = 0;
            }
            selectedItems.clear();

            // Rows map by position: row 0 queues "ch" and row 1 queues "en". Any other row queues
            // nothing.
            builder.setSingleChoiceItems(languagedatas, index, (dialog, which) -> {

                switch (which) {
                    case 0:

                        selectedItems.add(0, "ch");
                        break;
                    case 1:

                        selectedItems.add(0, "en");
                        break;
                    default:
                        break;
                }
            });
            builder.setPositiveButton(getString(R.string.quren), (dialog, which) -> {

                SharedPreferences.Editor editor = prefs.edit();
                //语言改变后重新启动
                if (selectedItems.size() != 0) {
                    // Written with commit so the value is on disk before the activity is finished
                    // and restarted below.
                    editor.putString("language", selectedItems.get(0));
                    editor.commit();
                    // The restart only happens when the choice differs from the value read when
                    // the dialog opened; picking "en" while "ch" is stored restarts the app.
                    if (!language.equals(selectedItems.get(0))) {
                        LogUtils.infoWithTag("8787", "myfragment+" + NetConfig.sessionId);
                        // The host activity is finished and StartA8 is launched with "from" set to
                        // "My_fragment", so the whole UI is rebuilt after the change.
                        getActivity().finish();
                        LogUtils.infoWithTag("8787", "myfragmentafterfinish+" + NetConfig.sessionId);
                        Intent intent = new Intent(getActivity(), StartA8.class);
                        intent.putExtra("from", "My_fragment");
                        getActivity().startActivity(intent);
                    }
                }

            });
            builder.show();
        });

        //选择地图类型
        cvMapType.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.please_select_map_type));
            final String[] languagedatas = myApplication.getInstance().getResources().getStringArray(R.array.setmaptype);
            // Map type uses its own "maptype" file through a local variable, not the shared prefs
            // field. The default is "baidu", and only "google" preselects row 1.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("maptype", Context.MODE_PRIVATE);
            String language = sharedPreferences.getString("maptype", "baidu");
            int index = 0;
            if ("google".equals(language)) {
                index = 1;
            } else {
                index = 0;
            }

            // Writes into the selectedMapType field rather than selectedItems, and the field is
            // not reset when the dialog opens.
            builder.setSingleChoiceItems(languagedatas, index, (dialog, which) -> {

                switch (which) {
                    case 0:
                        selectedMapType = "baidu";
                        break;
                    case 1:
                        selectedMapType = "google";
                        break;
                    default:
                        break;
                }
            });
            builder.setPositiveButton(getString(R.string.quren), (dialog, which) -> {

                SharedPreferences sharedPreferences13 = getActivity().getSharedPreferences("maptype", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences13.edit();
                // When no row has been tapped in this or any earlier map dialog, the field is
                // still empty and nothing is saved. Otherwise the last choice tapped is written.
                if (MiscUtils.isValidString(selectedMapType)) {
                    editor.putString("maptype", selectedMapType).commit();
                }

            });
            builder.show();
        });

    }

    /**
     * Push notifications default to on. Each toggle is saved with apply, and the JPush push state
     * is switched to match.
     */
    private void initNotificationSwitch() {
        swNotification = (Switch) rootView.findViewById(R.id.ToggleButton_jieshoutongzhi);
        switchPrefs = getActivity().getSharedPreferences("isreceivernotification", Context.MODE_PRIVATE);
        boolean isreceivernotification = switchPrefs.getBoolean("isreceivernotification", true);
        swNotification.setChecked(isreceivernotification);
        swNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {

            SharedPreferences.Editor edit = switchPrefs.edit();
            edit.putBoolean("isreceivernotification", isChecked);
            edit.apply();
            if (isChecked) {
                Toast.makeText(getActivity(), getString(R.string.open_receivenotification), Toast.LENGTH_SHORT).show();
                // Resumes only when JPush reports push as stopped, so turning the switch on while
                // push is already running makes no extra call.
                if (JPushInterface.isPushStopped(getActivity())) {// 推送已停止时恢复
                    JPushInterface.resumePush(getActivity());
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.close_receivenotification), Toast.LENGTH_SHORT).show();
                JPushInterface.stopPush(getActivity());// 停止接收推送
            }
        });
    }

    /**
     * Shake feedback defaults to off. The listener fetches the "isopengshake" file again instead
     * of using switchPrefs, which initNotificationSwitch later repoints.
     */
    private void initShakeSwitch() {
        swShake = (Switch) rootView.findViewById(R.id.mTogBtn2);
        switchPrefs = getActivity().getSharedPreferences("isopengshake", Context.MODE_PRIVATE);
        isShakeOpen = switchPrefs.getBoolean("isopengshake", false);
        swShake.setChecked(isShakeOpen);
        swShake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Written with commit, so the new value is on disk before the toast is shown.
                SharedPreferences.Editor edit = getActivity().getSharedPreferences("isopengshake", Context.MODE_PRIVATE).edit();
                edit.putBoolean("isopengshake", isChecked);
                edit.commit();
                if (isChecked) {
                    Toast.makeText(getActivity(), getString(R.string.open_shock_hint), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.close_shock_hint), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Message sound defaults to off. The state is kept in "isopenmusic" and written synchronously
     * on each change.
     */
    private void initMusicSwitch() {
        swMusic = (Switch) rootView.findViewById(R.id.mTogBtn);
        musicPrefs = getActivity().getSharedPreferences("isopenmusic", Context.MODE_PRIVATE);
        isMusicOpen = musicPrefs.getBoolean("isopenmusic", false);
        swMusic.setChecked(isMusicOpen);
        swMusic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor edit = musicPrefs.edit();
                edit.putBoolean("isopenmusic", isChecked);
                edit.commit();
                if (isChecked) {
                    Toast.makeText(getActivity(), getString(R.string.open_message_hint), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.close_message_hint), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The gesture switch never changes state by itself. A click starts a setup or verify screen,
     * and onActivityResult sets the switch and the "isopengrestrue" flag only when that screen
     * reports success.
     */
    private void initGestureSwitch() {
        swGesture = (Switch) rootView.findViewById(R.id.mTogBtn3);
        cvGesture = (CardView) rootView.findViewById(R.id.re_card_bag5);
        SharedPreferences password = getActivity().getSharedPreferences("password", Context.MODE_PRIVATE);
        isGestureOpen = password.getBoolean("isopengrestrue", false);
        swGesture.setChecked(isGestureOpen);
        // An OnClickListener rather than a checked-change listener, so this code only runs on user
        // clicks and not when onActivityResult calls setChecked.
        swGesture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先还原开关状态，等手势验证结果再更新
                swGesture.setChecked(!swGesture.isChecked());
                // Trace: the switch was off, so the click turns it on; the line above turns it
                // back off, and wantOpen becomes true. The switch stays off until a result
                // arrives.
                boolean wantOpen = !swGesture.isChecked();
                if (wantOpen) {
                    SharedPreferences gesturestring = getActivity().getSharedPreferences("password", Context.MODE_PRIVATE);
                    // A stored "password" that is missing or equal to the default literal is
                    // handled as having no pattern yet.
                    String password = gesturestring.getString("password", "4444");
                    // With no pattern yet, the setup screen opens with request 1; otherwise the
                    // lock screen must verify the existing pattern with request 2.
                    if ("4444".equals(password)) {
                        Intent intent = new Intent(getActivity(), SettingGestrueActivity.class);
                        intent.putExtra("requestcode", "1");
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent(getActivity(), LockGretureActivity.class);
                        intent.putExtra("requestcode", "2");
                        startActivityForResult(intent, 2);
                    }
                } else {
                    // Turning the lock off always requires verification through the lock screen
                    // with request 3.
                    Intent intent = new Intent(getActivity(), LockGretureActivity.class);
                    intent.putExtra("requestcode", "3");
                    startActivityForResult(intent, 3);
                }


            }
        });
        // The gesture card changes the pattern. With no stored pattern it opens setup directly;
        // otherwise it verifies first with request 4, and setup follows in onActivityResult.
        cvGesture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences gesturestring = getActivity().getSharedPreferences("password", Context.MODE_PRIVATE);
                String password = gesturestring.getString("password", "4444");
                if ("4444".equals(password)) {
                    final Intent intent = new Intent(getActivity(), SettingGestrueActivity.class);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getActivity(), LockGretureActivity.class);
                    intent.putExtra("requestcode", "4");
                    startActivityForResult(intent, 4);

                }

            }

        });
    }

    /**
     * The branches rely on each started screen returning a result code equal to the request code
     * it was given (1 to 4) or 5 for a user-info refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode; requestCode is only passed on to super.
        switch (resultCode) {
            case 1:
                // Codes 1 and 2 turn the lock on after successful setup or verification. The
                // switch and the saved flag are updated together.
                boolean successornot = data.getBooleanExtra("successornot", false);
                if (successornot) {
                    swGesture.setChecked(true);
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("password", Context.MODE_PRIVATE);
                    Toast.makeText(getActivity(), getString(R.string.open_gesture_success), Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("isopengrestrue", true);
                    editor.commit();
                }
                break;
            case 2:
                boolean successornot2 = data.getBooleanExtra("successornot", false);
                if (successornot2) {
                    swGesture.setChecked(true);
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("password", Context.MODE_PRIVATE);
                    Toast.makeText(getActivity(), getString(R.string.open_gesture_success), Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("isopengrestrue", true);
                    editor.commit();
                }
                break;
            case 3:
                // Code 3 turns the lock off only when verification succeeded; otherwise both the
                // switch and the flag stay on.
                boolean successornot4 = data.getBooleanExtra("successornot", false);
                if (successornot4) {
                    swGesture.setChecked(false);
                    Toast.makeText(getActivity(), getString(R.string.close_gesture_success), Toast.LENGTH_SHORT).show();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("password", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("isopengrestrue", false);
                    editor.commit();
                }
                break;
            // Code 4 means the current pattern was verified, so the setup screen opens to change
            // it.
            case 4:
                boolean successornot3 = data.getBooleanExtra("successornot", false);
                if (successornot3) {
                    final Intent intent = new Intent(getActivity(), SettingGestrueActivity.class);
                    startActivity(intent);
                }
                break;
            // Re-renders from AppState rather than reloading from the network. There is no break,
            // so execution falls into the empty default.
            case 5:
                boolean refreshusermessage = data.getBooleanExtra("refreshusermessage", false);
                if (refreshusermessage) {
                    showUserInfo();
                }
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before logging out; the negative button only dismisses the dialog.
     */
    public void back(){
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.areyousure_logout))
                .setPositiveButton(getString(R.string.logout), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                })
                .setNegativeButton(getString(R.string.temporary_not_logout),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Ends the session locally and returns to LoginActivity, finishing the host activity so back
     * navigation cannot return to this screen.
     */
    protected void logout() {
        // Overwrites the session id held in NetConfig before the login screen starts.
        NetConfig.sessionId = "";
        // Turns off the auto-login flag in the "user" store, so the next launch will not sign in
        // by itself.
        SpfHelper.putBoolean2("user", "user_isauto_login", false);
        // Replaces the push alias with a fixed literal. The callback ignores the result, so a
        // failed alias change goes unnoticed.
        JPushInterface.setAlias(getActivity(), "abcdefg", new TagAliasCallback() {

            @Override
            public void gotResult(int arg0, String arg1, Set<String> arg2) {

            }
        });;
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("from", "My_fragment");
        startActivity(intent);
        // Runs after startActivity so the login screen is already queued when the host activity
        // closes.
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        // Only log_off, re_myinfo and re_modify_password have this fragment registered as their
        // listener in initView.
        switch (v.getId()) {
            case R.id.log_off:
                back();
                break;
            case R.id.my_toSetgesture:
                Toast.makeText(getActivity(), getString(R.string.enter_change_gesture_activity), Toast.LENGTH_SHORT).show();
                break;
            case R.id.my_toSetpassword:
                Toast.makeText(getActivity(), getString(R.string.enter_change_gesture_activity), Toast.LENGTH_SHORT).show();
                break;
            case R.id.re_myinfo:
                // Started for a result so the profile can refresh through code 5 in
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), REQUEST_CODE_USER_INFO);
                break;
            case R.id.re_modify_password:
                startActivity(new Intent(getActivity(), ModifyPasswordActivity.class));
                break;
        }
    }

    /**
     * 从本地保存的用户数据刷新界面
     */
    public void refreshFromPrefs() {
        // Fills the profile views from the local "user" preferences instead of AppState. Each
        // missing value falls back to R.string.havanostr.
        String baseUrl = ApiUrls.defaultBaseUrl;
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        String displayname = sharedPreferences.getString("Name", "");
        String customerno = sharedPreferences.getString("CustomerNo", "");
        String phone = sharedPreferences.getString("Phone", "");
        String userEmail = sharedPreferences.getString("Email", "");
        String HeadImgUrl = sharedPreferences.getString("HeadImgUrl", "");
        String Username = sharedPreferences.getString("UserName", "");

        if (!"".equals(HeadImgUrl) && HeadImgUrl != null && !"null".equals(HeadImgUrl)) {

            // The avatar is only loaded when the stored path contains an uppercase "I"; any other
            // path leaves the image unchanged.
            if (HeadImgUrl.contains("I")) {
                // Keeps the path from its first "I". For "../Images/a.png", url is "Images/a.png",
                // and when baseUrl has no "I", url1 is the same and url3 is baseUrl +
                // "Images/a.png".
                String url = HeadImgUrl.substring(HeadImgUrl.indexOf("I"), HeadImgUrl.length());
                String url2 = baseUrl + url.substring(url.indexOf("I"), url.length());
                String url1 = url2.substring(url2.indexOf("I"), url2.length());
                String url3 = baseUrl + url1;

                ImageLoader.getInstance().displayImage(url3,ivAvatar);
            }

        }
        // UserID is shown without a placeholder, so a missing value leaves the field empty.
        tvName.setText(sharedPreferences.getString("UserID", ""));

        // The branch is chosen by the UserName value, but the text shown is the Name value.
        if (!"".equals(Username) && Username != null && !"null".equals(Username)) {
            tvDisplayName.setText(displayname);
        } else {
            tvDisplayName.setText(R.string.havanostr);
        }

        if (!"".equals(customerno) && customerno != null && !"null".equals(customerno)) {
            tvCompanyNo.setText(customerno);
        } else {
            tvCompanyNo.setText(R.string.havanostr);
        }

        if (!"".equals(phone) && phone != null && !"null".equals(phone)) {
            tvPhone.setText(phone);
        } else {
            tvPhone.setText(R.string.havanostr);
        }

        if (!"".equals(userEmail) && userEmail != null && !"null".equals(userEmail)) {
            tvEmail.setText(userEmail);
        } else {
            tvEmail.setText(R.string.havanostr);
        }
    }

    /**
     * android根据路径获取图片
     *
     * @param path 图片的路径
     */
    public static Bitmap getBitmapFromPath(String path) {
        // Returns null when the file cannot be opened. BitmapFactory.decodeStream also returns
        // null when the data cannot be decoded.
        try {
            FileInputStream fis = new FileInputStream(path);
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                return bitmap;
            } finally {
                // The stream is closed in finally whether or not decoding succeeds. A failure
                // while closing is only printed and does not change the returned bitmap.
                try {
                    fis.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        } catch (FileNotFoundException e) {
            // A missing or unreadable path is printed and yields null, so callers must handle a
            // null bitmap.
            ThrowableExtension.printStackTrace(e);
            return null;
        }

    }
}
