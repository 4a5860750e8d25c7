/*
 * Connects each annotated view field of ShowLogisticActivity to its view in the layout and clears
 * those fields again in unbind. Every lookup is required, so a missing id or a view of another
 * type fails at bind time with the quoted field name. Unlike the design screen's binding, no
 * listeners are attached here. Click handling for the pictures and the equipment list is set up by
 * the activity itself, so unbind has only fields to clear.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.MylistView;
import com.soltebex.common.view.TitleEditView;

public class ShowLogisticActivity_ViewBinding implements Unbinder {
    private ShowLogisticActivity target;

    @UiThread
    public ShowLogisticActivity_ViewBinding(ShowLogisticActivity target) {
        // With only the activity given, lookups search its whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowLogisticActivity_ViewBinding(ShowLogisticActivity target, View source) {
        // target is stored first so unbind can later reach the same activity whose fields are
        // being assigned.
        this.target = target;

        // Each lookup both finds and type-checks the view, so a layout change that drops or
        // retypes an id shows up as an exception when the activity binds, not later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etLogisticType = Utils.findRequiredViewAsType(source, R.id.et_logistic_type, "field 'etLogisticType'", TitleEditView.class);
        target.etLogisticNumber = Utils.findRequiredViewAsType(source, R.id.et_logistic_number, "field 'etLogisticNumber'", TitleEditView.class);
        target.etLogisticCompany = Utils.findRequiredViewAsType(source, R.id.et_logistic_company, "field 'etLogisticCompany'", TitleEditView.class);
        target.etLogisticContent = Utils.findRequiredViewAsType(source, R.id.et_logistic_content, "field 'etLogisticContent'", TitleEditView.class);
        target.tvLogisticTime = Utils.findRequiredViewAsType(source, R.id.tv_logistic_time, "field 'tvLogisticTime'", TitleEditView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TitleEditView.class);
        target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
        target.lvManufacture = Utils.findRequiredViewAsType(source, R.id.lv_manufacture, "field 'lvManufacture'", MylistView.class);
        target.etLogisticDistance = Utils.findRequiredViewAsType(source, R.id.et_logistic_distance, "field 'etLogisticDistance'", TitleEditView.class);
        target.etLogisticPrice = Utils.findRequiredViewAsType(source, R.id.et_logistic_price, "field 'etLogisticPrice'", TitleEditView.class);
        target.tvPlanFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_finish_time, "field 'tvPlanFinishTime'", TitleEditView.class);
        target.tevArriveTime = Utils.findRequiredViewAsType(source, R.id.tev_arrive_time, "field 'tevArriveTime'", TitleEditView.class);
        // The receipt grid and its enclosing layout are bound even while hidden, because
        // showLogistic fills and toggles them on every load.
        target.gvReceiptPicture = Utils.findRequiredViewAsType(source, R.id.gv_receipt_picture, "field 'gvReceiptPicture'", MyGridView.class);
        target.llReceipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'llReceipt'", LinearLayout.class);
        target.etLogisticKg = Utils.findRequiredViewAsType(source, R.id.et_logistic_kg, "field 'etLogisticKg'", TitleEditView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowLogisticActivity target = this.target;
        // Calling unbind twice ends here with an exception, because target was nulled by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to its views.
        target.toolbar = null;
        target.etLogisticType = null;
        target.etLogisticNumber = null;
        target.etLogisticCompany = null;
        target.etLogisticContent = null;
        target.tvLogisticTime = null;
        target.etRemark = null;
        target.gvPicture = null;
        target.lvManufacture = null;
        target.etLogisticDistance = null;
        target.etLogisticPrice = null;
        target.tvPlanFinishTime = null;
        target.tevArriveTime = null;
        target.gvReceiptPicture = null;
        target.llReceipt = null;
        target.etLogisticKg = null;
    }
}
