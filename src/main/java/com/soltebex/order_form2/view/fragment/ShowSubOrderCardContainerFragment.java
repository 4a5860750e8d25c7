/*
 * Shows an order's sub-orders as scrollable tabs, one child item fragment per sub-order. The
 * sub-order list arrives through setSubOrderList, which copies it and rebuilds the child fragments
 * and tab titles. Once the activity exists, onActivityCreated builds the tabs and creates the
 * pager adapter over the same fragments and titles lists, so later rebuilds only need
 * notifyDataSetChanged. displayMode is stored here and pushed to every child, both when children
 * are created and when setDisplayMode is called.
 */
package com.soltebex.order_form2.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.TitleFragmentAdapter;
import com.soltebex.order_form2.bean.SubOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示明细的容器
 * Use the {@link ShowSubOrderCardContainerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShowSubOrderCardContainerFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_ORDER_ID = "order_id";
    private static final String ARG_PARAM2 = "param2";

    private int orderId ;
    private String extraParam;
    Unbinder binding;
    @BindView(R.id.vp_sub_order)
    ViewPager vpSubOrder;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Mode handed to each child fragment, including children created after a setDisplayMode call.
     */
    private int displayMode = 0;
    private List<SubOrder> subOrders = new ArrayList<>();
    /**
     * The adapter holds these list objects, so they are cleared and refilled in place rather than
     * replaced.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private TitleFragmentAdapter pagerAdapter;
    public ShowSubOrderCardContainerFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment ShowSubOrderCardContainerFragment.
     */
    public static ShowSubOrderCardContainerFragment newInstance(int orderId, String param2) {
        ShowSubOrderCardContainerFragment fragment = new ShowSubOrderCardContainerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ORDER_ID, orderId);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, orderId stays 0 and every child is created with 0.
        if (getArguments() != null) {
            orderId = getArguments().getInt(ARG_ORDER_ID);
            extraParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_sub_order_card_container, container, false);
        // Keeps the Unbinder so onDestroyView can null the bound views.
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tabs are built before setupViewPager so the new adapter starts with the current children
        // and titles.
        populateTabs();
        setupViewPager();
    }

    private void populateTabs() {
        fragments.clear();
        titles.clear();
        // For three sub-orders this yields the titles "子订单 1", "子订单 2" and "子订单 3".
        for (int i = 0; i < subOrders.size(); i++) {
            titles.add("子订单 " + (i + 1));
        }

        for (int i = 0 ; i < subOrders.size(); i++) {
            // Each child receives the order id, its sub-order and its zero-based index.
            ShowSubOrderItemFragment showSubOrderItemFragment = ShowSubOrderItemFragment.newInstance(orderId, subOrders.get(i), i);
            showSubOrderItemFragment.setMode(displayMode);
            fragments.add(showSubOrderItemFragment);
        }
        // Before setupViewPager runs there is no adapter yet, so the rebuilt lists are simply
        // picked up when it is created.
        if (null != pagerAdapter)
            pagerAdapter.notifyDataSetChanged();
    }

    public void setSubOrderList(List<SubOrder> subOrderList) {
        // A null list keeps the previous sub-orders, but the tabs are still rebuilt from them.
        if (null != subOrderList) {
            subOrders.clear();
            subOrders.addAll(subOrderList);
        }
        populateTabs();
    }

    private void setupViewPager() {
        pagerAdapter = new TitleFragmentAdapter(getChildFragmentManager(), fragments, titles);
        vpSubOrder.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(vpSubOrder);
        // Scrollable mode lets any number of sub-order tabs fit across the screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    /**
     * 切换查看模式
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        // Each child is cast to ShowSubOrderItemFragment, the only type populateTabs adds.
        for (int i = 0; i < fragments.size(); i++) {
            ((ShowSubOrderItemFragment)fragments.get(i)).setMode(displayMode);
        }
    }
}
