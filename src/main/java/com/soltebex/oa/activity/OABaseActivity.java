/*
 * Base screen for a searchable, letter-indexed list of T. onCreate inflates a shared layout, looks
 * up the common views, has the subclass build its adapter and then loads data. loadList shows the
 * subclass's local list at once, then requests url and replaces it with the parsed response, or
 * shows the local list again on error. The search box refilters through the subclass and redraws,
 * and the side bar scrolls to the section for a touched letter. dataList holds what is shown and
 * is cleared and refilled in place.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.net.HttpClient2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.ActivityHelper;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ProgressDialogUtils;
import com.soltebex.common.view.EmptyView;
import com.soltebex.common.view.SideBar;
import com.soltebex.oa.adapter.SortedSectionAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public abstract class OABaseActivity<T> extends AutoLoginAppCompatAty implements View.OnClickListener {

    /**
     * Log tag for every log call in this class; it is public and not final, so subclasses may
     * reassign it.
     */
    public String tag = "OABaseActivity";
    /**
     * Filled by the subclass's initUrl at the start of each loadList, just before it is requested.
     */
    protected String url = "";
    /**
     * 进度条
     */
    protected ProgressDialogUtils progressDialog;
    /**
     * 侧边栏
     */
    protected SideBar sideBar;
    /**
     * 搜索编辑框
     */
    protected EditText searchEdit;
    /**
     * 侧滑列表
     */
    protected SwipeMenuListView swipeListView;
    /**
     * Created by the subclass in initAdapter; showList and the side-bar handler both read it.
     */
    SortedSectionAdapter adapter;
    ActivityHelper activityHelper;

    protected TextView backButton;
    protected TextView rightButton;
    protected TextView addButton;
    protected TextView titleView;
    /**
     * 保存当前数据，用于搜索匹配数据
     */
    List<T> dataList = new ArrayList<>();
    /**
     * Lets onResume skip the first resume, since onCreate has just called loadList.
     */
    private boolean firstResume = true;

    protected void setTitleText(String title) {
        // titleView is set only by initViews, so this works only after onCreate has run init.
        titleView.setText(title);
    }

    protected void setTitleRes(int resId) {
        titleView.setText(getResources().getString(resId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All subclasses share this layout, and the id lookups in initViews depend on it.
        setContentView(R.layout.oa_test_contact_ctivity);
        init();
        new EmptyView(getBaseContext()).attachTo(swipeListView);
        // The adapter is built before loadList because showList reads adapter.sections.
        initAdapter();
        loadList();
    }

    private void initViews() {
        progressDialog = new ProgressDialogUtils();
        progressDialog.createDialog(this, getResources().getString(R.string.xlistview_header_hint_loading));
        sideBar = (SideBar) findViewById(R.id.sideBar);
        searchEdit = (EditText) findViewById(R.id.id_ed_Search);
        swipeListView = (SwipeMenuListView) findViewById(R.id.lvContent);
        backButton = (TextView) findViewById(R.id.list_back_btn);
        rightButton = (TextView) findViewById(R.id.tv_oa_right);
        addButton = (TextView) findViewById(R.id.tv_add);
        titleView = (TextView) findViewById(R.id.tv_title_bar);
        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // Each edit reruns the subclass's filter on the whole text and redraws with its result.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                List<T> list = filter(editable);
                // dataList is cleared before the null check, so a null filter result leaves it
                // empty while the screen keeps its old sections.
                dataList.clear();
                if (list == null) {
                    return;
                }
                dataList.addAll(list);
                LogUtils.infoWithTag(tag, "mList" + dataList);
                showList(dataList);
            }
        });

    }

    /**
     * Rebuilds the adapter's sections from list; when list is dataList itself the copy is skipped,
     * because clearing first would empty the source before addAll.
     */
    public void showList(List<T> list) {
        if (adapter == null) {
            initAdapter();
        }
        if (dataList != list) {
            dataList.clear();
            dataList.addAll(list);
        }
        LogUtils.infoWithTag(tag, "mList123--->" + dataList);
        // Sections are cleared before regrouping so entries don't pile up across calls;
        // groupByInitial takes a raw List, hence the cast.
        adapter.sections.clear();
        adapter.groupByInitial((List) list);
    }

    /**
     * 初始化数据
     */
    private void init() {
        initViews();
        activityHelper = new ActivityHelper();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate, so adapter and swipeListView already exist when the listener fires.
        initSideBar();
        //设置侧边栏的事件响应
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            return;
        }
        // Every resume after the first reloads from local data and the server.
        loadList();
    }

    protected void initSideBar() {
        sideBar.setListView(swipeListView);
        sideBar.setOnTouchingLetterChangedListener((s, letterChangedPosition) -> {
            int position = adapter.findPositionForSection(s, letterChangedPosition);
            swipeListView.setSelection(position);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onDestroy dismisses the dialog again, so it is cancelled on either path out of the
        // screen.
        progressDialog.cancelDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressDialog.cancelDialog();
    }

    protected void loadList() {
        initUrl();
        // The dialog is shown and hidden around the local load only, so it is already hidden while
        // the request is in flight; both callbacks hide it again.
        progressDialog.showDialog();
        List<T> list = getLocalList();
        // dataList starts non-null, so the else branch is the usual one; the null branch would
        // keep the subclass's list itself rather than a copy.
        if (dataList == null) {
            dataList = list;
        } else {
            dataList.clear();
            dataList.addAll(list);
        }
        showList(dataList);
        progressDialog.hideDialog();
        HttpClient2.request(url, new HttpClient2.HttpCallback() {

            @Override
            public void onResponse(Object object) {
                handleResponse((String) object);
            }

            @Override
            public void onError(Request request, Exception error) {
                // On failure the local list is shown again, so the screen keeps data without a
                // connection.
                LogUtils.errorWithTag(tag, "error网络连接异常-->" + error.toString());
                List<T> list = getLocalList();
                if (dataList == null) {
                    dataList = list;
                } else {
                    dataList.clear();
                    dataList.addAll(list);
                }
                showList(dataList);
                progressDialog.hideDialog();
            }

            public void handleResponse(String result) {
                LogUtils.infoWithTag(tag, "responseInfo-111->" + result);
                List<T> list = parseResponse(result);
                // A null parse result skips onDataChanged, leaves the locally loaded list on
                // screen and shows a no-data toast.
                if (list == null) {
                    progressDialog.hideDialog();
                    Toast.makeText(OABaseActivity.this, R.string.now_no_data, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Subclasses get the parsed list before dataList and the adapter are updated.
                onDataChanged(list);
                dataList.clear();
                dataList.addAll(list);
                LogUtils.infoWithTag(tag, "mList-->" + dataList);
                LogUtils.infoWithTag(tag, "mList-size->" + dataList.size());
                showList(dataList);
                progressDialog.hideDialog();
            }
        });
    }

    /**
     * Returns the items matching the search text; null leaves dataList empty and the screen
     * unchanged.
     */
    protected abstract List<T> filter(Editable editable);

    /**
     * Must assign adapter; showList calls this again whenever adapter is still null.
     */
    public abstract void initAdapter();

    @Override
    public abstract void onClick(View v);

    protected abstract void onDataChanged(List<T> list);

    /**
     * Must assign url; it runs at the start of every loadList.
     */
    protected abstract void initUrl();

    /**
     * Its result goes to addAll in loadList and the error path, so a null return throws there
     * while dataList is non-null.
     */
    protected abstract List<T> getLocalList();

    /**
     * 初始化格式化数据
     *
     * @param result
     */
    public abstract List<T> parseResponse(String result);
}
