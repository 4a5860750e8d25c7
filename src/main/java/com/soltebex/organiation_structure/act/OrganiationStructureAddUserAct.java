/*
 * Screen that collects a new user's details, checks them and sends them through
 * OrganiationStructureRepository.addUser. onCreate reads the company, department and customer ids
 * from the launching Intent, fills the form, defaults the expiry to twenty years ahead and starts
 * two requests: one for roles, which pre-checks the role named 普通用户, and a quiet one that caches
 * departments. Tapping the department field shows a popup built from that cache, or, when the
 * cache is empty, loads it with a progress dialog and then shows the popup. Saving runs the checks
 * in a fixed order, joins the checked role ids with semicolons and, on success, posts a refresh
 * event on EventBus and closes the screen.
 */
package com.soltebex.organiation_structure.act;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.DensityUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.view.CustomPopWindow;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.oa.util.DensityUtil;
import com.soltebex.organiation_structure.adapter.OrganiationStructureAddUserRolesRlvAdapter;
import com.soltebex.organiation_structure.adapter.OrganiationStructureDepartmentSelectRlvAdapter;
import com.soltebex.organiation_structure.api.OrganiationStructureRepository;
import com.soltebex.organiation_structure.bean.DepartmentListBean;
import com.soltebex.organiation_structure.bean.OrganiationStructureRefreshBean;
import com.soltebex.organiation_structure.bean.OrganiationStructureUserDetailBean;
import com.soltebex.organiation_structure.bean.UserRolesBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 组织结构添加人员
 */
public class OrganiationStructureAddUserAct extends AutoLoginAppCompatAty {


    /**
     * Tag passed to every LogUtils call in this screen.
     */
    private static final String LOG_TAG = "OrganiationStructureAddUserAct";
    @BindView(R.id.tv_btn_return)
    TextView tvBtnReturn; //返回
    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack; //返回
    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle; //标题
    @BindView(R.id.tv_btn_select)
    TextView tvBtnSelect; //筛选
    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild; //新建
    @BindView(R.id.tv_btn_new_add)
    ImageView tvBtnNewAdd; //新添加
    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    @BindView(R.id.et_organiation_structure_company_name)
    EditText etOrganiationStructureCompanyName;//公司名称
    @BindView(R.id.tv_btn_organiation_structure_department_name)
    TextView tvBtnOrganiationStructureDepartmentName;//部门名称
    @BindView(R.id.et_organiation_structure_user_number)
    EditText etOrganiationStructureUserNumber;//用户工号/登陆名
    @BindView(R.id.et_organiation_structure_user_name)
    EditText etOrganiationStructureUserName;//用户姓名
    @BindView(R.id.et_organiation_structure_user_email)
    EditText etOrganiationStructureUserEmail;//用户邮箱
    @BindView(R.id.tv_btn_organiation_structure_expired_time)
    TextView tvBtnOrganiationStructureExpiredTime;//到期时间
    @BindView(R.id.et_organiation_structure_user_passoard)
    EditText etOrganiationStructureUserPassoard;//密码
    @BindView(R.id.et_organiation_structure_user_repeat_passoard)
    EditText etOrganiationStructureUserRepeatPassoard;//重复密码
    @BindView(R.id.rlv_add_user_roles)
    RecyclerView rlvAddUserRoles;//用户角色列表
    @BindView(R.id.btn_organiation_structure_user_save)
    Button btnOrganiationStructureUserSave;//保存
    @BindView(R.id.et_organiation_structure_user_phone)
    EditText etOrganiationStructureUserPhone;
    /**
     * Two-column grid for the roles list, created once in initRolesList.
     */
    private GridLayoutManager layoutManager;

    private TimePickerView timePicker;//选择时间
    /**
     * Set by initExpiredDate and by each picker selection; submitUser sends the label text as
     * DueTime, not this field.
     */
    private Date expiredDate;
    /**
     * Holds now plus twenty years; initExpiredDate must run before initTimePicker, which takes its
     * starting date from this calendar.
     */
    private Calendar calendar;

