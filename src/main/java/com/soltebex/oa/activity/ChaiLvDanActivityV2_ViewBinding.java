/*
 * Binds the travel form's title bar, approval buttons, applicant and reason rows, budget inputs,
 * item list and scroll container from an activity's layout into its fields, and clears them again.
 * The constructor fills every field from a root view, and unbind detaches them in the same order.
 * No click listeners are attached, so unbinding only has to null fields. unbind may run once per
 * binding; a second call throws.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MylistView;

public class ChaiLvDanActivityV2_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here is how a repeated unbind is detected.
   */
  private ChaiLvDanActivityV2 target;

  @UiThread
  public ChaiLvDanActivityV2_ViewBinding(ChaiLvDanActivityV2 target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout; the content view must already be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChaiLvDanActivityV2_ViewBinding(ChaiLvDanActivityV2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not an instance of
    // the given class; the quoted text names the field in that error message.
    target.listBackBtn = Utils.findRequiredViewAsType(source, R.id.list_back_btn, "field 'listBackBtn'", ImageView.class);
    target.logSendOut = Utils.findRequiredViewAsType(source, R.id.log_send_out, "field 'logSendOut'", TextView.class);
    target.commonTitleRL = Utils.findRequiredViewAsType(source, R.id.common_title_RL, "field 'commonTitleRL'", RelativeLayout.class);
    target.lloutBoom = Utils.findRequiredViewAsType(source, R.id.llout_boom, "field 'lloutBoom'", LinearLayout.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    target.lloutShenpiButton = Utils.findRequiredViewAsType(source, R.id.llout_shenpi_button, "field 'lloutShenpiButton'", LinearLayout.class);
    target.lloutBommLayout = Utils.findRequiredViewAsType(source, R.id.llout_bomm_layout, "field 'lloutBommLayout'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.rlayoutChuchairen = Utils.findRequiredViewAsType(source, R.id.rlayout_chuchairen, "field 'rlayoutChuchairen'", RelativeLayout.class);
    target.tvChuchai = Utils.findRequiredViewAsType(source, R.id.tv_chuchai, "field 'tvChuchai'", TextView.class);
    target.tvChuchaishiyou = Utils.findRequiredViewAsType(source, R.id.tv_chuchaishiyou, "field 'tvChuchaishiyou'", TextView.class);
    target.ivCxs = Utils.findRequiredViewAsType(source, R.id.iv_cxs, "", ImageView.class);
    target.rlayoutChuchaishiyou = Utils.findRequiredViewAsType(source, R.id.rlayout_chuchaishiyou, "field 'rlayoutChuchaishiyou'", RelativeLayout.class);
    target.etYusuan = Utils.findRequiredViewAsType(source, R.id.et_yusuan, "field 'etYusuan'", EditText.class);
    target.etYuzhi = Utils.findRequiredViewAsType(source, R.id.et_yuzhi, "", EditText.class);
    target.rlayoutFeiyong = Utils.findRequiredViewAsType(source, R.id.rlayout_feiyong, "field 'rlayoutFeiyong'", LinearLayout.class);
    // MylistView is a project view type, so the layout element with this id must be that class or
    // a subclass for the cast to succeed.
    target.lvChalvdan = Utils.findRequiredViewAsType(source, R.id.lv_chalvdan, "field 'lvChalvdan'", MylistView.class);
    target.scrollviewChailvdan = Utils.findRequiredViewAsType(source, R.id.scrollview_chailvdan, "field 'scrollviewChailvdan'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target into a local and nulling the field before anything else makes a second
    // unbind throw instead of clearing fields again.
    ChaiLvDanActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views so they are not kept alive
    // after unbinding.
    target.listBackBtn = null;
    target.logSendOut = null;
    target.commonTitleRL = null;
    target.lloutBoom = null;
    target.tvOperation = null;
    target.lloutShenpiButton = null;
    target.lloutBommLayout = null;
    target.tvName = null;
    target.iv1 = null;
    target.rlayoutChuchairen = null;
    target.tvChuchai = null;
    target.tvChuchaishiyou = null;
    target.ivCxs = null;
    target.rlayoutChuchaishiyou = null;
    target.etYusuan = null;
    target.etYuzhi = null;
    target.rlayoutFeiyong = null;
    target.lvChalvdan = null;
    target.scrollviewChailvdan = null;
  }
}
