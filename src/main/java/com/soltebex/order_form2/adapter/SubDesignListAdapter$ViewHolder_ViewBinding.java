/*
 * Looks up the five TitleEditView fields of a SubDesignListAdapter row holder in an inflated row,
 * and clears them in unbind. ButterKnife.bind in the holder's constructor runs this constructor.
 * The kept target marks the binding as live until unbind nulls it.
 */
package com.soltebex.order_form2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class SubDesignListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubDesignListAdapter.ViewHolder target;

  @UiThread
  public SubDesignListAdapter$ViewHolder_ViewBinding(SubDesignListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if item_show_sub_design_item lacks the id or
    // the view there is not a TitleEditView.
    target.tvDesignName = Utils.findRequiredViewAsType(source, R.id.tv_design_name, "field 'tvDesignName'", TitleEditView.class);
    target.tvDesignBrand = Utils.findRequiredViewAsType(source, R.id.tv_design_brand, "field 'tvDesignBrand'", TitleEditView.class);
    target.tvDesignModule = Utils.findRequiredViewAsType(source, R.id.tv_design_module, "field 'tvDesignModule'", TitleEditView.class);
    target.tvDesignNumber = Utils.findRequiredViewAsType(source, R.id.tv_design_number, "field 'tvDesignNumber'", TitleEditView.class);
    target.tvDesignRemark = Utils.findRequiredViewAsType(source, R.id.tv_design_remark, "field 'tvDesignRemark'", TitleEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubDesignListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesignName = null;
    target.tvDesignBrand = null;
    target.tvDesignModule = null;
    target.tvDesignNumber = null;
    target.tvDesignRemark = null;
  }
}
