/*
 * Screen for creating a general approval request, or for viewing an existing one passed in the
 * "Approvaldata" extra. For a new request the user writes content, picks approvers and readers
 * through a member chooser, attaches up to 10 gallery images after a camera permission check, and
 * may bind an order or service number. Each picker's result comes back through onActivityResult
 * into the shared lists and fields. On submit, the approver and reader IDs are joined into
 * ";"-separated strings, which refreshData sends with the images in one upload call. A successful
 * upload caches those ID strings so the next new form starts with the same people, posts an event
 * and returns the created approval to the caller.
 */
package com.soltebex.oa.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.util.BitmapUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.adapter.EditableImageAdapter;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.ex.ImportEmptyException;
import com.soltebex.common.ex.TextLengthException;
import com.soltebex.common.keys.ApprovalKeys;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.oa.adapter.GvApprovelDeleteAdapter;
import com.soltebex.oa.bean.WrapApproval;
import com.soltebex.oa.bean.approval.Approval;
import com.soltebex.oa.event.OAEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class GeneralApprovalNewAct extends ApprovalMessageBaseActivity {
    /**
     * Request code for choosing approvers; onActivityResult appends the returned users to
     * sendUsers.
     */
    public static int REQUEST_SEND_RANGE = 200;
    /**
     * Request code for choosing readers; onActivityResult replaces copyUsers with the returned
     * list.
     */
    public static int REQUEST_READ_RANGE = 210;
    private static final String TAG3 = "GeneralApprovalNewAct";
    /**
     * Permission request code that, once camera access is granted, opens the gallery picker rather
     * than a camera.
     */
    private static final int REQUEST_CAMERA = 1;
    /**
     * Request codes for the service and order number lists; both results fill approvalTypeId and
     * the shown number.
     */
    private static final int REQUEST_SERVICE_NUMBER = 220;
    private static final int REQUEST_ORDER_NUMBER = 230;
    Intent pendingIntent;
    @BindView(R.id.iv_btn_oa_approval_add_type)
    ImageView ivBtnOaApprovalAddType;
    @BindView(R.id.tv_oa_approval_add_type_title)
    TextView tvOaApprovalAddTypeTitle;
    @BindView(R.id.et_approval_context)
    TitleEditView etApprovalContext;
    @BindView(R.id.gv_send_range)
    MyGridView gvSendRange;
    @BindView(R.id.gv_read_range)
    MyGridView gvReadRange;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_reader)
    TextView tvReader;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.list_back_btn)
    ImageView listBackBtn;
    @BindView(R.id.tv_approval_bind_number)
    TextView tvApprovalBindNumber;
    @BindView(R.id.rb_oa_approval_type_service)
    RadioButton rbOaApprovalTypeService;
    @BindView(R.id.rb_oa_approval_type_order)
    RadioButton rbOaApprovalTypeOrder;
    @BindView(R.id.rb_oa_approval_type_other)
    RadioButton rbOaApprovalTypeOther;
    @BindView(R.id.rg_oa_approval_bind_type)
    RadioGroup rgOaApprovalBindType;
    /**
     * Approvers in order, joined into approverId on submit. In view mode showSendRange points this
     * field at the approval's own approver list.
     */
    public List<UserInfo> sendUsers = new ArrayList<>();
    /**
     * Readers copied on the request, joined into readerId on submit.
     */
    public List<UserInfo> copyUsers = new ArrayList<>();
    /**
     * Gallery selection kept in step with imagePaths and passed back to the picker so earlier
     * choices stay selected.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();
    private GvApprovelDeleteAdapter sendAdapter;
    private EditableImageAdapter copyAdapter;
    private GvPicDeleteAdapter pictureAdapter;
    private String defaultImagePath = null;
    private String imagesDirPath = null;
    /**
     * ID returned by the order or service number list; 0 when the list returned none.
     */
    private int approvalTypeId;
    /**
     * Which number list the arrow opens: 0 none, 1 order numbers, 2 service numbers, set by the
     * radio group.
     */
    private int bindType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the layout is inflated so the keyboard stays closed when the screen opens,
        // even though the content field can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oa_shenpiwork_general_approval_new);

        ButterKnife.bind(this);
        // a tap on the bound number's row opens the list to pick it from, as its arrow does while a binding shows it
        ((View) ivBtnOaApprovalAddType.getParent()).setOnClickListener(v -> {
            if (ivBtnOaApprovalAddType.isShown()) ivBtnOaApprovalAddType.performClick();
        });

        // An approval passed by the caller means view mode; without one the full form is set up
        // for a new request. The same extra key carries the created approval back in the submit
        // result.
        if (getIntent().getParcelableExtra("Approvaldata") != null) {
            approval = getIntent().getParcelableExtra("Approvaldata");
            showApproval();
        } else {
            setButtonsVisibility(View.VISIBLE);
            initPaths();
            initAdapters();
            // Runs after initAdapters because it calls notifyDataSetChanged on the adapters that
            // method creates.
            restoreCachedUsers();
            initBindTypeListener();
        }
    }

    private void initBindTypeListener() {
        rgOaApprovalBindType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Each case also shows or hides the arrow; while it is hidden, the row tap
                // listener set in onCreate does nothing.
                switch (id) {
                    case R.id.rb_oa_approval_type_order:
                        bindType = 1;
                        tvApprovalBindNumber.setText("订单号");
                        ivBtnOaApprovalAddType.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_oa_approval_type_service:
                        bindType = 2;
                        tvApprovalBindNumber.setText("服务单号");
                        ivBtnOaApprovalAddType.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_oa_approval_type_other:
                        bindType = 0;
                        tvApprovalBindNumber.setText("其他事项");
                        ivBtnOaApprovalAddType.setVisibility(View.GONE);
                        break;
                }
                // Clears any number picked under the previous type, so an order number never stays
                // shown under the service label.
                tvOaApprovalAddTypeTitle.setText("");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nothing was attached, or the list was never created.
        if (imagePaths == null) {
            return;
        }
        for (int i = 0; i < imagePaths.size(); i++) {
            // Deletes each attached image file, which are the compressed paths stored from the
            // picker; a failed delete is ignored.
            new File(imagePaths.get(i).getImagePath()).delete();
        }
    }

    @Override
    protected void initDialogs() {
    }

    private void initPaths() {
        // Both paths sit under the bitmap disk cache directory.
        defaultImagePath = BitmapUtils.getDiskCachePath(getBaseContext()) + File
                .separator + "default.jpg";
        imagesDirPath = BitmapUtils.getDiskCachePath(getBaseContext()) + File
                .separator + "Images";
    }

    private void restoreCachedUsers() {
        // Loads the users whose IDs the last successful submit saved under these keys, so a new
        // form starts with the same approvers and readers.
        ApprovalKeys.filterUsers("CopyUser", "send_approval", sendUsers);
        sendAdapter.notifyDataSetChanged();
        ApprovalKeys.filterUsers("CopyUser", "copy_approval", copyUsers);
        copyAdapter.notifyDataSetChanged();
    }

    private void initAdapters() {
        sendAdapter = new GvApprovelDeleteAdapter(sendUsers, this,
                v -> {
                    Intent intent = new Intent(GeneralApprovalNewAct.this, CompanyMemberChoseActivity.class);
                    // Opens the member chooser with the current approvers preselected; adaptertype
                    // 25 and the flags are read by the chooser.
                    intent.putExtra("adaptertype", 25);
                    intent.putExtra("title", getString(R.string.send_range));
                    intent.putExtra("remove_myself", true);
                    intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends android.os.Parcelable>) sendUsers);
                    intent.putExtra("isDeleteSelect", true);
                    startActivityForResult(intent, REQUEST_SEND_RANGE);
                });
        gvSendRange.setAdapter(sendAdapter);
        copyAdapter = new EditableImageAdapter(copyUsers, this,
                v -> {
                    Intent intent = new Intent(GeneralApprovalNewAct.this, CompanyMemberChoseActivity.class);
                    intent.putExtra("adaptertype", 23);
                    intent.putExtra("title", getString(R.string.reader));
                    intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends android.os.Parcelable>) copyUsers);
                    startActivityForResult(intent, REQUEST_READ_RANGE);

                });
        gvReadRange.setAdapter(copyAdapter);
        // The picture grid shares imagePaths with onActivityResult and onDestroy. Its add button
        // goes through the camera permission check, a tap on an image opens the viewer at that
        // position, and the delete callback removes the matching entry from mediaList.
        pictureAdapter = new GvPicDeleteAdapter(imagePaths, this,
                v -> requestPermission(Manifest.permission.CAMERA, REQUEST_CAMERA),
                (view, position) -> ImagePathActivity.start(GeneralApprovalNewAct.this, imagePaths, position),
                position -> {
                    LocalMedia media = mediaList.remove(position);
                });
        gvPicture.setAdapter(pictureAdapter);
    }

    private void openPictureSelector() {
        // Passing mediaList preselects earlier choices, so the result is the whole selection;
        // compress(true) gives each item the compressed path that onActivityResult stores.
        PictureSelector.create(GeneralApprovalNewAct.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(10)
                .selectionMedia(mediaList)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    public void showApproval() {
        // Viewing starts with every editing control hidden; the branches below show only what this
        // user may use.
        setButtonsVisibility(View.GONE);
        tvPhoto.setVisibility(View.GONE);
        if (MiscUtils.isValidString(approval.getContent())) {
            etApprovalContext.setText(approval.getContent());
        }
        // An approval still at status 0 whose approver is the current user shows the approver list
        // with this user's pending position marked.
        if (approval.getStatus() == 0
                && AppState.currentUser.getID() == approval.getApprover_UserId()) {
            showSendRange();
        }
        // A status 2 approval reopened by its applicant becomes editable again; for anyone else
        // the content stays read-only.
        if (approval.getStatus() == 2
                && approval.getApplicant_UserId() == AppState.currentUser.getID()) {

            enterResubmitMode();
        } else {
            etApprovalContext.setFocusable(false);
        }
    }

    public void showSendRange() {
        tvSend.setVisibility(View.VISIBLE);
        gvSendRange.setVisibility(View.VISIBLE);
        // sendUsers now refers to the approval's list, so users chosen later in onActivityResult
        // are added to that list.
        sendUsers = approval.getApprovers();
        // selectedIndex is handed to the adapter and is -1 when this user has no pending step.
        selectedIndex = findCurrentApproverIndex();
        LogUtils.infoWithTag(TAG3, "" + sendUsers.size());
        // Replaces the adapter so it knows the marked position; unlike the new-form chooser, this
        // one sends haveaplication and not remove_myself or isDeleteSelect.
        sendAdapter = new GvApprovelDeleteAdapter(sendUsers, this, selectedIndex,
                v -> {
                    Intent intent = new Intent(GeneralApprovalNewAct.this, CompanyMemberChoseActivity.class);
                    intent.putExtra("adaptertype", 25);
                    intent.putExtra("title", getString(R.string.send_range));
                    intent.putExtra("haveaplication", true);
                    intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends android.os.Parcelable>) sendUsers);
                    startActivityForResult(intent, REQUEST_SEND_RANGE);
                });
        gvSendRange.setAdapter(sendAdapter);
    }

    /**
     * Returns the first position where the current user is listed and the process sheet at the
     * same index is still status 0, or -1 if there is none. This relies on getProcessSheets()
     * being aligned by index with sendUsers; an approver with no sheet yet is skipped. Example:
     * approvers [A, B, A], sheet statuses [1, 0, 0], current user A gives 2.
     */
    private int findCurrentApproverIndex() {
        int result = -1;
        for (int i = 0; i < sendUsers.size(); i++) {
            if (AppState.currentUser.getID().equals(sendUsers.get(i).getID())
                    && approval.getProcessSheets() != null && i < approval.getProcessSheets().size()
                    && approval.getProcessSheets().get(i).getStatus() == 0) {
                result = i;
                break;
            }
        }
        return result;
    }

    private void enterResubmitMode() {
        tvSubmit.setText(R.string.resubmit);
        // Rebuilds the new-request form on top of the shown content: the approver and reader lists
        // come from the cached IDs, not from the approval, and the button text changes to
        // resubmit.
        setButtonsVisibility(View.VISIBLE);
        initPaths();
        initAdapters();
        restoreCachedUsers();
        initBindTypeListener();
    }

    private void setButtonsVisibility(int visibility) {
        tvPhoto.setVisibility(visibility);
        tvSend.setVisibility(visibility);
        tvReader.setVisibility(visibility);
        gvReadRange.setVisibility(visibility);
        gvSendRange.setVisibility(visibility);
        tvSubmit.setVisibility(visibility);
    }

    /**
     * Handles the back button, the bound-number arrow and submit.
     */
    @OnClick({R.id.iv_btn_oa_approval_add_type, R.id.tv_submit, R.id.list_back_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.list_back_btn:
                finish();
                return;
            case R.id.iv_btn_oa_approval_add_type:
                Intent intent = null;
                int requestCode = 0;
                // bindType 0 leaves intent null and returns, so no list opens for other matters.
                switch (bindType) {
                    case 0:
                        break;
                    case 1:
                        intent = new Intent(GeneralApprovalNewAct.this, SelectApprovalOrderIdListActivity.class);
                        requestCode = REQUEST_ORDER_NUMBER;
                        break;
                    case 2:
                        intent = new Intent(GeneralApprovalNewAct.this, SelectApprovalSeverceIdListActivity.class);
                        requestCode = REQUEST_SERVICE_NUMBER;
                        break;
                }
                if (intent == null) return;
                startActivityForResult(intent, requestCode);
                break;

            case R.id.tv_submit:
                // Both ID strings must be built first because refreshData reads approverId and
                // readerId.
                collectCopyIds();
                collectApproverIds();
                if (!isInputValid())
                    return;
                refreshData();
                break;
        }
    }

    @Override
    public void onApproverSelected() {
        finish();
    }

    /**
     * Builds the request body, checks it, and uploads the images with it. Each check that fails
     * shows a toast and returns before the progress indicator appears.
     */
    @Override
    public void refreshData() {
        Map<String, String> params = new HashMap<>();
        // Type and Value are sent as 0 and an empty string whatever bind type was chosen.
        params.put("Type", String.valueOf(0));
        params.put("Value", "");
        int length;
        // 审批人判空
        if (TextUtils.isEmpty(approverId)) {
            Toast.makeText(GeneralApprovalNewAct.this, getString(R.string.please_input) + getString(R.string.approver), Toast.LENGTH_SHORT).show();
            return;
        }

        params.put("Approver_UserStrIds", approverId);
        // readerId is an empty string when no readers were picked and is sent as is.
        params.put("CopyForUsers", readerId);
        try {
            // getCheckedText throws for empty content or for content over the field's maximum
            // length; each case shows its own message and stops.
            params.put("Content", etApprovalContext.getCheckedText());

        } catch (ImportEmptyException e) {
            ThrowableExtension.printStackTrace(e);
            Toast.makeText(GeneralApprovalNewAct.this, getString(R.string.please_input) + etApprovalContext.getTitle(), Toast.LENGTH_SHORT).show();
            return;
        } catch (TextLengthException e) {
            ThrowableExtension.printStackTrace(e);
            Toast.makeText(GeneralApprovalNewAct.this, String.format(getString(R.string.please_input_valid_length), etApprovalContext.getMaxTextLength()), Toast.LENGTH_SHORT).show();
            return;
        }
        // One file and one name per attached image, in the same order.
        length = imagePaths.size();
        //要上传的文件数组
        File[] files = new File[length];
        String fileNames[] = new String[length];

        for (int i = 0; i < imagePaths.size(); i++) {
            String path = imagePaths.get(i).getImagePath();
            File file = new File(path);
            files[i] = file;
            // The name is the full path with its slashes removed, e.g. /storage/x/a.jpg becomes
            // storagexa.jpg.
            fileNames[i] = file.getPath().replace("/", "");
        }
        String url = UrlBuilder.build(ApiUrls2.getAddApprovalSheetV3Url());
        LogUtils.debugWithTag(TAG3, "===params===="
                + params + "=====url===" + url);

        // Every later outcome dismisses this indicator: a request error, each server response, and
        // an IOException thrown while starting the upload.
        showCommitProgress();
        try {
            HttpClient2.uploadFiles(url, new HttpClient2.HttpCallback() {
                @Override
                public void onResponse(Object response) {
                    // Success and server-side failure both arrive here as a response string.
                    handleResponse((String) response);
                }

                @Override
                public void onError(Request request, Exception e) {
                    // A request failure leaves the form open with its contents, so the user can
                    // submit again.
                    progressHud.dismiss();
                    ThrowableExtension.printStackTrace(e);
                    LogUtils.debugWithTag(TAG3, "=====Exception===" + e.toString());

                    Toast.makeText(getApplicationContext(),
                            R.string.submit_failed, Toast.LENGTH_SHORT).show();
                }

                public void handleResponse(String response) {
                    progressHud.dismiss();
                    Result<WrapApproval> reslut = GsonUtils.parseResult(response, WrapApproval.class);
                    // Code 1 means success; any other code only shows the server message and
                    // leaves the form as it is for another try.
                    if (reslut.Code == 1) {
                        Toast.makeText(getApplicationContext(), reslut.Message, Toast.LENGTH_SHORT).show();
                        // These are the keys restoreCachedUsers reads, so the next new form starts
                        // with these people.
                        SpfHelper.putString2("CopyUser", "send_approval", approverId);
                        SpfHelper.putString2("CopyUser", "copy_approval", readerId);
                        Intent intent = new Intent();
                        // The caller receives position 0 and, when the server returned data, the
                        // created approval; event 3 is posted before the screen closes.
                        intent.putExtra("Position", 0);
                        LogUtils.infoWithTag(TAG3, "onSuccess: result.Data -->" + reslut.Data);
                        if (reslut.Data != null) {
                            intent.putExtra("Approvaldata", reslut.Data.getApproval());
                        }
                        setResult(RESULT_OK, intent);
                        EventBus.getDefault().post(new OAEvent(3));
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), reslut.Message, Toast.LENGTH_SHORT).show();
                    }
                }

            }, files, fileNames, params);
        } catch (IOException e) {
            progressHud.dismiss();
            ThrowableExtension.printStackTrace(e);
            LogUtils.infoWithTag(TAG3, "commitData: 文件上传失败");
            Toast.makeText(getApplicationContext(),
                    R.string.submit_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_SEND_RANGE) {
            //选人
            ArrayList<UserInfo> users = data.
                    getParcelableArrayListExtra("choselist");
            // Returned approvers are appended to the current list without clearing it first,
            // unlike the reader branch below.
            this.sendUsers.addAll(users);
            sendAdapter.notifyDataSetChanged();

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_READ_RANGE) {
            // Readers are replaced by the chooser's list.
            this.copyUsers.clear();
            ArrayList<UserInfo> users = data.getParcelableArrayListExtra("choselist");
            this.copyUsers.addAll(users);

            copyAdapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //选中了图片数据
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // imagePaths comes from the base class and may not exist yet on the first pick.
            if (imagePaths == null) {
                imagePaths = new ArrayList<>();
            }
            // Both lists are cleared and rebuilt from the returned selection so positions in
            // mediaList and imagePaths match; e.g. picking 3 images gives 3 entries in each.
            mediaList.clear();
            imagePaths.clear();
            mediaList.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                imagePaths.add(new ImagePath(ImagePath.Type.PATH, list.get(i).getCompressPath()));
            }
            pictureAdapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_SERVICE_NUMBER) {
            // No data means nothing was chosen, and the previously shown number stays.
            if (data == null) return;
            // A missing extra yields 0.
            approvalTypeId = data.getIntExtra("approvalTypeId", 0);
            String approvalTypeNumber = data.getStringExtra("approvalTypeNumber");
            tvOaApprovalAddTypeTitle.setText(approvalTypeNumber);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_ORDER_NUMBER) {
            if (data == null) return;
            approvalTypeId = data.getIntExtra("approvalTypeId", 0);
            String approvalTypeNumber = data.getStringExtra("approvalTypeNumber");
            tvOaApprovalAddTypeTitle.setText(approvalTypeNumber);
        }
    }

    /**
     * Joins approver IDs with ";" in list order, e.g. IDs 5, 9, 12 give 5;9;12. An empty list
     * leaves an empty string, which refreshData rejects.
     */
    private void collectApproverIds() {
        approverId = "";
        if (sendUsers.size() != 0) {
            for (int i = 0; i < sendUsers.size(); i++) {
                approverId += sendUsers.get(i).getID();
                if (i != sendUsers.size() - 1) {

                    approverId += ";";

                }

            }
        }
        LogUtils.infoWithTag("123", "readerId --- >" + readerId);
    }


    /**
     * Builds readerId the same way; here an empty string is allowed through.
     */
    private void collectCopyIds() {

        readerId = "";
        if (copyUsers.size() != 0) {
            for (int i = 0; i < copyUsers.size(); i++) {
                readerId += copyUsers.get(i).getID();
                if (i != copyUsers.size() - 1) {

                    readerId += ";";

                }

            }
        }
        LogUtils.infoWithTag("123", "readerId --- >" + readerId);
    }

    /**
     * When the permission is already held, only REQUEST_CAMERA leads anywhere; any other code does
     * nothing.
     */
    private void requestPermission(String what, int requestCode) {
        // On API levels below 23, or once granted, the selector opens at once. If a rationale
        // should be shown, the call logs it before requesting. Either way the system
        // dialog is shown and onRequestPermissionsResult continues.
        if (!checkPermission(what)) {
            // Both branches make the same request and differ only in the logged tag.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, what)) {
                LogUtils.infoWithTag(TAG3, "requestPermission: 1");
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{what},
                        requestCode
                );
            } else {
                LogUtils.infoWithTag(TAG3, "requestPermission: 2");
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{what},
                        requestCode
                );
            }
        } else {
            LogUtils.infoWithTag(TAG3, "requestPermission: 3");
            switch (requestCode) {
                case REQUEST_CAMERA:
                    openPictureSelector();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean checkPermission(String what) {
        // Below API 23 permissions are granted at install, so this returns true; from 23 on, the
        // runtime grant decides.
        return !isMarshmallowOrLater3() || isPermissionGranted(what);
    }

    private boolean isMarshmallowOrLater3() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        LogUtils.infoWithTag(TAG3, "onRequestPermissionsResult: permission->" + permission);
        LogUtils.infoWithTag(TAG3, "onRequestPermissionsResult: grantResults->" + grantResults);
        switch (requestCode) {
            case REQUEST_CAMERA:
                // Only the first result is checked, since a single permission was requested; an
                // empty array, as when the request is interrupted, counts as refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPictureSelector();
                } else {
                    //失败
                    Toast.makeText(GeneralApprovalNewAct.this, R.string.please_grant_photo_permission, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Other request codes are left to the base class.
                super.onRequestPermissionsResult(requestCode, permission, grantResults);
                break;
        }
    }

    // Submission has no extra checks beyond those in refreshData()
    private boolean isInputValid() {
        return true;
    }
}
