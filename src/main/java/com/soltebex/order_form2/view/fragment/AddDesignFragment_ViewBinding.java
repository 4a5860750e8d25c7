/*
 * Connects the fragment's five annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. The fragment's Unbinder is this object, so onDestroyView
 * reaches unbind.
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

public class AddDesignFragment_ViewBinding implements Unbinder {
  private AddDesignFragment target;

  @UiThread
  public AddDesignFragment_ViewBinding(AddDesignFragment target, View source) {
    this.target = target;

    target.etDesignContent = Utils.findRequiredViewAsType(source, R.id.et_design_content, "field 'etDesignContent'", TitleEditView.class);
    target.gvDesignPicture = Utils.findRequiredViewAsType(source, R.id.gv_design_picture, "field 'gvDesignPicture'", MyGridView.class);
    target.etDesignPicHint = Utils.findRequiredViewAsType(source, R.id.et_design_pic_hint, "field 'etDesignPicHint'", TitleEditView.class);
    target.gvCustomerPicture = Utils.findRequiredViewAsType(source, R.id.gv_customer_picture, "field 'gvCustomerPicture'", MyGridView.class);
    target.etCustomerPicHint = Utils.findRequiredViewAsType(source, R.id.et_customer_pic_hint, "field 'etCustomerPicHint'", TitleEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDesignFragment target = this.target;
    // A second unbind is rejected, since target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what makes setDesign skip showing after the view is destroyed.
    target.etDesignContent = null;
    target.gvDesignPicture = null;
    target.etDesignPicHint = null;
    target.gvCustomerPicture = null;
    target.etCustomerPicHint = null;
  }
}
