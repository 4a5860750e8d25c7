/*
 * Binds the login screen's views to a LoginActivity and routes their clicks to it. The main
 * constructor looks up each required view by resource id under a root view and stores it in the
 * activity field of the same name. For fifteen clickable views it also attaches a debounced
 * listener that passes every click to the activity's single onViewClicked(View) method, and keeps
 * each of those views in a field of its own. unbind() reverses this: it nulls every activity
 * field, detaches every listener and throws if called a second time.
 */
package com.soltebex.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.soltebex.A8.dherss.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind(), so a null value
   * means the bindings are already cleared and a second unbind() throws.
   */
  private LoginActivity target;

  /**
   * This field and the fourteen like it below hold the clickable views that got listeners. They
   * keep their own copies because unbind() nulls the activity's fields before it detaches the
   * listeners.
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

  private View viewLlBtnSwitchCloud;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole window. The layout
    // must already be inflated into the window, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A scratch variable reused by each clickable view: it holds the untyped view long enough to
    // cast it, store it here and attach a listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. A missing id or a wrong type
    // throws IllegalStateException, and the quoted text, here "field 'vpBanner'", names the
    // failing binding in that message.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", RollPagerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.llLogo = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    // Clickable views are looked up untyped first and cast afterwards, so the same View object can
    // go to the activity field, to this class's field and to setOnClickListener. The description
    // names both the field and the method, so an error says which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_custom_back_new, "field 'ivCustomBackNew' and method 'onViewClicked'");
    target.ivCustomBackNew = Utils.castView(view, R.id.iv_custom_back_new, "field 'ivCustomBackNew'", ImageView.class);
    viewIvCustomBackNew = view;
    // The debouncing listener ignores a second click that arrives before the app re-enables clicks
    // after the first. A quick double tap then reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view itself, so onViewClicked has to tell the sources
        // apart, for example by v.getId(). The anonymous class captures the final target parameter
        // and so holds a reference to the activity.
        target.onViewClicked(v);
      }
    });
    // Views without a listener need only the typed lookup and no field in this class.
    target.tvCustomCancleNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_cancle_new, "field 'tvCustomCancleNew'", TextView.class);
    target.tvCustomTitleBarNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_title_bar_new, "field 'tvCustomTitleBarNew'", TextView.class);
    target.tvCustomRight1New = Utils.findRequiredViewAsType(source, R.id.tv_custom_right1_new, "field 'tvCustomRight1New'", TextView.class);
    target.tvCustomRight2New = Utils.findRequiredViewAsType(source, R.id.tv_custom_right2_new, "field 'tvCustomRight2New'", TextView.class);
    target.etLoginUserName = Utils.findRequiredViewAsType(source, R.id.et_login_user_name, "field 'etLoginUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_person_company, "field 'ivIsPersonCompany' and method 'onViewClicked'");
    // The cast target is RelativeLayout, so the element with this id in the layout must be a
    // RelativeLayout (or a subclass), whatever its name suggests. Otherwise castView throws.
    target.ivIsPersonCompany = Utils.castView(view, R.id.iv_is_person_company, "field 'ivIsPersonCompany'", RelativeLayout.class);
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
    // Each of these clickable bindings repeats the same four steps: find the view, cast and assign
    // it, keep it in this class's field, and attach a forwarding listener. Dropping the third step
    // would leave unbind() unable to detach the listener.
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
    // Views are bound in the order they are listed here. If one lookup fails partway down, the
    // fields and listeners set before it stay in place, because nothing rolls them back.
    target.llUserLoginNew = Utils.findRequiredViewAsType(source, R.id.ll_user_login_new, "field 'llUserLoginNew'", LinearLayout.class);
    target.etLoginCompanyName = Utils.findRequiredViewAsType(source, R.id.et_login_company_name, "field 'etLoginCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_person_company_c, "field 'ivIsPersonCompanyC' and method 'onViewClicked'");
    // This view is cast to RelativeLayout like its counterpart above and shares the same handler,
    // so onViewClicked can separate the two only by the view passed in.
    target.ivIsPersonCompanyC = Utils.castView(view, R.id.iv_is_person_company_c, "field 'ivIsPersonCompanyC'", RelativeLayout.class);
    viewIvIsPersonCompanyC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLoginCompanyUserName = Utils.findRequiredViewAsType(source, R.id.et_login_company_user_name, "field 'etLoginCompanyUserName'", EditText.class);
    // This EditText gets no listener. Only the views bound with the "and method 'onViewClicked'"
    // description forward clicks.
    target.etLoginCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_login_company_code, "field 'etLoginCompanyCode'", EditText.class);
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
    // The container and title views are bound only for the activity's own use.
    target.llCompanyLoginNew = Utils.findRequiredViewAsType(source, R.id.ll_company_login_new, "field 'llCompanyLoginNew'", LinearLayout.class);
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    target.llOtherLoginWeight = Utils.findRequiredViewAsType(source, R.id.ll_other_login_weight, "field 'llOtherLoginWeight'", LinearLayout.class);
    target.llOtherLogin = Utils.findRequiredViewAsType(source, R.id.ll_other_login, "field 'llOtherLogin'", LinearLayout.class);
    // This is the last clickable binding. Its field here must be assigned before unbind() runs,
    // because unbind() calls setOnClickListener on it without a null check.
    view = Utils.findRequiredView(source, R.id.ll_btn_switch_cloud, "field 'llBtnSwitchCloud' and method 'onViewClicked'");
    target.llBtnSwitchCloud = Utils.castView(view, R.id.ll_btn_switch_cloud, "field 'llBtnSwitchCloud'", LinearLayout.class);
    viewLlBtnSwitchCloud = view;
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
    // Reads the field into a local so the checks and the clearing below work on one snapshot of
    // it.
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding counts as released even if one of the steps
    // below throws.
    this.target = null;

    // Nulling each field stops the activity from holding references to the views once they are
    // unbound. The list matches the constructor's assignments one for one.
    target.vpBanner = null;
    target.llBanner = null;
    target.llLogo = null;
    target.ivLoginLogo = null;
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
    target.tvLoginTitle = null;
    target.llOtherLoginWeight = null;
    target.llOtherLogin = null;
    target.llBtnSwitchCloud = null;

    // Detaching each listener matters because every anonymous listener holds the activity through
    // its captured target. Otherwise a view that outlives the binding would keep the activity
    // reachable and could still call onViewClicked.
    viewIvCustomBackNew.setOnClickListener(null);
    // The view reference is dropped right after its listener is removed, so this object holds no
    // views once unbind() returns.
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
    // The last pair mirrors the last clickable binding in the constructor. After it, every
    // listener attached there has been detached.
    viewLlBtnSwitchCloud.setOnClickListener(null);
    viewLlBtnSwitchCloud = null;
  }
}
