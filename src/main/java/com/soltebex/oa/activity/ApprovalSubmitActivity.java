/*
 * Drives two flows on one screen, chosen by the boolean extra EXTRA_IS_APPROVAL: composing a new
 * approval (choosing approvers and readers, writing content, taking up to 10 photos) or acting on
 * an existing one (agree or disagree with a value and a suggestion). onCreate reads the "data"
 * extra, builds the cache paths and fills the bill-type header, then either sets up the decision
 * view or wires the editing grids and restores the users chosen last time. Member picks and camera
 * shots come back through onActivityResult, which refills the approvers, readers and pictures
 * lists that the grid adapters display. Each flow ends by putting extras on a result Intent and
 * finishing: code 100 for a submission, RESULT_CODE_APPROVAL for a decision.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.util.BitmapUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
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
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvMemberAdapter;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.keys.ApprovalKeys;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.oa.adapter.GvApprovelDeleteAdapter;
import com.soltebex.oa.bean.approval.Approval;
import com.soltebex.oa.bean.approval.ApprovalmessageData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 审批提交
 * <p/>
 * 1、用于提交新的审批<br>
 *
 * 2、用于查看审批并处理
 *
 */
public class ApprovalSubmitActivity extends AutoLoginAppCompatAty {


    @BindView(R.id.common_title_RL)
    RelativeLayout commonTitleRL;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_reason_and_value)
    TextView tvReasonAndValue;
    @BindView(R.id.et_approval_context)
    EditText etApprovalContext;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;

    @BindView(R.id.gv_send_range)
    MyGridView gvSendRange;
    @BindView(R.id.gv_read_range)
    MyGridView gvReadRange;

    @BindView(R.id.rl_agreeordisagree)
    RelativeLayout rlAgreeordisagree;
    @BindView(R.id.llout_agreevalue)
    LinearLayout lloutAgreevalue;
    @BindView(R.id.tv_agreevalue)
    TextView tvAgreevalue;
    @BindView(R.id.et_agreevalue)
    EditText etAgreevalue;
    @BindView(R.id.tv_suggesstion)
    TextView tvSuggesstion;
    @BindView(R.id.llout_approval)
    LinearLayout lloutApproval;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_disagree)
    Button btnDisagree;

    @BindView(R.id.iv_approval_type)
    ImageView ivApprovalType;

    @BindView(R.id.tv_reader)
    TextView tvReader;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.llout_approval_type)
    LinearLayout lloutApprovalType;

    /**
     * Created only in initAdapters, so it stays null in approval mode; the camera request whose
     * result notifies it is started only from this adapter's add button.
     */
    private GvPicDeleteAdapter pictureAdapter;
    private GvApprovelDeleteAdapter sendAdapter;
    /**
     * Like pictureAdapter, built only in compose mode, and REQUEST_READER is started only from its
     * click listener.
     */
    private GvMemberAdapter copyAdapter;

    // 拍照请求码
    private final static int REQUEST_CAPTURE_IMAGE = 0x24;

    /**
     * Rebuilt by joinReaderIds just before submit; readers with IDs 3 and 7 give "3;7", and no
     * readers give an empty string, which submit still accepts.
     */
    private String readerIds = "";// 多名抄送人以分号分割
    /**
     * Null until joinApproverIds runs; an empty result blocks submission.
     */
    private String approverIds;// 多名审批人以分号分割
    /**
     * The same list object is shown by pictureAdapter and handed to ImagePathActivity, so it is
     * changed in place; set to null after submit and recreated in onActivityResult if a shot
     * arrives while it is null.
     */
    public ArrayList<ImagePath> pictures = new ArrayList<>();// 图片所在的绝对路径
    /**
     * Fixed camera output file, overwritten by every shot; onActivityResult compresses it into
     * imageDir and then deletes it.
     */
    private String defaultImagePath = null;//拍照的返回图片
    private String imageDir = null;//转换后的图片所在目录

    /**
     * EXTRA_IS_APPROVAL and EXTRA_APPROVAL_DATA are read from the starting Intent; the other keys
     * label values placed on the result Intents.
     */
    public static final String EXTRA_IS_APPROVAL = "approval";
    public static final String EXTRA_APPROVAL_DATA = "approvaldata";
    public static final String EXTRA_APPROVAL_ID = "approvalid";
    public static final String EXTRA_AGREE_VALUE = "agreevalue";
    public static final String EXTRA_SUGGESTION = "suggesstion";
    public static final String EXTRA_APPROVER_ID = "APPROVALERID";
    public static final String EXTRA_READER_ID = "READERID";
    public static final String EXTRA_APPROVAL_CONTEXT = "APPROVALCONTEXT";
    public static final String EXTRA_PICTURES = "PICTRUES";
    public static final String EXTRA_IS_AGREE = "isagree";
    /**
     * Result code for an agree or disagree decision; a new submission returns the literal code 100
     * instead.
     */
    public static final int RESULT_CODE_APPROVAL = 22088;

    /**
     * Reassigned in initApprovalMode to the Approval's own approver list before sendAdapter is
     * built, so the adapter and findCurrentApproverIndex see that list.
     */
    public List<UserInfo> approvers = new ArrayList<>();
    public List<UserInfo> readers = new ArrayList<>();

    /**
     * Set only in initApprovalMode; validateInput and findCurrentApproverIndex read it.
     */
    private Approval approval;
    private ApprovalmessageData approvalMessageData;
    public boolean isApprovalMode = false;

    /**
     * Stays -1 when the user has no pending slot; returnApprovalResult treats index + 1 as the
     * next approver, so -1 selects the first one.
     */
    private int approverIndex = -1; //我所在审批人中的下标
    private boolean isAgree = false;
    private static int REQUEST_APPROVER = 200;
    private static int REQUEST_READER = 210;

    /**
     * Built by initTypeView from the bill type and shown in tvReasonAndValue.
     */
    String reasonText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_submit);
        // Views must be bound before initTypeView and the init methods below write to them.
        ButterKnife.bind(this);
        // Must be present in both modes: initTypeView calls getType on it without a null check.
        approvalMessageData = (ApprovalmessageData) getIntent().getSerializableExtra("data");
        isApprovalMode = getIntent().getBooleanExtra(EXTRA_IS_APPROVAL, false);
        // Runs before the adapters so the camera click already has defaultImagePath.
        initImagePaths();
        initTypeView();
        if (isApprovalMode) {
            initApprovalMode();
        } else {
            initAdapters();
            // Must follow initAdapters, because it notifies sendAdapter and copyAdapter.
            loadLastUsers();
        }
    }

    /**
     * 切换成查看和审核模式
     */
    private void initApprovalMode() {
        tvPhoto.setVisibility(View.GONE);
        tvTitle.setText(R.string.shenp_name);
        tvSubmit.setVisibility(View.GONE);
        lloutApprovalType.setVisibility(View.VISIBLE);
        // Clears the content initTypeView may have written; in this mode the field holds the
        // approver's suggestion, returned as EXTRA_SUGGESTION.
        etApprovalContext.setText("");

        rlAgreeordisagree.setVisibility(View.VISIBLE);
        // Types 0, 1 and 5 hide the value input, so only types 2, 3 and 4 ask for one, the same
        // three types validateInput checks on the Approval.
        if (approvalMessageData.getType() == 1 || approvalMessageData.getType() == 5 || approvalMessageData.getType()==0) {
            lloutAgreevalue.setVisibility(View.GONE);
        }
        tvReader.setVisibility(View.GONE);

        approval = getIntent().getParcelableExtra(EXTRA_APPROVAL_DATA);
        approvers = approval.getApprovers();

        // Must run after approvers is assigned, since the lookup walks that list and approval's
        // process sheets.
        approverIndex = findCurrentApproverIndex();

        // Unlike compose mode, the adapter also gets approverIndex, and the picker is opened with
        // "haveaplication" set.
        sendAdapter = new GvApprovelDeleteAdapter(approvers,ApprovalSubmitActivity.this,approverIndex, new GvApprovelDeleteAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(View v) {

                Intent intent = new Intent(ApprovalSubmitActivity.this,
                        CompanyMemberChoseActivity.class);
                intent.putExtra("adaptertype", 25);
                intent.putExtra("title", getString(R.string.approver));
                intent.putExtra("remove_myself", true);// true 自己不能选择自己
                intent.putExtra("haveaplication",true);
                intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) approvers);
                startActivityForResult(intent, REQUEST_APPROVER);

            }
        });
        gvSendRange.setAdapter(sendAdapter);
    }

    // activity 关闭时删除拍摄保存的图片文件
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null after a successful submit, so nothing is deleted then.
        if (pictures == null) {
            return;
        }
        // Deletes the file behind every entry in pictures. After a submit pictures is null, so
        // files whose paths were returned in EXTRA_PICTURES are kept.
        for (int i = 0; i < pictures.size(); i++) {
            File file = new File(pictures.get(i).getImagePath());
            file.delete();
        }
    }

    private void initImagePaths() {
        // Both paths sit under the disk cache directory: one file for the raw camera output, one
        // folder for the compressed copies.
        defaultImagePath = BitmapUtils.getDiskCachePath(getBaseContext())
                + File.separator + "default.jpg";
        imageDir = BitmapUtils.getDiskCachePath(getBaseContext())
                + File.separator + "Images";
    }

    /**
     * 载入上次使用的审批人和抄送人
     */
    private void loadLastUsers() {
        // Reads back under the same "CopyUser" file and keys that submit writes with
        // SpfHelper.putString2; the lists passed are the ones the adapters show, hence the notify
        // after each.
        ApprovalKeys.filterUsers("CopyUser", "send_approval", approvers);
        sendAdapter.notifyDataSetChanged();
        ApprovalKeys.filterUsers("CopyUser", "copy_approval", readers);
        copyAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化一些选项和一些一些Adapter View
     */
    private void initAdapters() {
        sendAdapter = new GvApprovelDeleteAdapter(approvers,ApprovalSubmitActivity.this,new GvApprovelDeleteAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(View v) {
                Intent intent = new Intent(ApprovalSubmitActivity.this,
                        CompanyMemberChoseActivity.class);
                intent.putExtra("adaptertype", 25);
                intent.putExtra("title", getString(R.string.approver));
                intent.putExtra("remove_myself", true);// true 自己不能选择自己
                intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) approvers);
                startActivityForResult(intent, REQUEST_APPROVER);
            }
        });
        gvSendRange.setAdapter(sendAdapter);
        // Reader picker uses adaptertype 23 instead of 25 and does not pass remove_myself.
        copyAdapter = new GvMemberAdapter(readers,
                ApprovalSubmitActivity.this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApprovalSubmitActivity.this,
                        CompanyMemberChoseActivity.class);
                intent.putExtra("adaptertype", 23);
                intent.putParcelableArrayListExtra("choselist", (ArrayList<? extends Parcelable>) readers);
                intent.putExtra("title", getString(R.string.reader));
                startActivityForResult(intent, REQUEST_READER);
            }
        });
        gvReadRange.setAdapter(copyAdapter);
        pictureAdapter = new GvPicDeleteAdapter(pictures,
                ApprovalSubmitActivity.this, new GvPicDeleteAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(View v) {
                // A null cache path means no storage to hold the photo, so the camera is not
                // opened.
                if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
                    Toast.makeText(ApprovalSubmitActivity.this,
                            R.string.please_install_SDCard,
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Caps photos at 10: with 10 already taken the toast reads the most_allow
                    // text, "10" and the apicture text; with 9, the camera opens and the new shot
                    // becomes the tenth.
                    if (pictures != null && pictures.size() >= 10) {
                        Toast.makeText(
                                ApprovalSubmitActivity.this,
                                getResources().getString(
                                        R.string.most_allow)
                                        + "10"
                                        + getResources().getString(
                                        R.string.apicture),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // 打开相机拍照
                        Intent intent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        // EXTRA_OUTPUT makes the camera write the full image to defaultImagePath,
                        // which is why onActivityResult reads that file rather than the returned
                        // Intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(defaultImagePath)));
                        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);

                    }
                }
            }
        }, (view, position) -> {
            ImagePathActivity.start(
                    ApprovalSubmitActivity.this,
                    pictures, position);
        });

        gvPicture.setAdapter(pictureAdapter);
    }

    /**
     * 根据 审批的类型 决定审批界面的显示
     */
    private void initTypeView() {
        // Fills the header by bill type: 0 hides it, 1 to 4 set icon, label and summary text; any
        // other type, such as 5, leaves reasonText empty. Example for type 1 with content "sick"
        // and value 8: "sick," + total_leave text + "8" + hours text.
        switch (approvalMessageData.getType()) {
            case 0:
                lloutApprovalType.setVisibility(View.GONE);
                break;
            case 1: //请假单
                etApprovalContext.setText(approvalMessageData.getContent());
                reasonText = approvalMessageData.getContent();
                ivApprovalType.setImageResource(R.drawable.approve_leave);
                tvBillType.setText(R.string.approve_leave);
                reasonText += "," + getString(R.string.total_leave) + approvalMessageData.getValue() + getString(R.string.hours);
                break;
            case 2:// 报销单
                ivApprovalType.setImageResource(R.drawable.approve_reimbursement);
                tvBillType.setText(R.string.approve_reimbursement);

                // The reimbursement total comes from the Intent's "money" extra, not from
                // approvalMessageData; without that extra string concatenation appends "null".
                reasonText = getString(R.string.total) + getIntent().getStringExtra("money");
                break;
            case 3:// 出差单
                etApprovalContext.setText(approvalMessageData.getTravelExpense().getReason());
                // Starts the summary with the trip count, e.g. three travels give "3" followed by
                // the journeys text.
                reasonText = approvalMessageData.getTravelExpense().getTravels().size() + getString(R.string.journeys);

                lloutApprovalType.setVisibility(View.VISIBLE);
                ivApprovalType.setImageResource(R.drawable.approve_travel);
                tvBillType.setText(R.string.approve_travel);
                reasonText += "," + getString(R.string.budget) + approvalMessageData.getTravelExpense().getBudget() + getString(R.string.yuan)
                        + "," + getString(R.string.advice) + approvalMessageData.getTravelExpense().getAdvanceBudget();
                break;
            case 4:// 借款单
                etApprovalContext.setText(approvalMessageData.getLoanBill().getReason());
                reasonText = approvalMessageData.getLoanBill().getReason();
                lloutApprovalType.setVisibility(View.VISIBLE);
                ivApprovalType.setImageResource(R.drawable.approve_loan);
                tvBillType.setText(R.string.approve_loan);
                reasonText += "," + getString(R.string.total_borrowing) + approvalMessageData.getLoanBill().getMoney()+getString(R.string.yuan);
                break;
        }
        tvReasonAndValue.setText(reasonText);
        // 设置接近输出光标
        etApprovalContext.setSelection(etApprovalContext.getText().length());
    }

    private String extraText = "";

    @OnClick({R.id.tv_back, R.id.tv_submit, R.id.btn_agree, R.id.btn_disagree})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_submit://提交按钮
                // Content is checked first, then approvers; readers may be empty.
                if (MiscUtils.isValidString(etApprovalContext.getText().toString())) {
                    // Must run before the emptiness check because it rebuilds approverIds from the
                    // current list.
                    joinApproverIds();
                    if (!TextUtils.isEmpty(approverIds)) {
                        joinReaderIds();

                        // Saved before finishing so loadLastUsers can preselect these users next
                        // time.
                        SpfHelper.putString2("CopyUser", "send_approval", approverIds);
                        SpfHelper.putString2("CopyUser", "copy_approval", readerIds);

                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_APPROVER_ID, approverIds);
                        intent.putExtra(EXTRA_READER_ID, readerIds);
                        intent.putExtra(EXTRA_APPROVAL_CONTEXT, etApprovalContext.getText().toString());
                        // Paths are handed to the caller, then pictures is nulled so onDestroy
                        // does not delete files the caller still needs.
                        intent.putParcelableArrayListExtra(EXTRA_PICTURES, pictures);
                        setResult(100, intent);
                        pictures = null;
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.approver_not_empty,
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), R.string.approval_content_not_empty,
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_agree://同意按钮
                // isAgree is set before returnApprovalResult reads it; agree and disagree differ
                // only in this flag.
                isAgree = true;
                if (validateInput()) {
                    returnApprovalResult();
                }
                break;
            case R.id.btn_disagree://拒绝按钮
                isAgree = false;
                if (validateInput()) {
                    returnApprovalResult();
                }
                break;
        }
    }

    /**
     * 返回审批信息 ， 会包涵同意与拒绝状态 与同意值、审批意见等
     */
    private void returnApprovalResult() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_IS_AGREE, isAgree);
        String approverId = "";
        // Names the approver after the current user: with approvers [A, B, C] and the user at
        // index 1, C's ID is sent; at index 2 the check 3 < 3 fails and an empty string is sent.
        if (approverIndex + 1 < approvers.size())
            approverId = approvers.get(approverIndex + 1).getID() + "";
        intent.putExtra(EXTRA_APPROVAL_ID, approverId);
        // Sent even when the value field is hidden for types 0, 1 and 5, carrying whatever text
        // the field holds.
        intent.putExtra(EXTRA_AGREE_VALUE, etAgreevalue.getText().toString());
        intent.putExtra(EXTRA_SUGGESTION, etApprovalContext.getText().toString());
        setResult(RESULT_CODE_APPROVAL, intent);
        finish();
    }

    /**
     * 检查审批意见和费用值，检查结果不影响返回值，始终返回 true
     * @return
     */
    private boolean validateInput() {
        // The results of these checks are discarded.
        MiscUtils.isValidString(etApprovalContext.getText().toString());
        if (approval.getType() == 2 ||
                approval.getType() == 3 ||
                approval.getType() == 4) {
            MiscUtils.isValidString(etAgreevalue.getText().toString());

        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择用户后的返回信息
        if (resultCode == RESULT_OK && requestCode == REQUEST_APPROVER) {
            // Cleared and refilled in place rather than replaced, because sendAdapter holds this
            // same list object.
            approvers.clear();
            ArrayList<UserInfo> memberlist = data
                    .getParcelableArrayListExtra("choselist");
            approvers.addAll(memberlist);
            sendAdapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_READER) {
            // Same in-place refill as for approvers, keeping copyAdapter's list reference valid.
            readers.clear();
            ArrayList<UserInfo> readerList = data
                    .getParcelableArrayListExtra("choselist");
            readers.addAll(readerList);
            copyAdapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CAPTURE_IMAGE) {
            File file = new File(imageDir);
            // Creates the image folder on first use, including missing parents.
            if (!file.exists() || !file.isDirectory()) {
                file.mkdirs();
            }
            String targetPath = imageDir + File.separator
                    + ImageViewUtils.createImageName();
            LogUtils.infoWithTag("123", "targetPath--->" + targetPath);
            // Compresses the raw shot into a new file under imageDir, then deletes the raw file so
            // the next capture writes a fresh one.
            BitmapUtils.compressImageToFile(defaultImagePath,
                    targetPath);
            new File(defaultImagePath).delete();
            if (pictures == null) {
                pictures = new ArrayList<ImagePath>();
            }
            pictures.add(new ImagePath(ImagePath.Type.PATH, targetPath));
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 将审批人连接成审批人ID字符串
     */
    private void joinApproverIds() {
        // Reset on every call so repeated submits do not append; IDs 12, 34 and 56 give
        // "12;34;56", with no trailing separator.
        approverIds = "";
        if (approvers.size() == 0) return;
        for (int i = 0; i < approvers.size(); i++) {
            approverIds += approvers.get(i).getID();
            if (i != approvers.size() - 1) {
                approverIds += ";";
            }
        }
    }

    /**
     * 将抄送人连接成抄送人ID字符串
     */
    private void joinReaderIds() {
        // Same joining as joinApproverIds; no readers leave an empty string.
        readerIds = "";
        if (readers.size() == 0) return;
        for (int i = 0; i < readers.size(); i++) {
            readerIds += readers.get(i).getID();
            if (i != readers.size() - 1) {
                readerIds += ";";
            }
        }
    }

    /**
     * 找到当前审批人的下标
     */
    private int findCurrentApproverIndex() {
        for (int i = 0; i < approvers.size(); i++) {
            if (approvers.get(i).getID() == AppState.currentUser.getID()) {
                // Process sheets are read by the same index as approvers, so the two lists must be
                // in the same order; an approver with no sheet yet is skipped. Only a slot with
                // status 0 counts. If the user appears more than once, the first such slot wins.
                if (approval.getProcessSheets() != null && i < approval.getProcessSheets().size()
                        && approval.getProcessSheets().get(i).getStatus() == 0) {
                    return i;
                }
            }
        }
        // -1 when the user is not an approver or has no sheet with status 0.
        return -1;
    }
}
