/*
 * ButterKnife binding for AddOrderFragment: the constructor finds each of the 22 annotated views
 * in the inflated layout and writes it into the matching fragment field, and unbind writes null
 * into the same fields. The fragment gets an instance from ButterKnife.bind in onCreateView and
 * calls unbind in onDestroyView, so the views can be reached only between those two calls. A
 * binding can be released once, and a second unbind throws.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

public class AddOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which also marks the binding
   * as released.
   */
  private AddOrderFragment target;

  @UiThread
  public AddOrderFragment_ViewBinding(AddOrderFragment target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType fails when the id is missing from
    // source or the view is not of the given class, and the quoted field name appears in that
    // error. Layout ids and field types must therefore match.
    target.etOrderCustomerNumber = Utils.findRequiredViewAsType(source, R.id.et_order_customer_number, "field 'etOrderCustomerNumber'", TitleEditView.class);
    target.etOrderCrmNumber = Utils.findRequiredViewAsType(source, R.id.et_order_crm_number, "field 'etOrderCrmNumber'", TitleEditView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.ivCustomerEdit = Utils.findRequiredViewAsType(source, R.id.iv_customer_edit, "field 'ivCustomerEdit'", ImageView.class);
    target.ivCustomerAdd = Utils.findRequiredViewAsType(source, R.id.iv_customer_add, "field 'ivCustomerAdd'", ImageView.class);
    target.etCustomerCompany = Utils.findRequiredViewAsType(source, R.id.et_customer_company, "field 'etCustomerCompany'", TitleEditView.class);
    target.etCustomerDepart = Utils.findRequiredViewAsType(source, R.id.et_customer_depart, "field 'etCustomerDepart'", TitleEditView.class);
    target.etCustomerUser = Utils.findRequiredViewAsType(source, R.id.et_customer_user, "field 'etCustomerUser'", TitleEditView.class);
    target.llCustomerEdit = Utils.findRequiredViewAsType(source, R.id.ll_customer_edit, "field 'llCustomerEdit'", LinearLayout.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", TitleEditView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TitleEditView.class);
    target.etOrderContent = Utils.findRequiredViewAsType(source, R.id.et_order_content, "field 'etOrderContent'", TitleEditView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TitleEditView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TitleEditView.class);
    target.tvWarrantyMoney = Utils.findRequiredViewAsType(source, R.id.tv_warranty_money, "field 'tvWarrantyMoney'", TitleEditView.class);
    target.tvProjectNoData = Utils.findRequiredViewAsType(source, R.id.tv_project_no_data, "field 'tvProjectNoData'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    target.llAddSubOrder = Utils.findRequiredViewAsType(source, R.id.ll_add_sub_order, "field 'llAddSubOrder'", LinearLayout.class);
    target.etOrderName = Utils.findRequiredViewAsType(source, R.id.et_order_name, "field 'etOrderName'", TitleEditView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TitleEditView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, as CallSuper declares.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddOrderFragment target = this.target;
    // Guards against a double release: the first call clears target, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so code that touches them, such as
    // fillViews, must only run while bound.
    target.etOrderCustomerNumber = null;
    target.etOrderCrmNumber = null;
    target.tvCustomer = null;
    target.ivCustomerEdit = null;
    target.ivCustomerAdd = null;
    target.etCustomerCompany = null;
    target.etCustomerDepart = null;
    target.etCustomerUser = null;
    target.llCustomerEdit = null;
    target.etUserPhone = null;
    target.tvOrderTime = null;
    target.etOrderContent = null;
    target.gvPicture = null;
    target.etRemark = null;
    target.tvTotalMoney = null;
    target.tvWarrantyMoney = null;
    target.tvProjectNoData = null;
    target.tvProject = null;
    target.llProject = null;
    target.llAddSubOrder = null;
    target.etOrderName = null;
    target.etAddress = null;
  }
}
