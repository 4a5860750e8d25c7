/*
 * Filter panel for an equipment list. Four radio groups behave as one single choice across all of
 * them, and a date picker supplies a time range. Each group's change listener first unchecks the
 * group that was active before, then maps the checked button to a status code and label, then
 * records its own group index as active. The confirm button combines status, label and dates into
 * a FilterCondition for the inherited listener. refresh() puts everything back to "all" and the
 * full time range, and still resets the fields when the views are unbound.
 */
package com.soltebex.order_form2.view.fragment;

import a8.soltebex.com.precommon.util.TextViewUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.DateSelectView;
import com.soltebex.common.view.FilterCondition;
import com.soltebex.common.view.FilterView;

/**
 * 设备过滤Btn
 */
public class EquipmentFilterBtnFragment extends FilterView.BtnFilterFragment {

    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_manufacture_product)
    RadioButton rbManufactureProduct;
    @BindView(R.id.rb_manufacture_finish)
    RadioButton rbManufactureFinish;
    @BindView(R.id.rg_filter_1)
    RadioGroup rgFilter1;
    @BindView(R.id.rb_quality_product)
    RadioButton rbQualityProduct;
    @BindView(R.id.rb_quality_finish)
    RadioButton rbQualityFinish;
    @BindView(R.id.rb_logistic_send)
    RadioButton rbLogisticSend;
    @BindView(R.id.rg_filter_2)
    RadioGroup rgFilter2;
    @BindView(R.id.rb_logistic_finish)
    RadioButton rbLogisticFinish;
    @BindView(R.id.rb_onsite)
    RadioButton rbOnsite;
    @BindView(R.id.rb_after_sale)
    RadioButton rbAfterSale;
    @BindView(R.id.rg_filter_3)
    RadioGroup rgFilter3;
    @BindView(R.id.rb_service_finish)
    RadioButton rbServiceFinish;
    @BindView(R.id.rg_filter_4)
    RadioGroup rgFilter4;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.date_select_view)
    DateSelectView dateSelectView;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which
     * every bound view field is null.
     */
    Unbinder unbinder;

    /**
     * Status code sent on confirm; -1 equals the rb_all entry of statusCodes, so the starting
     * value is the unfiltered state.
     */
    private int selectedType = -1;
    /**
     * Label text of the chosen button, empty for rb_all; onCreate sets it to empty before any
     * listener can run.
     */
    private String selectedText;

    /**
     * Indexed by button position, giving code = index - 1: rb_all reads index 0 and gets -1,
     * rb_manufacture_product reads index 1 and gets 0, up to rb_service_finish at index 9, which
     * gets 8. Reordering this array changes the codes sent without touching the switch.
     */
    private int[] statusCodes = new int[]{-1, 0, 1, 2, 3, 4, 5, 6, 7, 8};
    /**
     * Filled only by the date picker callback and sent unchanged on confirm; empty until the
     * picker reports a range.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * Which of the four groups (0 to 3) last reported a check; clearOtherGroups uses it to find
     * the group to uncheck. Starts at 0, the group that refresh puts rb_all in.
     */
    private int checkedGroupIndex = 0;

    public static EquipmentFilterBtnFragment newInstance() {
        return new EquipmentFilterBtnFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedText = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_equipment_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs the bound view fields, which exist only after onCreateView has run
        // ButterKnife.bind.
        bindListeners();
    }

    private void bindListeners() {
        // Order matters in each listener. If the user picks in group 2 while group 0 is active,
        // clearOtherGroups(1) calls rgFilter1.clearCheck(), which re-enters rgFilter1's listener
        // with checkedId -1. There clearOtherGroups(0) returns at once because checkedGroupIndex
        // is still 0, and applyCheckedFilter(-1) changes nothing. Only afterwards does the outer
        // listener apply its own button and set the index to 1. Setting the index before the clear
        // would make clearOtherGroups return early and leave the old group checked.
        rgFilter1.setOnCheckedChangeListener((group, checkedId) -> {
            clearOtherGroups(0);
            applyCheckedFilter(checkedId);
            checkedGroupIndex = 0;
        });

        rgFilter2.setOnCheckedChangeListener((group, checkedId) -> {
            clearOtherGroups(1);
            applyCheckedFilter(checkedId);
            checkedGroupIndex = 1;
        });

        rgFilter3.setOnCheckedChangeListener((group, checkedId) -> {
            clearOtherGroups(2);
            applyCheckedFilter(checkedId);
            checkedGroupIndex = 2;
        });
        rgFilter4.setOnCheckedChangeListener((group, checkedId) -> {
            clearOtherGroups(3);
            applyCheckedFilter(checkedId);
            checkedGroupIndex = 3;
        });

        // Only stores the range; nothing is sent until confirm is pressed.
        dateSelectView.setCallback((startDate1, endDate1) -> {
            startDate = startDate1;
            endDate = endDate1;
        });

        // The label is selectedText followed by the picker's checked time text, unless that text
        // equals the all_time string, in which case the date part is left off. The condition
        // carries selectedType as the status, plus the dates from the last picker callback.
        btnConfirm.setOnClickListener(v -> {
            String label = selectedText;
            if (!getString(R.string.all_time).equals(dateSelectView.getTimeStrChecked())) {
                label = label + dateSelectView.getTimeStrChecked();
            }
            // filterView is inherited and has to be set before confirm is pressed; otherwise this
            // throws instead of notifying listener.
            if (filterView == null) {
                throw new RuntimeExecutionException(new Exception("请设置TitleView"));
            }
            listener.onFilterChanged(new FilterCondition(selectedType, label, startDate, endDate));
            filterView.onAttach();
        });
    }

    /**
     * Maps a checked button id to selectedText and selectedType. Unknown ids, including the -1
     * that clearCheck reports, leave both unchanged, so clearing one group never wipes a selection
     * made in another. Example: rb_logistic_send stores its text and statusCodes[5], which is 4.
     */
    private void applyCheckedFilter(int checkedId) {
        switch (checkedId) {
            case R.id.rb_all:
                selectedText = "";
                selectedType = statusCodes[0];
                break;
            case R.id.rb_manufacture_product:
                selectedText = TextViewUtils.getText(rbManufactureProduct);
                selectedType = statusCodes[1];
                break;
            case R.id.rb_manufacture_finish:
                selectedText = TextViewUtils.getText(rbManufactureFinish);
                selectedType = statusCodes[2];
                break;
            case R.id.rb_quality_product:
                selectedText = TextViewUtils.getText(rbQualityProduct);
                selectedType = statusCodes[3];
                break;
            case R.id.rb_quality_finish:
                selectedText = TextViewUtils.getText(rbQualityFinish);
                selectedType = statusCodes[4];
                break;
            case R.id.rb_logistic_send:
                selectedText = TextViewUtils.getText(rbLogisticSend);
                selectedType = statusCodes[5];
                break;
            case R.id.rb_logistic_finish:
                selectedText = TextViewUtils.getText(rbLogisticFinish);
                selectedType = statusCodes[6];
                break;
            case R.id.rb_onsite:
                selectedText = TextViewUtils.getText(rbOnsite);
                selectedType = statusCodes[7];
                break;
            case R.id.rb_after_sale:
                selectedText = TextViewUtils.getText(rbAfterSale);
                selectedType = statusCodes[8];
                break;
            case R.id.rb_service_finish:
                selectedText = TextViewUtils.getText(rbServiceFinish);
                selectedType = statusCodes[9];
                break;
            default:
                break;
        }
    }

    /**
     * Unchecks the group recorded in checkedGroupIndex unless it is the group now reporting, so
     * the previously active group stops showing a check. An index outside 0 to 3 clears nothing.
     */
    private void clearOtherGroups(int index) {
        if (index == checkedGroupIndex) {
            return;
        }

        RadioGroup groupToClear;
        switch (checkedGroupIndex) {
            case 0:
                groupToClear = rgFilter1;
                break;
            case 1:
                groupToClear = rgFilter2;
                break;
            case 2:
                groupToClear = rgFilter3;
                break;
            case 3:
                groupToClear = rgFilter4;
                break;
            default:
                return;
        }

        groupToClear.clearCheck();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view, so later calls such as refresh have to check the views for null.
        unbinder.unbind();
    }

    /**
     * Resets the fields directly as well as through the views, so the state returns to unfiltered
     * even when there is no view. With views present, checking rb_all also runs rgFilter1's
     * listener, which unchecks whichever other group was active.
     */
    @Override
    public void refresh() {
        selectedType = -1;
        selectedText = "";
        startDate = "";
        endDate = "";
        if (rgFilter1 != null) {
            rgFilter1.check(R.id.rb_all);
        }

        if (dateSelectView != null) {
            dateSelectView.resetToAllTime();
        }
    }
}
