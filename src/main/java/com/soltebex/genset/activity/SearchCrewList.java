/*
 * Shows the gensets that match the filters passed in the starting intent, and opens a detail
 * screen for a tapped row. onCreate reads the extras, then loadGensets shows a progress dialog and
 * hands the request URL (page 1, 50 per page), the merged filter map, messageHandler and
 * gensetList to GensetNet.loadGensetList. messageHandler dismisses the dialog; on message 65537 it
 * stores msg.obj as the total count, hides the list when gensetList is empty and refreshes the
 * adapter. gensetList is the one list shared by the loader call, the adapter and the item click
 * handler. A tap writes the chosen unit's serial, name and position into AppState before starting
 * RealEquipmentActivity.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.callback.IntCallback;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.AppState;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.EmptyView;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.genset.adapter.GensetListAdapter;
import com.soltebex.genset.api.GensetNet;
import com.soltebex.genset.bean.Generatorset;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCrewList extends AutoLoginAppCompatAty {

    public ProgressHUD progressHud9;

    private static int cachedCount = 0;

    TextView titleView, unusedTextView, backButton;
    ListView listView;
    GensetListAdapter adapter;
    Param param;
    ArrayList<Param> paramList;
    Map<String, String> params;
    /**
     * Total reported by message 65537; the title shows it after the adapter's reported size.
     */
    private int totalCount;
    private int unusedIndex = 0;
    String approvalFilter = "generatorset_name%7cB%7c" + AppState.searchKeyword;
    String maintenanceFilter = "generatorset_name|B|" + AppState.searchKeyword;
    String isAlarm = "False", isMaintenance = "False";
    /**
     * page is reset to 1 on every load and pageSize stays 50, so only the first page is requested
     * here.
     */
    int page = 1, pageSize = 50;
    private List<Generatorset> gensetList = new ArrayList<>();
    private Handler pendingHandler;

    /**
     * Runs on the thread that created the activity. It reads listView, adapter and progressHud9,
     * which initViews and loadGensets assign during onCreate.
     */
    public Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The dialog is dismissed for every message, including 65538 and unknown codes.
            progressHud9.dismiss();
            switch (msg.what) {
                case 65537:
                    // msg.obj must hold an Integer; anything else throws ClassCastException on
                    // this cast.
                    totalCount = (int) msg.obj;
                    // gensetList is the same object passed to GensetNet.loadGensetList, so its
                    // size here is whatever has been put into it by then.
                    if (gensetList.size() == 0) {
                        listView.setVisibility(View.GONE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    break;

                case 65538:
                default:
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchlist);

        // These extras must be read before loadGensets, which uses paramList, isAlarm and
        // isMaintenance.
        isAlarm = getIntent().getStringExtra("isalarm");
        isMaintenance = getIntent().getStringExtra("ismaintenance");
        // The intent must carry paramList: if the extra is missing this is null and the loop in
        // loadGensets throws.
        paramList = getIntent().getParcelableArrayListExtra("paramList");


        // Calling this before initViews works because messageHandler runs on this thread and
        // cannot handle a message until onCreate has returned and the views exist.
        loadGensets();
        initViews();

    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.common_title_TV_center);
        backButton = (TextView) findViewById(R.id.list_back_btn);
        listView = (ListView) findViewById(R.id.searchlist);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes gensetList directly; this matches the rows because the adapter
                // is built over the same list.
                Generatorset unit = gensetList.get(position);
                AppState.currentSerial = unit.getSerial();
                AppState.currentDisplayName = unit.getDisplayName();

                Intent i;
                // Types 0 and 1 both open RealEquipmentActivity; any other type shows a toast and
                // returns after the serial and display name in AppState were already overwritten,
                // but before latitude and longitude are.
                if (unit.getGeneratorSetType() == 0) {
                    i = new Intent(SearchCrewList.this, RealEquipmentActivity.class);
                } else if (unit.getGeneratorSetType() == 1) {
                    i = new Intent(SearchCrewList.this, RealEquipmentActivity.class);
                } else {
                    Toast.makeText(SearchCrewList.this, getString(R.string.unknown_device_type), Toast.LENGTH_SHORT).show();
                    return;
                }
                AppState.currentLatitude = unit.getLatitude();
                AppState.currentLongitude = unit.getLongitude();
                // The controller type goes out as a string, e.g. 3 becomes "3".
                i.putExtra("ModuleType", unit.getControllerType() + "");
                i.putExtra("genset", unit);
                startActivity(i);
            }
        });


        adapter = new GensetListAdapter(gensetList, this);
        // Title reads the name then "(shown/total)", e.g. a reported size of 20 with totalCount
        // 137 gives "(20/137)".
        adapter.setSizeListener(new IntCallback() {
            @Override
            public void onResult(int size) {
                titleView.setText(getString(R.string.jzlb_name) + " (" + size + "/" + totalCount + ")");
            }
        });
        EmptyView emptyView = new EmptyView(getBaseContext());
        // Attached before setAdapter so the list has its empty view from the first layout.
        emptyView.attachTo(listView);
        listView.setAdapter(adapter);
    }


    private void loadGensets() {
        // The dialog must exist before the request starts, because messageHandler dismisses
        // progressHud9 without a null check.
        showLoginAgainProgress(false);
        // Clearing the shared list also empties what the adapter shows.
        gensetList.clear();
        page = 1;
        String url = UrlBuilder.build(ApiUrls2.getFindGeneratorSetsUrl(), new Param("page", String.valueOf(page)), new Param("pagesize", String.valueOf(pageSize)));
        Map<String, String> newParams = new HashMap<>();

        // Later entries with a repeated key overwrite earlier ones in the map.
        for (Param param : paramList) {
            LogUtils.infoWithTag("SearchCrewList", param.getKey() + "----" + param.getValue());
            newParams.put(param.getKey(), param.getValue());
        }
        // The flags are matched ignoring case, so "True" or "TRUE" count; a missing extra (null)
        // is treated as false, and these puts override any IsAlarm or IsMaintenance that came in
        // paramList.
        if ("true".equalsIgnoreCase(isAlarm)) {
            newParams.put("IsAlarm", "true");
        }
        if ("true".equalsIgnoreCase(isMaintenance)) {
            newParams.put("IsMaintenance", "true");
        }


        GensetNet.loadGensetList(url, newParams, messageHandler, getApplicationContext(), gensetList);
    }


    /**
     * cancelable is ignored. The dialog created here is the one messageHandler dismisses.
     */
    @Override
    public void showLoginAgainProgress(boolean cancelable) {
        progressHud9 = ProgressHUD.show(this, getString(R.string.loading),
                true, null);
    }

}
