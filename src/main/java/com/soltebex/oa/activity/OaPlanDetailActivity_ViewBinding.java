/*
 * Looks up each view the plan-detail screen needs from a root view, casts it to the expected
 * widget class and stores it in the matching field of OaPlanDetailActivity, using Butter Knife's
 * internal helpers. Only the back container also gets a click listener, which forwards to the
 * activity's onViewClicked. A constructor must run on the UI thread once the layout holding these
 * ids is in place, and unbind must then be called exactly once to release the views and the
 * listener. Between those two calls the binding holds the activity through target.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;

/**
 * Unbinder implementation whose constructors fill the activity's view fields and whose unbind
 * empties them again.
 */
public class OaPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is what makes a
   * second unbind fail.
   */
  private OaPlanDetailActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after target.llBtnOaBack has
   * already been nulled.
   */
  private View llBtnOaBackView;

  @UiThread
  public OaPlanDetailActivity_ViewBinding(OaPlanDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    // Otherwise each required lookup finds nothing and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OaPlanDetailActivity_ViewBinding(final OaPlanDetailActivity target,
      View source) {
    this.target = target;

    // Reused only for the back container, which needs both a field assignment and a listener.
    // Every other lookup goes straight into its field.
    View view;
    target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
    // The description names both the field and the method, so a missing-id error reports every
    // binding that depends on this view.
    view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
    // The view is fetched first and cast second, so the same uncast View can be cached and given
    // the listener below.
    target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
    llBtnOaBackView = view;
    // The debouncing base class ignores a rapid second tap, so onViewClicked does not run twice
    // from one quick double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Receives the view that was clicked, so onViewClicked can branch on its id if it serves
        // several views.
        target.onViewClicked(clickedView);
      }
    });
    target.llOaPlanRight = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
    target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
    target.tvBtnSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
    target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
    target.tvBtnCurrentMonthPlan = Utils.findRequiredViewAsType(source, R.id.tv_btn_current_month_plan, "field 'tvBtnCurrentMonthPlan'", TextView.class);
    target.ivBtnOaMorePlan = Utils.findRequiredViewAsType(source, R.id.iv_btn_oa_more_plan, "field 'ivBtnOaMorePlan'", ImageView.class);
    // Each lookup casts to the class given here. If the layout's view is not an instance of that
    // class, binding fails, so this class must stay in step with both the layout and the field
    // type.
    target.rbOaPlanTypeMonth = Utils.findRequiredViewAsType(source, R.id.rb_oa_plan_type_month, "field 'rbOaPlanTypeMonth'", ImageView.class);
    target.rbOaPlanTypeCurrentWeek = Utils.findRequiredViewAsType(source, R.id.rb_oa_plan_type_current_week, "field 'rbOaPlanTypeCurrentWeek'", ImageView.class);
    target.rbOaPlanTypeNextWeek = Utils.findRequiredViewAsType(source, R.id.rb_oa_plan_type_next_week, "field 'rbOaPlanTypeNextWeek'", ImageView.class);
    target.llRbOaPlanTypeMonth = Utils.findRequiredViewAsType(source, R.id.ll_rb_oa_plan_type_month, "field 'llRbOaPlanTypeMonth'", LinearLayout.class);
    target.llRbOaPlanTypeCurrentWeek = Utils.findRequiredViewAsType(source, R.id.ll_rb_oa_plan_type_current_week, "field 'llRbOaPlanTypeCurrentWeek'", LinearLayout.class);
    target.llRbOaPlanTypeNextWeek = Utils.findRequiredViewAsType(source, R.id.ll_rb_oa_plan_type_next_week, "field 'llRbOaPlanTypeNextWeek'", LinearLayout.class);
    target.rgOaPlanType = Utils.findRequiredViewAsType(source, R.id.rg_oa_plan_type, "field 'rgOaPlanType'", LinearLayout.class);
    target.tvBtnPlanStartTime = Utils.findRequiredViewAsType(source, R.id.tv_btn_plan_start_time, "field 'tvBtnPlanStartTime'", TextView.class);
    target.ivBtnOaPlanStartTime = Utils.findRequiredViewAsType(source, R.id.iv_btn_oa_plan_start_time, "field 'ivBtnOaPlanStartTime'", ImageView.class);
    target.tvBtnPlanEndTime = Utils.findRequiredViewAsType(source, R.id.tv_btn_plan_end_time, "field 'tvBtnPlanEndTime'", TextView.class);
    target.ivBtnOaPlanEndTime = Utils.findRequiredViewAsType(source, R.id.iv_btn_oa_plan_end_time, "field 'ivBtnOaPlanEndTime'", ImageView.class);
    target.ivBtnOaPlanAddAgreePerson = Utils.findRequiredViewAsType(source, R.id.iv_btn_oa_plan_add_agree_person, "field 'ivBtnOaPlanAddAgreePerson'", ImageView.class);
    target.gvOaAddPlanAgreenPerson = Utils.findRequiredViewAsType(source, R.id.gv_oa_add_plan_agreen_person, "field 'gvOaAddPlanAgreenPerson'", MyGridView.class);
    target.ivBtnOaPlanAddCopyPerson = Utils.findRequiredViewAsType(source, R.id.iv_btn_oa_plan_add_copy_person, "field 'ivBtnOaPlanAddCopyPerson'", ImageView.class);
    target.gvOaAddPlanCopyPerson = Utils.findRequiredViewAsType(source, R.id.gv_oa_add_plan_copy_person, "field 'gvOaAddPlanCopyPerson'", MyGridView.class);
    target.rbOaPlanWorkType1 = Utils.findRequiredViewAsType(source, R.id.rb_oa_plan_work_type1, "field 'rbOaPlanWorkType1'", RadioButton.class);
    target.rbOaPlanWorkType2 = Utils.findRequiredViewAsType(source, R.id.rb_oa_plan_work_type2, "field 'rbOaPlanWorkType2'", RadioButton.class);
    target.rgOaPlanWorkType = Utils.findRequiredViewAsType(source, R.id.rg_oa_plan_work_type, "field 'rgOaPlanWorkType'", RadioGroup.class);
    target.ivBtnOaPlanWorkTypeOther = Utils.findRequiredViewAsType(source, R.id.iv_btn_oa_plan_work_type_other, "field 'ivBtnOaPlanWorkTypeOther'", ImageView.class);
    target.etOaAddPlanContent = Utils.findRequiredViewAsType(source, R.id.et_oa_add_plan_content, "field 'etOaAddPlanContent'", EditText.class);
    target.etOaAddPlanContentMoreCount = Utils.findRequiredViewAsType(source, R.id.et_oa_add_plan_content_more_count, "field 'etOaAddPlanContentMoreCount'", TextView.class);
    target.tvBtnSubmitPlan = Utils.findRequiredViewAsType(source, R.id.tv_btn_submit_plan, "field 'tvBtnSubmitPlan'", TextView.class);
    target.tvOaPlanOtherProject = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_other_project, "field 'tvOaPlanOtherProject'", TextView.class);
    target.tvOaPlanAgreePerson = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_agree_person, "field 'tvOaPlanAgreePerson'", TextView.class);
    target.llIsReverseTask = Utils.findRequiredViewAsType(source, R.id.ll_is_reverse_task, "field 'llIsReverseTask'", LinearLayout.class);
    target.swIsReverseTask = Utils.findRequiredViewAsType(source, R.id.sw_is_reverse_task, "field 'swIsReverseTask'", Switch.class);
    target.llCurrentOaPlan = Utils.findRequiredViewAsType(source, R.id.ll_current_oa_plan, "field 'llCurrentOaPlan'", LinearLayout.class);
    // The field is checked against TextView, and an EditText in the layout also passes that check
    // because EditText extends TextView.
    target.etOaAddPlanTitle = Utils.findRequiredViewAsType(source, R.id.et_oa_add_plan_title, "field 'etOaAddPlanTitle'", TextView.class);
    target.llOaPlanDoPerson = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_do_person, "field 'llOaPlanDoPerson'", LinearLayout.class);
    target.tvOaPlanDoPerson = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_do_person, "field 'tvOaPlanDoPerson'", TextView.class);
    // Field name and id differ here: ivBtnOaPlanDoPerson is bound to iv_btn_oa_plan_add_do_person.
    // Renaming either side means updating this line.
    target.ivBtnOaPlanDoPerson = Utils.findRequiredViewAsType(source, R.id.iv_btn_oa_plan_add_do_person, "field 'ivBtnOaPlanDoPerson'", ImageView.class);
    target.llOaPlanOtherFile = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_other_file, "field 'llOaPlanOtherFile'", LinearLayout.class);
    target.ivBtnOaPlanAddPic = Utils.findRequiredViewAsType(source, R.id.iv_btn_oa_plan_add_pic, "field 'ivBtnOaPlanAddPic'", ImageView.class);
    // All lookups are required and run in order, so a missing id throws partway through and leaves
    // the earlier fields already assigned.
    target.gvOaAddPlanAddPic = Utils.findRequiredViewAsType(source, R.id.gv_oa_add_plan_add_pic, "field 'gvOaAddPlanAddPic'", MyGridView.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields and the listener are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be nulled first while the activity's view fields are still
    // reachable for clearing.
    OaPlanDetailActivity target = this.target;
    // A second unbind, or one after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field in the same order as binding stops the activity from holding views after
    // unbind, for example when it outlives its layout.
    target.tvBtnReturn = null;
    target.llBtnOaBack = null;
    target.llOaPlanRight = null;
    target.tvOaPlanListTitle = null;
    target.tvBtnSelect = null;
    target.tvBtnNewBuild = null;
    target.tvBtnCurrentMonthPlan = null;
    target.ivBtnOaMorePlan = null;
    target.rbOaPlanTypeMonth = null;
    target.rbOaPlanTypeCurrentWeek = null;
    target.rbOaPlanTypeNextWeek = null;
    target.llRbOaPlanTypeMonth = null;
    target.llRbOaPlanTypeCurrentWeek = null;
    target.llRbOaPlanTypeNextWeek = null;
    target.rgOaPlanType = null;
    target.tvBtnPlanStartTime = null;
    target.ivBtnOaPlanStartTime = null;
    target.tvBtnPlanEndTime = null;
    target.ivBtnOaPlanEndTime = null;
    target.ivBtnOaPlanAddAgreePerson = null;
    target.gvOaAddPlanAgreenPerson = null;
    target.ivBtnOaPlanAddCopyPerson = null;
    target.gvOaAddPlanCopyPerson = null;
    target.rbOaPlanWorkType1 = null;
    target.rbOaPlanWorkType2 = null;
    target.rgOaPlanWorkType = null;
    target.ivBtnOaPlanWorkTypeOther = null;
    target.etOaAddPlanContent = null;
    target.etOaAddPlanContentMoreCount = null;
    target.tvBtnSubmitPlan = null;
    target.tvOaPlanOtherProject = null;
    target.tvOaPlanAgreePerson = null;
    target.llIsReverseTask = null;
    target.swIsReverseTask = null;
    target.llCurrentOaPlan = null;
    target.etOaAddPlanTitle = null;
    target.llOaPlanDoPerson = null;
    target.tvOaPlanDoPerson = null;
    target.ivBtnOaPlanDoPerson = null;
    target.llOaPlanOtherFile = null;
    target.ivBtnOaPlanAddPic = null;
    target.gvOaAddPlanAddPic = null;

    // The anonymous listener captured target, so removing it from the cached view drops the view's
    // reference back to the activity.
    llBtnOaBackView.setOnClickListener(null);
    // Once the cached view is released, this binding no longer references any view.
    llBtnOaBackView = null;
  }
}
