/*
 * Order-creation version of the filter screen: it supplies its own button filter, the shared order
 * search fragment, and an OrderListFragment built with order type 0, all held in the child
 * fragment manager. Two optional strings arrive through the argument Bundle.
 */
package com.soltebex.order_form2.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.FilterView;

/**
 * 订单创建列表主界面
 * {@link OrderCreateFilterFragment#newInstance} 用于实例化
 */
public class OrderCreateFilterFragment extends FilterViewFragment {
    private static final String PARAM1_KEY = "param1";
    private static final String PARAM2_KEY = "param2";

    private String param1;
    private String param2;

    /**
     * The values go into the argument Bundle rather than straight into fields, so they are still
     * there after the framework recreates the fragment; either may be null.
     */
    public static OrderCreateFilterFragment newInstance(String param1, String param2) {
        OrderCreateFilterFragment fragment = new OrderCreateFilterFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1_KEY, param1);
        args.putString(PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments set, as after a plain constructor call, both fields stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString(PARAM1_KEY);
            param2 = getArguments().getString(PARAM2_KEY);
        }
    }

    @Override
    public FilterView.BtnFilterFragment getBtnFilterFragment() {
        return CreateFilterBtnFragment.newInstance();
    }

    @Override
    public FilterView.SearchFragment createSearchFragment() {
        return SearchOrderFragment.newInstance(getString(R.string.please_input_content),
                getString(R.string.order_search_text));
    }

    @Override
    public FilterView.ResultFragment createResultFragment() {
        // Order type 0 is what sets this list apart from the approval screen, which passes -1;
        // status -1 is the list's unfiltered default.
        return OrderListFragment.newInstance(-1, 0);
    }

    @Override
    public FragmentManager createFragmentManager() {
        return getChildFragmentManager();
    }
}
