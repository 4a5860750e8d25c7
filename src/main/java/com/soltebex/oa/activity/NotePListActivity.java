/*
 * Shows notes page by page in a ListView wrapped by a SmartRefreshLayout: a refresh sets pageIndex
 * to 1, load-more increments it, and both call loadNotes, which replaces the list on page 1 and
 * appends on later pages. At creation it also starts two loads, department members into personList
 * and both project types into projects, which later fill the person and project popups. Each popup
 * choice stores its values in fields and updates its button label. Tapping a note posts a
 * CloseActEvent and opens NotePNewActivity with that note's author and start time.
 */
package com.soltebex.oa.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.view.CustomPopWindow;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api2.DepartAndUserRepository;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.DepartmentAndMemberBean;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.adapter.DepartUserNewRlvAdapter;
import com.soltebex.oa.adapter.NotePListAdapter;
import com.soltebex.oa.bean.CloseActEvent;
import com.soltebex.oa.bean.NotePContent;
import com.soltebex.oa.bean.NoteProject;
import com.soltebex.oa.repository.NotePRepository;
import com.soltebex.oa.repository.NoteProjectRepository;
import com.soltebex.oa.util.DensityUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

/**
 * Paged list of notes with pull-to-refresh and load-more, plus person, project and time filter
 * popups. Picking any filter and pressing search both go through autoRefresh.
 */
public class NotePListActivity extends AutoLoginAppCompatAty {


    public static String TAG = "NotePListActivity";

    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;


    /**
     * Page number last requested. Load-more raises it before fetching, and a failed or rejected
     * page lowers it again when above 1: with pages 1 and 2 shown, a failing page 3 sets it back
     * to 2, so the next load-more asks for page 3 again.
     */
    int pageIndex;

