/*
 * Connects an OfficeActivity to its layout by looking up nine views by ID and storing them in the
 * activity's fields. No listeners are attached, so unbind only checks that it has not run before
 * and nulls those fields.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class OfficeActivity_ViewBinding implements Unbinder {
    private OfficeActivity target;

    @UiThread
    public OfficeActivity_ViewBinding(OfficeActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfficeActivity_ViewBinding(OfficeActivity target, View source) {
        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", ViewFlipper.class);
        target.cvNotification = Utils.findRequiredViewAsType(source, R.id.cv_notification, "field 'cvNotification'", CardView.class);
        target.tvNotify1 = Utils.findRequiredViewAsType(source, R.id.tv_notify_1, "field 'tvNotify1'", TextView.class);
        target.tvNotify2 = Utils.findRequiredViewAsType(source, R.id.tv_notify_2, "field 'tvNotify2'", TextView.class);
        target.tvNotify3 = Utils.findRequiredViewAsType(source, R.id.tv_notify_3, "field 'tvNotify3'", TextView.class);
        target.tvNotify4 = Utils.findRequiredViewAsType(source, R.id.tv_notify_4, "field 'tvNotify4'", TextView.class);
        target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
        // The toolbar ID comes from a library's R class rather than the app's, so the layout must
        // include a view with that library ID or binding fails.
        target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfficeActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.marqueeView = null;
        target.cvNotification = null;
        target.tvNotify1 = null;
        target.tvNotify2 = null;
        target.tvNotify3 = null;
        target.tvNotify4 = null;
        target.tvSlogan = null;
        target.toolbar = null;
    }
}
