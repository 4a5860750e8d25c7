/*
 * Connects ShowDesignActivity's annotated fields to the views in its layout and routes clicks on
 * both buttons to onViewClicked. unbind undoes all of this. Each id is looked up under the source
 * view, and a lookup fails with the quoted field description when the view is missing or has the
 * wrong type. The button views are also kept here, so their listeners can still be removed after
 * the activity's fields are cleared.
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

import com.soltebex.A8.dherss.R;

public class ShowDesignActivity_ViewBinding implements Unbinder {
    private ShowDesignActivity target;

    /**
     * These hold the button views so unbind can detach the listeners it set.
     */
    private View viewBtnComment;
    private View viewBtnEdit;

    @UiThread
    public ShowDesignActivity_ViewBinding(ShowDesignActivity target) {
        // Without an explicit source, lookups search the whole window of the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowDesignActivity_ViewBinding(final ShowDesignActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.flDesignDetail = Utils.findRequiredViewAsType(source, R.id.fl_design_detail, "field 'flDesignDetail'", FrameLayout.class);
        target.flSubDesign = Utils.findRequiredViewAsType(source, R.id.fl_sub_design, "field 'flSubDesign'", FrameLayout.class);
        target.flComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", FrameLayout.class);
        // One lookup serves both the field and the click listener, so the failure message names
        // both uses.
        view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
        target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", TextView.class);
        viewBtnComment = view;
        // The listener only forwards the view to the activity; the activity's switch on the view
        // id decides what happens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        viewBtnEdit = view;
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
        ShowDesignActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call fails here with
        // an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.flDesignDetail = null;
        target.flSubDesign = null;
        target.flComment = null;
        target.btnComment = null;
        target.btnEdit = null;

        // Removing the listeners drops their reference to the activity along with the cleared
        // fields.
        viewBtnComment.setOnClickListener(null);
        viewBtnComment = null;
        viewBtnEdit.setOnClickListener(null);
        viewBtnEdit = null;
    }
}
