/*
 * Shows one customer company: it creates a new one when no Customer arrives in the intent extras,
 * and otherwise shows it read-only with its projects and contacts. From there the user can switch
 * into editing to change the company, add projects and contacts (each add is refused once its list
 * holds five) or delete them. Each network request goes through CompanyNet, ProjectApi or
 * ContactNet with this activity's handler and a message code, and handleMessage closes the
 * matching progress dialog and updates the lists, rows and local store. The projects list,
 * projectViews and the children of includeProject stay in the same order, and so do the three
 * contact counterparts, because a delete removes the same index from all three. onCreate must
 * create the lists before the name watcher can fire, and must read the extras before initViews
 * branches on editMode.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.net.NetConfig;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.DensityUtils;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.KeyboardUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ProgressDialogUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.soltebex.myApplication;
import com.soltebex.oa.bean.BaseMode;
import com.soltebex.oa.bean.Contact;
import com.soltebex.oa.bean.Customer;
import com.soltebex.oa.bean.Project;
import com.soltebex.oa.net.CompanyNet;
import com.soltebex.oa.net.ContactNet;
import com.soltebex.oa.net.ProjectApi;
import com.soltebex.oa.repository.BaseModeUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * onLongClick casts the clicked view to EditText, copies its text to the system clipboard and
 * returns true to consume the long click.
 */
public class CompanyDetail extends AutoLoginAppCompatAty implements View.OnLongClickListener {
    private static final String TAG = "CompanyDetail";

