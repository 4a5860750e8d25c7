/*
 * Shows one company's details, its departments and its staff on a pull-to-refresh page, and opens
 * the screens for editing the company, adding or editing departments and users, and listing users.
 * Each refresh runs loadCompany, which chains into loadDepartments and then loadUsers. Each step
 * starts the next whether it succeeded, failed or threw, and only loadUsers hides the progress
 * dialog and ends the refresh. The company id and name saved by showCompany go as extras to the
 * company, department and user-list screens. A refresh event from the event bus sets a flag that
 * makes the next onResume refresh again.
 */
package com.soltebex.organiation_structure.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.organiation_structure.constants.ExtraKeys;
import com.soltebex.organiation_structure.adapter.OrganiationStructureDepartmentRlvAdapter;
import com.soltebex.organiation_structure.adapter.OrganiationStructureUsersRlvAdapter;
import com.soltebex.organiation_structure.api.OrganiationStructureRepository;
import com.soltebex.organiation_structure.bean.CompanyBean;
import com.soltebex.organiation_structure.bean.DepartmentListBean;
import com.soltebex.organiation_structure.bean.DepartmentPersonsListBean;
import com.soltebex.organiation_structure.bean.OrganiationStructureRefreshBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组织架构
 */
public class OrganiationStructureAct extends AutoLoginAppCompatAty implements
        OrganiationStructureDepartmentRlvAdapter.OnDepartmentActionListener,
        OrganiationStructureDepartmentRlvAdapter.OnDepartmentItemClickListener,
        OrganiationStructureUsersRlvAdapter.OnUserClickListener,
        OrganiationStructureUsersRlvAdapter.OnUserEditListener {

    private static final String TAG = "OrganiationStructureAct";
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
    @BindView(R.id.iv_btn_company_edit)
    ImageView ivBtnCompanyEdit;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_contact_person_name)
    TextView tvCompanyContactPersonName;
    @BindView(R.id.tv_company_contact_person_phone)
    TextView tvCompanyContactPersonPhone;
    @BindView(R.id.iv_btn_add_department)
    ImageView ivBtnAddDepartment;
    @BindView(R.id.tv_btn_add_department)
    TextView tvBtnAddDepartment;
    @BindView(R.id.rlv_department)
    RecyclerView rlvDepartment;
    @BindView(R.id.iv_btn_add_department_users)
    ImageView ivBtnAddDepartmentUsers;
    @BindView(R.id.tv_btn_add_department_users)
    TextView tvBtnAddDepartmentUsers;
    @BindView(R.id.tv_btn_more_department_users)
    TextView tvBtnMoreDepartmentUsers;
    @BindView(R.id.rlv_department_users)
    RecyclerView rlvDepartmentUsers;
    @BindView(R.id.srl_organiation_structure)
    SmartRefreshLayout srlOrganiationStructure;

    private LinearLayoutManager departmentLayoutManager;
    private LinearLayoutManager usersLayoutManager;
    /**
     * Both adapters are created once in initRecyclerViews; the loaders call notifyDataSetChanged
     * on them after refilling the lists below.
     */
    private OrganiationStructureDepartmentRlvAdapter departmentAdapter;
    private OrganiationStructureUsersRlvAdapter usersAdapter;
    /*相应 eventbus 事件 是否需要在 onResume 中执行*/
    private boolean needRefreshOnResume = false;
    /**
     * Rows passed to departmentAdapter when it is created. loadDepartments clears and refills this
     * same list in place, and the department click handlers look rows up here by the position the
     * adapter reports.
     */
    private List<DepartmentListBean> departments = new ArrayList<>();
    /**
     * Rows passed to usersAdapter when it is created. loadUsers clears and refills this list in
     * place, and onUserClick indexes into it by adapter position.
     */
    private List<DepartmentPersonsListBean> departmentUsers = new ArrayList<>();
    /**
     * Null until a company load succeeds; it is sent as an extra to the add and list screens.
     */
    private String companyName;
    /**
     * Company id from the last company load that returned data. It stays 0 until then, and
     * onActionClick refuses to open the department editor while it is not positive.
     */
    private int customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the bound views exist. The refresh
        // listener from initRefreshLayout must be set before autoRefresh, which starts the first
        // load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_organiation_structure);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initTitle();
        initRecyclerViews();
        initRefreshLayout();
        srlOrganiationStructure.autoRefresh();
    }

    @Override
    protected void onResume() {
        // Refreshes only if a bus event set the flag since the last onPause. The flag is not
        // cleared here but at the next onPause, so an event delivered while this screen is in
        // front is discarded at that pause and causes no refresh.
        super.onResume();
        LogUtils.infoWithTag(TAG, "==onResume=mIsOnResumRefresh==" + needRefreshOnResume);
        if (needRefreshOnResume && srlOrganiationStructure != null) {
            srlOrganiationStructure.autoRefresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing here means that only events delivered while this screen is paused, such as from
        // a screen opened from it, can trigger the next refresh.
        needRefreshOnResume = false;
        LogUtils.infoWithTag(TAG, "==onPause=mIsOnResumRefresh==" + needRefreshOnResume);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so events keep arriving while the activity is
        // stopped in the background.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread. A null event is ignored, and an event whose flag
     * is false cancels a pending refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrganiationStructureRefreshBean organiationStructureRefreshBean) {
        if (organiationStructureRefreshBean != null) {
            needRefreshOnResume = organiationStructureRefreshBean.isNotifyRefresh();
        }
    }

    private void initRefreshLayout() {
        // Both the pull gesture and autoRefresh end up in loadCompany; load-more is switched off,
        // so refresh is the only gesture that loads data.
        srlOrganiationStructure.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadCompany());
        srlOrganiationStructure.setEnableLoadmore(false);//是否启用加载
    }

    /**
     * Each object is created only when its field is null, so calling this again changes nothing.
     * The layout managers report no vertical scrolling, so neither list scrolls vertically on its
     * own. The activity is registered as the click and edit listener for both adapters.
     */
    private void initRecyclerViews() {
        if (departmentLayoutManager == null) {
            departmentLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rlvDepartment.setLayoutManager(departmentLayoutManager);
        }
        if (departmentAdapter == null) {
            departmentAdapter = new OrganiationStructureDepartmentRlvAdapter(departments, OrganiationStructureAct.this);
            rlvDepartment.setAdapter(departmentAdapter);
            departmentAdapter.setItemClickListener((OrganiationStructureDepartmentRlvAdapter.OnDepartmentItemClickListener) this);
            departmentAdapter.setEditListener((OrganiationStructureDepartmentRlvAdapter.OnDepartmentActionListener) this);
        }
        if (usersLayoutManager == null) {
            usersLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rlvDepartmentUsers.setLayoutManager(usersLayoutManager);
        }
        if (usersAdapter == null) {
            usersAdapter = new OrganiationStructureUsersRlvAdapter(departmentUsers, OrganiationStructureAct.this);
            rlvDepartmentUsers.setAdapter(usersAdapter);
            usersAdapter.setSelectable(false);//不能编辑
            usersAdapter.setClickListener((OrganiationStructureUsersRlvAdapter.OnUserClickListener) this);
            usersAdapter.setEditListener((OrganiationStructureUsersRlvAdapter.OnUserEditListener) this);
        }
    }

    private void initTitle() {
        // The right-hand title buttons are hidden, so only the back control in the title bar is
        // active.
        tvOaPlanListTitle.setText("人员管理");
        llOaPlanRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_btn_oa_back, R.id.iv_btn_company_edit, R.id.iv_btn_add_department,
            R.id.tv_btn_add_department, R.id.tv_btn_add_department_users, R.id.iv_btn_add_department_users, R.id.tv_btn_more_department_users})
    public void onViewClicked(View view) {
        // The image and text forms of add-department share one case, and so do the two add-user
        // views. The extras carry the current customerId and companyName, which are 0 and null
        // before a company load succeeds.
        switch (view.getId()) {
            case R.id.ll_btn_oa_back:
                finish();
                break;
            case R.id.iv_btn_company_edit:
                Intent companyEditIntent = new Intent(OrganiationStructureAct.this, OrganiationStructureEditCompanyAct.class);
                companyEditIntent.putExtra(ExtraKeys.CUSTOMER_ID_EXTRA, customerId);
                startActivity(companyEditIntent);
                break;
            case R.id.iv_btn_add_department:
            case R.id.tv_btn_add_department:
                Intent addIntent = new Intent(OrganiationStructureAct.this, OrganiationStructureAddDepartmentAct.class);
                addIntent.putExtra(ExtraKeys.CUSTOMER_ID_EXTRA, customerId);
                addIntent.putExtra(ExtraKeys.COMPANY_NAME_EXTRA, companyName);
                startActivity(addIntent);
                break;
            case R.id.iv_btn_add_department_users://围绕所有部门的操作
            case R.id.tv_btn_add_department_users:
                Intent userAddIntent = new Intent(OrganiationStructureAct.this, OrganiationStructureAddUserAct.class);
                userAddIntent.putExtra(ExtraKeys.CUSTOMER_ID_EXTRA, customerId);
                userAddIntent.putExtra(ExtraKeys.COMPANY_NAME_EXTRA, companyName);
                startActivity(userAddIntent);
                break;
            case R.id.tv_btn_more_department_users://围绕所有部门的操作
                Intent moreUsersIntent = new Intent(OrganiationStructureAct.this, OrganiationStructureMoreUsersAct.class);
                moreUsersIntent.putExtra(ExtraKeys.CUSTOMER_ID_EXTRA, customerId);
                moreUsersIntent.putExtra(ExtraKeys.COMPANY_NAME_EXTRA, companyName);
                startActivity(moreUsersIntent);
                break;
        }
    }

    /**
     * 打开该部门的人员列表
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // The position must be a valid index into departments, or get throws. The department id
        // and name go to the same users screen that the more-users button opens, together with the
        // company extras.
        DepartmentListBean departmentListBean = departments.get(position);
        if (departmentListBean != null) {
            int id = departmentListBean.getID();
            String name = departmentListBean.getName();
            Intent departmentUserIntent = new Intent(OrganiationStructureAct.this, OrganiationStructureMoreUsersAct.class);
            departmentUserIntent.putExtra(ExtraKeys.DEPARTMENT_ID_EXTRA, id);
            departmentUserIntent.putExtra(ExtraKeys.DEPARTMENT_NAME_EXTRA, name);
            departmentUserIntent.putExtra(ExtraKeys.CUSTOMER_ID_EXTRA, customerId);
            departmentUserIntent.putExtra(ExtraKeys.COMPANY_NAME_EXTRA, companyName);
            startActivity(departmentUserIntent);
        }
    }

    @Override
    public void onActionClick(int position, int type) {
        // Only type 1 opens anything: the add-department screen with this department's id added to
        // the company extras. Other types are ignored. While customerId is 0 or less, as before
        // any company load that returned data, a toast asks for a reload instead.
        DepartmentListBean departmentListBean = departments.get(position);
        if (departmentListBean != null) {
            int id = departmentListBean.getID();//提交的数据是 id
            if (customerId > 0) {
                if (type == 1) {
                    Intent intent = new Intent(OrganiationStructureAct.this, OrganiationStructureAddDepartmentAct.class);
                    intent.putExtra(ExtraKeys.CUSTOMER_ID_EXTRA, customerId);
                    intent.putExtra(ExtraKeys.DEPARTMENT_ID_EXTRA, id);
                    intent.putExtra(ExtraKeys.COMPANY_NAME_EXTRA, companyName);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(this, "请重新加载公司信息", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onUserClick(int position) {
        // Only the user id is sent; unlike the other screens opened here, no company extras go
        // with it.
        DepartmentPersonsListBean departmentPersonsListBean = departmentUsers.get(position);
        if (departmentPersonsListBean != null) {
            int departmentUserId = departmentPersonsListBean.getUserId();
            Intent intent = new Intent(OrganiationStructureAct.this, OrganiationStructureEditUserAct.class);
            intent.putExtra(ExtraKeys.DEPARTMENT_USER_ID_EXTRA, departmentUserId);
            startActivity(intent);
        }

    }

    @Override
    public void onUserEdit(int position, int type) {
        // The type is ignored, so every edit action opens the same user editor as a plain row
        // click.
        onUserClick(position);
    }

    private void showCompany(CompanyBean companyBean) {
        // A null company returns early and keeps the previous name, id and texts. Otherwise the
        // name and id are stored for later intents and the three texts are shown.
        if (companyBean == null) {
            return;
        }
        companyName = companyBean.getCompanyName();
        String linkMan = companyBean.getLinkMan();
        String linkManPhone = companyBean.getLinkManPhone();
        customerId = companyBean.getID();
        tvCompanyName.setText(companyName);
        tvCompanyContactPersonName.setText(linkMan);
        tvCompanyContactPersonPhone.setText(linkManPhone);
    }

    /*加载公司信息，完成后加载部门列表*/
    private void loadCompany() {
        // The progress shown here is hidden only in loadUsers. That is why every path below,
        // including the error callback, goes on to loadDepartments.
        showProgress(false, "加载中");
        // A result whose Code equals 1 counts as success, and its Data is shown as the company.
        // Any other code toasts the server Message, and a null result toasts a generic error;
        // loadDepartments runs in all three cases.
        OrganiationStructureRepository.getCompanyInfo(0).subscribe((result) -> {
            if (result != null) {
                if (result.Code == 1) {
                    CompanyBean companyBean = result.Data;
                    if (companyBean != null) {
                        showCompany(companyBean);
                    }
                } else {
                    String errorStr = result.Message;
                    Toast.makeText(OrganiationStructureAct.this, errorStr, Toast.LENGTH_SHORT).show();
                }
            } else {
                String errorStr = "请求异常";
                Toast.makeText(OrganiationStructureAct.this, errorStr, Toast.LENGTH_SHORT).show();
            }
            loadDepartments();
        }, throwable -> {
            // A thrown error is logged but still continues the chain so the progress and refresh
            // get closed.
            LogUtils.infoWithTag(TAG, "===throwable=====" + throwable.toString());
            loadDepartments();
            throwable.printStackTrace();
        });
    }

    /*加载部门列表，完成后加载人员列表*/
    private void loadDepartments() {
        // Same result handling as loadCompany. On success the list is cleared first, so a null or
        // empty Data empties the department list, while on a failure code the old rows stay.
        OrganiationStructureRepository.getDepartmentList(0).subscribe((result) -> {
            if (result != null) {
                if (result.Code == 1) {
                    departments.clear();
                    List<DepartmentListBean> departmentListBeans = result.Data;
                    if (departmentListBeans != null && departmentListBeans.size() > 0) {
                        departments.addAll(departmentListBeans);
                    }
                    if (departmentAdapter != null) {
                        departmentAdapter.notifyDataSetChanged();
                    }
                } else {
                    String errorStr = result.Message;
                    Toast.makeText(OrganiationStructureAct.this, errorStr, Toast.LENGTH_SHORT).show();
                }
            } else {
                String errorStr = "请求异常";
                Toast.makeText(OrganiationStructureAct.this, errorStr, Toast.LENGTH_SHORT).show();
            }
            loadUsers();
        }, throwable -> {
            LogUtils.infoWithTag(TAG, "===throwable=====" + throwable.toString());
            loadUsers();
            throwable.printStackTrace();
        });
    }

    private void loadUsers() {
        // The same fixed filter values are sent on every call.
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", "0");
        params.put("DepartmentId", "0");
        params.put("Using", "-1");
        params.put("DisplayNameOrPhone", "");
        OrganiationStructureRepository.getDepartmentPersons(params, 1).subscribe((result) -> {
            // Both the success and error callbacks hide the progress and end the refresh, closing
            // what loadCompany opened.
            hideProgress();
            finishRefresh();
            String errorStr;
            if (result != null) {
                if (result.Code == 1) {
                    departmentUsers.clear();
                    // Data is cast to the raw PageData type and its inner list is added unchecked,
                    // so the element type is only checked when onUserClick reads a row as
                    // DepartmentPersonsListBean.
                    PageData departmentPersonsListBeanPageData = (PageData) result.Data;
                    if (departmentPersonsListBeanPageData != null && departmentPersonsListBeanPageData.Data != null && departmentPersonsListBeanPageData.Data.size() > 0) {
                        List listBeans = departmentPersonsListBeanPageData.Data;
                        departmentUsers.addAll(listBeans);
                    }
                    if (usersAdapter != null) {
                        usersAdapter.notifyDataSetChanged();
                    }
                } else {
                    errorStr = result.Message;
                    Toast.makeText(OrganiationStructureAct.this, errorStr, Toast.LENGTH_SHORT).show();
                }
            } else {
                errorStr = "请求异常";
                Toast.makeText(OrganiationStructureAct.this, errorStr, Toast.LENGTH_SHORT).show();
            }
        }, throwable -> {
            hideProgress();
            finishRefresh();
            LogUtils.infoWithTag(TAG, "===throwable=====" + throwable.toString());
            throwable.printStackTrace();
        });
    }

    private void finishRefresh() {
        // Ends both the refresh and load-more states; nothing happens while the layout field is
        // null.
        if (srlOrganiationStructure != null) {
            srlOrganiationStructure.finishRefresh();
            srlOrganiationStructure.finishLoadmore();
        }

    }

}
