/*
 * Connects ContactDetail's annotated fields to the views of its layout and routes taps on tv_left,
 * tv_right and bt_oa_confirm to its OnClick method. The constructor looks up each view by id under
 * a root view, casts it to the field's type and stores it in the target; unbind later clears those
 * fields and the three click listeners, and can run only once per binding.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ContactDetail_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ContactDetail target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View viewTvLeft;

  private View viewTvRight;

  private View viewBtOaConfirm;

  @UiThread
  public ContactDetail_ViewBinding(ContactDetail target) {
    // Uses the window's decor view as root, so setContentView must already have run, as
    // ContactDetail.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactDetail_ViewBinding(final ContactDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming this field and method if the id is missing from the
    // layout; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'OnClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    viewTvLeft = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one, then hands the view to
    // target.OnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", LinkEditText.class);
    target.tvPhoneRemark = Utils.findRequiredViewAsType(source, R.id.tv_phone_remark, "field 'tvPhoneRemark'", TextView.class);
    target.etContactTelephone = Utils.findRequiredViewAsType(source, R.id.et_contact_telephone, "field 'etContactTelephone'", LinkEditText.class);
    target.tvEmailRemark = Utils.findRequiredViewAsType(source, R.id.tv_email_remark, "field 'tvEmailRemark'", TextView.class);
    target.etContactMailbox = Utils.findRequiredViewAsType(source, R.id.et_contact_mailbox, "field 'etContactMailbox'", LinkEditText.class);
    target.etContactOfCompany = Utils.findRequiredViewAsType(source, R.id.et_contact_of_company, "field 'etContactOfCompany'", LinkEditText.class);
    target.linearlayoutEdit = Utils.findRequiredViewAsType(source, R.id.linearlayout_edit, "field 'linearlayoutEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_oa_confirm, "field 'btOaConfirm' and method 'OnClick'");
    target.btOaConfirm = Utils.castView(view, R.id.bt_oa_confirm, "field 'btOaConfirm'", Button.class);
    viewBtOaConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDetail target = this.target;
    // A second call throws instead of clearing fields on an activity the binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitleBar = null;
    target.tvRight = null;
    target.etContactName = null;
    target.tvPhoneRemark = null;
    target.etContactTelephone = null;
    target.tvEmailRemark = null;
    target.etContactMailbox = null;
    target.etContactOfCompany = null;
    target.linearlayoutEdit = null;
    target.btOaConfirm = null;

    // Clearing the listeners drops the anonymous listener objects, which refer back to the
    // activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtOaConfirm.setOnClickListener(null);
    viewBtOaConfirm = null;
  }
}
