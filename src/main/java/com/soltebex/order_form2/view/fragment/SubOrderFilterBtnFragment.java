/*
 * Lets the user pick one order status, one department and a date range, and sends them as a
 * SubOrderFilterBean when the confirm button is tapped. The status buttons are spread over four
 * RadioGroups and the department buttons over four more, so each group's listener first clears the
 * group used last, then maps the checked id to a code and a label through applyStatus or
 * applyDepart. Views are bound in onCreateView and the listeners are attached in
 * onActivityCreated, once the views exist. refresh puts both choices back to "all" and the date
 * back to all time.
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
import com.soltebex.order_form2.bean.SubOrderFilterBean;

/**
 * Inherits listener and filterView from FilterView.BtnFilterFragment; filterView must be set
 * before confirm is tapped or the handler throws.
 */
public class SubOrderFilterBtnFragment extends FilterView.BtnFilterFragment {

  @BindView(R.id.rd_status_all) RadioButton rdStatusAll;
  @BindView(R.id.rd_status_pending) RadioButton rdStatusPending;
  @BindView(R.id.rg_filter_status_1) RadioGroup rgFilterStatus1;
  @BindView(R.id.rd_status_finish) RadioButton rdStatusFinish;
  @BindView(R.id.rd_status_logistic) RadioButton rdStatusLogistic;
  @BindView(R.id.rg_filter_status_2) RadioGroup rgFilterStatus2;
  @BindView(R.id.rd_status_logistic_finish) RadioButton rdStatusLogisticFinish;
  @BindView(R.id.rd_status_on_site) RadioButton rdStatusOnSite;
  @BindView(R.id.rg_filter_status_3) RadioGroup rgFilterStatus3;
  @BindView(R.id.rd_status_finish_on_site) RadioButton rdStatusFinishOnSite;
  @BindView(R.id.rd_status_order_finish) RadioButton rdStatusOrderFinish;
  @BindView(R.id.rg_filter_status_4) RadioGroup rgFilterStatus4;
  @BindView(R.id.rd_depart_all) RadioButton rdDepartAll;
  @BindView(R.id.rd_depart_design) RadioButton rdDepartDesign;
  @BindView(R.id.rg_depart_type_1) RadioGroup rgDepartType1;
  @BindView(R.id.rd_depart_purchase) RadioButton rdDepartPurchase;
  @BindView(R.id.rd_depart_manufacture) RadioButton rdDepartManufacture;
  @BindView(R.id.rg_depart_type_2) RadioGroup rgDepartType2;
  @BindView(R.id.rd_depart_logistic) RadioButton rdDepartLogistic;
  @BindView(R.id.rd_depart_after_sale) RadioButton rdDepartAfterSale;
  @BindView(R.id.rg_depart_type_3) RadioGroup rgDepartType3;

  Unbinder unbinder;
  @BindView(R.id.btn_confirm) Button btnConfirm;
  @BindView(R.id.date_select_view) DateSelectView dateSelectView;
  @BindView(R.id.rd_depart_quality) RadioButton rdDepartQuality;
  @BindView(R.id.rg_depart_type_4) RadioGroup rgDepartType4;

  public static SubOrderFilterBtnFragment newInstance() {
    return new SubOrderFilterBtnFragment();
  }

  /**
   * Codes sent with the filter; -1 is the value before any button is checked and the value the
   * "all" buttons set.
   */
  private int statusType = -1;
  private int departType = -1;
  // 默认在按钮过滤的基础上查询所有状态
  private int[] statusCodes = new int[] { -1,
                                          0,
                                          1,
                                          2,
                                          3,
                                          4,
                                          5,
                                          6,
                                          7,
  };
  /**
   * Read by applyDepart, where departCodes[i] holds i − 1; for example departCodes[3] gives 2 for
   * purchase.
   */
  private int[] departCodes = new int[] { -1,
                                          0,
                                          // 设计
                                          1,
                                          // 采购
                                          2,
                                          // 生产
                                          3,
                                          // 质量
                                          4,
                                          // 物流
                                          5,
                                          // 服务
                                          6,
                                          7,
  };

