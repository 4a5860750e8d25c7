/*
 * Binds the memory detail activity's three title-bar fields from a root view and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as that root. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.soltebex.after_sale.activity.zings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class InspectionMemoryDetailActivity_ViewBinding implements Unbinder {
    private InspectionMemoryDetailActivity target;

    @UiThread
    public InspectionMemoryDetailActivity_ViewBinding(InspectionMemoryDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionMemoryDetailActivity_ViewBinding(InspectionMemoryDetailActivity target, View source) {
        this.target = target;

        // Required lookups fail when the layout lacks the id or the view has a different type; the
        // quoted text names the field in that error.
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", ImageView.class);
        target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionMemoryDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the IllegalStateException above.
        this.target = null;

        target.tv_left = null;
        target.tv_title_bar = null;
        target.tv_right = null;
    }
}
