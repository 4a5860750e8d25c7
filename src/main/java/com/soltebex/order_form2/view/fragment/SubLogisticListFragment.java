/*
 * Hosts a plain ListView of logistic entries for one sub-order. Ids arrive through newInstance
 * arguments and are read in onCreate. onCreateView binds the list view and creates a new empty
 * entry list, and onActivityCreated attaches the adapter to it. Views are unbound in
 * onDestroyView.
 */
package com.soltebex.order_form2.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.adapter.SubLogisticListAdapter;
import com.soltebex.order_form2.bean.Logistic;

import java.util.ArrayList;
import java.util.List;

public class SubLogisticListFragment extends Fragment {

    @BindView(R.id.lv_sub_logistic)
    ListView lvSubLogistic;
    Unbinder binder;


    /**
     * Created again in onCreateView, so each rebuilt view starts with an empty list.
     */
    private List<Logistic> logistics;
    private SubLogisticListAdapter adapter;
    private int orderId;
    private int subOrderId;

    public SubLogisticListFragment() {
    }


    public static SubLogisticListFragment newInstance(int orderId, int subOrderId) {
        SubLogisticListFragment fragment = new SubLogisticListFragment();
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
        View view = inflater.inflate(R.layout.fragment_sub_logistic_list, container, false);
        binder = ButterKnife.bind(this, view);
        // Must exist before onActivityCreated passes it to the adapter.
        logistics = new ArrayList<>();
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
    }



    private void initAdapter() {
        // Uses getContext, which is available once the fragment is attached, as it is by
        // onActivityCreated.
        adapter=new SubLogisticListAdapter(logistics,getContext());
        lvSubLogistic.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases lvSubLogistic; the binding throws if this runs twice.
        binder.unbind();
    }

}
