/*
 * Assigns the fourteen @BindView fields of LoanBillV2 from a root view by resource id and nulls
 * them on unbind. The one-argument constructor roots the lookups at the activity's decor view, and
 * the two-argument one does the work. LoanBillV2.onCreate binds after setContentView, so its
 * layout must contain every id listed here.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

public class LoanBillV2_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private LoanBillV2 target;

  /**
   * Resolves the decor view at once, so the content view must already be set.
   */
  @UiThread
  public LoanBillV2_ViewBinding(LoanBillV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fails on the first id missing from source or bound to a view of another class, and names the
   * field in the exception message. Until it succeeds, none of the later fields are assigned.
   */
  @UiThread
  public LoanBillV2_ViewBinding(LoanBillV2 target, View source) {
    this.target = target;

    target.listBackBtn = Utils.findRequiredViewAsType(source, R.id.list_back_btn, "field 'listBackBtn'", ImageView.class);
    target.logSendOut = Utils.findRequiredViewAsType(source, R.id.log_send_out, "field 'logSendOut'", TextView.class);
    target.commonTitleRL = Utils.findRequiredViewAsType(source, R.id.common_title_RL, "field 'commonTitleRL'", RelativeLayout.class);
    target.tvNameText = Utils.findRequiredViewAsType(source, R.id.tv_name_text, "field 'tvNameText'", TextView.class);
    target.rlSetname = Utils.findRequiredViewAsType(source, R.id.rl_setname, "field 'rlSetname'", RelativeLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvReasonsBorrowing = Utils.findRequiredViewAsType(source, R.id.tv_reasons_borrowing, "field 'tvReasonsBorrowing'", TextView.class);
    target.imgBorrowing = Utils.findRequiredViewAsType(source, R.id.img_borrowing, "field 'imgBorrowing'", ImageView.class);
    target.rlReasonsBorrowing = Utils.findRequiredViewAsType(source, R.id.rl_reasons_borrowing, "field 'rlReasonsBorrowing'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.imgMoney = Utils.findRequiredViewAsType(source, R.id.img_money, "field 'imgMoney'", ImageView.class);
    target.rlAmountOfMoney = Utils.findRequiredViewAsType(source, R.id.rl_amount_of_money, "field 'rlAmountOfMoney'", RelativeLayout.class);
    target.rlReturnMoneyDate = Utils.findRequiredViewAsType(source, R.id.rl_return_money_date, "field 'rlReturnMoneyDate'", RelativeLayout.class);
    target.tvReturnMoneyDate = Utils.findRequiredViewAsType(source, R.id.tv_return_money_date, "field 'tvReturnMoneyDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanBillV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listBackBtn = null;
    target.logSendOut = null;
    target.commonTitleRL = null;
    target.tvNameText = null;
    target.rlSetname = null;
    target.tvReason = null;
    target.tvReasonsBorrowing = null;
    target.imgBorrowing = null;
    target.rlReasonsBorrowing = null;
    target.tvMoney = null;
    target.imgMoney = null;
    target.rlAmountOfMoney = null;
    target.rlReturnMoneyDate = null;
    target.tvReturnMoneyDate = null;
  }
}
