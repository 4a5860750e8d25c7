/*
 * A screen for a general approval that works in two modes, chosen in onCreate by whether the
 * launch intent carries an "Approvaldata" parcel. In compose mode it gathers the content text,
 * photos, approvers and copy-to readers through grid adapters, a member chooser and an image
 * picker, then uploads them as one multipart request. In view mode it shows the given approval
 * read-only, adds the approver list when the current user is the approver of a status 0 approval,
 * and reopens compose mode for the applicant of a status 2 approval. The user lists and imagePaths
 * are shared by reference between this activity and its adapters, and the inherited approverId and
 * readerId strings must be rebuilt from the lists before each upload.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.util.BitmapUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;
import a8.soltebex.com.precommon.net.HttpClient2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.adapter.EditableImageAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.keys.ApprovalKeys;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.ex.ImportEmptyException;
import com.soltebex.common.ex.TextLengthException;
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

/**
 * 一般审批
 */

public class GeneralApproval extends ApprovalMessageBaseActivity {

    private static final String TAG = "GeneralApproval";

    @BindView(R.id.list_back_btn)
    ImageView listBackBtn;
    @BindView(R.id.et_approval_context)
    TitleEditView etApprovalContext;//发送审批的具体内容
    @BindView(R.id.tv_photo)
    TextView tvPhoto;//图片
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;//已添加的图片
    @BindView(R.id.tv_send)
    TextView tvSend;//选择发送人标题
    @BindView(R.id.gv_send_range)
    MyGridView gvSendRange;//选择发送人的范围
    @BindView(R.id.tv_reader)
    TextView tvReader;//选择抄送人标题
    @BindView(R.id.gv_read_range)
    MyGridView gvReadRange;//选择可读人的范围
    @BindView(R.id.tv_submit)
    TextView tvSubmit;//提交

    Intent launchIntent;

    /**
     * Request codes for the two member-chooser calls (200 and 210 in decimal); onActivityResult
     * branches on them, so they must stay distinct from each other and from
     * PictureConfig.CHOOSE_REQUEST.
     */
    public static int SEND_RANGE_REQUEST_CODE = 0x000C8;
    public static int READ_RANGE_REQUEST_CODE = 0x000D2;