    @BindView(R.id.lv_note)
    ListView lvNote;
    /**
     * Backing list of the adapter and the source for item clicks; it is edited in place before
     * notifyDataSetChanged, so the adapter keeps seeing the same instance even when initListView
     * builds a new adapter.
     */
    private List<NotePContent> notes = new ArrayList<>();
    private BaseListAdapter<NotePContent> adapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_btn_note_list_person_search)
    TextView tvBtnNoteListPersonSearch;
    @BindView(R.id.tv_btn_note_list_progect_search)
    TextView tvBtnNoteListProgectSearch;
    @BindView(R.id.tv_btn_note_list_time_search)
    TextView tvBtnNoteListTimeSearch;
    @BindView(R.id.tv_btn_note_list_search)
    TextView tvBtnNoteListSearch;

    /**
     * Members of all departments flattened into one list by updateUserProfiles; its order is the
     * order the person popup shows and the index an item click reads back.
     */
    List<UserInfo> personList = new ArrayList<UserInfo>();//人员数据

    private CustomPopWindow personPopWindow;
    private CustomPopWindow timePopWindow;
    private CustomPopWindow projectPopWindow;

    /**
     * Project filter values copied from the NoteProject picked in the project popup; all are 0
     * until a project is chosen.
     */
    private int projectId;
    /**
     * Id of the person picked in the person popup; 0 until one is chosen.
     */
    private long userId;
    private int otherProjectId;
    private int projectType;

    /**
     * Type-zero projects first, then type-one projects, as combined in loadProjects.
     */
    private List<NoteProject> projects = new ArrayList<>();
    /**
     * Passed to the project popup adapter along with projects; the person popup receives
     * selectedUsers the same way.
     */
    private List<NoteProject> selectedProjects = new ArrayList<>();
    List<UserInfo> selectedUsers = new ArrayList<UserInfo>();
    private Map<String, String> params = new HashMap<>();
    /**
     * Starts at 2, the value the one-week option sets; the time options use 0 to 3.
     */
    private int timeType = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_plist);
        ButterKnife.bind(this);

        // Starts the person and project loads first; they may finish after the screen is shown, so
        // the popups can still be empty if opened right away.
        initData();
        initToolbar();
        initListView();

        // Registers the refresh listener before autoRefresh runs, so that call already reaches
        // loadNotes through it.
        initRefreshLayout();
        autoRefresh();
        LogUtils.debugWithTag(TAG, "====onCreate======");
    }

    /**
     * Guards against refreshLayout being null, which the view binding's unbind sets it to, because
     * popup clicks and network callbacks can still reach this method after that.
     */
    private void autoRefresh() {

        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Reuses this activity for a new launch: a fresh adapter is set over the same notes list, the
     * refresh listener is registered again, and page 1 is reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initListView();
        initRefreshLayout();
        autoRefresh();
        LogUtils.debugWithTag(TAG, "====onNewIntent======");
    }

    /**
     * Requires AppState.currentUser to be set. The cached members for that user's customer go to
     * departmentCallback, which rebuilds personList.
     */
    private void loadDepartments() {

        DepartAndUserRepository
                .getDepartmentAndMembersFromCache(AppState.currentUser.getCustomerKeyID())
                .subscribe(departmentCallback);
    }

    /**
     * Shows a progress dialog until the combined load ends. zip waits for one result from each
     * repository call, and the combiner rebuilds projects from both, skipping a null result; it
     * returns a throwaway object because only the change to projects matters.
     */
    private void loadProjects() {

        showProgress(false, getString(R.string.loading));
        Observable
                .zip(NoteProjectRepository.getTypeZeroProjects(),
                        NoteProjectRepository.getTypeOneProjects(),
                        (result1, result2) -> {
                            // Cleared only once both results are in, so if either call fails
                            // projects keeps its earlier contents.
                            projects.clear();
                            if (result1 != null) {
                                projects.addAll(result1.Data);
                            }
                            if (result2 != null) {
                                projects.addAll(result2.Data);
                            }

                            return new Object();
                        })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                            hideProgress();
                        },
                        throwable -> {
                            hideProgress();
                            ThrowableExtension.printStackTrace(throwable);
                        }, () -> {
                            hideProgress();

                        });
    }
    //监听刷新;
    private void initRefreshLayout() {

        // Setting the listener replaces any earlier one, so calling this again from onNewIntent
        // does not stack listeners.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1, which makes loadNotes clear notes before
                // adding.
                pageIndex = 1;
                loadNotes();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageIndex++;
                loadNotes();
            }
        });
    }

    //设置toolbar;
    private void initToolbar() {
        setSupportActionBar(toolbar);

        // Shows the up arrow; its click arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    //设置点击返回事件;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        // Returns true for every item, so no menu item is passed on to the superclass.
        return true;
    }

    //设置listview;
    private void initListView() {
        adapter = new NotePListAdapter(notes, this);
        lvNote.setAdapter(adapter);

        lvNote.setOnItemClickListener((parent, view, position, id) -> {

            // position indexes notes directly, which holds because the adapter is built over that
            // same list.
            NotePContent entity = notes.get(position);
            //添加关闭日志;

            CloseActEvent closeActEvent = new CloseActEvent();
            closeActEvent.setCloseType(2);
            EventBus.getDefault().post(closeActEvent);
            Intent intent = new Intent(this, NotePNewActivity.class);
            // Builds a UserInfo from the note's author (id, name, avatar) and passes it as a
            // Parcelable together with the note's start time, so the next screen gets the author
            // and date of the tapped note.
            UserInfo info = new UserInfo();
            info.setID((long) entity.getUserId());
            info.setDisplayName(entity.getUserName());
            info.setHeadImgUrl(entity.getHeaderUrl());
            intent.putExtra("key_userid", (Parcelable) info);
            intent.putExtra("note_date", entity.getStartTime());
            startActivity(intent);
        });

    }


    @SuppressWarnings("unchecked")
    public void loadNotes() {
        LogUtils.debugWithTag(TAG, "====params======" + params);
        NotePRepository.fetchNotePage(pageIndex).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                onResult((Result<PageData<NotePContent>>) o);
            }

            @Override
            public void onCompleted() {
                // Both finish calls run whether the load came from a refresh or a load-more, since
                // this callback does not know which one started it.
                finishRefresh();
                finishLoadMore();
                hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the increment from onLoadmore so the failed page is asked for again; page
                // 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                finishRefresh();
                finishLoadMore();
                hideProgress();
            }

            public void onResult(Result<PageData<NotePContent>> result) {
                finishRefresh();
                finishLoadMore();
                hideProgress();


                // Accepts the page only when Code is 1 and both Data levels are non-null; page 1
                // replaces notes and later pages append. Example: 20 notes on page 1, then 15 on
                // page 2, give 35 rows.
                if (result.Code == 1) {
                    if (notes != null && result.Data != null && result.Data.Data != null) {
                        if (pageIndex == 1) {
                            notes.clear();
                        }
                        notes.addAll(result.Data.Data);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                // Any other outcome, including Code 1 with null data, is treated like an error and
                // rolls pageIndex back.
                if (pageIndex > 1) {
                    pageIndex--;
                }


            }
        });

    }


    /**
     * Null guard for the same reason as in autoRefresh.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore() {
        if (refreshLayout != null) {

            refreshLayout.finishLoadmore();
        }
    }

    private void initData() {
        loadDepartments(); // the people of the 人员 filter
        loadProjects(); // the projects of the 项目 filter
    }

    /**
     * Observer for the department load; on error it only logs, and when Code is not 1 it leaves
     * personList unchanged.
     */
    private Observer<Result<List<DepartmentAndMemberBean>>> departmentCallback = new Observer<Result<List<DepartmentAndMemberBean>>>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            ThrowableExtension.printStackTrace(e);
            LogUtils.debugWithTag(TAG, "======onError======" + e.toString());
        }

        @Override
        public void onNext(Result<List<DepartmentAndMemberBean>> result) {
            onResult(result);
        }

        private void onResult(Result<List<DepartmentAndMemberBean>> result) {
            if (result.Code == 1) {

                // Empties personList before rebuilding, so a repeated delivery replaces the person
                // list instead of adding to it.
                if (personList == null) {
                    personList = new ArrayList<UserInfo>();
                } else {
                    personList.clear();
                }

                LogUtils.debugWithTag(TAG, "=====listchildrean===Message=======" + result.Message);
                updateUserProfiles(result.Data);
            } else {
                LogUtils.debugWithTag(TAG, "获取部门人员信息失败");
            }
        }
    };

    /**
     * One handler serves all four buttons. Search reruns autoRefresh with whatever filters are
     * currently stored.
     */
    @OnClick({R.id.tv_btn_note_list_person_search, R.id.tv_btn_note_list_progect_search, R.id.tv_btn_note_list_time_search, R.id.tv_btn_note_list_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_note_list_person_search://人员
                showPersonPopup();
                break;
            case R.id.tv_btn_note_list_progect_search://项目
                showProjectPopup();
                break;
            case R.id.tv_btn_note_list_time_search://时间
                showTimePopup();
                break;
            case R.id.tv_btn_note_list_search://搜索
                autoRefresh();
                break;
        }
    }

    //-------------------------------------------时间弹出框----------start---------------------------------------
    private void showTimePopup() {
        //设置contentView


        View timeList = LayoutInflater.from(this).inflate(R.layout.popup_time_type_new, null);
        // The popup takes the time button's width so it lines up under the button it drops from.
        int width = tvBtnNoteListTimeSearch.getWidth();
        bindTimeOptions(timeList);
        //创建并显示popWindow
        timePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(timeList)
                .size(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(false)
                .create();
        LogUtils.debugWithTag(TAG, "====TimePup=======popWindow.getWidth()=====" + width);
        timePopWindow.showAsDropDown(tvBtnNoteListTimeSearch, 0, 0);
    }

    /**
     * Each option sets timeType and the button label, then dismisses the popup and calls
     * autoRefresh. Any unknown id falls back to 0 ("全部").
     */
    private void bindTimeOptions(View timeList) {

        View.OnClickListener o = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (timePopWindow != null) {
                    timePopWindow.dismiss();
                }
                switch (v.getId()) {
                    case R.id.ll_note_time_all:
                        timeType = 0;
                        //全部
                        tvBtnNoteListTimeSearch.setText("全部");
                        break;
                    case R.id.ll_note_time_one_day:
                        timeType = 1;
                        tvBtnNoteListTimeSearch.setText("一天");
                        break;
                    case R.id.ll_note_time_one_week:
                        timeType = 2;
                        tvBtnNoteListTimeSearch.setText("一周");
                        break;
                    case R.id.ll_note_time_one_month:
                        timeType = 3;
                        tvBtnNoteListTimeSearch.setText("一个月");
                        break;

                    default:
                        //默认全部
                        timeType = 0;
                        tvBtnNoteListTimeSearch.setText("全部");
                        break;
                }
                //点击刷新数据;
                autoRefresh();
            }
        };

        timeList.findViewById(R.id.ll_note_time_all).setOnClickListener(o);
        timeList.findViewById(R.id.ll_note_time_one_day).setOnClickListener(o);
        timeList.findViewById(R.id.ll_note_time_one_week).setOnClickListener(o);
        timeList.findViewById(R.id.ll_note_time_one_month).setOnClickListener(o);


    }


    //-------------------------------------------时间弹出框----------end---------------------------------------

    //-------------------------------------------项目弹出框----------start---------------------------------------
    //显示项目弹出列表
    private void showProjectPopup() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_company_number, null);
        // Popup width follows the project button's width.
        int width = tvBtnNoteListProgectSearch.getWidth();
        bindProjectList(contentView);
        //创建并显示popWindow
        if (projects.size() > 10) {
            projectPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .size(width, DensityUtil.dp2px(this, 300.0F))
                    .setFocusable(false)
                    .create();
        } else {
            projectPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .size(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(false)
                    .create();
        }

        LogUtils.debugWithTag(TAG, "======ProgectPup=====popWindow.getWidth()=====" + tvBtnNoteListProgectSearch.getWidth() + "=====getHeight=====" + tvBtnNoteListProgectSearch.getHeight());
        projectPopWindow.showAsDropDown(tvBtnNoteListProgectSearch, 0, 0);
    }

    //将数据绑定到view中
    private void bindProjectList(View companyNumber) {

        RecyclerView recylyerview = (RecyclerView) companyNumber.findViewById(R.id.rlv_pup_company_number);
        recylyerview.setLayoutManager(new LinearLayoutManager(this));
        // The same adapter class serves the person popup, which passes personList, selectedUsers
        // and 1 instead of projects, selectedProjects and 2.
        DepartUserNewRlvAdapter adapter = new DepartUserNewRlvAdapter(projects, this, selectedProjects, 2);
        recylyerview.setAdapter(adapter);
        // pistion indexes projects, the same list the adapter shows, so the tapped row maps
        // straight back to its project.
        adapter.setItemClickListener(pistion -> {
            if (projectPopWindow != null) {
                projectPopWindow.dismiss();
            }
            if (projects != null) {
                NoteProject noteProject = projects.get(pistion);
                if (noteProject != null) {
                    // Stores the company project id, the other-project id and the type together,
                    // so all three describe the same picked project.
                    projectId = noteProject.getOACompanyProjectId();
                    tvBtnNoteListProgectSearch.setText(noteProject.getName());
                    otherProjectId = noteProject.getOACompanyOtherProjectId();
                    projectType = noteProject.getType();
                    LogUtils.debugWithTag(TAG, "===type===" + projectType + "=====oaCompanyProjectId======" + projectId + "=====oaCompanyOtherProjectId==" + otherProjectId);
                    //点击刷新数据;
                    autoRefresh();
                }

            }
        });
    }
    //-------------------------------------------项目弹出框----------end---------------------------------------


    //显示人员弹出列表
    private void showPersonPopup() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_company_number, null);
        // Same sizing rule as the project popup: more than 10 people give a 300dp-high popup,
        // otherwise it wraps its rows.
        int width = tvBtnNoteListPersonSearch.getWidth();
        bindPersonList(contentView);
        //创建并显示popWindow
        if (personList.size() > 10) {
            personPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .size(width, DensityUtil.dp2px(this, 300.0F))
                    .setFocusable(false)
                    .create();
        } else {
            personPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .size(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(false)
                    .create();
        }

        LogUtils.debugWithTag(TAG, "======CompanyNumberPup=====popWindow.getWidth()=====" + tvBtnNoteListPersonSearch.getWidth() + "=====getHeight=====" + tvBtnNoteListPersonSearch.getHeight());
        personPopWindow.showAsDropDown(tvBtnNoteListPersonSearch, 0, 0);
    }

    //将数据绑定到view中
    private void bindPersonList(View companyNumber) {

        RecyclerView recylyerview = (RecyclerView) companyNumber.findViewById(R.id.rlv_pup_company_number);
        recylyerview.setLayoutManager(new LinearLayoutManager(this));
        DepartUserNewRlvAdapter adapter = new DepartUserNewRlvAdapter(personList, this, selectedUsers, 1);
        recylyerview.setAdapter(adapter);
        // Closes the popup, then stores the picked user's id and shows their display name on the
        // button.
        adapter.setItemClickListener(pistion -> {
            if (personPopWindow != null) {
                personPopWindow.dismiss();
            }
            if (personList != null) {
                UserInfo userInfo = personList.get(pistion);
                if (userInfo != null) {
                    userId = userInfo.getID();
                    tvBtnNoteListPersonSearch.setText(userInfo.getDisplayName());
                    LogUtils.debugWithTag(TAG, "=====userID====" + userId);
                    //点击刷新数据;
                    autoRefresh();
                }
            }
        });

    }

    //汇总各部门的人员;
    private void updateUserProfiles(List<DepartmentAndMemberBean> list) {
        // A null list returns early, leaving personList as departmentCallback left it, already
        // emptied.
        if (list == null) {
            return;
        }
        if (personList == null) {
            personList = new ArrayList<UserInfo>();
        } else {
            personList.clear();
        }
        // Concatenates each department's users in department order; a user listed under two
        // departments is added twice, as nothing here removes duplicates.
        for (DepartmentAndMemberBean bean : list) {
            personList.addAll(bean.getUserProfiles());
        }
    }

}
