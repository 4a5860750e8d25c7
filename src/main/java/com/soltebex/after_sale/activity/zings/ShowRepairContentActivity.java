/*
 * Shows one repair card as a read-only form and lets an approver accept or reject the linked
 * maintenance record. onCreate reads the intent extras, sets up the fixed views and the picture
 * grid, then calls loadRepairCard; GensetNet delivers the result to repairCardHandler, which
 * stores the card and its parts and calls fillForm and addSparePartView. When the approve extra is
 * true the approval button opens showApproveDialog, which starts UpRemark with request code 22. A
 * RESULT_OK reply to that request passes RESULT_OK back to this activity's caller and closes the
 * screen.
 */
package com.soltebex.after_sale.activity.zings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.bean.RepairCard;
import com.soltebex.after_sale.bean.SparePart;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.genset.activity.UpRemark;
import com.soltebex.genset.api.GensetNet;

import java.util.ArrayList;
import java.util.List;

public class ShowRepairContentActivity extends AutoLoginAppCompatAty {
    /**
     * Extra holding the maintenance record id, which is only forwarded to UpRemark when the user
     * approves or rejects.
     */
    public static final String MAINTENANCE_RECORD_ID_EXTRA = "maintenance_record_id";
    public static final int REQUEST_CODE = 818;
    public static final String ID_EXTRA = "id";
    public static final String GENSET_NAME_EXTRA = "genset_name";
    /**
     * Extra key for the suggestion text that fillForm shows in llout_suggest when it is a valid
     * string.
     */
    public static String suggestKey = "suggest";
    public static final String APPROVE_EXTRA = "approve";

    /**
     * 工程师
     */
    @BindView(R.id.engineer)
    TextView engineer;
    /**
     * 保养卡编号
     */
    @BindView(R.id.et_inspection_card)
    EditText et_inspection_card;
    /**
     * 加入的零件的容器
     */
    @BindView(R.id.lin_view)
    LinearLayout lin_view;
    /**
     * 发电机的名字
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * 发电机的型号
     */
    @BindView(R.id.tv_number)
    TextView tv_number;
    /**
     * 故障现象
     */
    @BindView(R.id.et_ault_phenomenon)
    EditText et_ault_phenomenon;
    /**
     * 发生原因
     */
    @BindView(R.id.et_cause)
    EditText et_cause;
    /**
     * 处理方法
     */
    @BindView(R.id.et_solution)
    EditText et_solution;
    /**
     * 更换零件
     */
    @BindView(R.id.et_spare_parts)
    EditText et_spare_parts;
    /**
     * 维修后工况
     */
    @BindView(R.id.et_repair_situation)
    EditText et_repair_situation;
    /**
     * Radio group that fillForm checks by the card's evaluation value 1, 2 or 3.
     */
    @BindView(R.id.rg_set_options)
    RadioGroup rg_set_options;
    /**
     * 不满意布局
     */
    @BindView(R.id.lin_reason)
    LinearLayout lin_reason;
    /**
     * 非常满意
     */
    @BindView(R.id.rb_great_satisfaction)
    RadioButton rb_great_satisfaction;
    /**
     * 满意
     */
    @BindView(R.id.rb_satisfaction)
    RadioButton rb_satisfaction;
    /**
     * 不满意
     */
    @BindView(R.id.rb_yawp)
    RadioButton rb_yawp;
    /**
     * 不满意的原因
     */
    @BindView(R.id.et_yawp_causes)
    EditText et_yawp_causes;
    /**
     * 图片的gradview
     */
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    /**
     * 客户意见
     */
    @BindView(R.id.ed_customer_opinion)
    EditText ed_customer_opinion;
    /**
     * 客户签名
     */
    @BindView(R.id.img_customer_sign)
    ImageView iv_customer_sign;
    /**
     * 跳转到添加零件页面的TextView
     */
    @BindView(R.id.tv_add_parts)
    TextView tv_add_parts;
    /**
     * 右
     */
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * 中
     */
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    /**
     * 左
     */
    @BindView(R.id.tv_left)
    ImageView tv_left;
    /**
     * 二维码按钮
     */
    @BindView(R.id.iv_erweima)
    ImageView iv_erweima;
    /**
     * Hidden by hideUnusedViews, since this screen only displays data.
     */
    @BindView(R.id.tv_determine)
    TextView tv_determine;
    /**
     * Spare-parts section, hidden by the handler when the loaded card has no replacement parts.
     */
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Approval button bar, made visible by setupTitleBar only when the approve extra is true.
     */
    @BindView(R.id.ll_btn_shenpi)
    LinearLayout ll_btn_shenpi;
    @BindView(R.id.tv_suggest)
    TextView tv_suggest;
    @BindView(R.id.llout_suggest)
    LinearLayout llout_suggest;
    /**
     * Created in onCreate in ONLY_SHOW mode over imagePaths; fillForm refreshes it after adding
     * the card's images.
     */
    private GvPicDeleteAdapter picAdapter;
    /**
     * Card id read from ID_EXTRA and passed to GensetNet.loadRepairCard.
     */
    String repairCardId;
    private String gensetName;
    private Dialog progressDialog;
    /**
     * List shared with picAdapter and with ImagePath previews; fillForm appends to it, so the
     * adapter must be notified after each change.
     */
    public ArrayList<ImagePath> imagePaths = new ArrayList<ImagePath>();
    /**
     * Read from MAINTENANCE_RECORD_ID_EXTRA and put into the UpRemark intent under the key
     * "MaintenanceRecordId".
     */
    private String maintenanceRecordId;
    private String extraText;
    String suggest;
    private String placeholderText;
    /**
     * Stays null until repairCardHandler receives a card; fillForm does nothing while it is null.
     */
    RepairCard repairCard;
    private String inspectionCardNumber;

