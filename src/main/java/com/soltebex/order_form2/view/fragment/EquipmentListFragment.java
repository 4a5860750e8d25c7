/*
 * Shows a paged list of manufacture records for one sub-order and reloads it when the filter, the
 * search text or an EventBus event asks for it. Every load goes through the refresh layout:
 * autoRefresh() leads to onRefresh, which resets pageIndex to 1 and calls loadData, while
 * load-more advances pageIndex first. loadData replaces the list on page 1, appends on later
 * pages, and steps pageIndex back when a later page fails. Item taps open the equipment life cycle
 * screen, and a confirmed delete calls the repository and then reloads from page 1.
 */
package com.soltebex.order_form2.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.view.FilterCondition;
import com.soltebex.common.view.FilterView;
import com.soltebex.order_form2.adapter.ManufactureAdapter;
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.event.EquipmentEvent;
import com.soltebex.order_form2.repository.ManufactureRepository;
import com.soltebex.order_form2.view.activity.EquipmentLifeCycleActivity;
import com.soltebex.order_form2.view.activity.ManufactureFilterListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 生产订单列表,带过滤条件
 */
public class EquipmentListFragment extends FilterView.ResultFragment {


    @BindView(R.id.rv_sub_equipment)
    RecyclerView rvSubEquipment;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Created in onCreateView and handed to the adapter; loadData clears and fills it, and the
     * click handler indexes it by the position the adapter reports.
     */
    private List<Manufacture> manufactures;
    private ManufactureAdapter adapter;
    // 用于判断是否需要进行刷新数据
    private boolean needRefresh;

    /**
     * 1-based page number for the next request: onRefresh sets it to 1, onLoadmore adds 1, and a
     * failed later page subtracts that 1 again. Example: a failed load of page 3 leaves 2, so the
     * next load-more asks for page 3 again.
     */
    private int pageIndex = 1;

    /**
     * Sent with every page request; a non-zero value together with editable selects the adapter
     * mode in setupAdapter.
     */
    private int subOrderId;
    private int orderId;

    /**
     * Search text sent with each page request; null until onSearchText or resetFilters assigns it.
     */
    private String keyword;
    //过滤状态
    private int status = -1;
    //设备可否编辑
    private boolean editable;


