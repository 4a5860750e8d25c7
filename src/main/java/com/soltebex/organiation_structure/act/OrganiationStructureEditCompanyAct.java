/*
 * Loads one company's record for editing, lets the user change it, and saves it back. onCreate
 * reads customer_Id from the launching intent, then loadCompanyInfo fetches the record, and
 * fillForm copies it into the form and replaces customerId with the record's own ID. The save
 * button runs saveCompany, which validates the name and email and sends the fields with that ID.
 * On success it posts a refresh event on EventBus and closes the screen. A nested location
 * listener, once registered, keeps a single converted fix and its address in the coordinates and
 * address fields.
 */
package com.soltebex.organiation_structure.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.service.LocationService;
import com.soltebex.common.utils.CoordinateTransform;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.myApplication;
import com.soltebex.organiation_structure.bean.CompanyBean;
import com.soltebex.organiation_structure.bean.OrganiationStructureRefreshBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import com.soltebex.organiation_structure.api.OrganiationStructureRepository;

public class OrganiationStructureEditCompanyAct extends AutoLoginAppCompatAty {

    private static final String TAG = "OrganiationStructureEditCompanyAct";

    @BindView(R.id.tv_btn_return)
    TextView tvBtnReturn;

    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack;

    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle;

    @BindView(R.id.tv_btn_select)
    TextView tvBtnSelect;

    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild;

