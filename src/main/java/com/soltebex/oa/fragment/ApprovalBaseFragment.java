/*
 * Shows a paged, pull-to-refresh list of approval sheets, filtered by a status mode and a belong
 * mode read from the fragment arguments. onViewCreated wires the refresh and load-more listeners
 * and then starts a first refresh. loadData replaces the list with page 1, and loadMore appends
 * the next page; both share pageIndex and the approvals list that the adapter displays. Tapping an
 * item opens a detail screen with request code 20, and onActivityResult uses the returned position
 * and bean to replace an entry, remove it or reload the list.
 */
package com.soltebex.oa.fragment;

import android.app.Activity;
import android.content.Context;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.activity.ApprovalSubmitActivityV2Show;
import com.soltebex.oa.adapter.ApprovalAdapter;
import com.soltebex.oa.bean.approval.Approval;
import com.soltebex.oa.net.ApprovalApi;

import java.util.ArrayList;
import java.util.List;

public class ApprovalBaseFragment extends Fragment {

    private String logTag = "ApprovalBaseFragment";

    public static final int STATUS_ALL = 0;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_APPROVED = 2;
    public static final int STATUS_REJECTED = 3;
    public static final int STATUS_CANCELLED = 4;

    public static final int BELONG_SENT = 0;
    public static final int BELONG_RECEIVED = 1;
    public static final int BELONG_COPIED = 2;

    /**
     * Both modes are sent to the server as strings. Read against the STATUS_ and BELONG_
     * constants, the defaults mean all statuses and copied sheets.
     */
    public int statusMode = 0;
    public int belongMode = 2;

    @BindView(R.id.rv_approval)
    RecyclerView rvApproval;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page numbers start at 1: loadData resets to 1 and loadMore steps forward by one, so the
     * third page is requested as pageIndex "3" with pageSize "8".
     */
    protected int pageIndex = 1;
    protected int pageSize = 8;
    /**
     * Backs the adapter; code here changes this list and then calls notifyDataSetChanged so the
     * RecyclerView redraws.
     */
    List<Approval> approvals = new ArrayList<>();
    ApprovalAdapter approvalAdapter;
    Unbinder unbinder;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Bundle.getInt returns 0 for a missing key, so a bundle without BelongMode sets
        // belongMode to 0, not the default 2.
        if (getArguments() != null) {
            statusMode = getArguments().getInt("StatusMode");
            belongMode = getArguments().getInt("BelongMode");
        }
        View rootView = inflater.inflate(R.layout.fragment_approval_base, container, false);
        // Binding fills rvApproval and refreshLayout; the Unbinder is kept so onDestroyView can
        // clear them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        initView();

