/*
 * Assigns SignForMeActivity's date picker, list, title-bar views and refresh layout from a root
 * view by id, and nulls them in unbind. The one-argument constructor uses the activity window's
 * decor view as the root. Clearing target first means a repeated unbind throws
 * IllegalStateException.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.DateSelectView;

public class SignForMeActivity_ViewBinding implements Unbinder {
  private SignForMeActivity target;

  @UiThread
  public SignForMeActivity_ViewBinding(SignForMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignForMeActivity_ViewBinding(SignForMeActivity target, View source) {
    this.target = target;

    // Each lookup fails if the view is absent or not of the named class, so the layout must
    // declare DateSelectView and SmartRefreshLayout with these exact types.
    target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    target.lvSign = Utils.findRequiredViewAsType(source, R.id.lv_sign, "field 'lvSign'", ListView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignForMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what lets the null check above catch a second call.
    this.target = null;

    target.dateSelectView = null;
    target.lvSign = null;
    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight1 = null;
    target.tvRight = null;
    target.refreshLayout = null;
  }
}
