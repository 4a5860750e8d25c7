/*
 * Connects InspectionCardActivity's title bar: tv_right becomes both a field and a click source,
 * tv_title_bar a field, and tv_left a click source only. Both listeners call the same onClick,
 * which branches on the view id. The views that carry listeners are kept in rightView and
 * leftView, so unbind can detach the listeners after clearing the activity's fields.
 */
package com.soltebex.after_sale.activity.zings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class InspectionCardActivity_ViewBinding implements Unbinder {
    private InspectionCardActivity target;

    private View rightView;

    private View leftView;

    @UiThread
    public InspectionCardActivity_ViewBinding(InspectionCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionCardActivity_ViewBinding(final InspectionCardActivity target, View source) {
        this.target = target;
        View view;
        // One lookup serves both the field and the listener, and castView checks that the view is
        // a TextView.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = view;
        // Debounced to filter rapid repeat taps before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
        // tv_left is not cast because no field receives it, but it is still required.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionCardActivity target = this.target;
        // Only the first unbind succeeds; later calls throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_right = null;
        target.tv_title_bar = null;

        // Each listener captures the activity, so removing it drops that reference before the view
        // is forgotten.
        rightView.setOnClickListener(null);
        rightView = null;

        leftView.setOnClickListener(null);
        leftView = null;
    }
}
