/*
 * Connects MainV3Activity's annotated fields to views found by ID and routes clicks on the three
 * bottom cards to onViewClicked. The one-argument constructor searches the activity's decor view;
 * the two-argument one searches any given root. unbind undoes all of it: it nulls each bound
 * field, detaches the card listeners and drops its own target, and it may run only once.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.NoScrollViewPager;

public class MainV3Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private MainV3Activity target;

  /**
   * The card views are kept separately so unbind can still remove their click listeners after the
   * activity's fields have been nulled.
   */
  private View cvEquipmentView;
  private View cvApplicationView;
  private View cvNewsView;

  @UiThread
  public MainV3Activity_ViewBinding(MainV3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainV3Activity_ViewBinding(final MainV3Activity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the ID is absent from the layout or the view has
    // another type. A layout mismatch therefore shows up at bind time rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    target.ivEquipment = Utils.findRequiredViewAsType(source, R.id.iv_equipment, "field 'ivEquipment'", ImageView.class);
    target.tvEquipment = Utils.findRequiredViewAsType(source, R.id.tv_equipment, "field 'tvEquipment'", TextView.class);
    target.ivApplication = Utils.findRequiredViewAsType(source, R.id.iv_application, "field 'ivApplication'", ImageView.class);
    target.tvApplication = Utils.findRequiredViewAsType(source, R.id.tv_application, "field 'tvApplication'", TextView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // Each clickable card is looked up once, cast into its field, remembered for unbind and given
    // a listener. The description string names both the field and the method, for use in error
    // messages.
    view = Utils.findRequiredView(source, R.id.cv_equipment, "field 'cvEquipment' and method 'onViewClicked'");
    target.cvEquipment = Utils.castView(view, R.id.cv_equipment, "field 'cvEquipment'", CardView.class);
    cvEquipmentView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks, then forwards the clicked
    // view, so onViewClicked can switch on the card's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_application, "field 'cvApplication' and method 'onViewClicked'");
    target.cvApplication = Utils.castView(view, R.id.cv_application, "field 'cvApplication'", CardView.class);
    cvApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_news, "field 'cvNews' and method 'onViewClicked'");
    target.cvNews = Utils.castView(view, R.id.cv_news, "field 'cvNews'", CardView.class);
    cvNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHomeBottomTab = Utils.findRequiredViewAsType(source, R.id.ll_home_bottom_tab, "field 'llHomeBottomTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainV3Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call fails the check above.
    this.target = null;

    target.toolbar = null;
    target.vpContent = null;
    target.ivEquipment = null;
    target.tvEquipment = null;
    target.ivApplication = null;
    target.tvApplication = null;
    target.ivNews = null;
    target.tvNews = null;
    target.drawer = null;
    target.cvEquipment = null;
    target.cvApplication = null;
    target.cvNews = null;
    target.llHomeBottomTab = null;

    // Each listener is removed before its reference is dropped, so the cards stop calling into the
    // activity.
    cvEquipmentView.setOnClickListener(null);
    cvEquipmentView = null;
    cvApplicationView.setOnClickListener(null);
    cvApplicationView = null;
    cvNewsView.setOnClickListener(null);
    cvNewsView = null;
  }
}
