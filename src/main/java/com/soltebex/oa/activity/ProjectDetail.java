/*
 * Shows one project's name, dates and company, and lets the user either create a new project or
 * edit an existing one. initData picks the mode from the launching intent: a passed Project opens
 * read-only with a right-hand label that toggleEditMode flips between editing and saving, while no
 * Project opens straight in edit mode with the confirm button wired to commitProject. The four
 * LinkEditText fields carry their mode in a type value, 1 for editable and 0 for read-only, and
 * the click listeners check it before opening a date picker or the customer picker. Both save
 * paths validate the inputs, show a progress dialog and hand the request to ProjectApi with
 * handler21 and a pair of message codes. handler21 then closes the dialog and either finishes the
 * screen or returns the updated Project as the result.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.net.NetConfig;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.DensityUtils;
import a8.soltebex.com.precommon.util.KeyboardUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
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

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ProgressDialogUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.soltebex.oa.bean.Customer;
import com.soltebex.oa.bean.Project;
import com.soltebex.oa.net.ProjectApi;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectDetail extends AutoLoginAppCompatAty {
    private static final String TAG = "ProjectDetail";
    /**
     * Extra key for the Project to show; initData reads it and handler21 returns the updated
     * Project under the same key.
     */
    public static final String PROJECT_KEY = "com.soltebex.deherss.oa.bean.Project";
    /**
     * Optional extras used when no Project is passed, to prefill the company in add mode;
     * ProjectSelectActivity sends the ID as an int, matching getIntExtra in initData.
     */
    public static final String COMPANY_ID_KEY = "companyId";
    public static final String COMPANY_NAME_KEY = "companyName";

    /**
     * Message codes given to ProjectApi.submitProject for an add; handler21 switches on them.
     */
    private static final int MSG_FINISH = 0x5001;
    private static final int MSG_ADD_FAILED = 0x50011;

    /**
     * Message codes given to ProjectApi.updateProject for an edit.
     */
    private static final int MSG_UPDATE_SUCCESS = 0x5002;
    private static final int MSG_UPDATE_FAILED = 0x5003;

    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_project_name)
    LinkEditText etProjectName;
    @BindView(R.id.et_project_start_time)
    LinkEditText etProjectStartTime;
    @BindView(R.id.et_project_end_time)
    LinkEditText etProjectEndTime;
    @BindView(R.id.et_project_of_company)
    LinkEditText etProjectOfCompany;
    @BindView(R.id.bt_oa_confirm)
    Button btOaConfirm;
    @BindView(R.id.linearlayout_edit)
    LinearLayout linearlayoutEdit;


    /**
     * True when an existing Project was passed in; set by initData.
     */
    private boolean hasProject = false;
    /**
     * Progress dialog for an add, created only by commitProject and closed by handler21.
     */
    private Dialog progressDialog;
    /**
     * Progress dialog for an update, created by submitUpdate and closed by handler21.
     */
    private Dialog updateDialog4;

    /**
     * The project being viewed; null in add mode, so isUnchanged and updateProjectFromInputs may
     * only run when one was passed in.
     */
    private Project project;
    private Map<String, String> params;
    /**
     * Company sent as OACompanyId: set from the intent or the Project in initData and replaced by
     * the first customer picked in onActivityResult; -1 means none is known.
     */
    private long companyId = -1;
    /**
     * Server ID of the edited project, passed to updateProject; stays -1 in add mode.
     */
    private long projectId = -1;
    private String companyName;
    /**
     * Last list returned by the customer picker; sent back to it the next time it opens.
     */
    private List<Customer> customers;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        ButterKnife.bind(this);
        // Listeners are attached before initData, whose setEditMode or setReadOnlyMode then only
        // switch the type and clickable flags.
        initListeners();
        initData();
    }

    private void initListeners() {
        // The date and company fields are not focusable, so a tap reaches the click listener
        // instead of placing a cursor and raising the keyboard; their values come only from the
        // pickers.
        etProjectStartTime.setFocusable(false);
        etProjectStartTime.setFocusableInTouchMode(false);
        etProjectEndTime.setFocusable(false);
        etProjectEndTime.setFocusableInTouchMode(false);
        etProjectOfCompany.setFocusable(false);
        etProjectOfCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only in edit mode (type 1) does a tap open the customer picker, with request
                // code 3001, which onActivityResult handles.
                if (etProjectOfCompany.getType() == 1) {
                    Intent intent = new Intent(ProjectDetail.this, CustomerSelectActivity.class);
                    intent.putExtra("requestCode", 3001);
                    if (customers != null) {
                        Bundle bundle = new Bundle();
                        // The cast to ArrayList holds because customers is only ever assigned from
                        // getParcelableArrayListExtra.
                        bundle.putParcelableArrayList("spareParts", (ArrayList<? extends Parcelable>) customers);
                        intent.putExtras(bundle);
                    }
                    startActivityForResult(intent, 3001);
                }
            }
        });
        etProjectStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same type-1 gate as the company field, so a read-only screen ignores taps on the
                // dates.
                if (etProjectStartTime.getType() == 1) {
                    DatePickerUtils.showDatePicker(ProjectDetail.this, (TextView) v);
                }
            }
        });
        etProjectEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etProjectEndTime.getType() == 1) {
                    DatePickerUtils.showDatePicker(ProjectDetail.this, (TextView) v);
                }
            }
        });
    }

    private void initData() {
        // A launch without extras leaves project null and companyId at -1, giving add mode with an
        // empty company.
        if (getIntent().getExtras() != null) {
            project = (Project) getIntent().getExtras().get(PROJECT_KEY);
            companyId = getIntent().getIntExtra(COMPANY_ID_KEY, -1);
            companyName = getIntent().getStringExtra(COMPANY_NAME_KEY);
        }
        if (project != null) {
            hasProject = true;
            // An existing project's own company and ID override any companyId extra.
            companyId = project.getOACompanyId();
            projectId = project.getID();

            //设置文本
            etProjectName.setText(project.getName());
            // isUnchanged compares this field's text with project.getStartDateTime(), so an
            // untouched field counts as unchanged only when normalizeToDate returns the stored
            // string as it was.
            etProjectStartTime.setText(DateUtils.normalizeToDate(project.getStartDateTime()));
            etProjectEndTime.setText(DateUtils.normalizeToDate(project.getEndDateTime()));
            etProjectOfCompany.setText(project.getCompanyName());

            tvTitleBar.setText(project.getName());
            // In view mode the right label shows the modification text, which toggleEditMode reads
            // as its state.
            tvRight.setText(getResources().getString(R.string.oa_add_right_button_modification));
            tvRight.setPadding(0, 0, DensityUtils.dp2px(this, 8.0F), 0);
            tvRight.setBackgroundColor(Color.TRANSPARENT);

            // Read-only until the user presses the right label; the confirm button is hidden
            // because edits are saved through that label instead.
            setReadOnlyMode();
            //用来确认
            btOaConfirm.setVisibility(View.INVISIBLE);
        } else {
            tvRight.setPadding(0, 0, DensityUtils.dp2px(this, 8.0F), 0);
            tvRight.setBackgroundColor(Color.TRANSPARENT);
            // Add mode: fields are editable at once and the confirm button stays visible for
            // commitProject.
            setEditMode();
            tvTitleBar.setText(R.string.add_project);
            tvRight.setBackgroundColor(Color.TRANSPARENT);
            hasProject = false;

            // Both extras are needed to prefill the company text; companyId is still sent as
            // passed even when the name is missing.
            if (companyId != -1 && companyName != null) {
                etProjectOfCompany.setText(companyName);
            }
        }
    }

    /**
     * Type 0 makes the field listeners ignore taps and clearing clickable stops the picker fields
     * from reacting; setEditMode reverses both.
     */
    private void setReadOnlyMode() {
        etProjectName.setType(0);
        etProjectStartTime.setType(0);
        etProjectEndTime.setType(0);
        etProjectOfCompany.setType(0);

        etProjectStartTime.setClickable(false);
        etProjectEndTime.setClickable(false);
        etProjectOfCompany.setClickable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.infoWithTag("123", "!!!!!!!!!!!!1111111111!!!!!!!!!!!!!!!!");
        // A cancelled or failed pick leaves the current company untouched.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 3001:
                // An existing list is refilled in place; addAll needs the picker to return a
                // spareParts list.
                if (customers != null) {
                    customers.clear();
                    ArrayList<Customer> spareParts = data.getParcelableArrayListExtra("spareParts");
                    customers.addAll(spareParts);
                } else {
                    customers = data.getParcelableArrayListExtra("spareParts");
                }
                // The field update is posted to the view's queue, so it runs after
                // onActivityResult returns; only the first customer is used, and an empty result
                // keeps the previous company.
                etProjectOfCompany.post(new Runnable() {
                    @Override
                    public void run() {
                        if (customers != null && customers.size() != 0) {
                            etProjectOfCompany.setText(customers.get(0).getName());
                            companyId = customers.get(0).getID();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Wired by ProjectDetail_ViewBinding, which routes the back, right-label and confirm clicks
     * here.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.bt_oa_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                toggleEditMode();
                break;
            case R.id.bt_oa_confirm:
                commitProject();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: name empty, name format, company, start, end, then date order, and the
     * first failure picks the toast; only a full pass sends the request and returns before the
     * toast line. Example: start parsing to 2000 ms and end to 1000 ms gives toast_end_date. If
     * parsing throws, the unparsed times stay 0, so a failed start parse leaves 0 > 0 false and
     * sends the request, while a good start with a failed end shows toast_end_date.
     */
    private void commitProject() {
        int toast;
        if (TextUtils.isEmpty(TextViewUtils.getText((TextView) etProjectName))) {
            toast = R.string.project_not_allow_empty;
        } else if (!ValidationUtils.isValidName(TextViewUtils.getText((TextView) etProjectName))) {
            toast = R.string.project_format_error;
        } else if (TextUtils.isEmpty(TextViewUtils.getText((TextView) etProjectOfCompany))) {
            toast = R.string.project_company_not_allow_empty;
        } else if (TextUtils.isEmpty(etProjectStartTime.getText().toString().trim())) {
            toast = R.string.start_time_not_allow_empty;
        } else if (TextUtils.isEmpty(etProjectEndTime.getText().toString().trim())) {
            toast = R.string.end_time_not_allow_empty;
        } else {
            long startTime = 0, endTime = 0;
            try {
                startTime = DateUtils.parseDateAuto(etProjectStartTime.getText().toString().trim()).getTime();
                endTime = DateUtils.parseDateAuto(etProjectEndTime.getText().toString().trim()).getTime();
            } catch (ParseException e) {
                ThrowableExtension.printStackTrace(e);
                LogUtils.errorWithTag(TAG, "解析时间格式出错");
            }
            if (startTime > endTime) {
                toast = R.string.toast_end_date;
            } else {
                params = new HashMap<>();
                // The add request carries the session ID and a signature computed over that one
                // parameter next to the form fields; Intro and Remark always go empty.
                params.put("sessionId", NetConfig.sessionId);
                params.put("sign", UrlBuilder.signParams(new Param("sessionId", NetConfig.sessionId)));
                params.put("Name", TextViewUtils.getText((TextView) etProjectName));
                params.put("Intro", "");
                params.put("Remark", "");
                params.put("StartDateTime", TextViewUtils.getText((TextView) etProjectStartTime));
                params.put("EndDateTime", TextViewUtils.getText((TextView) etProjectEndTime));
                // companyId goes as text, -1 when no company was set.
                params.put("OACompanyId", companyId + "");

                progressDialog = new ProgressDialogUtils().createDialog(this, getString(R.string.committing));
                progressDialog.show();
                // The handler and codes given here are what handler21 reacts to: MSG_FINISH closes
                // the dialog and the screen, MSG_ADD_FAILED only closes the dialog.
                ProjectApi.submitProject(params, getApplicationContext(), handler21, MSG_FINISH, MSG_ADD_FAILED);
                return;
            }
        }
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs after a successful update and copies the field texts and companyId into project, so the
     * Project returned to the caller and later isUnchanged checks match the submitted values.
     */
    private void updateProjectFromInputs() {
        project.setName(TextViewUtils.getText((TextView) etProjectName));
        project.setStartDateTime(TextViewUtils.getText((TextView) etProjectStartTime));
        project.setEndDateTime(TextViewUtils.getText((TextView) etProjectEndTime));
        project.setCompanyName(TextViewUtils.getText((TextView) etProjectOfCompany));

        project.setOACompanyId(companyId);
    }

    /**
     * The right label's text is the state: with the modification text a press enables editing and
     * relabels it update; with the update text a press validates, relabels back, submits and locks
     * the fields. Unchanged input skips validation, so toast is 0 and the label returns to view
     * mode with no request, since submitUpdate also checks isUnchanged.
     */
    private void toggleEditMode() {
        if (tvRight.getText().equals(getResources().getString(R.string.oa_add_right_button_modification))) {
            tvRight.setText(R.string.oa_add_right_button_update);
            setEditMode();
            KeyboardUtils.showKeyboardDelayed(this);
        } else if (tvRight.getText().equals(getResources().getString(R.string.oa_add_right_button_update))) {
            int toast = isUnchanged() ? 0 : validateUpdateInputs();
            if (toast != 0) {
                Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
                return;
            }
            tvRight.setText(R.string.oa_add_right_button_modification);
            submitUpdate();
            // The fields lock right away, before the server answers; a failed update leaves the
            // edited text shown while project keeps its old values.
            setReadOnlyMode();
            KeyboardUtils.hideKeyboard(linearlayoutEdit, this);
        }
    }

    /**
     * Runs the same checks as commitProject and returns the toast to show, or 0 when all pass.
     */
    private int validateUpdateInputs() {
        String name = TextViewUtils.getText((TextView) etProjectName);
        if (TextUtils.isEmpty(name)) {
            return R.string.project_not_allow_empty;
        } else if (!ValidationUtils.isValidName(name)) {
            return R.string.project_format_error;
        } else if (TextUtils.isEmpty(TextViewUtils.getText((TextView) etProjectOfCompany))) {
            return R.string.project_company_not_allow_empty;
        }
        String start = etProjectStartTime.getText().toString().trim();
        String end = etProjectEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(start)) {
            return R.string.start_time_not_allow_empty;
        } else if (TextUtils.isEmpty(end)) {
            return R.string.end_time_not_allow_empty;
        }
        // A parse failure is only logged and the method returns 0, so the update goes ahead with
        // the unparsed text.
        try {
            // Example: a start of 3000 ms against an end of 1000 ms returns toast_end_date; equal
            // times pass.
            if (DateUtils.parseDateAuto(start).getTime() > DateUtils.parseDateAuto(end).getTime()) {
                return R.string.toast_end_date;
            }
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
            LogUtils.errorWithTag(TAG, "解析时间格式出错");
        }
        return 0;
    }

    /**
     * Unlike commitProject's map, this one holds only the form fields, and projectId travels as a
     * separate argument.
     */
    private void submitUpdate() {
        if (isUnchanged()) {
            return;
        }
        params = new HashMap<>();
        params.put("Name", TextViewUtils.getText((TextView) etProjectName));
        params.put("Intro", "");
        params.put("Remark", "");
        params.put("StartDateTime", TextViewUtils.getText((TextView) etProjectStartTime));
        params.put("EndDateTime", TextViewUtils.getText((TextView) etProjectEndTime));
        params.put("OACompanyId", companyId + "");

        updateDialog4 = new ProgressDialogUtils().createDialog(ProjectDetail.this, getString(R.string.updating));
        updateDialog4.show();
        LogUtils.infoWithTag(TAG, "companyId--->" + companyId);
        // handler21 answers MSG_UPDATE_SUCCESS by updating project and setting the result, and
        // MSG_UPDATE_FAILED by dismissing the dialog.
        ProjectApi.updateProject(params, projectId, getApplicationContext(),
                handler21, MSG_UPDATE_SUCCESS, MSG_UPDATE_FAILED);
    }

    /**
     * Type 1 opens the fields to the listeners and clickable is restored after setReadOnlyMode
     * cleared it; the picker fields stay non-focusable so they keep opening pickers instead of the
     * keyboard.
     */
    private void setEditMode() {
        etProjectName.setType(1);
        etProjectStartTime.setType(1);
        etProjectEndTime.setType(1);
        etProjectOfCompany.setType(1);

        etProjectStartTime.setClickable(true);
        etProjectEndTime.setClickable(true);
        etProjectOfCompany.setClickable(true);

        etProjectStartTime.setFocusable(false);
        etProjectStartTime.setFocusableInTouchMode(false);
        etProjectEndTime.setFocusable(false);
        etProjectEndTime.setFocusableInTouchMode(false);
        etProjectOfCompany.setFocusable(false);
        etProjectOfCompany.setFocusableInTouchMode(false);
    }

    /**
     * Needs a non-null project. Null fields in project are first replaced by empty strings, so a
     * missing value equals an empty input and equals is never called on null. Only the four texts
     * are compared.
     */
    public boolean isUnchanged() {
        if (project.getName() == null) {
            project.setName("");
        }
        if (project.getStartDateTime() == null) {
            project.setStartDateTime("");
        }
        if (project.getEndDateTime() == null) {
            project.setEndDateTime("");
        }
        if (project.getCompanyName() == null) {
            project.setCompanyName("");
        }
        if (project.getName().equals(TextViewUtils.getText((TextView) etProjectName)) && project.getStartDateTime().equals(TextViewUtils.getText((TextView) etProjectStartTime))
                && project.getEndDateTime().equals(TextViewUtils.getText((TextView) etProjectEndTime))
                && project.getCompanyName().equals(TextViewUtils.getText((TextView) etProjectOfCompany))
                ) {
            return true;
        }
        return false;
    }

    /**
     * A Handler built with no looper binds to the thread that creates it, here the main thread
     * while the activity is constructed, so these messages run on the UI thread and may touch the
     * dialogs.
     */
    private Handler handler21 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FINISH:
                    // progressDialog is created only by commitProject, so MSG_FINISH and
                    // MSG_ADD_FAILED rely on an add being in progress.
                    progressDialog.cancel();
                    finish();
                    break;
                case MSG_UPDATE_SUCCESS:
                    // The activity stays open after an update; the result carrying the new Project
                    // is delivered when the user later leaves.
                    ProjectDetail.this.updateProjectFromInputs();
                    Intent intent = new Intent();
                    intent.putExtra(PROJECT_KEY, project);
                    setResult(RESULT_OK, intent);
                    updateDialog4.cancel();
                    break;
                case MSG_UPDATE_FAILED:
                    updateDialog4.dismiss();
                    break;
                // After closing the dialog this case runs on into default, which does nothing
                // more.
                case MSG_ADD_FAILED:
                    progressDialog.cancel();
                default:
                    break;
            }
        }
    };
}
