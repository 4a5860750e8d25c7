/*
 * Shows two editable user lists for an order's approval, reviewers and the authorizer, each in its
 * own grid, and loads their starting values from ContractRepository. The user can replace either
 * list through a member-picker activity, and buildApprovalId turns the result into an
 * OrderApprovalID. onCreateView binds the grids, onActivityCreated builds the adapters over the
 * two public lists and then starts the load, and onDestroyView stops the load and unbinds. The
 * lists are cleared and refilled in place, never reassigned, and each change is followed by
 * notifyDataSetChanged.
 */
package com.soltebex.order_form2.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.CompanyMemberChoseActivity;
import com.soltebex.common.adapter.EditableImageAdapter;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.view.MyGridView;
import com.soltebex.oa.adapter.GvApprovelDeleteAdapter;
import com.soltebex.order_form2.bean.IdWarp;
import com.soltebex.order_form2.bean.OrderApprovalID;
import com.soltebex.order_form2.repository.ContractRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class ApprovalFragment extends Fragment {
    /**
     * These request codes are passed to startActivityForResult by the two grids, and
     * onActivityResult compares against them to tell which list the picked members belong to.
     */
    public static int checkRequestCode = 200;
    public static int authorizeRequestCode = 210;
    @BindView(R.id.gv_check)
    MyGridView gvCheck;
    @BindView(R.id.gv_authorize)
    MyGridView gvAuthorize;
    Unbinder unbinder;
    private GvApprovelDeleteAdapter approvalAdapter;
    private EditableImageAdapter authorizeAdapter;
    private Subscription approvalUsersSubscription;

    /**
     * buildApprovalId reads both lists. The load puts at most one entry in adminApprovers, but a
     * pick can add several.
     */
    public List<UserInfo> approvers = new ArrayList<>();
    public List<UserInfo> adminApprovers = new ArrayList<>();

    public static ApprovalFragment newInstance() {
        ApprovalFragment fragment = new ApprovalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_approval, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapters must exist before the load starts, because the load's success handler calls
        // notifyDataSetChanged on both of them.
        initGridViews();
        loadApprovalUsers();
    }

    private void loadApprovalUsers() {
        approvalUsersSubscription = ContractRepository.getApprovalUsers()
                .subscribe(result -> {
                    // Both lists are emptied on every response, so a Code other than 1 or null
                    // Data leaves both grids empty instead of keeping earlier entries.
                    approvers.clear();
                    adminApprovers.clear();
                    if (result.Code == 1) {
                        if (result.Data != null && result.Data.getApprovalUserList() != null)
                            approvers.addAll(result.Data.getApprovalUserList());
                        if (result.Data != null && result.Data.getApprovalAdminUser() != null)
                            adminApprovers.add(result.Data.getApprovalAdminUser());
                    }
                    approvalAdapter.notifyDataSetChanged();
                    authorizeAdapter.notifyDataSetChanged();
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        this.handleError((Throwable) o);
                    }

                    public void handleError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                });
    }

    private void initGridViews() {
        approvalAdapter = new GvApprovelDeleteAdapter(approvers, getActivity(), v -> {
            Intent intent = new Intent(getActivity(), CompanyMemberChoseActivity.class);
            intent.putExtra("adaptertype", 25);
            intent.putExtra("title", "选择审核人");
            intent.putExtra("remove_myself", false);//是否过滤本人
            // The current list goes to the picker as its starting selection, under the same
            // "choselist" key that onActivityResult reads back.
            intent.putParcelableArrayListExtra("choselist", (ArrayList) approvers);
            startActivityForResult(intent, checkRequestCode);
        });
        gvCheck.setAdapter(approvalAdapter);
        approvalAdapter.setType(GvApprovelDeleteAdapter.Type.ONLY_SHOW);

        authorizeAdapter = new EditableImageAdapter(adminApprovers, getActivity(), v -> {
            Intent intent = new Intent(getActivity(), CompanyMemberChoseActivity.class);
            intent.putExtra("adaptertype", 25);
            intent.putExtra("title", "选择批准人");
            intent.putParcelableArrayListExtra("choselist", (ArrayList) adminApprovers);
            startActivityForResult(intent, authorizeRequestCode);
        });
        gvAuthorize.setAdapter(authorizeAdapter);
        authorizeAdapter.setEditMode(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with one of the two request codes changes anything, so a cancelled pick
        // leaves both lists unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == checkRequestCode) {
            ArrayList<UserInfo> userInfos = data.getParcelableArrayListExtra("choselist");
            // Approvers picked here replace the existing list, as does the authorizer list below.
            approvers.clear();
            approvers.addAll(userInfos);
            approvalAdapter.notifyDataSetChanged();
        } else if (resultCode == Activity.RESULT_OK && requestCode == authorizeRequestCode) {
            adminApprovers.clear();
            ArrayList<UserInfo> userInfos = data.getParcelableArrayListExtra("choselist");
            adminApprovers.addAll(userInfos);
            authorizeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wraps each reviewer's ID, narrowed to int, in an IdWarp and takes only the first
     * authorizer's ID, or 0 when there is none. Example: reviewers 5 and 9 with authorizer 12 give
     * [IdWarp(5), IdWarp(9)] and 12, and with no authorizer the second value is 0.
     */
    public OrderApprovalID buildApprovalId(){
        List<IdWarp> approvalList = new ArrayList<>();
        for (int i = 0; i < approvers.size(); i++) {
            UserInfo userInfo = approvers.get(i);
            approvalList.add(new IdWarp(userInfo.getID().intValue()));
        }
        int authorizeId = 0;
        if (adminApprovers.size() > 0) {
            authorizeId = adminApprovers.get(0).getID().intValue();
        }
        return new OrderApprovalID(approvalList, authorizeId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing keeps a late response from reaching the lists and adapters after the view
        // is gone.
        if (approvalUsersSubscription != null) {
            approvalUsersSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
