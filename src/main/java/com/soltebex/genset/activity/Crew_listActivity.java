/*
 * Shows the generator-set list in an XListView with a search header, fetching data through
 * GensetNet, whose results arrive as messages on dataHandler. Fetched rows are cached by position
 * in loadedItems. onScroll records the visible range in firstIndex and lastIndex, and when
 * scrolling stops the visible rows are either redrawn from the cache or the pages covering them
 * are requested. While the list is idle, pollHandler repeats MSG_REFRESH_TICK every
 * AppState.refreshInterval to refetch the visible pages; scrolling, onStop and onDestroy remove
 * the queued tick, and onResume re-arms it. Pull-to-refresh and load-more clear two shared flags,
 * so neither can start again until dataHandler handles message 65537 or 65538.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.EmptyView;
import com.soltebex.common.view.pullToRefrsh.XListView;
import com.soltebex.genset.adapter.GensetListAdapter;
import com.soltebex.genset.api.GensetNet;
import com.soltebex.genset.bean.Generatorset;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Crew_listActivity extends AutoLoginAppCompatAty implements XListView.XListViewListener {
    /**
     * MSG_REFRESH_TICK drives the poll loop in pollHandler; MSG_SCROLL_CHECK is handled by
     * dataHandler, and MSG_LOAD_FAILED by pollHandler, which only logs it.
     */
    public static final int MSG_REFRESH_TICK = 4097;
    private static final int MSG_SCROLL_CHECK = 564;
    private static final String TAG = "Crew_listActivity";
    public static final int MSG_LOAD_FAILED = 4098;
    /**
     * Static, so the throttle state in isLoadAllowed and lastLoadTime is shared by every instance
     * and kept while the process lives; loadItemsInRange sets both.
     */
    public static boolean isLoadAllowed = false;
    public static long lastLoadTime = 0L;
    private Context context;

    TextView titleCenterTv;
    TextView listBackBtn;
    XListView crewListView;

    private GensetListAdapter adapter;
    /**
     * Backs the adapter and the item-click lookup; refreshData empties it, and GensetNet fills it
     * as pages load.
     */
    private List<Generatorset> gensetList = new ArrayList<>();

    // 当前页码
    int pageIndex = 1;
    // 翻页数据每页数量
    final int pageSize = 10;

    /**
     * 已加载的设备，按位置保存
     */
    public HashMap<Integer, Generatorset> loadedItems = new HashMap<>();
    /**
     * 设备总数（包含未加载）
     */
    private int totalCount;

    /**
     * firstIndex is the list position of the first visible row and lastIndex is one past the last,
     * both set in onScroll with the header rows counted.
     */
    private int firstIndex;
    private int lastIndex;
    /**
     * Subtracting this turns a list position into a data index, e.g. position 5 is item 3.
     */
    private int headerCount = 2;
    private TextView moreSearchBtn;
    private TextView searchBtn;
    private EditText searchEdit;

    // 列表空闲时定时刷新可见范围内的数据
    Handler pollHandler = new Handler() {
        // Each tick refetches the pages under the visible range if the network is up, then re-arms
        // itself after AppState.refreshInterval; the hasMessages check keeps at most one tick
        // queued even when onScrollStateChanged or onResume has already posted one.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_FAILED:
                    LogUtils.infoWithTag(TAG, "failed------failed------failed------failed-----------------");
                    break;

                case MSG_REFRESH_TICK:
                    if (UrlBuilder.isNetworkAvailable(getApplicationContext())) {
                        loadPagesInRange(firstIndex, lastIndex);
                    }
                    if (!pollHandler.hasMessages(MSG_REFRESH_TICK)) {
                        pollHandler.sendEmptyMessageDelayed(MSG_REFRESH_TICK, AppState.refreshInterval);
                    }
                    break;
            }
        }
    };
    private void initListeners() {
        listBackBtn.setOnClickListener((v) -> finish());
        crewListView.setOnItemClickListener((parent, itemView, position, id) -> {
            // The first two positions are header rows, so position 2 maps to gensetList index 0,
            // and taps on the headers do nothing.
            int dataIndex = position - 2;
            if (dataIndex < 0) {
                return;
            }
            Generatorset generatorset = gensetList.get(dataIndex);
            // The chosen genset's name, serial and coordinates are written to the global AppState
            // before the type check, so they are set even when no screen opens.
            AppState.currentDisplayName = generatorset.getDisplayName();
            AppState.currentGeneratorSerial = generatorset.getGeneratorSerial();
            AppState.currentLatitude = generatorset.getLatitude();
            AppState.currentLongitude = generatorset.getLongitude();
            Intent intent;
            // Types 0 and 1 both open RealEquipmentActivity; any other type shows a toast and
            // opens nothing.
            if (generatorset.getGeneratorSetType() == 0) {
                intent = new Intent(Crew_listActivity.this, RealEquipmentActivity.class);
            } else if (generatorset.getGeneratorSetType() == 1){
                intent = new Intent(Crew_listActivity.this, RealEquipmentActivity.class);
            } else {
                Toast.makeText(context, R.string.unknown_device_type, Toast.LENGTH_SHORT).show();
                return;
            }
            intent.putExtra("ModuleType", String.valueOf(generatorset.getControllerType()));
            intent.putExtra("isalarm", "False");
            intent.putExtra("ismaintenance", "False");
            intent.putExtra("genset", generatorset);
            intent.putExtra("genset_id", generatorset.getID());
            startActivity(intent);
            AppState.currentGensetId = generatorset.getID();
        });

        crewListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only when scrolling settles are the visible rows filled and polling started at
                // once; any other scroll state cancels the queued tick, so no refresh runs
                // mid-fling.
                if (scrollState == SCROLL_STATE_IDLE) {
                    LogUtils.infoWithTag(TAG, "idle------idle------idle------idle------idle------idle------idle------");
                    loadVisibleIfNeeded();//这儿是处理  每次的滚动完成

                    if (!pollHandler.hasMessages(MSG_REFRESH_TICK)) {
                        pollHandler.sendEmptyMessage(MSG_REFRESH_TICK);
                    }
                } else {
                    if (pollHandler.hasMessages(MSG_REFRESH_TICK)) {
                        pollHandler.removeMessages(MSG_REFRESH_TICK);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogUtils.infoWithTag(TAG, "firstVisibleItem----firstVisibleItem--" + firstVisibleItem);
                LogUtils.infoWithTag(TAG, "visibleItemCount----visibleItemCount--" + visibleItemCount);
                // lastIndex is one past the last visible position and is pulled back by 2 when the
                // list reaches its end; e.g. first 0 with 8 of 14 visible gives 8, but with all 8
                // of 8 visible it becomes 6.
                isLastItemVisible = (firstVisibleItem + visibleItemCount == totalItemCount);
                firstIndex = firstVisibleItem;
                lastIndex = firstIndex + visibleItemCount;
                if (isLastItemVisible) {
                    lastIndex = lastIndex - 2;
                }

                LogUtils.infoWithTag(TAG, "firstIndex----firstIndex--" + firstIndex);
                LogUtils.infoWithTag(TAG, "lastIndex----lastIndex--" + lastIndex);

            }
        });

        setupSearchWatcher();
        searchBtn.setOnClickListener((v) -> {
            // Blank or whitespace-only input only shows a toast; otherwise the trimmed text goes
            // to SearchCrewList both as a DisplayName Param list and through
            // AppState.searchKeyword.
            if(!searchEdit.getText().toString().trim().equals("")){
                ArrayList<Param> paramList = new ArrayList<>();
                paramList.add(new Param("DisplayName", searchEdit.getText().toString().trim()));
                AppState.searchKeyword = searchEdit.getText().toString().trim();
                Intent it = new Intent(Crew_listActivity.this, SearchCrewList.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("paramList", paramList);
                it.putExtras(bundle);
                it.putExtra("isalarm", "False");
                it.putExtra("ismaintenance", "False");
                startActivity(it);

            }else{
                Toast.makeText(Crew_listActivity.this, R.string.please_enter_selectnumber, Toast.LENGTH_SHORT).show();
            }
        });

        moreSearchBtn.setOnClickListener((v) -> {
            Intent it  = new Intent(this, MoreSearchActivity.class);
            it.putExtra("isalarm", "False");
            it.putExtra("ismaintenance", "False");
            startActivity(it);
        });

        clearEditBtn.setOnClickListener((v) -> searchEdit.setText(""));
    }

    private void startInitialLoad() {
        // Polling begins one refresh interval after the first page request is sent.
        showProgress(false, getString(R.string.loading));
        pollHandler.sendEmptyMessageDelayed(MSG_REFRESH_TICK, AppState.refreshInterval);
        refreshData();
    }



    private boolean isLastItemVisible;
    /**
     * Clamps firstIndex minus 2 at 0 to get the first data index, then checks whether both ends of
     * the visible range are already in loadedItems. If so, the rows are redrawn from the cache;
     * otherwise loadPagesInRange fetches pages. A lastIndex of 1 exits early. Example: firstIndex
     * 12 and lastIndex 20 check keys 10 and 18.
     */
    private void loadVisibleIfNeeded() {

        Set<Integer> set = loadedItems.keySet();
        LogUtils.infoWithTag(TAG, "firstIndex----firstIndex--" + firstIndex);
        LogUtils.infoWithTag(TAG, "lastIndex----lastIndex--" + lastIndex);
        String keys = "";
        for (int i : set) {
            keys += i + ",";
        }
        LogUtils.infoWithTag(TAG, "key == i == >" + keys );
        if (lastIndex == 1) {
            return;
        }
        int firdata = firstIndex - 2  ;
        if (firdata<0){
            firdata = 0;
        }
        if (set.contains(firdata) && set.contains(lastIndex - headerCount)) {//当前可见范围都已加载
            LogUtils.infoWithTag(TAG, "0000000000000000000000000000000000000000000");

            loadItemsInRange(firdata);

        } else {   //可见范围内有未加载的数据，请求对应的页
            LogUtils.infoWithTag(TAG, "333333333333333333333333333333333333333333333");
            LogUtils.infoWithTag(TAG, "firdata=---"+firdata+"lastIndex---"+lastIndex);
            loadPagesInRange(firdata, lastIndex);
        }
    }
    /**
     * Uses the same cache check as loadVisibleIfNeeded but never fetches: it redraws only when
     * both ends are cached, and dataHandler calls it once data has arrived.
     */
    private void loadPendingItems() {
        Set<Integer> set = loadedItems.keySet();
        LogUtils.infoWithTag(TAG, "firstIndex----firstIndex--" + firstIndex);
        LogUtils.infoWithTag(TAG, "lastIndex----lastIndex--" + lastIndex);
        String keys = "";
        for (int i : set) {
            keys += i + ",";
        }
        LogUtils.infoWithTag(TAG, "key == i == >" + keys );
        if (lastIndex == 1) {
            return;
        }
        int firdata = firstIndex - 2  ;
        if (firdata<0){
            firdata = 0;
        }
        if (set.contains(firdata) && set.contains(lastIndex - headerCount)) {
            LogUtils.infoWithTag(TAG, "0000000000000000000000000000000000000000000");
            loadItemsInRange(firdata);
        }
    }

    /**
     * 从已获取的hashmap中取数据，并刷新当前可见范围内的item
     * @param firdata 当前可见范围的起始item
     */
    private void loadItemsInRange(int firdata) {
        // isLoadAllowed turns true, and the time is recorded, only when more than refreshInterval
        // minus 500 ms has passed since the last allowed call; with a 5000 ms interval, a call
        // 3000 ms later gets false. Every row bound in this pass receives the same flag.
        long nowTime = new Date().getTime();
        if (nowTime - lastLoadTime <= AppState.refreshInterval - 500) {
            isLoadAllowed = false;
        } else {
            isLoadAllowed = true;
            lastLoadTime = nowTime;
        }
        List<Generatorset> generators = new ArrayList<>();
        // All cached gensets are copied in the map's iteration order, and each row is given the
        // whole list together with its list position.
        Iterator iterator = loadedItems.entrySet().iterator();
        while(iterator.hasNext()){
            Map.Entry entry = (Map.Entry) iterator.next();
            generators.add((Generatorset) entry.getValue());
        }
        // Data indexes from firdata to lastIndex minus headerCount, inclusive, are turned back
        // into list positions by adding headerCount.
        for (int i = firdata; i <= lastIndex - headerCount; i++) {
            LogUtils.infoWithTag(TAG, "i=== " + i + "  viewindex -- " +  (i+headerCount) );
            bindItemView(headerCount + i, generators);
        }

    }
    private void bindItemView(int i, List<Generatorset> generators) {
        // Skips the row if the list has scrolled since onScroll stored firstIndex, because the
        // child offset would then point at the wrong row.
        int firstVisiblePosition = crewListView.getFirstVisiblePosition();
        if (firstIndex != firstVisiblePosition) {// 列表状态已改变，不处理
            return;
        }
        // Children are counted from the first visible row, so position 14 with first visible
        // position 12 is child 2.
        int index = i - firstVisiblePosition;
        if (index >= 0) {
            View itemView = crewListView.getChildAt(index);
            adapter.updateItemView(itemView, i, generators, isLoadAllowed);
        }
    }


    //先要把头部的item 减掉后的小于0的item改成0
    private void loadPagesInRange(int start, int end) {
        // Both ends are shifted by headerCount, clamped at 0, turned into 0-based page numbers and
        // requested as 1-based pages. Example: start 13 and end 25 give items 11 and 23, pages 1
        // to 2, so pages 2 and 3 are requested; a range inside one page sends a single request.
        int startItem = start - headerCount < 0 ? 0 : start - headerCount;
        int endItem = end - headerCount < 0 ? 0 : end - headerCount;
        // 服务器数据是从1开始计算
        LogUtils.infoWithTag(TAG, "~~~~checkAndGetData~~~~~~~");
        int startPage = startItem / pageSize ;
        int endPage = endItem / pageSize;
        int tiems = endPage - startPage;
        for (int i = 0; i <= tiems; i++) {
            LogUtils.infoWithTag(TAG, "tiems--->" + tiems);
            requestItems(i + 1 + startPage, pageSize);
        }
    }


    public Handler dataHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Messages that arrive once crewListView is null are dropped; every other message
            // first ends the refresh and load-more indicators.
            if (crewListView == null) {
                return false;
            }
            crewListView.stopRefresh();
            crewListView.stopLoadMore();
            switch (msg.what) {
                case MSG_SCROLL_CHECK:
                    loadPendingItems();
                    break;

                case 65537:
                    // msg.obj must hold an Integer total, which the title counter from initViews
                    // shows; the list is hidden while gensetList is empty.
                    totalCount = (int) msg.obj;
                    if(gensetList.size() == 0){
                        crewListView.setVisibility(View.GONE);
                    } else {
                        crewListView.setVisibility(View.VISIBLE);
                    }
                    // On the first successful load only, MSG_SCROLL_CHECK is posted 80 ms later,
                    // so loadPendingItems runs after this message and the notifyDataSetChanged
                    // below.
                    if (needsInitialScroll) {//判断是否是 第一次
                        dataHandler.sendEmptyMessageDelayed(MSG_SCROLL_CHECK, 80L);
                        needsInitialScroll = false;
                    }

                    adapter.notifyDataSetChanged();

                    // Cases 65537 and 65538 are the only places that re-enable refresh and
                    // load-more after onRefresh or onLoadMore cleared them.
                    canRefresh = true;
                    canLoadMore = true;
                    break;

                case 65538:
                    canRefresh = true;
                    canLoadMore = true;
                    break;
                case 65539:
                    LogUtils.infoWithTag(TAG, "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                    loadPendingItems();
                    break;
                case 65540:
                    // Sent on to pollHandler, where it is only logged.
                    pollHandler.sendEmptyMessage(MSG_LOAD_FAILED);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * 获取刷新页面数据
     */
    private void refreshData() {
        // Starts again from page 1 with an empty gensetList; GensetNet is given the list and
        // loadedItems to fill and reports back on dataHandler.
        gensetList.clear();
        pageIndex = 1;
        HashMap<String, String> params = new HashMap<>();
        GensetNet.loadGensetPage(pageIndex, pageSize, params, dataHandler,
                getApplicationContext(), gensetList, loadedItems);
    }
    private void requestItems(int pageIndex, int size) {
        // Fetches one page into loadedItems only, leaving gensetList unchanged.
        GensetNet.loadPageIntoMap(pageIndex, size, dataHandler, getApplicationContext(), loadedItems);
    }
    private void loadNextPage() {
        // The page number goes up before the request is sent.
        pageIndex++;
        HashMap<String, String> params = new HashMap<>();
        GensetNet.loadGensetPage(pageIndex, pageSize, params, dataHandler,
                getApplicationContext(), gensetList, loadedItems);
    }
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private boolean needsInitialScroll = true;
    /**
     * Ignored while a request started here or by onLoadMore is still pending; both flags are
     * cleared, so the other gesture is blocked too.
     */
    @Override
    public void onRefresh() {//网络请求中不允许再请求数据
        if (canRefresh) {
            canRefresh = false;
            canLoadMore = false;
            refreshData();
        }
    }

    @Override
    public void onLoadMore() {//网络请求中不允许再请求数据
        if (canLoadMore) {
            canLoadMore = false;
            canRefresh = false;
            loadNextPage();
        }
    }

    private void initContext() {
        context = this;
    }

    private LayoutInflater mInflater;
    private ImageButton clearEditBtn;

    private void initViews() {

        titleCenterTv = (TextView) findViewById(R.id.common_title_TV_center);
        listBackBtn = (TextView) findViewById(R.id.list_back_btn);
        crewListView = (XListView) findViewById(R.id.crew_list);

        // 设置listview可以上拉加载更多
        crewListView.setPullLoadEnable(true);

        mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.header, null);

        searchEdit = (EditText) view.findViewById(R.id.id_ed_Search);
        moreSearchBtn = (TextView) view.findViewById(R.id.more_Search);
        searchBtn = (TextView) view.findViewById(R.id.btnSearch);
        clearEditBtn = (ImageButton) view.findViewById(R.id.btn_clear_edit);
        // The header is added before setAdapter, which ListView requires on older Android
        // versions.
        crewListView.addHeaderView(view);

        adapter = new GensetListAdapter(gensetList, this);
        // The title shows the name followed by the shown and total counts, e.g. "(10/37)", where
        // the total is totalCount from the last successful load.
        adapter.setSizeListener(number -> titleCenterTv.setText(getString(R.string.jzlb_name) + " ("+ number + "/" + totalCount + ")"));

        EmptyView emptyView = new EmptyView(getBaseContext());
        emptyView.attachTo(crewListView);
        crewListView.setAdapter(adapter);
        crewListView.setXListViewListener(this);

        searchBtn = (TextView) view.findViewById(R.id.btnSearch);
        moreSearchBtn = (TextView) view.findViewById(R.id.more_Search);



    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, Crew_listActivity.class));
    }

    private boolean pendingLoad = true;
    /**
     * The soft input mode is set before super.onCreate so the keyboard stays hidden at launch;
     * initViews must run before initListeners, which uses the views it finds, and startInitialLoad
     * runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 启动时隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crewlist);

        initContext();
        initViews();

        initListeners();

        startInitialLoad();

    }

    private void setupSearchWatcher() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the field has text.
                clearEditBtn.setVisibility(s != null && !s.toString().equals("") ? View.VISIBLE : View.GONE );
            }

            @Override
            public void afterTextChanged(Editable s) {}

        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-arms polling after onStop removed the tick; the check avoids starting a second chain
        // while one is still queued.
        if (!pollHandler.hasMessages(MSG_REFRESH_TICK)) {
            pollHandler.sendEmptyMessageDelayed(MSG_REFRESH_TICK, AppState.refreshInterval);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both message types stops the poll loop, which would otherwise keep re-posting
        // itself after the activity is gone.
        if (pollHandler.hasMessages(MSG_LOAD_FAILED)) {
            pollHandler.removeMessages(MSG_LOAD_FAILED);
        }
        if (pollHandler.hasMessages(MSG_REFRESH_TICK)) {
            pollHandler.removeMessages(MSG_REFRESH_TICK);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (pollHandler.hasMessages(MSG_LOAD_FAILED)) {
            pollHandler.removeMessages(MSG_LOAD_FAILED);
        }

        if (pollHandler.hasMessages(MSG_REFRESH_TICK)) {
            pollHandler.removeMessages(MSG_REFRESH_TICK);
        }
    }
}