  /**
   * Label pieces joined by the confirm handler; an "all" choice sets them to "", so they add
   * nothing to the label.
   */
  private String departText = "";
  private String statusText = "";
  /**
   * Set only by the DateSelectView callback and stay "" until a range is picked.
   */
  private String startTime = "";
  private String endTime = "";

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_sub_order_filter, container, false);

    // Kept so onDestroyView can null the bound views again; all @BindView fields are null before
    // this call and after that unbind.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Called here, after onCreateView has bound the views, because setListeners dereferences them.
    setListeners();
  }

  /**
   * Index 0–3 of the status or department group checked most recently; starting at 0 matches the
   * first groups, which hold the "all" buttons refresh checks.
   */
  private int lastStatusGroup = 0;
  private int lastDepartGroup = 0;
  private void setListeners(){
    // Suppose group 2 was used last: clearStatusChecks(0) clears it, its own listener then fires
    // with id -1, sees 2 equal to lastStatusGroup and returns, and applyStatus(-1) matches no
    // case. Only then does this listener apply its id and record group 0, so the order clear,
    // apply, record must stay.
    rgFilterStatus1.setOnCheckedChangeListener((group, checkId) ->{
      // 某一组按钮被选中时，其它组的按钮清空
      clearStatusChecks(0);
      applyStatus(checkId);
      lastStatusGroup = 0;
    });

    rgFilterStatus2.setOnCheckedChangeListener((group, checkId) ->{
      clearStatusChecks(1);
      applyStatus(checkId);
      lastStatusGroup = 1;
    });

    rgFilterStatus3.setOnCheckedChangeListener((group, checkId) ->{
      clearStatusChecks(2);
      applyStatus(checkId);
      lastStatusGroup = 2;
    });

    rgFilterStatus4.setOnCheckedChangeListener((group, checkId) ->{
      clearStatusChecks(3);
      applyStatus(checkId);
      lastStatusGroup = 3;
    });

    // Same clear, apply, record sequence as the status groups, tracked by lastDepartGroup.
    rgDepartType1.setOnCheckedChangeListener((group, checkId) -> {
      clearDepartChecks(0);
      applyDepart(checkId);
      lastDepartGroup = 0;

    });

    rgDepartType2.setOnCheckedChangeListener((group, checkId) ->{
      clearDepartChecks(1);
      applyDepart(checkId);
      lastDepartGroup = 1;
    });

    rgDepartType3.setOnCheckedChangeListener((group, checkId) ->{
      clearDepartChecks(2);
      applyDepart(checkId);
      lastDepartGroup = 2;
    });

    rgDepartType4.setOnCheckedChangeListener((group, checkId) ->{
      clearDepartChecks(3);
      applyDepart(checkId);
      lastDepartGroup = 3;

    });

    // The strings are stored as given and only read when confirm is tapped.
    dateSelectView.setCallback((start, end) -> {
      startTime = start;
      endTime = end;
    });

    btnConfirm.setOnClickListener(v ->  {
      String label = departText;
      if (!getString(R.string.all_time).equals(dateSelectView.getTimeStrChecked())) {
        label +=  dateSelectView.getTimeStrChecked();
      }

      if (filterView == null) {
        throw new RuntimeExecutionException(new Exception("请设置TitleView"));
      }

      listener.onFilterChanged(new FilterCondition(statusType, label, startTime, endTime));
      filterView.onAttach();
    });

    // Label is status text plus department text, plus the date view's time text unless it equals
    // the all-time string: "A", "B" and "T" give "ABT", and with all time chosen just "AB". After
    // notifying listener it calls filterView.onAttach().
    btnConfirm.setOnClickListener(v -> {
      String label = statusText + departText;

      if (!getString(R.string.all_time).equals(dateSelectView.getTimeStrChecked())) {
        label +=  dateSelectView.getTimeStrChecked();
      }

      if (filterView == null) {
        throw new RuntimeExecutionException(new Exception("请设置TitleView"));
      }

      listener.onFilterChanged(new SubOrderFilterBean(statusType, label, startTime, endTime, departType));
      filterView.onAttach();
    });
  }

  /**
   * 该方法用于在某一组radio check之前，将其他组的选中按钮清空掉
   * @param newStatusGroup 即将被选中的组
   */
  private void clearStatusChecks(int newStatusGroup){

    // Same group as last time: the RadioGroup already keeps only one of its own buttons checked,
    // so nothing needs clearing.
    if (newStatusGroup == lastStatusGroup) {
      return;
    }
    RadioGroup group = null;
    switch (lastStatusGroup) {
      case 0:
        group = rgFilterStatus1;
        break;
      case 1:
        group = rgFilterStatus2;
        break;
      case 2:
        group = rgFilterStatus3;
        break;
      case 3:
        group = rgFilterStatus4;
        break;

    }
    // Reached only if lastStatusGroup is outside 0–3, a value the listeners never set.
    if (group == null) {
      return;
    }
    group.clearCheck();

  }

  /**
   * Same rule as clearStatusChecks, for the four department groups.
   */
  private void clearDepartChecks(int newDepartGroup) {
    if (newDepartGroup == lastDepartGroup) {
      return;
    }
    RadioGroup group = null;
    switch (lastDepartGroup) {
      case 0:
        group = rgDepartType1;
        break;
      case 1:
        group = rgDepartType2;
        break;
      case 2:
        group = rgDepartType3;
        break;
      case 3:
        group = rgDepartType4;
        break;
    }
    if (group == null) {
      return;
    }
    group.clearCheck();
  }
  /**
   * Department codes: all -1, design 1, purchase 2, manufacture 3, quality 4, logistic 5, after
   * sale 6. An id matching no case, such as -1 after clearCheck, leaves departText and departType
   * unchanged.
   */
  private void applyDepart(int checkId) {
    switch (checkId) {
      case R.id.rd_depart_all:
        departText = "";
        departType = departCodes[0];
        break;
      case R.id.rd_depart_design:
        departText = TextViewUtils.getText(rdDepartDesign);
        departType = departCodes[2];
        break;
      case R.id.rd_depart_purchase:
        departText = TextViewUtils.getText(rdDepartPurchase);
        departType = departCodes[3];
        break;
      case R.id.rd_depart_manufacture:
        departText = TextViewUtils.getText(rdDepartManufacture);
        departType = departCodes[4];
        break;
      case R.id.rd_depart_quality:
        departText = TextViewUtils.getText(rdDepartQuality);
        departType = departCodes[5];
        break;
      case R.id.rd_depart_logistic:
        departText = TextViewUtils.getText(rdDepartLogistic);
        departType = departCodes[6];
        break;
      case R.id.rd_depart_after_sale:
        departText = TextViewUtils.getText(rdDepartAfterSale);
        departType = departCodes[7];
        break;

    }
  }

  /**
   * Reads statusCodes[i], which holds i − 1: pending (index 2) gives 1, finish 2, logistic 3,
   * logistic finish 4, on site 5, finish on site 6, order finish (index 8) gives 7. An id matching
   * no case, such as -1 after clearCheck, keeps the previous text and code.
   */
  private void applyStatus(int checkId) {
    switch (checkId) {
      case R.id.rd_status_all:
        statusText = "";
        statusType = statusCodes[0];
        break;
      case R.id.rd_status_pending:
        statusText = TextViewUtils.getText(rdStatusPending);
        statusType = statusCodes[2];
        break;
      case R.id.rd_status_finish_on_site:
        statusText = TextViewUtils.getText(rdStatusFinishOnSite);
        statusType = statusCodes[7];
        break;
      case R.id.rd_status_on_site:
        statusText = TextViewUtils.getText(rdStatusOnSite);
        statusType = statusCodes[6];
        break;
      case R.id.rd_status_order_finish:
        statusText = TextViewUtils.getText(rdStatusOrderFinish);
        statusType = statusCodes[8];
        break;
      case R.id.rd_status_finish:
        statusText = TextViewUtils.getText(rdStatusFinish);
        statusType = statusCodes[3];
        break;
      case R.id.rd_status_logistic_finish:
        statusText = TextViewUtils.getText(rdStatusLogisticFinish);
        statusType = statusCodes[5];
        break;
      case R.id.rd_status_logistic:
        statusText = TextViewUtils.getText(rdStatusLogistic);
        statusType = statusCodes[4];
        break;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls every bound view, which is why refresh checks its views for null.
    unbinder.unbind();
  }

  @Override
  public void refresh() {
    // Set directly because check() on a button that is already checked raises no change event, so
    // applyStatus would not run.
    statusType = -1;
    if (rgFilterStatus1 != null) {
      // When the check does change, this group's listener runs, clearing any other status group
      // and emptying statusText.
      rgFilterStatus1.check(R.id.rd_status_all);
    }
    if (rgDepartType1 != null) {
      rgDepartType1.check(R.id.rd_depart_all);
    }
    if (dateSelectView != null) {
      dateSelectView.resetToAllTime();
    }
  }
}