    private OrganiationStructureAddUserRolesRlvAdapter rolesAdapter;
    /**
     * Shared by reference with the roles adapter; loadRoles clears and refills it in place, so the
     * adapter shows the new data after notifyDataSetChanged without being rebuilt.
     */
    private List<UserRolesBean> roleList = new ArrayList<>();

    /**
     * Also handed to the roles adapter; loadRoles clears it whenever roles are reloaded.
     */
    private List<UserRolesBean> checkedRoleList = new ArrayList<>();

    /**
     * 0 means no department is chosen yet, and submitUser rejects that; the popup selection
     * overwrites it with the picked department's ID.
     */
    private int departmentId;
    private int userId;

    /**
     * Taken from the Intent (0 when absent) and sent as CustomerKeyID.
     */
    private int customerKeyId;
    private String departmentName;

    private String companyName;

    /**
     * Department cache filled by loadDepartments; an empty list makes the department click reload
     * instead of opening the popup.
     */
    private List<DepartmentListBean> departmentList = new ArrayList<>();

    /**
     * Most recently built popup; the selection listener dismisses it, and each opening replaces it
     * with a new one.
     */
    private CustomPopWindow popWindow;


    private OrganiationStructureUserDetailBean userDetail;

    /**
     * The order matters: views must be bound before any is touched, Intent data must be read
     * before initViews shows it, calendar must exist before the picker is built, and the adapter
     * must exist before loadRoles notifies it; departments are fetched last and without a dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_organiation_structure_add_user);
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        initExpiredDate();
        initTimePicker();
        initRolesList();
        loadRoles();
        loadDepartments(false);
    }

    /**
     * 获取intent数据
     */
    private void initIntentData() {
        Intent intent = getIntent();
        // Missing extras leave ints at 0 and strings null, so a caller that passes no department
        // forces the user to choose one.
        if (intent != null) {
            departmentId = intent.getIntExtra("department_Id", 0);
            companyName = intent.getStringExtra("company_name");
            userId = intent.getIntExtra("department_user_id", 0);
            departmentName = intent.getStringExtra("department_name");
            customerKeyId = intent.getIntExtra("customer_Id", 0);
        }
        LogUtils.infoWithTag(LOG_TAG, "==departmentId==" + departmentId + "===userId==" + userId + "===departmentName="
                + departmentName + "===companyName===" + companyName + "===customerKeyId====" + customerKeyId);
    }

