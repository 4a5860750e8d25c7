/*
 * Shows one contact read-only with an option to edit it, or a blank form for adding a new contact,
 * and sends the result to the server through ContactNet. initViews picks the mode from the intent:
 * a Contact extra means an existing record whose editing is switched by the right title button,
 * and no Contact means add mode with the confirm button. The company field can only be filled by
 * picking in CustomerSelectActivity, whose reply lands in onActivityResult and sets companyId.
 * submitAdd and submitUpdate validate the form, build the shared params map and show a progress
 * dialog; ContactNet then replies through handler with a MSG_ code, and handler closes dialogs,
 * posts a ContactEvent and either finishes or returns the updated contact.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.net.NetConfig;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.DensityUtils;
import a8.soltebex.com.precommon.util.KeyboardUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.Dialog;
import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ProgressDialogUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.soltebex.oa.bean.Contact;
import com.soltebex.oa.bean.Customer;
import com.soltebex.oa.event.ContactEvent;
import com.soltebex.oa.net.ContactNet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactDetail extends AutoLoginAppCompatAty {
    private static final String TAG = "ContactDetailv";
    /**
     * The four MSG_ constants are the Message.what values handed to ContactNet, and handler tells
     * success from failure and add from update only by them, so they must stay distinct.
     */
    public static final int MSG_DONE = 0x2001;
    public static final int MSG_UPDATE_DONE = 0x2002;

    public static final int MSG_FAILED = 0x20011;
    public static final int MSG_UPDATE_FAILED = 0x2003;

    /**
     * Intent key for the Contact passed in, and also the key under which the updated Contact goes
     * back with RESULT_OK after a successful update.
     */
    public static final String EXTRA_CONTACT = "com.soltebex.deherss.oa.bean.Contact";
    /**
     * These keys use the same strings as the companyId and companyName keys
     * ContactSelectListActivity sends when it opens this screen to add a contact.
     */
    public static final String EXTRA_COMPANY_ID = "companyId";
    public static final String EXTRA_COMPANY_NAME = "companyName";

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.et_contact_name)
    LinkEditText etContactName;
    @BindView(R.id.tv_phone_remark)
    TextView tvPhoneRemark;
    @BindView(R.id.et_contact_telephone)
    LinkEditText etContactTelephone;
    @BindView(R.id.tv_email_remark)
    TextView tvEmailRemark;
    @BindView(R.id.et_contact_mailbox)
    LinkEditText etContactMailbox;
    @BindView(R.id.et_contact_of_company)
    LinkEditText etContactOfCompany;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.bt_oa_confirm)
    Button btOaConfirm;
    @BindView(R.id.linearlayout_edit)
    LinearLayout linearlayoutEdit;

    /**
     * Progress dialogs shown while an add or an update request is in flight; handler cancels them
     * when the reply arrives.
     */
    private Dialog addDialog;
    private Dialog updateDialog;

    // 编辑模式还是只读模式
    private boolean editMode = false;
    private Contact contact;
    /**
     * Sent as OACompanyId, with -1 meaning no company yet; it comes from the intent in add mode,
     * from the contact in edit mode, and from the first picked customer after a selection.
     */
    private long companyId = -1;//所属公司id
    private String companyName;//所属公司名称
    /**
     * Passed to ContactNet.updateContact to name the record; stays -1 in add mode.
     */
    private long contactId = -1;
    /**
     * Request body, rebuilt from scratch by each submitAdd or submitUpdate call.
     */
    private Map<String, String> params;
    /**
     * Customers last returned by the picker; they are sent back to it on the next launch, and the
     * same list object is reused on later picks.
     */
    private List<Customer> selectedCustomers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_detail);
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews so the company field ends up non-focusable whatever the setType
        // calls during mode setup did.
        lockCompanyField();
    }

    /**
     * With focus off the company field takes no typed text, so the click listener that opens the
     * customer picker is the only way to fill it.
     */
    private void lockCompanyField() {
        etContactOfCompany.setFocusable(false);
    }

    private void initViews() {
        if (getIntent().getExtras() != null) {
            // Extras are read only when the intent has a bundle; otherwise contact stays null and
            // the screen opens in add mode.
            contact = (Contact) getIntent().getExtras().get(EXTRA_CONTACT);
            companyId = getIntent().getLongExtra(EXTRA_COMPANY_ID, -1);
            companyName = getIntent().getStringExtra(EXTRA_COMPANY_NAME);
        }
        if (contact != null) { // 传递了联系人参数进来，说明是编辑模式
            editMode = true;
            // In edit mode the contact's own company id replaces any companyId extra, e.g. an
            // extra of 5 with OACompanyId 9 leaves companyId at 9.
            companyId = contact.getOACompanyId();
            contactId = contact.getID();

            etContactName.setText(contact.getName());// 名字
            etContactTelephone.setText(contact.getPhone());
            etContactMailbox.setText(contact.getEmail());// 邮箱
            etContactOfCompany.setText(contact.getCompanyName());// 公司名字
            // Fields start read-only and the right button, labelled with the modification string,
            // switches them to editing; the confirm button is hidden because updates go through
            // that button.
            disableEditing();
            tvRight.setText(getResources().getString(R.string.oa_add_right_button_modification));
            tvRight.setPadding(0, 0, DensityUtils.dp2px(this, 8.0F), 0);
            tvRight.setBackgroundColor(Color.TRANSPARENT);
            btOaConfirm.setVisibility(View.GONE);
        } else {
            tvRight.setPadding(0, 0, DensityUtils.dp2px(this, 8.0F), 0);
            tvRight.setBackgroundColor(Color.TRANSPARENT);
            // 传递的是一个空的，说明是新增模式
            editMode = false;
            enableEditing();//设置初始输入状态
            tvTitleBar.setText(R.string.add_linkman);
            // The company name is prefilled only when a companyId other than -1 and a non-null
            // name both came in.
            if(companyId != -1 && companyName != null){
                etContactOfCompany.setText(companyName);
            }
        }
        etContactOfCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 is the editing type set by enableEditing, so in read-only mode a tap on
                // the company field does nothing.
                if(etContactOfCompany.getType() == 1){
                    Intent intent = new Intent(ContactDetail.this, CustomerSelectActivity.class);
                    // The same 3001 goes out as an extra and as the request code that
                    // onActivityResult checks.
                    intent.putExtra("requestCode", 3001);
                    if(selectedCustomers != null){
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("spareParts", (ArrayList<? extends Parcelable>) selectedCustomers);
                        intent.putExtras(bundle);
                    }
                    startActivityForResult(intent, 3001);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.infoWithTag("123", "!!!!!!!!!!!!1111111111!!!!!!!!!!!!!!!!");
        // A cancelled pick leaves the current company and selection untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 3001) {
            // Replacing only the contents keeps the list object, so the next picker launch sends
            // the latest selection.
            if (selectedCustomers != null) {
                selectedCustomers.clear();
                List<Customer> spareParts = data.getParcelableArrayListExtra("spareParts");
                selectedCustomers.addAll(spareParts);
            } else {
                selectedCustomers = data.getParcelableArrayListExtra("spareParts");
            }
            // The update runs in a runnable posted to the field, and only the first customer
            // counts: its name fills the field and its ID becomes companyId, while an empty list
            // changes neither.
            etContactOfCompany.post(new Runnable() {
                @Override
                public void run() {
                    if(selectedCustomers != null && selectedCustomers.size() != 0){
                        etContactOfCompany.setText(selectedCustomers.get(0).getName());
                        companyId = selectedCustomers.get(0).getID();
                    }
                }
            });
        }
    }

    /**
     * 只读模式
     */

    private void disableEditing() {
        // Type 0 gives each field its display style and stops the company field from opening the
        // picker; the phone and email hints are hidden with it.
        etContactName.setType(0);
        etContactTelephone.setType(0);
        etContactMailbox.setType(0);
        etContactOfCompany.setType(0);
        tvEmailRemark.setVisibility(View.GONE);
        tvPhoneRemark.setVisibility(View.GONE);
    }

    /**
     * 编辑模式
     */
    private void enableEditing() {
        // Type 1 turns the fields back to input style and lets a tap on the company field open the
        // picker.
        etContactName.setType(1);
        etContactTelephone.setType(1);
        etContactMailbox.setType(1);
        etContactOfCompany.setType(1);
        lockCompanyField(); // the edit style made the company field take typing again
        tvEmailRemark.setVisibility(View.VISIBLE);
        tvPhoneRemark.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.bt_oa_confirm, R.id.tv_left, R.id.tv_right})
    public void OnClick(View view) {
        // bt_oa_confirm is visible only in add mode, so it leads to submitAdd, while tv_right
        // drives the edit and save cycle of an existing contact.
        switch (view.getId()) {
            case R.id.bt_oa_confirm:
                submitAdd();
                break;

            case R.id.tv_left:
                finish();
                break;

            case R.id.tv_right:
                onRightButtonClick();
                break;

        }
    }

    /**
     * 提交新增
     */
    private void submitAdd() {
        // validateInput returns true once it has shown an error toast, so a true result just stops
        // the submit.
        if (validateInput()) {
            return;
        }

        params = new HashMap<>();
        // Only the add request carries sessionId and sign, and UrlBuilder.signParams computes the
        // sign from the sessionId parameter alone.
        params.put("sessionId", NetConfig.sessionId);
        params.put("sign", UrlBuilder.signParams(new Param("sessionId", NetConfig.sessionId)));

        params.put("Name", TextViewUtils.getText(etContactName));
        params.put("Phone", TextViewUtils.getText(etContactTelephone));
        params.put("Email", TextViewUtils.getText(etContactMailbox));
        // Position and Remark have no field on this form and are always sent empty.
        params.put("Position", "");
        params.put("Remark", "");
        // Concatenation turns the long into its decimal text, e.g. 42 becomes "42".
        params.put("OACompanyId", companyId+"");
        addDialog = new ProgressDialogUtils().createDialog(this, getString(R.string.committing));
        addDialog.show();
        ContactNet.submitContact(params, getApplicationContext(), handler, MSG_DONE, MSG_FAILED);
    }

    // 验证用户的输入
    private boolean validateInput() {

        // Checks run in order and the first failure wins, e.g. an empty name together with a bad
        // email shows only the empty-name message; name and company are required, phone and email
        // are checked only when not empty.
        int errorResId = -1;
        if (TextUtils.isEmpty(TextViewUtils.getText(etContactName))) {
            errorResId = R.string.linkman_not_allow_empty;
        } else if (!ValidationUtils.isValidName(TextViewUtils.getText(etContactName))) {
            errorResId = R.string.linkman_format_error;
        } else if (!TextUtils.isEmpty(TextViewUtils.getText(etContactTelephone)) && !ValidationUtils.isValidPhone(TextViewUtils.getText(etContactTelephone))) {
            errorResId = R.string.phone_format_error;
        } else if (TextUtils.isEmpty(TextViewUtils.getText(etContactOfCompany))) {
            errorResId = R.string.contact_company_not_allow_empty;
        } else if (!TextViewUtils.getText(etContactMailbox).isEmpty() && !ValidationUtils.isValidEmail(TextViewUtils.getText(etContactMailbox))) {
            errorResId = R.string.email_invalid;
        }

        // True means an error toast was shown and the caller must not submit.
        if (errorResId != -1) {
            Toast.makeText(this, errorResId, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    //往contact中填充数据
    private void fillContactFromInputs() {
        // Copies the current inputs into the held contact; handler calls it only after the server
        // confirmed the update, so the returned contact matches what was saved.
        contact.setOACompanyId(companyId);
        contact.setName(TextViewUtils.getText(etContactName));
        contact.setCompanyName(TextViewUtils.getText(etContactOfCompany));
        contact.setEmail(TextViewUtils.getText(etContactMailbox));
        contact.setPhone(TextViewUtils.getText(etContactTelephone));
    }

    //修改
    private void onRightButtonClick() {
        //修改
        if (tvRight.getText().equals(getResources().getString(R.string.oa_add_right_button_modification))) {
            // The button's label is the mode state: the modification label means read-only, so a
            // tap switches to the update label and opens the fields for editing.
            tvRight.setText(R.string.oa_add_right_button_update);
            enableEditing();
            KeyboardUtils.showKeyboardDelayed(this);

        } else if (tvRight.getText().equals(getResources().getString(R.string.oa_add_right_button_update))) {//更新
            // The update label means the user is editing; a tap locks the fields and hides the
            // keyboard before submitUpdate runs, so any early return from submitUpdate leaves them
            // read-only under the modification label.
            tvRight.setText(R.string.oa_add_right_button_modification);
            disableEditing();
            KeyboardUtils.hideKeyboard(linearlayoutEdit, this);
            submitUpdate();
        }
    }

    //提交更新
    private void submitUpdate() {
        // An unchanged form sends nothing, and this check runs before validation, so untouched
        // data is not validated again.
        if (isContactUnchanged()) {
            return;
        }

        if (validateInput()) {
            return;
        }
        // Unlike the add request, no sessionId or sign is put here; the record is identified by
        // contactId, passed to ContactNet.updateContact separately.
        params = new HashMap<>();
        params.put("Name", TextViewUtils.getText(etContactName));
        params.put("Phone", TextViewUtils.getText(etContactTelephone));
        params.put("Position", "");
        params.put("Remark", "");
        params.put("Email", TextViewUtils.getText(etContactMailbox));
        params.put("OACompanyId", companyId+"");
        LogUtils.infoWithTag(TAG, "companyId--->" + companyId);
        updateDialog = new ProgressDialogUtils().createDialog(this, getString(R.string.committing));
        updateDialog.show();
        ContactNet.updateContact(params, contactId, getApplicationContext(), handler, MSG_UPDATE_DONE, MSG_UPDATE_FAILED);

    }
    //输入内容是否与原数据一致（空字段先置为空字符串）
    public boolean isContactUnchanged() {
        // Null fields are stored back as empty strings so the equals calls below cannot throw and
        // a null value matches an empty input, e.g. a null phone with an empty phone field counts
        // as unchanged; this changes the held contact.
        if (contact.getName() == null) {
            contact.setName("");
        }
        if (contact.getPhone() == null) {
            contact.setPhone("");
        }
        if (contact.getEmail() == null) {
            contact.setEmail("");
        }
        if (contact.getCompanyName() == null) {
            contact.setCompanyName("");
        }
        // Compares the name, phone, email and company name text with the current inputs.
        return contact.getName().equals(TextViewUtils.getText(etContactName)) &&
                contact.getPhone().equals(TextViewUtils.getText(etContactTelephone)) &&
                contact.getEmail().equals(TextViewUtils.getText(etContactMailbox)) &&
                contact.getCompanyName().equals(TextViewUtils.getText(etContactOfCompany));
    }

    /**
     * Receives the replies from ContactNet; it is created while the activity is built, so
     * handleMessage runs on that thread and may touch the views.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The add dialog is cancelled for every reply, whatever its code.
            if (addDialog != null && addDialog.isShowing()) {
                addDialog.cancel();
            }

            switch (msg.what) {
                case MSG_DONE:
                    // A ContactEvent(true) goes to the default EventBus for listeners elsewhere,
                    // then the add screen closes.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ContactEvent(true));
                    finish();
                    break;

                case MSG_UPDATE_DONE:
                    // After a successful update the screen stays open: the result intent carries
                    // the refreshed contact for when it finishes, the title shows the company
                    // name, and the update dialog is closed.
                    fillContactFromInputs();
                    Intent intent = new Intent();
                    intent.putExtra(ContactDetail.EXTRA_CONTACT, contact);
                    setResult(RESULT_OK, intent);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ContactEvent(true));
                    tvTitleBar.setText(TextViewUtils.getText(etContactOfCompany));
                    updateDialog.cancel();
                    break;
                case MSG_FAILED:
                    // Apart from the add dialog cancelled above, a failed add changes nothing, so
                    // the form keeps its input.
                    break;
                case MSG_UPDATE_FAILED:
                    if (updateDialog != null && updateDialog.isShowing()) {
                        updateDialog.cancel();
                    }
                    // The edits were not saved, so the fields go back to the editable state.
                    tvRight.setText(R.string.oa_add_right_button_update);
                    // The update label plus editing mode let the user correct and resubmit with
                    // the same button.
                    enableEditing();
                    break;
            }
        }
    };

}