    @BindView(R.id.tv_btn_new_add)
    ImageView tvBtnNewAdd;

    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    @BindView(R.id.et_organiation_structure_company_id)
    EditText etOrganiationStructureCompanyId;
    @BindView(R.id.et_organiation_structure_company_name)
    EditText etOrganiationStructureCompanyName;
    @BindView(R.id.tv_btn_organiation_structure_company_email)
    EditText tvBtnOrganiationStructureCompanyEmail;
    @BindView(R.id.et_organiation_structure_company_contact_name)
    EditText etOrganiationStructureCompanyContactName;
    @BindView(R.id.et_organiation_structure_company_contact_phone)
    EditText etOrganiationStructureCompanyContactPhone;
    @BindView(R.id.et_organiation_structure_comapny_address)
    EditText etOrganiationStructureComapnyAddress;
    @BindView(R.id.tv_btn_organiation_structure_company_longtitude)
    TextView tvBtnOrganiationStructureCompanyLongtitude;
    @BindView(R.id.tv_btn_organiation_structure_company_latitude)
    TextView tvBtnOrganiationStructureCompanyLatitude;
    @BindView(R.id.tv_btn_company_location)
    TextView tvBtnCompanyLocation;
    @BindView(R.id.rb_organiation_structure_company_yes)
    RadioButton rbOrganiationStructureCompanyYes;
    @BindView(R.id.rb_organiation_structure_company_no)
    RadioButton rbOrganiationStructureCompanyNo;
    @BindView(R.id.rg_organiation_structure_is_subsidiary)
    RadioGroup rgOrganiationStructureIsSubsidiary;
    @BindView(R.id.btn_organiation_structure_company_save)
    Button btnOrganiationStructureCompanySave;
    /**
     * Taken from the application object by initLocation and null until then, which is why onStop
     * checks it before stopping.
     */
    private LocationService locationService;
    /**
     * Last record returned by getCompanyInfo; null until a load succeeds with data.
     */
    private CompanyBean company;
    /**
     * Starts as the intent extra, or 0 if it is absent, and fillForm then overwrites it with the
     * loaded record's ID. editCompany receives this value, not the text in the ID field.
     */
    private int customerId;
    private String address;
    /**
     * Filled by MyLocationListener: index 0 is longitude and index 1 is latitude after conversion,
     * matching the argument order of bd09ToWgs84 and the log line that prints them.
     */
    private double[] coordinates;
    private static final int REQUEST_CODE = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set before ButterKnife.bind can find the views,
        // and customerId must be read before loadCompanyInfo sends it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_organiation_structure_edit_company);
        ButterKnife.bind(this);
        getIntentData();
        initView();
        loadCompanyInfo();
    }


    private void getIntentData() {
        Intent intent = getIntent();
        // With no intent or no "customer_Id" extra the id stays 0, and the load request goes out
        // with 0.
        if (null != intent) {
            customerId = intent.getIntExtra("customer_Id", 0);
        }
        LogUtils.infoWithTag(TAG, "==customerId==" + customerId);
    }

    private void initView() {
        tvOaPlanListTitle.setText("编辑公司信息");
        // Hides the right-hand action area of the title bar, so this screen shows none of its
        // select or add buttons.
        llOaPlanRight.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops location updates when the screen leaves view so the service does not keep running;
        // this is skipped if location was never started.
        if (locationService != null) locationService.stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void initLocation() {
        LogUtils.infoWithTag("OrganiationStructureEditCompanyAct", "============initLocation===========");
        // The location service is shared through the application object. The listener is added to
        // it, and the default options are applied before start.
        locationService = ((myApplication) getApplication()).locationService;
        locationService.registerListener(new MyLocationListener());
        locationService.setOption(locationService.getDefaultOption());
        locationService.start();
    }

    private void loadCompanyInfo() {
        showProgress(false, "加载中");

        // Result Code 1 means success. Any other code shows the server's Message, a null result
        // shows the generic error text, and a thrown error goes to the second handler. A
        // successful result whose Data is null leaves the form empty and shows no message.
        OrganiationStructureRepository.getCompanyInfo(customerId)
                .subscribe(result -> {
                    hideProgress();
                    String message = "请求异常";
                    if (result != null)
                        if (result.Code == 1) {
                            company = result.Data;
                            if (company != null) {
                                fillForm(company);
                            }
                            return;
                        } else
                            message = result.Message;
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }, throwable -> {
                    LogUtils.infoWithTag(TAG, "===throwable=====" + throwable.toString());
                    hideProgress();
                    throwable.printStackTrace();
                    Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
                });

    }

    private void fillForm(CompanyBean company) {
        // This overwrites the intent id with the server's ID. editCompany later uses this field, so
        // the save targets the loaded record's ID.
        customerId = company.getID();
        // This local string is the customer code shown in the ID field, separate from the int
        // field above. That field is disabled, so the code sent on save is the loaded one.
        String customerId = company.getCustomerID();
        etOrganiationStructureCompanyName.setText(company.getCompanyName());
        etOrganiationStructureCompanyId.setText(customerId);
        etOrganiationStructureCompanyId.setSelected(true);
        etOrganiationStructureCompanyId.setEnabled(false);
        tvBtnOrganiationStructureCompanyEmail.setText(company.getEmail());
        etOrganiationStructureCompanyContactName.setText(company.getLinkMan());
        etOrganiationStructureCompanyContactPhone.setText(company.getLinkManPhone());
        etOrganiationStructureComapnyAddress.setText(company.getAddress());
    }

    /**
     * The checks run in order, and the first failure becomes the toast: a name of "A" is rejected
     * and "AB" passes. An empty email is accepted, and only a non-empty one must pass
     * isValidEmail. Only when both checks pass is the request sent, and the method then returns
     * before the final toast.
     */
    private void saveCompany() {
        String message;
        String name = etOrganiationStructureCompanyName.getText().toString().trim();
        String email = tvBtnOrganiationStructureCompanyEmail.getText().toString().trim();
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            message = "公司名称不合规范（字符长度为2-50）";
        } else if (!TextUtils.isEmpty(email) && !ValidationUtils.isValidEmail(email)) {
            message = "请输入正确的邮箱";
        } else {
            String customerId = etOrganiationStructureCompanyId.getText().toString().trim();
            String contactMan = etOrganiationStructureCompanyContactName.getText().toString().trim();
            String contactManPhone = etOrganiationStructureCompanyContactPhone.getText().toString().trim();
            String address = etOrganiationStructureComapnyAddress.getText().toString().trim();
            // Every value is sent as trimmed text, so empty fields go as empty strings rather than
            // being left out.
            Map<String, String> params = new HashMap<>();
            params.put("CustomerID", customerId);
            params.put("CompanyName", name);
            params.put("Address", address);
            params.put("Email", email);
            params.put("LinkMan", contactMan);
            params.put("LinkManPhone", contactManPhone);
            showProgress(false, "加载中");

            // The record ID travels separately from the form map. It is the value fillForm stored,
            // so a save made before the load finished would use the intent id instead.
            OrganiationStructureRepository.editCompany(params, this.customerId)
                    .subscribe(result -> {
                        hideProgress();
                        String msg = "请求异常";
                        if (result != null)
                            if (result.Code == 1) {
                                Toast.makeText(this, "编辑成功", Toast.LENGTH_SHORT).show();
                                // Posts a refresh flag on the default EventBus so any subscriber
                                // to this bean type can reload. It is posted before finish()
                                // closes the screen.
                                OrganiationStructureRefreshBean organiationStructureRefreshBean = new OrganiationStructureRefreshBean();
                                organiationStructureRefreshBean.setNotifyRefresh(true);
                                EventBus.getDefault().post(organiationStructureRefreshBean);
                                finish();
                                return;
                            } else
                                msg = result.Message;
                        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

                    }, throwable -> {
                        LogUtils.infoWithTag(TAG, "===throwable=====" + throwable.toString());
                        hideProgress();
                        throwable.printStackTrace();
                        Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
                    });
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();


    }

    @OnClick({R.id.btn_organiation_structure_company_save, R.id.tv_btn_company_location, R.id.ll_btn_oa_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_organiation_structure_company_save:
                saveCompany();
                break;
            case R.id.ll_btn_oa_back:
                finish();
                break;
            case R.id.tv_btn_company_location:
                break;
        }
    }

    /**
     * Handles one fix per start: a null location is ignored, and any non-null one stops the
     * service before it is checked.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtils.infoWithTag("OrganiationStructureEditCompanyAct", "===MyLocationListenner=====onReceiveLocation==getLatitude=====" + location);
            if (location == null)
                return;
            locationService.stop();
            // Location could not be obtained: ask the user to grant the permission
            if (isLocationInvalid(location)) {
                showSettingDialog(getString(R.string.permission_apply), String.format(
                        getString(R.string.permission_apply_hint), getString(R.string.app_name)));
                return;
            }
            LogUtils.infoWithTag(TAG, "===MyLocationListenner=====onReceiveLocation==getLatitude=====" + location.getLatitude());
            // The fix is converted from BD-09 to WGS-84 before being stored, and the result array
            // is ordered longitude first, then latitude.
            coordinates = CoordinateTransform.bd09ToWgs84(location.getLongitude(), location.getLatitude());
            address = location.getAddrStr();
            LogUtils.infoWithTag(TAG, "===MyLocationListenner=====onReceiveLocation==getLatitude=====" + coordinates[1] + "====setLongitude======" + coordinates[0]);
        }
    }
}