    /**
     * Each code is handed to a network helper as the what value to send back, and handleMessage
     * switches on it; all the values differ, so no two cases collide. The handler treats the DONE,
     * RESULT, LOAD and UPDATE codes as completed work and the DISMISS codes as only closing a
     * progress dialog.
     */
    public static final int MSG_ADD_PROJECT_RESULT = 0x1003;
    public static final int MSG_UPDATE_COMPANY = 0x1005;
    public static final int MSG_DELETE_CONTACT_DONE = 0x6;
    public static final int MSG_DELETE_PROJECT_DONE = 0x7;
    public static final int MSG_SAVE_COMPANY_DONE = 0x8;
    public static final int MSG_DISMISS_SAVE_DIALOG = 0x11;
    public static final int MSG_LOAD_PROJECTS = 0x1001;
    public static final int MSG_LOAD_CONTACTS = 0x1002;
    public static final int MSG_ADD_CONTACT_RESULT = 0x1004;
    public static final int MSG_DISMISS_PROJECT_DIALOG = 0x1013;
    public static final int MSG_DISMISS_CONTACT_DIALOG = 0x1014;
    /**
     * Passed to startActivityForResult by the row click handlers and matched in onActivityResult
     * to tell a returned project from a returned contact.
     */
    private static final int REQUEST_PROJECT_DETAIL = 0x332;
    private static final int REQUEST_CONTACT_DETAIL = 0x334;
    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are null in any code that
     * runs before that call.
     */
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_add_contact)
    CardView ivAddContact;
    @BindView(R.id.include_contact)
    LinearLayout includeContact;
    @BindView(R.id.iv_add_project)
    CardView ivAddProject;
    @BindView(R.id.include_project)
    LinearLayout includeProject;
    @BindView(R.id.linearlayout_edit)
    LinearLayout linearlayoutEdit;
    @BindView(R.id.linearlayout_linkman)
    LinearLayout linearlayoutLinkman;
    @BindView(R.id.linearlayout_project)
    LinearLayout linearlayoutProject;
    @BindView(R.id.bt_oa_confirm)
    Button btOaConfirm;
    @BindView(R.id.et_company_name)
    LinkEditText etCompanyName;
    @BindView(R.id.et_company_address)
    LinkEditText etCompanyAddress;
    @BindView(R.id.et_company_telephone)
    LinkEditText etCompanyTelephone;
    @BindView(R.id.et_company_mailbox)
    LinkEditText etCompanyMailbox;
    @BindView(R.id.tv_company_short_name)
    LinkEditText tvCompanyShortName;
    @BindView(R.id.tv_phone_remark)
    TextView tvPhoneRemark;
    @BindView(R.id.tv_email_remark)
    TextView tvEmailRemark;
    private LayoutInflater inflater;
    /**
     * Beans shown in the contact and project sections; entry i matches child i of includeContact
     * or includeProject and entry i of contactViews or projectViews.
     */
    private List<Contact> contacts;
    private List<Project> projects;
    /**
     * Request form fields, rebuilt from scratch by each submit or update before it is sent.
     */
    private Map<String, String> params;
    /**
     * Point at the date fields of the add-project dialog currently open; each showAddProjectDialog
     * call rebinds them to the new dialog's fields.
     */
    private EditText etStartTime;
    private EditText etEndTime;
    private DatePickerDialog datePickerDialog;
    /**
     * Date last seeded or picked, with Calendar's zero-based month; -1 means no date yet, which
     * showDatePicker replaces with today. The cancel buttons of both add dialogs reset all three
     * to -1.
     */
    private int pickedYear = -1;
    private int pickedMonth = -1;
    private int pickedDay = -1;
    /**
     * Set when a touch opens a date picker and cleared when a date is set or the picker is
     * cancelled, so the several touch events of one tap open only one picker.
     */
    private boolean isDatePickerShowing;
    /**
     * Parent view of each row's delete icon, appended by addContactView and addProjectView in row
     * order; bindDeleteListeners shows these and hideViews hides them.
     */
    private List<View> contactViews;
    private List<View> projectViews;
    /**
     * Reassigned by every addProjectView or addContactView call, so after loading they hold the
     * widgets of the last row built.
     */
    private TextView tvProjectName;
    private TextView tvProjectCompanyName;
    private ImageView ivProjectAvatar;
    private ImageView ivDelete;
    private AlertDialog alertDialog;
    private ImageView ivContactAvatar;
    private TextView tvContactName;
    private TextView tvContactPhone;
    /**
     * True when a Customer came in the intent extras; initViews uses it to choose between the
     * view/edit layout and the create layout.
     */
    private boolean editMode = false;
    /**
     * Stays -1 until initViews copies the customer's ID in edit mode; it is sent as the
     * OACompanyId of new projects and contacts and as the id of an update.
     */
    private long companyId = -1L;
    private Customer customer = null;
    /**
     * Progress dialogs, each shown just before its request and cancelled from handleMessage when
     * the matching message arrives.
     */
    private Dialog projectDialog, contactDialog, updateDialog, saveDialog, deleteProjectDialog, deleteContactDialog;
    /**
     * Set by deleteProject and deleteContact, so that when the delete message arrives the handler
     * can remove that key from the local store.
     */
    private long deletingProjectId = -1L;
    private long deletingContactId = -1L;
    AlertDialog confirmDialog;
    /**
     * Built with no looper argument, so it runs on the looper of the thread that constructs the
     * activity and its cases can touch views. Every case that follows a submit or delete closes
     * the progress dialog that request opened.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_DELETE_CONTACT_DONE:
                    deleteContactDialog.cancel();
                    // The server delete has finished, so the cached row with the remembered ID is
                    // dropped from the local DAO store; the bean and its row were already removed
                    // when the delete was confirmed.
                    myApplication.getDaoSession().getContactDao().deleteByKey(deletingContactId);
                    break;
                case MSG_DELETE_PROJECT_DONE:
                    deleteProjectDialog.cancel();
                    myApplication.getDaoSession().getProjectDao().deleteByKey(deletingProjectId);
                    break;
                case MSG_SAVE_COMPANY_DONE:
                    saveDialog.cancel();
                    // The company was created, so the screen closes instead of switching to edit
                    // mode.
                    finish();
                    break;
                case MSG_DISMISS_SAVE_DIALOG:
                    // Only the dialog closes; the form keeps its text, so the user can correct it
                    // and submit again.
                    saveDialog.cancel();
                    break;
                case MSG_LOAD_PROJECTS:
                    // Builds one row per bean in projects, the list handed to
                    // ProjectApi.fetchAllProjects in loadProjectsAndContacts; each row's delete
                    // container is appended to projectViews in the same order.
                    LogUtils.infoWithTag(TAG, "minclude_project--" + includeProject.getChildCount());
                    for (int i = 0; i < projects.size(); i++) {
                        addProjectView(projects.get(i));
                    }
                    break;
                case MSG_LOAD_CONTACTS:
                    LogUtils.infoWithTag(TAG, "minclude_contact--" + includeContact.getChildCount());
                    for (int i = 0; i < contacts.size(); i++) {
                        addContactView(contacts.get(i));
                    }
                    break;
                case MSG_ADD_PROJECT_RESULT:
                    // The returned bean gets a row and is appended to projects in the same step,
                    // which keeps list index and layout child index aligned for later deletes.
                    Project data = (Project) msg.obj;
                    addProjectView(data);
                    projects.add(data);
                    projectDialog.cancel();
                    break;
                case MSG_ADD_CONTACT_RESULT:
                    // Bean and row are appended in the other order from the project case, which
                    // still leaves contacts, contactViews and includeContact aligned.
                    Contact bindContact = (Contact) msg.obj;
                    contacts.add(bindContact);
                    addContactView(bindContact);
                    contactDialog.cancel();
                    break;
                case MSG_UPDATE_COMPANY:
                    // The server accepted the update, so the in-memory customer takes the form
                    // values, and isCompanyUnchanged then compares later edits against these saved
                    // values.
                    customer.setName(TextViewUtils.getText((TextView) etCompanyName));
                    customer.setShortName(TextViewUtils.getText((TextView) tvCompanyShortName));
                    customer.setEmail(TextViewUtils.getText((TextView) etCompanyMailbox));
                    customer.setAddress(TextViewUtils.getText((TextView) etCompanyAddress));
                    customer.setPhone(TextViewUtils.getText((TextView) etCompanyTelephone));
                    tvTitleBar.setText(customer.getName());
                    org.greenrobot.eventbus.EventBus.getDefault().post(new com.soltebex.oa.event.CustomerEvent(true)); // the list behind shows the new values
                    updateDialog.cancel();
                    break;
                case MSG_DISMISS_PROJECT_DIALOG:
                    projectDialog.cancel();
                    break;
                case MSG_DISMISS_CONTACT_DIALOG:
                    contactDialog.cancel();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        ButterKnife.bind(this);
        // The lists must exist before the name watcher is attached, because initViews sets the
        // name text, which fires afterTextChanged and loops over contacts and projects.
        initLists();
        initTitleBar();
        etCompanyName.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // On every change, writes the current name into each contact and project bean and into
            // the company label of each project row. Contact rows show no company name, so only
            // project rows are touched; with empty lists and no rows the loops do nothing.
            public void afterTextChanged(Editable s) {
                String companyName = etCompanyName.getText().toString();
                if (contacts.size() != 0) {
                    for (int i = 0; i < contacts.size(); i++) {
                        contacts.get(i).setCompanyName(companyName);
                    }
                }
                if (projects.size() != 0) {
                    for (int i = 0; i < projects.size(); i++) {
                        projects.get(i).setCompanyName(companyName);
                    }
                }

                if (includeProject.getChildCount() != 0) {
                    for (int i = 0; i < includeProject.getChildCount(); i++) {
                        TextView companyNameInputView = (TextView) includeProject.getChildAt(i).findViewById(R.id.tv_company_name);
                        companyNameInputView.setText(companyName);
                    }
                }

            }
        });
        // The extras are read before initViews, which branches on editMode and reads customer.
        readIntentExtras();
        initViews();
    }

    /**
     * Edit mode fills the form from customer, locks it and fetches the company's projects and
     * contacts. Create mode hides the contact and project sections and the modify button, since
     * nothing can be attached before the company exists.
     */
    private void initViews() {
        if (editMode) {
            // companyId must be set before loadProjectsAndContacts, which sends it as the filter.
            companyId = customer.getID();
            // The confirm button only creates companies; in edit mode changes go through the
            // modify button.
            btOaConfirm.setVisibility(View.INVISIBLE);
            etCompanyName.setText(customer.getName());
            etCompanyAddress.setText(customer.getAddress());
            etCompanyMailbox.setText(customer.getEmail());
            etCompanyTelephone.setText(customer.getPhone());
            tvTitleBar.setText(customer.getName());
            TextViewUtils.setText(tvCompanyShortName, customer.getShortName());
            disableEditing();
            loadProjectsAndContacts();
        } else {
            this.btOaConfirm.setVisibility(View.VISIBLE);
            this.linearlayoutLinkman.setVisibility(View.GONE);
            this.linearlayoutProject.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses enableEditing: each form field gets type 0 where enableEditing sets 1, and the
     * phone and email hints are hidden.
     */
    private void disableEditing() {
        etCompanyName.setType(0);
        etCompanyAddress.setType(0);
        etCompanyTelephone.setType(0);
        etCompanyMailbox.setType(0);
        tvCompanyShortName.setType(0);
        tvEmailRemark.setVisibility(View.GONE);
        tvPhoneRemark.setVisibility(View.GONE);
    }

    /**
     * Starts two independent requests, one per section; each posts its own message, so the
     * sections can fill in either order.
     */
    private void loadProjectsAndContacts() {
        LogUtils.infoWithTag(TAG, "companyId-->" + companyId);
        String projectsUrl = UrlBuilder.build(ApiUrls2.getFindProjectsUrl(), new Param("companyId", companyId + ""));
        ProjectApi.fetchAllProjects(projectsUrl, getApplicationContext(), projects, handler, MSG_LOAD_PROJECTS);

        String contactsUrl = UrlBuilder.build(ApiUrls2.getFindContactsUrl(), new Param("companyId", companyId + ""));
        ContactNet.getAllContactData(contactsUrl, contacts, handler, MSG_LOAD_CONTACTS);
    }

    /**
     * A Customer under this extras key switches the screen to edit mode; with no extras or no such
     * key, customer stays null and the screen is in create mode.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null)
            customer = (Customer) getIntent().getExtras().get("com.soltebex.deherss.oa.base.company");

        editMode = customer != null;
        LogUtils.infoWithTag(TAG, "company-->" + customer);
    }

    /**
     * Must run before any row is added or the name watcher fires; the inflater is used by every
     * row and dialog builder.
     */
    private void initLists() {
        contacts = new ArrayList();
        projects = new ArrayList();
        this.contactViews = new ArrayList();
        this.projectViews = new ArrayList();
        this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Sets the create-mode title, which initViews replaces with the company name in edit mode. The
     * right button's text doubles as state: toggleEditMode compares it with this modification
     * label to decide whether editing is starting or ending.
     */
    private void initTitleBar() {
        this.tvTitleBar.setText(R.string.add_customer);
        this.tvRight.setPadding(0, 0, DensityUtils.dp2px(this, 8.0F), 0);
        this.tvRight.setText(R.string.oa_add_right_button_modification);
        this.tvRight.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Click dispatch bound by ButterKnife for the five listed views; the confirm case checks
     * editMode again, since a company can only be created in create mode.
     */
    @OnClick({R.id.bt_oa_confirm,R.id.tv_left,R.id.iv_add_project,R.id.tv_right,R.id.iv_add_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_oa_confirm:
                if (!editMode)
                    submitNewCompany();
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.iv_add_project:
                showAddProjectDialog();
                break;
            case R.id.iv_add_contact:
                showAddContactDialog();
                break;
            case R.id.tv_right:
                toggleEditMode();
                break;
        }
    }

    /**
     * Sends a new project for the given company ID, with a signature computed over the session ID
     * alone and with Intro and Remark empty. The progress dialog is shown before the request; the
     * handler's ADD_PROJECT case expects the saved Project in msg.obj, and the DISMISS case only
     * closes the dialog.
     */
    private void submitProject(String companyId, Project project) {
        this.params = new HashMap();
        this.params.put("sessionId", NetConfig.sessionId);
        this.params.put("sign", UrlBuilder.signParams(new Param("sessionId", NetConfig.sessionId)));
        this.params.put("Name", project.getName());
        this.params.put("Intro", "");
        this.params.put("Remark", "");
        this.params.put("StartDateTime", project.getStartDateTime());
        this.params.put("EndDateTime", project.getEndDateTime());
        this.params.put("OACompanyId", companyId);

        this.projectDialog = new ProgressDialogUtils().createDialog(this, getString(R.string.committing));
        this.projectDialog.show();
        ProjectApi.submitProject(this.params, getApplicationContext(), handler, MSG_ADD_PROJECT_RESULT, MSG_DISMISS_PROJECT_DIALOG);
    }

    /**
     * Follows the same flow as submitProject, but for a contact: Position and Remark go empty, and
     * the handler's ADD_CONTACT case expects the saved Contact in msg.obj.
     */
    private void submitContact(String companyId, Contact contact) {
        LogUtils.infoWithTag("123", "contact--->" + contact.toString());
        this.params = new HashMap();
        this.params.put("sessionId", NetConfig.sessionId);
        this.params.put("sign", UrlBuilder.signParams(new Param("sessionId", NetConfig.sessionId)));
        this.params.put("Name", contact.getName());
        this.params.put("Phone", contact.getPhone());
        this.params.put("Email", contact.getEmail());
        this.params.put("Position", "");
        this.params.put("Remark", "");
        this.params.put("OACompanyId", companyId);
        LogUtils.infoWithTag(TAG, "param-->" + this.params.toString());

        this.contactDialog = new ProgressDialogUtils().createDialog(this, getString(R.string.committing));
        this.contactDialog.show();
        ContactNet.submitContact(this.params, getApplicationContext(), handler, MSG_ADD_CONTACT_RESULT, MSG_DISMISS_CONTACT_DIALOG);
    }

    /**
     * Validates the form, and the first failure shows a toast and stops. The name must be
     * non-empty and pass isValidCompanyName, while email and phone are optional and checked only
     * when filled. For example, an empty name shows company_name_not_allow_empty even if the email
     * is also malformed.
     */
    private void submitNewCompany() {
        int errorMsgId;
        Toast toast;
        // 校验公司名和邮箱
        if (TextUtils.isEmpty(TextViewUtils.getText((TextView) this.etCompanyName))) {
            errorMsgId = R.string.company_name_not_allow_empty;
            toast = Toast.makeText(this, errorMsgId, Toast.LENGTH_SHORT);
            toast.show();
            return;
        }

        if (!ValidationUtils.isValidCompanyName(TextViewUtils.getText((TextView) this.etCompanyName))) {
            errorMsgId = R.string.company_length_error;
            toast = Toast.makeText(this, errorMsgId, Toast.LENGTH_SHORT);
            toast.show();
            return;
        }

        /*不是邮箱格式就不让提交*/
        if (!TextUtils.isEmpty(TextViewUtils.getText((TextView) this.etCompanyMailbox)) && !ValidationUtils.isValidEmail(TextViewUtils.getText((TextView) this.etCompanyMailbox))) {
            errorMsgId = R.string.email_format_error;
            toast = Toast.makeText(this, errorMsgId, Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        // 校验客户电话
        if ((!TextUtils.isEmpty(TextViewUtils.getText((TextView) this.etCompanyTelephone)) && (!ValidationUtils.isValidPhone(TextViewUtils.getText((TextView) this.etCompanyTelephone))))) {
            errorMsgId = R.string.phone_format_error;
            toast = Toast.makeText(this, errorMsgId, Toast.LENGTH_SHORT);
            toast.show();
            return;
        }

        // All five fields are sent as typed, empty ones included, together with the session ID and
        // its signature.
        this.params = new HashMap();
        this.params.put("sessionId", NetConfig.sessionId);
        this.params.put("sign", UrlBuilder.signParams(new Param("sessionId", NetConfig.sessionId)));
        this.params.put("Name", TextViewUtils.getText((TextView) this.etCompanyName));
        this.params.put("Phone", TextViewUtils.getText((TextView) this.etCompanyTelephone));
        this.params.put("Email", TextViewUtils.getText((TextView) this.etCompanyMailbox));
        this.params.put("Address", TextViewUtils.getText((TextView) this.etCompanyAddress));
        this.params.put("ShortName", TextViewUtils.getText((TextView) this.tvCompanyShortName));
        this.saveDialog = new ProgressDialogUtils().createDialog(this, getString(R.string.committing));
        this.saveDialog.show();
        CompanyNet.submitCompany(this.params, getApplicationContext(), handler, MSG_SAVE_COMPANY_DONE, MSG_DISMISS_SAVE_DIALOG);
    }

    /**
     * Runs when editing ends. Nothing is sent if every field still equals the saved customer;
     * otherwise the same checks as submitNewCompany run, and then the five fields plus the company
     * id are sent. No session or signature fields are added here, and only a success code is
     * passed to CompanyNet.updateCompany.
     */
    private void updateCompany() {
        if (isCompanyUnchanged()) return;
        int errorMsgId;
        Toast toast;

        /*不能为空且长度要合法，否则不让提交 */
        if (TextUtils.isEmpty(TextViewUtils.getText((TextView) this.etCompanyName))) {
            errorMsgId = R.string.company_name_not_allow_empty;
            toast = Toast.makeText(this, errorMsgId, Toast.LENGTH_SHORT);
            toast.show();
            return;
        }

        if (!ValidationUtils.isValidCompanyName(TextViewUtils.getText((TextView) this.etCompanyName))) {
            errorMsgId = R.string.company_length_error;
            toast = Toast.makeText(this, errorMsgId, Toast.LENGTH_SHORT);
            toast.show();
            return;
        }

        /*不是邮箱格式就不让提交*/
        if (!TextUtils.isEmpty(TextViewUtils.getText((TextView) this.etCompanyMailbox)) && !ValidationUtils.isValidEmail(TextViewUtils.getText((TextView) this.etCompanyMailbox))) {
            errorMsgId = R.string.email_format_error;
            toast = Toast.makeText(this, errorMsgId, Toast.LENGTH_SHORT);
            toast.show();
            return;
        }

        if ((!TextUtils.isEmpty(TextViewUtils.getText((TextView) this.etCompanyTelephone)) && (!ValidationUtils.isValidPhone(TextViewUtils.getText((TextView) this.etCompanyTelephone))))) {
            errorMsgId = R.string.phone_format_error;
            toast = Toast.makeText(this, errorMsgId, Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        //手机号格式（选填）

        this.params = new HashMap();
        this.params.put("id", this.companyId + "");
        this.params.put("Name", TextViewUtils.getText((TextView) this.etCompanyName));
        this.params.put("Phone", TextViewUtils.getText((TextView) this.etCompanyTelephone));
        this.params.put("Email", TextViewUtils.getText((TextView) this.etCompanyMailbox));
        this.params.put("ShortName", TextViewUtils.getText((TextView) this.tvCompanyShortName));
        this.params.put("Address", TextViewUtils.getText((TextView) this.etCompanyAddress));
        this.updateDialog = new ProgressDialogUtils().createDialog(this, getString(R.string.committing));
        this.updateDialog.show();
        CompanyNet.updateCompany(this.params, this.companyId, this.getApplication(), this.handler, MSG_UPDATE_COMPANY);
    }

    /**
     * Replaces any null field on the customer with an empty string before comparing, so equals is
     * never called on null; this changes the bean itself. It returns true only if all five fields
     * equal the form text, so editing just the address gives false and updateCompany goes on.
     */
    private boolean isCompanyUnchanged() {
        if (customer.getName() == null) customer.setName("");
        if (customer.getPhone() == null) customer.setPhone("");
        if (customer.getEmail() == null) customer.setEmail("");
        if (customer.getAddress() == null) customer.setAddress("");
        if (customer.getShortName() == null) customer.setShortName("");
        return customer.getName().equals(TextViewUtils.getText((TextView) etCompanyName)) &&
                customer.getPhone().equals(TextViewUtils.getText((TextView) etCompanyTelephone)) &&
                customer.getEmail().equals(TextViewUtils.getText((TextView) etCompanyMailbox)) &&
                customer.getAddress().equals(TextViewUtils.getText((TextView) etCompanyAddress)) &&
                customer.getShortName().equals(TextViewUtils.getText((TextView) tvCompanyShortName));
    }

    /**
     * Refuses when projects already holds exactly five, and needs a company name because the
     * dialog displays it. Both date fields start at today as year-month-day, using the zero-based
     * Calendar month plus one, so month index 2 appears as 03.
     */
    private void showAddProjectDialog() {
        if (projects.size() == 5) {
            int errMsgId = R.string.project_size_limit;
            Toast toast = Toast.makeText(this, errMsgId, Toast.LENGTH_SHORT);
            toast.show();
            return;
        }

        if (!TextUtils.isEmpty(TextViewUtils.getText((TextView) etCompanyName))) {
            LinearLayout inputView = (LinearLayout) inflater.inflate(R.layout.oa_add_project_dialog, null);
            ((TextView) inputView.findViewById(R.id.company_name)).setText(etCompanyName.getText().toString());
            final EditText projectNameEdit = (EditText) inputView.findViewById(R.id.et_project_name);

            etStartTime = (EditText) inputView.findViewById(R.id.et_project_start_time);
            // Not focusable, so a tap reaches the touch listener instead of opening the keyboard.
            etStartTime.setFocusable(false);
            Calendar calendar = Calendar.getInstance();
            pickedYear = calendar.get(Calendar.YEAR);
            pickedMonth = calendar.get(Calendar.MONTH);
            pickedDay = calendar.get(Calendar.DAY_OF_MONTH);
            etStartTime.setText(pickedYear + "-" + DatePickerUtils.padTwoDigits(pickedMonth + 1) + "-" + DatePickerUtils.padTwoDigits(pickedDay));
            etStartTime.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // One tap delivers several touch events, and the flag lets only the first one
                    // open a picker; the picker clears the flag when a date is set or the picker
                    // is cancelled.
                    if (isDatePickerShowing) {
                        return true;
                    }
                    showDatePicker(etStartTime);
                    isDatePickerShowing = true;
                    return true;
                }
            });

            etEndTime = (EditText) inputView.findViewById(R.id.et_project_end_time);
            etEndTime.setFocusable(false);
            etEndTime.setText(pickedYear + "-" + DatePickerUtils.padTwoDigits(pickedMonth + 1) + "-" + DatePickerUtils.padTwoDigits(pickedDay));
            etEndTime.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (isDatePickerShowing) {
                        return true;
                    }
                    showDatePicker(etEndTime);
                    isDatePickerShowing = true;
                    return true;
                }
            });
            // OK validates in order: the project name is present and valid, both dates are
            // present, and the start is not after the end. Each failure shows a toast and returns
            // before anything is sent.
            alertDialog = new AlertDialog.Builder(this).setTitle(R.string.add_project).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (TextUtils.isEmpty(TextViewUtils.getText((TextView) projectNameEdit))) {
                        Toast.makeText(CompanyDetail.this, R.string.project_not_allow_empty, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!ValidationUtils.isValidProjectName(TextViewUtils.getText((TextView) projectNameEdit))) {
                        Toast.makeText(getBaseContext(), R.string.project_format_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(etStartTime.getText().toString().trim())) {
                        Toast.makeText(CompanyDetail.this, R.string.start_time_not_allow_empty, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(etEndTime.getText().toString().trim())) {
                        Toast.makeText(CompanyDetail.this, R.string.end_time_not_allow_empty, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // If the start fails to parse, both values stay 0 and the request goes out. If
                    // only the end fails, start keeps its parsed value against an end of 0, so any
                    // start after the epoch triggers the end-date toast.
                    long start = 0, end = 0;
                    try {
                        start = DateUtils.parseDateAuto(etStartTime.getText().toString().trim()).getTime();
                        end = DateUtils.parseDateAuto(etEndTime.getText().toString().trim()).getTime();
                    } catch (ParseException e) {
                        // 解析时间格式出错不做处理直接提交
                        ThrowableExtension.printStackTrace(e);
                        LogUtils.errorWithTag(TAG, "解析时间格式出错");
                    }
                    // Equal dates pass, so a project may start and end on the same day.
                    if (start > end) {
                        Toast.makeText(CompanyDetail.this, R.string.toast_end_date, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Project project = new Project();
                    project.setName(projectNameEdit.getText().toString().trim());
                    project.setCompanyName(etCompanyName.getText().toString());
                    project.setStartDateTime(etStartTime.getText().toString().trim());
                    project.setEndDateTime(etEndTime.getText().toString().trim());
                    // The Project built here is not added to projects; the handler adds the
                    // Project carried by MSG_ADD_PROJECT_RESULT.
                    submitProject(companyId + "", project);
                    alertDialog.cancel();
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    alertDialog.cancel();
                    // Clears the seeded date, so the next showDatePicker falls back to its field's
                    // text or today.
                    pickedDay = -1;
                    pickedYear = -1;
                    pickedMonth = -1;
                }
            }).setView(inputView).create();
            alertDialog.show();
        } else {
            Toast.makeText(this, R.string.company_name_empty, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one project row with name and company labels, appends its delete container to
     * projectViews, tags it with the ID for removeViewByBean, and opens ProjectDetail with the
     * bean for a result when clicked. Callers add the bean to projects alongside, so row, bean and
     * delete container share an index.
     */
    @NonNull
    private void addProjectView(Project data) {
        View inflate = inflater.inflate(R.layout.oa_project_list_content, null);
        final Project project = data;

        ivProjectAvatar = (ImageView) inflate.findViewById(R.id.iv_project_avatar);
        tvProjectName = (TextView) inflate.findViewById(R.id.tv_project_name);
        tvProjectCompanyName = (TextView) inflate.findViewById(R.id.tv_company_name);
        tvProjectName.setText(data.getName());
        tvProjectCompanyName.setText(data.getCompanyName());
        ivDelete = (ImageView) inflate.findViewById(R.id.iv_delete);
        projectViews.add((View) ivDelete.getParent()); // with its word
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), ProjectDetail.class);
                LogUtils.infoWithTag("123", "project--->" + project + "");
                intent.putExtra("com.soltebex.deherss.oa.bean.Project", project);
                CompanyDetail.this.startActivityForResult(intent, REQUEST_PROJECT_DETAIL);
            }
        });
        // removeViewByBean casts this tag to Long and compares it with the bean's ID.
        inflate.setTag(data.getID());
        includeProject.addView(inflate);
    }

    /**
     * Seeds the picker from the field's text when it parses, keeps the previous picked values when
     * it does not, and uses today when nothing is set. A picked date is written back as
     * year-month-day with two-digit month and day, so month index 0 and day 7 give -01-07.
     */
    private void showDatePicker(final EditText editText) {
        KeyboardUtils.hideKeyboard(editText, CompanyDetail.this);

        if (editText.getText() != null)
            try {
                Date date = DateUtils.parseDateAuto(TextViewUtils.getText((TextView) editText));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                pickedYear = calendar.get(Calendar.YEAR);
                pickedMonth = calendar.get(Calendar.MONTH);
                pickedDay = calendar.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                ThrowableExtension.printStackTrace(e);
            }
        // Reached with -1 only after a cancel button reset the values and the field text did not
        // parse.
        if (pickedYear == -1) {
            Calendar calendar = Calendar.getInstance();
            pickedYear = calendar.get(Calendar.YEAR);
            pickedMonth = calendar.get(Calendar.MONTH);
            pickedDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        datePickerDialog = new DatePickerDialog(CompanyDetail.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                pickedYear = year;
                pickedMonth = monthOfYear;
                pickedDay = dayOfMonth;
                String month = DatePickerUtils.padTwoDigits(monthOfYear + 1);
                String day = DatePickerUtils.padTwoDigits(dayOfMonth);
                editText.setText(year + "-" + month + "-" + day);
                isDatePickerShowing = false;
            }
        }, pickedYear, pickedMonth, pickedDay);
        // Cancelling skips onDateSet, so the flag is cleared here too; otherwise every later touch
        // would be ignored.
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isDatePickerShowing = false;
            }
        });

        datePickerDialog.show();
    }

    /**
     * Refuses when contacts already holds exactly five, and needs a company name because the
     * dialog header shows it.
     */
    private void showAddContactDialog() {
        if (this.contacts.size() == 5) {
            int errMsgId = R.string.linkman_length_error;
            Toast toast = Toast.makeText(this, errMsgId, Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        if (!TextUtils.isEmpty(TextViewUtils.getText((TextView) this.etCompanyName))) {
            LinearLayout inputView = (LinearLayout) this.inflater.inflate(R.layout.oa_add_contact_dialog, null);
            ((TextView) inputView.findViewById(R.id.company_name)).setText(this.etCompanyName.getText().toString());
            final EditText contactNameEdit = (EditText) inputView.findViewById(R.id.et_contact_name);
            final EditText contactPhoneEdit = (EditText) inputView.findViewById(R.id.et_contact_telephone);
            final EditText contactMailEdit = (EditText) inputView.findViewById(R.id.et_contact_mailbox);
            this.alertDialog = new AlertDialog.Builder(this).setTitle(R.string.add_linkman).setView(inputView).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialogInterface, int i) {
                    alertDialog.cancel();
                    pickedDay = -1;
                    pickedYear = -1;
                    pickedMonth = -1;
                }
            }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                // Checks in order that the name is present and valid, that the email is valid when
                // filled and that the phone is valid when filled; only when all pass is the
                // contact sent and the dialog closed.
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (TextUtils.isEmpty(contactNameEdit.getText().toString().trim())) {
                        Toast.makeText(CompanyDetail.this, R.string.linkman_not_allow_empty, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!ValidationUtils.isValidName(TextViewUtils.getText((TextView) contactNameEdit))) {
                        Toast.makeText(CompanyDetail.this, R.string.linkman_format_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!TextUtils.isEmpty(TextViewUtils.getText((TextView) contactMailEdit)) && !ValidationUtils.isValidEmail(TextViewUtils.getText((TextView) contactMailEdit))) {
                        Toast.makeText(CompanyDetail.this, R.string.invalid_email, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Inverted test: an empty phone or a valid one goes on, and anything else
                    // falls through to the phone-format toast.
                    if ((TextUtils.isEmpty(TextViewUtils.getText((TextView) contactPhoneEdit)) || ValidationUtils.isValidPhone(contactPhoneEdit.getText().toString().trim()))) {
                        Contact contact = new Contact();
                        contact.setName(contactNameEdit.getText().toString().trim());
                        contact.setCompanyName(TextViewUtils.getText((TextView) CompanyDetail.this.etCompanyName));
                        contact.setPhone(contactPhoneEdit.getText().toString().trim());
                        contact.setEmail(contactMailEdit.getText().toString().trim());
                        CompanyDetail.this.submitContact(companyId + "", contact);
                        CompanyDetail.this.alertDialog.cancel();
                    } else {
                        Toast.makeText(CompanyDetail.this, R.string.phone_format_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }).create();
            this.alertDialog.show();
        } else {
            Toast.makeText(this, R.string.company_name_empty, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one contact row showing name and phone. The delete container is recorded before the
     * other lookups, the ID becomes the tag, and a click opens ContactDetail with the bean for a
     * result.
     */
    @NonNull
    private void addContactView(Contact contact) {
        View inflate = this.inflater.inflate(R.layout.oa_contact_list_content, null);
        final Contact tempContact = contact;

        ivDelete = (ImageView) inflate.findViewById(R.id.iv_delete);
        contactViews.add((View) ivDelete.getParent()); // with its word
        ivContactAvatar = (ImageView) inflate.findViewById(R.id.iv_contact_avatar);
        tvContactName = (TextView) inflate.findViewById(R.id.tv_contact_name);
        tvContactPhone = (TextView) inflate.findViewById(R.id.tv_contact_phone);
        tvContactName.setText(contact.getName());
        tvContactPhone.setText(contact.getPhone());
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompanyDetail.this.getBaseContext(), ContactDetail.class);
                intent.putExtra("com.soltebex.deherss.oa.bean.Contact", tempContact);
                CompanyDetail.this.startActivityForResult(intent, REQUEST_CONTACT_DETAIL);
            }
        });
        inflate.setTag(contact.getID());
        includeContact.addView(inflate);
    }

    /**
     * Decides by the right button's label: the modification label starts editing and the update
     * label ends it. Ending locks the fields, hides the keyboard, sends the update if anything
     * changed, restores the add buttons and hides the delete icons.
     */
    private void toggleEditMode() {
        if (tvRight.getText().equals(getResources().getString(R.string.oa_add_right_button_modification))) {
            tvRight.setText(R.string.oa_add_right_button_update);
            // Delete icons are shown and rebound each time editing starts.
            bindDeleteListeners(contactViews, includeContact, contacts);
            bindDeleteListeners(projectViews, includeProject, projects);
            hideAddButtons();
            enableEditing();
            KeyboardUtils.showKeyboardDelayed(this);
        } else {
            tvRight.setText(R.string.oa_add_right_button_modification);
            CompanyDetail.this.disableEditing();
            KeyboardUtils.hideKeyboard(linearlayoutEdit, this);
            updateCompany();
            showAddButtons();
            hideViews(contactViews);
            hideViews(projectViews);
        }
    }

    private void enableEditing() {
        this.etCompanyAddress.setType(1);
        this.etCompanyTelephone.setType(1);
        this.etCompanyMailbox.setType(1);
        this.etCompanyName.setType(1);
        tvCompanyShortName.setType(1);
        tvEmailRemark.setVisibility(View.VISIBLE);
        tvPhoneRemark.setVisibility(View.VISIBLE);
    }

    private void showAddButtons() {
        this.ivAddContact.setVisibility(View.VISIBLE);
        this.ivAddProject.setVisibility(View.VISIBLE);
    }

    private void hideAddButtons() {
        this.ivAddContact.setVisibility(View.INVISIBLE);
        this.ivAddProject.setVisibility(View.INVISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so hidden delete containers take no space in their rows.
     */
    private void hideViews(List<View> views) {
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Each delete icon looks up its current index in deleteViews when the delete is confirmed, and
     * the same index is removed from dataList, deleteViews and rootLayout, so these three must stay
     * in the same order. Entering edit mode calls this again to show the icons and rebind them.
     */
    private void bindDeleteListeners(List<View> deleteViews, final LinearLayout rootLayout, final List dataList) {
        for (int i = 0; i < deleteViews.size(); i++) {
            View view = deleteViews.get(i);
            view.setVisibility(View.VISIBLE);
            // The listener captures the view, not the loop index, so the index is looked up again
            // at confirm time and stays correct after earlier rows were removed or moved.
            view.setOnClickListener(v -> {
                confirmDialog = new AlertDialog.Builder(this).setPositiveButton(R.string.delete, (dialog, which) -> {
                    // The bounds check stops an index of a row no longer listed from reading
                    // outside the list.
                    final int finalI = deleteViews.indexOf(view);
                    if (finalI < 0 || finalI >= dataList.size()) return;
                    // The element type is read from the first entry, which exists because finalI
                    // is within bounds; it chooses between the contact and project delete
                    // requests.
                    Object object = dataList.get(0);
                    if (object instanceof Contact)
                        CompanyDetail.this.deleteContact((Contact) dataList.get(finalI));
                    else
                        CompanyDetail.this.deleteProject((Project) dataList.get(finalI));
                    // The network delete has only been started; the lists and layout change at
                    // once without waiting for the server, and the local store row is removed
                    // later by the handler.
                    dataList.remove(finalI);
                    deleteViews.remove(finalI);
                    rootLayout.removeViewAt(finalI);
                    LogUtils.infoWithTag("123", "contactdelete---" + contactViews);
                    LogUtils.infoWithTag("123", "projectdelete---" + projectViews);
                }).setNegativeButton(R.string.cancel, (dialog, which) -> {
                }).create();
                confirmDialog.setTitle(getString(R.string.ensure_delete_item));
                confirmDialog.show();
            });
        }
    }

    /**
     * Remembers the ID for the handler, shows the progress dialog and requests the delete. Only a
     * success code is passed, and MSG_DELETE_PROJECT_DONE closes the dialog and drops the local
     * row.
     */
    private void deleteProject(Project project) {
        this.deletingProjectId = project.getID();
        this.deleteProjectDialog = new ProgressDialogUtils().createDialog(this, getString(R.string.oa_dialog_delete));
        this.deleteProjectDialog.show();
        ProjectApi.deleteProject(new Param("id", "" + project.getID()), getApplicationContext(), this.handler, MSG_DELETE_PROJECT_DONE);
    }

    /**
     * Follows the same flow as deleteProject, but for a contact; MSG_DELETE_CONTACT_DONE closes
     * the dialog and drops the local contact row.
     */
    private void deleteContact(Contact contact) {
        this.deletingContactId = contact.getID();
        this.deleteContactDialog = new ProgressDialogUtils().createDialog(this, getString(R.string.oa_dialog_delete));
        this.deleteContactDialog.show();
        ContactNet.deleteContact(new Param("id", "" + contact.getID()), getApplicationContext(), this.handler, MSG_DELETE_CONTACT_DONE);
    }

    /**
     * A result other than RESULT_OK, such as backing out, leaves the lists and rows as they are.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_PROJECT_DETAIL:
                Project project = (Project) data.getParcelableExtra("com.soltebex.deherss.oa.bean.Project");
                // The old entry is found by the bean's equals. The edited item is then appended,
                // so it moves to the end in both the list and the layout, and its delete icon with it.
                projectViews.remove(projects.indexOf(project));
                projects.remove(project);
                projects.add(project);
                // The old row is matched by its ID tag rather than by position, and addProjectView
                // then appends a fresh row and delete container.
                removeViewByBean(project, includeProject);
                addProjectView(project);
                break;
            case REQUEST_CONTACT_DETAIL:
                Contact contact = (Contact) data.getParcelableExtra("com.soltebex.deherss.oa.bean.Contact");
                contactViews.remove(contacts.indexOf(contact));
                contacts.remove(contact);
                contacts.add(contact);
                removeViewByBean(contact, includeContact);
                addContactView(contact);
                break;
        }
    }

    /**
     * Removes each child of the given layout, whether for contacts or projects, whose tag equals
     * the ID that BaseModeUtils.getModeId returns for the bean.
     */
    private void removeViewByBean(BaseMode mode, LinearLayout includeContact) {
        for (int i = 0; i < includeContact.getChildCount(); i++) {
            View childAt = includeContact.getChildAt(i);
            if (((Long) childAt.getTag()).longValue() == BaseModeUtils.getModeId(mode))
                includeContact.removeViewAt(i);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        copyTextToClipboard((EditText) v);
        return true;
    }

    /**
     * Copies the field's full text through the clipboard service, replacing what the clipboard
     * held.
     */
    private void copyTextToClipboard(EditText editText) {
        String text = editText.getText().toString();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText(text);
    }
}
