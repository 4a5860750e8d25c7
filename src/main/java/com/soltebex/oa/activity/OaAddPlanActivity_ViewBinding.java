/*
 * Binds views from an activity's layout to that activity's fields, and sends clicks on nine of
 * those views to the activity's one onViewClicked method. The constructor looks up each view by
 * resource id, casts it to the field's type and assigns it. For each clickable view it also keeps
 * its own reference and attaches a listener. unbind undoes all of this: it nulls every field it
 * assigned on the activity, removes the nine listeners and drops its reference to the activity, so
 * a second call throws. The activity's layout must already be in place before construction,
 * because every lookup is required.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when it
 * no longer needs its view references.
 */
public class OaAddPlanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind relies on the null value to detect that
   * it has already been called.
   */
  private OaAddPlanActivity target;

  /**
   * The nine View fields keep the views that received click listeners, separate from the
   * activity's typed fields, because unbind nulls those activity fields before it detaches the
   * listeners.
   */
  private View llBtnOaBackView;
  private View tvBtnCurrentMonthPlanView;
  private View ivBtnOaMorePlanView;
  private View ivBtnOaPlanStartTimeView;
  private View ivBtnOaPlanEndTimeView;
  private View ivBtnOaPlanAddAgreePersonView;
  private View ivBtnOaPlanAddCopyPersonView;
  private View ivBtnOaPlanWorkTypeOtherView;
  private View tvBtnSubmitPlanView;

  @UiThread
  public OaAddPlanActivity_ViewBinding(OaAddPlanActivity target) {
    // Searches from the window's decor view, so every required id must be reachable in the content
    // already set on the activity, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OaAddPlanActivity_ViewBinding(final OaAddPlanActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast into the activity
    // field, kept in this class's own field and then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class, and the quoted text names the field in that message.
    target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
    // The description names both the field and the handler method, so a failed lookup shows which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
    target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
    llBtnOaBackView = view;
    // ButterKnife's DebouncingOnClickListener uses a shared enabled flag that is re-enabled by a
    // post to the main thread, so a burst of taps within one frame, even on different debounced
    // views here, reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener passes the clicked view to the same method, so the activity has to tell
        // the nine sources apart from that argument.
        target.onViewClicked(clickedView);
      }
    });
    // Views that need no click handling are only looked up and assigned, and unbind has nothing to
    // detach for them.
    target.llOaPlanRight = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
    target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
    target.tvBtnSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
    target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
    // Same find, cast, keep and listen sequence as the back view; this pattern repeats for each
    // view that has a click handler.
    view = Utils.findRequiredView(source, R.id.tv_btn_current_month_plan, "field 'tvBtnCurrentMonthPlan' and method 'onViewClicked'");
    target.tvBtnCurrentMonthPlan = Utils.castView(view, R.id.tv_btn_current_month_plan, "field 'tvBtnCurrentMonthPlan'", TextView.class);
    tvBtnCurrentMonthPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_oa_more_plan, "field 'ivBtnOaMorePlan' and method 'onViewClicked'");
    target.ivBtnOaMorePlan = Utils.castView(view, R.id.iv_btn_oa_more_plan, "field 'ivBtnOaMorePlan'", ImageView.class);
    ivBtnOaMorePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three are bound as ImageView and the matching container below as LinearLayout; the
    // class argument must agree with both the activity field and the view in the layout, or the
    // cast throws.
    target.rbOaPlanTypeMonth = Utils.findRequiredViewAsType(source, R.id.rb_oa_plan_type_month, "field 'rbOaPlanTypeMonth'", ImageView.class);
    target.rbOaPlanTypeCurrentWeek = Utils.findRequiredViewAsType(source, R.id.rb_oa_plan_type_current_week, "field 'rbOaPlanTypeCurrentWeek'", ImageView.class);
    target.rbOaPlanTypeNextWeek = Utils.findRequiredViewAsType(source, R.id.rb_oa_plan_type_next_week, "field 'rbOaPlanTypeNextWeek'", ImageView.class);
    target.rgOaPlanType = Utils.findRequiredViewAsType(source, R.id.rg_oa_plan_type, "field 'rgOaPlanType'", LinearLayout.class);
    target.llRbOaPlanTypeMonth = Utils.findRequiredViewAsType(source, R.id.ll_rb_oa_plan_type_month, "field 'llRbOaPlanTypeMonth'", LinearLayout.class);
    target.llRbOaPlanTypeCurrentWeek = Utils.findRequiredViewAsType(source, R.id.ll_rb_oa_plan_type_current_week, "field 'llRbOaPlanTypeCurrentWeek'", LinearLayout.class);
    target.llRbOaPlanTypeNextWeek = Utils.findRequiredViewAsType(source, R.id.ll_rb_oa_plan_type_next_week, "field 'llRbOaPlanTypeNextWeek'", LinearLayout.class);
    target.tvBtnPlanStartTime = Utils.findRequiredViewAsType(source, R.id.tv_btn_plan_start_time, "field 'tvBtnPlanStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_oa_plan_start_time, "field 'ivBtnOaPlanStartTime' and method 'onViewClicked'");
    target.ivBtnOaPlanStartTime = Utils.castView(view, R.id.iv_btn_oa_plan_start_time, "field 'ivBtnOaPlanStartTime'", ImageView.class);
    ivBtnOaPlanStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBtnPlanEndTime = Utils.findRequiredViewAsType(source, R.id.tv_btn_plan_end_time, "field 'tvBtnPlanEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_oa_plan_end_time, "field 'ivBtnOaPlanEndTime' and method 'onViewClicked'");
    target.ivBtnOaPlanEndTime = Utils.castView(view, R.id.iv_btn_oa_plan_end_time, "field 'ivBtnOaPlanEndTime'", ImageView.class);
    ivBtnOaPlanEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_oa_plan_add_agree_person, "field 'ivBtnOaPlanAddAgreePerson' and method 'onViewClicked'");
    target.ivBtnOaPlanAddAgreePerson = Utils.castView(view, R.id.iv_btn_oa_plan_add_agree_person, "field 'ivBtnOaPlanAddAgreePerson'", ImageView.class);
    ivBtnOaPlanAddAgreePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // MyGridView is a project class; binding it only checks the type, and nothing else about it is
    // configured here.
    target.gvOaAddPlanAgreenPerson = Utils.findRequiredViewAsType(source, R.id.gv_oa_add_plan_agreen_person, "field 'gvOaAddPlanAgreenPerson'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_oa_plan_add_copy_person, "field 'ivBtnOaPlanAddCopyPerson' and method 'onViewClicked'");
    target.ivBtnOaPlanAddCopyPerson = Utils.castView(view, R.id.iv_btn_oa_plan_add_copy_person, "field 'ivBtnOaPlanAddCopyPerson'", ImageView.class);
    ivBtnOaPlanAddCopyPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.gvOaAddPlanCopyPerson = Utils.findRequiredViewAsType(source, R.id.gv_oa_add_plan_copy_person, "field 'gvOaAddPlanCopyPerson'", MyGridView.class);
    // The two work type buttons and their RadioGroup are only assigned; any checked-change
    // handling is left to the activity.
    target.rbOaPlanWorkType1 = Utils.findRequiredViewAsType(source, R.id.rb_oa_plan_work_type1, "field 'rbOaPlanWorkType1'", RadioButton.class);
    target.rbOaPlanWorkType2 = Utils.findRequiredViewAsType(source, R.id.rb_oa_plan_work_type2, "field 'rbOaPlanWorkType2'", RadioButton.class);
    target.rgOaPlanWorkType = Utils.findRequiredViewAsType(source, R.id.rg_oa_plan_work_type, "field 'rgOaPlanWorkType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_oa_plan_work_type_other, "field 'ivBtnOaPlanWorkTypeOther' and method 'onViewClicked'");
    target.ivBtnOaPlanWorkTypeOther = Utils.castView(view, R.id.iv_btn_oa_plan_work_type_other, "field 'ivBtnOaPlanWorkTypeOther'", ImageView.class);
    ivBtnOaPlanWorkTypeOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etOaAddPlanContent = Utils.findRequiredViewAsType(source, R.id.et_oa_add_plan_content, "field 'etOaAddPlanContent'", EditText.class);
    target.etOaAddPlanContentMoreCount = Utils.findRequiredViewAsType(source, R.id.et_oa_add_plan_content_more_count, "field 'etOaAddPlanContentMoreCount'", TextView.class);
    // The submit view uses the same handler, so it shares the debounce window with the other eight
    // clickable views.
    view = Utils.findRequiredView(source, R.id.tv_btn_submit_plan, "field 'tvBtnSubmitPlan' and method 'onViewClicked'");
    target.tvBtnSubmitPlan = Utils.castView(view, R.id.tv_btn_submit_plan, "field 'tvBtnSubmitPlan'", TextView.class);
    tvBtnSubmitPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining lookups have no handlers. Because they run last, a missing id here fails only
    // after all listeners above have been attached.
    target.tvOaPlanOtherProject = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_other_project, "field 'tvOaPlanOtherProject'", TextView.class);
    target.tvOaPlanAgreePerson = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_agree_person, "field 'tvOaPlanAgreePerson'", TextView.class);
    target.etOaAddPlanTitle = Utils.findRequiredViewAsType(source, R.id.et_oa_add_plan_title, "field 'etOaAddPlanTitle'", EditText.class);
    target.llOaPlanOtherFile = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_other_file, "field 'llOaPlanOtherFile'", LinearLayout.class);
    target.ivBtnOaPlanAddPic = Utils.findRequiredViewAsType(source, R.id.iv_btn_oa_plan_add_pic, "field 'ivBtnOaPlanAddPic'", ImageView.class);
    target.gvOaAddPlanAddPic = Utils.findRequiredViewAsType(source, R.id.gv_oa_add_plan_add_pic, "field 'gvOaAddPlanAddPic'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local before nulling the field, so the clearing below can still
    // reach the activity.
    OaAddPlanActivity target = this.target;
    // A second unbind, or an unbind after the object was cleared some other way, fails fast here
    // instead of causing a NullPointerException partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work, so even if a later step threw, this object would no longer
    // keep the activity reachable.
    this.target = null;

    // Nulls every field assigned in the constructor, including the clickable ones, so the activity
    // stops referring to views from the old layout.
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
    target.rgOaPlanType = null;
    target.llRbOaPlanTypeMonth = null;
    target.llRbOaPlanTypeCurrentWeek = null;
    target.llRbOaPlanTypeNextWeek = null;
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
    target.etOaAddPlanTitle = null;
    target.llOaPlanOtherFile = null;
    target.ivBtnOaPlanAddPic = null;
    target.gvOaAddPlanAddPic = null;

    // Uses the views kept in this class because the activity fields are already null. Removing the
    // listeners also breaks the path from each view back to the activity through the listener,
    // which captured target.
    llBtnOaBackView.setOnClickListener(null);
    llBtnOaBackView = null;
    tvBtnCurrentMonthPlanView.setOnClickListener(null);
    tvBtnCurrentMonthPlanView = null;
    ivBtnOaMorePlanView.setOnClickListener(null);
    ivBtnOaMorePlanView = null;
    ivBtnOaPlanStartTimeView.setOnClickListener(null);
    ivBtnOaPlanStartTimeView = null;
    ivBtnOaPlanEndTimeView.setOnClickListener(null);
    ivBtnOaPlanEndTimeView = null;
    ivBtnOaPlanAddAgreePersonView.setOnClickListener(null);
    ivBtnOaPlanAddAgreePersonView = null;
    ivBtnOaPlanAddCopyPersonView.setOnClickListener(null);
    ivBtnOaPlanAddCopyPersonView = null;
    ivBtnOaPlanWorkTypeOtherView.setOnClickListener(null);
    ivBtnOaPlanWorkTypeOtherView = null;
    tvBtnSubmitPlanView.setOnClickListener(null);
    // After this, every View field of this class is null, and no listener from this binding
    // remains attached.
    tvBtnSubmitPlanView = null;
  }
}
