/*
 * A filter panel where the user picks one approval status from two radio groups and a date range,
 * then sends the choice as a FilterCondition to the listener inherited from
 * FilterView.BtnFilterFragment. The two groups act as one set: checking a button in one clears the
 * other, and lastCheckedGroup keeps that clearing from bouncing back. The listeners keep
 * approvalState, filterLabel and the dates current, and only the confirm button reports them.
 * refresh returns the status to all and the dates to all time.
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

public class CreateFilterBtnFragment extends FilterView.BtnFilterFragment {
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_pending)
    RadioButton rbPending;
    @BindView(R.id.rb_pass)
    RadioButton rbPass;
    @BindView(R.id.rb_fail)
    RadioButton rbFail;
    @BindView(R.id.rg_filter_approval_1)
    RadioGroup rgFilterApproval1;
    @BindView(R.id.rg_filter_approval_2)
    RadioGroup rgFilterApproval2;
    @BindView(R.id.date_select_view)
    DateSelectView dateSelectView;
    Unbinder unbinder;
    /**
     * -1 means all statuses, and the switches map draft, pending, pass and fail to 0, 1, 2 and 3.
     */
    private int approvalState = -1;
    private String filterLabel = "";
    private String startDate = "";
    private String endDate = "";
    /**
     * 0 when the last check came from rgFilterApproval1, 1 when it came from rgFilterApproval2.
     */
    private int lastCheckedGroup = 0;

    public static CreateFilterBtnFragment newInstance() {
        CreateFilterBtnFragment fragment = new CreateFilterBtnFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filter, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindListeners();
    }

    private void bindListeners() {
        rgFilterApproval1.setOnCheckedChangeListener((group, checkedId) -> {
            // Suppose a button in group 2 is checked, so lastCheckedGroup is 1. Tapping in group 1
            // clears group 2, which fires group 2's listener with -1. That listener sees 1, does
            // not clear group 1, matches no case and sets 1 again. This listener then sets 0.
            if (lastCheckedGroup != 0) {
                rgFilterApproval2.clearCheck();
            }
            switch (checkedId) {
                case R.id.rb_all:
                    approvalState = -1;
                    // In this group, all gives an empty label, while the second group uses the all
                    // string.
                    filterLabel = "";
                    break;
                case R.id.rb_draft:
                    approvalState = 0;
                    filterLabel = getString(R.string.draft);
                    break;
                case R.id.rb_pending:
                    approvalState = 1;
                    filterLabel = getString(R.string.pending_approval);
                    break;
                case R.id.rb_pass:
                    approvalState = 2;
                    filterLabel = getString(R.string.approval_pass);
                    break;
                case R.id.rb_fail:
                    approvalState = 3;
                    filterLabel = getString(R.string.approval_fail);
                    break;
            }
            lastCheckedGroup = 0;
        });
        rgFilterApproval2.setOnCheckedChangeListener((group, checkedId) -> {
            if (lastCheckedGroup != 1) {
                rgFilterApproval1.clearCheck();
            }
            switch (checkedId) {
                case R.id.rb_all:
                    approvalState = -1;
                    filterLabel = getString(R.string.all);
                    break;
                case R.id.rb_draft:
                    approvalState = 0;
                    filterLabel = getString(R.string.draft);
                    break;
                case R.id.rb_pending:
                    approvalState = 1;
                    filterLabel = getString(R.string.pending_approval);
                    break;
                case R.id.rb_pass:
                    approvalState = 2;
                    filterLabel = getString(R.string.approval_pass);
                    break;
                case R.id.rb_fail:
                    approvalState = 3;
                    filterLabel = getString(R.string.approval_fail);
                    break;
            }
            lastCheckedGroup = 1;
        });
        dateSelectView.setCallback((startDate, endDate) -> {
            CreateFilterBtnFragment.this.startDate = startDate;
            CreateFilterBtnFragment.this.endDate = endDate;
        });
        btnConfirm.setOnClickListener(v -> {
            // The chosen date text follows the status label unless the selection is all time.
            String label = filterLabel;
            // A pending status with a chosen range gives the pending text followed by the range
            // text, while with all time the label is the status text alone.
            if (!getString(R.string.all_time).equals(dateSelectView.getTimeStrChecked())) {
                label += dateSelectView.getTimeStrChecked();
            }

            // filterView and listener come from the parent class, and the click throws unless
            // filterView has been set.
            if (filterView == null) {
                throw new RuntimeExecutionException(new Exception("请设置TitleView"));
            }

            listener.onFilterChanged(new FilterCondition(approvalState, label, startDate, endDate));
            filterView.onAttach();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void refresh() {
        approvalState = -1;
        // The null checks let refresh run before the view exists or after unbind, and then only
        // approvalState is reset. Checking rb_all, when it was not already checked, runs the first
        // group's listener, which also empties the label.
        if (rgFilterApproval1 != null)
            rgFilterApproval1.check(R.id.rb_all);
        if (dateSelectView != null)
            dateSelectView.resetToAllTime();
    }
}
