/*
 * Shows a company's details, its departments and its staff inside a pull-to-refresh layout. From
 * here the user can open the organisation-structure screens for editing the company, adding
 * departments or users, and editing a user. A refresh runs three requests in a fixed chain:
 * company info, then departments, then department persons. Each request starts from the previous
 * one's success or error callback, and only the last one ends the refresh animation. The first
 * refresh comes from loadData or setUserVisibleHint, whichever sees the fragment visible with the
 * refresh layout bound. Later refreshes come from a pull, or from onResume after an EventBus
 * refresh event.
 */
package com.soltebex.public_cloud.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.fragment.OriginalFragment;
import com.soltebex.organiation_structure.act.OrganiationStructureAddDepartmentAct;
import com.soltebex.organiation_structure.act.OrganiationStructureAddUserAct;
import com.soltebex.organiation_structure.act.OrganiationStructureEditCompanyAct;
import com.soltebex.organiation_structure.act.OrganiationStructureEditUserAct;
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
 * 导向绑定人员列表
 */
public class AppGuideInBindPersonFrag extends OriginalFragment implements OrganiationStructureDepartmentRlvAdapter.OnDepartmentActionListener, OrganiationStructureUsersRlvAdapter.OnUserEditListener {
  private static final String LOG_TAG = "AppGuideInBindPersonFrag";
  /**
   * Argument keys read in onCreate. newInstance puts neither key, so both reads return Bundle's
   * default of 0 and are only logged.
   */
  private static final String TASK_TYPE_KEY = "task_type";
  private static final String USER_TYPE_KEY = "user_type";
  /**
   * Overwritten on every createView call with the binding made there.
   */
  Unbinder unbinder;
  /**
   * Inflated once and reused whenever the view is re-created, so the adapters and managers
   * attached to its children carry over.
   */
  View rootView;
  private LinearLayoutManager departmentLayoutManager;
  private OrganiationStructureDepartmentRlvAdapter departmentAdapter;
  private LinearLayoutManager departmentUsersLayoutManager;
  private OrganiationStructureUsersRlvAdapter departmentUsersAdapter;
  /**
   * Company id from the last successful company response. It stays 0 until then, and onActionClick
   * treats a value of 0 or less as "company not loaded".
   */
  private int customerId;
  /**
   * Forwarded to the add-department and add-user screens. It is null until a company response has
   * been bound.
   */
  private String companyName;
  /**
   * Latest value passed to setUserVisibleHint. loadData reads it to decide whether to start the
   * first refresh.
   */
  private boolean isVisibleToUser;