    /**
     * Used both when asking for the camera permission and when matching the reply in
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1;

    /**
     * These lists are passed by reference to the adapters, so changes made in place only need a
     * notifyDataSetChanged, while a new list object needs a new adapter, as in showSendRange.
     */
    public List<UserInfo> sendRangeUsers = new ArrayList<>();
    public List<UserInfo> readRangeUsers = new ArrayList<>();
    /**
     * The picker's last selection, handed back to the picker as its preselection; the delete
     * callback removes the entry at the deleted position.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    private String defaultImagePath = null;
    private String imageDirPath = null;

    private GvApprovelDeleteAdapter sendRangeAdapter;
    private EditableImageAdapter readRangeAdapter;
    private GvPicDeleteAdapter pictureAdapter;

    @Override
    protected void initDialogs() {

    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the window first appears, even though the content
        // field can take input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.oa_shenpiwork_general_approval);
        ButterKnife.bind(this);

        // The mode is chosen here. In compose mode initAdapters must run before
        // saveUserSelections, which calls notifyDataSetChanged on both adapters and would fail if
        // they did not exist yet.
        if (getIntent().getParcelableExtra("Approvaldata") != null) {
            approval = getIntent().getParcelableExtra("Approvaldata");
            showApproval();
        } else {
            setViewsVisibility(View.VISIBLE);
            initPaths();
            initAdapters();
            saveUserSelections();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // imagePaths is created only when the picture adapter is set up, so it can still be null
        // here.
        if (imagePaths == null) {
            return;
        }
        // Deletes each file listed in imagePaths, which in compose mode are the picker's
        // compressed outputs; File.delete only returns false on failure, so an undeletable file is
        // skipped quietly.
        for (int i = 0; i < imagePaths.size(); i++) {
            new File(imagePaths.get(i).getImagePath()).delete();
        }
    }

    private void initPaths() {

        defaultImagePath = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "default.jpg";
        imageDirPath = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "Images";
    }

    private void saveUserSelections() {
        // Uses the same "CopyUser" key pair under which a successful submit saves approverId and
        // readerId. The adapters are notified afterwards because they hold these same list
        // objects.
        ApprovalKeys.filterUsers("CopyUser", "send_approval", sendRangeUsers);
        sendRangeAdapter.notifyDataSetChanged();
        ApprovalKeys.filterUsers("CopyUser", "copy_approval", readRangeUsers);
        readRangeAdapter.notifyDataSetChanged();
    }

    private void initAdapters() {
        // Tapping the send grid opens the member chooser with the current approvers as
        // "choselist". The reply comes back to onActivityResult under SEND_RANGE_REQUEST_CODE.
        sendRangeAdapter = new GvApprovelDeleteAdapter(sendRangeUsers, this, view -> {
            Intent intent = new Intent(this, CompanyMemberChoseActivity.class);
            intent.putExtra("adaptertype", 25);
            intent.putExtra("title", getString(R.string.send_range));
            intent.putExtra("remove_myself", true);
            intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) sendRangeUsers);
            startActivityForResult(intent, SEND_RANGE_REQUEST_CODE);
        });
        gvSendRange.setAdapter(sendRangeAdapter);

        readRangeAdapter = new EditableImageAdapter(readRangeUsers, this, view -> {
            Intent intent = new Intent(this, CompanyMemberChoseActivity.class);
            intent.putExtra("adaptertype", 23);
            intent.putExtra("title", getString(R.string.reader));
            intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) readRangeUsers);
            startActivityForResult(intent, READ_RANGE_REQUEST_CODE);
        });
        gvReadRange.setAdapter(readRangeAdapter);

        // Creates imagePaths once and reuses it, so the picture adapter, onActivityResult and
        // onDestroy all work on the same list.
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        // Three callbacks: the add tile asks for the camera permission and then opens the picker,
        // an item tap opens a preview at that position, and a delete removes the same position
        // from selectedMedia so the next picker call no longer preselects it.
        pictureAdapter = new GvPicDeleteAdapter(imagePaths, this, view -> {
            requestPermission(Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST_CODE);
        }, (v, position) -> ImagePathActivity.start(this, imagePaths, position), pos -> {
            selectedMedia.remove(pos);
        });
        gvPicture.setAdapter(pictureAdapter);
    }

    private void openImagePicker() {
        // Allows at most 10 images, starting from selectedMedia, with compression on;
        // onActivityResult reads each item's compress path, so that path depends on compress(true)
        // here. The result arrives under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(GeneralApproval.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(10)
                .selectionMedia(selectedMedia)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void showApproval() {
        // Hides every compose-only view, the photo title included, before deciding which parts to
        // show again.
        setViewsVisibility(View.GONE);
        tvPhoto.setVisibility(View.GONE);
        if (MiscUtils.isValidString(approval.getContent())) {
            etApprovalContext.setText(approval.getContent());
        }
        // Status 0 with the current user as approver shows the approver grid. Status 2 with the
        // current user as applicant reopens editing. The two statuses differ, so showSendRange and
        // prepareResubmit never both run for one approval.
        if (approval.getStatus() == 0 && AppState.currentUser.getID().longValue() == approval.getApprover_UserId()) {
            showSendRange();
        }

        if (approval.getStatus() == 2 && approval.getApplicant_UserId() == AppState.currentUser.getID().longValue()) {
            prepareResubmit();
        } else {
            // In every other case the content field is made unfocusable, so it only displays the
            // text.
            etApprovalContext.setFocusable(false);
        }
    }

    public void showSendRange() {
        tvSend.setVisibility(View.VISIBLE);
        gvSendRange.setVisibility(View.VISIBLE);
        // Replaces the list object with the approval's approvers, which is why a new adapter is
        // built below instead of notifying the old one. selectedIndex has to be computed before
        // that because the adapter constructor takes it; it is -1 when no pending step of the
        // current user is found.
        sendRangeUsers = approval.getApprovers();
        selectedIndex = findCurrentApproverIndex();
        LogUtils.infoWithTag(TAG, "" + sendRangeUsers.size());
        sendRangeAdapter = new GvApprovelDeleteAdapter(sendRangeUsers, this, selectedIndex, view -> {
            Intent intent = new Intent(this, CompanyMemberChoseActivity.class);
            intent.putExtra("adaptertype", 25);
            intent.putExtra("title", getString(R.string.send_range));
            // Unlike compose mode, this chooser call sends "haveaplication" instead of
            // "remove_myself".
            intent.putExtra("haveaplication", true);
            intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) sendRangeUsers);
            startActivityForResult(intent, SEND_RANGE_REQUEST_CODE);
        });
        gvSendRange.setAdapter(sendRangeAdapter);
    }

    /**
     * Returns the first index where the approver is the current user and the process sheet at that
     * same index has status 0, otherwise -1. It relies on getProcessSheets() being index-aligned
     * with the approvers; an approver with no sheet yet is skipped. Example: approvers [A, me, me]
     * with sheet statuses [1, 1, 0] gives 2.
     */
    private int findCurrentApproverIndex() {
        for (int i = 0; i < sendRangeUsers.size(); i++) {
            // The null check comes before equals, so an approver without an ID is skipped instead
            // of throwing.
            if (sendRangeUsers.get(i).getID() != null && sendRangeUsers.get(i).getID().equals(AppState.currentUser.getID())
                    && approval.getProcessSheets() != null && i < approval.getProcessSheets().size()
                    && approval.getProcessSheets().get(i).getStatus() == 0) {
                return i;
            }
        }
        return -1;
    }

