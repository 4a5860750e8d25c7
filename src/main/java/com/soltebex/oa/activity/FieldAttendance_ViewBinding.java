/*
 * Binds the views of a FieldAttendance screen into the activity's fields and routes clicks on five
 * card or layout views to the activity's single OnClick method through debouncing listeners. The
 * constructor looks up every id under one root view and fails at once if any id is absent or has
 * another type. The binding keeps the activity and the five clickable views so that unbind can
 * later null all bound fields and detach the listeners. unbind works only once per binding,
 * because it clears the target reference that it checks first.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;

public class FieldAttendance_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. It is set by the constructor and nulled by unbind,
   * and a null value is how unbind recognises that the bindings are already cleared.
   */
  private FieldAttendance target;

  /**
   * Raw references to the views that got click listeners, kept so that unbind can remove those
   * listeners after the activity's own fields have been nulled.
   */
  private View rlSignToaddressView;
  private View rlResetMyaddressView;
  private View rlSignTocompanyView;
  private View signTocontactsView;
  private View rlSignProjectView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the window; the
   * activity's content view has to be set before this runs or the required lookups throw.
   */
  @UiThread
  public FieldAttendance_ViewBinding(FieldAttendance target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the id is not found under source or the view cannot be cast,
   * and the quoted text names the field, or field and method, in that error message.
   */
  @UiThread
  public FieldAttendance_ViewBinding(final FieldAttendance target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvCellphoneNumber = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_cellphone_number, "field 'tvCellphoneNumber'", TextView.class);
    // Clickable views take four steps: find untyped, cast to the field's type, remember the raw
    // view for unbind, then attach the listener.
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.rl_sign_toaddress, "field 'rlSignToaddress' and method 'OnClick'");
    target.rlSignToaddress = Utils.castView(view, com.soltebex.A8.dherss.R.id.rl_sign_toaddress, "field 'rlSignToaddress'", CardView.class);
    rlSignToaddressView = view;
    // A Butterknife debouncing listener ignores further clicks on any debouncing listener until
    // the main thread has processed its re-enable post, so a fast double tap reaches OnClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target method with the clicked view, so OnClick has to
        // tell them apart by view id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.rl_reset_myaddress, "field 'rlResetMyaddress' and method 'OnClick'");
    target.rlResetMyaddress = Utils.castView(view, com.soltebex.A8.dherss.R.id.rl_reset_myaddress, "field 'rlResetMyaddress'", RelativeLayout.class);
    rlResetMyaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.companyNumber = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.company_number, "field 'companyNumber'", TextView.class);
    target.imgCustomer = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.img_customer, "field 'imgCustomer'", ImageView.class);
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.rl_sign_tocompany, "field 'rlSignTocompany' and method 'OnClick'");
    target.rlSignTocompany = Utils.castView(view, com.soltebex.A8.dherss.R.id.rl_sign_tocompany, "field 'rlSignTocompany'", CardView.class);
    rlSignTocompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.imgContacts = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.img_contacts, "field 'imgContacts'", ImageView.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.contact_number, "field 'contactNumber'", TextView.class);
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.sign_tocontacts, "field 'signTocontacts' and method 'OnClick'");
    target.signTocontacts = Utils.castView(view, com.soltebex.A8.dherss.R.id.sign_tocontacts, "field 'signTocontacts'", CardView.class);
    signTocontactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvProjectNoData = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_project_no_data, "field 'tvProjectNoData'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tv_project, "field 'tvProject'", TextView.class);
    target.llProject = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.ll_project, "field 'llProject'", LinearLayout.class);
    target.imgProject = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.img_project, "field 'imgProject'", ImageView.class);
    target.projectNumber = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.project_number, "field 'projectNumber'", TextView.class);
    view = Utils.findRequiredView(source, com.soltebex.A8.dherss.R.id.rl_sign_project, "field 'rlSignProject' and method 'OnClick'");
    target.rlSignProject = Utils.castView(view, com.soltebex.A8.dherss.R.id.rl_sign_project, "field 'rlSignProject'", CardView.class);
    rlSignProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The views from here on get no listener; unbind only nulls their fields.
    target.etContent = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.et_content, "field 'etContent'", TitleEditView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.gvReadRange = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.gv_read_range, "field 'gvReadRange'", MyGridView.class);
    target.tbWorkType = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.tb_work_type, "field 'tbWorkType'", ToggleButton.class);
    target.rlSignType = Utils.findRequiredViewAsType(source, com.soltebex.A8.dherss.R.id.rl_sign_type, "field 'rlSignType'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldAttendance target = this.target;
    // A second call lands here and throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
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
    target.tbWorkType = null;
    target.rlSignType = null;

    // Removing the listeners drops the anonymous objects that captured target, so the views no
    // longer refer to the activity after unbind.
    rlSignToaddressView.setOnClickListener(null);
    rlSignToaddressView = null;
    rlResetMyaddressView.setOnClickListener(null);
    rlResetMyaddressView = null;
    rlSignTocompanyView.setOnClickListener(null);
    rlSignTocompanyView = null;
    signTocontactsView.setOnClickListener(null);
    signTocontactsView = null;
    rlSignProjectView.setOnClickListener(null);
    rlSignProjectView = null;
  }
}