    /**
     * 初始化到期时间，默认为二十年后
     */
    private void initExpiredDate() {
        // Calendar.add keeps the month and day, so a screen opened on 15 March of year N defaults
        // to 15 March of year N+20; 29 February becomes 28 February when the target year is not a
        // leap year.
        calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 20);
        String firstDayS = DateUtils.formatDate(calendar.getTime());
        LogUtils.infoWithTag(LOG_TAG, "====firstDayS===" + firstDayS);
        expiredDate = calendar.getTime();
        // This label text is what submitUser sends as DueTime, so its format is whatever
        // DateUtils.formatDate produces.
        tvBtnOrganiationStructureExpiredTime.setText(firstDayS);
    }

    private void initTimePicker() {
        // Date-only picker: the type flags turn on year, month and day and turn off hour, minute
        // and second; it starts at calendar and a tap outside cancels it.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Selecting updates both the stored date and the label, keeping them in step.
                expiredDate = date;
                String formatDate = DateUtils.formatDate(date);
                tvBtnOrganiationStructureExpiredTime.setText(formatDate);
            }
        }).setDate(calendar).setType(new boolean[]{true, true, true, false, false, false}).setTitleText("到期时间")
                .setOutSideCancelable(true).isDialog(false).build();

    }

    /**
     * 初始化角色列表
     */
    private void initRolesList() {
        // The null checks make this method safe to call again without adding a second manager or
        // adapter.
        if (layoutManager == null) {
            // Vertical scrolling is switched off, so the grid lays out every role row at once
            // instead of scrolling inside itself.
            layoutManager = new GridLayoutManager(this, 2) {

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rlvAddUserRoles.setLayoutManager(layoutManager);
        }
        if (rolesAdapter == null) {
            // The adapter gets both role lists by reference, so changes made in loadRoles reach it
            // directly.
            rolesAdapter = new OrganiationStructureAddUserRolesRlvAdapter<>(roleList, checkedRoleList, this);
            rlvAddUserRoles.setAdapter(rolesAdapter);
        }
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        tvOaPlanListTitle.setText("添加人员信息");
        // Hides the right-hand header actions, which this screen does not use.
        llOaPlanRight.setVisibility(View.GONE);
        etOrganiationStructureCompanyName.setText(companyName);
        etOrganiationStructureCompanyName.setSelected(true);
        // The company name is display-only: it is filled from the Intent and then disabled.
        etOrganiationStructureCompanyName.setEnabled(false);
        // Without a department name in the Intent, the label keeps its layout text.
        if (!TextUtils.isEmpty(departmentName)) {
            tvBtnOrganiationStructureDepartmentName.setText(departmentName);
        }
    }


    /**
     * One handler for the four clickable views; the binding class wires each of them to this
     * method.
     */
    @OnClick({R.id.btn_organiation_structure_user_save, R.id.tv_btn_organiation_structure_department_name, R.id.tv_btn_organiation_structure_expired_time, R.id.ll_btn_oa_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_oa_back:
                finish();
                break;
            case R.id.tv_btn_organiation_structure_expired_time:
                if (timePicker != null) {
                    timePicker.show();
                }
                break;
            case R.id.btn_organiation_structure_user_save:
                submitUser();
                break;
            case R.id.tv_btn_organiation_structure_department_name:
                // Uses the cached departments when there are any; otherwise loadDepartments(true)
                // fetches them and opens the popup itself, or shows a toast.
                if (departmentList != null && departmentList.size() > 0) {
                    showDepartmentPopup();
                } else {
                    loadDepartments(true);
                }
                break;
        }
    }


    /**
     * 显示部门弹框
     */
    private void showDepartmentPopup() {
        // The content is inflated afresh on each opening, so the popup always reflects the current
        // cache.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_organiation_structure_department_select, null);
        //处理popWindow 显示内容
        LogUtils.infoWithTag(LOG_TAG, "==width===" + tvBtnOrganiationStructureDepartmentName.getWidth());
        setupDepartmentList(contentView);
        //创建并显示popWindow
        if (departmentList.size() > 8) {
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .size(DensityUtils.getScreenWidth(this) - DensityUtil.dp2px(this, 40.0F), DensityUtils.getScreenHeight(this) - DensityUtil.dp2px(this, 300.0F))
                    .setOutsideTouchable(false).create();
        } else {
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .size(DensityUtils.getScreenWidth(this) - DensityUtil.dp2px(this, 40.0F), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOutsideTouchable(true).create();
        }
        // Anchored to the decor view, so it appears at the bottom of the whole window.
        popWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置部门列表
     */
    private void setupDepartmentList(View contentView) {
        RecyclerView rlvDepartmentSelect = contentView.findViewById(R.id.rlv_pup_department_selecct);
        rlvDepartmentSelect.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the same departmentList the listener below indexes into, so a position
        // maps straight to its bean.
        OrganiationStructureDepartmentSelectRlvAdapter adapter =
                new OrganiationStructureDepartmentSelectRlvAdapter<>(departmentList, this);
        rlvDepartmentSelect.setAdapter(adapter);
        // The listener receives the tapped position; a null entry at that position is ignored and
        // the popup stays open.
        adapter.setSelectListener(where -> {
            DepartmentListBean departmentListBean = departmentList.get(where);
            if (departmentListBean != null) {
                String departmentName = departmentListBean.getName();
                // Saving the ID here is what lets submitUser pass its department check.
                departmentId = departmentListBean.getID();
                tvBtnOrganiationStructureDepartmentName.setText(departmentName);
                if (popWindow != null) {
                    popWindow.dismiss();
                }
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha //屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 加载部门数据
     */
    private void loadDepartments(boolean showProgress) {
        // showProgress is false only for the quiet prefetch from onCreate and true when a click
        // triggers the load; it controls the dialog, the popup and the error-toast handling below.
        if (showProgress) {
            showProgress(false, "加载中");
        }
        OrganiationStructureRepository.getDepartmentList(0).subscribe(departmentListBeanResult -> {
            if (showProgress) {
                hideProgress();
            }
            String toastMessage = "请求异常";
            if (departmentListBeanResult != null) {
                if (departmentListBeanResult.Code == 1) {
                    // The cache is cleared only on Code 1, so a failed reload keeps the old
                    // departments.
                    departmentList.clear();
                    List<DepartmentListBean> departmentListBeans = departmentListBeanResult.Data;
                    if (departmentListBeans != null && departmentListBeans.size() > 0) {
                        departmentList.addAll(departmentListBeans);
                    }
                    // The quiet prefetch stops after filling the cache and never opens the popup.
                    if (!showProgress) {
                        return;
                    }
                    if (departmentList != null && departmentList.size() > 0) {
                        showDepartmentPopup();
                        return;
                    } else {
                        // When a user-triggered load succeeds but returns no departments, the user
                        // is told none have been added yet instead of seeing an empty popup.
                        toastMessage = "尚未添加部门信息";
                    }
                } else {
                    toastMessage = departmentListBeanResult.Message;
                }
            }
            // Reached for a null result, a non-1 Code (showing the server's Message) or an empty
            // user-triggered load; the first two also toast during the quiet prefetch.
            Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
        }, throwable -> {
            LogUtils.infoWithTag(LOG_TAG, "===throwable=====" + throwable.toString());
            ThrowableExtension.printStackTrace(throwable);
            // A failed request toasts only when the load was user-triggered; a failed prefetch is
            // only logged.
            if (showProgress) {
                hideProgress();
                Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 请求用户角色
     */
    private void loadRoles() {
        // Unlike the department load, the role load always shows a progress dialog.
        showProgress(false, "加载中");
        OrganiationStructureRepository.getUserRoles().subscribe(userRolesBeanResult -> {
            hideProgress();
            String toastMessage = "请求异常";
            if (userRolesBeanResult != null) {
                if (userRolesBeanResult.Code == 1) {
                    // Both lists are cleared, so any earlier selection is dropped each time roles
                    // load.
                    roleList.clear();
                    checkedRoleList.clear();
                    List<UserRolesBean> userRolesBeans = userRolesBeanResult.Data;
                    if (userRolesBeans != null && userRolesBeans.size() > 0) {
                        roleList.addAll(userRolesBeans);
                    }
                    // Default selection: every role whose name equals 普通用户 is flagged as in use,
                    // including duplicates, and null entries are skipped.
                    for (UserRolesBean bean : roleList) {
                        if (bean != null) {
                            if (TextUtils.equals("普通用户", bean.getName())) {
                                bean.setRolesUseing(true);
                            }
                        }
                    }
                    if (rolesAdapter != null) {
                        rolesAdapter.notifyDataSetChanged();
                    }
                    return;
                } else {
                    toastMessage = userRolesBeanResult.Message;
                }
            }
            Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
        }, throwable -> {
            LogUtils.infoWithTag(LOG_TAG, "===throwable=====" + throwable.toString());
            ThrowableExtension.printStackTrace(throwable);
            hideProgress();
            Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
        });

    }

    /**
     * 校验并提交新增用户
     */
    private void submitUser() {
        // Every field except the user name is trimmed before it is checked and sent.
        String userNumber = etOrganiationStructureUserNumber.getText().toString().trim();
        String userName = etOrganiationStructureUserName.getText().toString();
        String email = etOrganiationStructureUserEmail.getText().toString().trim();
        String password = etOrganiationStructureUserPassoard.getText().toString().trim();
        String passwordRepeat = etOrganiationStructureUserRepeatPassoard.getText().toString().trim();
        String expiredTime = tvBtnOrganiationStructureExpiredTime.getText().toString().trim();
        String phone = etOrganiationStructureUserPhone.getText().toString().trim();
        String ErrorMeaasge;
        // The first failing check sets the only message shown. Phone and email are checked only
        // when filled in, so an empty phone with a malformed email reports the email.
        if (departmentId == 0) {
            ErrorMeaasge = "请选择部门";
        } else if (!ValidationUtils.isValidJobNumber(userNumber)) {
            ErrorMeaasge = "请填写正确的用户名/工号";
        } else if (!ValidationUtils.isValidName(userName)) {
            ErrorMeaasge = "请填写正确的用户姓名";
        } else if (!TextUtils.isEmpty(phone) && !ValidationUtils.isValidPhone(phone)) {
            ErrorMeaasge = "请输入正确的手机号";
        } else if (!TextUtils.isEmpty(email) && !ValidationUtils.isValidEmail(email)) {
            ErrorMeaasge = "请输入正确的邮箱";
        } else if (!ValidationUtils.isValidPassword(password)) {
            ErrorMeaasge = "请输入正确的密码";
        } else if (!TextUtils.equals(password, passwordRepeat)) {
            ErrorMeaasge = "密码不一致";
        } else {
            // Roles come from the isRolesUseing flags on roleList. For example, checked roles with
            // ids 3 and 7 build "3;7;", and trimming the last character sends "3;7".
            String userIdNew = "";
            for (UserRolesBean usersRole : roleList) {
                if (usersRole != null) {
                    if (usersRole.isRolesUseing()) {
                        userIdNew += usersRole.getRoleId() + ";";
                    }
                }
            }
            // If no role is checked the string stays empty and the role error is shown instead of
            // sending.
            if (!TextUtils.isEmpty(userIdNew)) {
                userIdNew = userIdNew.substring(0, userIdNew.length() - 1);
                LogUtils.infoWithTag(LOG_TAG, "===userIdNew===" + userIdNew);
                // Keys are sent exactly as written here; an empty phone or email goes out as an
                // empty string.
                Map<String, String> params = new HashMap<>();
                params.put("CustomerKeyID", "" + customerKeyId);
                params.put("DepartmentID", "" + departmentId);
                params.put("UserID", userNumber);
                params.put("Email", email);
                params.put("DisplayName", userName);
                params.put("Phone", phone);
                params.put("DueTime", expiredTime);
                params.put("Password", password);
                params.put("ConfirmPassword", passwordRepeat);
                // The joined role ids go to addUser separately from the form map.
                addUser(params, userIdNew);
                return;
            } else {
                ErrorMeaasge = "请选中角色";
            }
        }
        // Reached only when a check failed.
        Toast.makeText(this, ErrorMeaasge, Toast.LENGTH_SHORT).show();

    }

    /**
     * Sends the form with a progress dialog. On Code 1 it toasts success, posts an
     * OrganiationStructureRefreshBean flagged for refresh so subscribers can reload, and closes
     * the screen. Otherwise it toasts the server's Message, or the generic error when the result
     * is null or the request fails.
     */
    private void addUser(Map<String, String> params, String userIdNew) {
        showProgress(false, "加载中");
        OrganiationStructureRepository.addUser(params, userIdNew).subscribe(voidResult -> {
            hideProgress();
            String errorMessage = "请求异常";
            if (voidResult != null) {
                if (voidResult.Code == 1) {
                    Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                    OrganiationStructureRefreshBean refreshBean = new OrganiationStructureRefreshBean();
                    refreshBean.setNotifyRefresh(true);
                    EventBus.getDefault().post(refreshBean);
                    finish();
                    return;
                } else {
                    errorMessage = voidResult.Message;
                }
            }
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }, throwable -> {
            LogUtils.infoWithTag(LOG_TAG, "===throwable=====" + throwable.toString());
            ThrowableExtension.printStackTrace(throwable);
            hideProgress();
            Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
        });

    }

}
