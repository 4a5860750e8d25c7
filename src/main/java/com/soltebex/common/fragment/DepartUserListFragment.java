/*
 * Shows a company's departments with their members in an expandable list and a flat search list,
 * and opens a per-user screen when a member is tapped. The company type from the arguments picks
 * the search adapter, the request used on pull-to-refresh, and the screen a tap opens. On activity
 * creation the lists and adapters are set up and cached department data is loaded. One shared
 * observer takes every result, cached or refreshed, and passes it to updateDepartments. That
 * method refills userGroups and departments in place, so the expandable adapter is created once
 * and then only notified.
 */
package com.soltebex.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.CompanyListAdapter;
import com.soltebex.common.adapter.CompanyMemberSearchAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api2.DepartAndUserRepository;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.DepartmentAndMemberBean;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.BuildFlavor;
import com.soltebex.myApplication;
import com.soltebex.oa.activity.NoteActivity;
import com.soltebex.oa.activity.NotePNewActivity;
import com.soltebex.oa.activity.SignDetailAllNew;
import com.soltebex.oa.activity.SignInStatisticsActivity;
import com.soltebex.oa.bean.CloseActEvent;

import greendao.UserInfoDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;

public class DepartUserListFragment extends Fragment {

    private static final String TAG = "DepartUserListFragment";

    @BindView(R.id.id_ed_Search)
    EditText idEdSearch;
    @BindView(R.id.btn_clear_edit)
    ImageButton btnClearEdit;
    @BindView(R.id.exlv_companycontacts)
    ExpandableListView exlvCompanycontacts;
    @BindView(R.id.lv_companycontacts)
    ListView lvCompanycontacts;
    @BindView(R.id.activity_company_member_click)
    LinearLayout activityCompanyMemberClick;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * One member list per department, kept at the same index as departments, so group g shows
     * departments.get(g) and its children come from userGroups.get(g).
     */
    ArrayList<List<UserInfo>> userGroups;
    /**
     * Backing list handed to memberSearchAdapter; it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the current results.
     */
    ArrayList<UserInfo> searchResults;
    List<DepartmentBean> departments;
    CompanyMemberSearchAdapter memberSearchAdapter;
    CompanyListAdapter companyListAdapter;

    public static final String COMPANY_TYPE_KEY = "companyType";
    private Activity activity;

    /**
     * Read from the arguments in onCreate; the code acts on the values 22 to 25.
     */
    public int companyType;

    Unbinder unbinder;

