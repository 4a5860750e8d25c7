/*
 * Lists all part names and returns the tapped one to the host activity as its result. It takes no
 * arguments; on each pull-to-refresh, with load-more turned off, PartRepository fills a partNames
 * list that the adapter shares. Choosing a row sets RESULT_OK with the name and its id, then
 * finishes the activity.
 */
package com.soltebex.order_form2.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.adapter.PartNameListAdapter;
import com.soltebex.order_form2.bean.PartName;
import com.soltebex.order_form2.repository.PartRepository;

import java.util.ArrayList;
import java.util.List;

public class PartNameListActivityFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private static final String TAG = "PartNameListActivityFra";
    PartNameListAdapter adapter;
    private List<PartName> partNames = new ArrayList<>();


    public static PartNameListActivityFragment newInstance() {
        return new PartNameListActivityFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same brand-list layout as the model picker, so it binds the same two view ids.
        View view = inflater.inflate(R.layout.fragment_brand_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created before autoRefresh starts loadPartNames, whose reply calls
        // notifyDataSetChanged on it, and the refresh listener is set before autoRefresh fires.
        initRecyclerView();
        initRefresh();
        refreshLayout.autoRefresh();
    }

    private void initRefresh() {
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshlayout -> {
            loadPartNames();
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        adapter = new PartNameListAdapter(getActivity(), partNames);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(adapter);

        adapter.setItemClickListener((view, position) -> {
            selectItem(position);
        });

    }

    private void selectItem(int position) {
        Intent intent = new Intent();
        // The caller reads these extra keys back from the result Intent; position indexes
        // partNames, the list the adapter shows.
        intent.putExtra("OrderPartName", partNames.get(position).getOrderPartNameContent());
        intent.putExtra("OrderPartNameId", partNames.get(position).getOrderPartNameId());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void loadPartNames() {

        Log.i(TAG, "getData: ");

        PartRepository.getAllPartNames().subscribe(result -> {
            // refreshLayout is null after onDestroyView unbinds, so a late reply is ignored.
            if (refreshLayout == null) return;
            refreshLayout.finishRefresh();
            if (result.Code == 1) {
                // Names from each reply replace the existing list; a null Data leaves it as
                // is.
                if (result.Data != null) {
                    partNames.clear();
                    partNames.addAll(result.Data);
                }
            }
            // Runs even when the code is not 1, in which case the rows are unchanged.
            adapter.notifyDataSetChanged();

        }, error -> {
            // A failure only stops the refresh indicator; the previous names stay.
            if (refreshLayout == null) return;
            refreshLayout.finishRefresh();

            ThrowableExtension.printStackTrace(error);
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the null checks in loadPartNames depend on.
        unbinder.unbind();
    }
}
