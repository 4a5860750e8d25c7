/*
 * Screen for filling in and submitting an after-sale service dispatch sheet, either new or
 * prefilled from a passed-in BaoXiuDetail. onCreate reads the intent extras, sets up the title bar
 * and default department, subscribes the RxBinding listeners, and only then prefills the form, so
 * the prefill's checkbox and radio changes flow through those listeners. The listeners keep the
 * fields workTrades, workOther and serviceType in step with the check boxes and "other" text
 * boxes. onActivityResult stores the results of the department and engineer pickers in
 * departmentId, lastSelectedUser, selectedUsers and userIds. Submitting validates the phone
 * numbers, then submitRequest sends all of this state through RepairNet on an IO thread and
 * handles the parsed Result on the main thread.
 */
package com.soltebex.after_sale.activity.kt;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.DensityUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.RepairNet;
import com.soltebex.after_sale.bean.BaoXiuDetail;
import com.soltebex.after_sale.bean.RepairSheetItem;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.AllCompanyDispatchActivity;
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.activity.SelectCompanyActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.utils.TransportDialogUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class AddKTServiceDispatchAty extends AutoLoginAppCompatAty {

    @BindView(R.id.iv)
    ImageView iv;

    public static final String BAOXIU_DETAIL = "baoxiu_detail";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    /**
     * Prefill source from the intent. It is null for a blank new sheet and must be non-null when
     * type is EDIT, because submitEdit reads its repair sheet id.
     */
    private BaoXiuDetail detail;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_kt_agent)
    LinkEditText etKtAgent;
    @BindView(R.id.et_kt_agent_contact)
    LinkEditText etKtAgentContact;
    @BindView(R.id.et_kt_agent_contact_no)
    LinkEditText etKtAgentContactNo;
    @BindView(R.id.et_kt_agent_address)
    LinkEditText etKtAgentAddress;
    @BindView(R.id.et_kt_user)
    LinkEditText etKtUser;
    @BindView(R.id.et_kt_user_contact)
    LinkEditText etKtUserContact;
    @BindView(R.id.et_kt_user_contact_no)
    LinkEditText etKtUserContactNo;
    @BindView(R.id.et_kt_user_address)
    LinkEditText etKtUserAddress;
    @BindView(R.id.tv_kt_department)
    TextView tvKtDepartment;
    @BindView(R.id.cv_kt_department)
    CardView cvKtDepartment;
    @BindView(R.id.tv_kt_user_name)
    TextView tvKtUserName;
    @BindView(R.id.cv_kt_user)
    CardView cvKtUser;
    @BindView(R.id.tv_kt_user_name_list)
    TextView tvKtUserNameList;
    @BindView(R.id.cv_kt_user_list)
    CardView cvKtUserList;
    @BindView(R.id.rd_installation)
    CheckBox rdInstallation;
    @BindView(R.id.rd_commissioning)
    CheckBox rdCommissioning;
    @BindView(R.id.rd_maintenance)
    CheckBox rdMaintenance;
    @BindView(R.id.rd_inspection)
    CheckBox rdInspection;
    @BindView(R.id.rd_technical_communication)
    CheckBox rdTechnicalCommunication;
    @BindView(R.id.rd_training)
    CheckBox rdTraining;
    @BindView(R.id.rd_other)
    CheckBox rdOther;
    @BindView(R.id.et_work_other)
    EditText etWorkOther;
    @BindView(R.id.ll_kt_work_trade)
    LinearLayout llKtWorkTrade;
    @BindView(R.id.rd_normal_service)
    RadioButton rdNormalService;
    @BindView(R.id.rd_paid_service)
    RadioButton rdPaidService;
    @BindView(R.id.rd_service_other)
    RadioButton rdServiceOther;
    @BindView(R.id.rg_service_type)
    RadioGroup rgServiceType;
    @BindView(R.id.et_kt_service_other)
    EditText etKtServiceOther;
    @BindView(R.id.et_product_name)
    LinkEditText etProductName;
    @BindView(R.id.et_genset_no)
    LinkEditText etGensetNo;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_departure_time)
    TextView tvDepartureTime;
    @BindView(R.id.tv_estimated_work_time)
    TextView tvEstimatedWorkTime;
    @BindView(R.id.et_travel_advance)
    LinkEditText etTravelAdvance;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    public static final int REQUEST_CODE_DEPARTMENT = 18;
    /**
     * Replaced in initIntentData by the TYPE extra, which can make it null. The submit handler
     * treats null the same as ADD.
     */
    private Type type = Type.ADD;
    /**
     * Starts as the current user's department (initDepartment). fillForm, a department pick and
     * submitAdd can each overwrite it, and submitRequest sends whatever value it holds.
     */
    private int departmentId = -1;
    private String title;
    private ArrayList<GvPicDeleteAdapter> pictureAdapters = new ArrayList<>();
    private List<RepairSheetItem> repairSheetItems;
    /**
     * Work-trade labels, each followed by ";", in the order the boxes were checked. The checkbox
     * listeners keep it current, and submitRequest sends it with workOther appended.
     */
    private String workTrades = "";
    /**
     * Free-text "other" work item plus a trailing ";", or "" while the other box is hidden or
     * empty.
     */
    private String workOther = "";
    /**
     * Service type label sent to the server. It comes either from the chosen radio button's text
     * or from the "other" text box while that box is visible.
     */
    private String serviceType = "";
    /**
     * Last engineer returned by the request-200 picker. In ADD mode its ID is sent as the user
     * argument, or "0" when nothing was picked.
     */
    private UserInfo lastSelectedUser = null;
    /**
     * IDs of selectedUsers joined by ";" with no trailing separator. It is rebuilt only in
     * onActivityResult and is sent as the last submit argument.
     */
    private String userIds = "";
    private String userNames = "";
    /**
     * Passed to both user pickers as the current choice, and refilled from their results or from
     * the prefill detail.
     */
    public List<UserInfo> selectedUsers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_service_dispatch);
        ButterKnife.bind(this);
        initIntentData();
        initTitleBar();
        initDepartment();
        initListeners();
        if (detail != null) {
            fillForm(detail);
        }

    }

    /**
     * Copies the detail into the views. Free-text descriptions are split back into check boxes and
     * radio buttons by matching them against the string arrays. The engineer and department
     * pickers are hidden, so the detail's department and appointed users are kept as they are.
     */
    private void fillForm(BaoXiuDetail detail) {
        etKtAgent.setText(detail.getAgent());
        etKtAgentContact.setText(detail.getFieldPersonName());
        etKtAgentContactNo.setText(detail.getFieldPersonPhone());
        etKtAgentAddress.setText(detail.getAgentAddress());
        etKtUser.setText(detail.getUser());
        etKtUserContact.setText(detail.getRepairPersonName());
        etKtUserContactNo.setText(detail.getRepairPersonPhone());
        etKtUserAddress.setText(detail.getUserAddress());

        String detailDescribe = detail.getDetailDescribe();
        if (!TextUtils.isEmpty(detailDescribe)) {
            // Child i of llKtWorkTrade is assumed to be the check box for entry i of
            // R.array.work_trades. For example, if the array held "X" and "Y" and the description
            // were "X;custom;", then "X;" is removed, box 0 is checked, and "custom;" is left for
            // the other field.
            String[] workTrades = getResources().getStringArray(R.array.work_trades);
            for (int i = 0; i < workTrades.length; i++) {
                String workTrade = workTrades[i];
                if (detailDescribe.contains(workTrade)) {
                    // The "entry;" form is removed first so the separator goes with it. The
                    // bare-entry replace then handles a final entry that has no ";" after it.
                    detailDescribe = detailDescribe.replace(workTrade + ";", "").replace(workTrade, "");
                    ((CheckBox) llKtWorkTrade.getChildAt(i)).setChecked(true);
                }
            }
            // Only one trailing separator is cut, so "custom;" becomes "custom" before it is shown
            // as the other text.
            if (detailDescribe.endsWith(";")) {
                detailDescribe = detailDescribe.substring(0, detailDescribe.length() - 1);
            }
            if (!TextUtils.isEmpty(detailDescribe)) {
                // Checking rdOther first makes etWorkOther visible. Only then does the following
                // setText pass the visibility test in the text listener, so workOther becomes
                // "custom;".
                rdOther.setChecked(true);
                etWorkOther.setText(detailDescribe);
            }
        }

        String serviceType = detail.getServiceType();
        if (!TextUtils.isEmpty(serviceType)) {
            // Same matching as the work trades, against the radio group's children by index.
            // Checking a button fires the group listener, which sets the field serviceType. The
            // local variable here shadows that field.
            String[] serviceTypes = getResources().getStringArray(R.array.service_types);
            for (int i = 0; i < serviceTypes.length; i++) {
                String t = serviceTypes[i];
                if (serviceType.contains(t)) {
                    serviceType = serviceType.replace(t, "");
                    ((RadioButton) rgServiceType.getChildAt(i)).setChecked(true);
                }
            }
            if (!TextUtils.isEmpty(serviceType)) {
                // The group listener makes etKtServiceOther visible and clears serviceType. The
                // setText below then refills it from the leftover text.
                rdServiceOther.setChecked(true);
                etKtServiceOther.setText(serviceType);
            }

        }

        etProductName.setText(detail.getGenDisplayName());
        etGensetNo.setText(detail.getSerial());
        tvLeave.setText(detail.getLeave());
        tvReturn.setText(detail.getReturn());
        tvDepartureTime.setText(DateUtils.normalizeToDateTime(detail.getDepartureTime()));
        tvEstimatedWorkTime.setText(DateUtils.normalizeToDateTime(detail.getEstimatedWorkTime()));
        etTravelAdvance.setText(detail.getTravelAdvance());

        cvKtDepartment.setVisibility(View.GONE);
        // Replaces the current-user department set by initDepartment, because fillForm runs later.
        departmentId = detail.getCurrentDepartmentId();

        cvKtUser.setVisibility(View.GONE);

        selectedUsers.addAll(detail.getAppointUserModels());

        // Shows a count of the appointed people rather than their names. userIds stays "" until a
        // picker result arrives.
        tvKtUserNameList.setText(getString(R.string.selected) + selectedUsers.size() + getString(R.string.people));
    }

    private void initDepartment() {
        // Gives focus to the first input, and shows the logged-in user's department as the
        // default.
        etKtAgent.requestFocus();

        tvKtDepartment.setText(AppState.currentUser.getDepartmentName());
        departmentId = AppState.currentUser.getDepartmentID();
    }

    private void initIntentData() {
        detail = getIntent().getParcelableExtra(BAOXIU_DETAIL);
        // getSerializableExtra returns null when the caller supplied no TYPE, so type can end up
        // null here.
        type = (Type) getIntent().getSerializableExtra(TYPE);
        title = getIntent().getStringExtra(TITLE);
        // A missing or empty TITLE extra falls back to the generic "add dispatch form" title.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.add_dispatch_form);
        }

    }

    /**
     * Every click stream uses throttleFirst, so repeated taps inside the window, such as double
     * submits, are ignored.
     */
    private void initListeners() {
        RxView.clicks(tvLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        RxView.clicks(tvRight).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Progress is shown before validation. Every return path in submitRequest,
                // including a failed phone check, must therefore call hideProgress.
                showProgress(true, getString(R.string.committing));
                // Dispatch by mode. ADD sends the picked engineer's ID, or "0" without one. EDIT
                // always sends "0" together with the existing sheet id.
                if (type == null || type.ordinal() == Type.ADD.ordinal()) {
                    if (lastSelectedUser != null) submitAdd("" + lastSelectedUser.getID());
                    else submitAddWithoutUser();
                } else if (type.ordinal() == Type.EDIT.ordinal()) {
                    submitEdit("0");
                }

            }
        });

        RxView.clicks(cvKtDepartment).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // SelectCompanyActivity is limited to the user's own company, and the previous
                // pick is passed back in so it can be preselected. The result arrives under
                // REQUEST_CODE_DEPARTMENT.
                Intent intent = new Intent(getBaseContext(), SelectCompanyActivity.class);
                intent.putExtra("companyType", SelectCompanyActivity.TYPE.SELF);
                if (selectedDepartment != null) {
                    intent.putExtra("Department", selectedDepartment);
                }
                startActivityForResult(intent, REQUEST_CODE_DEPARTMENT);
            }
        });
        RxView.clicks(cvKtUser).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the member chooser with the current selectedUsers. Its result comes back
                // under request code 200, which also falls through to the user-list handling.
                Intent intent = new Intent(getBaseContext(), CompanyMemberChoseActivity.class);
                intent.putExtra("adaptertype", 25);
                intent.putExtra("title", getResources().getString(R.string.select_service_engineer));
                intent.putExtra("dispatch", true);
                intent.putParcelableArrayListExtra("choselist", (ArrayList) selectedUsers);
                startActivityForResult(intent, 200);
            }
        });
        RxView.clicks(cvKtUserList).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the dispatch user list with the current selection. The result is handled
                // under REQUEST_CODE_DISPATCH_USER.
                AllCompanyDispatchActivity.start(AddKTServiceDispatchAty.this,
                        REQUEST_CODE_DISPATCH_USER,
                        selectedUsers,
                        23);
            }
        });

        // Each work-trade box adds or removes its own "label;" token. For example, checking X then
        // Y gives "X;Y;", and unchecking X then leaves "Y;". The first emission on subscribe is
        // the unchecked state, which removes nothing.
        RxCompoundButton.checkedChanges(rdInstallation).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                String charSequence = TextViewUtils.getText(rdInstallation)+ ";";
                workTrades = (checked ? (workTrades + charSequence) : workTrades.replace(charSequence, ""));
            }
        });
        RxCompoundButton.checkedChanges(rdCommissioning).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                String charSequence = TextViewUtils.getText(rdCommissioning) + ";";
                workTrades = (checked ? (workTrades + charSequence) : workTrades.replace(charSequence, ""));
            }
        });
        RxCompoundButton.checkedChanges(rdMaintenance).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                String charSequence = TextViewUtils.getText(rdMaintenance) + ";";
                workTrades = (checked ? (workTrades + charSequence) : workTrades.replace(charSequence, ""));
            }
        });
        RxCompoundButton.checkedChanges(rdInspection).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                String charSequence = TextViewUtils.getText(rdInspection) + ";";
                workTrades = (checked ? (workTrades + charSequence) : workTrades.replace(charSequence, ""));
            }
        });
        RxCompoundButton.checkedChanges(rdTechnicalCommunication).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                String charSequence = TextViewUtils.getText(rdTechnicalCommunication) + ";";
                workTrades = (checked ? (workTrades + charSequence) : workTrades.replace(charSequence, ""));
            }
        });
        RxCompoundButton.checkedChanges(rdTraining).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                String charSequence = TextViewUtils.getText(rdTraining) + ";";
                workTrades = (checked ? (workTrades + charSequence) : workTrades.replace(charSequence, ""));
            }
        });
        // Hiding the other box also clears its text and workOther, so text the user typed earlier
        // is not submitted.
        RxCompoundButton.checkedChanges(rdOther).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                etWorkOther.setVisibility(checked ? View.VISIBLE : View.GONE);
                if (!checked) {
                    etWorkOther.setText("");
                    workOther = "";
                }
            }
        });

        RxTextView.textChanges(etWorkOther).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // The typed text counts only while the box is visible. Empty text gives "" instead
                // of a lone ";".
                String charSequence1 = TextViewUtils.getText((TextView) etWorkOther);
                workOther = (etWorkOther.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(charSequence1) ? (charSequence1 + ";") : "");
            }
        });

        RxTextView.textChanges(etKtServiceOther).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                String charSequence1 = TextViewUtils.getText((TextView) etKtServiceOther);
                // The service "other" text is used without a separator, and only while the "other"
                // radio button keeps the box visible.
                serviceType = (etKtServiceOther.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(charSequence1) ? (charSequence1) : "");
            }
        });

        RxRadioGroup.checkedChanges(rgServiceType).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer id) {
                // The other box is hidden on every change, and only the "other" case shows it
                // again. Any other id, including the no-selection value, leaves serviceType
                // unchanged.
                etKtServiceOther.setVisibility(View.GONE);
                switch (id) {
                    case R.id.rd_normal_service: {
                        serviceType = rdNormalService.getText().toString();
                    }
                    break;
                    case R.id.rd_paid_service: {
                        serviceType = rdPaidService.getText().toString();
                    }
                    break;
                    case R.id.rd_service_other: {
                        etKtServiceOther.setVisibility(View.VISIBLE);
                        serviceType = "";
                    }
                    break;


                    default: {

                    }
                    break;
                }

            }
        });

        RxView.clicks(tvDepartureTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The picker writes the chosen date-time straight into the TextView, and
                // submitRequest reads it back from there.
                DatePickerUtils.showDateTimePicker(AddKTServiceDispatchAty.this, tvDepartureTime);
            }
        });

        RxView.clicks(tvEstimatedWorkTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                DatePickerUtils.showDateTimePicker(AddKTServiceDispatchAty.this, tvEstimatedWorkTime);
            }
        });

        RxView.clicks(tvLeave).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Leave and return transport choices are also held only as TextView text and read
                // back at submit.
                TransportDialogUtils.showTransportDialogDefault(AddKTServiceDispatchAty.this, tvLeave);
            }
        });

        RxView.clicks(tvReturn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                TransportDialogUtils.showTransportDialogDefault(AddKTServiceDispatchAty.this, tvReturn);
            }
        });

    }

    private void submitAdd(String user) {
        // Resets departmentId to the logged-in user's department before sending, so a department
        // chosen through cvKtDepartment is replaced here.
        departmentId = AppState.currentUser.getDepartmentID();
        submitRequest(0, null, user);
    }

    private void submitAddWithoutUser() {

        departmentId = AppState.currentUser.getDepartmentID();
        submitRequest(0, null, "0");
    }

    public enum Type {
        ADD, EDIT
    }

    /**
     * Action 1 with the stored sheet id marks an update. The caller always passes "0" as the user.
     */
    private void submitEdit(String user) {
        submitRequest(1, "" + detail.getRepairSheetId(), user);
    }

    /**
     * action is 0 for add and 1 for edit, and sheetId is null for add. Phone numbers are checked
     * only when entered, so empty fields pass. The request is a blocking RepairNet call on the IO
     * scheduler, parsed by GsonUtils and delivered on the main thread.
     */
    private void submitRequest(final int action, final String sheetId, final String user) {
        if (!TextUtils.isEmpty(TextViewUtils.getText((TextView) etKtAgentContactNo))
                && !ValidationUtils.isValidPhone(TextViewUtils.getText((TextView) etKtAgentContactNo))) {
            Toast.makeText(this, R.string.kt_arg_agent_contact_err, Toast.LENGTH_SHORT).show();
            hideProgress();
            return;
        }

        if (!TextUtils.isEmpty(TextViewUtils.getText((TextView) etKtUserContactNo))
                && !ValidationUtils.isValidPhone(TextViewUtils.getText((TextView) etKtUserContactNo))) {
            Toast.makeText(this, R.string.kt_arg_user_contact_err, Toast.LENGTH_SHORT).show();
            hideProgress();
            return;
        }

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> emitter) {
                emitter.onNext(RepairNet.submitRepairSheetV2(
                        departmentId,
                        TextViewUtils.getText((TextView) etGensetNo),
                        TextViewUtils.getText((TextView) etProductName),
                        TextViewUtils.getText((TextView) etKtAgent),
                        TextViewUtils.getText((TextView) etKtAgentContact),
                        TextViewUtils.getText((TextView) etKtAgentContactNo),
                        TextViewUtils.getText((TextView) etKtAgentAddress),
                        TextViewUtils.getText((TextView) etKtUser),
                        TextViewUtils.getText((TextView) etKtUserContact),
                        TextViewUtils.getText((TextView) etKtUserContactNo),
                        TextViewUtils.getText((TextView) etKtUserAddress),
                        workTrades + workOther,
                        TextViewUtils.getText(tvLeave),
                        TextViewUtils.getText(tvReturn),
                        TextViewUtils.getText(tvDepartureTime),
                        TextViewUtils.getText(tvEstimatedWorkTime),
                        TextViewUtils.getText((TextView) etTravelAdvance),
                        serviceType,
                        action,
                        sheetId,
                        user,
                        userIds
                ));
            }
        }).map(new Func1<String, Result<Object>>() {
            @Override
            public Result<Object> call(String strResult) {
                return GsonUtils.parseResult(strResult, Object.class);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Result<Object>>() {
                    @Override
                    public void call(Result<Object> result) {
                        // The server message is always shown. Only Code 1 reports RESULT_OK to the
                        // caller and closes the screen, and any other code leaves the form open
                        // for another try.
                        hideProgress();
                        Toast.makeText(AddKTServiceDispatchAty.this, result.Message, Toast.LENGTH_SHORT)
                                .show();
                        if (result.Code == 1) {
                            setResult(RESULT_OK);
                            finish();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network or parse error only logs and hides progress, with no message
                        // shown to the user.
                        ThrowableExtension.printStackTrace(throwable);
                        hideProgress();
                    }
                });
    }

    private void initTitleBar() {
        tvTitleBar.setText(title);
        // Turns the right-hand title-bar view into a plain-text "commit" button with 8dp of end
        // padding.
        tvRight.setPadding(0, 0, DensityUtils.dp2px(this, 8), 0);
        tvRight.setText(R.string.commit);
        tvRight.setBackgroundColor(Color.TRANSPARENT);

    }

    /**
     * Last department chosen in SelectCompanyActivity, passed back to it on the next open.
     */
    DepartmentBean selectedDepartment;
    private static final int REQUEST_CODE_DISPATCH_USER = 205;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers change nothing, so an earlier selection is kept.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_DEPARTMENT:
                selectedDepartment = data.getParcelableExtra("Department");
                // departmentId and the label are updated only when a department came back, and the
                // label only when that department has a usable name.
                if (selectedDepartment != null)
                    departmentId = selectedDepartment.getID().intValue();
                if (selectedDepartment != null &&
                        MiscUtils.isValidString(selectedDepartment.getName())) {
                    tvKtDepartment.setText(selectedDepartment.getName());
                }
                break;
            case 200:
                selectedUsers.clear();
                lastSelectedUser = null;
//                Reset all selected user
                List<UserInfo> dataList = data.getParcelableArrayListExtra("choselist");
                selectedUsers.addAll(dataList);

                if (selectedUsers.size() > 0) {
                    // The last entry of the chosen list becomes the single engineer sent by
                    // submitAdd, and its name is shown on the user card.
                    lastSelectedUser = selectedUsers.get(selectedUsers.size() - 1);
                    if (lastSelectedUser != null &&
                            MiscUtils.isValidString(lastSelectedUser.getDisplayName())) {
                        tvKtUserName.setText(lastSelectedUser.getDisplayName());
                    }
                }
                // falls through: the chosen engineers are also taken as the dispatch user list
            case REQUEST_CODE_DISPATCH_USER:
                // The list is cleared and refilled from the same "choselist" extra, so request 200
                // and request 205 both end with identical selectedUsers and userIds handling.
                selectedUsers.clear();

                userIds = "";
                userNames = "";
                List<UserInfo> data1 = data.getParcelableArrayListExtra("choselist");
                LogUtils.infoWithTag(logTag, "onActivityResult: dataList -- > " + data1.size());
                selectedUsers.addAll(data1);

                for (int index = 0; index < selectedUsers.size(); index++) {
                    // IDs and names are joined by ";". For example, users 3 and 7 give "3;7;", and
                    // the trailing separator is then cut to "3;7".
                    userIds = userIds + selectedUsers.get(index).getID() + ";";
                    userNames = userNames + selectedUsers.get(index).getDisplayName() + ";";
                }


                if (userIds.endsWith(";")) {
                    userIds = userIds.substring(0, userIds.length() - 1);
                    userNames = userNames.substring(0, userNames.length() - 1);
                }

                // An empty selection returns before the label is updated, so the label keeps its
                // old text while userIds is now "".
                if (selectedUsers.size() <= 0) return;

                tvKtUserNameList.setText(userNames);
                break;
            default:
                break;
        }
    }
}
