/*
 * Looks up each view of the A8 content block by resource id inside the given source view and
 * stores it in the matching field of an A8ViewHolder, and unbind clears those fields again. The
 * constructor must run on the UI thread once the block's layout is in the view tree, because every
 * lookup is a required one and fails when its id is absent. Each binding object can be unbound
 * only once: a second call finds its target already cleared and throws.
 */
package com.soltebex.after_sale.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;

public class AddWeiXiuActivity$A8ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields receive the views; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private AddWeiXiuActivity.A8ViewHolder target;

  @UiThread
  public AddWeiXiuActivity$A8ViewHolder_ViewBinding(AddWeiXiuActivity.A8ViewHolder target,
      View source) {
    this.target = target;

    target.tvWeihuParts = Utils.findRequiredViewAsType(source, R.id.tv_weihu_parts, "", TextView.class);
    target.gvWeixiuParts = Utils.findRequiredViewAsType(source, R.id.gv_weixiu_parts, "", MyGridView.class);
    target.rdWeixiuHenmanyi = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_henmanyi, "field 'rdWeixiuHenmanyi'", RadioButton.class);
    target.rdWeixiuManyi = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_manyi, "", RadioButton.class);
    target.rdWeixiuJiaomanyi = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_jiaomanyi, "", RadioButton.class);
    target.rdWeixiuBumanyi = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_bumanyi, "field 'rdWeixiuBumanyi'", RadioButton.class);
    target.rdWeixiuHenbumanyi = Utils.findRequiredViewAsType(source, R.id.rd_weixiu_henbumanyi, "field 'rdWeixiuHenbumanyi'", RadioButton.class);
    target.rgWeixiuManyi = Utils.findRequiredViewAsType(source, R.id.rg_weixiu_manyi, "", RadioGroup.class);
    target.tvWeixiuKehu = Utils.findRequiredViewAsType(source, R.id.tv_weixiu_kehu, "", TextView.class);
    target.ivWeixiuKehu = Utils.findRequiredViewAsType(source, R.id.iv_weixiu_kehu, "", ImageView.class);
    target.llWeixiuKehu = Utils.findRequiredViewAsType(source, R.id.ll_weixiu_kehu, "", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWeiXiuActivity.A8ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind call stops at the check above
    // instead of clearing the fields twice.
    this.target = null;

    target.tvWeihuParts = null;
    target.gvWeixiuParts = null;
    target.rdWeixiuHenmanyi = null;
    target.rdWeixiuManyi = null;
    target.rdWeixiuJiaomanyi = null;
    target.rdWeixiuBumanyi = null;
    target.rdWeixiuHenbumanyi = null;
    target.rgWeixiuManyi = null;
    target.tvWeixiuKehu = null;
    target.ivWeixiuKehu = null;
    target.llWeixiuKehu = null;
  }
}
