/*
 * Attaches the views of an OaPlanEditActivity layout to the activity's fields, and detaches them
 * again. The constructor looks up each view by id and casts it to the type the field expects. Ten
 * of the views also get a click listener, and every one of those listeners calls the activity's
 * single onViewClicked method. unbind reverses all of this: it nulls the activity's view fields
 * and removes the listeners through the view references this class kept. The binding is meant to
 * be unbound only once.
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
 * One instance serves one activity instance. After unbind has run, the object is spent, and a new
 * binding is needed to attach views again.
 */
public class OaPlanEditActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind. unbind treats null here as the sign that the
   * bindings were already cleared.
   */
  private OaPlanEditActivity target;

  /**
   * The ten View fields hold every view that was given a click listener. unbind can therefore
   * detach those listeners even after the activity's own fields are nulled. Views bound without a
   * listener need no copy here.
   */
  private View viewLlBtnOaBack;

  private View viewTvBtnCurrentMonthPlan;

  private View viewIvBtnOaMorePlan;

  private View viewIvBtnOaPlanStartTime;

  private View viewIvBtnOaPlanEndTime;

  private View viewIvBtnOaPlanAddAgreePerson;

  private View viewIvBtnOaPlanAddCopyPerson;

  private View viewIvBtnOaPlanWorkTypeOther;

  private View viewTvBtnSubmitPlan;

  private View viewIvBtnOaPlanDoPerson;

  @UiThread
  public OaPlanEditActivity_ViewBinding(OaPlanEditActivity target) {
    // Binding against the decor view makes the lookups search the whole window. The activity must
    // already have called setContentView, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are resolved in the order written. The first id that is missing, or whose view is the
   * wrong type, throws IllegalStateException naming the field, and the fields bound before it stay
   * set.
   */
  @UiThread
  public OaPlanEditActivity_ViewBinding(final OaPlanEditActivity target, View source) {
    this.target = target;

    // This is a scratch variable, reused for each clickable view across its lookup, cast and
    // listener setup.
    View view;
    target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
    // For clickable views the lookup is split into findRequiredView and castView, so the untyped
    // View can be kept and given a listener. The description names both the field and the method,
    // and it appears in the error text.
    view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
    target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
    viewLlBtnOaBack = view;
    // Each listener forwards to the same onViewClicked, so that method must tell views apart by
    // their id. The debouncing base class ignores a click that arrives before the previous click
    // has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This target is the final constructor parameter captured by the listener, not
        // this.target. The call therefore does not depend on the field that unbind later clears.
        target.onViewClicked(v);
      }
    });
    target.llOaPlanRight = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
    target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
    target.tvBtnSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
    target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_current_month_plan, "field 'tvBtnCurrentMonthPlan' and method 'onViewClicked'");
    target.tvBtnCurrentMonthPlan = Utils.castView(view, R.id.tv_btn_current_month_plan, "field 'tvBtnCurrentMonthPlan'", TextView.class);
    viewTvBtnCurrentMonthPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_oa_more_plan, "field 'ivBtnOaMorePlan' and method 'onViewClicked'");
    target.ivBtnOaMorePlan = Utils.castView(view, R.id.iv_btn_oa_more_plan, "field 'ivBtnOaMorePlan'", ImageView.class);
    viewIvBtnOaMorePlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The class passed must match what the layout inflates for the id, or castView throws. These
    // three rb ids are checked as ImageView, so any change to the layout's widget type has to be
    // made here as well.
    target.rbOaPlanTypeMonth = Utils.findRequiredViewAsType(source, R.id.rb_oa_plan_type_month, "field 'rbOaPlanTypeMonth'", ImageView.class);
    target.rbOaPlanTypeCurrentWeek = Utils.findRequiredViewAsType(source, R.id.rb_oa_plan_type_current_week, "field 'rbOaPlanTypeCurrentWeek'", ImageView.class);
    target.rbOaPlanTypeNextWeek = Utils.findRequiredViewAsType(source, R.id.rb_oa_plan_type_next_week, "field 'rbOaPlanTypeNextWeek'", ImageView.class);
    target.llRbOaPlanTypeMonth = Utils.findRequiredViewAsType(source, R.id.ll_rb_oa_plan_type_month, "field 'llRbOaPlanTypeMonth'", LinearLayout.class);
    target.llRbOaPlanTypeCurrentWeek = Utils.findRequiredViewAsType(source, R.id.ll_rb_oa_plan_type_current_week, "field 'llRbOaPlanTypeCurrentWeek'", LinearLayout.class);
    target.llRbOaPlanTypeNextWeek = Utils.findRequiredViewAsType(source, R.id.ll_rb_oa_plan_type_next_week, "field 'llRbOaPlanTypeNextWeek'", LinearLayout.class);
    // rgOaPlanType is checked only as a LinearLayout, so any widget that extends LinearLayout
    // passes the cast.
    target.rgOaPlanType = Utils.findRequiredViewAsType(source, R.id.rg_oa_plan_type, "field 'rgOaPlanType'", LinearLayout.class);
    target.tvBtnPlanStartTime = Utils.findRequiredViewAsType(source, R.id.tv_btn_plan_start_time, "field 'tvBtnPlanStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_oa_plan_start_time, "field 'ivBtnOaPlanStartTime' and method 'onViewClicked'");
    target.ivBtnOaPlanStartTime = Utils.castView(view, R.id.iv_btn_oa_plan_start_time, "field 'ivBtnOaPlanStartTime'", ImageView.class);
    viewIvBtnOaPlanStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBtnPlanEndTime = Utils.findRequiredViewAsType(source, R.id.tv_btn_plan_end_time, "field 'tvBtnPlanEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_oa_plan_end_time, "field 'ivBtnOaPlanEndTime' and method 'onViewClicked'");
    target.ivBtnOaPlanEndTime = Utils.castView(view, R.id.iv_btn_oa_plan_end_time, "field 'ivBtnOaPlanEndTime'", ImageView.class);
    viewIvBtnOaPlanEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_oa_plan_add_agree_person, "field 'ivBtnOaPlanAddAgreePerson' and method 'onViewClicked'");
    target.ivBtnOaPlanAddAgreePerson = Utils.castView(view, R.id.iv_btn_oa_plan_add_agree_person, "field 'ivBtnOaPlanAddAgreePerson'", ImageView.class);
    viewIvBtnOaPlanAddAgreePerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gvOaAddPlanAgreenPerson = Utils.findRequiredViewAsType(source, R.id.gv_oa_add_plan_agreen_person, "field 'gvOaAddPlanAgreenPerson'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_oa_plan_add_copy_person, "field 'ivBtnOaPlanAddCopyPerson' and method 'onViewClicked'");
    target.ivBtnOaPlanAddCopyPerson = Utils.castView(view, R.id.iv_btn_oa_plan_add_copy_person, "field 'ivBtnOaPlanAddCopyPerson'", ImageView.class);
    viewIvBtnOaPlanAddCopyPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gvOaAddPlanCopyPerson = Utils.findRequiredViewAsType(source, R.id.gv_oa_add_plan_copy_person, "field 'gvOaAddPlanCopyPerson'", MyGridView.class);
    target.rbOaPlanWorkType1 = Utils.findRequiredViewAsType(source, R.id.rb_oa_plan_work_type1, "field 'rbOaPlanWorkType1'", RadioButton.class);
    target.rbOaPlanWorkType2 = Utils.findRequiredViewAsType(source, R.id.rb_oa_plan_work_type2, "field 'rbOaPlanWorkType2'", RadioButton.class);
    target.rgOaPlanWorkType = Utils.findRequiredViewAsType(source, R.id.rg_oa_plan_work_type, "field 'rgOaPlanWorkType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_oa_plan_work_type_other, "field 'ivBtnOaPlanWorkTypeOther' and method 'onViewClicked'");
    target.ivBtnOaPlanWorkTypeOther = Utils.castView(view, R.id.iv_btn_oa_plan_work_type_other, "field 'ivBtnOaPlanWorkTypeOther'", ImageView.class);
    viewIvBtnOaPlanWorkTypeOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOaAddPlanContent = Utils.findRequiredViewAsType(source, R.id.et_oa_add_plan_content, "field 'etOaAddPlanContent'", EditText.class);
    target.etOaAddPlanContentMoreCount = Utils.findRequiredViewAsType(source, R.id.et_oa_add_plan_content_more_count, "field 'etOaAddPlanContentMoreCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_submit_plan, "field 'tvBtnSubmitPlan' and method 'onViewClicked'");
    target.tvBtnSubmitPlan = Utils.castView(view, R.id.tv_btn_submit_plan, "field 'tvBtnSubmitPlan'", TextView.class);
    viewTvBtnSubmitPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOaPlanOtherProject = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_other_project, "field 'tvOaPlanOtherProject'", TextView.class);
    target.tvOaPlanAgreePerson = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_agree_person, "field 'tvOaPlanAgreePerson'", TextView.class);
    target.llIsReverseTask = Utils.findRequiredViewAsType(source, R.id.ll_is_reverse_task, "field 'llIsReverseTask'", LinearLayout.class);
    target.swIsReverseTask = Utils.findRequiredViewAsType(source, R.id.sw_is_reverse_task, "field 'swIsReverseTask'", Switch.class);
    target.llCurrentOaPlan = Utils.findRequiredViewAsType(source, R.id.ll_current_oa_plan, "field 'llCurrentOaPlan'", LinearLayout.class);
    // The field is checked as TextView, which also accepts an EditText because EditText extends
    // TextView.
    target.etOaAddPlanTitle = Utils.findRequiredViewAsType(source, R.id.et_oa_add_plan_title, "field 'etOaAddPlanTitle'", TextView.class);
    target.llOaPlanDoPerson = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_do_person, "field 'llOaPlanDoPerson'", LinearLayout.class);
    target.tvOaPlanDoPerson = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_do_person, "field 'tvOaPlanDoPerson'", TextView.class);
    // The lookup follows the id iv_btn_oa_plan_add_do_person, even though the field name leaves
    // out "add".
    view = Utils.findRequiredView(source, R.id.iv_btn_oa_plan_add_do_person, "field 'ivBtnOaPlanDoPerson' and method 'onViewClicked'");
    target.ivBtnOaPlanDoPerson = Utils.castView(view, R.id.iv_btn_oa_plan_add_do_person, "field 'ivBtnOaPlanDoPerson'", ImageView.class);
    viewIvBtnOaPlanDoPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOaPlanOtherFile = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_other_file, "field 'llOaPlanOtherFile'", LinearLayout.class);
    // This view is bound without a listener, so taps on it never reach onViewClicked through this
    // binding.
    target.ivBtnOaPlanAddPic = Utils.findRequiredViewAsType(source, R.id.iv_btn_oa_plan_add_pic, "field 'ivBtnOaPlanAddPic'", ImageView.class);
    target.gvOaAddPlanAddPic = Utils.findRequiredViewAsType(source, R.id.gv_oa_add_plan_add_pic, "field 'gvOaAddPlanAddPic'", MyGridView.class);
  }

  /**
   * Detaches everything the constructor set up. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OaPlanEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else makes the null check above reject every later call.
    this.target = null;

    // Nulling the activity's fields drops its references to the views. Any use of these fields by
    // the activity after this point throws NullPointerException.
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

    // Listeners are removed through the saved View copies, because the activity's fields are
    // already null. Each listener holds the activity, so leaving one attached would keep the
    // activity reachable from its view.
    viewLlBtnOaBack.setOnClickListener(null);
    viewLlBtnOaBack = null;
    viewTvBtnCurrentMonthPlan.setOnClickListener(null);
    viewTvBtnCurrentMonthPlan = null;
    viewIvBtnOaMorePlan.setOnClickListener(null);
    viewIvBtnOaMorePlan = null;
    viewIvBtnOaPlanStartTime.setOnClickListener(null);
    viewIvBtnOaPlanStartTime = null;
    viewIvBtnOaPlanEndTime.setOnClickListener(null);
    viewIvBtnOaPlanEndTime = null;
    viewIvBtnOaPlanAddAgreePerson.setOnClickListener(null);
    viewIvBtnOaPlanAddAgreePerson = null;
    viewIvBtnOaPlanAddCopyPerson.setOnClickListener(null);
    viewIvBtnOaPlanAddCopyPerson = null;
    viewIvBtnOaPlanWorkTypeOther.setOnClickListener(null);
    viewIvBtnOaPlanWorkTypeOther = null;
    viewTvBtnSubmitPlan.setOnClickListener(null);
    viewTvBtnSubmitPlan = null;
    viewIvBtnOaPlanDoPerson.setOnClickListener(null);
    viewIvBtnOaPlanDoPerson = null;
  }
}
