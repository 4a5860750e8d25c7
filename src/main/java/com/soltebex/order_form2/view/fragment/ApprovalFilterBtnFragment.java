/*
 * Filter panel for approval lists. It has two radio groups that behave as one choice, a date range
 * view and a confirm button. The radio listeners keep the approval status code and its label up to
 * date, and the date view callback keeps the start and end dates. Confirm joins the status label
 * with the chosen time text and sends everything as a FilterCondition to the listener. It then
 * calls filterView.onAttach(). refresh resets the status to "all" and the date range to all time.
 */
package com.soltebex.order_form2.view.fragment;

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
 * 审批筛选
 */
public class ApprovalFilterBtnFragment extends FilterView.BtnFilterFragment {
  @BindView(R.id.rg_filter_approval_1)
  RadioGroup rgFilterApproval1;
  @BindView(R.id.rg_filter_approval_2)
  RadioGroup rgFilterApproval2;
  @BindView(R.id.btn_confirm)
  Button btnConfirm;
  @BindView(R.id.rb_all)
  RadioButton rbAll;
  @BindView(R.id.rb_draft)
  RadioButton rbDraft;
  @BindView(R.id.rb_fail)
  RadioButton rbFail;
  @BindView(R.id.rb_pass)
  RadioButton rbPass;
  @BindView(R.id.rb_pending)
  RadioButton rbPending;
  /**
   * Label shown for the chosen status. It is empty for "all", and confirm appends the time text to
   * it.
   */
  private String statusLabel;

  /**
   * Set from the checked button: rb_all gives -1, rb_draft 0, rb_pending 1, rb_pass 2 and rb_fail
   * 3. It starts at -1, the same as rb_all.
   */
  private int approvalStatus = -1;
  private String startDate = "";
  private String endDate = "";

  @BindView(R.id.date_select_view)
  DateSelectView dateSelectView;
  Unbinder unbinder;

  /**
   * 当前有效的组别
   */
  private int activeGroup = 0;

  public ApprovalFilterBtnFragment() {
  }

  public static ApprovalFilterBtnFragment newInstance() {
    ApprovalFilterBtnFragment fragment = new ApprovalFilterBtnFragment();
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The label starts empty, matching the initial status of -1.
    statusLabel = "";
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout
        .fragment_approval_filter, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    setupListeners();
  }

  private void setupListeners() {
    // A check in this group clears the other group when group 1 was the last one used. RadioGroup
    // reports the cleared group with id -1, which matches no case, so the status chosen here
    // stands.
    rgFilterApproval1.setOnCheckedChangeListener((radioGroup, i) -> {
      if (activeGroup != 0) {
        rgFilterApproval2.clearCheck();
      }
      switch (i) {
        case R.id.rb_all:
          approvalStatus = -1;
          statusLabel = "";
          break;
        case R.id.rb_draft:
          approvalStatus = 0;
          statusLabel = getString(R.string.draft);
          break;
        case R.id.rb_pending:
          approvalStatus = 1;
          statusLabel = getString(R.string.pending_approval);
          break;
        case R.id.rb_pass:
          approvalStatus = 2;
          statusLabel = getString(R.string.approval_pass);
          break;
        case R.id.rb_fail:
          approvalStatus = 3;
          statusLabel = getString(R.string.approval_fail);
          break;
      }
      // Marks this group as the one holding the choice, so the next check in the same group does
      // not clear the other one again.
      activeGroup = 0;
    });
    // Mirrors the first listener with the two groups swapped, so between them only one group keeps
    // a checked button.
    rgFilterApproval2.setOnCheckedChangeListener((radioGroup, i) -> {
      if (activeGroup != 1) {
        rgFilterApproval1.clearCheck();
      }
      switch (i) {
        case R.id.rb_all:
          approvalStatus = -1;
          statusLabel = "";
          break;
        case R.id.rb_draft:
          approvalStatus = 0;
          statusLabel = getString(R.string.draft);
          break;
        case R.id.rb_pending:
          approvalStatus = 1;
          statusLabel = getString(R.string.pending_approval);
          break;
        case R.id.rb_pass:
          approvalStatus = 2;
          statusLabel = getString(R.string.approval_pass);
          break;
        case R.id.rb_fail:
          approvalStatus = 3;
          statusLabel = getString(R.string.approval_fail);
          break;
      }
      activeGroup = 1;
    });
    // Start and end stay empty strings until the date view reports a range.
    dateSelectView.setCallback((start, end) -> {
      startDate = start;
      endDate = end;
    });
    btnConfirm.setOnClickListener(view -> {
      String label = statusLabel;
      // The time text is appended only when it is not the "all time" text. With "all" chosen and
      // all time, the label stays empty.
      if (!getString(R.string.all_time).equals(dateSelectView.getTimeStrChecked())) {
        label += dateSelectView.getTimeStrChecked();
      }
      if (filterView != null) {
        // listener and filterView are set outside this class. The filter condition is sent first,
        // and onAttach runs after it.
        listener.onFilterChanged(new FilterCondition(approvalStatus, label, startDate, endDate));
        filterView.onAttach();
      } else {
        // Confirm fails with an exception when no filterView has been set.
        throw new RuntimeExecutionException(new Exception("请设置TitleView"));
      }

    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void refresh() {
    // Checking rb_all also fires the first group's listener when the checked button actually
    // changes, and that listener clears the label.
    approvalStatus = -1;
    if (rgFilterApproval1 != null) {
      rgFilterApproval1.check(R.id.rb_all);
    }
    if (dateSelectView != null) {
      dateSelectView.resetToAllTime();
    }
  }
}