    /**
     * onCreate reads the arguments back under the same three keys; without arguments, subOrderId
     * stays 0 and editable stays false.
     */
    public static EquipmentListFragment newInstance(int orderId, int subOrderId, boolean editable) {
        EquipmentListFragment equipmentListFragment = new EquipmentListFragment();
        Bundle args = new Bundle();
        args.putInt("order_id", orderId);
        args.putInt("sub_order_id", subOrderId);
        args.putBoolean("editable", editable);
        equipmentListFragment.setArguments(args);
        return equipmentListFragment;
    }
    /**
     * Defaults editable to false, which always leads setupAdapter to the default adapter
     * constructor.
     */
    public static EquipmentListFragment newInstance(int orderId, int subOrderId) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_equipment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Rebuilt for each new view, so a recreated view starts from an empty list until the
        // automatic refresh fills it.
        manufactures = new ArrayList<>();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Adapter and listeners are set up before autoRefresh, so the first load has a refresh
        // listener to run and a list to fill.
        setupAdapter();
        setupRefreshAndScroll();
        autoRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach so each attach registers exactly once; EventBus
        // rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only records the flag; the reload waits for onResume, so events received while the fragment
     * is in the background lead to one reload when it returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EquipmentEvent event) {
        needRefresh = event.isRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is cleared when any page result arrives, even one with a failing Code, but a
        // thrown error leaves it set, so the next resume tries again.
        if (needRefresh) {
            autoRefresh();
        }
    }

    private void setupRefreshAndScroll() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request; loadData undoes the step if that page fails.
                pageIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadData();
            }
        });

        rvSubEquipment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 水平滑动的距离大于垂直滑动的距离时不做处理
                if (Math.abs(dx) > Math.abs(dy)) {
                    return;
                }

                // Positive dy goes to onScrollDown; zero or negative dy goes to onScrollUp, so a
                // call with both deltas 0 reports up. helper is inherited and may be null.
                if (dy > 0) {
                    if (helper != null) {
                        helper.onScrollDown();
                    }
                } else {
                    if (helper != null) {
                        helper.onScrollUp();
                    }
                }
            }
        });
    }

    private void loadData() {
        // Subscribes with result, error and completion handlers, and each one ends both the
        // refresh and the load-more indicators, so neither keeps spinning whichever path runs.
        ManufactureRepository.getManufacturePage(pageIndex, subOrderId, status, keyword).subscribe(result -> {
            finishRefresh();
            finishLoadMore();
            needRefresh = false;

            // Code 1 is the success value. Page 1 clears the list first so a refresh replaces the
            // items; later pages add to the end. A missing Data or inner page list adds nothing,
            // but the adapter is still notified.
            if (result.Code == 1) {
                if (pageIndex == 1) {
                    manufactures.clear();
                }

                if (result.Data != null && (((PageData) result.Data).Data) != null) {
                    manufactures.addAll(((PageData) result.Data).Data);
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else if (pageIndex > 1) {
                // A rejected later page rolls pageIndex back; on page 1 it stays at 1.
                pageIndex--;
            }
        }, throwable -> {
            ThrowableExtension.printStackTrace(throwable);
            if (pageIndex > 1) {
                pageIndex--;
            }
            finishRefresh();
            finishLoadMore();
        }, () -> {
            finishRefresh();
            finishLoadMore();
        });
    }

    /**
     * refreshLayout is null after onDestroyView and results can arrive after that, hence the null
     * checks here, in finishLoadMore and in autoRefresh.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Mode 3 is used only when subOrderId is non-zero and editable is true; every other
     * combination uses the default constructor.
     */
    private void setupAdapter() {
        if(subOrderId!=0&&editable) {
            adapter = new ManufactureAdapter(getContext(), manufactures, 3);
        }else {

            adapter = new ManufactureAdapter(getContext(), manufactures);
        }
        rvSubEquipment.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvSubEquipment.setAdapter(adapter);
        // position indexes manufactures directly; the intent carries that record's id under
        // manufacture_id.
        adapter.setItemClickListener((view, position) -> {
            Intent intent = new Intent(getActivity(), EquipmentLifeCycleActivity.class);
            intent.putExtra("manufacture_id", manufactures.get(position).getOrderForDepartForManufactureId());
            startActivity(intent);
        });

        adapter.setActionListener(new ManufactureAdapter.ActionListener() {
            @Override
            public void onDelete(final Manufacture manufacture) {
                // Nothing is removed until the positive button is chosen; the message is the
                // sure_delete text followed by the record's factory number.
                new AlertDialog.Builder(getActivity())
                        .setPositiveButton(R.string.ok, (dialog, which) -> deleteManufacture(manufacture))
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {

                        })
                        .setMessage(getString(R.string.sure_delete) + manufacture.getOrderForManufacturePartFactoryNumber())
                        .create()
                        .show();
            }

            @Override
            public void onCopy(Manufacture manufacture) {

            }
        });
    }

    /**
     * Assumes the host activity is an AutoLoginAppCompatAty, so any other host fails the cast.
     * Progress is hidden on both result and error, and each activity access checks getActivity()
     * because the reply can arrive after the fragment is detached.
     */
    private void deleteManufacture(Manufacture manufacture) {
        if (getActivity() != null) {
            ((AutoLoginAppCompatAty) getActivity()).showProgress(false, getString(R.string.deleting));
        }
        ManufactureRepository.removeManufacture(manufacture.getOrderForDepartForManufactureId())
                .subscribe(result -> {
                    if (getActivity() != null) {
                        ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                    }

                    // The result's Message is shown whatever the Code, but the list reloads only
                    // on Code 1; an error from the call shows no toast.
                    if (result.Code == 1) {
                        refreshAfterDelete();
                    }

                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                    if (getActivity() != null) {
                        ((AutoLoginAppCompatAty) getActivity()).hideProgress();
                    }
                });
    }

    /**
     * Reloads from page 1 through the refresh layout and, when the host is a
     * ManufactureFilterListActivity, also has it run loadManufactureAuthority.
     */
    private void refreshAfterDelete() {
        autoRefresh();
        if (getActivity() instanceof ManufactureFilterListActivity) {
            ((ManufactureFilterListActivity) getActivity()).loadManufactureAuthority();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void autoRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Clears both keyword and status, so the two never combine: applying a status filter drops the
     * search text, and a new search drops the status. Example: searching for a word and then
     * choosing a status sends keyword "" with that status.
     */
    private void resetFilters() {
        pageIndex = 1;
        keyword = "";
        status = -1;
    }

    @Override
    public void onFilterResult(FilterCondition filterCondition) {
        resetFilters();
        status = filterCondition.getStatus();
        autoRefresh();
    }

    @Override
    public void onSearchText(String keyword) {
        resetFilters();
        EquipmentListFragment.this.keyword=keyword;
        autoRefresh();
    }

    @Override
    public void refresh() {
        resetFilters();
        autoRefresh();
    }
}
