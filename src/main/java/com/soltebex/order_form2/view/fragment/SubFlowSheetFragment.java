/*
 * Fragment for a sub-order's flow sheet; it reads the order and sub-order ids from its arguments
 * and inflates fragment_sub_flow_sheet without binding any views or data.
 */
package com.soltebex.order_form2.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltebex.A8.dherss.R;

public class SubFlowSheetFragment extends Fragment {

    private int orderId;
    private int subOrderId;
    /**
     * The ids go into the arguments so they are restored with the fragment and read back in
     * onCreate.
     */
    public static SubFlowSheetFragment newInstance(int orderId, int subOrderId) {
        SubFlowSheetFragment fragment = new SubFlowSheetFragment();
        Bundle args = new Bundle();
        args.putInt("order_id", orderId);
        args.putInt("sub_order_id", subOrderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getInt("order_id");
            subOrderId = getArguments().getInt("sub_order_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_sub_flow_sheet, container, false);
        return view;
    }
}
