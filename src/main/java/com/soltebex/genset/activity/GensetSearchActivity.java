/*
 * Searches generator sets by name, shows the results in a paged list with pull-to-refresh, and
 * keeps each user's keyword history in a greenDAO table. onCreate reads an intent type that adds
 * an alarm or maintenance filter to searchParams, then wires the toolbar, the input events and
 * both lists, and finally fills the history. Each search trigger (keyboard search action, menu
 * item, history click, swipe) stores the keyword under "DisplayName" and calls search, which
 * resets paging and calls loadPage. Scrolling near the end raises page and calls loadPage again.
 * The fields page, loading, initialLoading and totalCount are shared between the scroll listener,
 * search, loadPage and the result callbacks.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.util.KeyboardUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.adapter.RvGensetNewAdapter;
import com.soltebex.genset.adapter.HistorySearchAdapter;
import com.soltebex.genset.api.GensetNet;
import com.soltebex.genset.bean.Generatorset;
import com.soltebex.genset.bean.SearchHistory;
import com.soltebex.myApplication;
import com.trello.rxlifecycle.android.ActivityEvent;

import greendao.SearchHistoryDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import rx.Observable;
import rx.Subscription;

/**
 * 搜索机组的activity
 */
public class GensetSearchActivity extends AutoLoginAppCompatAty {
    private static final String TAG = "GensetSearchActivity";
    private static final String EXTRA_TYPE = "type";
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rv_genset)
    RecyclerView rvGenset;
    @BindView(R.id.swipe_genset)
    SwipeRefreshLayout swipeGenset;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Intent value: 0 searches everything, 1 adds IsAlarm, 2 adds IsMaintenance; any other value
     * adds no filter and passes no extras to MoreSearchActivity.
     */
    private int type;
    /**
     * Filters sent with every page request; DisplayName is overwritten on each search, while a
     * flag set from the intent type stays for the life of the screen.
     */
    Map<String, String> searchParams = new HashMap<>();
    private RvGensetNewAdapter gensetAdapter;
    private LinearLayoutManager layoutManager;
    private HistorySearchAdapter historyAdapter;
    /**
     * Blocks a second page request while one is in flight; it is cleared when a load in loadPage
     * ends or when search cancels it.
     */
    private boolean loading;
    /**
     * The request in flight; search unsubscribes it so that a late result from an old query cannot
     * land in the fresh list.
     */
    private Subscription pageSubscription;
    /**
     * Item total from the last successful response; the scroll listener only asks for more while
     * gensetList is shorter than this, so no scroll load happens before the first page arrives.
     */
    private int totalCount;
    /**
     * True while page 1 loads; the touch listener returns it, so the list consumes and ignores
     * touches during that time.
     */
    private boolean initialLoading;
    /**
     * 1-based number of the newest requested page; it is raised before a scroll request and
     * lowered again when that request brings nothing.
     */
    int page = 1;
    final int pageSize =20;

    private List<Generatorset> gensetList = new ArrayList<>();
    /**
     * Shared with historyAdapter, which displays this same list.
     */
    private List<String> historyKeywords =new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genset_search);
        ButterKnife.bind(this);
        readTypeFromIntent();
        setupToolbar();
        bindEvents();
        setupRecyclerViews();
        // Must run after setupRecyclerViews, because loadHistory notifies historyAdapter.
        loadHistory();
    }

    /**
     * Only appends, so callers that reload clear historyKeywords first.
     */
    private void loadHistory() {
        SearchHistoryDao searchHistoryDao = myApplication.getDaoSession().getSearchHistoryDao();
        List<SearchHistory> list = searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.userid.eq(AppState.currentUser.getID()), new WhereCondition[0]).list();

        if(list ==null) return;
        // Walks the rows backward, so the last row the query returns is shown first.
        for(int i= list.size()-1;i>=0;i--){//倒序排列
            historyKeywords.add(list.get(i).getKeywrod());
        }
        historyAdapter.notifyDataSetChanged();
    }

    private void readTypeFromIntent() {
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        switch (type) {
            case 0:
                searchParams.clear();
                //查询所有的
                break;
            case 1:
                searchParams.put("IsAlarm", "true");
                break;
            case 2:
                searchParams.put("IsMaintenance", "true");
                break;
        }
    }

    private void setupRecyclerViews() {
        gensetAdapter = new RvGensetNewAdapter(gensetList, this);
        gensetAdapter.setHasHeader(false);
        rvGenset.setAdapter(gensetAdapter);
        layoutManager = new LinearLayoutManager(this);
        rvGenset.setLayoutManager(layoutManager);
        rvGenset.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 items loaded and 6 rows visible from position 12, 20 <= 12 + 6
                // + 3 = 21, so the next page is requested; the +3 starts loading a few rows before
                // the real end.
                int visibleItemCount = layoutManager.getChildCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (!loading) {
                    if (gensetList.size() < totalCount && layoutManager.getItemCount() <=
                            (firstVisibleItem + visibleItemCount + 3)) {//接近底部时加载下一页
                        // Raised before loadPage reads it; loadPage and endFailedLoad lower it
                        // again if the load is rejected or returns nothing.
                        page++;
                        loadPage();
                    }


                }
            }
        });
        historyAdapter = new HistorySearchAdapter(historyKeywords,new HistorySearchAdapter.HistoryActionListener() {
            @Override
            public void onHistoryClick(String keyword) {
                etSearch.setText(keyword);
                searchParams.put("DisplayName", keyword);
                search();
            }

            @Override
            public void onClearHistory() {//清空所有的历史数据
                // The on-screen list is emptied first, then all of the current user's rows are
                // deleted in one transaction.
                historyKeywords.clear();
                historyAdapter.notifyDataSetChanged();
                SearchHistoryDao searchHistoryDao = myApplication.getDaoSession().getSearchHistoryDao();
                List<SearchHistory> list = searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.userid.eq(AppState.currentUser.getID()), new WhereCondition[0]).list();

                searchHistoryDao.deleteInTx(list);
            }
        });
        rvHistory.setAdapter(historyAdapter);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter.notifyDataSetChanged();
    }

    private void bindEvents() {
        // Returning false leaves the editor action unconsumed, so the default keyboard handling
        // still runs after the search starts.
        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = TextViewUtils.getText(textView);
                searchParams.put("DisplayName", keyword);
                search();
            }
            return false;
        });
        RxView.focusChanges(etSearch).subscribe(hasFocus -> {
            if (hasFocus) {
                // Cleared first because loadHistory appends, so each focus gain rebuilds the list
                // from the table without duplicates.
                historyKeywords.clear();
                loadHistory();//每次从历史记录中加载数据
                rvHistory.setVisibility(View.VISIBLE);
            } else {
                rvHistory.setVisibility(View.GONE);
            }
        });
        swipeGenset.setColorSchemeResources(R.color.accent_color, R.color.sign_office, R.color.task_office, R.color.approval_office);
        swipeGenset.setOnRefreshListener(() -> search());
        // The delete icon is visible only while the field holds text.
        RxTextView.textChanges(etSearch).subscribe(s -> ivDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE));
        RxView.clicks(ivDelete).subscribe(v -> etSearch.setText(""));
        rvGenset.setOnTouchListener((v, event) -> initialLoading);
    }/*首次加载中时无法触摸*/

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search_genset, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_search:
                String keyword = TextViewUtils.getText(etSearch);
                searchParams.put("DisplayName", keyword);
                search();
                break;
            case R.id.action_search_more:
                // Translates type into the string extras "isalarm"/"ismaintenance" that the
                // advanced search screen expects.
                Intent intent = new Intent(this, MoreSearchActivity.class);
                switch (type) {
                    case 0:
                        intent.putExtra("isalarm", "False");
                        intent.putExtra("ismaintenance", "False");
                        break;
                    case 1:
                        intent.putExtra("isalarm", "True");
                        intent.putExtra("ismaintenance", "False");
                        break;
                    case 2:
                        intent.putExtra("isalarm", "False");
                        intent.putExtra("ismaintenance", "True");
                        break;
                }

                startActivity(intent);
                break;
        }
        // Returns true for every item, including ids not handled above.
        return true;

    }


    private void search() {
        page = 1;
        if (pageSubscription != null) pageSubscription.unsubscribe();
        // The cancelled request never reaches its callbacks, so nothing else would reset these
        // flags; without this reset, loadPage would return at its loading check and the new search
        // would never run.
        loading = false;
        initialLoading = false;
        swipeGenset.setRefreshing(true);
        gensetList.clear();
        gensetAdapter.notifyDataSetChanged();
        loadPage();
    }

    private void loadPage() {
        // Checks the text field rather than searchParams, so a history click or an edited field
        // both count; on empty input it undoes the scroll's page++.
        if(TextUtils.isEmpty(TextViewUtils.getText(etSearch))){//过滤关键字是空的情况
            Toast.makeText(this, R.string.please_input_genset_name, Toast.LENGTH_SHORT).show();
            swipeGenset.setRefreshing(false);
            if (page > 1) page--;
            return;
        }
        // Blocks a second request while one is running.
        if (loading) return;
        loading = true;
        if (page == 1) initialLoading = true;
        // Dropping focus here also hides the history list, through the focus listener.
        prepareSearch();
        // Runs on every page load, but it writes only keywords it does not already know.
        saveHistory();

        // The source emits the raw response, or completes without a value when the response is
        // empty; that completion reaches endFailedLoad through the third handler. debounce holds
        // the single parsed result for one second before passing it on. bindUntilEvent ends the
        // chain when the activity is destroyed.
        pageSubscription = Observable
                .create((Observable.OnSubscribe<String>) subscriber -> {
                    String result = GensetNet.requestPageSync(page,pageSize,searchParams);
                    LogUtils.info(result);
                    if (TextUtils.isEmpty(result))
                        subscriber.onCompleted();
                    else subscriber.onNext(result);
                })
                .map(r -> GsonUtils.parseResultPageList(r, Generatorset.class))
                .debounce(1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    // Code 1 is the only response treated as success; anything else is handled
                    // like a failed load.
                    if (result != null && result.Code == 1) {
                        LogUtils.info(result.toString());
                        swipeGenset.setRefreshing(false);
                        if (page == 1) gensetList.clear();

                        // An empty page steps page back, so the same page is requested again on
                        // the next scroll. Example: page 3 empty sets page to 2, and the next
                        // scroll asks for 3 again; totalCount stays unchanged.
                        if (result.Data == null || result.Data.Data.size() == 0)//如果该页数据是空的
                            --page;
                        else {
                            gensetList.addAll(result.Data.Data);
                            totalCount = result.Data.TotalItemCount;
                        }

                        if (gensetAdapter != null) gensetAdapter.notifyDataSetChanged();
                        loading = false;
                        initialLoading = false;
                    } else {
                        endFailedLoad();
                    }
                }, e -> {
                    endFailedLoad();
                    e.printStackTrace();
                }, this::endFailedLoad);


    }

    /**
     * Ends a load that brought no page: a later page is asked for again on the next scroll.
     */
    private void endFailedLoad() {
        // The guard keeps page at 1 or above, so a failed first page is retried as page 1.
        if (page > 1) page--;
        loading = false;
        initialLoading = false;
        swipeGenset.setRefreshing(false);
        if (gensetAdapter != null) gensetAdapter.notifyDataSetChanged();
    }

    private void saveHistory() {

        String value = TextViewUtils.getText(etSearch);
        // A quick check against the in-memory list; the database query below still prevents a
        // duplicate row when that list is stale.
        if(historyKeywords.contains(value)) return;

        SearchHistory item = new SearchHistory();
        item.setUserid(AppState.currentUser.getID());

        item.setKeywrod(TextViewUtils.getText(etSearch));

        SearchHistoryDao searchHistoryDao = myApplication.getDaoSession().getSearchHistoryDao();
        QueryBuilder<SearchHistory> qb = searchHistoryDao.queryBuilder();
        qb.where(SearchHistoryDao.Properties.keyword.eq(item.getKeywrod()), SearchHistoryDao.Properties.userid.eq(AppState.currentUser.getID()));

        List<SearchHistory> list = qb.list();
        // The new keyword is not added to historyKeywords; it appears the next time the field
        // gains focus and the history is reloaded.
        if (list.size() == 0) searchHistoryDao.insert(item);
    }

    private void prepareSearch() {
        hideKeyboard();
        // Removing focusability clears the field's focus; setFocusableInTouchMode(true) makes it
        // focusable again, so the next tap works normally.
        etSearch.setFocusable(false);
        etSearch.setFocusableInTouchMode(true);
    }


    private void hideKeyboard() {
        KeyboardUtils.hideKeyboard(etSearch, getBaseContext());
    }
}
