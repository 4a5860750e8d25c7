/*
 * Binds the company detail screen's title bar, company name, short name, phone, email and address
 * inputs, contact and project sections, and confirm button into the activity's fields. Five of the
 * views, namely the two title bar ends, the add-contact and add-project cards and the confirm
 * button, also get a click listener that forwards to the activity's single onClick. The binding
 * keeps its own references to those five views so unbind can remove their listeners after the
 * activity's fields have been nulled.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.linkedit.LinkEditText;

public class CompanyDetail_ViewBinding implements Unbinder {
  private CompanyDetail target;

  /**
   * These five references exist only so unbind can detach listeners; fields without listeners need
   * no such copy.
   */
  private View tvLeftView;

  private View tvRightView;

  private View ivAddContactView;

  private View ivAddProjectView;

  private View btOaConfirmView;

  @UiThread
  public CompanyDetail_ViewBinding(CompanyDetail target) {
    // Roots the lookups at the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetail_ViewBinding(final CompanyDetail target, View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View first so the same reference can be cast into the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    // castView throws if the view with this id is not an ImageView.
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    tvLeftView = view;
    // The debouncing listener filters rapid repeated taps, then hands the view to onClick, which
    // has to tell the five controls apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name, short-name, telephone, mailbox and address fields are all LinkEditText, so the
    // layout must use that class or a subclass for each.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", LinkEditText.class);
    target.tvCompanyShortName = Utils.findRequiredViewAsType(source, R.id.tv_company_short_name, "field 'tvCompanyShortName'", LinkEditText.class);
    target.tvPhoneRemark = Utils.findRequiredViewAsType(source, R.id.tv_phone_remark, "field 'tvPhoneRemark'", TextView.class);
    target.etCompanyTelephone = Utils.findRequiredViewAsType(source, R.id.et_company_telephone, "field 'etCompanyTelephone'", LinkEditText.class);
    target.tvEmailRemark = Utils.findRequiredViewAsType(source, R.id.tv_email_remark, "field 'tvEmailRemark'", TextView.class);
    target.etCompanyMailbox = Utils.findRequiredViewAsType(source, R.id.et_company_mailbox, "field 'etCompanyMailbox'", LinkEditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", LinkEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_contact, "field 'ivAddContact' and method 'onClick'");
    // Bound as CardView, so the layout element with this id must be a CardView for the cast to
    // succeed; the add-project card below has the same requirement.
    target.ivAddContact = Utils.castView(view, R.id.iv_add_contact, "field 'ivAddContact'", CardView.class);
    ivAddContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linearlayoutLinkman = Utils.findRequiredViewAsType(source, R.id.linearlayout_linkman, "field 'linearlayoutLinkman'", LinearLayout.class);
    target.includeContact = Utils.findRequiredViewAsType(source, R.id.include_contact, "field 'includeContact'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_project, "field 'ivAddProject' and method 'onClick'");
    target.ivAddProject = Utils.castView(view, R.id.iv_add_project, "field 'ivAddProject'", CardView.class);
    ivAddProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linearlayoutProject = Utils.findRequiredViewAsType(source, R.id.linearlayout_project, "field 'linearlayoutProject'", LinearLayout.class);
    target.includeProject = Utils.findRequiredViewAsType(source, R.id.include_project, "field 'includeProject'", LinearLayout.class);
    // The confirm button is the last of the five clickable controls, and all of them share the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.bt_oa_confirm, "field 'btOaConfirm' and method 'onClick'");
    target.btOaConfirm = Utils.castView(view, R.id.bt_oa_confirm, "field 'btOaConfirm'", Button.class);
    btOaConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linearlayoutEdit = Utils.findRequiredViewAsType(source, R.id.linearlayout_edit, "field 'linearlayoutEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetail target = this.target;
    // Nulling the target first makes a second unbind throw before any field or listener is touched
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight = null;
    target.etCompanyName = null;
    target.tvCompanyShortName = null;
    target.tvPhoneRemark = null;
    target.etCompanyTelephone = null;
    target.tvEmailRemark = null;
    target.etCompanyMailbox = null;
    target.etCompanyAddress = null;
    target.ivAddContact = null;
    target.linearlayoutLinkman = null;
    target.includeContact = null;
    target.ivAddProject = null;
    target.linearlayoutProject = null;
    target.includeProject = null;
    target.btOaConfirm = null;
    target.linearlayoutEdit = null;

    // Listeners are detached through the binding's own references, which still hold the views
    // after the activity's fields are nulled; without this each view would keep its listener and,
    // through it, the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivAddContactView.setOnClickListener(null);
    ivAddContactView = null;
    ivAddProjectView.setOnClickListener(null);
    ivAddProjectView = null;
    btOaConfirmView.setOnClickListener(null);
    btOaConfirmView = null;
  }
}
