/*
 * Links the three annotated view fields of NarPersonalLocationFrag to views under the given root
 * and sends clicks on the all-department button to onViewClicked. unbind undoes this once by
 * nulling the fields and the click listener; a second call throws IllegalStateException.
 */
package com.soltebex.organiation_structure.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class NarPersonalLocationFrag_ViewBinding implements Unbinder {
  private NarPersonalLocationFrag target;

  /**
   * Kept so unbind can remove the listener from the button view.
   */
  private View view2131299305;

  @UiThread
  public NarPersonalLocationFrag_ViewBinding(final NarPersonalLocationFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is missing from the layout or the view has another
    // type, so layout mismatches fail at bind time.
    target.rlvPersonalLocationDepartment = Utils.findRequiredViewAsType(source, R.id.rlv_personal_location_department, "field 'rlvPersonalLocationDepartment'", RecyclerView.class);
    target.srlPersonalLocation = Utils.findRequiredViewAsType(source, R.id.srl_personal_location, "field 'srlPersonalLocation'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_all_department, "field 'tvBtnAllDepartment' and method 'onViewClicked'");
    target.tvBtnAllDepartment = Utils.castView(view, R.id.tv_btn_all_department, "field 'tvBtnAllDepartment'", TextView.class);
    view2131299305 = view;
    // DebouncingOnClickListener ignores a repeat click that comes in too fast, so one tap posts
    // one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NarPersonalLocationFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.rlvPersonalLocationDepartment = null;
    target.srlPersonalLocation = null;
    target.tvBtnAllDepartment = null;

    view2131299305.setOnClickListener(null);
    view2131299305 = null;
  }
}
