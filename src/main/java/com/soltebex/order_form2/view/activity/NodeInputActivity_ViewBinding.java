/*
 * Binds NodeInputActivity's toolbar and fragment frame by id and clears them in unbind. No click
 * listeners are set up here.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class NodeInputActivity_ViewBinding implements Unbinder {
    private NodeInputActivity target;
    @UiThread
    public NodeInputActivity_ViewBinding(NodeInputActivity target) {
        // Searches the activity's decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }



    @UiThread
    public NodeInputActivity_ViewBinding(final NodeInputActivity target, View source) {
        this.target = target;

        // Throws, naming the quoted field, if either id is missing or the view has a different
        // type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.flNodeInput = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_node_input, "field 'flNodeInput'", FrameLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        NodeInputActivity target = this.target;
        // A second call to unbind throws IllegalStateException instead of clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.flNodeInput =null;

    }
}
