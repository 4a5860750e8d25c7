/*
 * Shows a form for adding or editing one user of an organisation structure, fills it from the
 * server and sends the edits back. onCreate reads the department and user ids from the launching
 * Intent, builds the two date pickers and the role grid, then loads the role list; only once that
 * request ends does it load the user detail, so the detail can tick roles that are already in
 * roleList. The department list loads quietly alongside and feeds a bottom popup that sets
 * departmentId. Saving checks the fields, joins the ticked role ids with semicolons and submits
 * them; the forbid button disables or enables the user according to `using`. A successful submit
 * or toggle posts a refresh event on EventBus and finishes the activity.
 */
package com.soltebex.organiation_structure.act;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.DensityUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组织结构编辑用户
 */

public class OrganiationStructureEditUserAct extends AutoLoginAppCompatAty{
    /**
     * Log tag used with LogUtils for the intent values, popup widths and request errors.
     */
    private static final String TAG = "OrganiationStructureEditUserAct";
    /**
     * Two-column grid of role check items, driven by roleAdapter over roleList.
     */
    @BindView(R.id.rlv_add_user_roles)
    RecyclerView rlvAddUserRoles;
    @BindView(R.id.btn_organiation_structure_user_save)
    Button btnOrganiationStructureUserSave;
    @BindView(R.id.btn_organiation_structure_forbit)
    Button btnOrganiationStructureForbit;
    @BindView(R.id.tv_btn_organiation_structure_expired_time)
    TextView tvBtnOrganiationStructureExpiredTime;
    @BindView(R.id.et_organiation_structure_user_remark)
    EditText etOrganiationStructureUserRemark;
    @BindView(R.id.tv_btn_organiation_structure_user_birthday)
    TextView tvBtnOrganiationStructureUserBirthday;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.ll_btn_user_sex)
    LinearLayout llBtnUserSex;
    @BindView(R.id.et_organiation_structure_user_country)
    EditText etOrganiationStructureUserCountry;
    @BindView(R.id.et_organiation_structure_user_province)
    EditText etOrganiationStructureUserProvince;
    @BindView(R.id.et_organiation_structure_user_zip_code)
    EditText etOrganiationStructureUserZipCode;
    @BindView(R.id.et_organiation_structure_user_apn)
    EditText etOrganiationStructureUserApn;
    @BindView(R.id.et_organiation_structure_user_address)
    EditText etOrganiationStructureUserAddress;
    @BindView(R.id.tv_btn_organiation_structure_department_name)
    TextView tvBtnOrganiationStructureDepartmentName;
    @BindView(R.id.et_organiation_structure_user_number)
    EditText etOrganiationStructureUserNumber;
    @BindView(R.id.et_organiation_structure_user_name)
    EditText etOrganiationStructureUserName;
    @BindView(R.id.tv_btn_new_add)
    ImageView tvBtnNewAdd;
    @BindView(R.id.et_organiation_structure_user_phone)
    EditText etOrganiationStructureUserPhone;
    @BindView(R.id.et_organiation_structure_user_email)
    EditText etOrganiationStructureUserEmail;
    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle;
    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild;
    @BindView(R.id.tv_btn_select)
    TextView tvBtnSelect;
    @BindView(R.id.tv_btn_return)
    TextView tvBtnReturn;
    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack;
    /**
     * Company name field; fillUserDetail fills it from the detail and then turns it read-only.
     */
    @BindView(R.id.et_organiation_structure_company_name)
    EditText etOrganiationStructureCompanyName;

    /**
     * All roles from the server; each item's isRolesUseing flag holds its ticked state, and
     * saveUser reads these flags to build the role string.
     */
    private List<UserRolesBean> roleList=new ArrayList<>();
    /**
     * Passed to the role adapter and cleared on every role load; nothing in this activity adds to
     * it.
     */
    private List<UserRolesBean> selectedRoleList=new ArrayList<>();
    /**
     * Departments for the picker popup; the popup adapter holds this same list object, so it is
     * refilled with clear/addAll and never reassigned.
     */
    private List<DepartmentListBean> departmentList=new ArrayList<>();

    private GridLayoutManager roleLayoutManager;
    private OrganiationStructureAddUserRolesRlvAdapter roleAdapter;
    /**
     * Chosen department, first from the Intent, then replaced by the detail and by any popup pick;
     * 0 means none and blocks saving.
     */
    private int departmentId;
    /**
     * Department name from the Intent, only logged; fillUserDetail shows the name from the detail
     * through a local of the same name.
     */
    private String departmentName;
    /**
     * Existing user's id from the Intent; 0 gives the add title, skips the detail load and makes
     * the forbid button do nothing.
     */
    private int userId;
    /**
     * Set only by fillUserDetail; saveUser refuses to run while it is null and takes CustomerKeyID
     * from it.
     */
    private OrganiationStructureUserDetailBean userDetail;
    private CustomPopWindow departmentPopup;
    private AlertDialog confirmDialog;
    private CustomPopWindow sexPopup;
    /**
     * Enabled state from the detail; it chooses the forbid button text, the confirm text and which
     * request toggleUserUsing sends. It stays false until a detail arrives.
     */
    private boolean using;

    /**
     * Built once in initTimePickers; each callback stores the picked date and writes its formatted
     * text into the matching view.
     */
    private TimePickerView expiredTimePicker,birthdayPicker;
    /**
     * Last picked dates; saveUser sends the text shown in the views, not these fields.
     */
    private Date expiredDate,birthdayDate;
    /**
     * Give each picker its starting date, which is the moment initCalendars ran.
     */
    private Calendar expiredCalendar,birthdayCalendar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_organiation_structure_edit_user);
        ButterKnife.bind(this);
        initIntentData();
        initTitle();
        initCalendars();
        initTimePickers();
        initRoleList();
        loadUserRoles();
        // false makes this a quiet load: no progress dialog, no popup, and no toast for a network
        // error.
        loadDepartmentList(false);
    }

    /**
     * 获取从部门列表传过来的数据
     */
    private void initIntentData(){
        // Missing extras leave both ids at 0 and the name null, which sends the screen down the
        // add path.
        Intent intent=getIntent();
        if (intent!=null){
            departmentId=intent.getIntExtra("department_Id",0);
            departmentName=intent.getStringExtra("department_name");
            userId=intent.getIntExtra("department_user_id",0);
        }
        LogUtils.infoWithTag(TAG,"==departmentId=="+departmentId+"===userId=="+userId+"===departmentName="+departmentName);
    }

    /**
     * Both calendars start at the current time, so an untouched picker opens on today.
     */
    private void initCalendars(){
        expiredCalendar = Calendar.getInstance();
        expiredDate = expiredCalendar.getTime();

        birthdayCalendar = Calendar.getInstance();
        birthdayDate = birthdayCalendar.getTime();
    }

    private void initTimePickers() {
        // The type array turns on year, month and day only; picking a date fills the expiry text
        // that saveUser later sends as DueTime.
        expiredTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                expiredDate = date;
                String selectedDateString = DateUtils.formatDate(date);
                tvBtnOrganiationStructureExpiredTime.setText(selectedDateString);
            }
        })
                .setDate(expiredCalendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("到期时间")
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();

        // Same setup as the expiry picker; the picked date is written to the birthday view, which
        // saveUser sends as Birthday.
        birthdayPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                birthdayDate = date;
                String selectedDateString = DateUtils.formatDate(date);
                tvBtnOrganiationStructureUserBirthday.setText(selectedDateString);

            }
        })
                .setDate(birthdayCalendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择生日")
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();
    }

    /**
     * 初始化角色
     */
    private void initRoleList() {
        // The null checks make initRoleList safe to call again without replacing the manager or
        // the adapter.
        if (roleLayoutManager==null){
            // Vertical scrolling is turned off for the grid itself, so the role items do not
            // scroll inside their own list.
            roleLayoutManager=new GridLayoutManager(this,2){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rlvAddUserRoles.setLayoutManager(roleLayoutManager);
        }

        if (roleAdapter==null){
            // The adapter keeps references to roleList and selectedRoleList, which is why both are
            // refilled in place and later redrawn with notifyDataSetChanged.
            roleAdapter=new OrganiationStructureAddUserRolesRlvAdapter<UserRolesBean>(roleList,selectedRoleList,this);
            rlvAddUserRoles.setAdapter(roleAdapter);
        }
    }

    private void initTitle(){
       // userId 0 means a new user, so the title reads add; any other id reads edit.
       if (userId==0){
           tvOaPlanListTitle.setText("添加人员信息");
       }else {
           tvOaPlanListTitle.setText("编辑人员信息");
       }

       // The right-hand title actions are hidden on this screen.
       llOaPlanRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_organiation_structure_user_save, R.id.ll_btn_oa_back, R.id.tv_btn_organiation_structure_expired_time,
              R.id.tv_btn_organiation_structure_user_birthday,R.id.btn_organiation_structure_reverse_password, R.id.ll_btn_user_sex, R.id.tv_btn_organiation_structure_department_name, R.id.btn_organiation_structure_forbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //重置密码
            case R.id.btn_organiation_structure_reverse_password:
                // The password reset screen gets the same user id extra key that this activity
                // reads in initIntentData.
                Intent intent=new Intent(this,OrganiationStructureReversePasswordAct.class);
                intent.putExtra("department_user_id",userId);
                startActivity(intent);
                break;
            case R.id.btn_organiation_structure_user_save:
                saveUser();
                break;
            case R.id.ll_btn_oa_back:
                finish();
                break;
            case R.id.tv_btn_organiation_structure_expired_time:
                if (expiredTimePicker!=null){
                    expiredTimePicker.show();
                }
                break;
            case R.id.tv_btn_organiation_structure_user_birthday:
                if (birthdayPicker!=null){
                    birthdayPicker.show();
                }
                break;
            case R.id.ll_btn_user_sex:
                showSexPopup();
                break;
            case R.id.tv_btn_organiation_structure_department_name:
                // The list is empty if the quiet load failed or has not returned yet; the reload
                // then shows progress and opens the popup itself when data arrives.
                if (departmentList==null||departmentList.size()<=0){
                    loadDepartmentList(true);
                }else {
                    showDepartmentPopup();
                }
                break;
            //禁用与启用
            case R.id.btn_organiation_structure_forbit:
                // The dialog returns at once for a new user (userId 0).
                showToggleConfirmDialog();
                break;
        }
    }

    /**
     * A new popup is built on every click, as wide as the sex row; that width is 0 until the row
     * has been laid out.
     */
    private void showSexPopup() {
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.popup_user_type, null);

        int width= llBtnUserSex.getWidth();
        LogUtils.infoWithTag(TAG,"==width==="+width);

        // The listeners are attached before the popup exists; they reach it through the sexPopup
        // field, which is set before anyone can click.
        setupSexPopup(popupWindowView);

        sexPopup = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popupWindowView)
                .size(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .create();
        sexPopup.showAsDropDown(llBtnUserSex, 0, 0);
    }

    private void setupSexPopup(View popupWindowView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed first, so any of the three choices also dismisses it.
                if (sexPopup!=null){
                    sexPopup.dismiss();
                }

                // The popup layout's ids are reused for the three sex choices; the label text
                // written to tvUserSex is the exact value saveUser sends as Sex.
                switch (v.getId()) {
                    case R.id.tv_btn_pop_user_type_all:
                        tvUserSex.setText("未知");
                        break;
                    case R.id.tv_btn_pop_user_type_in_useing:
                        tvUserSex.setText("男");
                        break;
                    case R.id.tv_btn_pop_user_type_un_useing:
                        tvUserSex.setText("女");
                        break;
                }

            }
        };

        TextView tvBtnPopUserTypeAll = (TextView) popupWindowView.findViewById(R.id.tv_btn_pop_user_type_all);
        TextView tvBtnPopUserTypeInUseing = (TextView) popupWindowView.findViewById(R.id.tv_btn_pop_user_type_in_useing);
        TextView tvBtnPopUserTypeUnUseing = (TextView) popupWindowView.findViewById(R.id.tv_btn_pop_user_type_un_useing);

        tvBtnPopUserTypeAll.setOnClickListener(listener);
        // The labels are set in code, replacing whatever texts the reused layout carries.
        tvBtnPopUserTypeAll.setText("未知");

        tvBtnPopUserTypeInUseing.setOnClickListener(listener);
        tvBtnPopUserTypeInUseing.setText("男");

        tvBtnPopUserTypeUnUseing.setOnClickListener(listener);
        tvBtnPopUserTypeUnUseing.setText("女");

    }

    /**
     * 部门选择
     */
    private void showDepartmentPopup(){
        // Called only when departmentList has entries, either straight from the click handler or
        // after a user-triggered reload.
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.popup_organiation_structure_department_select, null);
       int width= tvBtnOrganiationStructureDepartmentName.getWidth();
        LogUtils.infoWithTag(TAG,"==width==="+width);

        setupDepartmentPopup(popupWindowView);

        // More than 8 departments gets a fixed height of screen height minus 300dp; otherwise it
        // wraps its content. The width is always screen width minus 40dp, e.g. 1080px at density 3
        // gives 1080 - 120 = 960px.
        if (departmentList.size()>8){
            departmentPopup = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(popupWindowView)
                    .size(DensityUtils.getScreenWidth(this) - DensityUtil.dp2px(this, 40)
                            , DensityUtils.getScreenHeight(this) - DensityUtil.dp2px(this, 300))
                    .setFocusable(false)
                    .create();
        }else {
            departmentPopup = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(popupWindowView)
                    .size(DensityUtils.getScreenWidth(this) - DensityUtil.dp2px(this, 40), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(false)
                    .create();
        }

        // The popup is anchored to the bottom of the window's decor view, not to the department
        // field.
        departmentPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void setupDepartmentPopup(View popupWindowView){
        RecyclerView rlvPupDepartmentSelecct= (RecyclerView) popupWindowView.findViewById(R.id.rlv_pup_department_selecct);
        rlvPupDepartmentSelecct.setLayoutManager(new LinearLayoutManager(this));

        // A new adapter is made over the shared departmentList each time the popup opens, so it
        // shows the latest loaded list.
        final OrganiationStructureDepartmentSelectRlvAdapter departmentAdapter=new OrganiationStructureDepartmentSelectRlvAdapter<DepartmentListBean>(departmentList,this);
        rlvPupDepartmentSelecct.setAdapter(departmentAdapter);

        // position indexes departmentList; a pick updates departmentId and the shown name, which
        // are what saveUser checks and sends.
        departmentAdapter.setSelectListener((position) -> {
            DepartmentListBean departmentListBean=departmentList.get(position);
            if (departmentListBean!=null){
                String name=departmentListBean.getName();
                departmentId=departmentListBean.getID();
                tvBtnOrganiationStructureDepartmentName.setText(name);
                if (departmentPopup!=null){
                    departmentPopup.dismiss();
                }
            }
        });
    }

    /**
     * Writes value into the window's alpha attribute, dimming the whole activity window; 1 is
     * fully opaque.
     */
    public void setBackgroundAlpha(float value) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = value;
        getWindow().setAttributes(lp);
    }


    /**
     * 获取部门列表
     */
    private void loadDepartmentList(boolean isShowDepartment){
        // true means the user tapped the department field: the request shows progress, opens the
        // popup on success and toasts when no departments come back.
        if (isShowDepartment){
            showProgress(false,"加载中");
        }
        // On Code 1 the old list is replaced even when the new data is empty; other codes and a
        // null result toast in both modes.
        OrganiationStructureRepository.getDepartmentList(0)
                .subscribe(normalResult -> {
                    if (isShowDepartment){
                        hideProgress();
                    }
                    String message;
                    if (normalResult != null) {
                        if (normalResult.Code == 1) {
                            // Clearing first makes a reload replace the list rather than add to
                            // it.
                            departmentList.clear();
                            List<DepartmentListBean> departmentListTemp=normalResult.Data;
                            if (departmentListTemp!=null&&departmentListTemp.size()>0){
                                departmentList.addAll(departmentListTemp);
                            }

                            if (isShowDepartment){
                                if (departmentList==null||departmentList.size()<=0){
                                    message="尚未添加部门信息";
                                }else {

                                    // The popup opens only in the user-triggered mode and only
                                    // when there are departments; return skips the toast below.
                                    showDepartmentPopup();
                                    return;
                                }
                            }else {
                                // Quiet success ends here with no toast.
                                return;
                            }

                        } else {
                            message = normalResult.Message;
                        }
                    } else {
                        message = "请求异常";
                    }

                    // Reached for a non-1 code, a null result, or an empty list in the
                    // user-triggered mode.
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }, throwable -> {
                    LogUtils.infoWithTag(TAG, "===throwable====="+throwable.toString());
                    ThrowableExtension.printStackTrace(throwable);
                    // A failed quiet load only logs; the user sees nothing until they tap the
                    // department field.
                    if (isShowDepartment){
                        hideProgress();
                        Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The progress shown here spans two requests when userId is non-zero: it is hidden in
     * loadUserDetail, or right here for a new user.
     */
    private void loadUserRoles(){
        showProgress(false,"加载中");
        OrganiationStructureRepository.getUserRoles()
                .subscribe((result) -> {
                    String message;
                    if (result != null) {
                        if (result.Code == 1) {
                            // Clearing roleList also drops any ticks from a previous load, since
                            // the ticked state lives on these items.
                            roleList.clear();
                            selectedRoleList.clear();

                            List<UserRolesBean> listBean = result.Data;
                            if (listBean != null&&listBean.size()>0) {
                                roleList.addAll(listBean);
                            }

                            // The grid is redrawn from the refilled list; roles are ticked later
                            // by fillUserDetail.
                            if (roleAdapter!=null){
                                roleAdapter.notifyDataSetChanged();
                            }
                        } else {
                            message = result.Message;
                            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        message = "请求异常";
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    }
                    // The detail loads after roles whatever the role result, so fillUserDetail can
                    // match against roleList; if roles failed the list is empty and no role gets
                    // ticked.
                    if (userId!=0){
                        loadUserDetail();
                    }else {
                        hideProgress();
                    }


                }, throwable -> {
                    LogUtils.infoWithTag(TAG, "===throwable====="+throwable.toString());
                    ThrowableExtension.printStackTrace(throwable);

                    // Same follow-up on a network error, so an editing user still gets the detail
                    // and the progress is closed.
                    if (userId!=0){
                        loadUserDetail();
                    }else {
                        hideProgress();
                    }

                    Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * 获取用户详情
     */
    private void loadUserDetail(){
        // Runs only after loadUserRoles, so roleList is already filled when the detail arrives.
        OrganiationStructureRepository.getUserDetail(userId)
                .subscribe((result) -> {
                    String message;
                    // This hideProgress ends the progress started in loadUserRoles.
                    hideProgress();
                    if (result != null) {
                        if (result.Code == 1) {
                            OrganiationStructureUserDetailBean userDetail = result.Data;
                            if (userDetail != null) {
                                fillUserDetail(userDetail);
                            }
                            // Code 1 returns without a toast even when Data is null, which leaves
                            // the form empty and userDetail unset.
                            return;

                        } else {
                            message = result.Message;
                        }
                    } else {
                        message = "请求异常";
                    }

                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

                }, throwable -> {

                    LogUtils.infoWithTag(TAG, "===throwable====="+throwable.toString());
                    hideProgress();
                    ThrowableExtension.printStackTrace(throwable);
                    Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Keeps the detail, takes its department as departmentId, fills every field, makes the company
     * and number fields read-only and ticks the user's roles.
     */
    private void fillUserDetail(OrganiationStructureUserDetailBean userDetailTemp){
        userDetail=userDetailTemp;
        String companyName=userDetail.getCompanyName();
        // The detail's department replaces the Intent value, so a save without a new pick keeps
        // the stored department.
        departmentId=userDetail.getDepartmentID();
        String departmentName=userDetail.getDepartmentName();
        // The user number text for the number field, separate from the int userId used in
        // requests.
        String userIdNew=userDetail.getUserID();
        String displayName=userDetail.getDisplayName();
        String email=userDetail.getEmail();
        String phone=userDetail.getPhone();
        String sex=userDetail.getSex();
        String birthday=userDetail.getBirthday();
        String country=userDetail.getCountry();
        String province=userDetail.getState();
        String zipCode=userDetail.getZIP();
        String apn=userDetail.getAPN();
        String address=userDetail.getAddress();
        String expiredTime=userDetail.getDueTime();
        String remark=userDetail.getReMark();
        using=userDetail.isIsUsing();
        // Roles already given to the user; only their ids are used, to tick entries of roleList
        // below.
        List<UserRolesBean> selectedRoleListTemp=userDetail.getGetRoles();


        etOrganiationStructureCompanyName.setText(companyName);
        // Selected and disabled so the number cannot be edited; saveUser still reads and sends it
        // as UserID.
        etOrganiationStructureCompanyName.setSelected(true);
        etOrganiationStructureCompanyName.setEnabled(false);

        tvBtnOrganiationStructureDepartmentName.setText(departmentName);

        etOrganiationStructureUserNumber.setText(userIdNew);
        etOrganiationStructureUserNumber.setSelected(true);
        etOrganiationStructureUserNumber.setEnabled(false);

        etOrganiationStructureUserName.setText(displayName);
        etOrganiationStructureUserEmail.setText(email);
        etOrganiationStructureUserPhone.setText(phone);

        // An empty sex from the server shows as the unknown label, so the same label is sent back
        // on save.
        if (TextUtils.isEmpty(sex)){
            tvUserSex.setText("未知");
        }else {
            tvUserSex.setText(sex);
        }

        // The button names the action it will take: disable for an enabled user, enable for a
        // disabled one.
        if (using){
            btnOrganiationStructureForbit.setText("禁用");
        }else {
            btnOrganiationStructureForbit.setText("启用");
        }

        // The server birthday passes through DateUtils.normalizeToDate before display, and the
        // shown text is what saveUser sends back.
        birthday=DateUtils.normalizeToDate(birthday);
        tvBtnOrganiationStructureUserBirthday.setText(birthday);
        etOrganiationStructureUserCountry.setText(country);
        etOrganiationStructureUserProvince.setText(province);
        etOrganiationStructureUserZipCode.setText(zipCode);
        etOrganiationStructureUserApn.setText(apn);
        etOrganiationStructureUserAddress.setText(address);
        // The expiry time gets the same treatment and is sent back as DueTime.
        expiredTime= DateUtils.normalizeToDate(expiredTime);
        tvBtnOrganiationStructureExpiredTime.setText(expiredTime);
        etOrganiationStructureUserRemark.setText(remark);

        //填充角色
        if (selectedRoleListTemp!=null&&selectedRoleListTemp.size()>0){
            for (int i=0;i<selectedRoleListTemp.size();i++){
                UserRolesBean userRolesBeanTemp=selectedRoleListTemp.get(i);
                if (userRolesBeanTemp!=null){
                    int roleId=userRolesBeanTemp.getRoleId();
                    for (int j=0;j<roleList.size();j++){
                        UserRolesBean userRolesBean=roleList.get(j);
                        if (userRolesBean!=null){
                            if (roleId==userRolesBean.getRoleId()){
                                userRolesBean.setRolesUseing(true);
                                roleList.set(j,userRolesBean);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Redraws the grid so the new ticks appear.
        if (roleAdapter!=null){
            roleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存用户信息
     */
    private void saveUser(){
        // userDetail is set only by fillUserDetail, which runs only when userId is non-zero and
        // the detail request returned data; otherwise saving stops here.
        if (userDetail==null){
            Toast.makeText(this,"请重新获取用户信息",Toast.LENGTH_SHORT).show();
            return;
        }
        String message;
        // Every value is read from the views as shown, so pickers, popups and the loaded detail
        // reach the server only through their displayed text.
        String userNumber=etOrganiationStructureUserNumber.getText().toString().trim();
        String userName=etOrganiationStructureUserName.getText().toString();
        String email=etOrganiationStructureUserEmail.getText().toString().trim();
        String phone=etOrganiationStructureUserPhone.getText().toString().trim();
        String sex=tvUserSex.getText().toString().trim();
        String birthday=tvBtnOrganiationStructureUserBirthday.getText().toString().trim();
        String counry=etOrganiationStructureUserCountry.getText().toString().trim();
        String province=etOrganiationStructureUserProvince.getText().toString().trim();
        String zipCode=etOrganiationStructureUserZipCode.getText().toString().trim();
        String apn=etOrganiationStructureUserApn.getText().toString().trim();
        String address=etOrganiationStructureUserAddress.getText().toString().trim();
        String expiredTime=tvBtnOrganiationStructureExpiredTime.getText().toString().trim();
        String remark=etOrganiationStructureUserRemark.getText().toString().trim();
        // Checks run in order and the first failure picks the toast. Email and phone may be left
        // empty, and are checked only when filled.
        if (departmentId==0){
            message="请选择部门";
        }else if (!ValidationUtils.isValidJobNumber(userNumber)){
            message="请填写正确的用户名/工号";
        }else if (!ValidationUtils.isValidName(userName)){
            message="请填写正确的用户姓名";
        }else if (!TextUtils.isEmpty(email)&&!ValidationUtils.isValidEmail(email)){
            message="请输入正确的邮箱";
        }else if (!TextUtils.isEmpty(phone)&&!ValidationUtils.isValidPhone(phone)){
            message="请输入正确的手机号";
        }else {

            // 选中角色的id以分号拼接
            String userIdNew="";
            for (UserRolesBean userRolesBean:roleList){
                if (userRolesBean!=null){
                    if (userRolesBean.isRolesUseing()){
                        userIdNew+=userRolesBean.getRoleId()+";";
                    }
                }
            }

            // With no role ticked the string stays empty and the save stops with its own toast.
            if (TextUtils.isEmpty(userIdNew)){
                message="请选中角色";
                Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
                return;
            }

            // Drops the trailing semicolon, turning "2;5;" into "2;5"; the empty check above
            // ensures at least one character is there to remove.
            userIdNew=userIdNew.substring(0,userIdNew.length()-1);
            LogUtils.infoWithTag(TAG, "===userIdNew==="+userIdNew);

            // Keys are the server's field names; empty fields go as "", and DepartmentID and
            // CustomerKeyID are turned into strings.
            Map<String,String> map=new HashMap<>();
            map.put("CustomerKeyID",""+userDetail.getCustomerKeyID());
            map.put("DepartmentID",""+departmentId);
            map.put("UserID",userNumber);
            map.put("DisplayName",userName);
            map.put("Email",email);
            map.put("Birthday",birthday);
            map.put("Sex",sex);
            map.put("Country",counry);
            map.put("State",province);
            map.put("Address",address);
            map.put("Phone",phone);
            map.put("DueTime",expiredTime);
            map.put("ZIP",zipCode);
            map.put("APN",apn);
            map.put("ReMark",remark);
            // The role string and the map go separately to submitUser, with the return skipping
            // the toast below.
            submitUser(map,userIdNew);
            return;
        }

        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }


    private void submitUser(Map<String,String> map,String userIdTemp){
        showProgress(false,"加载中");
        // The request carries the field map, the joined role ids and the int userId of the user
        // being edited.
        OrganiationStructureRepository.editUser(map,userIdTemp,userId)
                .subscribe((result) -> {
                    String message;
                    hideProgress();
                    if (result != null) {
                        if (result.Code == 1) {
                            Toast.makeText(this, "编辑成功", Toast.LENGTH_SHORT).show();
                            OrganiationStructureRefreshBean refreshBean=new OrganiationStructureRefreshBean();
                            refreshBean.setNotifyRefresh(true);
                            // The refresh event lets screens listening on EventBus reload before
                            // this activity closes.
                            EventBus.getDefault().post(refreshBean);
                            finish();
                            return;
                        } else {
                            message = result.Message;
                        }
                    } else {
                        message = "请求异常";
                    }
                    // On failure the activity stays open with the form as entered, so the user can
                    // correct it and save again.
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }, throwable ->{
                    LogUtils.infoWithTag(TAG, "===throwable====="+throwable.toString());
                    ThrowableExtension.printStackTrace(throwable);
                    hideProgress();
                    Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
                } );
    }



    /**
     * 禁用与启用确认
     */
    private void showToggleConfirmDialog() {
        // Only an existing user can be disabled or enabled.
        if (userId==0){
            return;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.Dialog);
        View dialogView = this.getLayoutInflater().inflate(R.layout.alert_dialog_add_prompt, null);

        dialogBuilder.setView(dialogView);

        // The dialog text follows `using`, matching the action toggleUserUsing will send.
        TextView tvMessage=(TextView)dialogView.findViewById(R.id.tv_message);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);

        if (using){
            tvMessage.setText("确认禁用该用户");
        }else {
            tvMessage.setText("确认启用该用户");
        }

        // Both listeners read the confirmDialog field, which is assigned below before show, so it
        // is set by the time a click can happen.
        tvCancel.setOnClickListener(view1 -> confirmDialog.dismiss());
        tvConfirm.setOnClickListener(view1 -> {
            confirmDialog.dismiss();
            toggleUserUsing();
        });

        confirmDialog = dialogBuilder.create();
        // Outside touches do not close the dialog; only cancel or confirm does.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    /**
     * 禁用与启用
     */
    private void toggleUserUsing(){
        // Each branch hides this progress in both its success and error paths.
        showProgress(false,"加载中");
        // The branch follows `using` as loaded from the detail: an enabled user is disabled, a
        // disabled one enabled. After a successful call the activity finishes.
        if (using){
            // A failed call leaves `using` unchanged and the activity open, so confirming again
            // repeats the same request.
            OrganiationStructureRepository.disableUser(userId)
                    .subscribe((result) -> {
                        String message;
                        hideProgress();
                        if (result != null) {
                            if (result.Code == 1) {
                                Toast.makeText(this, "禁用成功", Toast.LENGTH_SHORT).show();

                                OrganiationStructureRefreshBean refreshBean = new OrganiationStructureRefreshBean();
                                refreshBean.setNotifyRefresh(true);
                                EventBus.getDefault().post(refreshBean);
                                finish();
                                return;
                            } else {
                                message = result.Message;
                            }
                        } else {
                            message = "请求异常";
                        }

                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    }, throwable -> {
                        LogUtils.infoWithTag(TAG, "===throwable====="+throwable.toString());
                        ThrowableExtension.printStackTrace(throwable);
                        hideProgress();
                        Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
                    });
        }else {
            // Mirrors the disable branch, with its own success toast and the same refresh event
            // and finish.
            OrganiationStructureRepository.enableUser(userId)
                    .subscribe((result) -> {
                        String message;
                        hideProgress();
                        if (result != null) {
                            if (result.Code == 1) {
                                Toast.makeText(this, "启用成功", Toast.LENGTH_SHORT).show();

                                OrganiationStructureRefreshBean refreshBean = new OrganiationStructureRefreshBean();
                                refreshBean.setNotifyRefresh(true);
                                EventBus.getDefault().post(refreshBean);
                                finish();
                                return;
                            } else {
                                message = result.Message;
                            }
                        } else {
                            message = "请求异常";
                        }

                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    }, throwable -> {
                        LogUtils.infoWithTag(TAG, "===throwable====="+throwable.toString());
                        ThrowableExtension.printStackTrace(throwable);
                        hideProgress();
                        Toast.makeText(this, "请求异常", Toast.LENGTH_SHORT).show();
                    });
        }

    }
}
