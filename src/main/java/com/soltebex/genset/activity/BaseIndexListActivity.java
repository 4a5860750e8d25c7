/*
 * Base for searchable, letter-indexed list screens over items of type T. onCreate binds the views,
 * has the subclass create its adapter, wires the search box and side bar, shows local data, and
 * then starts an automatic refresh that loads remote data. Both sources feed the one
 * loadSubscriber, which replaces items with a successful result's data and rebuilds the adapter's
 * sections. Typing replaces items with what filterItems returns, and touching a letter jumps the
 * list to its section. A subclass that returns a null observable skips that source.
 */
package com.soltebex.genset.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.SideBar;
import com.soltebex.genset.adapter.BaseIndexListAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public abstract class BaseIndexListActivity<T> extends AutoLoginAppCompatAty {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.id_ed_Search)
    protected EditText idEdSearch;
    @BindView(R.id.btn_clear_edit)
    protected ImageButton btnClearEdit;
    @BindView(R.id.lvContent)
    protected SwipeMenuListView lvContent;
    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.sideBar)
    protected SideBar sideBar;

    protected BaseIndexListAdapter<T> adapter;
    protected List<T> items = new ArrayList<>();
    protected List<T> cachedItems = new ArrayList<>();
    protected int partNameId;
    public static final String EXTRA_SPARE_PARTS = "spareParts";
    public static final String EXTRA_REQUEST_CODE = "requestCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        ButterKnife.bind(this);
        // partNameId is 0 when the intent carries no OrderPartNameId.
        partNameId = getIntent().getIntExtra("OrderPartNameId", 0);
        setupActionBar();
        initAdapter();
        setupSearch();
        loadLocalData();
        // Only pull-to-refresh is used; paging with load-more is off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshlayout -> {
            loadRemoteData();
        });
        refreshLayout.autoRefresh();//进入首次加载数据 网络获得数据，会覆盖上面的，（本地获得数据）
    }


    /**
     * 初始化适配器
     */
    public abstract void initAdapter();

    /**
     *
     * 进入不刷新放获取数据
     */
    protected abstract Observable<Result<List<T>>> getLocalObservable();

    /**
     * 进入刷新 获取数据
     */
    protected abstract Observable<Result<List<T>>> getRemoteObservable();

    /**
     * Called after every edit with the whole query text; returning null clears items and returns
     * before updateList runs.
     */
    protected abstract List<T> filterItems(String charSequence);

    /**
     * One observer instance serves both the local and the remote load, so both write into the same
     * items list.
     */
    Observer<Result<List<T>>> loadSubscriber = new Observer<Result<List<T>>>() {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            ThrowableExtension.printStackTrace(e);
            // On error the spinner stops and items keep their previous contents.
            finishRefresh();
        }

        @Override
        public void onNext(Result<List<T>> result) {
            handleResult(result);
        }

        public void handleResult(Result<List<T>> result) {
            // Any result ends the spinner and empties items, but only Code 1 with non-null Data
            // refills them; so a remote result with another Code leaves an empty list even after
            // local data was shown.
            finishRefresh();
            items.clear();
            if (result.Code == 1 && result.Data != null) {
                items.addAll(result.Data);
            }
            updateList(items);
        }
    };

    private void setupSearch() {
        idEdSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                List<T> tmpList = filterItems(s.toString());
                items.clear();
                if (tmpList == null) return;
                items.addAll(tmpList);
                LogUtils.infoWithTag(AutoLoginAppCompatAty.logTag, "mList" + items);
                updateList(items);
            }
        });
        btnClearEdit.setOnClickListener(v -> idEdSearch.setText("")); // the clear button beside the search box
        // 设置索引
        sideBar.setListView(lvContent);
        sideBar.setOnTouchingLetterChangedListener((s, index) -> {
            // The adapter maps the touched letter to a list position, which the list then selects.
            int po = adapter.findSectionPosition(s, index);
            lvContent.setSelection(po);
        });
    }

    private void setupActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }



    public void updateList(List<T> datum) {

        // Lets updateList run even before a subclass has created its adapter.
        if (adapter == null) initAdapter();
        // handleResult and the search pass items itself; copying only a different list keeps
        // clear() from wiping the source before it is copied.
        if (items != datum) {
            items.clear();
            items.addAll(datum);
        }
        // Sections are cleared first so a rebuild does not pile onto the old ones.
        adapter.sections.clear();
        adapter.buildSections(datum);
    }

    protected void finishRefresh() {
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
    }

    /**
     * Only the remote load is kept so onDestroy can cancel it and a late response does not reach
     * the destroyed screen.
     */
    private Subscription remoteSubscription;

    @Override
    protected void onDestroy() {
        if (remoteSubscription != null) remoteSubscription.unsubscribe();
        super.onDestroy();
    }

    //从网络获取数据1
    public void loadRemoteData() {
        if (getRemoteObservable() != null) {
            // getRemoteObservable is called once for the null check and again to subscribe, so
            // each call should return a usable observable.
            remoteSubscription = getRemoteObservable().subscribe(loadSubscriber);
        }
    }

    //返回本地 获得的数据1
    public void loadLocalData() {
        if (getLocalObservable() != null) {
            getLocalObservable().subscribe(loadSubscriber);
        }
    }
}
