/*
 * Binds ManufactureFilterListActivity's views by id into its package-visible fields, wires the
 * submit button to onViewClicked, and undoes both in unbind. The one-argument constructor searches
 * the activity's decor view; the two-argument one accepts any root view.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class ManufactureFilterListActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null here means the bindings have already been released.
     */
    private ManufactureFilterListActivity target;

    /**
     * Kept so unbind can still remove the click listener after the activity's btnSubmit field has
     * been set to null.
     */
    private View viewBtnSubmit;

    @UiThread
    public ManufactureFilterListActivity_ViewBinding(ManufactureFilterListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManufactureFilterListActivity_ViewBinding(final ManufactureFilterListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
        // layout or the view has a different type. The toolbar id is taken from
        // com.luck.picture.lib.R, and the other ids from the app's R.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.flManufacture= Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_manufacture, "field 'flManufacture'", FrameLayout.class);
        view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        viewBtnSubmit = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap does not send the status change twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        target.tvManufactureNumber= Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_manufacture_number, "field 'tvManufactureNumber'", TextView.class);
        target.tvManufactureNumberExplain= Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_manufacture_number_explain, "field 'tvManufactureNumberExplain'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ManufactureFilterListActivity target = this.target;
        // A second call to unbind throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.flManufacture=null;
        target.btnSubmit = null;
        target.tvManufactureNumber = null;
        target.tvManufactureNumberExplain = null;

        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;

    }
}
