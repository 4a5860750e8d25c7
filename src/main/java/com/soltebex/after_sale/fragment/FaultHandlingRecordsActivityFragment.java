/*
 * Lists fault-handling records for an inspection card, either loading existing ones read-only or
 * letting the user fill in new ones and save them. The hasContent argument chooses the mode in
 * onActivityCreated. In edit mode, each save sends one request per record. The replies come back
 * on handler, which counts them in savedResults; once every record has answered, it either closes
 * the host activity with RESULT_OK or drops the saved records so the user can retry the rest. In
 * read-only mode, faultRecords is handed to InspectionNet and loadHandler refreshes the list when
 * loading succeeds.
 */
package com.soltebex.after_sale.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.adapter.zings.FaultRecordAdapter;
import com.soltebex.after_sale.api.InspectionNet;
import com.soltebex.after_sale.bean.FaultRecord;
import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.EmptyView;
import com.soltebex.common.view.MylistView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FaultHandlingRecordsActivityFragment extends Fragment {

    private static final String KEY_ID = "id";
    private static final String KEY_HAS_CONTENT = "hasContent";

    private static final String TAG = "FaultHandlingRecordsAct";

    Unbinder unbinder;
    Context context;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.lv_addrecord)
    MylistView lvAddrecord;

    @BindView(R.id.tv_addlists)
    TextView tvAddlists;
    @BindView(R.id.llout_boom)
    LinearLayout llAdd;

    @BindView(R.id.bt_conserve)
    Button btConserve;
    @BindView(R.id.scrollview_chailvdan)
    ScrollView scrollviewChailvdan;
    /**
     * Card the records belong to; sent with every saved record and used to load existing ones.
     */
    private String inspectionCardId;
    /**
     * Filled by InspectionNet.loadFaultRecords in read-only mode, while records is the list used
     * for editing.
     */
    private List<FaultRecord> faultRecords;
    private boolean hasContent;


    /**
     * Message sent to handler to scroll the page to its end after a record is added.
     */
    public static final int SCROLL_TO_BOTTOM_MSG = 0x3E8;
    List<FaultRecord> records = new ArrayList<>();
    FaultRecordAdapter adapter;
    /**
     * One entry per save reply, true for success; its size is compared with records to tell when
     * all replies are in.
     */
    private ArrayList<Boolean> savedResults = new ArrayList<>();
    /**
     * Records whose save succeeded, added before the reply reaches handler and removed from
     * records after a failed round.
     */
    private List<FaultRecord> savedRecords = new ArrayList<>();

    /**
     * Once every record has a response, finishes with RESULT_OK if all succeeded; if any failed,
     * the saved records leave the list, the page stays open and saving is enabled again. For
     * example, with 3 records the third response decides.
     */
    private void finishIfAllSaved() {
        Activity activity = getActivity();
        // A detached fragment has no activity to finish, and fewer replies than records means
        // requests are still outstanding.
        if (activity == null || records.size() != savedResults.size()) {
            return;
        }
        if (savedResults.contains(false)) {
            // Everything is reset for the next round: only the failed records remain, so a later
            // save sends only those and waits for that many replies.
            savedResults.clear();
            records.removeAll(savedRecords);
            savedRecords.clear();
            adapter.notifyDataSetChanged();
            if (btConserve != null) {
                btConserve.setEnabled(true);
            }
            return;
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public static FaultHandlingRecordsActivityFragment newInstance(String inspectionCardId, boolean hasContent) {

        FaultHandlingRecordsActivityFragment fragment = new FaultHandlingRecordsActivityFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ID, inspectionCardId);
        args.putBoolean(KEY_HAS_CONTENT, hasContent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave hasContent false, which gives the editable mode.
        if (getArguments() != null) {
            inspectionCardId = getArguments().getString(KEY_ID);
            hasContent = getArguments().getBoolean(KEY_HAS_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fault_handling_records, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (hasContent) {
            initReadOnlyView();
        } else {
            initEditableView();
        }
    }

    public void initReadOnlyView() {
        faultRecords = new ArrayList<>();
        tvTitle.setVisibility(View.GONE);
        // The false flag makes the adapter read-only; adding and saving are hidden in this mode.
        adapter = new FaultRecordAdapter(getActivity(), getActivity(), faultRecords,false);
        lvAddrecord.setAdapter(adapter);
        new EmptyView(getActivity()).attachTo(lvAddrecord);
        llAdd.setVisibility(View.GONE);
        btConserve.setVisibility(View.GONE);


        loadRecords();
    }

    public void loadRecords() {
        // The list is passed in for InspectionNet to fill, and loadHandler then redraws it.
        InspectionNet.loadFaultRecords(inspectionCardId, loadHandler, faultRecords);
    }

    private void initEditableView() {
        tvTitle.setVisibility(View.VISIBLE);
        // Editing starts with one blank record, so the save check never sees an empty list.
        records.add(new FaultRecord());

        adapter = new FaultRecordAdapter(getActivity(), getActivity(), records,true);
        lvAddrecord.setAdapter(adapter);
        new EmptyView(getActivity()).attachTo(lvAddrecord);
        llAdd.setOnClickListener(view -> {

            // Adding is blocked while a save is running, because a new record would change the
            // count that finishIfAllSaved waits for.
            if (!btConserve.isEnabled()) {
                return;
            }
            records.add(new FaultRecord());
            LogUtils.infoWithTag(TAG, records.toString());
            adapter.notifyDataSetChanged();
            handler.sendEmptyMessage(SCROLL_TO_BOTTOM_MSG);
            // At 20 records the add row is hidden, which keeps the list from growing past 20.
            if(records.size()==20){
                llAdd.setVisibility(View.GONE);
            }
        });

        btConserve.setOnClickListener(view -> {

            // 点击保存按钮，保存所有数据
            if (isAllFilled()) {
                // Disabled for the whole round so a second tap cannot send the records twice;
                // finishIfAllSaved enables it again after a failure.
                btConserve.setEnabled(false);
                for (int i = 0; i < records.size(); i++) {
                    saveRecordAt(records.get(i), i);
                }
            } else {
                LogUtils.infoWithTag(TAG, "fualt_list--" + "》" + records);
                Toast.makeText(getActivity(), "请填全数据", Toast.LENGTH_SHORT).show();
            }
        });


    }

    private void saveRecordAt(FaultRecord record, int position) {
        // 每一条记录都是一次独立的请求
        saveRecord(record);
    }

    /**
     * Signature images are sent as files next to the text fields, and an empty path adds no file.
     */
    private void saveRecord(FaultRecord record) {
        // 保存故障处理记录表
        HashMap<String, String> params = new HashMap<>();
        params.put("InspectionCardId", inspectionCardId);
        params.put("MaintenanceUserId", AppState.currentUser.getID() + "");
        params.put("FaultDescription", record.getFaultDescription());
        params.put("Approach", record.getApproach());
        params.put("ReplacementParts", record.getReplacementParts());
        params.put("MaintenanceDate", record.getMaintenanceDate());
        List<File> files = new ArrayList<>();
        if(!TextUtils.isEmpty(record.getCustomerSignature())){

            files.add(new File(record.getCustomerSignature()));
        }
        if(!TextUtils.isEmpty(record.getMaintenancePeople())) {
            files.add(new File(record.getMaintenancePeople()));
            System.out.println("=====图片======"+record.getMaintenancePeople());
        }
        // The reply handler notes a success against this record before forwarding it, so
        // savedRecords is up to date when finishIfAllSaved runs from handler.
        InspectionNet.submitFilesWithToast(params, files, getActivity(), new Handler(msg -> {
            if (msg.what == 65537) savedRecords.add(record);
            handler.dispatchMessage(msg);
            return true;
        }));
    }

    private boolean isAllFilled() {
        for (FaultRecord record : records) {
            // One incomplete record blocks the whole save, and only a toast is shown.
            if (!record.checktravletable()) {
                return false;
            }
        }
        return true;
    }

    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // 保存成功
                case 65537:
                    // 保存成功的回调结果
                    savedResults.add(true);
                    finishIfAllSaved();
                    break;
                // 保存失败
                case 65538:
                    savedResults.add(false);
                    finishIfAllSaved();
                    break;

                // Falls through to default, which only breaks.
                case SCROLL_TO_BOTTOM_MSG:
                    scrollviewChailvdan.fullScroll(ScrollView.FOCUS_DOWN);
                default:
                    break;
            }
            return true;
        }
    });

    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 加载成功
                case 65537:
                    LogUtils.infoWithTag("123", "faultReco=====>" + faultRecords);
                    adapter.notifyDataSetChanged();
                    break;
                // 加载失败
                case 65538:
                    // A failed load re-enables the save button.
                    btConserve.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
