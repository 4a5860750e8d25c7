/*
 * Shows the current shutdown and warning alarms of one generator set and keeps them current by
 * polling. refreshAlarms passes the handler to GeneratorsetNet.fetchGeneratorData. A 65553 message
 * carries GeneratorData, rebuilds the list and schedules MSG_REFRESH after 5 seconds, while a
 * 65570 message schedules it after 2 seconds; MSG_REFRESH fetches again, which closes the loop.
 * The loop stops once the views are unbound, because handleMessage returns early when
 * lvNowalarminfo is null, and onDestroyView and onDetach both remove any pending MSG_REFRESH.
 */
package com.soltebex.genset.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.activity.AlarmHistoryDetailNewActivity;
import com.soltebex.genset.adapter.ShutDownAlarmAdapter;
import com.soltebex.genset.api.GeneratorsetNet;
import com.soltebex.genset.bean.GeneratorData;
import com.soltebex.genset.bean.ShutDownAlarm;

import java.util.ArrayList;
import java.util.List;

public class AlarmInfoFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String GENSET_NAME_KEY = "gensetname";
    private String gensetName;
    private int gensetId;
    @BindView(R.id.lv_nowalarminfo)
    ListView lvNowalarminfo;
    @BindView(R.id.tv_nowalarm)
    TextView tvNowalarm;
    Unbinder unbinder;

    private final static String TAG = "AlarmInfoFragment";

    /**
     * Holds shutdown alarms followed by warning alarms. It is created in onCreate, before the
     * adapter that shares it is built in onActivityCreated.
     */
    List<ShutDownAlarm> shutDownAlarms;
    ShutDownAlarmAdapter adapter;
    /**
     * The what code of the poll message that the handler posts to itself.
     */
    private static final int MSG_REFRESH = 999;
    /**
     * The most recent GeneratorData taken from a 65553 message.
     */
    GeneratorData generatorData;


    public AlarmInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param gensetName name of the generator set.
     * @return A new instance of fragment AlarmInfoFragment.
     */
    public static AlarmInfoFragment newInstance(int gensetId, String gensetName) {
        // The id and name are stored in the arguments Bundle so they survive re-creation; onCreate
        // reads them back.
        AlarmInfoFragment fragment = new AlarmInfoFragment();
        Bundle args = new Bundle();
        args.putInt("genset_id", gensetId);
        args.putString(GENSET_NAME_KEY, gensetName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gensetName = getArguments().getString(GENSET_NAME_KEY);
            gensetId = getArguments().getInt("genset_id");
        }

        // The list is created here so that it exists before setupAdapter and before any handler
        // message uses it.
        shutDownAlarms = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_alarm_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAdapter();

        // Only this first fetch is started directly; every later one comes from MSG_REFRESH.
        refreshAlarms();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops any queued poll so that no new fetch starts after the fragment has left its
        // activity.
        handler.removeMessages(MSG_REFRESH);
    }

    private void setupAdapter() {
        adapter = new ShutDownAlarmAdapter(getContext(), shutDownAlarms);
        lvNowalarminfo.setAdapter(adapter);
        lvNowalarminfo.setOnItemClickListener(this);
    }

    private void refreshAlarms() {
        // The handler is passed along so that results can reach handleMessage on the handler's
        // thread.
        GeneratorsetNet.fetchGeneratorData(gensetId, handler, getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeMessages(MSG_REFRESH);
        // After unbind, lvNowalarminfo is null, which makes handleMessage return at once for any
        // late message.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (shutDownAlarms != null) {
            // The position indexes shutDownAlarms directly, because the adapter wraps that same
            // list.
            ShutDownAlarm shutDownAlarm = shutDownAlarms.get(i);
            if (shutDownAlarm != null) {
                String serverTime = shutDownAlarm.getServerTime();

                String describe = shutDownAlarm.getDescribe();

                Intent intent = new Intent(getActivity(), AlarmHistoryDetailNewActivity.class);
                Bundle b = new Bundle();
                // Only the server time is sent, as startTime, and no endTime is sent, unlike the
                // history list.
                b.putString("startTime", serverTime);


                b.putString("alarmDescribe", describe);

                b.putInt("genset_id", gensetId);

                b.putInt("alarmDetailType", 1);
                intent.putExtras(b);


                startActivity(intent);
            }
        }
    }

    /**
     * Created without an explicit Looper, this handler uses the looper of the thread that
     * constructs the fragment, and it runs every step of the polling loop.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (lvNowalarminfo == null) {   // view is gone: stop the polling loop
                return;
            }
            switch (msg.what) {
                case MSG_REFRESH:
                    refreshAlarms();
                    break;
                case 65553:
                    // generator data arrived: poll again after 5 s
                    removeMessages(MSG_REFRESH);
                    // Together with the removeMessages call just before it, this keeps at most one
                    // MSG_REFRESH pending, however many results arrive.
                    sendEmptyMessageDelayed(MSG_REFRESH, 1000 * 5);
                    LogUtils.infoWithTag(TAG, "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");

                    generatorData = (GeneratorData) msg.obj;
                    // The list is rebuilt from scratch each time, shutdown alarms first and then
                    // warning alarms. For example, 2 shutdown and 1 warning alarm give 3 rows with
                    // the shutdown ones on top. Null data leaves the list empty.
                    shutDownAlarms.clear();
                    if (generatorData != null && generatorData.getShutDownAlarms() != null) {
                        LogUtils.infoWithTag(TAG, "allSSSSSSSSSSSSSSSAlarms------>" + generatorData.getShutDownAlarms());
                        shutDownAlarms.addAll(generatorData.getShutDownAlarms());
                    }
                    if (generatorData != null && generatorData.getWarnAlarms() != null) {
                        LogUtils.infoWithTag(TAG, "allSWWWWWWWWWWWWWWWWAlarms------>" + generatorData.getWarnAlarms());
                        shutDownAlarms.addAll(generatorData.getWarnAlarms());
                    }

                    adapter.notifyDataSetChanged();

                    // An empty list hides the ListView and shows the no-alarm text; otherwise the
                    // reverse.
                    if (shutDownAlarms.size() == 0) {
                        lvNowalarminfo.setVisibility(View.GONE);
                        tvNowalarm.setVisibility(View.VISIBLE);
                    } else {
                        lvNowalarminfo.setVisibility(View.VISIBLE);
                        tvNowalarm.setVisibility(View.GONE);
                    }
                    break;

                case 65570:
                    // poll again after 2 s
                    removeMessages(MSG_REFRESH);
                    // This message only reschedules the poll, with a shorter 2-second delay, and
                    // leaves the list unchanged.
                    sendEmptyMessageDelayed(MSG_REFRESH, 1000 * 2);
                    break;
                default:
                    break;
            }
        }
    };

}
