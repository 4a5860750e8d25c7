/*
 * Shows a list of Thistory records fetched for a date range, and opens a matching detail screen
 * when one is tapped. Lifecycle order matters. onCreate creates the shared thistories list and
 * registers a broadcast receiver. onActivityCreated then builds the views, adapter and listeners
 * and runs the first load. Later reloads go through the pull-to-refresh listener into loadData,
 * which hands the date fields, the list and the handler to MaintenanceNet.loadThistory. The
 * adapter reads that same list, and the handler's message codes make it redraw and stop the
 * refresh animation. A search, an OK result from a detail screen, or a refresh broadcast all
 * trigger that same reload.
 */
package com.soltebex.genset.fragment;

import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.activity.zings.InspectionOptionActivity;
import com.soltebex.after_sale.activity.zings.ShowRepairContentActivity;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.receiver.RefreshBroadCastReceiver;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.EmptyView;
import com.soltebex.genset.activity.Shenpicontent;
import com.soltebex.genset.api.MaintenanceNet;
import com.soltebex.genset.bean.Thistory;
import com.soltebex.oa.adapter.ThistoryAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 基类fragment 单据
 */
public class BaseMaintenanceFragment extends Fragment implements View.OnClickListener, RefreshBroadCastReceiver.RefreshListener {
    /**
     * Shared with the adapter and handed to MaintenanceNet.loadThistory on each load. It is
     * created once in onCreate, so the adapter built later wraps the same instance.
     */
    protected ArrayList<Thistory> thistories;
    protected ListView listView;
    protected ThistoryAdapter adapter;
    /**
     * Request code for every detail screen opened from the list. onActivityResult reloads only for
     * this code, and only with RESULT_OK.
     */
    public static final int REQUEST_DETAIL = 222;
    private SmartRefreshLayout refreshLayout;

    private RefreshBroadCastReceiver receiver;

