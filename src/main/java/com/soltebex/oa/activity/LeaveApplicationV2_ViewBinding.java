/*
 * Looks up each view field of a LeaveApplicationV2 screen by resource id inside a root view,
 * assigns it, and clears those fields again on unbind. The two-argument constructor does every
 * lookup. The one-argument form passes the activity's window decor view as the root. The binding
 * keeps its target until unbind, which nulls that reference first so that a second call is caught.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

/**
 * Holds one target from construction until unbind, and an instance can be unbound only once.
 */
public class LeaveApplicationV2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null here means the bindings were already
   * cleared.
   */
  private LeaveApplicationV2 target;

  /**
   * Resolves the decor view at once, so the activity's layout must already be set, or the required
   * lookups below fail.
   */
  @UiThread
  public LeaveApplicationV2_ViewBinding(LeaveApplicationV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws with the quoted field description
   * when the id is absent under source or the view is not of the given class. Construction
   * therefore either fills every field or stops at the first failure. source may be any ancestor
   * of the views, such as an inflated layout root.
   */
  @UiThread
  public LeaveApplicationV2_ViewBinding(LeaveApplicationV2 target, View source) {
    this.target = target;

    target.listBackBtn = Utils.findRequiredViewAsType(source, R.id.list_back_btn, "field 'listBackBtn'", ImageView.class);
    target.logSendOut = Utils.findRequiredViewAsType(source, R.id.log_send_out, "field 'logSendOut'", TextView.class);
    target.commonTitleRL = Utils.findRequiredViewAsType(source, R.id.common_title_RL, "field 'commonTitleRL'", RelativeLayout.class);
    target.tvLeaveNames = Utils.findRequiredViewAsType(source, R.id.tv_leave_names, "field 'tvLeaveNames'", TextView.class);
    target.rlLeaveName = Utils.findRequiredViewAsType(source, R.id.rl_leave_name, "field 'rlLeaveName'", RelativeLayout.class);
    target.tvLeft2 = Utils.findRequiredViewAsType(source, R.id.tv_left2, "field 'tvLeft2'", TextView.class);
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    target.tvLeaveText = Utils.findRequiredViewAsType(source, R.id.tv_leave_text, "field 'tvLeaveText'", TextView.class);
    target.rlLeaveMatters = Utils.findRequiredViewAsType(source, R.id.rl_leave_matters, "field 'rlLeaveMatters'", RelativeLayout.class);
    target.ivLeft3 = Utils.findRequiredViewAsType(source, R.id.iv_left3, "field 'ivLeft3'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.ivLeft4 = Utils.findRequiredViewAsType(source, R.id.iv_left4, "field 'ivLeft4'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    target.tvAlltime = Utils.findRequiredViewAsType(source, R.id.tv_alltime, "field 'tvAlltime'", TextView.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    target.etDayworkhour = Utils.findRequiredViewAsType(source, R.id.et_dayworkhour, "field 'etDayworkhour'", EditText.class);
    target.etOtherhour = Utils.findRequiredViewAsType(source, R.id.et_otherhour, "field 'etOtherhour'", EditText.class);
    target.lloutCalculateTime = Utils.findRequiredViewAsType(source, R.id.llout_calculate_time, "field 'lloutCalculateTime'", LinearLayout.class);
    target.tvCommonTime = Utils.findRequiredViewAsType(source, R.id.tv_common_time, "field 'tvCommonTime'", TextView.class);
    target.rloutAlltime = Utils.findRequiredViewAsType(source, R.id.rlout_alltime, "field 'rloutAlltime'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveApplicationV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set by the constructor, dropping the target's references to the bound
    // views while the target object itself stays usable.
    target.listBackBtn = null;
    target.logSendOut = null;
    target.commonTitleRL = null;
    target.tvLeaveNames = null;
    target.rlLeaveName = null;
    target.tvLeft2 = null;
    target.ivLeft2 = null;
    target.tvLeaveText = null;
    target.rlLeaveMatters = null;
    target.ivLeft3 = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.ivLeft4 = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
    target.tvAlltime = null;
    target.etDay = null;
    target.etDayworkhour = null;
    target.etOtherhour = null;
    target.lloutCalculateTime = null;
    target.tvCommonTime = null;
    target.rloutAlltime = null;
  }
}
