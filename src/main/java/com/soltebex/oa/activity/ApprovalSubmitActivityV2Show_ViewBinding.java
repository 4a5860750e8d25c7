/*
 * Connects the activity's annotated view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the whole window, so it must run after setContentView.
 * Each lookup uses ButterKnife's findRequiredViewAsType, which throws when the id is missing or
 * the view has the wrong type. unbind nulls every field and the target, so a second call throws.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;

public class ApprovalSubmitActivityV2Show_ViewBinding implements Unbinder {
  private ApprovalSubmitActivityV2Show target;

  @UiThread
  public ApprovalSubmitActivityV2Show_ViewBinding(ApprovalSubmitActivityV2Show target) {
    // The decor view is the root, so lookups search every view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalSubmitActivityV2Show_ViewBinding(ApprovalSubmitActivityV2Show target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when this id is missing or has
    // another type.
    target.etApprovalContext = Utils.findRequiredViewAsType(source, R.id.et_approval_context, "field 'etApprovalContext'", EditText.class);
    target.ivApprovalType = Utils.findRequiredViewAsType(source, R.id.iv_approval_type, "field 'ivApprovalType'", ImageView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.tvReasonAndValue = Utils.findRequiredViewAsType(source, R.id.tv_reason_and_value, "field 'tvReasonAndValue'", TextView.class);
    target.lloutApprovalType = Utils.findRequiredViewAsType(source, R.id.llout_approval_type, "field 'lloutApprovalType'", LinearLayout.class);
    target.lloutCancelButton = Utils.findRequiredViewAsType(source, R.id.llout_cancel_button, "field 'lloutCancelButton'", LinearLayout.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.gvSendRange = Utils.findRequiredViewAsType(source, R.id.gv_send_range, "field 'gvSendRange'", MyGridView.class);
    target.tvReader = Utils.findRequiredViewAsType(source, R.id.tv_reader, "field 'tvReader'", TextView.class);
    target.gvReadRange = Utils.findRequiredViewAsType(source, R.id.gv_read_range, "field 'gvReadRange'", MyGridView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    target.lloutShenpiButton = Utils.findRequiredViewAsType(source, R.id.llout_shenpi_button, "field 'lloutShenpiButton'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    // The toolbar id comes from the picture library's R class, so the layout must declare that id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalSubmitActivityV2Show target = this.target;
    // A cleared target marks bindings as already released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etApprovalContext = null;
    target.ivApprovalType = null;
    target.tvBillType = null;
    target.tvReasonAndValue = null;
    target.lloutApprovalType = null;
    target.lloutCancelButton = null;
    target.tvPhoto = null;
    target.gvPicture = null;
    target.gvSendRange = null;
    target.tvReader = null;
    target.gvReadRange = null;
    target.tvOperation = null;
    target.lloutShenpiButton = null;
    target.sv = null;
    target.toolbar = null;
  }
}
