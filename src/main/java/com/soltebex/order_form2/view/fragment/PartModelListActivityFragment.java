/*
 * Lists the part models for one brand and returns the tapped one to the host activity as its
 * result. The brand id arrives through the arguments, the list loads through PartRepository on
 * each pull-to-refresh with load-more turned off, and one partModels list is shared with the
 * adapter so replies show after notifyDataSetChanged. Choosing a row sets RESULT_OK with the
 * model's name, id and recommended cost, then finishes the activity.
 */
package com.soltebex.order_form2.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.soltebex.order_form2.adapter.PartModelListAdapter;
import com.soltebex.order_form2.bean.PartModel;
import com.soltebex.order_form2.repository.PartRepository;

import java.util.ArrayList;
import java.util.List;

public class PartModelListActivityFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    PartModelListAdapter adapter;
    private int partBrandId;

    private List<PartModel> partModels = new ArrayList<>();


    public static PartModelListActivityFragment newInstance(int brandId) {
        PartModelListActivityFragment fragment = new PartModelListActivityFragment();
        Bundle args = new Bundle();
        // This key must match the one onCreate reads back.
        args.putInt("OrderPartBrandId", brandId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a missing key leave the brand id at 0, which is still sent to the
        // repository.
        if (getArguments() != null)
            partBrandId = getArguments().getInt("OrderPartBrandId", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before autoRefresh starts loadPartModels, whose reply calls
        // notifyDataSetChanged on it, and the refresh listener must be set before autoRefresh
        // fires.
        initRecyclerView();
        initRefresh();
        refreshLayout.autoRefresh();

    }

    private void initRefresh() {
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshlayout -> {
            loadPartModels();
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        adapter = new PartModelListAdapter(getActivity(), partModels);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(adapter);

        adapter.setItemClickListener((view, position) -> {
            selectItem(position);
        });

    }

    private void selectItem(int position) {
        Intent intent = new Intent();
        // The caller reads these extra keys back from the result Intent; position indexes
        // partModels, the list the adapter shows.
        intent.putExtra("OrderPartModelName", partModels.get(position).getOrderPartModelAndNormContent());
        intent.putExtra("OrderPartModelId", partModels.get(position).getOrderPartModelAndNormId());
        intent.putExtra("OrderPartPrice", partModels.get(position).getOrderPartModelAndNormRecommendCost());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void loadPartModels() {
        PartRepository.getPartModels(partBrandId).subscribe(result -> {
            // refreshLayout is null once onDestroyView has unbound, so a late reply is dropped
            // without touching views or the list.
            if (refreshLayout == null) return;
            refreshLayout.finishRefresh();
            if (result.Code == 1) {
                // Models from each reply replace the existing list; a null Data leaves it as
                // is.
                if (result.Data != null) {
                    partModels.clear();
                    partModels.addAll(result.Data);
                }
            }
            // Runs for every reply that gets this far, including codes other than 1, where the
            // list is unchanged.
            adapter.notifyDataSetChanged();

        }, error -> {
            // Errors only stop the refresh indicator; the list keeps its rows.
            if (refreshLayout == null) return;
            refreshLayout.finishRefresh();

            ThrowableExtension.printStackTrace(error);
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the null checks in loadPartModels depend on.
        unbinder.unbind();
    }
}
