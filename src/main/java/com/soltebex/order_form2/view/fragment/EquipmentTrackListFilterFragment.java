/*
 * Assembles an equipment filter screen by supplying its base class with three fragments: the
 * button filter panel, a search box with two prompt strings, and the equipment list as the result.
 * The order id, sub-order id and editable flag come from the arguments in onCreate and pass
 * unchanged to the list, so they arrive only when newInstance is used. The nested fragments go
 * through the child fragment manager, which ties their lifetime to this fragment.
 */
package com.soltebex.order_form2.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.FilterView;

public class EquipmentTrackListFilterFragment extends FilterViewFragment {

    private int orderId;
    private int subOrderId;
    private boolean editable;

    public static EquipmentTrackListFilterFragment newInstance(int orderId, int subOrderId, boolean editable) {
        EquipmentTrackListFilterFragment fragment = new EquipmentTrackListFilterFragment();
        Bundle args = new Bundle();
        args.putInt("order_id", orderId);
        args.putInt("sub_order_id", subOrderId);
        args.putBoolean("editable", editable);
        fragment.setArguments(args);
        return fragment;
    }
    public static EquipmentTrackListFilterFragment newInstance(int orderId, int subOrderId) {
        return newInstance(orderId,subOrderId,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getInt("order_id");
            subOrderId = getArguments().getInt("sub_order_id");
            editable = getArguments().getBoolean("editable");
        }
    }

    @Override
    public FilterView.BtnFilterFragment getBtnFilterFragment() {
        return EquipmentFilterBtnFragment.newInstance();
    }

    @Override
    public FilterView.SearchFragment createSearchFragment() {
        return SearchOrderFragment.newInstance(getString(R.string.please_input_content),
                getString(R.string.equipment_search_text));
    }

    @Override
    public FilterView.ResultFragment createResultFragment() {
        return EquipmentListFragment.newInstance(orderId,subOrderId,editable);
    }

    @Override
    public FragmentManager createFragmentManager() {
        return getChildFragmentManager();
    }

    /**
     * Delegates to the inherited filterView's resetFilter, so filterView has to be set before this
     * is called.
     */
    public void initFragments() {
        filterView.resetFilter();
    }
}
