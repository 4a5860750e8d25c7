/*
 * Binds the five view fields of ShowDesignFragment, two grids and three title edit views, to views
 * found by id under a given root, and sets them back to null on unbind.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

public class ShowDesignFragment_ViewBinding implements Unbinder {
  private ShowDesignFragment target;

  @UiThread
  public ShowDesignFragment_ViewBinding(ShowDesignFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with this id is absent or is not of the requested
    // class, so a layout missing any of the five views fails here rather than at first use.
    target.etDesignContent = Utils.findRequiredViewAsType(source, R.id.et_design_content, "field 'etDesignContent'", TitleEditView.class);
    target.gvDesignPicture = Utils.findRequiredViewAsType(source, R.id.gv_design_picture, "field 'gvDesignPicture'", MyGridView.class);
    target.etDesignPicHint = Utils.findRequiredViewAsType(source, R.id.et_design_pic_hint, "field 'etDesignPicHint'", TitleEditView.class);
    target.gvCustomerPicture = Utils.findRequiredViewAsType(source, R.id.gv_customer_picture, "field 'gvCustomerPicture'", MyGridView.class);
    target.etCustomerPicHint = Utils.findRequiredViewAsType(source, R.id.et_customer_pic_hint, "field 'etCustomerPicHint'", TitleEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowDesignFragment target = this.target;
    // Clearing target first means unbind can succeed only once; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDesignContent = null;
    target.gvDesignPicture = null;
    target.etDesignPicHint = null;
    target.gvCustomerPicture = null;
    target.etCustomerPicHint = null;
  }
}