    /**
     * 所有用到@OnClick注解的方法要在onClick (View view)中添加,上述配置才生效,主要目的是为了快速添加
     * 的onClick方法后可以不用自己在onClick里面维护
     * @param view
     */
    @OnClick({ R.id.shenpi_btn,R.id.tv_left, R.id.tv_right }) public void onClick(View view) {
        // shenpi_btn opens the approval dialog and tv_left closes the screen.
        switch (view.getId()) {
        case R.id.shenpi_btn:
            showApproveDialog();
            break;
        case R.id.tv_left:
            finish();
            break;
        }
    }

    /**
     * 该repairCard的更换零件
     */
    public List<SparePart> spareParts = new ArrayList<>();
    /**
     * Kept in a field so onActivityResult can dismiss it before finishing.
     */
    public AlertDialog shenpiDialog;

    /**
     * 请求后台并接收返回值,解析成repairCard,显示
     */
    public Handler repairCardHandler = new Handler(new Handler.Callback() {
        @Override public boolean handleMessage(Message msg) {
            // The progress dialog from showProgressDialog is cancelled for every message, including
            // ones that carry no card, so a failed load does not leave the dialog up.
            dismissProgressDialog();
            // Only the message code 65537 carries a RepairCard in msg.obj; other messages just
            // close the progress dialog.
            if (msg.what == 65537) {
                repairCard = (RepairCard) msg.obj;
                // Copies the parts into the field list before fillForm, and the list then decides
                // whether the parts section is shown.
                spareParts.addAll(repairCard.getMInspectionCardReplacementParts());
                // Must run after repairCard is assigned; fillForm returns at once while the card
                // is null.
                fillForm();
                // An empty list hides the section; otherwise each part becomes one numbered row in
                // lin_view, in list order.
                if (spareParts.size() == 0) {
                    ll_content.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < spareParts.size(); i++) {
                        addSparePartView(spareParts.get(i));
                    }
                }
            }
            // Returning true marks the message as handled by this callback.
            return true;
        }
    });

    /**
     * Read from APPROVE_EXTRA, default false; controls whether the approval buttons are shown.
     */
    public boolean approve;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_inspection_report_content_for_id);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because it may write the inspection card number into
        // et_inspection_card.
        readIntentExtras();
        hideUnusedViews();
        setupTitleBar();
        picAdapter = new GvPicDeleteAdapter(imagePaths, this, null,
                (v, position) -> ImagePathActivity.start(ShowRepairContentActivity.this, imagePaths, position),
                GvPicDeleteAdapter.Type.ONLY_SHOW);
        gvPicture.setAdapter(picAdapter);
        // repairCard is still null at this point, so this call returns at once.
        fillForm();
        // Starts the load last, because the handler's fillForm calls
        // picAdapter.notifyDataSetChanged and needs the adapter created above.
        loadRepairCard();
    }

    /**
     * 显示加载框并向后台请求该repairCard
     */
    public void loadRepairCard() {
        // The dialog shown here is cancelled by repairCardHandler when the reply arrives, or by
        // onPause.
        showProgressDialog();
        GensetNet.loadRepairCard(repairCardId, repairCardHandler, getBaseContext());
    }

    @Override protected void onPause() {
        super.onPause();
        // Cancels the loading dialog when the activity pauses; a later reply finds it not showing
        // and leaves it alone.
        dismissProgressDialog();
    }

    /**
     * Hides the confirm button and the whole rows that hold the genset name and model, not just
     * their text views.
     */
    public void hideUnusedViews() {
        tv_determine.setVisibility(View.GONE);
        ((View) tv_name.getParent()).setVisibility(View.GONE);
        ((View) tv_number.getParent()).setVisibility(View.GONE);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        repairCardId = intent.getStringExtra(ID_EXTRA);
        gensetName = intent.getStringExtra(GENSET_NAME_EXTRA);
        approve = intent.getBooleanExtra(APPROVE_EXTRA, false);
        maintenanceRecordId = intent.getStringExtra(MAINTENANCE_RECORD_ID_EXTRA);
        suggest = intent.getStringExtra(suggestKey);
        // Read with a literal key rather than a constant. It prefills the field before the card
        // loads; fillForm overwrites it when the card has a valid number.
        inspectionCardNumber = intent.getStringExtra("inspectionCardNumber");
        // Only a non-empty number is written, so the field keeps its layout text otherwise.
        if (!TextUtils.isEmpty(inspectionCardNumber)) {
            et_inspection_card.setText(inspectionCardNumber);
        }
    }

    /**
     * Sets the title and hides the editing controls (the right title button and the add-parts
     * link).
     */
    private void setupTitleBar() {
        tv_title_bar.setText(R.string.mainten_info);
        tv_right.setVisibility(View.GONE);
        tv_add_parts.setVisibility(View.GONE);
        if (approve) {
            ll_btn_shenpi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 用接收到的对象给UI设置值,不可修改
     */
    public void fillForm() {
        // Guards the call in onCreate, which runs before any card has loaded.
        if (repairCard == null) {
            return;
        }
        // Runs first so every radio button is unchecked before the evaluation sets one.
        disableInputs();
        if (!TextUtils.isEmpty(repairCard.getCreateUserName())) {
            engineer.setText(repairCard.getCreateUserName());
        }
        // Each field is written only when the card value is valid, so missing values leave the
        // current text, such as a prefilled card number.
        if (MiscUtils.isValidString(repairCard.getInspectionCardNumber())) {
            et_inspection_card.setText(repairCard.getInspectionCardNumber());
        }
        if (MiscUtils.isValidString(repairCard.getGensetPhenomenon())) {
            et_ault_phenomenon.setText(repairCard.getGensetPhenomenon());
        }
        if (MiscUtils.isValidString(repairCard.getGensetReason())) {
            et_cause.setText(repairCard.getGensetReason());
        }
        if (MiscUtils.isValidString(repairCard.getGensetSolution())) {
            et_solution.setText(repairCard.getGensetSolution());
        }
        if (MiscUtils.isValidString(repairCard.getAfterRepairAccessories())) {
            et_spare_parts.setText(repairCard.getAfterRepairAccessories());
        }
        if (MiscUtils.isValidString(repairCard.getAfterRepairSituation())) {
            et_repair_situation.setText(repairCard.getAfterRepairSituation());
        }
        // 1 and 2 hide the reason area, 3 shows it with the remark; any other value leaves no
        // button checked and the reason area as the layout set it.
        switch (repairCard.getEvaluation()) {
        case 1:
            lin_reason.setVisibility(View.GONE);
            rg_set_options.check(R.id.rb_great_satisfaction);
            break;
        case 2:
            lin_reason.setVisibility(View.GONE);
            rg_set_options.check(R.id.rb_satisfaction);
            break;
        case 3:
            lin_reason.setVisibility(View.VISIBLE);
            rg_set_options.check(R.id.rb_yawp);
            if (MiscUtils.isValidString(repairCard.getEvaluationRemark())) {
                et_yawp_causes.setText(repairCard.getEvaluationRemark());
            }
            break;
        }
        if (MiscUtils.isValidString(repairCard.getCustomerFeedback())) {
            ed_customer_opinion.setText(repairCard.getCustomerFeedback());
        }
        if (MiscUtils.isValidString(repairCard.getCustomerSignature())) {
            ImageViewUtils.loadImageWithErrorIcon(repairCard.getCustomerSignature(), iv_customer_sign);
        }
        // The suggestion comes from the intent extra, not from the card.
        if (MiscUtils.isValidString(suggest)) {
            llout_suggest.setVisibility(View.VISIBLE);
            tv_suggest.setText(suggest);
        } else {
            llout_suggest.setVisibility(View.GONE);
        }

        // A null URL list adds nothing, but the adapter is still notified.
        List<String> inspectionCardImageUrlArrays = repairCard.getInspectionCardImageUrlArrays();
        if (inspectionCardImageUrlArrays != null) {
            imagePaths.addAll(ImagePath.imageUrl2ImagePath(inspectionCardImageUrlArrays));
        }
        picAdapter.notifyDataSetChanged();
    }

    private void disableInputs() {
        engineer.setEnabled(false);
        et_inspection_card.setEnabled(false);
        et_spare_parts.setEnabled(false);
        et_cause.setEnabled(false);
        et_solution.setEnabled(false);
        et_repair_situation.setEnabled(false);
        et_ault_phenomenon.setEnabled(false);
        et_yawp_causes.setEnabled(false);
        ed_customer_opinion.setEnabled(false);
        rb_great_satisfaction.setEnabled(false);
        // Clearing each button keeps only the evaluation's button checked after fillForm.
        rb_great_satisfaction.setChecked(false);
        rb_yawp.setEnabled(false);
        rb_yawp.setChecked(false);
        rb_satisfaction.setEnabled(false);
        rb_satisfaction.setChecked(false);
        // Hides the QR-code button, which has no use in this read-only view.
        iv_erweima.setVisibility(View.GONE);
    }

    /**
     * 添加一个只读的零件条目
     */
    public void addSparePartView(SparePart sparePart) {
        if (sparePart == null) {
            return;
        }
        // Inflated with a null parent and then added to lin_view, so the row is counted before its
        // serial number is set.
        View view = LayoutInflater.from(this).inflate(R.layout.genst_type_item, null);
        lin_view.addView(view);
        TextView et_parts_name = (TextView) view.findViewById(R.id.et_parets_name);
        TextView et_parts_model = (TextView) view.findViewById(R.id.et_parts_model);
        TextView et_parts_number = (TextView) view.findViewById(R.id.et_parts_number);
        TextView et_outbound_order_no = (TextView) view.findViewById(R.id.et_outbound_order_no);
        et_parts_name.setText(sparePart.getReplacementPartName());
        et_parts_model.setText(sparePart.getReplacementPartModel());
        // Appending "" turns the numeric quantity into a String; passing an int to setText would
        // be read as a resource id.
        et_parts_number.setText(sparePart.getReplacementPartQuantity() + "");
        et_outbound_order_no.setText(sparePart.getWarehouseNumber());
        et_parts_name.setEnabled(false);
        et_parts_model.setEnabled(false);
        et_parts_number.setEnabled(false);
        et_outbound_order_no.setEnabled(false);
        TextView imageButton = (TextView) view.findViewById(R.id.ib_delete);
        imageButton.setVisibility(View.GONE);
        TextView serialNumberTextView = (TextView) view.findViewById(R.id.tv_serial_number);
        // Uses the child count after addView, so the third added row reads the serial_number
        // string followed by 3.
        serialNumberTextView.setText(getString(R.string.serial_number) + lin_view.getChildCount());
    }

    /**
     * Creates the HUD on the first call and only re-shows it later, so at most one loading dialog
     * exists.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = ProgressHUD.show(this, getString(R.string.refreshing), true, null);
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Uses cancel rather than dismiss and skips a dialog that is null or already hidden.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * Builds a new dialog on each call; the yes row sends State "1" and the no row sends State "2"
     * to UpRemark, each with the tapped label's text under "shenpi" and request code 22.
     */
    public void showApproveDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(ShowRepairContentActivity.this);
        dialog.setIcon(android.R.drawable.ic_dialog_email);
        View sp_view = LayoutInflater.from(this).inflate(R.layout.sp_dalog, null);
        final TextView shenpi_yes = (TextView) sp_view.findViewById(R.id.shenpi_yes);
        final TextView shenpi_no = (TextView) sp_view.findViewById(R.id.shenpi_no);
        LinearLayout li_shenpi = (LinearLayout) sp_view.findViewById(R.id.toyshenpi);
        LinearLayout li_shenpi_no = (LinearLayout) sp_view.findViewById(R.id.tonshenpi);
        // One intent serves both rows, and each tap overwrites the same three extras before it is
        // started.
        final Intent intents = new Intent(ShowRepairContentActivity.this, UpRemark.class);
        li_shenpi.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String shenpi = shenpi_yes.getText().toString();
                intents.putExtra("shenpi", shenpi);
                intents.putExtra("MaintenanceRecordId", maintenanceRecordId);
                intents.putExtra("State", "1");
                startActivityForResult(intents, 22);
            }
        });
        li_shenpi_no.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String shenpi = shenpi_no.getText().toString();
                intents.putExtra("shenpi", shenpi);
                intents.putExtra("MaintenanceRecordId", maintenanceRecordId);
                intents.putExtra("State", "2");
                startActivityForResult(intents, 22);
            }
        });
        dialog.setView(sp_view);
        shenpiDialog = dialog.create();
        shenpiDialog.show();
    }

    /**
     * Only RESULT_OK for request 22 matters: it returns RESULT_OK with an empty intent to the
     * caller, dismisses the approval dialog if it is showing, and finishes.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case 22:
                LogUtils.infoWithTag("123","!!!!!!!!showo---------------show------------------------show------------------");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                if (shenpiDialog != null && shenpiDialog.isShowing()) {
                    shenpiDialog.dismiss();
                }
                finish();
            }
        }
    }
}
