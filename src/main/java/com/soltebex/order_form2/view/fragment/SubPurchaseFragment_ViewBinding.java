/*
 * Wires the views of the purchase section layout into a SubPurchaseFragment's fields and sends
 * clicks on three of them to the fragment's onViewClicked. The constructor finds each required id
 * in the source view, casts the view to the field's type and assigns it to the target. For
 * clickable views it also keeps the view and attaches a debouncing listener. unbind reverses this
 * by clearing the fragment fields, detaching the listeners and dropping its own references. Each
 * binding may be unbound only once: the cleared target makes a second call throw.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class SubPurchaseFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
     * detected.
     */
    private SubPurchaseFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these views; the fragment's own
     * fields are cleared separately.
     */
    private View viewTvPurchaseDone;
    private View viewBtnOrderAddPurchase;
    private View viewLlPurchaseContent;

    @UiThread
    public SubPurchaseFragment_ViewBinding(final SubPurchaseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field in its message, when the id is missing from
        // the layout, so every id below must exist in the inflated view.
        view = Utils.findRequiredView(source, R.id.tv_purchase_done, "field 'tvPurchaseDone' and method 'onViewClicked'");
        target.tvPurchaseDone = Utils.castView(view, R.id.tv_purchase_done, "field 'tvPurchaseDone'", TextView.class);
        viewTvPurchaseDone = view;
        // The debouncing base class ignores further clicks until the main thread has handled the
        // first, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_add_purchase, "field 'btnOrderAddPurchase' and method 'onViewClicked'");
        target.btnOrderAddPurchase = Utils.castView(view, R.id.btn_order_add_purchase, "field 'btnOrderAddPurchase'", TextView.class);
        viewBtnOrderAddPurchase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling go through findRequiredViewAsType, which does the lookup
        // and the cast in one step.
        target.llPurchases = Utils.findRequiredViewAsType(source, R.id.ll_purchases, "field 'llPurchases'", LinearLayout.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
        target.tvPurchaseDepartmentName2 = Utils.findRequiredViewAsType(source, R.id.tv_purchase_department_name2, "field 'tvPurchaseDepartmentName2'", TextView.class);
        target.tvPurchaseCreateUser = Utils.findRequiredViewAsType(source, R.id.tv_purchase_create_user, "field 'tvPurchaseCreateUser'", TextView.class);
        target.tvPurchaseCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_purchase_create_time, "field 'tvPurchaseCreateTime'", TextView.class);
        target.btnPurchaseEdit = Utils.findRequiredViewAsType(source, R.id.btn_purchase_edit, "field 'btnPurchaseEdit'", TextView.class);
        target.tvPurchaseStatus = Utils.findRequiredViewAsType(source, R.id.tv_purchase_status, "field 'tvPurchaseStatus'", TextView.class);
        // The content container is clickable too and shares onViewClicked with the two buttons,
        // which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_purchase_content, "field 'llPurchaseContent' and method 'onViewClicked'");
        target.llPurchaseContent = Utils.castView(view, R.id.ll_purchase_content, "field 'llPurchaseContent'", LinearLayout.class);
        viewLlPurchaseContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llProductPurchaseContent = Utils.findRequiredViewAsType(source, R.id.ll_product_purchase_content, "field 'llProductPurchaseContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubPurchaseFragment target = this.target;
        // Guard against a second unbind: target is nulled right after this check, so any later
        // call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the discarded view hierarchy be collected while the fragment
        // lives on, and later access to them sees null.
        target.tvPurchaseDone = null;
        target.btnOrderAddPurchase = null;
        target.llPurchases = null;
        target.tvTop = null;
        target.tvBottom = null;
        target.tvNoData = null;
        target.textView21 = null;
        target.tvPurchaseDepartmentName2 = null;
        target.tvPurchaseCreateUser = null;
        target.tvPurchaseCreateTime = null;
        target.btnPurchaseEdit = null;
        target.tvPurchaseStatus = null;
        target.llPurchaseContent = null;
        target.llProductPurchaseContent = null;

        // Each anonymous listener captures the fragment, so removing it keeps the old views from
        // holding the fragment reachable.
        viewTvPurchaseDone.setOnClickListener(null);
        viewTvPurchaseDone = null;
        viewBtnOrderAddPurchase.setOnClickListener(null);
        viewBtnOrderAddPurchase = null;
        viewLlPurchaseContent.setOnClickListener(null);
        viewLlPurchaseContent = null;
    }
}
