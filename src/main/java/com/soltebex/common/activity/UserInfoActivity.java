/*
 * Shows the signed-in user's profile from AppState.currentUser and lets the user edit the avatar,
 * name, sex, birthday, phone and email. Name, phone and email are each sent to the server as soon
 * as their dialog is confirmed, through a one-shot observable that is dropped when the activity is
 * destroyed. Sex and birthday only change the shown text until submitUserInfo runs, from save or
 * MSG_SAVE_INFO; on success, messageHandler copies the shown texts into AppState.currentUser and
 * finishes with a result. The avatar goes through a chain of activity results: camera or gallery,
 * a square crop, a PNG written to photoFile, a confirm dialog and an upload. The text views hold
 * the editing state, and the havenostr placeholder marks an empty name or birthday, which becomes
 * an empty string again when sent or stored.
 */
package com.soltebex.common.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.event.PersonInfoEvent;
import com.soltebex.common.net.base.InfoNet;
import com.soltebex.common.net.UserInfoNet;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.DialogHandlerUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Relies on AutoLoginAppCompatAty for showProgress, hideProgress and the rxlifecycle
 * bindUntilEvent used by each request here.
 */
public class UserInfoActivity extends AutoLoginAppCompatAty {

    private static final String LOG_TAG = "UserInif";

