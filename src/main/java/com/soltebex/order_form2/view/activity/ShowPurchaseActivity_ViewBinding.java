/*
 * Fills ShowPurchaseActivity's annotated view fields from a given root view and connects the two
 * add icons to onViewClicked. The one-argument constructor uses the activity window's decor view
 * as that root. unbind reverses the work: it nulls every view field in the activity and removes
 * the two click listeners. A second call throws.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

public class ShowPurchaseActivity_ViewBinding implements Unbinder {
    private ShowPurchaseActivity target;
    /**
     * The two clickable icons are kept here so unbind can still detach their listeners after the
     * target's fields are cleared.
     */
    private View addPurchaseEvaluateView;
    private View addArriveRecordView;

    @UiThread
    public ShowPurchaseActivity_ViewBinding(ShowPurchaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowPurchaseActivity_ViewBinding(final ShowPurchaseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the field's name if the layout lacks the id or the view has
        // another type, so the layout and the field declarations must match.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", TitleEditView.class);
        target.etCost = Utils.findRequiredViewAsType(source, R.id.et_cost, "field 'etCost'", TitleEditView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TitleEditView.class);
        target.tvReserveTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_time, "field 'tvReserveTime'", TitleEditView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TitleEditView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TitleEditView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TitleEditView.class);
        target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
        target.etPurchaseRemark = Utils.findRequiredViewAsType(source, R.id.et_purchase_remark, "field 'etPurchaseRemark'", TitleEditView.class);
        target.gvCustomerPicture = Utils.findRequiredViewAsType(source, R.id.gv_customer_picture, "field 'gvCustomerPicture'", MyGridView.class);
        target.etCustomerRemark = Utils.findRequiredViewAsType(source, R.id.et_customer_remark, "field 'etCustomerRemark'", TitleEditView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TitleEditView.class);
        target.rvRisk = Utils.findRequiredViewAsType(source, R.id.rv_risk, "field 'rvRisk'", RecyclerView.class);
        target.rvArrivalRecord = Utils.findRequiredViewAsType(source, R.id.rv_arrival_record, "field 'rvArrivalRecord'", RecyclerView.class);
        // The message names both field and method because this one view feeds both. It is fetched
        // untyped first so the same View can be cast for the field and then take the listener.
        view = Utils.findRequiredView(source, R.id.iv_add_purchase_evaluate, "field 'ivAddPurchaseEvaluate' and method 'onViewClicked'");
        target.ivAddPurchaseEvaluate = Utils.castView(view, R.id.iv_add_purchase_evaluate, "field 'ivAddPurchaseEvaluate'", ImageView.class);
        addPurchaseEvaluateView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first one, so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_arrive_record, "field 'ivAddArriveRecord' and method 'onViewClicked'");
        target.ivAddArriveRecord = Utils.castView(view, R.id.iv_add_arrive_record, "field 'ivAddArriveRecord'", ImageView.class);
        addArriveRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowPurchaseActivity target = this.target;
        // Clearing target first makes a second unbind reach this check and throw instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etNumber = null;
        target.etCost = null;
        target.etContent = null;
        target.tvReserveTime = null;
        target.tvEndTime = null;
        target.tvAddress = null;
        target.etRemark = null;
        target.gvPicture = null;
        target.etPurchaseRemark = null;
        target.gvCustomerPicture = null;
        target.etCustomerRemark = null;
        target.tvType = null;
        target.rvRisk = null;
        target.rvArrivalRecord = null;
        target.ivAddPurchaseEvaluate = null;
        target.ivAddArriveRecord = null;

        // The listeners are removed through the saved views, which are still reachable even though
        // the target's fields were just set to null.
        addPurchaseEvaluateView.setOnClickListener(null);
        addPurchaseEvaluateView = null;
        addArriveRecordView.setOnClickListener(null);
        addArriveRecordView = null;
    }
}
