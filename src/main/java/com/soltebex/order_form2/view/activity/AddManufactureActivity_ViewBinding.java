/*
 * Connects AddManufactureActivity's annotated fields to the views in its layout and routes both
 * button clicks to onViewClicked, then undoes all of it in unbind. Construction looks up each view
 * by id from the source root and assigns it to the activity. unbind clears those fields and
 * detaches the click listeners, after which the activity's null checks on etSerialNumber take
 * effect.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.soltebex.common.view.TitleEditView;

public class AddManufactureActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings that were already released.
   */
  private AddManufactureActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View commitButtonView;
  private View scanButtonView;

  @UiThread
  public AddManufactureActivity_ViewBinding(AddManufactureActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddManufactureActivity_ViewBinding(final AddManufactureActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails here with an exception
    // naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvManufacture = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.lv_manufacture, "field 'lvManufacture'", ListView.class);
    target.etSerialNumber = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_serial_number, "field 'etSerialNumber'", TitleEditView.class);
    target.etName = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_name, "field 'etName'", TitleEditView.class);
    target.etModel = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_model, "field 'etModel'", TitleEditView.class);
    target.etDate = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_date, "field 'etDate'", TitleEditView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_remark, "field 'etRemark'", TitleEditView.class);
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitButtonView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been reset,
    // so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvListTitle = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
    target.etCollectorToken = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_collector_token, "field 'etCollectorToken'", TextView.class);
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.btn_scan, "field 'btnScan' and method 'onViewClicked'");
    target.btnScan = Utils.castView(view, com.soltebex.A8.dherss.R.id.btn_scan, "field 'btnScan'", ImageView.class);
    scanButtonView = view;
    // The scan button shares onViewClicked, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddManufactureActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvManufacture = null;
    target.etSerialNumber = null;
    target.etName = null;
    target.etModel = null;
    target.etDate = null;
    target.etRemark = null;
    target.btnCommit = null;
    target.tvListTitle = null;
    target.etCollectorToken = null;
    target.btnScan = null;

    // Detaching the listeners removes the buttons' references to the activity.
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
    scanButtonView.setOnClickListener(null);
    scanButtonView = null;
  }
}
