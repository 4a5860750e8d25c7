/*
 * Assigns the three views of GoToInspectionDialogActivity from the given root and clears them in
 * unbind. No click listeners are set here, since that activity subscribes to clicks itself through
 * RxView.
 */
package com.soltebex.after_sale.activity.zings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class GoToInspectionDialogActivity_ViewBinding implements Unbinder {
    private GoToInspectionDialogActivity target;

    @UiThread
    public GoToInspectionDialogActivity_ViewBinding(GoToInspectionDialogActivity target) {
        // Uses the decor view as the root, so setContentView must have run, as it does before
        // ButterKnife.bind in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoToInspectionDialogActivity_ViewBinding(GoToInspectionDialogActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the given class.
        target.tvInspection = Utils.findRequiredViewAsType(source, R.id.tv_inspection, "field 'tvInspection'", TextView.class);
        target.tvRepair = Utils.findRequiredViewAsType(source, R.id.tv_repair, "field 'tvRepair'", TextView.class);
        target.activityGoToInspectionDialog = Utils.findRequiredViewAsType(source, R.id.activity_go_to_inspection_dialog, "field 'activityGoToInspectionDialog'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoToInspectionDialogActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvInspection = null;
        target.tvRepair = null;
        target.activityGoToInspectionDialog = null;
    }
}