  /**
   * The Bundle is empty, so getArguments is non-null but carries no task or user type.
   */
  public static AppGuideInBindPersonFrag newInstance() {
    AppGuideInBindPersonFrag fragment = new AppGuideInBindPersonFrag();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      int intType = getArguments().getInt(TASK_TYPE_KEY);
      int typeUser = getArguments().getInt(USER_TYPE_KEY);
      LogUtils.infoWithTag(LOG_TAG, "====intType=====" + intType + "===typeUser==" + typeUser);
    }
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (rootView == null) {
      rootView = LayoutInflater.from(context).inflate(R.layout.frag_app_guide_in_bind_person, container, false);

    }
    // A view can have only one parent. A reused rootView is therefore detached from its previous
    // container before being returned, since the fragment framework adding it again would
    // otherwise throw.
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }
    // Binding runs on every call and fills the view fields from the possibly reused rootView.
    unbinder = ButterKnife.bind(this, rootView);
    // This registration pairs with the unregister in onDestroyView. EventBus rejects registering
    // the same subscriber twice, so the two calls must stay balanced.
    EventBus.getDefault().register(this);
    return rootView;
  }

  @Override
  protected void loadData() {
    // Adapters and the refresh listener are installed before any refresh can start, because
    // autoRefresh leads to loadCompanyInfo and the lists it fills. The first refresh happens here
    // only if setUserVisibleHint has already reported the fragment visible; otherwise
    // setUserVisibleHint starts it later.
    initAdapters();
    setupRefresh();
    if (isVisibleToUser) {
      LogUtils.infoWithTag(LOG_TAG, "====mIsVisibleToUser==" + isVisibleToUser + "===mIsFirst==" + mIsFirst);
      mIsFirst = false;
      srlOrganiationStructure.autoRefresh();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    LogUtils.infoWithTag(LOG_TAG, "===onResume=mIsOnResumRefresh==" + mIsOnResumRefresh);
    // Reloads only when a refresh event has set the flag since the last pause. The null check
    // covers a resume before the view is bound.
    if (mIsOnResumRefresh && srlOrganiationStructure != null) {
      srlOrganiationStructure.autoRefresh();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Cleared on every pause, so only an event received after this point makes the next resume
    // reload.
    mIsOnResumRefresh = false;
    LogUtils.infoWithTag(LOG_TAG, "===onPause=mIsOnResumRefresh==" + mIsOnResumRefresh);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    LogUtils.infoWithTag(LOG_TAG, "====setUserVisibleHint==" + isVisibleToUser + "===mIsFirst==" + mIsFirst);
    this.isVisibleToUser = isVisibleToUser;
    //可能在视图绑定之前被调用，此时srlOrganiationStructure还为null
    if (isVisibleToUser && mIsFirst && srlOrganiationStructure != null) {
      // The flag is cleared before refreshing so that later visibility changes do not repeat the
      // first automatic refresh.
      mIsFirst = false;
      srlOrganiationStructure.autoRefresh();
    }
  }

  /**
   * Delivered on the main thread. It only records whether the next onResume should reload and does
   * not refresh right away. A null bean leaves the flag unchanged.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(OrganiationStructureRefreshBean bean) {
    if (bean != null) {
      mIsOnResumRefresh = bean.isNotifyRefresh();
    }
  }

  private void setupRefresh() {
    // Every pull, and every autoRefresh call, starts the three-request chain at the company step.
    srlOrganiationStructure.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
      loadCompanyInfo();
    });
    // Load-more is switched off, so the refresh chain is the only way the lists are filled.
    srlOrganiationStructure.setEnableLoadmore(false);
  }

  /**
   * Backing list for the department adapter. loadDepartments clears and refills it in place and
   * never reassigns it, and onActionClick indexes it by adapter position.
   */
  private List<DepartmentListBean> departments = new ArrayList<>();

  /**
   * Backing list for the users adapter. loadDepartmentPersons refills it in place, and onUserEdit
   * indexes it by position.
   */
  private List<DepartmentPersonsListBean> departmentPersons = new ArrayList<>();

  /**
   * The null checks make this idempotent, so repeated loadData calls reuse the same managers and
   * adapters instead of attaching new ones.
   */
  private void initAdapters() {
    if (departmentLayoutManager == null) {
      // Vertical scrolling is turned off for this list, so it does not scroll by itself inside the
      // refresh layout.
      departmentLayoutManager = new LinearLayoutManager(getActivity()) {
        @Override
        public boolean canScrollVertically() {
          return false;
        }
      };
      rlvDepartment.setLayoutManager(departmentLayoutManager);
    }
    if (departmentAdapter == null) {
      departmentAdapter = new OrganiationStructureDepartmentRlvAdapter<>(departments, getActivity());
      rlvDepartment.setAdapter(departmentAdapter);
      departmentAdapter.setEditListener(this);
    }

    if (departmentUsersLayoutManager == null) {
      departmentUsersLayoutManager = new LinearLayoutManager(getActivity()) {
        @Override
        public boolean canScrollVertically() {
          return false;
        }
      };
      rlvDepartmentUsers.setLayoutManager(departmentUsersLayoutManager);
    }
    if (departmentUsersAdapter == null) {
      departmentUsersAdapter = new OrganiationStructureUsersRlvAdapter<>(departmentPersons, getActivity());
      rlvDepartmentUsers.setAdapter(departmentUsersAdapter);
      // Selection is switched off on this adapter. Row actions reach onUserEdit through the
      // listener set next.
      departmentUsersAdapter.setSelectable(false);
      departmentUsersAdapter.setEditListener(this);
    }
  }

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
  @BindView(R.id.rlv_department_users)
  RecyclerView rlvDepartmentUsers;
  @BindView(R.id.srl_organiation_structure)
  SmartRefreshLayout srlOrganiationStructure;

  /**
   * The binding class wires all five ids to this method. The icon and the text of each add action
   * share one case, so either opens the same screen. Every screen receives customerId, which is
   * still 0 if no company response has been bound.
   */
  @OnClick({R.id.iv_btn_company_edit, R.id.iv_btn_add_department, R.id.tv_btn_add_department, R.id.iv_btn_add_department_users,
      R.id.tv_btn_add_department_users})
  public void onViewClicked(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.iv_btn_company_edit:
        //编辑公司
        intent = new Intent(getActivity(), OrganiationStructureEditCompanyAct.class);
        intent.putExtra("customer_Id", customerId);
        startActivity(intent);
        break;
      case R.id.iv_btn_add_department:
      case R.id.tv_btn_add_department:
        //新增部门
        intent = new Intent(getActivity(), OrganiationStructureAddDepartmentAct.class);
        intent.putExtra("customer_Id", customerId);
        intent.putExtra("company_name", companyName);
        startActivity(intent);
        break;
      case R.id.iv_btn_add_department_users:
      case R.id.tv_btn_add_department_users:
        //新增人员
        intent = new Intent(getActivity(), OrganiationStructureAddUserAct.class);
        intent.putExtra("customer_Id", customerId);
        intent.putExtra("company_name", companyName);
        startActivity(intent);
        break;
    }
  }

  private void bindCompany(CompanyBean bean) {
    if (bean == null) {
      return;
    }
    companyName = bean.getCompanyName();
    String linkMan = bean.getLinkMan();
    String linkManPhone = bean.getLinkManPhone();
    customerId = bean.getID();
    tvCompanyName.setText(companyName);
    tvCompanyContactPersonName.setText(linkMan);
    tvCompanyContactPersonPhone.setText(linkManPhone);
  }

  @Override
  public void onActionClick(int position, int actionType) {
    // position comes from the adapter and must lie within departments, otherwise get throws.
    DepartmentListBean bean = departments.get(position);
    if (bean == null) {
      return;
    }
    int id = bean.getID();
    // A department action needs a loaded company. customerId is still 0 when the company request
    // failed or has not returned yet.
    if (customerId <= 0) {
      Toast.makeText(getActivity(), "请重新加载公司信息", Toast.LENGTH_SHORT).show();
      return;
    }
    // Only action type 1 is handled: it opens the add-department screen with the department's id
    // added. Any other type does nothing.
    if (actionType == 1) {
      Intent intent = new Intent(getActivity(), OrganiationStructureAddDepartmentAct.class);
      intent.putExtra("customer_Id", customerId);
      intent.putExtra("department_Id", id);
      intent.putExtra("company_name", companyName);
      startActivity(intent);

    }
  }

  @Override
  public void onUserEdit(int position, int actionType) {
    // actionType is ignored here. Every user action opens the edit-user screen for that row's user
    // id.
    DepartmentPersonsListBean departmentPersonsListBean = departmentPersons.get(position);
    if (departmentPersonsListBean == null) {
      return;
    }
    int userId = departmentPersonsListBean.getUserId();
    Intent intent = new Intent(getActivity(), OrganiationStructureEditUserAct.class);
    intent.putExtra("department_user_id", userId);
    startActivity(intent);
  }

  /**
   * Step one of the refresh chain. Success requires a non-null result with Code 1; otherwise the
   * server Message or a generic toast is shown. The error callback only logs before moving on.
   */
  private void loadCompanyInfo() {
    OrganiationStructureRepository.getCompanyInfo(0)
        .subscribe(result -> {
          if (result != null) {
            if (result.Code == 1) {
              CompanyBean bean = result.Data;
              if (bean != null) {
                bindCompany(bean);
              }
            } else {
              Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
            }
          } else {
            Toast.makeText(getActivity(), "请求异常", Toast.LENGTH_SHORT).show();
          }
          // Called after both success and failure, so a rejected company request still reloads the
          // lists. In that case the company header keeps its previous text.
          loadDepartments();
        }, throwable -> {
          LogUtils.infoWithTag(LOG_TAG, "===throwable=====" + throwable.toString());
          loadDepartments();
          ThrowableExtension.printStackTrace(throwable);
        });
  }

  /**
   * Step two of the chain. On success the list is cleared before the refill, so a null or empty
   * Data leaves the department list empty. On any failure the old entries stay shown. Either way,
   * loadDepartmentPersons runs next.
   */
  private void loadDepartments() {
    OrganiationStructureRepository.getDepartmentList(0)
        .subscribe(result -> {
          if (result != null) {
            if (result.Code == 1) {
              departments.clear();
              List<DepartmentListBean> data = result.Data;
              if (data != null && data.size() > 0) {
                departments.addAll(data);
              }
              if (departmentAdapter != null) {
                departmentAdapter.notifyDataSetChanged();
              }
            } else {
              Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
            }
          } else {
            Toast.makeText(getActivity(), "请求异常", Toast.LENGTH_SHORT).show();
          }
          loadDepartmentPersons();

        }, throwable -> {
          LogUtils.infoWithTag(LOG_TAG, "===throwable=====" + throwable.toString());
          loadDepartmentPersons();
          ThrowableExtension.printStackTrace(throwable);
        });
  }

  /**
   * Set from refresh events, read by onResume and cleared in onPause.
   */
  private boolean mIsOnResumRefresh = false;  //是否在onresume重新请求数据

  /**
   * True until the first automatic refresh. Only setUserVisibleHint checks it, but both that
   * method and loadData clear it.
   */
  private boolean mIsFirst = true;

  private void loadDepartmentPersons() {
    // Request filters, all passed as strings. The persons shown depend entirely on these values.
    Map<String, String> map = new HashMap<>();
    map.put("CustomerId", "0");
    map.put("DepartmentId", "0");
    map.put("Using", "-1");
    map.put("DisplayNameOrPhone", "");
    OrganiationStructureRepository.getDepartmentPersons(map, 1)
        .subscribe(result -> {
          // This is the last step of the chain. Both callbacks end the refresh animation first,
          // before the result is examined, so the spinner stops even on failure.
          finishRefresh();
          if (result != null) {
            if (result.Code == 1) {
              departmentPersons.clear();
              PageData<DepartmentPersonsListBean> usersPage = result.Data;
              // Only the list inside the returned PageData is used. A missing page or an empty
              // list leaves the persons list empty after the clear above.
              if (usersPage != null && usersPage.Data != null && usersPage.Data.size() > 0) {
                List<DepartmentPersonsListBean> users = usersPage.Data;
                departmentPersons.addAll(users);
              }
              if (departmentUsersAdapter != null) {
                departmentUsersAdapter.notifyDataSetChanged();
              }
            } else {
              Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
            }
          } else {
            Toast.makeText(getActivity(), "请求异常", Toast.LENGTH_SHORT).show();
          }

        }, throwable -> {
          finishRefresh();
          LogUtils.infoWithTag(LOG_TAG, "===throwable=====" + throwable.toString());
          ThrowableExtension.printStackTrace(throwable);
        });
  }

  /**
   * The null check covers a response that arrives before binding, or after unbind has left
   * srlOrganiationStructure null.
   */
  private void finishRefresh() {
    if (srlOrganiationStructure != null) {
      srlOrganiationStructure.finishRefresh();
      srlOrganiationStructure.finishLoadmore();
    }
  }
}
