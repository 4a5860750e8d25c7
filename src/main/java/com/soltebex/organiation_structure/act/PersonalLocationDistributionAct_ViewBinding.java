/*
 * Binds the toolbar, drawer, frame layout and map view of the location map screen into the
 * activity's fields. The toolbar's id is resolved through the imported library R class, while the
 * other three use the app's fully qualified R. No click listeners are set, so unbind only nulls
 * the four fields, and a second unbind throws because target is already null.
 */
package com.soltebex.organiation_structure.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.luck.picture.lib.R;

public class PersonalLocationDistributionAct_ViewBinding implements Unbinder {
  private PersonalLocationDistributionAct target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  @UiThread
  public PersonalLocationDistributionAct_ViewBinding(PersonalLocationDistributionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalLocationDistributionAct_ViewBinding(PersonalLocationDistributionAct target,
                                                     View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.flPersonalLocation = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.fl_personal_location, "field 'flPersonalLocation'", FrameLayout.class);
    target.mapViewPersonalLocation = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.map_view_personal_location, "field 'mapViewPersonalLocation'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalLocationDistributionAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawer = null;
    target.flPersonalLocation = null;
    target.mapViewPersonalLocation = null;
  }
}
