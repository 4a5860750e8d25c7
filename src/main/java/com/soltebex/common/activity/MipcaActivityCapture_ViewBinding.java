/*
 * Looks up the capture screen's preview surface, viewfinder and four title-bar views by id in a
 * source view, and stores them in the target activity's fields. unbind later clears those fields.
 * Construction must run before the activity uses any of those fields. unbind may run only once,
 * since a second call finds the target already cleared and throws.
 */
package com.soltebex.common.activity;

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

public class MipcaActivityCapture_ViewBinding implements Unbinder {
    private MipcaActivityCapture target;

    @UiThread
    public MipcaActivityCapture_ViewBinding(MipcaActivityCapture target) {
        // With no explicit source, the window's decor view is searched, so the activity's layout
        // must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MipcaActivityCapture_ViewBinding(MipcaActivityCapture target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'previewView'", SurfaceView.class);
        target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MipcaActivityCapture target = this.target;
        // A null target marks the binding as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.previewView = null;
        target.viewfinderView = null;
        target.tvLeft = null;
        target.tvTitleBar = null;
        target.tvRight1 = null;
        target.tvRight = null;
    }
}
