/*
 * Binds the views of the attendance sign-in screen to fields of SignInAttendanceAct and sends
 * clicks on four of them to the activity's one onViewClicked handler. The constructor looks up
 * each view by resource id under a root view and assigns it to the activity's field. unbind undoes
 * this: it nulls those fields and removes the click listeners. The binding keeps the target and
 * the four clickable views so that unbind can reach them. unbind may run only once; a second call
 * throws.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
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
import com.soltebex.common.view.TitleEditView;

/**
 * Implements the Butterknife Unbinder contract, so whoever created the binding calls unbind when
 * the views go away.
 */
public class SignInAttendanceAct_ViewBinding implements Unbinder {
  private SignInAttendanceAct target;

  /**
   * Kept apart from the target's field because unbind nulls the target's fields before it removes
   * the listeners, and it still needs this view to do so.
   */
  private View llBtnOaBackView;

  private View tvBtnOutAttentanceLocationView;

  private View rlOaOutAttendanceMoreView;

  private View tvBtnOutAttentanceView;

  /**
   * Uses the window's decor view as the root, so the activity must have set its content view
   * before this runs or the lookups fail.
   */
  @UiThread
  public SignInAttendanceAct_ViewBinding(SignInAttendanceAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is not found under source or the view is not of the expected
   * class. The quoted string only names the field in that error message.
   */
  @UiThread
  public SignInAttendanceAct_ViewBinding(final SignInAttendanceAct target, View source) {
    this.target = target;

    // Reused for the four views that need a click listener as well as a field, so the same object
    // can be cast, stored and given a listener.
    View view;
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvCellphoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_cellphone_number, "field 'tvCellphoneNumber'", TextView.class);
    target.rlSignToaddress = Utils.findRequiredViewAsType(source, R.id.rl_sign_toaddress, "field 'rlSignToaddress'", CardView.class);
    target.rlResetMyaddress = Utils.findRequiredViewAsType(source, R.id.rl_reset_myaddress, "field 'rlResetMyaddress'", RelativeLayout.class);
    target.companyNumber = Utils.findRequiredViewAsType(source, R.id.company_number, "field 'companyNumber'", TextView.class);
    target.imgCustomer = Utils.findRequiredViewAsType(source, R.id.img_customer, "field 'imgCustomer'", ImageView.class);
    target.rlSignTocompany = Utils.findRequiredViewAsType(source, R.id.rl_sign_tocompany, "field 'rlSignTocompany'", CardView.class);
    target.imgContacts = Utils.findRequiredViewAsType(source, R.id.img_contacts, "field 'imgContacts'", ImageView.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumber'", TextView.class);
    target.signTocontacts = Utils.findRequiredViewAsType(source, R.id.sign_tocontacts, "field 'signTocontacts'", CardView.class);
    target.tvProjectNoData = Utils.findRequiredViewAsType(source, R.id.tv_project_no_data, "field 'tvProjectNoData'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    target.imgProject = Utils.findRequiredViewAsType(source, R.id.img_project, "field 'imgProject'", ImageView.class);
    target.projectNumber = Utils.findRequiredViewAsType(source, R.id.project_number, "field 'projectNumber'", TextView.class);
    target.rlSignProject = Utils.findRequiredViewAsType(source, R.id.rl_sign_project, "field 'rlSignProject'", CardView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TitleEditView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.gvReadRange = Utils.findRequiredViewAsType(source, R.id.gv_read_range, "field 'gvReadRange'", MyGridView.class);
    target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
    // Finds the view first and casts it afterwards, because the uncast View is also stored for
    // unbind and receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
    target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
    llBtnOaBackView = view;
    // The debouncing listener drops repeated clicks that come in too quickly. All four listeners
    // pass the clicked view to the same onViewClicked, so the activity must tell them apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOaPlanListTitle = Utils.findRequiredViewAsType(source, R.id.tv_oa_plan_list_title, "field 'tvOaPlanListTitle'", TextView.class);
    target.tvBtnSelect = Utils.findRequiredViewAsType(source, R.id.tv_btn_select, "field 'tvBtnSelect'", TextView.class);
    target.tvBtnNewBuild = Utils.findRequiredViewAsType(source, R.id.tv_btn_new_build, "field 'tvBtnNewBuild'", TextView.class);
    target.llOaPlanRight = Utils.findRequiredViewAsType(source, R.id.ll_oa_plan_right, "field 'llOaPlanRight'", LinearLayout.class);
    target.tvOutAttendanceTime = Utils.findRequiredViewAsType(source, R.id.tv_out_attendance_time, "field 'tvOutAttendanceTime'", TextView.class);
    target.tvOutAttendanceDate = Utils.findRequiredViewAsType(source, R.id.tv_out_attendance_date, "field 'tvOutAttendanceDate'", TextView.class);
    target.tvOutAttendanceWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_out_attendance_work_time, "field 'tvOutAttendanceWorkTime'", TextView.class);
    target.tvOutAttendanceLocation = Utils.findRequiredViewAsType(source, R.id.tv_out_attendance_location, "field 'tvOutAttendanceLocation'", TextView.class);
    // Same pattern as the back button; the view is kept in tvBtnOutAttentanceLocationView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_btn_out_attentance_location, "field 'tvBtnOutAttentanceLocation' and method 'onViewClicked'");
    target.tvBtnOutAttentanceLocation = Utils.castView(view, R.id.tv_btn_out_attentance_location, "field 'tvBtnOutAttentanceLocation'", TextView.class);
    tvBtnOutAttentanceLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_oa_out_attendance_more, "field 'rlOaOutAttendanceMore' and method 'onViewClicked'");
    target.rlOaOutAttendanceMore = Utils.castView(view, R.id.rl_oa_out_attendance_more, "field 'rlOaOutAttendanceMore'", RelativeLayout.class);
    rlOaOutAttendanceMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOaOutAttendanceRemark = Utils.findRequiredViewAsType(source, R.id.et_oa_out_attendance_remark, "field 'etOaOutAttendanceRemark'", EditText.class);
    target.llOaOutAttendanceMore = Utils.findRequiredViewAsType(source, R.id.ll_oa_out_attendance_more, "field 'llOaOutAttendanceMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_out_attentance, "field 'tvBtnOutAttentance' and method 'onViewClicked'");
    target.tvBtnOutAttentance = Utils.castView(view, R.id.tv_btn_out_attentance, "field 'tvBtnOutAttentance'", TextView.class);
    tvBtnOutAttentanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInAttendanceAct target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before any field is touched.
    this.target = null;

    target.tvSignTime = null;
    target.tvCellphoneNumber = null;
    target.rlSignToaddress = null;
    target.rlResetMyaddress = null;
    target.companyNumber = null;
    target.imgCustomer = null;
    target.rlSignTocompany = null;
    target.imgContacts = null;
    target.contactNumber = null;
    target.signTocontacts = null;
    target.tvProjectNoData = null;
    target.tvProject = null;
    target.llProject = null;
    target.imgProject = null;
    target.projectNumber = null;
    target.rlSignProject = null;
    target.etContent = null;
    target.gvPicture = null;
    target.gvReadRange = null;
    target.tvBtnReturn = null;
    target.llBtnOaBack = null;
    target.tvOaPlanListTitle = null;
    target.tvBtnSelect = null;
    target.tvBtnNewBuild = null;
    target.llOaPlanRight = null;
    target.tvOutAttendanceTime = null;
    target.tvOutAttendanceDate = null;
    target.tvOutAttendanceWorkTime = null;
    target.tvOutAttendanceLocation = null;
    target.tvBtnOutAttentanceLocation = null;
    target.ivMore = null;
    target.rlOaOutAttendanceMore = null;
    target.etOaOutAttendanceRemark = null;
    target.llOaOutAttendanceMore = null;
    target.tvBtnOutAttentance = null;

    // Removing the listeners stops these views from holding the anonymous listeners, and through
    // them the activity.
    llBtnOaBackView.setOnClickListener(null);
    llBtnOaBackView = null;
    tvBtnOutAttentanceLocationView.setOnClickListener(null);
    tvBtnOutAttentanceLocationView = null;
    rlOaOutAttendanceMoreView.setOnClickListener(null);
    rlOaOutAttendanceMoreView = null;
    tvBtnOutAttentanceView.setOnClickListener(null);
    tvBtnOutAttentanceView = null;
  }
}
