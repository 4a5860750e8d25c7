/*
 * Picks users from a company's department tree, with a search box that switches to a flat list of
 * name matches, and returns the picked users to the caller. onCreate reads the intent and builds
 * the search list and chosen-user strip adapters. It then starts a pull-to-refresh network load
 * and a cache subscription, which both feed resultObserver. resultObserver refills the parallel
 * departments and departmentMembers lists through bindMembers. choseList is shared by both list
 * adapters and the horizontal strip, and the strip's callback calls refreshAdapters so both lists
 * show the same selection.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.util.DensityUtils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.CompanyMemberListChoseAdapter;
import com.soltebex.common.adapter.CompanyMemberSearchChoseAdapter;
import com.soltebex.common.adapter.UserGridAdapter;
import com.soltebex.common.adapter.UserInfoRecyclerAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api2.DepartAndUserRepository;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.DepartmentAndMemberBean;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ProgressDialogUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Member picker for the company given by customerId, grouped by department with a name search. The
 * chosen users are returned under CHOSE_LIST. adapterType 25 and 22 hide the chosen-user strip and
 * the OK button. Type 25 also reads POSITION and finishes straight from the adapter through
 * returnSelection.
 */
public class CompanyMemberChoseActivity extends AutoLoginAppCompatAty {
    /**
     * Intent extra keys for callers. CHOSE_LIST carries already-picked users in and is also the
     * key for the returned result.
     */
    public static final String CHOSE_LIST = "choselist";
    public static final String TITLE = "title";
    public static final String ADAPTER_TYPE = "adaptertype";
    public static final String POSITION = "position";
    public static final String HAVE_APPLICATION = "haveaplication";
    public static final String REMOVE_MYSELF = "remove_myself";
    public static final String DISPATCH = "dispatch";
    public static final String IS_DELETE_SELECT = "isDeleteSelect";
    public static final String IS_FILTER = "isFilter";
    public static final String FILTER_LIST = "filter_list";
    public static final String CUSTOMER_ID = "customer_id";

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.exlv_companycontacts)
    ExpandableListView exlvCompanycontacts;
    @BindView(R.id.lv_companycontacts)
    ListView lvCompanycontacts;

    /**
     * Parallel lists: departmentMembers.get(i) holds the members shown under departments.get(i).
     * Both lists are refilled in place, because the expandable adapter keeps these objects.
     */
    List<DepartmentBean> departments;
    List<List<UserInfo>> departmentMembers;
    CompanyMemberListChoseAdapter expandableAdapter;
    CompanyMemberSearchChoseAdapter searchAdapter;
    /**
     * Backing list of searchAdapter. It is cleared and refilled on each keystroke, never replaced,
     * because the adapter was given this list object.
     */
    ArrayList<UserInfo> searchResults;

    @BindView(R.id.id_ed_Search)
    EditText idEdSearch;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rcv_chose)
    RecyclerView rcvChose;

    private ArrayList<UserInfo> choseList;
    private String title;
    private ProgressDialogUtils progressUtils;
    /**
     * Set only when HAVE_APPLICATION is true, to a UserInfo built from AppState.applicantUserId;
     * bindMembers uses it to drop that user in type 25.
     */
    public UserInfo selfUser;

    public boolean haveApplication = false;

    private UserInfoRecyclerAdapter selectedAdapter;
    /**
     * Default only; initIntentData overwrites it from ADAPTER_TYPE, also defaulting to 25.
     */
    int adapterType = 25;
    boolean removeMyself = false;
    private boolean dispatch;
    private boolean deleteSelect;
    /**
     * Read from POSITION only for type 25, otherwise it stays -1; it is passed to both list
     * adapters.
     */
    private int position = -1;
    private boolean filterEnabled;
    private ArrayList<Integer> filterList;
    private UserGridAdapter profileAdapter;
    /**
     * Company whose departments are loaded, from CUSTOMER_ID or the current user's company.
     */
    private int customerId;

    /**
     * 请求数据
     */
    private Observer<Result<List<DepartmentAndMemberBean>>> resultObserver = new Observer<Result<List<DepartmentAndMemberBean>>>() {
        // The network load and the cache subscription share this observer, so either source can
        // rebuild the lists. Every path through it ends the refresh animation.
        @Override
        public void onCompleted() {
            refreshLayout.finishRefresh();
        }

        @Override
        public void onError(Throwable throwable) {
            // On failure the lists keep whatever they showed before.
            ThrowableExtension.printStackTrace(throwable);
            refreshLayout.finishRefresh();
        }

        @Override
        public void onNext(Result<List<DepartmentAndMemberBean>> listResult) {
            handleResult(listResult);
        }

        public void handleResult(Result<List<DepartmentAndMemberBean>> listResult) {
            refreshLayout.finishRefresh();

            // Only Code 1 replaces the data; any other code just stops the refresh and leaves the
            // current lists in place.
            if (listResult.Code == 1) {
                // The lists are cleared rather than recreated so that the already-built expandable
                // adapter sees the refilled data.
                if (departmentMembers == null) {
                    departmentMembers = new ArrayList<>();
                } else {
                    departmentMembers.clear();
                }
                if (departments == null) {
                    departments = new ArrayList<>();
                } else {
                    departments.clear();
                }
                bindMembers(listResult.Data);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_member_chose);
        ButterKnife.bind(this);
        // Must run before initViews, which reads adapterType and position to pick the search
        // adapter's callback.
        initIntentData();
        initViews();

        // autoRefresh triggers the refresh listener and so loadMembers, while subscribeMembers
        // also reads the cache. resultObserver can therefore be called for both results.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> loadMembers());
        refreshLayout.autoRefresh();
        subscribeMembers();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        adapterType = intent.getIntExtra(ADAPTER_TYPE, 25);
        removeMyself = intent.getBooleanExtra(REMOVE_MYSELF, false);
        dispatch = intent.getBooleanExtra(DISPATCH, false);
        deleteSelect = intent.getBooleanExtra(IS_DELETE_SELECT, false);

        choseList = intent.getParcelableArrayListExtra(CHOSE_LIST);
        if (choseList == null) {
            choseList = new ArrayList<>();
        }
        this.title = intent.getStringExtra(TITLE);
        if (title != null) {
            tvTitleBar.setText(title);
        }
        if (adapterType == 25) {
            position = intent.getIntExtra(POSITION, -1);
            rcvChose.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        } else if (adapterType == 22) {
            rcvChose.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }
        haveApplication = intent.getBooleanExtra(HAVE_APPLICATION, false);
        if (haveApplication) {
            // This UserInfo is built from the applicant id alone, so removing it relies on
            // UserInfo.equals.
            selfUser = new UserInfo(AppState.applicantUserId);
        }
        filterList = intent.getIntegerArrayListExtra(FILTER_LIST);
        LogUtils.infoWithTag(logTag, "initIntentData: filter -- > " + filterList);
        if (filterList != null && filterList.size() != 0) {
            filterEnabled = true;
        }
        // The default is evaluated even when CUSTOMER_ID is present, so AppState.currentUser must
        // be set either way.
        customerId = intent.getIntExtra(CUSTOMER_ID, AppState.currentUser.getCustomerKeyID());
    }

    /**
     * Builds the empty backing lists and the search and strip adapters before any data arrives.
     * The search watcher reads departmentMembers, so search works only after bindMembers has
     * filled it.
     */
    private void initViews() {
        tvRight.setText(R.string.ok);
        tvRight.setPadding(0, 0, DensityUtils.dp2px(this, 8.0F), 0);
        tvRight.setTextColor(Color.WHITE);
        tvRight.setBackgroundColor(Color.TRANSPARENT);
        departments = new ArrayList<>();
        departmentMembers = new ArrayList<>();
        searchResults = new ArrayList<>();
        // Type 25 passes position and returnSelection, so a pick in the search results can close
        // the screen. Other types get a callback that rebuilds the chosen-user strip.
        if (adapterType == 25) {
            searchAdapter = new CompanyMemberSearchChoseAdapter(searchResults, this, choseList, adapterType, position, this::returnSelection);
        } else {
            searchAdapter = new CompanyMemberSearchChoseAdapter(searchResults, this, choseList, adapterType, () -> {
                // A fresh strip adapter over the same choseList is installed to show the new
                // selection. Its own callback refreshes both lists.
                selectedAdapter = new UserInfoRecyclerAdapter(choseList, CompanyMemberChoseActivity.this, index ->
                        refreshAdapters()
                );
                rcvChose.setAdapter(selectedAdapter);
            });
        }
        lvCompanycontacts.setAdapter(searchAdapter);
        searchAdapter.setShowStatus(dispatch);
        // The chosen-user strip scrolls horizontally, left to right.
        rcvChose.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new UserInfoRecyclerAdapter(choseList, CompanyMemberChoseActivity.this, index ->
                refreshAdapters()
        );
        rcvChose.setAdapter(selectedAdapter);
        idEdSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box brings the department tree back and refreshes it, so picks made in
                // the search results show there.
                if (idEdSearch.getText().toString().equals("")) {
                    lvCompanycontacts.setVisibility(View.GONE);
                    exlvCompanycontacts.setVisibility(View.VISIBLE);
                    if (expandableAdapter != null) {
                        expandableAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                lvCompanycontacts.setVisibility(View.VISIBLE);
                exlvCompanycontacts.setVisibility(View.GONE);

                List<UserInfo> datas = new ArrayList<>();
                // Matching is a case-sensitive substring test on the display name across all
                // departments. For example, "an" matches "Dan" but not "Anna", and a user listed
                // in two departments is added twice.
                for (int i = 0; i < departmentMembers.size(); i++) {
                    List<UserInfo> userProfiles = departmentMembers.get(i);
                    if (userProfiles != null) {
                        for (int j = 0; j < userProfiles.size(); j++) {
                            UserInfo userProfile = userProfiles.get(j);
                            if (userProfile.getDisplayName().contains(s.toString())) {
                                datas.add(userProfile);
                            }
                        }
                    }
                }
                // Chosen users are dropped from the results only when both REMOVE_MYSELF and
                // IS_DELETE_SELECT are set. Removing the current user relies on UserInfo.equals.
                if (removeMyself) {
                    datas.remove(AppState.currentUser);
                    if (deleteSelect) {
                        for (UserInfo chosed : choseList) {
                            datas.remove(chosed);
                        }
                    }
                }
                // With no matches the tree stays visible instead of an empty list, although
                // searchResults is still emptied below.
                if (datas.size() == 0) {
                    exlvCompanycontacts.setVisibility(View.VISIBLE);
                    lvCompanycontacts.setVisibility(View.GONE);
                }
                searchResults.clear();
                searchResults.addAll(datas);
                // Type 25 always removes the current user from the search results, whatever
                // REMOVE_MYSELF says.
                if (adapterType == 25) {
                    if (searchResults.contains(AppState.currentUser)) {
                        searchResults.remove(AppState.currentUser);
                    }
                }
                searchAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Called from the strip's callback. The tree adapter may not exist before the first load,
     * while the search adapter always does, because initViews creates it.
     */
    private void refreshAdapters() {
        if (expandableAdapter != null) {
            expandableAdapter.notifyDataSetChanged();
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * 拉取数据
     */
    private void loadMembers() {
        // bindUntilEvent(DESTROY) ends the request's subscription when the activity is destroyed,
        // so the observer does not touch views afterwards.
        DepartAndUserRepository.fetchDepartmentAndMembers(
                customerId, ""
        ).compose(
                bindUntilEvent(ActivityEvent.DESTROY)
        ).subscribe(resultObserver);
    }

    /**
     * Appends one group per bean to departments and departmentMembers; the caller must clear both
     * lists first or groups repeat.
     */
    private void bindMembers(List<DepartmentAndMemberBean> list) {

        for (DepartmentAndMemberBean bean : list) {
            // Each department gets a fresh copy, so the chosen and filtered removals below leave
            // the bean's list alone. The applicant and current-user removals just below do change
            // the bean's own list.
            List<UserInfo> infos = new ArrayList<>();

            List<UserInfo> userProfiles = bean.getUserProfiles();
            if (haveApplication) {
                // The applicant is dropped only in type 25, and only when HAVE_APPLICATION was
                // set.
                if (adapterType == 25 && userProfiles.contains(selfUser)) {
                    userProfiles.remove(selfUser);
                }
            }
            if (removeMyself) {
                userProfiles.remove(AppState.currentUser);
            }
            infos.addAll(userProfiles);

            if (deleteSelect) {
                for (UserInfo temp : choseList) {
                    infos.remove(temp);
                }
            }

            // Also removes filtered ids from choseList, once for every department processed.
            removeFilteredUsers(
                    infos
            );
            departmentMembers.add(infos);

            DepartmentBean departmentBean = bean.getDepartment();
            departments.add(departmentBean);

        }
        // The first successful result creates the tree adapter. Type 25 gets returnSelection so a
        // pick can close the screen; other types get a callback that rebuilds the strip.
        if (expandableAdapter == null) {
            if (adapterType == 25) {
                expandableAdapter = new CompanyMemberListChoseAdapter(departments, departmentMembers, choseList,
                        this, adapterType, position, this::returnSelection);
            } else {
                expandableAdapter = new CompanyMemberListChoseAdapter(departments, departmentMembers, choseList,
                        this, adapterType, () -> {
                    selectedAdapter = new UserInfoRecyclerAdapter(choseList, CompanyMemberChoseActivity.this, index ->
                            refreshAdapters()
                    );
                    rcvChose.setAdapter(selectedAdapter);
                });
            }
            exlvCompanycontacts.setAdapter(expandableAdapter);
            expandableAdapter.setShowStatus(dispatch);
        } else {
            // Later results reuse the adapter, which reads the refilled lists.
            expandableAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cached data goes through the same observer as the network load, and only a Code of 1
     * replaces the lists.
     */
    private void subscribeMembers() {
        DepartAndUserRepository.getDepartmentAndMembersFromCache(
                customerId
        ).compose(
                bindUntilEvent(ActivityEvent.DESTROY)
        ).subscribe(
                resultObserver
        );
    }

    /**
     * 过滤部分员工
     */
    private void removeFilteredUsers(List<UserInfo> infos) {
        // Each filtered id is removed from this department's list and from choseList. For example,
        // with FILTER_LIST [7], user 7 disappears from the tree and from the returned selection,
        // if UserInfo.equals matches on the id.
        if (filterEnabled) {
            for (int i = 0; i < filterList.size(); i++) {
                infos.remove(new UserInfo(filterList.get(i).intValue()));
                if (choseList != null) {
                    choseList.remove(new UserInfo(filterList.get(i).intValue()));
                }
            }
        }
    }

    /**
     * tv_left cancels and tv_right returns the selection; tv_right is hidden for types 25 and 22.
     */
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                cancelSelection();
                break;
            case R.id.tv_right:
                returnSelection();
                break;
        }
    }

    /**
     * 适配器完成回调
     */
    public void returnSelection() {
        // Returns the current choseList under CHOSE_LIST with RESULT_OK and closes the screen. It
        // is called by the OK button and, in type 25, directly by the list adapters.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(CHOSE_LIST, choseList);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 取消选择的成员
     */
    private void cancelSelection() {
        // Sends RESULT_CANCELED with an intent that has no extras, so the caller gets no list
        // back.
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
