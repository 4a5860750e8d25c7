/*
 * Binds ManufactureListActivity's toolbar, recycler view and submit button by id, and routes
 * submit clicks to onViewClicked. unbind clears those fields and the listener. The one-argument
 * constructor uses the activity's decor view as the root to search.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class ManufactureListActivity_ViewBinding implements Unbinder {
    private ManufactureListActivity target;

    /**
     * Held so unbind can remove the click listener after the activity's btnSubmit field has been
     * set to null.
     */
    private View viewBtnSubmit;

    @UiThread
    public ManufactureListActivity_ViewBinding(ManufactureListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManufactureListActivity_ViewBinding(final ManufactureListActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the quoted field, if the id is missing or the view has a different type.
        // The toolbar id comes from com.luck.picture.lib.R.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvManufacture= Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.rv_manufacture, "field 'rvManufacture'", RecyclerView.class);

        view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        viewBtnSubmit = view;
        // Debounced, so a quick second tap does not open a second confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });



    }

    @Override
    @CallSuper
    public void unbind() {
        ManufactureListActivity target = this.target;
        // A second call to unbind throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.rvManufacture=null;
        target.btnSubmit = null;

        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;

    }
}