    /**
     * The type goes into the arguments bundle, which Android restores when it recreates the
     * fragment, so onCreate can read it again.
     */
    public static DepartUserListFragment newInstance(int type) {
        DepartUserListFragment fragment = new DepartUserListFragment();
        Bundle args = new Bundle();
        args.putInt(COMPANY_TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives 22; with no arguments at all the field keeps its default of 0.
            companyType = getArguments().getInt(COMPANY_TYPE_KEY, 22);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_depart_user_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Puts the header into its refreshing state at once; the listener that issues refreshData
        // is attached later, in bindListeners.
        refreshLayout.autoRefresh();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // Order matters: setupAdapter hands searchResults to the search adapter, so initLists must
        // create it first, and both need the views bound in onCreateView.
        initLists();
        bindListeners();
        setupAdapter();

        // Cached data is shown first; a refresh replaces it through the same subscriber.
        loadDepartments();

    }

    private void initLists() {
        userGroups = new ArrayList<>();
        departments = new ArrayList<>();
        searchResults = new ArrayList<>();
        // Forces updateDepartments to build a new adapter over the new lists, instead of notifying
        // one that still holds the old list objects.
        companyListAdapter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which is why hideRefresh checks refreshLayout
        // before using it when a result arrives after the view is gone.
        unbinder.unbind();
    }

    private void loadDepartments() {
        DepartAndUserRepository.getDepartmentAndMembersFromCache(AppState.currentUser.getCustomerKeyID())
                .subscribe(subscriber);
    }

    private void hideRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Type 24, and type 22 under either offline setting, call fetchDepartmentAndMembers with an
     * empty second argument; any other type, such as 23 or 25, calls getAllDepartmentAndMembers.
     */
    private void refreshData() {
        Observable<Result<List<DepartmentAndMemberBean>>> request;
        if (companyType == 24) {
            request = DepartAndUserRepository
                    .fetchDepartmentAndMembers(AppState.currentUser.getCustomerKeyID(), "");
        } else if (companyType != 22) {
            request = DepartAndUserRepository.getAllDepartmentAndMembers(AppState.currentUser
                    .getCustomerKeyID());
        } else if (BuildFlavor.enableOfflineMode) {
            request = DepartAndUserRepository
                    .fetchDepartmentAndMembers(AppState.currentUser.getCustomerKeyID(), "");
        } else {
            request = DepartAndUserRepository.fetchDepartmentAndMembers(AppState.currentUser
                    .getCustomerKeyID(), "");
        }
        request.subscribe(subscriber);
    }

    /**
     * A null list returns early and leaves the current data shown. Otherwise each entry adds its
     * member list to userGroups and its department to departments, in the same order, with unread
     * counts summed over the members. For example, members with 2, 0 and 3 unread diaries give the
     * department a diary count of 5.
     */
    private void updateDepartments(List<DepartmentAndMemberBean> members) {
        if (members == null) {
            return;
        }

        if (userGroups == null) {
            userGroups = new ArrayList<>();
        } else {
            userGroups.clear();
        }

        if (departments == null) {
            departments = new ArrayList<>();
        } else {
            departments.clear();
        }

        for (DepartmentAndMemberBean department : members) {
            userGroups.add(department.getUserProfiles());


            int diaryAmount = 0;
            int taskAmount = 0;
            int signAmount = 0;
            for (UserInfo bean : department.getUserProfiles()) {
                diaryAmount += bean.getUnReadDiaryCount();
                taskAmount += bean.getUnReadTaskCount();
                signAmount += bean.getUnReadSignCount();
            }



            // The totals are written onto the department object taken from the response, and that
            // object is what the adapter displays.
            DepartmentBean departmentBean = department.getDepartment();
            departmentBean.setUnReadDiaryCount(diaryAmount);
            departmentBean.setUnReadSignCount(signAmount);
            departmentBean.setUnReadTaskCount(taskAmount);


            departments.add(departmentBean);
        }

        // The adapter is created only on the first load after initLists; later loads reuse it,
        // since the lists it holds were refilled in place.
        if (companyListAdapter == null) {
            companyListAdapter = new CompanyListAdapter(departments, userGroups, activity, companyType);
            exlvCompanycontacts.setAdapter(companyListAdapter);
        } else {
            companyListAdapter.notifyDataSetChanged();
        }
    }

    private void bindListeners() {
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) (e) -> {
            refreshData();
        });

