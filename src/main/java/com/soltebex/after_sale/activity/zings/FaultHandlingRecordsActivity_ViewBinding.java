/*
 * Binds the two title text views of FaultHandlingRecordsActivity and routes clicks on tv_left to
 * its onClick; unbind undoes both. tv_left is looked up only for its listener and is not stored on
 * the activity. The binding keeps it in backView so it can detach the listener later.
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

public class FaultHandlingRecordsActivity_ViewBinding implements Unbinder {
    private FaultHandlingRecordsActivity target;

    private View backView;

    @UiThread
    public FaultHandlingRecordsActivity_ViewBinding(FaultHandlingRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaultHandlingRecordsActivity_ViewBinding(final FaultHandlingRecordsActivity target, View source) {
        this.target = target;
        View view;
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
        // tv_left is required even though no field receives it, so a layout without that id fails
        // here.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
        backView = view;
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
        FaultHandlingRecordsActivity target = this.target;
        // unbind may succeed only once; a second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_right = null;
        target.tv_title_bar = null;

        // The anonymous listener holds the activity, so clearing it from the view drops that
        // reference.
        backView.setOnClickListener(null);
        backView = null;
    }
}
