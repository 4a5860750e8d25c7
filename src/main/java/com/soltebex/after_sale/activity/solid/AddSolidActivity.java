/*
 * Shows a form for creating or editing an approval sheet with region area, collector, generator,
 * base station and remark fields plus an owning department, and submits it through
 * ApprovalSheetNet. onCreate reads the mode and an optional SolidDetail from the intent, seeds the
 * department from the logged-in user, then prefills the fields, so in EDIT mode the sheet's
 * department replaces the user's. The commit button routes to submitAdd or submitEdit by mode.
 * Each runs the request on an IO thread, parses the JSON into a Result and, back on the main
 * thread, finishes with RESULT_OK when Code is 1. In ADD mode the department card opens
 * SelectCompanyActivity, and onActivityResult stores the picked id in departmentId.
 */
package com.soltebex.after_sale.activity.solid;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DensityUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.ApprovalSheetNet;
import com.soltebex.after_sale.bean.solid.SolidDetail;
import com.soltebex.common.activity.SelectCompanyActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class AddSolidActivity extends AutoLoginAppCompatAty {

    /**
     * Intent key for a Type value; readIntentData treats a missing value as ADD.
     */
    public static final String EXTRA_TYPE = "type";
    /**
     * Intent key for a SolidDetail parcelable whose values prefill the form.
     */
    public static final String EXTRA_DATA = "data";
    private static final String TAG = "AddSolidActivity";

    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_area)
    LinkEditText etArea;
    @BindView(R.id.et_collecter_number)
    LinkEditText etCollecterNumber;
    @BindView(R.id.et_generator_number)
    LinkEditText etGeneratorNumber;
    @BindView(R.id.et_station_name)
    LinkEditText etStationName;
    @BindView(R.id.et_station_number)
    LinkEditText etStationNumber;
    @BindView(R.id.et_remark)
    LinkEditText etRemark;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.cv_department)
    CardView cvDepartment;

    @BindView(R.id.activity_add_bao_xiu)
    LinearLayout activityAddBaoXiu;

    /**
     * Request code passed to startActivityForResult for the department picker and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_DEPARTMENT = 18;


    /**
     * Chooses the title text, whether the department card is shown and which submit method the
     * commit button calls.
     */
    public enum Type {
        ADD,
        EDIT,
    }

    /**
     * Sheet passed in the intent, or null for a blank form; in EDIT mode it also supplies the
     * sheet id and the department id that submitEdit sends.
     */
    private SolidDetail solidDetail;
    /**
     * Department id sent with every submit. It starts as AppState.currentUser's id and is
     * replaced by the edited sheet's own or when a picked department returns.
     */
    private int departmentId;

    private Type type = Type.ADD;
    /**
     * Last department returned by SelectCompanyActivity, null until one comes back; it is handed
     * to the picker again on the next open.
     */
    DepartmentBean selectedDepartment;//所属部门

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_solid);
        ButterKnife.bind(this);
        // Must run first, because initTitleBar and fillViews both branch on type.
        readIntentData();
        initDepartment();
        initTitleBar();
        initListeners();
        // fillViews must come after initDepartment: in EDIT mode it overwrites the user's
        // departmentId with the sheet's, and the reverse order would send the user's department
        // instead.
        fillViews();
    }

    /**
     * Copies each SolidDetail field into its input; with no SolidDetail the fields stay empty. In
     * ADD mode a passed-in sheet only prefills the text, and departmentId stays the user's.
     */
    private void fillViews() {
        if (solidDetail != null) {
            etArea.setText(solidDetail.getSubordinateRegionArea());
            etCollecterNumber.setText(solidDetail.getCollectorNumber());
            etGeneratorNumber.setText(solidDetail.getGeneratorSetNumber());
            etStationName.setText(solidDetail.getBaseStationName());
            etStationNumber.setText(solidDetail.getBaseStationNumber());
            etRemark.setText(solidDetail.getRemark());
            if (type == Type.EDIT) {
                departmentId = solidDetail.getDepartmentId();
            }
        }

    }

    /**
     * The default department comes from AppState.currentUser, which must be set when this
     * screen opens.
     */
    private void initDepartment() {
        //部门信息
        tvDepartment.setText(AppState.currentUser.getDepartmentName());
        departmentId = AppState.currentUser.getDepartmentID();
        cvDepartment.setVisibility(View.VISIBLE);
    }

    private void readIntentData() {
        solidDetail = getIntent().getParcelableExtra(EXTRA_DATA);
        type = (Type) getIntent().getSerializableExtra(EXTRA_TYPE);
        // Callers that send no type get the ADD form.
        if (type == null) {
            type = Type.ADD;
        }
    }


    /**
     * Every click stream is throttled so that quick repeat taps do not finish twice, open the
     * picker twice or submit twice.
     */
    private void initListeners() {
        //返回上一级页面
        RxView.clicks(tvLeft).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void Void) {
                        finish();
                    }
                });
        // throttleFirst passes the first tap and drops the rest for two seconds: taps at 0 s and
        // 1.5 s submit once, and a third tap at 2.5 s submits again.
        RxView.clicks(tvRight).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The progress dialog is shown before routing; the chosen submit's onNext
                        // or onError hides it.
                        showProgress(true, getString(R.string.committing));
                        if (validate()) {
                            if (type == null || type == Type.ADD) {
                                submitAdd();
                            } else if (type == Type.EDIT) {
                                submitEdit();
                            }
                        }
                    }

                    private boolean validate() {
                        return true;
                    }
                });
        // Sends companyType SELF and, once a department has been picked, passes it back under the
        // same "Department" key the result uses. The reply arrives in onActivityResult under
        // REQUEST_CODE_DEPARTMENT.
        RxView.clicks(cvDepartment).throttleFirst(1L, TimeUnit.SECONDS).subscribe(v -> {
            Intent intent = new Intent(getBaseContext(), SelectCompanyActivity.class);
            intent.putExtra("companyType", SelectCompanyActivity.TYPE.SELF);
            if (selectedDepartment != null) {
                intent.putExtra("Department", selectedDepartment);
            }
            startActivityForResult(intent, REQUEST_CODE_DEPARTMENT);
        });

    }

    /**
     * Sends the edited fields with the sheet id from solidDetail as text (id 57 goes as "57"), so
     * EDIT mode needs a SolidDetail in the intent.
     */
    private void submitEdit() {
        // The request and the JSON parse in map both run on the IO scheduler.
        // bindUntilEvent(DESTROY) drops the subscription once the activity is destroyed, so no
        // callback touches its views afterwards. observeOn moves the callbacks to the main thread
        // for the toasts and finish().
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            // The department card is hidden in EDIT mode, so departmentId here is the sheet's own,
            // set by fillViews.
            String resultStr = ApprovalSheetNet.editApprovalSheet(solidDetail.getApprovalSheetId() + "",
                    TextViewUtils.getText((TextView) etArea),
                    TextViewUtils.getText((TextView) etCollecterNumber),
                    TextViewUtils.getText((TextView) etGeneratorNumber),
                    TextViewUtils.getText((TextView) etStationName),
                    TextViewUtils.getText((TextView) etStationNumber),
                    TextViewUtils.getText((TextView) etRemark),
                    departmentId + "");
            LogUtils.infoWithTag(TAG, "call: resultStr-->" + resultStr);
            subscriber.onNext(resultStr);
        })
                .map(new Func1<String, Result<Object>>() {
                    @Override
                    public Result<Object> call(String s) {
                        return GsonUtils.parseResult(s, Object.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result<Object>>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse exception lands here; the screen stays open with its
                        // input, so the user can commit again.
                        ThrowableExtension.printStackTrace(e);
                        hideProgress();
                        Toast.makeText(AddSolidActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        hideProgress();
                        // Code 1 marks success: the caller gets RESULT_OK and the screen closes,
                        // while any other code keeps the form open. The server's Message is
                        // toasted in both cases.
                        if (result.Code == 1) {
                            setResult(RESULT_OK);
                            finish();
                        }
                        Toast.makeText(AddSolidActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Creates a new sheet through the same IO-to-main pipeline as submitEdit, without a sheet id.
     * departmentId is either the user's or the one picked in SelectCompanyActivity.
     */
    private void submitAdd() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String resultStr = ApprovalSheetNet.addApprovalSheet(
                        TextViewUtils.getText((TextView) etArea),
                        TextViewUtils.getText((TextView) etCollecterNumber),
                        TextViewUtils.getText((TextView) etGeneratorNumber),
                        TextViewUtils.getText((TextView) etStationName),
                        TextViewUtils.getText((TextView) etStationNumber),
                        TextViewUtils.getText((TextView) etRemark),
                        departmentId + ""
                );
                LogUtils.infoWithTag(TAG, "call: resultStr-->" + resultStr);
                subscriber.onNext(resultStr);
            }
        })
                .map(new Func1<String, Result<Object>>() {
                    @Override
                    public Result<Object> call(String s) {
                        return GsonUtils.parseResult(s, Object.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result<Object>>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        hideProgress();
                        Toast.makeText(AddSolidActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Result<Object> result) {
                        hideProgress();
                        if (result.Code == 1) {
                            setResult(RESULT_OK);
                            finish();
                        }
                        Toast.makeText(AddSolidActivity.this, result.Message, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * In EDIT mode the department card is hidden, so the sheet's department cannot be changed from
     * this screen.
     */
    private void initTitleBar() {
        if (type == Type.ADD) {
            tvTitleBar.setText(R.string.add_power_apply_form);

        } else {
            tvTitleBar.setText(R.string.edit_power_apply_form);
            cvDepartment.setVisibility(View.GONE);
        }

        // The commit label gets 8 dp of right padding, converted to pixels for the device density.
        tvRight.setPadding(0, 0, DensityUtils.dp2px(this, 8.0F), 0);
        tvRight.setText(R.string.commit);
        tvRight.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves departmentId and the label as they were.
        if(resultCode!=RESULT_OK){
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_DEPARTMENT:
                selectedDepartment = data.getParcelableExtra("Department");
                if (selectedDepartment != null) {
                    // The picked id replaces the default even when the name fails
                    // MiscUtils.isValidString; in that case the label keeps its old text.
                    departmentId = selectedDepartment.getID().intValue();
                }
                if (selectedDepartment != null && MiscUtils.isValidString(selectedDepartment.getName())) {
                    tvDepartment.setText(selectedDepartment.getName());
                }
                break;
        }
    }
}
