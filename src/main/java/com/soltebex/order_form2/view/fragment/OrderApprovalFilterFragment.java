/*
 * Supplies the order-approval filter screen's parts to FilterViewFragment: a button filter, the
 * order search fragment built from two string resources, an OrderListFragment for results, and the
 * child fragment manager that holds them.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.v4.app.FragmentManager;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.FilterView;

/**
 * 订单审批列表主界面
 * {@link OrderApprovalFilterFragment#getInstance} 用于实例化
 */
public class OrderApprovalFilterFragment extends FilterViewFragment {

    public static OrderApprovalFilterFragment getInstance() {
        return new OrderApprovalFilterFragment();
    }

    @Override
    public FilterView.BtnFilterFragment getBtnFilterFragment() {
        return ApprovalFilterBtnFragment.newInstance();
    }

    @Override
    public FilterView.SearchFragment createSearchFragment() {
        return SearchOrderFragment.newInstance(getString(R.string.please_input_content),
                getString(R.string.order_search_text));
    }

    @Override
    public FilterView.ResultFragment createResultFragment() {
        // Status -1 is the value OrderListFragment falls back to on refresh and search; order type
        // -1 differs from the 0 the create screen passes.
        return OrderListFragment.newInstance(-1, -1);
    }

    @Override
    public FragmentManager createFragmentManager() {
        return getChildFragmentManager();
    }

}
