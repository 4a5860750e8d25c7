/*
 * Binds the views of UserInfoActivity's layout into the activity's fields and sends clicks on nine
 * of them to the activity's onClick. unbind undoes all of that. The constructor finds each view by
 * resource id under the source view, casts it to the field's type and stores it on the target.
 * Clickable views are also kept in this class's own fields, so unbind can still reach them to
 * detach their listeners after it has nulled the target's fields. unbind may be called only once;
 * after it, every bound field on the activity is null.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;

/**
 * Holds the target only between construction and unbind. The null target is what marks the binding
 * as cleared.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Each of these fields is the same view object that is assigned to the matching target field.
   * They are kept separately because unbind nulls the target's fields before it clears the
   * listeners.
   */
  private View weihuBackView;
  private View tvSaveView;
  private View ivHeadView;
  private View setheadView;
  private View setnameView;
  private View setsexView;
  private View setbirthdayView;
  private View cvPhoneView;
  private View cvEmailView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be present
    // in the activity's window. Call it after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message uses this description string.
    // A layout without the id therefore fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.weihu_back, "field 'weihuBack' and method 'onClick'");
    // castView checks the view's class against ImageView. A view of another class fails here, and
    // the error names the field.
    target.weihuBack = Utils.castView(view, R.id.weihu_back, "field 'weihuBack'", ImageView.class);
    weihuBackView = view;
    // DebouncingOnClickListener suppresses a second click that arrives in quick succession. All
    // nine listeners forward the clicked view to the same target.onClick, which has to tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only display data are found and cast in one step. They get no listener, so they
    // have no entry in this class's view fields.
    target.commonTitleTVCenter = Utils.findRequiredViewAsType(source, R.id.common_title_TV_center, "field 'commonTitleTVCenter'", TextView.class);
    target.commonTitleRL = Utils.findRequiredViewAsType(source, R.id.common_title_RL, "field 'commonTitleRL'", RelativeLayout.class);
    // ivAvatar is declared as TextView, so R.id.iv_avatar must be a TextView or a subclass of it
    // in the layout.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sethead, "field 'sethead' and method 'onClick'");
    target.sethead = Utils.castView(view, R.id.sethead, "field 'sethead'", CardView.class);
    setheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.cvCompany = Utils.findRequiredViewAsType(source, R.id.cv_company, "field 'cvCompany'", CardView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.cvDepartment = Utils.findRequiredViewAsType(source, R.id.cv_department, "field 'cvDepartment'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setname, "field 'setname' and method 'onClick'");
    target.setname = Utils.castView(view, R.id.setname, "field 'setname'", CardView.class);
    setnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field and id names differ here (tvSex and sex), as they do for tvBirthday, tvPhone and
    // tvEmail below. Renaming either side must keep the pairing.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setsex, "field 'setsex' and method 'onClick'");
    target.setsex = Utils.castView(view, R.id.setsex, "field 'setsex'", CardView.class);
    setsexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setbirthday, "field 'setbirthday' and method 'onClick'");
    target.setbirthday = Utils.castView(view, R.id.setbirthday, "field 'setbirthday'", CardView.class);
    setbirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_phone, "field 'cvPhone' and method 'onClick'");
    target.cvPhone = Utils.castView(view, R.id.cv_phone, "field 'cvPhone'", CardView.class);
    cvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_email, "field 'cvEmail' and method 'onClick'");
    target.cvEmail = Utils.castView(view, R.id.cv_email, "field 'cvEmail'", CardView.class);
    cvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lookups run in order, so a missing id anywhere aborts the constructor. The fields assigned
    // before that point stay set on the target.
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.mMainView, "field 'mMainView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity, so the activity no longer holds the views.
    target.weihuBack = null;
    target.tvSave = null;
    target.commonTitleTVCenter = null;
    target.commonTitleRL = null;
    target.ivAvatar = null;
    target.ivHead = null;
    target.sethead = null;
    target.tvCompany = null;
    target.cvCompany = null;
    target.tvDepartment = null;
    target.cvDepartment = null;
    target.tvName = null;
    target.setname = null;
    target.tvSex = null;
    target.setsex = null;
    target.tvBirthday = null;
    target.setbirthday = null;
    target.tvPhone = null;
    target.cvPhone = null;
    target.tvEmail = null;
    target.cvEmail = null;
    target.mMainView = null;

    // Detaches each listener before dropping the view. The anonymous listeners capture target, so
    // leaving them attached would keep the activity reachable from its views.
    weihuBackView.setOnClickListener(null);
    weihuBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    setheadView.setOnClickListener(null);
    setheadView = null;
    setnameView.setOnClickListener(null);
    setnameView = null;
    setsexView.setOnClickListener(null);
    setsexView = null;
    setbirthdayView.setOnClickListener(null);
    setbirthdayView = null;
    cvPhoneView.setOnClickListener(null);
    cvPhoneView = null;
    cvEmailView.setOnClickListener(null);
    cvEmailView = null;
  }
}