        // Group and child positions index userGroups directly, which works because it is built in
        // the same order as the adapter's groups.
        exlvCompanycontacts.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            onUserClicked(userGroups.get(groupPosition).get(childPosition));
            return false;
        });

        //listview的数据显示
        idEdSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box shows the grouped list again; any text swaps in the search list.
                if (idEdSearch.getText().toString().equals("")) {
                    lvCompanycontacts.setVisibility(View.GONE);
                    exlvCompanycontacts.setVisibility(View.VISIBLE);

                } else {
                    lvCompanycontacts.setVisibility(View.VISIBLE);
                    exlvCompanycontacts.setVisibility(View.GONE);
                    // Searches the local greenDAO user table, not the server, with an equality
                    // match on DisplayName. Only users whose display name equals the typed text
                    // exactly are listed, so typing part of a name gives no results.
                    List<UserInfo> results = myApplication.getInstance().getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.DisplayName.eq(s.toString())).list();
                    searchResults.clear();
                    searchResults.addAll(results);
                    memberSearchAdapter.notifyDataSetChanged();
                }
            }
        });

        //列表数据的点击效果
        lvCompanycontacts.setOnItemClickListener((parent, view, position, id) -> {
            // Position indexes searchResults, the same list that backs the search adapter.
            onUserClicked(searchResults.get(position));


        });
    }

    /**
     * Type 22 uses the two-argument constructor, and types 23 to 25 pass the type on to the
     * adapter.
     */
    private void setupAdapter() {
        switch (companyType) {
            case 22:
                memberSearchAdapter = new CompanyMemberSearchAdapter(searchResults, activity);
                break;
            case 23:
                memberSearchAdapter = new CompanyMemberSearchAdapter(searchResults, activity, 23);
                break;
            case 24:
                memberSearchAdapter = new CompanyMemberSearchAdapter(searchResults, activity, 24);
                break;
            case 25:
                memberSearchAdapter = new CompanyMemberSearchAdapter(searchResults, activity, 25);
                break;
        }
        lvCompanycontacts.setAdapter(memberSearchAdapter);
    }

    /**
     * The tapped user goes to the next screen as a Parcelable under "key_userid". Type 22 offline
     * posts close type 2, opens NotePNewActivity and finishes the host. Type 22 online opens
     * NoteActivity and keeps the host. Type 24 posts close type 1, opens SignDetailAllNew and
     * finishes the host. Type 25 opens SignInStatisticsActivity. Any other type, such as 23, does
     * nothing.
     */
    private void onUserClicked(UserInfo user) {
        switch (companyType) {
            case 22:
                if (BuildFlavor.enableOfflineMode) {
                    CloseActEvent event = new CloseActEvent();
                    event.setCloseType(2);
                    // The event goes out on the default EventBus before the new screen starts, so
                    // its subscribers receive it first.
                    EventBus.getDefault().post(event);
                    Intent intent = new Intent(activity, NotePNewActivity.class);
                    intent.putExtra("key_userid", (Parcelable) user);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(activity, NoteActivity.class);
                    intent.putExtra("key_userid", (Parcelable) user);
                    startActivity(intent);
                }
                break;
            case 24: {
                CloseActEvent event = new CloseActEvent();
                event.setCloseType(1);
                EventBus.getDefault().post(event);
                Intent intent = new Intent(activity, SignDetailAllNew.class);
                intent.putExtra("key_userid", (Parcelable) user);
                startActivity(intent);
                getActivity().finish();
                break;
            }
            case 25: {
                Intent intent = new Intent(activity, SignInStatisticsActivity.class);
                intent.putExtra("key_userid", (Parcelable) user);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Shared by loadDepartments and refreshData, so cached and fresh results take the same path;
     * completion and errors both stop the refresh indicator.
     */
    private Observer<Result<List<DepartmentAndMemberBean>>> subscriber =
            new Observer<Result<List<DepartmentAndMemberBean>>>() {
                @Override
                public void onCompleted() {
                    hideRefresh();
                }

                @Override
                public void onError(Throwable e) {
                    ThrowableExtension.printStackTrace(e);

                    hideRefresh();
                }

                @Override
                public void onNext(Result<List<DepartmentAndMemberBean>> element) {
                    handleResult(element);
                }

                // The indicator is stopped for every result. Only a result with Code 1 replaces
                // the lists; any other code leaves the current data on screen.
                public void handleResult(Result<List<DepartmentAndMemberBean>> result) {
                    hideRefresh();

                    if (result.Code == 1) {
                        if (userGroups == null) {
                            userGroups = new ArrayList<>();

                        } else {
                            userGroups.clear();
                        }

                        if (departments == null) {
                            departments = new ArrayList<>();
                        } else {
                            departments.clear();
                        }


                        updateDepartments(result.Data);

                    }
                }

            };

}
