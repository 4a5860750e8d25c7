/*
 * Connects Add_BaoXiuActivity's view fields to the views in its layout, and releases them in
 * unbind. The constructors look up each id under the window's decor view, or under a given root,
 * and cast each view to its declared class. unbind clears the target and those same fields, and it
 * throws if called a second time.
 */
package com.soltebex.after_sale.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.CUDListView;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.flowlayout.TagFlowLayout;
import com.soltebex.common.view.linkedit.LinkEditText;

public class Add_BaoXiuActivity_ViewBinding implements Unbinder {
  private Add_BaoXiuActivity target;

  @UiThread
  public Add_BaoXiuActivity_ViewBinding(Add_BaoXiuActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add_BaoXiuActivity_ViewBinding(Add_BaoXiuActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
    // field.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etBaoxiuren = Utils.findRequiredViewAsType(source, R.id.et_baoxiuren, "field 'etBaoxiuren'", LinkEditText.class);
    target.etXianchangren = Utils.findRequiredViewAsType(source, R.id.et_xianchangren, "field 'etXianchangren'", LinkEditText.class);
    target.etBaoxiurenPhone = Utils.findRequiredViewAsType(source, R.id.et_baoxiuren_phone, "field 'etBaoxiurenPhone'", LinkEditText.class);
    target.etXianchangrenPhone = Utils.findRequiredViewAsType(source, R.id.et_xianchangren_phone, "field 'etXianchangrenPhone'", LinkEditText.class);
    target.etFaultDescription = Utils.findRequiredViewAsType(source, R.id.et_fault_description, "field 'etFaultDescription'", LinkEditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", LinkEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", LinkEditText.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    // tv_department keeps the underscore form of its id, unlike the camel-case fields around it.
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    // cvDepartment is a support-library CardView, so the layout must use that class for this id.
    target.cvDepartment = Utils.findRequiredViewAsType(source, R.id.cv_department, "field 'cvDepartment'", CardView.class);
    // The custom CUDListView and TagFlowLayout classes must match exactly, or the cast check
    // fails.
    target.repairCud = Utils.findRequiredViewAsType(source, R.id.repair_cud, "field 'repairCud'", CUDListView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Add_BaoXiuActivity target = this.target;
    // A repeated unbind throws because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected; the activity must not read them afterwards.
    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight = null;
    target.etBaoxiuren = null;
    target.etXianchangren = null;
    target.etBaoxiurenPhone = null;
    target.etXianchangrenPhone = null;
    target.etFaultDescription = null;
    target.etRemark = null;
    target.etAddress = null;
    target.gvPicture = null;
    target.tv_department = null;
    target.cvDepartment = null;
    target.repairCud = null;
    target.flContent = null;
  }
}
