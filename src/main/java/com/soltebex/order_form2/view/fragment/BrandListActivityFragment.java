/*
 * Lists the brands for one part name, loaded from PartRepository, and returns the tapped brand's
 * name and id to the host activity as its result before finishing it. onCreate reads the part name
 * id from the arguments. onActivityCreated builds the list, installs a pull-to-refresh listener
 * that calls loadBrands and then starts a refresh, so the first load and every pull take the same
 * path. brandList is handed to the adapter and refilled in place.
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
import com.soltebex.order_form2.adapter.BrandListAdapter;
import com.soltebex.order_form2.bean.PartBrand;
import com.soltebex.order_form2.repository.PartRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BrandListActivityFragment extends Fragment {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Read from the "OrderPartNameId" argument, it stays 0 when the fragment has no arguments.
     */
    private int partNameId;
    private List<PartBrand> brandList = new ArrayList<>();
    BrandListAdapter adapter;
    public static BrandListActivityFragment newInstance(int partNameId) {
        BrandListActivityFragment fragment = new BrandListActivityFragment();
        Bundle args = new Bundle();
        args.putInt("OrderPartNameId", partNameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            partNameId = getArguments().getInt("OrderPartNameId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initRecyclerView();
        initRefreshLayout();
        // This must follow initRefreshLayout so the listener that performs the load is already
        // installed when the refresh starts.
        refreshLayout.autoRefresh();
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is offered, because loadBrands takes no page and replaces the whole
        // list.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> loadBrands());
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new BrandListAdapter(getActivity(), brandList);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> onBrandSelected(position));
    }

    private void onBrandSelected(int position) {
        Intent intent = new Intent();
        // position indexes brandList directly, and the result carries the brand content under
        // "OrderPartBrandName" and its id under "OrderPartBrandId".
        intent.putExtra("OrderPartBrandName", brandList.get(position).getOrderPartBrandContent());
        intent.putExtra("OrderPartBrandId", brandList.get(position).getOrderPartBrandId());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void loadBrands() {
        // No subscription is kept, so a response can arrive after onDestroyView. Its unbind nulls
        // refreshLayout, which is why both handlers return early when it is null.
        PartRepository.getPartBrands(partNameId)
                .subscribe(result -> {
                    if (refreshLayout == null) {
                        return;
                    }
                    refreshLayout.finishRefresh();
                    // On a Code other than 1, or null Data, the earlier brands stay, but the
                    // spinner is still stopped and the adapter notified.
                    if (result.Code == 1 && result.Data != null) {
                        // New results replace the items already in the list. Data is expected to
                        // contain PartBrand items.
                        brandList.clear();
                        brandList.addAll((Collection) result.Data);
                    }
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    if (refreshLayout == null) {
                        return;
                    }
                    refreshLayout.finishRefresh();
                    ThrowableExtension.printStackTrace(throwable);
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