    private void prepareResubmit() {
        // Repeats the compose-mode setup from onCreate, with the submit button relabelled.
        tvSubmit.setText(R.string.resubmit);
        setViewsVisibility(View.VISIBLE);
        initPaths();
        initAdapters();
        saveUserSelections();
    }

    /**
     * Switches the six compose-only controls together; the content field and the picture grid are
     * not included.
     */
    private void setViewsVisibility(int visibility) {
        tvPhoto.setVisibility(visibility);
        tvSend.setVisibility(visibility);
        tvReader.setVisibility(visibility);
        gvReadRange.setVisibility(visibility);
        gvSendRange.setVisibility(visibility);
        tvSubmit.setVisibility(visibility);
    }

    @Override
    public void refreshData() {
        finish();
    }

    @OnClick({R.id.list_back_btn, R.id.tv_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.list_back_btn:
                finish();
                break;
            case R.id.tv_submit:
                // Both id strings are rebuilt on every tap, before onApproverSelected, because it reads
                // approverId and readerId.
                buildReaderIds();
                buildApproverIds();
                if (canSubmit()) {
                    onApproverSelected();
                }
                break;
        }

    }

    @Override
    public void onApproverSelected() {
        // Type "0" and an empty Value are always sent. An empty approverId stops the submit with a
        // prompt before anything else is checked, while an empty readerId is sent as is.
        Map<String, String> map = new HashMap<>();
        map.put("Type", String.valueOf(0));
        map.put("Value", "");
        if (TextUtils.isEmpty(approverId)) {
            Toast.makeText(GeneralApproval.this, getString(R.string.please_input) + getString(R.string.approver), Toast.LENGTH_SHORT).show();
            return;
        }
        map.put("Approver_UserStrIds", approverId);
        map.put("CopyForUsers", readerId);
        try {
            // getCheckedText throws ImportEmptyException for empty text and TextLengthException
            // for text that is too long; each case shows its own prompt and returns before any
            // upload or progress dialog.
            map.put("Content", etApprovalContext.getCheckedText());
        } catch (ImportEmptyException e) {
            ThrowableExtension.printStackTrace(e);
            Toast.makeText(GeneralApproval.this, getString(R.string.please_input) + etApprovalContext.getTitle(), Toast.LENGTH_SHORT).show();
            return;
        } catch (TextLengthException e) {
            ThrowableExtension.printStackTrace(e);
            Toast.makeText(GeneralApproval.this, String.format(getString(R.string.please_input_valid_length), etApprovalContext.getMaxTextLength()), Toast.LENGTH_SHORT).show();
            return;
        }

        // files and file_keys are parallel arrays. Each key is the path with its slashes removed,
        // so "/data/cache/a.jpg" becomes "datacachea.jpg".
        File[] files = new File[imagePaths.size()];
        String[] file_keys = new String[imagePaths.size()];

        for (int i = 0; i < imagePaths.size(); i++) {
            String path = imagePaths.get(i).getImagePath();
            files[i] = new File(path);
            file_keys[i] = files[i].getPath().replace("/", "");
        }

        String url = UrlBuilder.build(ApiUrls2.getAddApprovalSheetV3Url());
        LogUtils.infoWithTag(TAG, approverId);
        // The progress dialog opens here, and each way out below dismisses it: onError,
        // handleResponse and the IOException branch.
        showCommitProgress();

        try {
            HttpClient2.uploadFiles(url, new HttpClient2.HttpCallback() {
                @Override
                public void onError(Request response, Exception e) {
                    progressHud.dismiss();
                    ThrowableExtension.printStackTrace(e);
                    Toast.makeText(getApplicationContext(), R.string.submit_failed, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Object response) {
                    handleResponse((String) response);
                }

                public void handleResponse(String s) {
                    progressHud.dismiss();
                    Result result = GsonUtils.parseResult(s, WrapApproval.class);
                    // Code 1 is handled as success: the approver and reader ids are saved for the
                    // next compose screen, the caller gets Position 0 and the new approval when
                    // Data is present, OAEvent(3) is posted and the screen closes. Any other code
                    // only shows the server message, so the user stays and can retry.
                    if (result.Code == 1) {
                        Toast.makeText(getApplicationContext(), result.Message, Toast.LENGTH_SHORT).show();
                        SpfHelper.putString2("CopyUser", "send_approval", approverId);
                        SpfHelper.putString2("CopyUser", "copy_approval", readerId);
                        Intent intent = new Intent();
                        intent.putExtra("Position", 0);
                        LogUtils.infoWithTag(TAG, "onSuccess: result.Data -->" + result.Data);
                        if (result.Data != null) {
                            intent.putExtra("Approvaldata", ((WrapApproval) result.Data).getApproval());
                        }
                        setResult(Activity.RESULT_OK, intent);
                        EventBus.getDefault().post(new OAEvent(3));
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), result.Message, Toast.LENGTH_SHORT).show();
                    }
                }
            }, files, file_keys, map);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            LogUtils.infoWithTag(TAG, "commitData: 文件上传失败");
            progressHud.dismiss();
            Toast.makeText(getApplicationContext(), R.string.submit_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean canSubmit() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == SEND_RANGE_REQUEST_CODE) {
            ArrayList<UserInfo> sendRangIds = data.getParcelableArrayListExtra("choselist");
            sendRangeUsers.addAll(sendRangIds);
            sendRangeAdapter.notifyDataSetChanged();
        } else if (resultCode == Activity.RESULT_OK && requestCode == READ_RANGE_REQUEST_CODE) {
            // A reader-chooser result replaces the whole reader list.
            readRangeUsers.clear();
            ArrayList<UserInfo> readRangIds = data.getParcelableArrayListExtra("choselist");
            readRangeUsers.addAll(readRangIds);
            readRangeAdapter.notifyDataSetChanged();
        } else if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> newSelectedMedia = PictureSelector.obtainMultipleResult(data);
            if (imagePaths == null) {
                imagePaths = new ArrayList<>();
            }
            // The picker returns the full selection, because it started from selectedMedia, so
            // both lists are cleared and rebuilt. Picking three images gives three ImagePath
            // entries, each with that image's compressed path.
            selectedMedia.clear();
            imagePaths.clear();
            selectedMedia.addAll(newSelectedMedia);
            for (int i = 0; i < newSelectedMedia.size(); i++) {
                imagePaths.add(new ImagePath(ImagePath.Type.PATH, newSelectedMedia.get(i).getCompressPath()));
            }
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 审批人的id，以分号隔开
     */
    private void buildApproverIds() {
        // Joins the approver IDs with semicolons and no trailing separator: IDs 5 and 9 give
        // "5;9", and an empty list gives "".
        approverId = "";
        if (sendRangeUsers.size() != 0) {
            for (int i = 0; i < sendRangeUsers.size(); i++) {
                approverId += sendRangeUsers.get(i).getID();
                if (i != sendRangeUsers.size() - 1) {
                    approverId += ";";
                }
            }
        }
        LogUtils.infoWithTag("123", "readerId --- >" + readerId);
    }

    /**
     * 只读人id，以分号隔开
     */
    private void buildReaderIds() {
        // Builds the reader IDs in the same way: IDs 3, 4 and 8 give "3;4;8", and no readers give
        // "".
        readerId = "";
        if (readRangeUsers.size() != 0) {
            for (int i = 0; i < readRangeUsers.size(); i++) {
                readerId += readRangeUsers.get(i).getID();
                if (i != readRangeUsers.size() - 1) {
                    readerId += ";";
                }
            }
        }
        LogUtils.infoWithTag("123", "readerId --- >" + readerId);
    }

    /**
     * 请求权限
     */
    private void requestPermission(String permission, int requestCode) {
        // There are three outcomes. Not granted with a rationale pending logs and asks again. Not
        // granted otherwise asks the system, and the reply arrives in onRequestPermissionsResult.
        // Already granted acts at once.
        if (!checkPermission(permission)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                LogUtils.infoWithTag(TAG, "requestPermission: 1");
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                LogUtils.infoWithTag(TAG, "requestPermission: 2");
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        } else {
            LogUtils.infoWithTag(TAG, "requestPermission: 3");
            // Only the camera request code has an action when the permission is already held.
            switch (requestCode) {
                case CAMERA_PERMISSION_REQUEST_CODE:
                    openImagePicker();
                    break;
            }
        }
    }

    /**
     * 判断是否需要检测，判断当前系统的SDK版本是否大于等于23
     */
    @Override
    public boolean checkPermission(String permission) {
        // Before API 23, permissions are granted at install time, so this returns true without
        // checking; from API 23 on, it defers to isPermissionGranted.
        return !isMarshmallowOrLater2() || isPermissionGranted(permission);
    }

    private boolean isMarshmallowOrLater2() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.infoWithTag(TAG, "onRequestPermissionsResult: permission->" + permissions);
        LogUtils.infoWithTag(TAG, "onRequestPermissionsResult: grantResults->" + grantResults);

        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST_CODE:
                // An empty grantResults array, as when the request is interrupted, is treated as a
                // denial and shows the prompt.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openImagePicker();
                } else {
                    Toast.makeText(this, R.string.please_grant_photo_permission, Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                // Request codes this screen does not own are passed to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
