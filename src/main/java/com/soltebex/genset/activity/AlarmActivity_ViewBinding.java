/*
 * Connects AlarmActivity's six view fields: the back icon, the title, two right-hand texts, the
 * tab layout and the pager. The one-argument constructor searches from the window's decor view,
 * and the two-argument one from the given root. unbind nulls every field and the stored target.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class AlarmActivity_ViewBinding implements Unbinder {
    private AlarmActivity target;

    @UiThread
    public AlarmActivity_ViewBinding(AlarmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlarmActivity_ViewBinding(AlarmActivity target, View source) {
        this.target = target;

        // Each lookup carries its field's name as a quoted message, used for error reporting when
        // a required view is missing or has another type.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tabAlarm = Utils.findRequiredViewAsType(source, R.id.tab_alarm, "field 'tabAlarm'", TabLayout.class);
        target.vpAlarm = Utils.findRequiredViewAsType(source, R.id.vp_alarm, "field 'vpAlarm'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AlarmActivity target = this.target;
        // unbind works only once: the first call nulls target, so a later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here, so the activity holds none of
        // these views after unbinding.
        target.tvLeft = null;
        target.tvTitleBar = null;
        target.tvRight1 = null;
        target.tvRight = null;
        target.tabAlarm = null;
        target.vpAlarm = null;
    }
}
