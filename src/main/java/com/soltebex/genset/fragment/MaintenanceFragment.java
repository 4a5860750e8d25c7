/*
 * Shows a paged list of generator sets requested with an IsMaintenance header, and lets the user
 * open one or search by display name. initViews wires the header search bar, the adapter, item
 * clicks and pull-to-refresh; onResume then starts a refresh, which runs loadFirstPage, and
 * pulling up at the end runs loadNextPage. Both loaders pass GensetNet.loadGensetList the shared
 * gensetList and the handler. The handler stops the refresh indicators and, on 0x10001, sets list
 * visibility and redraws. The adapter, the click listener and the handler all read the same
 * gensetList object, so it is changed in place rather than reassigned.
 */
package com.soltebex.genset.fragment;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.view.EmptyView;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.activity.RealEquipmentActivity;
import com.soltebex.genset.activity.MoreSearchActivity;
import com.soltebex.genset.activity.SearchCrewList;
import com.soltebex.genset.adapter.GensetListAdapter;
import com.soltebex.genset.api.GensetNet;
import com.soltebex.genset.bean.Generatorset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaintenanceFragment extends Fragment {
    SmartRefreshLayout refreshLayout;
    ListView listView;
    GensetListAdapter adapter;
    LayoutInflater inflater;
    View rootView;
    private EditText searchEdit;
    private TextView searchButton;
    private TextView moreSearchButton;
    private ImageButton clearButton;
    private LayoutInflater headerInflater;

    public MaintenanceFragment() {
    }

    /**
     * Backing list for the adapter, the item click lookup and the empty check in the handler;
     * loadFirstPage empties it, and the same object is handed to GensetNet on every load.
     */
    List<Generatorset> gensetList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.activity_maintenancelist, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        //进入页面及从保养录入返回时自动刷新
        if (refreshLayout != null) {
            // autoRefresh makes SmartRefreshLayout call the onRefresh listener below, so every
            // resume reloads from page 1; the null check covers a resume before initViews has
            // assigned the layout.
            refreshLayout.autoRefresh();
        }
    }

    private void initViews() {
        listView = rootView.findViewById(R.id.policelist);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);

        headerInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The search bar is added as a list header, so it takes list position 0 and shifts every
        // data row down by one.
        View inflate = headerInflater.inflate(R.layout.header, null);
        searchEdit = inflate.findViewById(R.id.id_ed_Search);
        moreSearchButton = inflate.findViewById(R.id.more_Search);
        searchButton = inflate.findViewById(R.id.btnSearch);
        clearButton = inflate.findViewById(R.id.btn_clear_edit);
        listView.addHeaderView(inflate);
        // Must run after clearButton is assigned from the header above, because the subscriber
        // uses it as soon as it subscribes.
        bindSearchWatcher();

        adapter = new GensetListAdapter(gensetList, getActivity(), GensetListAdapter.Type.MAINTEN);
        EmptyView emptyView = new EmptyView(getContext());
        emptyView.attachTo(listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Clicks on the header row are ignored; only data rows open a device.
            if (position < listView.getHeaderViewsCount()) {
                return;
            }
            // Subtracting 1 matches the single header added above: a tap at list position 3 reads
            // gensetList index 2.
            Generatorset genset = gensetList.get(position - 1);
            // These globals are written before the activity starts, so the next screen can read
            // the chosen device's name and serial.
            AppState.currentDisplayName = genset.getDisplayName();
            AppState.currentGeneratorSerial = genset.getGeneratorSerial();
            Intent i;
            // Types 0 and 1 both open RealEquipmentActivity; any other type only shows a toast and
            // starts nothing.
            if (genset.getGeneratorSetType() == 0) {
                i = new Intent(getContext(), RealEquipmentActivity.class);
            } else if (genset.getGeneratorSetType() == 1) {
                i = new Intent(getContext(), RealEquipmentActivity.class);
            } else {
                Toast.makeText(getContext(), R.string.unknown_device_type, Toast.LENGTH_SHORT).show();
                return;
            }
            // Flags are passed as the strings "False"/"True", not booleans, so readers must
            // compare strings.
            i.putExtra("isalarm", "False");
            i.putExtra("ismaintenance", "False");
            i.putExtra("genset", genset);
            i.putExtra("genset_id", genset.getID());
            startActivity(i);
        });
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadFirstPage();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });

        //设备搜索
        searchButton = rootView.findViewById(R.id.btnSearch);
        searchButton.setOnClickListener(v -> {
            searchEdit =  rootView.findViewById(R.id.id_ed_Search);
            // Trimmed, so input made only of spaces counts as empty and gets the prompt toast.
            String str = searchEdit.getText().toString().trim();
            if (str.equals("")) {
                Toast.makeText(getActivity(), R.string.please_enter_selectnumber, Toast.LENGTH_SHORT).show();
                return;
            } else {
                AppState.searchKeyword = searchEdit.getText().toString().trim();
                System.out.println("*****" + AppState.searchKeyword);
                Intent intent = new Intent(getActivity(), SearchCrewList.class);
                intent.putExtra("isalarm", "False");
                intent.putExtra("ismaintenance", "True");
                ArrayList<Param> paramList = new ArrayList<>();
                // The search goes to SearchCrewList as a single DisplayName param.
                // AppState.searchKeyword gets the same trimmed text.
                paramList.add(new Param("DisplayName", str));
                intent.putParcelableArrayListExtra("paramList", paramList);
                startActivity(intent);
            }
        });

        //更多内容
        moreSearchButton = rootView.findViewById(R.id.more_Search);
        moreSearchButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MoreSearchActivity.class);
            intent.putExtra("isalarm", "False");
            intent.putExtra("ismaintenance", "True");
            startActivity(intent);
        });

        //清空文本内容
        clearButton = rootView.findViewById(R.id.btn_clear_edit);
        // Setting empty text fires the watcher from bindSearchWatcher, which then hides this
        // button.
        clearButton.setOnClickListener(v -> searchEdit.setText(""));
    }

    /**
     * One-based page number of the last page requested; pageSize is sent as the pagesize
     * parameter.
     */
    int page = 1;
    int pageSize = 20;

    private void loadFirstPage() {
        // The list is cleared and the adapter told before the request, so old rows disappear at
        // once instead of mixing with page 1 results.
        gensetList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        String url = UrlBuilder.build(ApiUrls2.getFindGeneratorSetsUrl(),
                new Param("page", String.valueOf(page)),
                new Param("pagesize", String.valueOf(pageSize)));
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("IsMaintenance", "true");
        GensetNet.loadGensetList(url, headers, handler, getContext(), gensetList);
    }

    private void loadNextPage() {
        // Incremented before the URL is built: after a refresh (page 1), the first load-more asks
        // for page=2 with pagesize=20.
        page++;
        String url = UrlBuilder.build(ApiUrls2.getFindGeneratorSetsUrl(),
                new Param("page", String.valueOf(page)),
                new Param("pagesize", String.valueOf(pageSize)));
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("IsMaintenance", "true");
        GensetNet.loadGensetList(url, headers, handler, getContext(), gensetList);
    }


    //搜索框监听器
    private void bindSearchWatcher() {
        // RxBinding's textChanges also emits the current text when subscribed, so the clear button
        // gets its correct visibility right away, not only after the first edit.
        RxTextView.textChanges(searchEdit)
                .subscribe(text -> {
                    if (text == null || text.toString().equals("")) {
                        clearButton.setVisibility(View.GONE);
                    } else {
                        clearButton.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Handler(Callback) binds to the Looper of the thread that creates the fragment, and the
     * callback runs there.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Both indicators are stopped for every message, whatever its code, so the spinner
            // ends after 0x10002 as well as after 0x10001.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
            switch (msg.what) {
                case 0x10002:
                    break;

                //刷新列表
                case 0x10001:
                    // An empty list hides the whole ListView, and with it the header search bar it
                    // holds.
                    if (gensetList.size() == 0) {
                        listView.setVisibility(View.GONE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }

            // Returning false lets Handler.handleMessage run too; this Handler does not override
            // it, so nothing further happens.
            return false;
        }
    });
}