    AlertDialog nameDialog;
    AlertDialog photoMenuDialog;
    AlertDialog phoneDialog;
    AlertDialog emailDialog;
    String selectedSex;
    /**
     * 0 preselects the first entry of R.array.sex and 1 the second. It is recomputed from tvSex
     * each time the sex dialog opens.
     */
    int sexIndex;            //性别索引
    String userId;
    /**
     * Message codes for messageHandler. MSG_UPDATE_SUCCESS is also the result code given to
     * setResult, so the caller receives 5 rather than RESULT_OK.
     */
    public static final int MSG_SAVE_INFO = 100;
    public static final int MSG_UPDATE_SUCCESS = 5;
    /**
     * The latest cropped avatar, decoded in handleCropResult. It is previewed in the confirm
     * dialog and put into ivHead only after a successful upload.
     */
    Bitmap headBitmap;
    @BindView(R.id.common_title_TV_center)
    TextView commonTitleTVCenter;
    @BindView(R.id.common_title_RL)
    RelativeLayout commonTitleRL;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_avatar)
    TextView ivAvatar;
    @BindView(R.id.sethead)
    CardView sethead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.setname)
    CardView setname;
    @BindView(R.id.sex)
    TextView tvSex;
    @BindView(R.id.setsex)
    CardView setsex;
    @BindView(R.id.birthday)
    TextView tvBirthday;
    @BindView(R.id.setbirthday)
    CardView setbirthday;
    @BindView(R.id.email)
    TextView tvEmail;
    @BindView(R.id.cv_email)
    CardView cvEmail;
    @BindView(R.id.phone)
    TextView tvPhone;
    @BindView(R.id.cv_phone)
    CardView cvPhone;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.mMainView)
    LinearLayout mMainView;
    @BindView(R.id.weihu_back)
    ImageView weihuBack;

    /**
     * Where the crop activity is told to write. cropImage sets it and handleCropResult reads it,
     * so those two must run in that order for the same image.
     */
    private Uri cropUri;
    /**
     * Fixed for the life of the activity. The camera writes its full photo here, and
     * saveBitmapToFile later overwrites it with the cropped PNG, which is the file uploadAvatar
     * sends.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory(), ImageViewUtils.createImageName());
    /**
     * Outcome of the latest saveBitmapToFile call. handleCropResult reads it right afterwards to
     * choose between the confirm dialog and an error toast.
     */
    private boolean photoSaved;
    /**
     * Turns the shown birthday text, such as 2001-03-04, back into a Date when an update succeeds.
     */
    private SimpleDateFormat birthdayFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Image opened when the avatar is tapped: the profile URL, or the local photoFile after an
     * upload. While it is null, a tap opens the photo menu instead.
     */
    private ImagePath headImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info);
        ButterKnife.bind(this);
        // Set before the first onResume, so the load started below is not repeated when onResume
        // follows onCreate.
        skipResumeRefresh = true;
        // Cached data is shown at once. loadUserInfo then passes messageHandler to
        // InfoNet.getUserInfo.
        showUserInfo();
        loadUserInfo();
    }

    /**
     * True only until the first onResume after onCreate. Each later resume, such as returning from
     * the camera, the crop or the image viewer, reloads the user info.
     */
    private boolean skipResumeRefresh = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (!skipResumeRefresh) {
            loadUserInfo();
        }
        skipResumeRefresh = false;
    }

    /**
     * Sends birthday and sex to the change-detail URL. The name is not in this body, and the
     * address fields are always empty. The placeholder birthday becomes an empty string. Sex
     * becomes 男 when the shown text is 男, or equals boy or male ignoring case (e.g. Male or BOY),
     * and 女 for anything else, the placeholder included. Only a parsed Code of 1 posts
     * MSG_UPDATE_SUCCESS; any other code or a network error just hides the progress.
     */
    private void submitUserInfo() {
        String url = UrlBuilder.build(ApiUrls2.getChangeDetailUrl());
        Map<String, String> body = new HashMap<>();
        body.put("Birthday", getString(R.string.havenostr).equals(tvBirthday.getText().toString()) ? "" : tvBirthday.getText().toString());
        String sex = tvSex.getText().toString();
        body.put("Sex", sex.equals("男") || sex.toLowerCase().equals("Boy".toLowerCase())
                || sex.toLowerCase().equals("Male".toLowerCase()) ? "男" : "女");
        body.put("Country", "");
        body.put("State", "");
        body.put("Address", "");
        body.put("ZIP", "");
        body.put("APN", "");
        body.put("ReMark", "");

        HttpClient2.request(url,
                new HttpClient2.HttpCallback<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleResult(response);
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        hideProgress();
                    }

                    public void handleResult(String result) {
                        hideProgress();
                        Result<Object> baseResult = GsonUtils.parseResult(result, Object.class);
                        if (baseResult.Code == 1) {
                            // Success goes through messageHandler, so the toast, the state update
                            // and finish() run on that handler's looper.
                            messageHandler.sendEmptyMessage(MSG_UPDATE_SUCCESS);
                        }
                    }
                },
                body);
    }

    /**
     * Built without an explicit Looper, so it binds to the looper of the thread that creates the
     * activity. It is public and passed to InfoNet.getUserInfo, so messages from there arrive here
     * too. Returning false also lets the Handler's own handleMessage see each message.
     */
    public Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SAVE_INFO:

                    submitUserInfo();

                    break;
                case MSG_UPDATE_SUCCESS:

                    Toast.makeText(UserInfoActivity.this, R.string.modifysuccess, Toast.LENGTH_SHORT).show();

                    // The local user is updated only after the server accepted the change, copying
                    // the texts as displayed, with the placeholder name stored as empty.
                    AppState.currentUser.setDisplayName(getString(R.string.havenostr).equals(tvName.getText().toString()) ? "" : tvName.getText().toString());
                    // Sex is stored as the displayed label, such as the R.string.boy text, not as
                    // the 男/女 value sent to the server.
                    AppState.currentUser.setSex(tvSex.getText().toString());
                    Date date;
                    try {

                        // Parsed in the default time zone. The stored birthday is that instant in
                        // milliseconds, written as a decimal string.
                        date = birthdayFormat.parse(tvBirthday.getText().toString());
                    } catch (ParseException e) {
                        ThrowableExtension.printStackTrace(e);
                        // The placeholder (no birthday) stays no birthday.
                        date = null;
                    }
                    AppState.currentUser.setBirthday(date == null ? "" : String.valueOf(date.getTime()));

                    // The caller gets result code 5 with refreshusermessage set to true, so a
                    // check for RESULT_OK will not match.
                    Intent intent = new Intent();
                    intent.putExtra("refreshusermessage", true);
                    setResult(MSG_UPDATE_SUCCESS, intent);
                    finish();
                    break;
            }
            return false;
        }
    });

    /**
     * Called from onCreate and from every resume after the first.
     */
    private void loadUserInfo() {
        com.soltebex.common.net.base.InfoNet.getUserInfo(messageHandler);
    }

    /**
     * Routes results by request code. Codes 3 (camera) and 4 (gallery) both lead to cropImage at
     * 300 px, whose result returns as 5 and goes to handleCropResult; code 1 takes a new name from
     * the tvName extra. Any result other than RESULT_OK, such as a cancelled camera or crop, stops
     * the chain here.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode != RESULT_OK) {
            return;
        }

        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = false;
        option.inSampleSize = 2;
        Uri imageUri;
        switch (requestCode) {
            case 1:
                String iName = intent.getStringExtra("tvName");
                tvName.setText(iName);
                break;
            case 3:// 拍照获取图片
                // The camera was told to write to photoFile, so the image is read from that file,
                // not from the result intent.
                imageUri = Uri.fromFile(photoFile);
                cropImage(imageUri, 300);
                break;
            case 4:// 手机相册获取
                // The content URI of the picked image comes back in the result data.
                if (intent != null) {
                    imageUri = intent.getData();
                    cropImage(imageUri, 300);
                }
                break;
            case 5:// 裁剪图片结果
                // The cropped image is read from cropUri, not from this intent.
                handleCropResult(intent);
                break;
        }
    }

    /**
     * Fills each field from AppState.currentUser without any network call. A value that is null,
     * empty or the text null is shown as the havenostr placeholder, which later code turns back
     * into an empty string.
     */
    private void showUserInfo() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        UserInfo userInfo = AppState.currentUser;

        userId = userInfo.getID() + "";
        String RealName = userInfo.getDisplayName();
        String Mobile = userInfo.getPhone();
        String EMail = userInfo.getEmail();
        String Sex;

        // 男, or boy or male in any case, gives the R.string.boy label. Any other value gives
        // R.string.girl, and so does a missing one.
        if (MiscUtils.isValidString(userInfo.getSex())) {

            if ("男".equals(userInfo.getSex())
                    || "Boy".toLowerCase().equals(userInfo.getSex().toLowerCase())
                    || "Male".toLowerCase().equals(userInfo.getSex().toLowerCase())) {

                Sex = getResources().getString(R.string.boy);


            } else {
                Sex = getResources().getString(R.string.girl);
            }
        } else {
            Sex = getResources().getString(R.string.girl);
        }
        String Birthday = userInfo.getBirthday();
        String iconUrl = userInfo.getHeadImgUrl();
        // Any non-empty URL becomes the image opened by tapping the avatar. ivHead falls back to
        // the default person icon only for null, empty or the text null.
        if (!TextUtils.isEmpty(iconUrl)) {
            headImagePath = new ImagePath(ImagePath.Type.URL, iconUrl);
        }
        if (iconUrl == null || "".equals(iconUrl) || "null".equals(iconUrl)) {
            ivHead.setBackgroundResource(R.drawable.ic_person_black_24dp);
        } else {
            ImageViewUtils.loadImage(iconUrl, ivHead);
        }

        if (TextUtils.isEmpty(Birthday) || "null".equals(Birthday)) {
            tvBirthday.setText(R.string.havenostr);
        } else {
            // normalizeToDate gives the shown text. When an update succeeds, the handler parses
            // that text with yyyy-MM-dd.
            tvBirthday.setText(DateUtils.normalizeToDate(Birthday));
        }

        tvName.setText(RealName);
        tvSex.setText(Sex);
        tvEmail.setText(EMail);
        tvPhone.setText(Mobile);

        // These checks overwrite the texts set just above, putting the placeholder in place of a
        // null, empty or "null" value.
        if (!"".equals(RealName) && RealName != null && !"null".equals(RealName)) {
            tvName.setText(RealName);
        } else {
            tvName.setText(R.string.havenostr);
        }
        if (!"".equals(Sex) && Sex != null && !"null".equals(Sex)) {
            tvSex.setText(Sex);
        } else {
            tvSex.setText(R.string.havenostr);
        }
        if (!"".equals(Mobile) && Mobile != null && !"null".equals(Mobile)) {
            tvPhone.setText(Mobile);
        } else {
            tvPhone.setText(R.string.havenostr);
        }
        if (!"".equals(EMail) && EMail != null && !"null".equals(EMail)) {
            tvEmail.setText(EMail);
        } else {
            tvEmail.setText(R.string.havenostr);
        }

        // Company and department are only displayed; no click handler here edits them.
        tvCompany.setText(TextUtils.isEmpty(userInfo.getCompanyName()) ? getString(R.string.havenostr) : userInfo.getCompanyName());
        tvDepartment.setText(TextUtils.isEmpty(userInfo.getDepartmentName()) ? getString(R.string.havenostr) : userInfo.getDepartmentName());
    }

    /**
     * One handler for all bound views. Name, phone and email open dialogs that save at once. Sex
     * and birthday change only the shown text until tv_save runs submitUserInfo, so the back arrow
     * closes the screen without sending those two.
     */
    @OnClick({R.id.sethead, R.id.setname, R.id.setsex, R.id.setbirthday, R.id.iv_head, R.id.cv_phone, R.id.cv_email, R.id.tv_save, R.id.weihu_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                ArrayList<ImagePath> imagePaths = new ArrayList<>();
                // With a known image, a tap opens ImagePathActivity at index 0 of a one-item list;
                // without one, it goes straight to the photo menu.
                if (headImagePath != null) {
                    imagePaths.add(headImagePath);
                    ImagePathActivity.start(this, imagePaths, 0);
                } else {
                    showPhotoMenu();
                }
                break;
            case R.id.setname:
                showNameDialog();
                break;
            case R.id.setsex:
                // Preselects item 0 only when the text is exactly 男, Boy or Male, compared with
                // case. Anything else, including the placeholder, preselects item 1.
                if ("男".equals ( tvSex.getText ().toString () )
                        || "Boy".equals ( tvSex.getText ()
                        .toString () )
                        || "Male".equals ( tvSex
                        .getText ().toString () )) {
                    sexIndex = 0;
                } else {
                    sexIndex = 1;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(UserInfoActivity.this);
                builder.setTitle(getString(R.string.please_select_sex));
                final String[] sex = getBaseContext().getResources().getStringArray(R.array.sex);
                // Each tap writes the chosen label straight into tvSex. The confirm button has an
                // empty listener, so it keeps the choice, and nothing is sent until save.
                builder.setSingleChoiceItems(sex, sexIndex, (dialog, which) -> {
                    selectedSex = sex[which];
                    tvSex.setText(selectedSex);
                });
                builder.setPositiveButton(getString(R.string.quren), (dialog, which) -> {

                });
                Dialog dialog = builder.create();
                // Touching outside does not close the dialog. Once an item is tapped, though, the
                // choice is already in tvSex, so closing with back keeps it too.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case R.id.setbirthday:
                // The listener passed here is empty; tvBirthday is handed to DatePickerUtils, so
                // showing and changing the date is left to that utility.
                DatePickerUtils.showValidatedDatePicker(this, tvBirthday, (view1, year, monthOfYear, dayOfMonth) -> {


                });
                break;
            case R.id.sethead:
                showPhotoMenu();
                break;
            case R.id.cv_email:
                showEmailDialog();
                break;
            case R.id.cv_phone:
                showPhoneDialog();
                break;
            case R.id.tv_save:

                // Same request as MSG_SAVE_INFO. On success, MSG_UPDATE_SUCCESS finishes the
                // activity.
                submitUserInfo();

                break;
            case R.id.weihu_back:
                finish();
                break;
        }
    }

    /**
     * Prefills the current name with the cursor at the end. On confirm, a name that passes
     * isValidName is written to tvName before updateDisplayName runs, because that method reads
     * tvName; an invalid name only shows a toast.
     */
    private void showNameDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_setname_layout, null);
        EditText etInfo = (EditText) dialogView.findViewById(R.id.et_name_inter);
        ((TextView) dialogView.findViewById(R.id.tv_title)).setText(R.string.common_screens_name);

        String nameText = TextViewUtils.getText(tvName);
        if (!TextUtils.isEmpty(nameText)) {
            etInfo.setText(nameText);
            etInfo.setSelection(nameText.length());
        }

        nameDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setPositiveButton(getString(R.string.quren), (dialog, which) -> {
                    if (ValidationUtils.isValidName(TextViewUtils.getText(etInfo))) {
                        tvName.setText(TextViewUtils.getText(etInfo));
                        updateDisplayName();

                        nameDialog.dismiss();
                    } else {
                        Toast.makeText(UserInfoActivity.this, R.string.name_invalid, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    nameDialog.dismiss();
                })
                .create();

        DialogHandlerUtils.fixDialogHandler(nameDialog);
        nameDialog.show();
    }

    /**
     * Prefills only a current value that passes isValidPhone, so the placeholder text is not
     * copied into the field. A valid number is shown in tvPhone before the request is made.
     */
    private void showPhoneDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_phone_layout, null);
        EditText etInfo = (EditText) dialogView.findViewById(R.id.et_phone);

        String nameText = TextViewUtils.getText(tvPhone);
        if (!TextUtils.isEmpty(nameText) && ValidationUtils.isValidPhone(nameText)) {
            etInfo.setText(nameText);
            etInfo.setSelection(nameText.length());
        }

        phoneDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setPositiveButton(getString(R.string.quren), (dialog, which) -> {
                    String phone = TextViewUtils.getText(etInfo);
                    if (ValidationUtils.isValidPhone(phone)) {
                        tvPhone.setText(phone);
                        phoneDialog.dismiss();
                        updatePhone(phone);
                    } else {
                        Toast.makeText(UserInfoActivity.this, R.string.phone_invalid, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    phoneDialog.dismiss();
                })
                .create();

        DialogHandlerUtils.fixDialogHandler(phoneDialog);
        phoneDialog.show();
    }

    /**
     * Same pattern as the phone dialog: only a valid current email is prefilled, and a confirmed
     * valid email is shown before updateEmail sends it.
     */
    private void showEmailDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_email_layout, null);

        EditText etInfo = (EditText) dialogView.findViewById(R.id.et_email);
        String nameText = TextViewUtils.getText(tvEmail);
        if (!TextUtils.isEmpty(nameText) && ValidationUtils.isValidEmail(nameText)) {
            etInfo.setText(nameText);
            etInfo.setSelection(nameText.length());
        }
        emailDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setPositiveButton(getString(R.string.quren), (dialog, which) -> {
                    String email = TextViewUtils.getText(etInfo);
                    if (ValidationUtils.isValidEmail(email)) {
                        tvEmail.setText(email);
                        emailDialog.dismiss();

                        updateEmail(email);
                    } else {
                        Toast.makeText(UserInfoActivity.this, R.string.email_invalid, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    emailDialog.dismiss();
                })
                .create();
        DialogHandlerUtils.fixDialogHandler(emailDialog);
        emailDialog.show();
    }


    /**
     * Runs UserInfoNet.updatePhone on the schedulers that RxSchedulers.applySchedulers sets and
     * handles the parsed Result in the subscriber. The source emits one value and never completes,
     * and bindUntilEvent(DESTROY) unsubscribes when the activity is destroyed. The server Message
     * is toasted for any parsed reply, and AppState.currentUser gets the number only for Code 1.
     */
    private void updatePhone(String phone) {
        showProgress(false, getString(R.string.loading_press));
        Observable.create(
                (Observable.OnSubscribe<String>) subscriber -> {

                    subscriber.onNext(UserInfoNet.updatePhone(phone));

                })
                .map(s -> {
                    LogUtils.errorWithTag(LOG_TAG, "s -- > " + s);
                    return GsonUtils.parseResult(s, Result.class);
                })
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        s -> {
                            hideProgress();
                            if (s.Code == 1) AppState.currentUser.setPhone(phone);
                            Toast.makeText(UserInfoActivity.this, s.Message, Toast.LENGTH_SHORT).show();
                        },
                        e -> {
                            // A failed request or parse only hides the progress; no message is
                            // shown.
                            hideProgress();
                        }
                );
    }


    /**
     * Same flow as updatePhone, with the schedulers spelled out. AppState.currentUser gets the
     * email only for Code 1.
     */
    private void updateEmail(String email) {
        showProgress(false, getString(R.string.loading_press));
        Observable.create(
                (Observable.OnSubscribe<String>) subscriber -> {
                    // Runs on a new thread because of subscribeOn below; observeOn brings the
                    // parsed result back to the main thread.
                    subscriber.onNext(UserInfoNet.updateEmail(email));
                })
                .map(s -> {
                    LogUtils.errorWithTag(LOG_TAG, "s -- > " + s);
                    return GsonUtils.parseResult(s, Result.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .unsubscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        s -> {
                            hideProgress();
                            if (s.Code == 1) AppState.currentUser.setEmail(email);
                            Toast.makeText(UserInfoActivity.this, s.Message, Toast.LENGTH_SHORT).show();
                        }, e -> {
                            hideProgress();
                        }
                );
    }

    /**
     * 更新展示名
     */
    private void updateDisplayName() {
        // Sends the text currently in tvName. On Code 1 it posts PersonInfoEvent(true) on the
        // default EventBus and toasts the server message; any other reply, or an error, only hides
        // the progress. AppState.currentUser's name is not changed here: only the
        // MSG_UPDATE_SUCCESS branch copies tvName into it.
        showProgress(false, getString(R.string.modifying));
        Observable.create(
                (Observable.OnSubscribe<String>) subscriber -> {
                    subscriber.onNext(UserInfoNet.updateDisplayName(TextViewUtils.getText(tvName)));
                })
                .map(s -> GsonUtils.parseResult(s, Object.class))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        s -> {
                            if (s != null && s.Code == 1) {
                                EventBus.getDefault().post(new PersonInfoEvent(true));
                                Toast.makeText(UserInfoActivity.this, s.Message, Toast.LENGTH_SHORT).show();
                            }
                            hideProgress();
                        },
                        e -> {
                            hideProgress();
                        }
                );
    }

    /**
     * 上传头像
     */
    public void uploadHeadImage() {
        // Uploads photoFile, which by now holds the cropped PNG. On Code 1 it posts
        // PersonInfoEvent(true), shows headBitmap and points headImagePath at the local file, so a
        // later tap on the avatar opens that file instead of the old URL. An error shows the
        // upload-failed toast; a reply with another code only hides the progress.
        showProgress(false, getString(R.string.upload_now));
        Observable.create(
                (Observable.OnSubscribe<String>) subscriber -> {
                    subscriber.onNext(UserInfoNet.uploadAvatar(photoFile));
                })
                .map(s -> GsonUtils.parseResult(s, Object.class))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        s -> {
                            if (s != null && s.Code == 1) {
                                EventBus.getDefault().post(new PersonInfoEvent(true));
                                ivHead.setImageBitmap(headBitmap);
                                headImagePath = new ImagePath(ImagePath.Type.PATH, photoFile.getAbsolutePath());
                                Toast.makeText(UserInfoActivity.this, s.Message, Toast.LENGTH_SHORT).show();
                            }
                            hideProgress();
                        },
                        e -> {
                            Toast.makeText(UserInfoActivity.this, getString(R.string.picture_upload_failed), Toast.LENGTH_SHORT).show();
                            hideProgress();
                        }
                );
    }

    /**
     * Filled by showUserInfo. These cards are not in the OnClick list.
     */
    @BindView(R.id.cv_company)
    CardView cvCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.cv_department)
    CardView cvDepartment;
    @BindView(R.id.tv_department)
    TextView tvDepartment;

    /**
     * Builds a menu whose buttons dismiss it and then start the camera, the gallery or nothing.
     * The window is changed after show(): its width becomes the display width in pixels (e.g. 1080
     * on a 1080-wide screen), its height wraps the content, it sits at the bottom, and an empty
     * BitmapDrawable replaces the default dialog background.
     */
    public void showPhotoMenu() {
        View view = LayoutInflater.from(this).inflate(R.layout.alert_setphoto_menu_layout, null);

        final Button btn_take_photo = (Button) view.findViewById(R.id.btn_take_photo);
        btn_take_photo.setOnClickListener(v -> {

            // The listeners use the photoMenuDialog field, which is assigned below before any
            // button can be clicked.
            photoMenuDialog.dismiss();
            takePhoto();
        });
        final Button btn_check = (Button) view.findViewById(R.id.btn_check_from_gallery);
        btn_check.setOnClickListener(v -> {
            photoMenuDialog.dismiss();
            pickFromGallery();
        });
        final Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(v -> {
            photoMenuDialog.dismiss();
        });

        photoMenuDialog = new AlertDialog.Builder(UserInfoActivity.this)
                .setView(view)
                .create();

        photoMenuDialog.show();

        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = photoMenuDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        Window menuWindow = photoMenuDialog.getWindow();

        LogUtils.infoWithTag(LOG_TAG, "d.getWidth() --> " + d.getWidth());
        p.width = d.getWidth(); // 宽度设置为屏幕
        p.horizontalMargin = 0;
        p.verticalMargin = 0;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;

        menuWindow.setAttributes(p);
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        menuWindow.setWindowAnimations(R.style.popwindowUpAnim); // 添加动画

    }

    /**
     * Starts the camera with request code 3. The output extra uses the same key as
     * MediaStore.EXTRA_OUTPUT, so the camera writes the full image to photoFile, which is why
     * onActivityResult reads that file. The other extras are passed to whichever camera app
     * handles the intent.
     */
    protected void takePhoto() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("camerasensortype", 2);
        intent.putExtra("autofocus", true);// 自动对焦
        intent.putExtra("fullScreen", false);
        intent.putExtra("showActionIcons", false);
        intent.putExtra("output", Uri.fromFile(photoFile));
        startActivityForResult(intent, 3);
    }

    /**
     * Request code 4. The URI of the chosen image comes back in the result data.
     */
    protected void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 4);
    }

    /**
     * 开始裁剪
     */
    private void cropImage(Uri uri, int size) {
        // Asks a crop activity for a square crop at a 1:1 aspect, with an output of size by size
        // pixels (e.g. 300 gives 300 x 300), written as PNG. Request code 5 sends the result to
        // handleCropResult.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX , outputY : 裁剪图片宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        // A new name is made on each call and kept in cropUri, because handleCropResult reads the
        // image back from this location.
        cropUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + ImageViewUtils.createImageName());
        intent.putExtra("output", cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        startActivityForResult(intent, 5);
    }

    /**
     * Decodes the crop output from cropUri, closing the stream with try-with-resources, then
     * re-encodes it into photoFile, replacing the camera photo, since photoFile is what gets
     * uploaded. The confirm dialog appears only when that save worked. An IOException from opening
     * or reading cropUri shows the crop error toast.
     */
    private void handleCropResult(Intent intent) {
        try {

            try (InputStream cropStream = getContentResolver().openInputStream(cropUri)) {
                headBitmap = BitmapFactory.decodeStream(cropStream);
            }
            saveBitmapToFile(headBitmap);
            if (photoSaved) {
                showUploadConfirm();
            } else {
                Toast.makeText(this, R.string.picture_upload_failed, Toast.LENGTH_SHORT).show();
            }

        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            Toast.makeText(this, "裁剪异常", Toast.LENGTH_SHORT).show();
            LogUtils.infoWithTag(LOG_TAG, "==========裁剪图片异常===========" + photoFile.getAbsolutePath());
        }

    }

    /**
     * 将Bitmap对象保存到文件中
     */
    private void saveBitmapToFile(Bitmap bitmap) {
        // Compresses the whole bitmap in memory first, then writes the bytes to photoFile in one
        // call. PNG is lossless, so the quality value 100 does not change the output.
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
        FileOutputStream fs = null;
        // Reset before writing, so a success from an earlier crop cannot let a failed write reach
        // the confirm dialog.
        photoSaved = false;
        try {
            fs = new FileOutputStream(photoFile);
            fs.write(bs.toByteArray());
            fs.flush();
            // Reached only after both write and flush have returned.
            photoSaved = true;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            // Both streams are closed even after a failed write. The null check on fs covers a
            // FileOutputStream that could not be opened.
            try {
                if (bs != null) {
                    bs.close();
                }
                if (fs != null) {
                    fs.close();
                }
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * 上传前确认
     */
    public void showUploadConfirm() {
        // Previews headBitmap in a plain ImageView. Confirm calls uploadHeadImage; cancel does
        // nothing, leaving the cropped PNG in photoFile and ivHead unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(UserInfoActivity.this);
        builder.setTitle(getString(R.string.areyousure_upload));
        ImageView imageView = new ImageView(getBaseContext());
        if (!TextUtils.isEmpty(photoFile.getPath())) {
            imageView.setImageBitmap(headBitmap);
        }
        builder.setView(imageView);
        builder.setPositiveButton(getString(R.string.quren), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                            /*
                             * 上传头像
							 */
                uploadHeadImage();
            }

        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }

        });
        builder.show();
    }
}
