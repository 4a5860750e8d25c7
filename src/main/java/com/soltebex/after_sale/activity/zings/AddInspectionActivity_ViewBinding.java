/*
 * Wires AddInspectionActivity's views and back-click handler, and releases them again. The
 * constructor finds each required view under the given root and stores it in the activity's
 * package-visible fields. It also attaches a debouncing click listener to tv_left that calls the
 * activity's onClick. unbind reverses this once.
 */
package com.soltebex.after_sale.activity.zings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class AddInspectionActivity_ViewBinding implements Unbinder {
    private AddInspectionActivity target;

    private View tvLeftView;

    @UiThread
    public AddInspectionActivity_ViewBinding(AddInspectionActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddInspectionActivity_ViewBinding(final AddInspectionActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is absent from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", ImageView.class);
        tvLeftView = view;
        // The debouncing listener filters rapid repeat taps before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddInspectionActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_left = null;
        target.tv_right = null;
        target.tv_title_bar = null;

        // The anonymous listener captures the activity, so removing it from the view drops that
        // reference.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