    /**
     * Created without a looper argument, so it is tied to the thread constructing the fragment.
     * Its messages run there and touch the adapter and refresh layout.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Redraws the list and ends both the refresh and load-more animations. The null
                // check covers a message arriving before initViews has found the layout.
                case 65537:
                    adapter.notifyDataSetChanged();
                    if (refreshLayout != null){
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                    }
                    break;
                // Only redraws the list, leaving any running refresh animation as it is.
                case 65538:
                    adapter.notifyDataSetChanged();
                    break;
                // Code 1 is the deferred reload posted from onActivityResult. autoRefresh shows
                // the animation and fires the refresh listener, which calls loadData.
                case 1:
                    if (refreshLayout != null)
                        refreshLayout.autoRefresh();
                    break;
                default:
                    break;
            }
        }
    };

    Context context;
    View rootView;
    LayoutInflater inflater;
    protected LinearLayout timeSearchLayout;
    protected TextView startTimeView,endTimeView;
    protected Button searchButton;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();

        // The receiver calls onRefresh on this fragment. It is registered here with the activity's
        // base context and unregistered in onDestroy, so the registration spans the fragment's
        // whole life.
        receiver = new RefreshBroadCastReceiver(this);
        receiver.register(getActivity().getBaseContext());
    }

    private void initData() {
        thistories = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.fragment_base_maintenance, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity().getBaseContext();
        // The views must exist before loadData runs, because loadRecords reads the start and end
        // date text fields.
        initViews();
        loadData();
    }

    protected void initViews() {
        listView = (ListView) rootView.findViewById(R.id.crew_list);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        adapter = new ThistoryAdapter(getActivity(), thistories);
        EmptyView emptyView = new EmptyView(getContext());
        emptyView.attachTo(listView);
        listView.setAdapter(adapter);

        // Only pull-to-refresh is enabled, and pulling down calls loadData.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            loadData();
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 is skipped and every other position shifts down by one, so a tap at
            // position 3 opens thistories.get(2).
            int index = position - 1;
            if (index < 0) {
                return;
            }
            Thistory data = thistories.get(index);
            LogUtils.infoWithTag("123", "data--->" + data);
            if(data == null)
                return;
            // The record type picks the screen: 5 opens the repair content, 0 to 2 open the
            // approval view with the whole record, and 4 opens the inspection option screen. Any
            // other type is ignored.
            switch (data.getType()) {
                case 5://维修单
                    // A type 5 record without an inspection card cannot supply the id the next
                    // screen needs, so only a toast is shown.
                    if (data.getInspectionCard() == null) {
                        Toast.makeText(context, R.string.content_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(getActivity(), ShowRepairContentActivity.class);
                    intent.putExtra("id", data.getInspectionCard().getInspectionCardId() + "");
                    intent.putExtra("genset_name", data.getGeneratorSetName());
                    // Status 0 opens the screen with approve set to true. Any other status passes
                    // the stored suggestion and sets approve to false.
                    if (data.getStatus() == 0) {
                        intent.putExtra("approve", true);
                    } else {
                        intent.putExtra(ShowRepairContentActivity.suggestKey, data.getSuggest());
                        intent.putExtra("approve", false);
                    }
                    intent.putExtra("maintenance_record_id", data.getID() + "");
                    startActivityForResult(intent, REQUEST_DETAIL);
                    break;
                case 0:
                case 1:
                case 2:
                    intent = new Intent(getActivity(), Shenpicontent.class);
                    intent.putExtra("shenpi", data);
                    startActivityForResult(intent, REQUEST_DETAIL);
                    break;
                case 4://巡检卡
                    intent = new Intent(getActivity(), InspectionOptionActivity.class);
                    intent.putExtra("data", data.getInspectionCard());
                    intent.putExtra("genset_id", data.getGeneratorSetID());
                    intent.putExtra("gensetName", data.getGeneratorSetName());
                    if (data.getStatus() == 0) {
                        intent.putExtra("approve", true);
                    } else {
                        intent.putExtra(InspectionOptionActivity.EXTRA_SUGGEST, data.getSuggest());
                        intent.putExtra("approve", false);
                    }
                    intent.putExtra("is_maintenance", true);
                    intent.putExtra("maintenance_record_id", data.getID() + "");
                    startActivityForResult(intent, REQUEST_DETAIL);
                    break;
                default:
                    break;
            }
        });
        timeSearchLayout = (LinearLayout) rootView.findViewById(R.id.ll_time_search);
        startTimeView = (TextView)timeSearchLayout.findViewById(R.id.tv_start_time);
        endTimeView = (TextView)timeSearchLayout.findViewById(R.id.tv_end_time);
        searchButton = (Button)timeSearchLayout.findViewById(R.id.btn_search);
        endTimeView.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // Called last, so the date fields have been found before they are filled.
        initTimeText();
    }

    private void initTimeText(){
        // The start field gets a date derived from today by DateUtils.addFieldAndFormat, and the
        // end field gets today. The first load therefore covers a window ending now.
        startTimeView.setText(DateUtils.addFieldAndFormat(new Date(),5,-3));
        endTimeView.setText(DateUtils.formatDate(new Date()));
    }

    protected void loadData() {
        // The default load puts generator set id 0 into the URL and sends Status as the string
        // "-1". Callers can use loadRecords directly with other values.
        loadRecords(0,-1);
    }

    protected void loadRecords(int genset, int type){
        // The set id travels as a URL parameter, while the dates and type go in the parameter map.
        // The dates are sent exactly as the text fields show them.
        String url = UrlBuilder.build(ApiUrls2.getFindMaintenanceRecordsUrl(), new Param("generatorSetId", genset));
        Map<String,String> param = new HashMap<>();
        param.put("TimeStart", TextViewUtils.getText(startTimeView));
        param.put("TimeEnd",TextViewUtils.getText(endTimeView));
        param.put("Status",type+"");
        LogUtils.infoWithTag("123", "type--->"+type);
        MaintenanceNet.loadThistory(url,param,handler,thistories);
    }

    @Override
    public void onPause() {
        // Removing a pending code 1 keeps a queued reload from firing while the fragment is
        // paused.
        handler.removeMessages(1);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        handler.removeMessages(1);
        // Pairs with the registration in onCreate.
        receiver.unregister();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_end_time:
                DatePickerUtils.showDatePicker(getContext(),endTimeView);
                break;
            case R.id.tv_start_time:
                DatePickerUtils.showDatePicker(getContext(),startTimeView);
                break;
            case R.id.btn_search:
                // Both fields must parse, and the start must not be later than the end. For
                // example, a start one day after the end shows date_order_error and skips the
                // reload.
                try {
                    Date start = DateUtils.parseDateAuto(TextViewUtils.getText(startTimeView));
                    Date end = DateUtils.parseDateAuto(TextViewUtils.getText(endTimeView));
                    if (start.getTime() > end.getTime()) {
                        Toast.makeText(getContext()
                                , R.string.date_order_error, Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                } catch (ParseException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                // autoRefresh reaches loadData through the refresh listener, so the search uses
                // the current field text.
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case REQUEST_DETAIL:
                // The hasMessages check keeps several OK results from queuing more than one
                // reload.
                if(!handler.hasMessages(1))
                    handler.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    public void onRefresh(Context context, Intent intent) {
        // A broadcast reload follows the same path as pulling down the list.
        refreshLayout.autoRefresh();
    }
}
