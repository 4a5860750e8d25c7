/*
 * Connects AddGensetActivity's toolbar field to its view. The one-argument constructor searches
 * from the window's decor view, and the two-argument one searches from the given root. unbind
 * clears the field and the stored target.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class AddGensetActivity_ViewBinding implements Unbinder {
    private AddGensetActivity target;

    @UiThread
    public AddGensetActivity_ViewBinding(AddGensetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddGensetActivity_ViewBinding(AddGensetActivity target, View source) {
        this.target = target;

        // The quoted field name is passed along for error reporting if the toolbar view is missing
        // or has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddGensetActivity target = this.target;
        // unbind works only once: the first call nulls target, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
