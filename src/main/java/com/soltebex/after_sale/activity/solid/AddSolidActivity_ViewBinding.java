/*
 * Binds the views of AddSolidActivity. The constructors look up each R id and assign the view to
 * the matching field, and unbind sets those fields back to null. The one-argument constructor
 * searches the window's decor view, which holds the content set by setContentView, so the layout
 * must already be set when it runs. Utils.findRequiredViewAsType throws when an id is missing or
 * its view has the wrong type, and names the field in the message.
 */
package com.soltebex.after_sale.activity.solid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.linkedit.LinkEditText;

public class AddSolidActivity_ViewBinding implements Unbinder {
  private AddSolidActivity target;

  @UiThread
  public AddSolidActivity_ViewBinding(AddSolidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSolidActivity_ViewBinding(AddSolidActivity target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", LinkEditText.class);
    target.etCollecterNumber = Utils.findRequiredViewAsType(source, R.id.et_collecter_number, "field 'etCollecterNumber'", LinkEditText.class);
    target.etGeneratorNumber = Utils.findRequiredViewAsType(source, R.id.et_generator_number, "field 'etGeneratorNumber'", LinkEditText.class);
    target.etStationName = Utils.findRequiredViewAsType(source, R.id.et_station_name, "field 'etStationName'", LinkEditText.class);
    target.etStationNumber = Utils.findRequiredViewAsType(source, R.id.et_station_number, "field 'etStationNumber'", LinkEditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", LinkEditText.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.cvDepartment = Utils.findRequiredViewAsType(source, R.id.cv_department, "field 'cvDepartment'", CardView.class);
    target.activityAddBaoXiu = Utils.findRequiredViewAsType(source, R.id.activity_add_bao_xiu, "field 'activityAddBaoXiu'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddSolidActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the activity once unbind
    // returns.
    this.target = null;

    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight = null;
    target.etArea = null;
    target.etCollecterNumber = null;
    target.etGeneratorNumber = null;
    target.etStationName = null;
    target.etStationNumber = null;
    target.etRemark = null;
    target.tvDepartment = null;
    target.iv = null;
    target.cvDepartment = null;
    target.activityAddBaoXiu = null;
  }
}
