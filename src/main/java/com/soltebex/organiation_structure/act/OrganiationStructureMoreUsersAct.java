/*
 * Shows a paged, filterable list of one department's users and opens the edit or add screens from
 * it. onCreate binds the views, registers for refresh events and reads the department and company
 * from the launching intent. It then sets up the header, search key, list and refresh layout; the
 * layout's autoRefresh starts the first load. A refresh rebuilds queryParams and resets pageIndex
 * to 1, while load-more only advances pageIndex and reuses those parameters. loadUsers fills the
 * users list shared with the adapter and rolls pageIndex back when a later page comes back empty
 * or fails.
 */
package com.soltebex.organiation_structure.act;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.view.CustomPopWindow;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.organiation_structure.adapter.OrganiationStructureUsersRlvAdapter;
import com.soltebex.organiation_structure.api.OrganiationStructureRepository;
import com.soltebex.organiation_structure.bean.DepartmentPersonsListBean;
import com.soltebex.organiation_structure.bean.OrganiationStructureRefreshBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Both adapter callbacks open the edit screen for the user at the reported position.
 */
public class OrganiationStructureMoreUsersAct extends AutoLoginAppCompatAty
  implements OrganiationStructureUsersRlvAdapter.OnUserClickListener,
  OrganiationStructureUsersRlvAdapter.OnUserEditListener {
  private static final String TAG = "OrganiationStructureMoreUsersAct";

  private static final int PAGE_SIZE = 10;
  /**
   * 1-based page that loadUsers requests. A refresh sets it to 1 and load-more raises it.
   * loadUsers lowers it again when a later page is empty or fails, so the next load-more asks for
   * that page again.
   */
  private int pageIndex = 1;
  /**
   * Shared by reference with the adapter; it is only cleared or appended to and then followed by
   * notifyDataSetChanged.
   */
  private List<DepartmentPersonsListBean> users = new ArrayList<>();
  private int customerId;
  /**
   * Becomes 0 when the intent lacks it, which also hides the department info view in
   * initHeaderViews.
   */
  private int departmentId;
  private String departmentName;
  private String companyName;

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
  @BindView(R.id.ll_btn_user_type)
  LinearLayout llBtnUserType;
  @BindView(R.id.srl_organiation_structure_more_users)
  SmartRefreshLayout srlOrganiationStructureMoreUsers;
  @BindView(R.id.rlv_more_users)
  RecyclerView rlvMoreUsers;
  @BindView(R.id.tv_department_name)
  TextView tvDepartmentName;
  @BindView(R.id.iv_btn_add_department_users)
  ImageView ivBtnAddDepartmentUsers;
  @BindView(R.id.tv_btn_add_department_users)
  TextView tvBtnAddDepartmentUsers;
  @BindView(R.id.ll_department_info_view)
  LinearLayout llDepartmentInfoView;
  @BindView(R.id.ll_btn_user_search)
  LinearLayout llBtnUserSearch;
  @BindView(R.id.tv_user_type)
  TextView tvUserType;
  @BindView(R.id.et_organiation_structure_user_search)
  EditText etOrganiationStructureUserSearch;

  private LinearLayoutManager layoutManager;
  private CustomPopWindow popWindow;
  private OrganiationStructureUsersRlvAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_organiation_structure_more_users);
    ButterKnife.bind(this);

    // Registered before the first load so refresh events are received for the whole life of the
    // screen; onDestroy unregisters.
    EventBus.getDefault().register(this);
    // Extras must be read before the header and the first refresh use departmentId and
    // departmentName.
    readIntentExtras();
    initHeaderViews();
    initSearchKeyListener();
    initRecyclerView();
    // Last, because its autoRefresh triggers the first load, which needs the adapter and search
    // field set up above.
    initRefreshLayout();
  }

  @Override protected void onResume() {
    super.onResume();
    // Reloads only if a refresh event arrived since the last pause.
    if (this.needsRefresh && srlOrganiationStructureMoreUsers != null) {
      srlOrganiationStructureMoreUsers.autoRefresh();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Clearing on pause means an event that arrives while this screen is resumed is discarded at
    // the next pause without causing a reload.
    this.needsRefresh = false;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  private boolean needsRefresh = false;
  /**
   * Delivered on the main thread, so the flag is read and written only there.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(OrganiationStructureRefreshBean bean) {
    if (bean != null) {
      this.needsRefresh = bean.isNotifyRefresh();
    }
  }

  /**
   * Sent as Using: -1 for all users, 1 for enabled only, 0 for disabled only, as chosen in the
   * user-type popup.
   */
  private int userType = -1;

  /**
   * Rebuilt on each refresh and reused unchanged by load-more, so new search text or a new type
   * takes effect only on the next refresh.
   */
  private Map<String, String> queryParams = new HashMap<>();
  private void readIntentExtras() {
    Intent intent = getIntent();
    if (intent != null) {
      // Missing extras leave the ids at 0 and the names null.
      departmentId = intent.getIntExtra("department_Id", 0);
      departmentName = intent.getStringExtra("department_name");
      customerId = intent.getIntExtra("customer_Id", 0);
      companyName = intent.getStringExtra("company_name");
    }
    LogUtils.infoWithTag(TAG, "==departmentId==" + departmentId
      + "====departmentName==" + departmentName
      + "==customerId==" + customerId + "==companyName===" + companyName);
  }

  private void initRefreshLayout() {
    // Runs on pull-down and on every autoRefresh call in this class, so search, type change and
    // the resume check all go through reloadFromFirstPage.
    srlOrganiationStructureMoreUsers.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
      reloadFromFirstPage();
    });
    // Moves to the next page before loading.
    srlOrganiationStructureMoreUsers.setOnLoadmoreListener((OnLoadmoreListener) refreshLayout -> {
      pageIndex++;
      loadUsers();
    });
    srlOrganiationStructureMoreUsers.autoRefresh();
  }

  private void initSearchKeyListener() {
    etOrganiationStructureUserSearch.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key code 84 starts a search; returning false leaves the key to the EditText's own
        // handling.
        if (keyCode == 84 && srlOrganiationStructureMoreUsers != null) {
          srlOrganiationStructureMoreUsers.autoRefresh();
        }
        return false;
      }
    });
  }

  private void initRecyclerView() {
    // The null checks keep an existing manager and adapter if this method runs again.
    if (layoutManager == null) {
      layoutManager = new LinearLayoutManager(this);
      rlvMoreUsers.setLayoutManager(layoutManager);
    }
    if (adapter == null) {
      // Because the adapter shares users, loadUsers only has to change that list and notify.
      adapter = new OrganiationStructureUsersRlvAdapter<>(users, OrganiationStructureMoreUsersAct.this);
      rlvMoreUsers.setAdapter(adapter);
      adapter.setSelectable(false);
      adapter.setClickListener((OrganiationStructureUsersRlvAdapter.OnUserClickListener) this);
      adapter.setEditListener((OrganiationStructureUsersRlvAdapter.OnUserEditListener) this);
    }
  }

  private void initHeaderViews() {
    // The title reads "user information", and the right-hand header area is hidden on this screen.
    tvOaPlanListTitle.setText("用户信息");
    llOaPlanRight.setVisibility(View.GONE);
    if (departmentId != 0) {
      llDepartmentInfoView.setVisibility(View.VISIBLE);
      tvDepartmentName.setText(departmentName);
    }else{
      llDepartmentInfoView.setVisibility(View.GONE);
    }
  }

  @Override public void onUserClick(int position) {
    // The position indexes users directly, so it relies on the adapter displaying that list in the
    // same order.
    DepartmentPersonsListBean user = users.get(position);
    if (user != null) {
      int userId = user.getUserId();
      Intent intent = new Intent(OrganiationStructureMoreUsersAct.this, OrganiationStructureEditUserAct.class);
      intent.putExtra("department_user_id", userId);
      startActivity(intent);
    }
  }

  /**
   * Like onUserClick, this passes only the user id to the edit screen, under the key
   * department_user_id.
   */
  @Override public void onUserEdit(int index, int popupWidth) {
    DepartmentPersonsListBean user = users.get(index);
    if (user != null) {
      int userId = user.getUserId();
      Intent intent = new Intent(OrganiationStructureMoreUsersAct.this, OrganiationStructureEditUserAct.class);
      intent.putExtra("department_user_id", userId);
      startActivity(intent);
    }
  }

  @OnClick({
    R.id.ll_btn_oa_back,
    R.id.iv_btn_add_department_users, R.id.tv_btn_add_department_users,
    R.id.ll_btn_user_search,
    R.id.ll_btn_user_type})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_btn_oa_back:
        finish();
        break;
      // Both add controls open the add-user screen with the same four extras this screen was
      // launched with.
      case R.id.iv_btn_add_department_users:
      case R.id.tv_btn_add_department_users:
        Intent intent = new Intent(this, OrganiationStructureAddUserAct.class);
        intent.putExtra("department_Id", departmentId);
        intent.putExtra("department_name", departmentName);
        intent.putExtra("customer_Id", customerId);
        intent.putExtra("company_name", companyName);
        startActivity(intent);
        break;
      // Goes through autoRefresh so the indicator shows and reloadFromFirstPage reads the search
      // text into queryParams.
      case R.id.ll_btn_user_search:
        if (srlOrganiationStructureMoreUsers != null) {
          srlOrganiationStructureMoreUsers.autoRefresh();
        }
        break;
      case R.id.ll_btn_user_type:
        showUserTypePopup();
        break;
    }
  }

  /*** 显示用户类型下拉框 */
  private void showUserTypePopup() {
    View contentView = LayoutInflater.from(this).inflate(R.layout.popup_user_type, null);
    // The popup takes the trigger's current width so it lines up beneath it.
    int width = llBtnUserType.getWidth();
    LogUtils.infoWithTag(TAG, "==width===" + width);
    bindUserTypeOptions(contentView);
    // Kept in popWindow so the option handler can dismiss it.
    popWindow = new CustomPopWindow.PopupWindowBuilder(this)
      .setView(contentView).size(width, ViewGroup.LayoutParams.WRAP_CONTENT).enableOutsideTouchableDismiss(false)
      .create();
    popWindow.showAsDropDown(llBtnUserType, 0, 0);
  }

  private void bindUserTypeOptions(View contentView) {
    // One listener serves all three options. It closes the popup, sets userType and its label,
    // then refreshes so the new filter is sent starting from page 1.
    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (popWindow != null) {
          popWindow.dismiss();
        }
        switch (view.getId()) {
          case R.id.tv_btn_pop_user_type_all:
            userType = -1;
            tvUserType.setText("显示全部");
            break;
          case R.id.tv_btn_pop_user_type_in_useing:
            userType = 1;
            tvUserType.setText("仅显示启用");
            break;
          case R.id.tv_btn_pop_user_type_un_useing:
            userType = 0;
            tvUserType.setText("仅显示禁用");
            break;
        }
        if (srlOrganiationStructureMoreUsers != null) {
          srlOrganiationStructureMoreUsers.autoRefresh();
        }
      }
    };
    contentView.findViewById(R.id.tv_btn_pop_user_type_all).setOnClickListener(clickListener);
    contentView.findViewById(R.id.tv_btn_pop_user_type_in_useing).setOnClickListener(clickListener);
    contentView.findViewById(R.id.tv_btn_pop_user_type_un_useing).setOnClickListener(clickListener);
  }


  private void reloadFromFirstPage() {
    pageIndex = 1;
    // Turns load-more back on after an earlier empty page switched it off.
    srlOrganiationStructureMoreUsers.setLoadmoreFinished(false);
    LogUtils.infoWithTag(TAG, "result-----------刷新==------------");
    queryParams.clear();
    queryParams.put("CustomerId", "0");
    queryParams.put("DepartmentId", "" + departmentId);
    // For example, with the disabled-only option picked Using is "0", and with show-all it is
    // "-1".
    queryParams.put("Using", "" + userType);
    // The trimmed text, which may be empty, filters by display name or phone.
    queryParams.put("DisplayNameOrPhone", etOrganiationStructureUserSearch.getText().toString().trim());
    loadUsers();
  }

  private void loadUsers() {
    // Shown on every page load and hidden again in each of the three callbacks below.
    showProgress(false, "加载中");
    OrganiationStructureRepository.getDepartmentPersons(queryParams, pageIndex)
      .subscribe(result -> {
        hideProgress();
        // A Code of 1 marks success; a null result or any other code goes to the else branch.
        if (result != null && result.Code == 1) {
          LogUtils.infoWithTag(TAG, result.toString());

          // Returns early when the refresh layout field is null, leaving users untouched.
          if (srlOrganiationStructureMoreUsers == null) {
            return;
          }
          // Page 1 replaces the list, so a refresh never shows old rows above the new ones.
          if (this.pageIndex == 1) {
            users.clear();
            srlOrganiationStructureMoreUsers.finishRefresh();
          }
          // For example, an empty Data list on page 3 means there are no more users. Load-more is
          // switched off and pageIndex drops back to 2, so only a refresh can resume paging.
          if (result.Data != null && result.Data.Data.size() != 0) {
            users.addAll(result.Data.Data);

            srlOrganiationStructureMoreUsers.finishLoadmore(true);
          } else {
            // 已加载完全部
            srlOrganiationStructureMoreUsers.setLoadmoreFinished(true);
            srlOrganiationStructureMoreUsers.finishLoadmore(true);
            this.pageIndex--;
          }

          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }
        } else {
          // A failed first page empties the list; a failed later page rolls pageIndex back so the
          // next load-more retries it.
          if (this.pageIndex == 1) {
            users.clear();
            if (adapter != null) {
              adapter.notifyDataSetChanged();
            }
          } else {
            this.pageIndex--;
          }
          finishRefreshing();
        }
      }, (Throwable e) -> {
        // On error page 1 stays as it is, and a later page index is rolled back so load-more
        // requests it again.
        if (this.pageIndex > 1) {
          this.pageIndex--;
        }
        finishRefreshing();
        hideProgress();
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
        ThrowableExtension.printStackTrace(e);
      }, () -> {
        // Completion also ends both indicators and redraws the list, even when the success branch
        // already did so.
        finishRefreshing();
        hideProgress();
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
      });
  }

  /**
   * Ends both the refresh and the load-more indicator, whichever one started the load; nothing
   * happens when the layout field is null.
   */
  private void finishRefreshing() {
    if (srlOrganiationStructureMoreUsers != null) {
      srlOrganiationStructureMoreUsers.finishRefresh();
      srlOrganiationStructureMoreUsers.finishLoadmore();
    }
  }
}
