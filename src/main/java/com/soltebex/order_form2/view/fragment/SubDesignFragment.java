/*
 * Shows the design part of one sub-order: who created the design and when, whether it is finished,
 * and buttons to finish the design, add one or open it. Views are bound in onCreateView. A caller
 * then passes the sub-order to bindSubOrder, which caches it and its design and sets text and
 * visibility from the sub-order's flags. onViewClicked uses the cached sub-order, design and
 * editable flag to build the dialog or intents. completeDesign sends the status change and, when
 * the server returns code 1, posts a refresh event.
 */
package com.soltebex.order_form2.view.fragment;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.bean.Design;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.soltebex.order_form2.repository.DesignRepository;
import com.soltebex.order_form2.utils.SubOrderHelp;
import com.soltebex.order_form2.view.activity.AddDesignActivity;
import com.soltebex.order_form2.view.activity.ShowDesignActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 子订单-设计部分
 */
public class SubDesignFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.tv_design_done)
    TextView tvDesignDone;//完成设计
    @BindView(R.id.btn_order_add_design)
    TextView btnOrderAddDesign;//添加设计
    @BindView(R.id.ll_designs)
    LinearLayout llDesigns;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_design_department_name2)
    TextView tvDesignDepartmentName2;
    @BindView(R.id.tv_design_create_user)
    TextView tvDesignCreateUser;
    @BindView(R.id.tv_design_create_time)
    TextView tvDesignCreateTime;
    @BindView(R.id.btn_design_edit)
    TextView btnDesignEdit;
    @BindView(R.id.tv_design_status)
    TextView tvDesignStatus;
    @BindView(R.id.ll_design_content)
    LinearLayout llDesignContent;
    @BindView(R.id.ll_product_design_content)
    LinearLayout llProductDesignContent;
    /**
     * Read from the arguments in onCreate and forwarded as extras to the add and show screens;
     * subOrderId is also the id sent by completeDesign.
     */
    private int orderId;
    private int subOrderId;
    /**
     * Copied from the sub-order in bindSubOrder, cleared after a successful completeDesign, and
     * passed to the design detail screen.
     */
    private boolean editable = false;
    private SubOrder subOrder;//保存subOrder信息
    private Design design;//保存design信息
    /**
     * Touches the bound views, so it must be called between onCreateView and onDestroyView. A null
     * sub-order is ignored and leaves the earlier state on screen.
     */
    public void bindSubOrder(SubOrder subOrder) {
        if(subOrder==null)return;
        this.subOrder = subOrder;
        this.design = this.subOrder.getOrderForDepartmentForDesignContent();
        if (design==null) {
            // INVISIBLE keeps the content block's space in the layout while the no-data text
            // shows.
            llDesignContent.setVisibility(View.INVISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            llDesignContent.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.INVISIBLE);
            // The department name is taken from the sub-order's first design department, looked up
            // through SubOrderHelp.
            tvDesignDepartmentName2.setText(SubOrderHelp.getFirstDepartment(subOrder, SubOrderHelp.DepartType.DESIGN).getName());//设置部门名字
            tvDesignCreateUser.setText(design.getCreateName());
            tvDesignCreateTime.setText(DateUtils.normalizeToDateTimeSecond(design.getCreateTime()));//设置创建时间
        }
        // The editable flag and the finish button follow the same sub-order flag, so a sub-order
        // that cannot complete its design hides the button and opens its details as not editable.
        this.editable = canCompleteDesign();
        if (canCompleteDesign()) {
            tvDesignDone.setVisibility(View.VISIBLE);
        } else {
            tvDesignDone.setVisibility(View.GONE);
        }
        //设置btnOrderAddDesign按钮可见性
        if (subOrder.isCanAddOrderForDepartForDesignContent()) {
            btnOrderAddDesign.setVisibility(View.VISIBLE);
        } else {
            btnOrderAddDesign.setVisibility(View.GONE);
        }

        //设置tvDesignStatus值
        if (subOrder.isOrderForDepartForDesignContentOk()) {
            tvDesignStatus.setVisibility(View.VISIBLE);
            tvDesignStatus.setText(R.string.finished);
        } else {
            tvDesignStatus.setVisibility(View.GONE);
        }
    }

    private boolean canCompleteDesign() {
        return subOrder.isCanCompleteOrderForDepartForDesignContent();
    }

    /**
     * Stores the ids as arguments so they survive fragment re-creation and are read back in
     * onCreate.
     */
    public static SubDesignFragment newInstance(int orderId, int subOrderId) {
        SubDesignFragment fragment = new SubDesignFragment();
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
        View view = inflater.inflate(R.layout.fragment_sub_order_design, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_design_done, R.id.btn_order_add_design, R.id.btn_design_edit, R.id.ll_design_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_design_done:
                // Finishing goes through a confirmation dialog; only the positive button calls
                // completeDesign, and the negative one just closes the dialog.
                new AlertDialog.Builder(getActivity())
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            //完成设计
                            completeDesign();
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {

                        })
                        .setTitle(R.string.completed_design)
                        .setMessage(R.string.can_not_edit_when_completed)
                        .create()
                        .show();
                break;
            case R.id.btn_design_edit:
                break;
            case R.id.btn_order_add_design://添加设计
                Intent intent = new Intent(getActivity(), AddDesignActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("sub_order_id", subOrderId);
                // Putting the cached sub-order in an extra requires SubOrder to be Serializable or
                // Parcelable; it is null if bindSubOrder has not yet received one.
                intent.putExtra("subOrder", subOrder);
                startActivity(intent);
                break;
            case R.id.ll_design_content://点击进入显示设计细节
                // Without a design there is nothing to show, so the tap is ignored.
                if (design != null) {//如果存在设计
                    Intent intent2 = new Intent(getActivity(), ShowDesignActivity.class);
                    intent2.putExtra("editable", editable);
                    intent2.putExtra("order_id", orderId);
                    intent2.putExtra("sub_order_id", subOrderId);
                    intent2.putExtra("design_id", design.getOrderForDepartmentForDesignContentId());
                    startActivity(intent2);
                }
                break;
        }
    }

    private void completeDesign() {
        // Asks the repository to change the design status for subOrderId. Only Code 1 counts as
        // success; any other code changes nothing, and errors are only printed.
        DesignRepository.changeDesignStatus(subOrderId).subscribe(result -> {
            if (result.Code == 1) {
                // The view may have been unbound before the response arrives, which leaves this
                // field null.
                if (tvDesignDone != null) {
                    tvDesignDone.setVisibility(View.GONE);//隐藏完成按钮
                }
                editable = false;//设置为不可编辑
                // Posts a SubOrderRefreshEvent on the default EventBus so subscribers can react to
                // the new status; the local flags are already updated.
                EventBus.getDefault().post(new SubOrderRefreshEvent(true, true));
            }
        }, ThrowableExtension::printStackTrace);
    }

}
