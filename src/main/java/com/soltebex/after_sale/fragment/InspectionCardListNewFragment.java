/*
 * Shows a list of inspection cards for one genset, filtered by an inspection type and a start/end
 * date range, and opens screens to add a card or to view one. newInstance packs the arguments and
 * onCreate reads them back. onActivityCreated then sets the labels, sets the date range to the
 * last 365 days, fetches genset info for types -1, 1 and 2, wires the list and starts a refresh.
 * Each refresh goes through loadInspectionCards, whether it comes from a pull, the type popup, the
 * date picker or an EventBus event. That method reads the current date text and selectedType,
 * queries the server and refills the list the adapter displays. For types -1, 1 and 2, the
 * inspectionCardNumber taken from the genset info decides whether a card can be added.
 */
package com.soltebex.after_sale.fragment;

import a8.soltebex.com.precommon.util.DateUtils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.activity.zings.AddInspectionConsumableDetailNewActivity;
import com.soltebex.after_sale.activity.zings.AddInspectionConsumableNewActivity;
import com.soltebex.after_sale.adapter.zings.InspectionCardAdapter;
import com.soltebex.after_sale.adapter.zings.InspectionCardNewAdapter;
import com.soltebex.after_sale.api.InspectionNet;
import com.soltebex.after_sale.bean.InsectionListRefreshEvent;
import com.soltebex.after_sale.bean.InspectionCardNew;
import com.soltebex.after_sale.view.CustomPopWindow;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.genset.api.GensetInfoRepository;
import com.soltebex.genset.bean.GensetInfo;
import com.soltebex.oa.util.DensityUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class InspectionCardListNewFragment extends Fragment implements InspectionCardNewAdapter.OnItemClickListener2 {

    /**
     * Bundle key for the genset id, used by both newInstance and onCreate, so the writer and the
     * reader always agree.
     */
    private static final String GENSET_ID_KEY = "";
    private static final String KEY_GENSET_NAME = "genset_name";
    private static final String TAG = "InspectionCardListNewFragment";
    @BindView(R.id.tv_genset_start)
    TextView    tvGensetStart;
    @BindView(R.id.tv_genset_end)
    TextView    tvGensetEnd;
    @BindView(R.id.tv_genset_type)
    TextView    tvGensetType;
    @BindView(R.id.tv_genset_search)
    TextView    tvGensetSearch;
    @BindView(R.id.rlv_inspection_new)
    RecyclerView rlvInspectionNew;
    @BindView(R.id.srl_inspection_new)
    SmartRefreshLayout        srlInspectionNew;
    @BindView(R.id.tv_right)
    TextView                  tv_right;
    @BindView(R.id.tv_title_bar)
    TextView                  tv_title_bar;
    Unbinder unbinder;
    /**
     * Each calendar holds the last date picked in its own picker, so the picker reopens there.
     * Both start at the current moment, not at the text shown in the date fields.
     */
    Calendar startCalendar = Calendar.getInstance();
    Calendar endCalendar   = Calendar.getInstance();
    private InspectionCardAdapter    cardAdapter;
    private InspectionCardNewAdapter inspectionAdapter;
    /**
     * The same list instance is handed to the adapter in setupList and is later cleared and
     * refilled in place, so the adapter never needs a new reference. It is created in
     * onActivityCreated, so it is null before that.
     */
    private List<InspectionCardNew>  inspectionCards;
    private int                      gensetId;
    /**
     * gensetInfo and inspectionCardNumber are set asynchronously by loadGensetInfo and stay null
     * until a successful response arrives. For types 3 and 4 they are never loaded.
     */
    private GensetInfo               gensetInfo;
    private String                   inspectionCardNumber;
    /**
     * Fixed type the screen was opened with. It decides the labels, which popup items are visible
     * and whether adding needs a card number. selectedType is the filter actually sent as "Type":
     * it starts equal to this value, the popup changes it, and -1 is what the "all" item sets.
     */
    private int                      inspectionSelectType;
    private CustomPopWindow          popWindow;
    /**
     * Rebuilt from scratch on every load.
     */
    private Map<String, String> queryParams   = new HashMap<>();
    private int                 selectedType = -1;
    private String gensetName;

    public static InspectionCardListNewFragment newInstance(int gensetId, String gensetName,
                                                            int inspectionSelectType) {
        InspectionCardListNewFragment fragment
                = new InspectionCardListNewFragment();
        Bundle args = new Bundle();
        args.putInt(GENSET_ID_KEY, gensetId);
        args.putInt("inspectionSelectType", inspectionSelectType);
        args.putString(KEY_GENSET_NAME, gensetName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments the fields keep their defaults: gensetId 0, inspectionSelectType 0 and
     * selectedType -1. A missing type argument inside a bundle reads as -1.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            gensetId = getArguments().getInt(GENSET_ID_KEY);
            inspectionSelectType = getArguments().getInt("inspectionSelectType", -1);
            gensetName = getArguments().getString(KEY_GENSET_NAME);
            selectedType = inspectionSelectType;
        }
    }

    @Override public void onResume() {
        super.onResume();
    }

    /**
     * Registering on attach and unregistering on detach means onGensetEvent only fires while the
     * fragment is attached. Events can still arrive while no view exists, so the handler
     * null-checks the refresh layout.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    private void initCardList() {
        inspectionCards = new ArrayList<>();
    }

    /**
     * Sets the title and type labels by opening type and always shows the add button. A type
     * outside -1 to 4 leaves the labels as they are.
     */
    private void initTitleBar() {
        switch (inspectionSelectType) {
            case -1:
                tv_title_bar.setText("");
                tvGensetType.setText("");
                break;
            case 1:
                tv_title_bar.setText("");
                tvGensetType.setText("");
                break;
            case 2:
                tv_title_bar.setText("");
                tvGensetType.setText("");
                break;
            case 3:
                tv_title_bar.setText("");
                tvGensetType.setText("");
                break;
            case 4:
                tv_title_bar.setText("");
                tvGensetType.setText("");
                break;
            default:
                break;
        }
        tv_right.setVisibility(View.VISIBLE);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view
                = inflater.inflate(R.layout.fragment_inspection_card_list_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters. initCardList must run before setupList because the adapter takes the list
     * reference. setDefaultDates must run before autoRefresh because the load reads the date text.
     */
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initCardList();
        initTitleBar();
        setDefaultDates();
        // Only these three types need the genset's card number, which onAddInspection checks.
        if (inspectionSelectType == -1 || inspectionSelectType == 1 || inspectionSelectType == 2)
            loadGensetInfo();
        setupList();
        srlInspectionNew.autoRefresh();
    }

    /**
     * The adapter and layout manager are created only when the RecyclerView has none. The adapter
     * gets the same list that loadInspectionCards refills.
     */
    private void setupList() {
        if (rlvInspectionNew.getLayoutManager() == null) {
            rlvInspectionNew.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        if (rlvInspectionNew.getAdapter() == null) {
            inspectionAdapter = new InspectionCardNewAdapter(inspectionCards, getActivity());

            rlvInspectionNew.setAdapter(inspectionAdapter);
            inspectionAdapter.setItemClickListener(this);
        }
        // A pull routes to onRefresh. Load-more is turned off, so only refresh is offered.
        srlInspectionNew.setOnRefreshListener((OnRefreshListener) refreshLayout -> onRefresh());
        srlInspectionNew.setEnableLoadmore(false);
        srlInspectionNew.setEnableLoadmore(false);
    }

    private void setDefaultDates() {
        tvGensetEnd.setText(DateUtils.formatDate(new Date()));
        // 365L forces long arithmetic: 365 × 24 × 60 × 60 × 1000 = 31,536,000,000 ms, which is
        // beyond the int maximum of 2,147,483,647. In a leap year this lands one calendar day
        // short of a full year. The text written here is what loadInspectionCards sends and what
        // checkDateOrder parses.
        long lastYearTimeStamp = new Date().getTime() - (365L * 24 * 60 * 60 * 1000);
        tvGensetStart.setText(DateUtils.formatDate(lastYearTimeStamp));
    }

    /**
     * Code 1 counts as success, and Data may still be null. Any other code shows the server
     * Message. On an error the stack trace is only printed, so inspectionCardNumber stays null and
     * onAddInspection shows its dialog.
     */
    private void loadGensetInfo() {
        GensetInfoRepository.getGensetInfo(gensetId)
                .subscribe(result -> {
                    if (result.Code == 1) {
                        gensetInfo = result.Data;
                        if (gensetInfo != null) {
                            inspectionCardNumber = gensetInfo.getInspectionCardNumber();
                            LogUtils.debug(TAG, "======getGensetInfo=====inspectionCardNumber===="
                                    + inspectionCardNumber);
                        }
                    } else {
                        Toast.makeText(getContext(), result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                });
    }

    @OnClick({
            R.id.tv_genset_end, R.id.tv_genset_start, R.id.tv_genset_search, R.id.tv_genset_type,
            R.id.tv_right, R.id.tv_left
    }) public void onViewClicked(View view) {
        // Each tap on a bound view lands here. tv_left closes the hosting activity.
        switch (view.getId()) {

            case R.id.tv_genset_end:
                showDatePicker(R.id.tv_genset_end);
                break;
            case R.id.tv_genset_start:
                showDatePicker(R.id.tv_genset_start);
                break;
            case R.id.tv_genset_search:
                break;
            case R.id.tv_genset_type:
                showTypePopup();
                break;
            case R.id.tv_right:
                onAddInspection();
                break;
            case R.id.tv_left:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * For types -1, 1 and 2, a card number is required. TextUtils.isEmpty treats null and ""
     * alike, so a card number that failed to load or has not loaded yet both lead to the dialog.
     * Other types go straight to the add screen.
     */
    private void onAddInspection() {
        if (inspectionSelectType == -1 || inspectionSelectType == 1 || inspectionSelectType == 2) {
            if (!TextUtils.isEmpty(inspectionCardNumber)) {
                startAddActivity();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("");
                builder.setMessage("");
                builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog builder1 = builder.create();
                // Touching outside does not close the dialog; only the positive button dismisses
                // it.
                builder1.setCanceledOnTouchOutside(false);
                builder1.show();
            }

        } else {
            startAddActivity();
        }
    }

    private void startAddActivity() {
        Intent intent = new Intent(getActivity(), AddInspectionConsumableNewActivity.class);
        Bundle bundle = new Bundle();
        // The genset info parcel is added only for the types that load it, and it is still null if
        // that load has not finished. The card number is sent either way, even when null.
        if (inspectionSelectType == -1 || inspectionSelectType == 1 || inspectionSelectType == 2) {
            bundle.putParcelable("inspectionData", gensetInfo);
        }
        bundle.putInt("genset_id", gensetId);
        bundle.putInt("inspectionSelectType", inspectionSelectType);
        bundle.putString("inspectionCardNumber", inspectionCardNumber);
        bundle.putString("gensetName", gensetName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Builds a new non-focusable popup on each tap and drops it below the type label, 5dp to the
     * right. The dp value is converted to pixels for the current screen density.
     */
    private void showTypePopup() {
        View contentView
                = LayoutInflater.from(getActivity()).inflate(R.layout.popup_inspection_type, null);
        bindPopupItems(contentView);
        popWindow = new CustomPopWindow.PopupWindowBuilder(getActivity()).setView(contentView)
                .setFocusable(false)

                .create();
        LogUtils.debug(TAG, "===========tvGensetType.getHeight() + popWindow.getHeight()====="
                + tvGensetType.getHeight() + popWindow.getHeight());
        popWindow.showAsDropDown(tvGensetType, DensityUtil.dp2px(getActivity(), 5.0F),
                0);
    }

    /**
     * The "all" item is always wired. Types -1, 1 and 2 show items 1 and 2, while types 3 and 4
     * show items 3 and 4. Any other type leaves the layout's own visibility. For example, tapping
     * item 2 sets selectedType to 2, and the next load sends Type "2".
     */
    private void bindPopupItems(View view) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                String typeDesc = "";
                // The popup is dismissed first, then the filter is updated and a refresh starts.
                if (popWindow != null) popWindow.dismiss();
                switch (v.getId()) {
                    case R.id.tv_pop_inspection_type_all:
                        selectedType = -1;
                        tvGensetType.setText(typeDesc);
                        tv_title_bar.setText(typeDesc);
                        break;
                    case R.id.tv_pop_inspection_type_1:
                        selectedType = 1;
                        tvGensetType.setText(typeDesc);
                        tv_title_bar.setText(typeDesc);
                        break;
                    case R.id.tv_pop_inspection_type_2:
                        selectedType = 2;
                        tvGensetType.setText(typeDesc);
                        tv_title_bar.setText(typeDesc);
                        break;
                    case R.id.tv_pop_inspection_type_3:
                        selectedType = 3;
                        tvGensetType.setText(typeDesc);
                        tv_title_bar.setText(typeDesc);
                        break;
                    case R.id.tv_pop_inspection_type_4:
                        selectedType = 4;
                        tvGensetType.setText(typeDesc);
                        tv_title_bar.setText(typeDesc);
                        break;
                }
                // The view may already be unbound when the tap arrives.
                if (srlInspectionNew != null) {
                    srlInspectionNew.autoRefresh();
                }
            }
        };
        view.findViewById(R.id.tv_pop_inspection_type_all).setOnClickListener(onClickListener);
        switch (inspectionSelectType) {
            case -1:
            case 1:
            case 2:
                view.findViewById(R.id.tv_pop_inspection_type_1).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tv_pop_inspection_type_2).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tv_pop_inspection_type_3).setVisibility(View.GONE);
                view.findViewById(R.id.tv_pop_inspection_type_4).setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                view.findViewById(R.id.tv_pop_inspection_type_1).setVisibility(View.GONE);
                view.findViewById(R.id.tv_pop_inspection_type_2).setVisibility(View.GONE);
                view.findViewById(R.id.tv_pop_inspection_type_3).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tv_pop_inspection_type_4).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        view.findViewById(R.id.tv_pop_inspection_type_1).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_pop_inspection_type_2).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_pop_inspection_type_3).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_pop_inspection_type_4).setOnClickListener(onClickListener);
    }

    private void showDatePicker(final int viewId) {
        // The end field is the default, and the start field swaps in its own title and calendar.
        // The dialog opens at the chosen calendar's date.
        Calendar calendar = endCalendar;
        String title = getString(R.string.end_date);
        if (viewId == R.id.tv_genset_start) {
            title = getString(R.string.start_date);
            calendar = startCalendar;
        }
        final Calendar selectedCalendar = calendar;
        final DatePickerDialog datePickerDialog
                = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The calendar is updated before the order check, so a date the check rejects is
                // still where the picker reopens.
                selectedCalendar.set(year, month, dayOfMonth);
                // DatePicker months are 0-based, so month 2 and day 5 become "03" and "05", giving
                // year-03-05.
                String monthStr = (month + 1 < 10) ? "0" + (month + 1) : "" + (month + 1);
                String dateStr = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
                String date = year + "-" + monthStr + "-" + dateStr;
                if (viewId == R.id.tv_genset_start) {
                    if (checkDateOrder(1, date)) {
                        tvGensetStart.setText(date);
                    }
                } else {
                    if (checkDateOrder(2, date)) {
                        tvGensetEnd.setText(date);
                    }
                }
                // A refresh runs even when the date was rejected; it then reloads with the
                // unchanged text.
                srlInspectionNew.autoRefresh();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCancelable(true);
        datePickerDialog.setTitle(title);
        datePickerDialog.show();
    }

    /**
     * Type 1 checks a candidate start date against the end text, and type 2 checks a candidate end
     * date against the start text. Only a start strictly later than the end is rejected with a
     * toast, so equal dates pass. An invalid other field, a parse failure or an unknown type all
     * return true.
     */
    private boolean checkDateOrder(int type, String date) {
        switch (type) {
            case 1:
                if (MiscUtils.isValidString(tvGensetEnd.getText().toString())) {
                    String endDate = tvGensetEnd.getText().toString();
                    try {
                        Date startTime = DateUtils.parseDateAuto(date);
                        Date endTime = DateUtils.parseDateAuto(endDate);
                        if (startTime.getTime() > endTime.getTime()) {
                            Toast.makeText(getActivity(), R.string.time_sequence_error,
                                    Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    } catch (ParseException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                break;
            case 2:
                if (MiscUtils.isValidString(tvGensetStart.getText().toString())) {
                    String startDate = tvGensetStart.getText().toString();
                    try {
                        Date startTime = DateUtils.parseDateAuto(startDate);
                        Date endTime = DateUtils.parseDateAuto(date);
                        if (startTime.getTime() > endTime.getTime()) {
                            Toast.makeText(getActivity(), R.string.time_sequence_error,
                                    Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    } catch (ParseException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void onRefresh() {
        loadInspectionCards();
    }

    /**
     * Every value is sent as a string: selectedType -1 becomes "-1", and the dates are the trimmed
     * field text. gensetId goes both as a call argument and in the map.
     */
    private void loadInspectionCards() {
        queryParams.clear();
        String startTime = tvGensetStart.getText().toString().trim();
        String endTime = tvGensetEnd.getText().toString().trim();
        queryParams.put("Type", selectedType + "");
        queryParams.put("GeneratorSetId", gensetId + "");
        queryParams.put("DateStart", startTime);
        queryParams.put("DateEnd", endTime);
        LogUtils.debug(TAG, "========gensetID=====" + gensetId
                + "======params======" + queryParams);
        InspectionNet.queryInspectionCardsByGenerator(gensetId, queryParams)
                .subscribe(result -> {
                    LogUtils.info(TAG, "call: result" + result);
                    // Stopping the spinner first ensures it ends whatever Code comes back.
                    finishRefresh();
                    // The list is cleared before Code is checked, so a non-success response leaves
                    // the list empty with a toast.
                    inspectionCards.clear();
                    if (result.Code == 1) {
                        List<InspectionCardNew> insectionCards = result.Data;
                        if (insectionCards != null && insectionCards.size() > 0) {
                            inspectionCards.addAll(insectionCards);
                        }
                    } else {
                        Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
                    }
                    if (inspectionAdapter != null) {
                        inspectionAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    // On an error the spinner stops and the previous list stays as it was.
                    finishRefresh();
                    ThrowableExtension.printStackTrace(throwable);
                });
    }

    private void finishRefresh() {
        // unbind nulls all bound views together, so a response that arrives after the view is gone
        // returns here.
        if (rlvInspectionNew == null) return;
        srlInspectionNew.finishRefresh();
        srlInspectionNew.finishLoadmore();
    }

    @Override
    public void onItemClick(int position) {
        // position comes from the adapter, which displays this same list. The detail screen gets
        // the card id and type plus the screen's genset and type context.
        if (inspectionCards != null) {
            InspectionCardNew icn = inspectionCards.get(position);
            if (icn != null) {
                Intent intent
                        = new Intent(getActivity(), AddInspectionConsumableDetailNewActivity.class);
                intent.putExtra("genset_id", gensetId);
                intent.putExtra("inspectionId", icn.getInspectionCardId());
                intent.putExtra("inspectionCardNumber", inspectionCardNumber);
                intent.putExtra("inspectionType", icn.getType());
                intent.putExtra("inspectionSelectType", inspectionSelectType);
                intent.putExtra("gensetName",gensetName);
                startActivity(intent);
            }
        }
    }

    /**
     * Delivered on the main thread. Only an event whose flag is true triggers a refresh, and only
     * while the refresh layout is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGensetEvent(InsectionListRefreshEvent event) {
        LogUtils.debug(TAG, "=====onEvent====isRegfresh===");
        if (event != null) {
            if (event.isRegfresh()) {
                if (srlInspectionNew != null) {
                    srlInspectionNew.autoRefresh();
                }
            }
        }
    }
}
