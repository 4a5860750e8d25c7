/*
 * Looks up the scanner screen's six views by id in the given root, or in the window's decor view,
 * and assigns them to the activity's fields. Every lookup is required, so a missing view or one of
 * the wrong type fails the binding with an error naming the field. unbind nulls those fields and
 * the target, and it throws if called a second time.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mining.app.zxing.view.ViewfinderView;
import com.soltebex.A8.dherss.R;

public class ScanCollectorQRActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private ScanCollectorQRActivity target;

    @UiThread
    public ScanCollectorQRActivity_ViewBinding(ScanCollectorQRActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public ScanCollectorQRActivity_ViewBinding(ScanCollectorQRActivity target, View source) {
        this.target = target;

        target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view,
                "field 'previewView'", SurfaceView.class);
        target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view,
                "field 'viewfinderView'", ViewfinderView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'",
                ImageView.class);
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar,
                "field 'tvTitleBar'", TextView.class);
        target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'",
                TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanCollectorQRActivity target = this.target;
        // A repeated unbind throws instead of running over fields already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.previewView = null;
        target.viewfinderView = null;
        target.tvLeft = null;
        target.tvTitleBar = null;
        target.tvRight1 = null;
        target.tvRight = null;
    }
}
