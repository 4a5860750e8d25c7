/*
 * Shows the company's department list in a pull-to-refresh RecyclerView and turns a choice into a
 * NotifyPersonalLocationEventBean posted on the default EventBus. onCreateView inflates and binds
 * the views. onActivityCreated then builds the list and refresh listener and starts an automatic
 * refresh. Each refresh runs loadDepartments, which refills departmentList in place.
 * departmentList and selectedDepartments are the same list objects the adapter holds, so they are
 * only cleared and refilled, never replaced, and the adapter is told to redraw afterwards. Picking
 * a department or the all-people button posts the event and closes the hosting
 * PersonalLocationDistributionAct's drawer.
 */
package com.soltebex.organiation_structure.frag;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.organiation_structure.act.PersonalLocationDistributionAct;
import com.soltebex.organiation_structure.adapter.PersonalLocationDepartmentSelectRlvAdapter;
import com.soltebex.organiation_structure.api.OrganiationStructureRepository;
import com.soltebex.organiation_structure.bean.DepartmentListBean;
import com.soltebex.organiation_structure.bean.NotifyPersonalLocationEventBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NarPersonalLocationFrag extends Fragment implements PersonalLocationDepartmentSelectRlvAdapter.OnItemClickListener2 {
    private static final String TAG = "NarPersonalLocationFrag";
    @BindView(R.id.rlv_personal_location_department) RecyclerView rlvPersonalLocationDepartment;
    @BindView(R.id.srl_personal_location) SmartRefreshLayout srlPersonalLocation;
    @BindView(R.id.tv_btn_all_department) TextView tvBtnAllDepartment;
    Unbinder unbinder;
    private LinearLayoutManager layoutManager;
    private PersonalLocationDepartmentSelectRlvAdapter adapter;
    /**
     * Backing list handed to the adapter by reference; loadDepartments clears and refills this
     * same object so the adapter sees the new rows.
     */
    private List<DepartmentListBean> departmentList = new ArrayList<>();
    /**
     * Also handed to the adapter; after each reload its first entry is swapped for the fresh bean
     * with the same ID, and the all-people button empties it.
     */
    private List<DepartmentListBean> selectedDepartments = new ArrayList<>();
    View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.frag_nar_personal_location, container, false);
        // The Unbinder is kept so onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter must exist before autoRefresh, so that the first load has something to
        // notify.
        initRecyclerView();
        initRefreshLayout();
        // autoRefresh shows the spinner and fires the OnRefreshListener, which is how the first
        // load happens.
        srlPersonalLocation.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Nulling these makes initRecyclerView build a new manager and adapter for the next view,
        // because a LayoutManager cannot be attached to two RecyclerViews.
        layoutManager = null;
        adapter = null;
    }

    //初始化Recyclerview
    private void initRecyclerView() {
        // The null checks stop repeated calls from replacing a live manager or adapter; both are
        // null on first creation and after onDestroyView.
        if (layoutManager ==  null) {
            layoutManager = new LinearLayoutManager(getActivity());
            rlvPersonalLocationDepartment.setLayoutManager(layoutManager);
        }
        if (adapter ==  null) {
            adapter = new PersonalLocationDepartmentSelectRlvAdapter(getActivity(), departmentList, selectedDepartments);
            rlvPersonalLocationDepartment.setAdapter(adapter);
            // Row clicks come back to onItemClick with the adapter position.
            adapter.setListener(NarPersonalLocationFrag.this);
        }
    }

    private void initRefreshLayout() {
        // Every pull, and the autoRefresh call, reloads the whole list.
        srlPersonalLocation.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadDepartments());
        // Load-more is off because the whole list comes in one response.
        srlPersonalLocation.setEnableLoadmore(false);
    }

    // 获取企业部门列表
    private void loadDepartments() {
        // The request is made with 0; both the result and error handlers stop the refresh spinner
        // first.
        OrganiationStructureRepository.getDepartmentList(0)
                .subscribe(result -> {
                    finishRefresh();
                    if (result != null) {
                        if (result.Code == 1) {
                            // Clearing before the null and empty check means a null or empty Data
                            // leaves the list empty instead of showing stale rows.
                            departmentList.clear();

                            List<DepartmentListBean> data = result.Data;
                            if (data != null && data.size() > 0) {
                                departmentList.addAll(data);
                            }
                            // The old selected bean is a stale object after the reload, so it is
                            // replaced by the new bean with the same ID; with no match the old
                            // bean stays. Example: selected ID 7, new list has ID 7 at index 3, so
                            // selectedDepartments becomes just departmentList[3].
                            if (selectedDepartments != null && selectedDepartments.size() > 0) {
                                DepartmentListBean bean = selectedDepartments.get(0);
                                if (bean != null) {
                                    int id = bean.getID();
                                    if (departmentList != null && departmentList.size() > 0) {
                                        for (int i = 0; i < departmentList.size(); i++) {
                                            DepartmentListBean bean1 = departmentList.get(i);
                                            if (bean1 != null && bean1.getID() == id) {
                                                selectedDepartments.clear();
                                                selectedDepartments.add(bean1);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // The adapter is null if the view was destroyed before the response
                            // arrived.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Any code other than 1 shows the server's own message.
                            Toast.makeText(getActivity(), result.Message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "请求异常", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // Errors only log and stop the spinner; the list keeps its previous contents.
                    LogUtils.infoWithTag(TAG,"===throwable====="+throwable.toString());
                    finishRefresh();
                    ThrowableExtension.printStackTrace(throwable);
                });
    }

    // 结束下拉刷新
    private void finishRefresh() {
        // A late response can arrive after unbind has nulled this field, so the null check avoids
        // a crash.
        if (srlPersonalLocation != null) {
            srlPersonalLocation.finishRefresh();
            srlPersonalLocation.finishLoadmore();
        }
    }

    @OnClick(R.id.tv_btn_all_department)
    public void onViewClicked() {
        // 发送选中的人员
        NotifyPersonalLocationEventBean bean = new NotifyPersonalLocationEventBean();
        // ID 0 with the all-people name is posted as the choice of everyone instead of one
        // department.
        bean.setID(0);
        bean.setName("全部人员");
        EventBus.getDefault().post(bean);

        // Emptying the selection removes any department highlight from the list.
        selectedDepartments.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        ((PersonalLocationDistributionAct) getActivity()).closeDrawer();
    }

    @Override
    public void onItemClick(int position) {
        // position comes from the adapter, which displays this same departmentList, so it indexes
        // the tapped row.
        DepartmentListBean bean = departmentList.get(position);
        if (bean != null) {
            // 发送选中的人员
            NotifyPersonalLocationEventBean bean1 = new NotifyPersonalLocationEventBean();
            bean1.setID(bean.getID());
            bean1.setName(bean.getName());
            EventBus.getDefault().post(bean1);

            ((PersonalLocationDistributionAct) getActivity()).closeDrawer();
        }
    }
}