        // Starts the refresh animation and fires the refresh listener, so the first page loads
        // through the same loadData path as a pull-down.
        refreshLayout.autoRefresh();
    }


    /**
     * Must run after binding, since it dereferences both bound views.
     */
    private void initView() {
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshlayout -> {
            loadData();
        });
        refreshLayout.setOnLoadmoreListener((OnLoadmoreListener) refreshlayout -> {
            loadMore();
        });

        approvalAdapter = new ApprovalAdapter(approvals, getActivity());
        rvApproval.setAdapter(approvalAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApproval.setLayoutManager(linearLayoutManager);

        // The position indexes approvals directly, so it matches the tapped item only while the
        // adapter shows this list unchanged.
        approvalAdapter.setOnItemClickListener((view, position1) -> {
            int position = position1;
            Approval approval = approvals.get(position);

            int type = approval.getType();
            // AppState.applicantUserId is shared static state, set here before the detail screen
            // opens.
            AppState.applicantUserId = approval.getApplicant_UserId();  // 审批对象的，临时变量
            Intent intentP = new Intent(getActivity(), ApprovalSubmitActivityV2Show.class);
            // The position travels with the bean so the result can name the entry to replace or
            // remove; 20 is the request code checked in onActivityResult.
            intentP.putExtra("Position", position);
            intentP.putExtra("APPROVAL_BEAN", approval);
            startActivityForResult(intentP, 20);
        });
    }

    public void loadData() {

        // Resetting to 1 discards any later pages, and the next loadMore continues from page 2.
        pageIndex = 1;
        ApprovalApi.findApprovalSheets
                (String.valueOf(statusMode),
                        String.valueOf(belongMode),
                        String.valueOf(pageIndex),
                        String.valueOf(pageSize))
                .subscribe(result -> {
                    // Stops both the refresh and load-more indicators, whichever gesture started
                    // the request.
                    finishLoading();
                    approvalAdapter.notifyDataSetChanged();

                    approvals.clear();
                    approvalAdapter.notifyDataSetChanged();

                    // When Data is null the list stays empty after the clear, and the check below
                    // then hides the RecyclerView.
                    if (result.Data != null)
                        approvals.addAll(result.Data.getData());
                    approvalAdapter.notifyDataSetChanged();
                    // The response can arrive after onDestroyView has set the bound view to null,
                    // hence the guard; an empty result hides the list.
                    if (rvApproval != null)
                        rvApproval.setVisibility(approvals.size() == 0 ? View.GONE : View.VISIBLE);
                }, e -> {
                    // On failure the current items stay in place; only the indicators are stopped.
                    e.printStackTrace();
                    finishLoading();
                });
    }

    private void loadMore() {
        // Increments before the request and rolls back when Data is null or the request fails.
        pageIndex++;
        ApprovalApi.findApprovalSheets
                (String.valueOf(statusMode),
                        String.valueOf(belongMode),
                        String.valueOf(pageIndex),
                        String.valueOf(pageSize))
                .subscribe(result -> {
                    finishLoading();
                    // New items are appended after the existing ones; duplicates returned by the
                    // server are not filtered out.
                    if (result.Data != null)
                        approvals.addAll(result.Data.getData());
                    else
                        pageIndex--;
                    approvalAdapter.notifyDataSetChanged();

                }, e -> {
                    // Example: from page 1, a load-more asks for page "2"; if it fails, pageIndex
                    // drops back to 1, so the next attempt asks for page 2 again.
                    pageIndex--;
                    finishLoading();
                    e.printStackTrace();
                });
    }

    private void finishLoading() {
        // refreshLayout is null once onDestroyView has unbound the views, so late responses skip
        // the indicator calls.
        if (refreshLayout == null) return;
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with request code 20 changes the list; a cancelled result leaves
        // it alone.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 20:
                        Approval approval = null;
                        int position = -1;
                        if (data != null) {
                            approval = data.getParcelableExtra("Approvaldata");
                            position = data.getIntExtra("Position", -1);
                        }
                        LogUtils.infoWithTag(logTag, "onActivityResult: bean -- > " + approval);
                        // There are three outcomes. A bean with a position replaces that entry; a
                        // missing position reloads from page 1; a position without a bean removes
                        // that entry. For example, position 2 with a null bean removes
                        // approvals.get(2) and shifts the later items up by one.
                        if (position != -1 && approval != null) {
                            LogUtils.infoWithTag(logTag, "onActivityResult: position--> " + position);
                            try {
                                // An out-of-range position only triggers a redraw and leaves the
                                // list unchanged.
                                if (position < approvals.size()) {
                                    approvals.remove(position);
                                    approvals.add(position, approval);
                                }
                                approvalAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                Log.e(logTag, " 数据刷新异常");
                            }
                            return;
                        } else {
                            // position stays -1 when data is null, so a bare RESULT_OK also
                            // reloads the whole list.
                            if (position == -1) {
                                refreshLayout.autoRefresh();
                            } else {
                                try {
                                    if (position < approvals.size()) {
                                        approvals.remove(position);
                                    }
                                    approvalAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    Log.e(logTag, " 数据刷新异常");
                                }
                            }
                        }

                        break;
                    default:
                        break;
                }
                break;
            case Activity.RESULT_CANCELED:

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views back to null; calling unbind a second time throws.
        unbinder.unbind();
    }
}
