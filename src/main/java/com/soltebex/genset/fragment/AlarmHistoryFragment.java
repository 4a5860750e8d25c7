/*
 * Shows a paged, pull-to-refresh list of one generator set's past alarms, filtered by a start and
 * an end date, and opens a detail screen for a tapped alarm. onActivityCreated creates the alarm
 * list, fills the date fields with three days ago and today, and attaches the adapter. It then
 * calls autoRefresh, whose onRefresh resets pageIndex to 1 and calls loadAlarms. loadAlarms reads
 * both date fields into queryParams, fetches one page, parses it with Gson and, in the result
 * callback, clears the list for page 1 or appends to it for later pages. The alarms list is shared
 * by the adapter and onItemClick.
 */
package com.soltebex.genset.fragment;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.ResultAlarm;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.EmptyView;
import com.soltebex.genset.activity.AlarmHistoryDetailNewActivity;
import com.soltebex.genset.adapter.AlarmHistoryAdapter;
import com.soltebex.genset.api.AlarmNet;
import com.soltebex.genset.bean.Alarm;
import com.soltebex.genset.bean.Generatorset;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class AlarmHistoryFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Bundle key for the serialized Generatorset; the genset id is stored under the literal
     * "genset_id" instead.
     */
    private static final String GENSET_KEY = "genset";
    @BindView(R.id.et_start_date)
    TextView etStartDate;
    @BindView(R.id.et_end_date)
    TextView etEndDate;
    @BindView(R.id.lin_query)
    LinearLayout linQuery;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_history)
    ListView lvHistory;
    Unbinder unbinder;
    private Generatorset genset;
    private int gensetId;
    /**
     * Page number sent with each request, counting from 1. onRefresh and the query button reset it
     * to 1, onLoadmore increments it before loading, and the result callback treats 1 as "replace
     * the list".
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * These three fields hold the last date parsed from a date field by showDatePicker and seed
     * the picker's initial selection; month is zero-based as in Calendar. If parsing fails, the
     * previous values are kept, which are 0 before any parse has succeeded.
     */
    private int year;
    private int month;
    private int dayOfMonth;

    AlarmHistoryAdapter adapter;
    /**
     * Created by initAlarmList and then changed only in place, so the adapter built from the same
     * list shows new rows after notifyDataSetChanged.
     */
    private List<Alarm> alarms;
    private Context context;
    /**
     * Rebuilt on every loadAlarms call and read by the subscriber's call through the field rather
     * than as a captured local.
     */
    private Map<String, String> queryParams;
    private static final String TAG = "AlarmHistoryFragment";


    public AlarmHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param gensetId id of the generator set.
     * @return A new instance of fragment AlarmHistoryFragment.
     */
    public static AlarmHistoryFragment newInstance(int gensetId, Generatorset generatorset) {
        // The arguments go into a Bundle so they survive re-creation of the fragment; onCreate
        // reads them back under the same keys.
        AlarmHistoryFragment fragment = new AlarmHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("genset_id", gensetId);
        args.putSerializable(GENSET_KEY, generatorset);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, gensetId keeps its default of 0 and genset stays null.
        if (getArguments() != null) {
            gensetId = getArguments().getInt("genset_id");
            genset = (Generatorset) getArguments().getSerializable(GENSET_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alarm_history, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getContext();

        // Order matters here: setupListView builds the adapter from alarms, so initAlarmList must
        // run first, and loadAlarms reads the date fields, so initDefaultDates must run before
        // autoRefresh.
        initAlarmList();
        initDefaultDates();
        setupListView();
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                pageIndex += 1;
                loadAlarms();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadAlarms();
            }
        });

        // Starts the first load by going through the onRefresh callback above, which uses page 1.
        refreshLayout.autoRefresh();
    }

    private void loadAlarms() {
        // A new map is built each time, so every request uses the date texts as they are at the
        // moment of loading.
        queryParams = new HashMap<>();
        queryParams.put("TimeStart", TextViewUtils.getText(etStartDate));
        queryParams.put("TimeEnd", TextViewUtils.getText(etEndDate));
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String s = AlarmNet.requestAlarmPage(gensetId, pageIndex, pageSize, queryParams);
                if (TextUtils.isEmpty(s)) {
                    subscriber.onCompleted();
                }
                // A non-empty response is emitted without calling onCompleted, so for normal
                // results it is the result callback's finishRefreshAndLoad that stops the
                // indicators.
                LogUtils.infoWithTag(TAG, "initView: s--> " + s);
                subscriber.onNext(s);
            }
        })


                .map(new rx.functions.Func1<String, ResultAlarm<PageData<Alarm>>>() {
                    @Override
                    public ResultAlarm<PageData<Alarm>> call(String s) {
                        // The anonymous TypeToken subclass carries the full generic type, so Gson
                        // builds the nested PageData<Alarm> objects instead of untyped maps.
                        return new Gson().fromJson(s, new TypeToken<ResultAlarm<PageData<Alarm>>>() {
                        }.getType());
                    }

                })
                .compose(RxSchedulers.<ResultAlarm<PageData<Alarm>>>applySchedulers())
                .subscribe(new rx.functions.Action1<ResultAlarm<PageData<Alarm>>>() {
                    @Override
                    public void call(ResultAlarm<PageData<Alarm>> resultBean) {
                        // The indicators are stopped first, whatever the result holds.
                        finishRefreshAndLoad();
                        // Page 1 replaces the list and later pages append to it. For example,
                        // loading pages 1, 2 and 3 with pageSize 20 shows up to 60 rows.
                        if (pageIndex == 1) {
                            alarms.clear();
                        }
                        // Every level of nesting is checked. If Code is not 1 or any of Data,
                        // Alarms or the inner Data is null, the server Message is shown instead of
                        // rows.
                        if (resultBean.Code == 1 && resultBean.Data != null && resultBean.Data.Alarms != null && resultBean.Data.Alarms.Data != null) {
                            alarms.addAll(resultBean.Data.Alarms.Data);
                        } else {
                            Toast.makeText(getContext(), resultBean.Message, Toast.LENGTH_SHORT).show();
                        }
                        // The adapter is notified even on failure, so a page-1 failure shows the
                        // just-cleared, empty list.
                        adapter.notifyDataSetChanged();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged, and the list keeps whatever it held before.
                        finishRefreshAndLoad();
                        ThrowableExtension.printStackTrace(throwable);
                    }
                }, new rx.functions.Action0() {
                    @Override
                    public void call() {
                        finishRefreshAndLoad();
                    }
                });
    }

    private void finishRefreshAndLoad() {
        // The views are null after unbind, and a response can arrive after the view has been
        // destroyed.
        if (refreshLayout == null)
            return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    private void setupListView() {
        // The adapter and onItemClick share the same alarms list, so a list position maps directly
        // to an Alarm.
        adapter = new AlarmHistoryAdapter(context, alarms);
        new EmptyView(context).attachTo(lvHistory);
        lvHistory.setAdapter(adapter);
        lvHistory.setOnItemClickListener(this);
    }

    private void initAlarmList() {
        alarms = new ArrayList<>();
    }

    private void initDefaultDates() {
        // The default range runs from three days before today to today.
        etStartDate.setText(DateUtils.addFieldAndFormat(new Date(), Calendar.DATE, -3));
        etEndDate.setText(DateUtils.formatDate(new Date()));
    }

    @OnClick({R.id.et_end_date, R.id.et_start_date, R.id.lin_query})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.et_end_date:
                showDatePicker(etEndDate);
                break;
            case R.id.et_start_date:
                showDatePicker(etStartDate);
                break;
            case R.id.lin_query:
                try {
                    // Both texts are parsed and compared in milliseconds. An end date earlier than
                    // the start date shows an error and loads nothing, while equal dates are
                    // allowed. A text that fails to parse only logs the error and skips the load.
                    if (DateUtils.parseDateAuto(etEndDate.getText().toString()).getTime() < DateUtils.parseDateAuto(etStartDate.getText().toString()).getTime()) {
                        Toast.makeText(context, R.string.Sequence_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The query resets to page 1 so that its result replaces the current rows
                    // instead of being appended.
                    pageIndex = 1;
                    loadAlarms();
                } catch (ParseException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                break;
        }
    }

    private void showDatePicker(final TextView dateTextView) {
        Date date;
        try {
            // The picker opens on the date already in the field; if that text does not parse, the
            // year, month and day from the previous successful parse are used.
            date = DateUtils.parseDateAuto(TextViewUtils.getText(dateTextView));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }

        DatePickerDialog dialog = new DatePickerDialog(
                context, (datePicker, i, i1, i2) -> {
            // DatePickerDialog reports a zero-based month, so 1 is added. For example, month index
            // 0 and day 5 give "-01-05" after the year.
            String date1 = i + "-" + DatePickerUtils.padTwoDigits(i1 + 1) + "-" + DatePickerUtils.padTwoDigits(i2);
            dateTextView.setText(date1);
        }, year, month, dayOfMonth
        );
        // The dialog title depends on which of the two fields opened it; any other view leaves the
        // default title.
        switch (dateTextView.getId()) {
            case R.id.et_start_date:
                dialog.setTitle(R.string.Select_Start_Date);
                break;
            case R.id.et_end_date:
                dialog.setTitle(R.string.Select_End_Date);
                break;
            default:
                break;
        }

        dialog.setCancelable(true);
        dialog.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why finishRefreshAndLoad checks refreshLayout
        // for null.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes alarms directly, because the adapter was built from that same list.
        if (alarms != null) {
            Alarm alarm = alarms.get(i);


            if (alarm != null) {
                String startTime = alarm.getStartTime();
                String endTime = alarm.getEndTime();
                String describe = alarm.getDescribe();


                Intent intent = new Intent(getActivity(), AlarmHistoryDetailNewActivity.class);
                Bundle b = new Bundle();
                b.putString("startTime", startTime);
                b.putString("endTime", endTime);
                b.putString("alarmDescribe", describe);

                b.putInt("genset_id", gensetId);

                // This screen sends type 2 with both startTime and endTime, while
                // AlarmInfoFragment sends type 1 with startTime only.
                b.putInt("alarmDetailType", 2);
                intent.putExtras(b);


                startActivity(intent);
            }
        }
    }
}
