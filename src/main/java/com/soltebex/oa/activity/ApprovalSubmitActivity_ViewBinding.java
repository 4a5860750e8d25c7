/*
 * Binds ApprovalSubmitActivity's view fields from a view tree and routes clicks on the back,
 * submit, disagree and agree views to the activity's single onclick method. Each of those four
 * views is found once, cast into its field, kept in a private reference of its own and given a
 * debouncing listener. The remaining fields are plain typed lookups. unbind clears the activity's
 * fields and then uses the four kept references to detach the listeners, so it may run at most
 * once and only after the constructor has finished.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;

public class ApprovalSubmitActivity_ViewBinding implements Unbinder {
  private ApprovalSubmitActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's own tvBack field has been nulled;
   * submitView, disagreeView and agreeView play the same role.
   */
  private View backView;

  private View submitView;

  private View disagreeView;

  private View agreeView;

  @UiThread
  public ApprovalSubmitActivity_ViewBinding(ApprovalSubmitActivity target) {
    // Searches the whole window through the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalSubmitActivity_ViewBinding(final ApprovalSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView only checks that the id exists, and castView then checks the type, so
    // tv_back must be a TextView in this layout. The description names both the field and onclick,
    // so a missing view is reported for both uses.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onclick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // it posts after each click, so a rapid double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners hand over the clicked view, so onclick has to tell back, submit,
        // disagree and agree apart from the view it receives.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These are plain lookups: the views get no listener and need no kept reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.commonTitleRL = Utils.findRequiredViewAsType(source, R.id.common_title_RL, "field 'commonTitleRL'", RelativeLayout.class);
    target.tvAgreevalue = Utils.findRequiredViewAsType(source, R.id.tv_agreevalue, "field 'tvAgreevalue'", TextView.class);
    target.etAgreevalue = Utils.findRequiredViewAsType(source, R.id.et_agreevalue, "field 'etAgreevalue'", EditText.class);
    target.lloutAgreevalue = Utils.findRequiredViewAsType(source, R.id.llout_agreevalue, "field 'lloutAgreevalue'", LinearLayout.class);
    target.tvSuggesstion = Utils.findRequiredViewAsType(source, R.id.tv_suggesstion, "field 'tvSuggesstion'", TextView.class);
    target.lloutApproval = Utils.findRequiredViewAsType(source, R.id.llout_approval, "field 'lloutApproval'", LinearLayout.class);
    target.etApprovalContext = Utils.findRequiredViewAsType(source, R.id.et_approval_context, "field 'etApprovalContext'", EditText.class);
    target.ivApprovalType = Utils.findRequiredViewAsType(source, R.id.iv_approval_type, "field 'ivApprovalType'", ImageView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.tvReasonAndValue = Utils.findRequiredViewAsType(source, R.id.tv_reason_and_value, "field 'tvReasonAndValue'", TextView.class);
    target.lloutApprovalType = Utils.findRequiredViewAsType(source, R.id.llout_approval_type, "field 'lloutApprovalType'", LinearLayout.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.gvSendRange = Utils.findRequiredViewAsType(source, R.id.gv_send_range, "field 'gvSendRange'", MyGridView.class);
    target.tvReader = Utils.findRequiredViewAsType(source, R.id.tv_reader, "field 'tvReader'", TextView.class);
    target.gvReadRange = Utils.findRequiredViewAsType(source, R.id.gv_read_range, "field 'gvReadRange'", MyGridView.class);
    // Disagree and agree follow the same find, cast, keep and listen steps as back and submit,
    // with Button as the required type.
    view = Utils.findRequiredView(source, R.id.btn_disagree, "field 'btnDisagree' and method 'onclick'");
    target.btnDisagree = Utils.castView(view, R.id.btn_disagree, "field 'btnDisagree'", Button.class);
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onclick'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rlAgreeordisagree = Utils.findRequiredViewAsType(source, R.id.rl_agreeordisagree, "field 'rlAgreeordisagree'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalSubmitActivity target = this.target;
    // A second unbind throws here before touching any view, which also keeps the nulled view
    // references from being dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvSubmit = null;
    target.tvTitle = null;
    target.commonTitleRL = null;
    target.tvAgreevalue = null;
    target.etAgreevalue = null;
    target.lloutAgreevalue = null;
    target.tvSuggesstion = null;
    target.lloutApproval = null;
    target.etApprovalContext = null;
    target.ivApprovalType = null;
    target.tvBillType = null;
    target.tvReasonAndValue = null;
    target.lloutApprovalType = null;
    target.tvPhoto = null;
    target.gvPicture = null;
    target.gvSendRange = null;
    target.tvReader = null;
    target.gvReadRange = null;
    target.btnDisagree = null;
    target.btnAgree = null;
    target.rlAgreeordisagree = null;

    // Listeners are removed through the kept references because the activity's fields were just
    // nulled. Removing them stops a late click from calling onclick on an unbound activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
