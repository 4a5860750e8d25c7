/*
 * Binds the views of LoginNewActivity's layout to the activity's fields and routes clicks on
 * fourteen of those views to the activity's single onViewClicked handler. The constructor looks up
 * each view by resource id under a root view and casts it to the field's type. Each clickable view
 * is also kept in a private field here, so unbind can detach its listener later. unbind clears the
 * activity's fields and those listeners. It works once per binding; a second call throws.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.soltebex.A8.dherss.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, and that null is what
   * tells a second unbind call that the bindings are already cleared.
   */
  private LoginNewActivity target;

  /**
   * These fourteen fields keep the raw clickable views, so unbind can still reach them to remove
   * listeners after it has nulled the activity's own fields.
   */
  private View viewIvCustomBackNew;
  private View viewIvIsPersonCompany;
  private View viewIvPasswaedHintUser;
  private View viewTvBtLoginUserNew;
  private View viewTvBtUserRegist;
  private View viewTvBtForgetPasswardUser;
  private View viewLlWxLogin;
  private View viewLlQqLogin;
  private View viewIvIsPersonCompanyC;
  private View viewIvLoginCompanySendCode;
  private View viewIvPasswaedHintCompany;
  private View viewTvBtLoginCompanyNew;
  private View viewTvBtCompanyRegist;
  private View viewTvBtForgetPasswardCompany;

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // Uses the window's decor view as the search root, so every view in the window can be found.
    // The activity's content view must therefore be set before this binding is built, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // requested class. The quoted field description is only used in that error message.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", RollPagerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.llLogo = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
    // Clickable views follow a four-step pattern: find the view once, cast it into the activity's
    // field, remember the uncast view in a binding field, then attach the listener. The
    // description names both the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.iv_custom_back_new, "field 'ivCustomBackNew' and method 'onViewClicked'");
    target.ivCustomBackNew = Utils.castView(view, R.id.iv_custom_back_new, "field 'ivCustomBackNew'", ImageView.class);
    viewIvCustomBackNew = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been released on the main thread. Rapid taps therefore yield one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click ends in the same onViewClicked(v). The activity has to tell the views
        // apart by v, for example by its id.
        target.onViewClicked(v);
      }
    });
    // The next four text views are bound as plain fields without click handling, so taps on them
    // reach no handler from this class.
    target.tvCustomCancleNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_cancle_new, "field 'tvCustomCancleNew'", TextView.class);
    target.tvCustomTitleBarNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_title_bar_new, "field 'tvCustomTitleBarNew'", TextView.class);
    target.tvCustomRight1New = Utils.findRequiredViewAsType(source, R.id.tv_custom_right1_new, "field 'tvCustomRight1New'", TextView.class);
    target.tvCustomRight2New = Utils.findRequiredViewAsType(source, R.id.tv_custom_right2_new, "field 'tvCustomRight2New'", TextView.class);
    // The user-side fields start here and run through llUserLoginNew. The company-side fields
    // follow, from etLoginCompanyName through llCompanyLoginNew.
    target.etLoginUserName = Utils.findRequiredViewAsType(source, R.id.et_login_user_name, "field 'etLoginUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_person_company, "field 'ivIsPersonCompany' and method 'onViewClicked'");
    target.ivIsPersonCompany = Utils.castView(view, R.id.iv_is_person_company, "field 'ivIsPersonCompany'", ImageView.class);
    viewIvIsPersonCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLoginUserPassward = Utils.findRequiredViewAsType(source, R.id.et_login_user_passward, "field 'etLoginUserPassward'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_passwaed_hint_user, "field 'ivPasswaedHintUser' and method 'onViewClicked'");
    target.ivPasswaedHintUser = Utils.castView(view, R.id.iv_passwaed_hint_user, "field 'ivPasswaedHintUser'", ImageView.class);
    viewIvPasswaedHintUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_login_user_new, "field 'tvBtLoginUserNew' and method 'onViewClicked'");
    target.tvBtLoginUserNew = Utils.castView(view, R.id.tv_bt_login_user_new, "field 'tvBtLoginUserNew'", TextView.class);
    viewTvBtLoginUserNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_user_regist, "field 'tvBtUserRegist' and method 'onViewClicked'");
    target.tvBtUserRegist = Utils.castView(view, R.id.tv_bt_user_regist, "field 'tvBtUserRegist'", TextView.class);
    viewTvBtUserRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_forget_passward_user, "field 'tvBtForgetPasswardUser' and method 'onViewClicked'");
    target.tvBtForgetPasswardUser = Utils.castView(view, R.id.tv_bt_forget_passward_user, "field 'tvBtForgetPasswardUser'", TextView.class);
    viewTvBtForgetPasswardUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "field 'llWxLogin' and method 'onViewClicked'");
    target.llWxLogin = Utils.castView(view, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
    viewLlWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_login, "field 'llQqLogin' and method 'onViewClicked'");
    target.llQqLogin = Utils.castView(view, R.id.ll_qq_login, "field 'llQqLogin'", LinearLayout.class);
    viewLlQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llUserLoginNew is bound only as a field. It is the LinearLayout that follows the user-side
    // inputs and buttons in this sequence.
    target.llUserLoginNew = Utils.findRequiredViewAsType(source, R.id.ll_user_login_new, "field 'llUserLoginNew'", LinearLayout.class);
    // The company side mirrors the user side, with two additions: a code input field and a
    // clickable image, ivLoginCompanySendCode.
    target.etLoginCompanyName = Utils.findRequiredViewAsType(source, R.id.et_login_company_name, "field 'etLoginCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_person_company_c, "field 'ivIsPersonCompanyC' and method 'onViewClicked'");
    target.ivIsPersonCompanyC = Utils.castView(view, R.id.iv_is_person_company_c, "field 'ivIsPersonCompanyC'", ImageView.class);
    viewIvIsPersonCompanyC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLoginCompanyUserName = Utils.findRequiredViewAsType(source, R.id.et_login_company_user_name, "field 'etLoginCompanyUserName'", EditText.class);
    target.etLoginCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_login_company_code, "field 'etLoginCompanyCode'", EditText.class);
    // Same find, cast, remember and listen pattern as the other clickable views, and it also ends
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_login_company_send_code, "field 'ivLoginCompanySendCode' and method 'onViewClicked'");
    target.ivLoginCompanySendCode = Utils.castView(view, R.id.iv_login_company_send_code, "field 'ivLoginCompanySendCode'", ImageView.class);
    viewIvLoginCompanySendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLoginCompanyUserPassward = Utils.findRequiredViewAsType(source, R.id.et_login_company_user_passward, "field 'etLoginCompanyUserPassward'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_passwaed_hint_company, "field 'ivPasswaedHintCompany' and method 'onViewClicked'");
    target.ivPasswaedHintCompany = Utils.castView(view, R.id.iv_passwaed_hint_company, "field 'ivPasswaedHintCompany'", ImageView.class);
    viewIvPasswaedHintCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_login_company_new, "field 'tvBtLoginCompanyNew' and method 'onViewClicked'");
    target.tvBtLoginCompanyNew = Utils.castView(view, R.id.tv_bt_login_company_new, "field 'tvBtLoginCompanyNew'", TextView.class);
    viewTvBtLoginCompanyNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_company_regist, "field 'tvBtCompanyRegist' and method 'onViewClicked'");
    target.tvBtCompanyRegist = Utils.castView(view, R.id.tv_bt_company_regist, "field 'tvBtCompanyRegist'", TextView.class);
    viewTvBtCompanyRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_forget_passward_company, "field 'tvBtForgetPasswardCompany' and method 'onViewClicked'");
    target.tvBtForgetPasswardCompany = Utils.castView(view, R.id.tv_bt_forget_passward_company, "field 'tvBtForgetPasswardCompany'", TextView.class);
    viewTvBtForgetPasswardCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup. If any earlier required lookup has thrown, this one is never reached, and the
    // remaining activity fields stay unset.
    target.llCompanyLoginNew = Utils.findRequiredViewAsType(source, R.id.ll_company_login_new, "field 'llCompanyLoginNew'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and clears the field before any other cleanup, so a repeated
    // call hits the exception instead of nulling twice.
    LoginNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer holds references to this layout's
    // views.
    target.vpBanner = null;
    target.llBanner = null;
    target.llLogo = null;
    target.ivCustomBackNew = null;
    target.tvCustomCancleNew = null;
    target.tvCustomTitleBarNew = null;
    target.tvCustomRight1New = null;
    target.tvCustomRight2New = null;
    target.etLoginUserName = null;
    target.ivIsPersonCompany = null;
    target.etLoginUserPassward = null;
    target.ivPasswaedHintUser = null;
    target.tvBtLoginUserNew = null;
    target.tvBtUserRegist = null;
    target.tvBtForgetPasswardUser = null;
    target.llWxLogin = null;
    target.llQqLogin = null;
    target.llUserLoginNew = null;
    target.etLoginCompanyName = null;
    target.ivIsPersonCompanyC = null;
    target.etLoginCompanyUserName = null;
    target.etLoginCompanyCode = null;
    target.ivLoginCompanySendCode = null;
    target.etLoginCompanyUserPassward = null;
    target.ivPasswaedHintCompany = null;
    target.tvBtLoginCompanyNew = null;
    target.tvBtCompanyRegist = null;
    target.tvBtForgetPasswardCompany = null;
    target.llCompanyLoginNew = null;

    // Each anonymous listener captured target, so removing the listeners drops the views' path
    // back to the activity. The binding fields are nulled afterward so this object lets go of the
    // views as well.
    viewIvCustomBackNew.setOnClickListener(null);
    viewIvCustomBackNew = null;
    viewIvIsPersonCompany.setOnClickListener(null);
    viewIvIsPersonCompany = null;
    viewIvPasswaedHintUser.setOnClickListener(null);
    viewIvPasswaedHintUser = null;
    viewTvBtLoginUserNew.setOnClickListener(null);
    viewTvBtLoginUserNew = null;
    viewTvBtUserRegist.setOnClickListener(null);
    viewTvBtUserRegist = null;
    viewTvBtForgetPasswardUser.setOnClickListener(null);
    viewTvBtForgetPasswardUser = null;
    viewLlWxLogin.setOnClickListener(null);
    viewLlWxLogin = null;
    viewLlQqLogin.setOnClickListener(null);
    viewLlQqLogin = null;
    viewIvIsPersonCompanyC.setOnClickListener(null);
    viewIvIsPersonCompanyC = null;
    viewIvLoginCompanySendCode.setOnClickListener(null);
    viewIvLoginCompanySendCode = null;
    viewIvPasswaedHintCompany.setOnClickListener(null);
    viewIvPasswaedHintCompany = null;
    viewTvBtLoginCompanyNew.setOnClickListener(null);
    viewTvBtLoginCompanyNew = null;
    viewTvBtCompanyRegist.setOnClickListener(null);
    viewTvBtCompanyRegist = null;
    viewTvBtForgetPasswardCompany.setOnClickListener(null);
    viewTvBtForgetPasswardCompany = null;
  }
}
