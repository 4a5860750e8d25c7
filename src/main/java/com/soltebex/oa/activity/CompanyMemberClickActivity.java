/*
 * Shows company members grouped by department in an expandable list, with a text filter that
 * switches to a flat list of matches from the local user table. The mode in the intent's
 * companyType extra (22, 23, 24 or 25) picks the title, the search adapter and what happens when a
 * member is tapped. onCreate fills the lists, sets the title, wires listeners and adapters, then
 * starts two department-and-member requests that share memberSubscriber. Each successful response
 * clears the shared department and member lists in place and refills them, adding per-department
 * unread totals, so the adapters keep pointing at the same lists.
 */
package com.soltebex.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.CompanyListAdapter;
import com.soltebex.common.adapter.CompanyMemberSearchAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api2.DepartAndUserRepository;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.DepartmentAndMemberBean;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.myApplication;
import com.soltebex.oa.bean.CloseActEvent;
import com.trello.rxlifecycle.android.ActivityEvent;

import greendao.UserInfoDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;

public class CompanyMemberClickActivity extends AutoLoginAppCompatAty {

  private static final String TAG = "CompanyMemberClickActiv";
  @BindView(R.id.tv_left)
  ImageView tvLeft;
  @BindView(R.id.tv_title_bar)
  TextView tvTitleBar;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.exlv_companycontacts)
  ExpandableListView exlvCompanycontacts;
  @BindView(R.id.lv_companycontacts)
  ListView lvCompanyContacts;
  @BindView(R.id.id_ed_Search)
  EditText idEdSearch;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  /**
   * Index i of departments pairs with index i of memberGroups; the child-click handler and the
   * expandable adapter rely on that pairing.
   */
  List<DepartmentBean> departments;
  List<List<UserInfo>> memberGroups;
  CompanyListAdapter companyAdapter;
  /**
   * The search adapter receives this list instance, so searches clear and refill it rather than
   * replacing it.
   */
  ArrayList<UserInfo> searchResults;
  CompanyMemberSearchAdapter adapter;
  public static final String EXTRA_TITLE = "Title";
  /**
   * Replaced in onCreate from the intent extra, which also defaults to 22 when absent.
   */
  public int companyType = 22;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps the keyboard hidden on entry even though the screen starts with a search box.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    setContentView(R.layout.activity_company_member_click);

    ButterKnife.bind(this);

    // initFields must come first: it reads companyType and creates searchResults, both of which
    // initAdapter needs when it builds the search adapter.
    initFields();
    initTitleBar();
    initListeners();
    initAdapter();
    // Both requests report to memberSubscriber; each success clears and refills the lists, so
    // whichever response arrives later decides what is shown.
    fetchMemberData();
    loadAllMembers();

  }


  public static final String EXTRA_COMPANY_TYPE = "companyType";

  public void initTitleBar() {
    tvRight.setVisibility(View.GONE);


    // The left title-bar image acts as a back button and simply closes the screen.
    tvLeft.setOnClickListener(view -> finish());
  }

  private void loadAllMembers() {
    // Tied to the DESTROY event, so this subscription is dropped when the activity is destroyed.
    DepartAndUserRepository.getAllDepartmentAndMembers(AppState.currentUser.getCustomerKeyID())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(memberSubscriber);
  }

  private void finishRefresh() {
    // The null check keeps a late callback from failing once the bound view fields have been
    // cleared.
    if (refreshLayout != null) refreshLayout.finishRefresh();;
  }

  private void initListeners() {
    exlvCompanycontacts.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {

      // Looks the member up by group and child position, which works because memberGroups is
      // ordered like the department groups.
      onMemberSelected(memberGroups.get(groupPosition).get(childPosition));

      // Returning false leaves the click unconsumed, so the list's default child-click handling
      // still runs.
      return false;
    });


    idEdSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {


      }

      @Override
      public void afterTextChanged(Editable s) {
        // An empty box restores the grouped view; any other text hides it and shows the flat
        // search results instead.
        if (idEdSearch.getText().toString().equals("")) {
          lvCompanyContacts.setVisibility(View.GONE);
          exlvCompanycontacts.setVisibility(View.VISIBLE);
        } else {
          lvCompanyContacts.setVisibility(View.VISIBLE);
          exlvCompanycontacts.setVisibility(View.GONE);

          // Searches the local user table rather than the loaded department lists; typing "li"
          // builds the pattern "%li%" and matches any display name containing it.
          List<UserInfo> userInfos = myApplication.getDaoSession().getUserInfoDao()
              .queryBuilder().where(UserInfoDao.Properties.DisplayName.like("%" + s.toString() + "%")).list();
          searchResults.clear();
          searchResults.addAll(userInfos);
          adapter.notifyDataSetChanged();
        }

      }
    });
    // Positions index searchResults directly, which matches the search adapter's rows because both
    // use the same list.
    lvCompanyContacts.setOnItemClickListener((parent, view, position, id) -> onMemberSelected(searchResults.get(position)));
  }

  private void initAdapter() {
    // Modes 23 to 25 pass their number to the search adapter; mode 22 uses the constructor without
    // one. Each case also sets its own title.
    switch (companyType) {
      case 22:
        tvTitleBar.setText(R.string.diary_list);
        adapter = new CompanyMemberSearchAdapter(searchResults, this);
        break;

      case 23:
        tvTitleBar.setText(R.string.task_list);
        adapter = new CompanyMemberSearchAdapter(searchResults, this,23);
        break;

      case 24:
        tvTitleBar.setText(R.string.sign_list);
        adapter = new CompanyMemberSearchAdapter(searchResults, this,24);
        break;

      case 25:
        tvTitleBar.setText(R.string.sign_statistics_list);
        adapter = new CompanyMemberSearchAdapter(searchResults, this,25);
        break;
    }

    lvCompanyContacts.setAdapter(adapter);
  }


  /**
   * Mode 22 opens a note screen, mode 24 a sign-in detail screen and mode 25 sign-in statistics;
   * mode 23 opens nothing from here. Modes 22 with offline mode and 24 first post a CloseActEvent
   * (types 2 and 1) and finish this screen after starting the next.
   */
  private void onMemberSelected(UserInfo userInfo) {
    if (companyType == 22) {
      if (BuildFlavor.enableOfflineMode) {
        CloseActEvent closeActEvent = new CloseActEvent();
        closeActEvent.setCloseType(2);
        EventBus.getDefault().post(closeActEvent);

        Intent intent = new Intent(this, NotePNewActivity.class);
        // The cast requires UserInfo to implement Parcelable; otherwise it throws
        // ClassCastException at runtime.
        intent.putExtra("key_userid", (Parcelable) userInfo);
        startActivity(intent);
        finish();
      } else {
        Intent intent = new Intent(this, NoteActivity.class);
        intent.putExtra("key_userid", (Parcelable) userInfo);
        startActivity(intent);
      }


    } else if (companyType == 24) {
      CloseActEvent closeActEvent = new CloseActEvent();
      closeActEvent.setCloseType(1);
      EventBus.getDefault().post(closeActEvent);

      Intent intent = new Intent(this, SignDetailAllNew.class);
      intent.putExtra("key_userid", (Parcelable) userInfo);
      startActivity(intent);
      finish();
    } else if (companyType == 25) {
      Intent intent = new Intent(this, SignInStatisticsActivity.class);
      intent.putExtra("key_userid", (Parcelable) userInfo);
      startActivity(intent);
    }
  }

  private void initFields() {
    memberGroups = new ArrayList<>();
    departments = new ArrayList<>();
    searchResults = new ArrayList<>();
    // Overwrites the field default with the intent value, again falling back to 22.
    companyType = getIntent().getIntExtra(EXTRA_COMPANY_TYPE, 22);
  }

  private void fetchMemberData() {
    Observable<Result<List<DepartmentAndMemberBean>>> observable;
    // Mode 24 and mode 22, in both flavor branches, call fetchDepartmentAndMembers with an empty
    // second argument; modes 23 and 25 call getAllDepartmentAndMembers.
    if (companyType == 24)
      observable = DepartAndUserRepository.fetchDepartmentAndMembers(AppState.currentUser.getCustomerKeyID(), "");
    else {
      if (companyType != 22) {
        observable = DepartAndUserRepository.getAllDepartmentAndMembers(AppState.currentUser.getCustomerKeyID());
      } else {
        if (BuildFlavor.enableOfflineMode) {
          observable = DepartAndUserRepository.fetchDepartmentAndMembers(AppState.currentUser.getCustomerKeyID(), "");
        } else {
          observable = DepartAndUserRepository.fetchDepartmentAndMembers(AppState.currentUser.getCustomerKeyID(), "");
        }
      }
    }
    // Unlike loadAllMembers, this subscription is not bound to the activity lifecycle.
    observable.subscribe(memberSubscriber);

  }


  /**
   * Created in a field initializer, so it already exists when onCreate subscribes it. It is a raw
   * Observer, so onNext casts each item back to a Result.
   */
  private Observer<Result<List<DepartmentAndMemberBean>>> memberSubscriber = new Observer() {
    @Override
    public void onNext(Object object) {
      handleResult((Result<List<DepartmentAndMemberBean>>) object);
    }

    @Override
    public void onCompleted() {
      finishRefresh();
    }

    @Override
    public void onError(Throwable e) {
      ThrowableExtension.printStackTrace(e);
      finishRefresh();
    }

    public void handleResult(Result<List<DepartmentAndMemberBean>> result) {
      // The refresh indicator is stopped first, whatever the result code.
      finishRefresh();
      // Code 1 is treated as success; any other code restarts the refresh indicator instead of
      // touching the lists.
      if (result.Code == 1) {

        // The lists are cleared in place so the expandable adapter, which holds these instances,
        // sees the new contents after notifyDataSetChanged.
        if (memberGroups == null)
          memberGroups = new ArrayList<>();
        else
          memberGroups.clear();

        if (departments == null)
          departments = new ArrayList<>();
        else
          departments.clear();

        populateDepartments(result.Data);

      } else {
        refreshLayout.autoRefresh();
      }
    }
  };

  private void populateDepartments(List<DepartmentAndMemberBean> departmentAndMemberBeans) {
    // Unread counts are summed per department: members with 2 and 3 unread diaries give the
    // department 5, and task and sign-in counts are summed the same way.
    for (DepartmentAndMemberBean departmentAndMemberBean : departmentAndMemberBeans) {
      this.memberGroups.add(departmentAndMemberBean.getUserProfiles());
      int unreadDiariesCount = 0;//日记
      int unreadTasksCount = 0;//任务
      int unreadSignInCount = 0;//打卡
      for (UserInfo user : departmentAndMemberBean.getUserProfiles()) {
        unreadDiariesCount += user.getUnReadDiaryCount();
        unreadTasksCount += user.getUnReadTaskCount();
        unreadSignInCount += user.getUnReadSignCount();
      }
      DepartmentBean department = departmentAndMemberBean.getDepartment();
      department.setUnReadDiaryCount(unreadDiariesCount);
      department.setUnReadSignCount(unreadSignInCount);
      department.setUnReadTaskCount(unreadTasksCount);
      this.departments.add(department);
    }

    // The adapter is built on the first result and only refreshed after that, since it already
    // holds the refilled lists.
    if (companyAdapter == null) {
      companyAdapter = new CompanyListAdapter(departments, memberGroups, this,companyType);
      exlvCompanycontacts.setAdapter(companyAdapter);
    } else {
      companyAdapter.notifyDataSetChanged();
    }

  }
}
