/*
 * Wires an OutAttendanceAct to its layout through ButterKnife's runtime helpers. The constructor
 * looks up each view by resource id, casts it and stores it in the matching field of the activity.
 * Six of those views also get a debouncing click listener that forwards to the activity's
 * onViewClicked. unbind reverses this by nulling every field it set and detaching those six
 * listeners, using View references this class keeps for that purpose. The binding must be created
 * on the UI thread after the layout exists, and unbound at most once.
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

public class OutAttendanceAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value as proof that it has
   * already run.
   */
  private OutAttendanceAct target;

  /**
   * This and the next five View fields keep the clickable views only so that unbind can still
   * reach them to remove their listeners after the activity's own fields have been nulled.
   */
  private View rlSignTocompanyView;

  private View signTocontactsView;

  private View llBtnOaBackView;

  private View tvBtnOutAttentanceLocationView;

  private View rlOaOutAttendanceMoreView;

  private View tvBtnOutAttentanceView;

  @UiThread
  public OutAttendanceAct_ViewBinding(OutAttendanceAct target) {
    // Searches the whole window's decor view, so every id below must already be inflated, for
    // example by setContentView, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutAttendanceAct_ViewBinding(final OutAttendanceAct target, View source) {
    this.target = target;

    // Scratch reference reused for each view that also needs a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class; the quoted text only names the field in that error message.
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvCellphoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_cellphone_number, "field 'tvCellphoneNumber'", TextView.class);
    target.rlSignToaddress = Utils.findRequiredViewAsType(source, R.id.rl_sign_toaddress, "field 'rlSignToaddress'", CardView.class);
    target.rlResetMyaddress = Utils.findRequiredViewAsType(source, R.id.rl_reset_myaddress, "field 'rlResetMyaddress'", RelativeLayout.class);
    target.companyNumber = Utils.findRequiredViewAsType(source, R.id.company_number, "field 'companyNumber'", TextView.class);
    target.imgCustomer = Utils.findRequiredViewAsType(source, R.id.img_customer, "field 'imgCustomer'", ImageView.class);
    // Clickable views are fetched untyped first, because the raw View is needed for three things:
    // the cast into the field, attaching the listener, and being remembered for unbind.
    view = Utils.findRequiredView(source, R.id.rl_sign_tocompany, "field 'rlSignTocompany' and method 'onViewClicked'");
    target.rlSignTocompany = Utils.castView(view, R.id.rl_sign_tocompany, "field 'rlSignTocompany'", CardView.class);
    rlSignTocompanyView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the previous one has
    // been released on the main thread, so a rapid double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart from v itself, such as by its id.
        target.onViewClicked(v);
      }
    });
    target.imgContacts = Utils.findRequiredViewAsType(source, R.id.img_contacts, "field 'imgContacts'", ImageView.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_tocontacts, "field 'signTocontacts' and method 'onViewClicked'");
    target.signTocontacts = Utils.castView(view, R.id.sign_tocontacts, "field 'signTocontacts'", CardView.class);
    signTocontactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProjectNoData = Utils.findRequiredViewAsType(source, R.id.tv_project_no_data, "field 'tvProjectNoData'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    target.imgProject = Utils.findRequiredViewAsType(source, R.id.img_project, "field 'imgProject'", ImageView.class);
    target.projectNumber = Utils.findRequiredViewAsType(source, R.id.project_number, "field 'projectNumber'", TextView.class);
    target.rlSignProject = Utils.findRequiredViewAsType(source, R.id.rl_sign_project, "field 'rlSignProject'", CardView.class);
    // These lookups cast to the app's own view classes, so the layout must declare exactly these
    // types at these ids or binding fails.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TitleEditView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.gvReadRange = Utils.findRequiredViewAsType(source, R.id.gv_read_range, "field 'gvReadRange'", MyGridView.class);
    target.tvBtnReturn = Utils.findRequiredViewAsType(source, R.id.tv_btn_return, "field 'tvBtnReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_oa_back, "field 'llBtnOaBack' and method 'onViewClicked'");
    target.llBtnOaBack = Utils.castView(view, R.id.ll_btn_oa_back, "field 'llBtnOaBack'", LinearLayout.class);
    llBtnOaBackView = view;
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
    target.tvOutAttendanceDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_out_attendance_date_title, "field 'tvOutAttendanceDateTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the activity while any later call sees null.
    OutAttendanceAct target = this.target;
    // A second unbind fails loudly instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view tree be collected even if the activity object itself
    // is still held somewhere.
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
    target.tvOutAttendanceDateTitle = null;

    // Each listener captures target, so removing it breaks the reference from the view back to the
    // activity; the stored View fields are used because the activity's fields are already null at
    // this point.
    rlSignTocompanyView.setOnClickListener(null);
    rlSignTocompanyView = null;
    signTocontactsView.setOnClickListener(null);
    signTocontactsView = null;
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
