/*
 * Connects a RegistNewActivity to its layout. The constructor looks up each view by resource id
 * and stores it in the activity's fields. For thirteen clickable views it also installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and it keeps that view in a
 * private field of this class. unbind reverses all of this: it clears the activity's fields,
 * detaches each listener and drops the kept views. The views must already be in the window when
 * the constructor runs, and unbind may succeed only once, because a second call throws
 * IllegalStateException.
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

/**
 * Holds only what is needed to undo the binding later; the activity's own fields receive the
 * views.
 */
public class RegistNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so its null state is what marks the binding as
   * already cleared.
   */
  private RegistNewActivity target;

  /**
   * One field per view that got a click listener, kept so unbind can reach the same view and call
   * setOnClickListener(null) on it.
   */
  private View customBackView;
  private View personCompanyView;
  private View personSendCodeView;
  private View personShowPasswordView;
  private View personCerternShowView;
  private View personRegisterButtonView;
  private View companyIsCompanyView;
  private View companySendCodeView;
  private View companyShowPasswordView;
  private View companyCerternShowView;
  private View companyRegisterButtonView;
  private View agreementView;
  private View agreementCompanyView;

  @UiThread
  public RegistNewActivity_ViewBinding(RegistNewActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found from here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistNewActivity_ViewBinding(final RegistNewActivity target, View source) {
    // Stored first so that unbind has the target to clear even though the lookups below fill the
    // fields directly.
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree; the description string
    // names the field and handler and becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.iv_custom_back_new, "field 'ivCustomBackNew' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and fails with the field
    // description if the layout holds another class.
    target.ivCustomBackNew = Utils.castView(view, R.id.iv_custom_back_new, "field 'ivCustomBackNew'", ImageView.class);
    customBackView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method, so onViewClicked has to tell
        // the views apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tvCustomCancleNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_cancle_new, "field 'tvCustomCancleNew'", TextView.class);
    target.tvCustomTitleBarNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_title_bar_new, "field 'tvCustomTitleBarNew'", TextView.class);
    target.tvCustomRight1New = Utils.findRequiredViewAsType(source, R.id.tv_custom_right1_new, "field 'tvCustomRight1New'", TextView.class);
    target.tvCustomRight2New = Utils.findRequiredViewAsType(source, R.id.tv_custom_right2_new, "field 'tvCustomRight2New'", TextView.class);
    // The banner is a RollPagerView from an external library; the cast fails if the layout uses a
    // different pager class.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", RollPagerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.etRegistName = Utils.findRequiredViewAsType(source, R.id.et_regist_name, "field 'etRegistName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_person_company, "field 'ivIsPersonCompany' and method 'onViewClicked'");
    // This view is bound as a RelativeLayout, so the activity field must be that type or a
    // supertype of it.
    target.ivIsPersonCompany = Utils.castView(view, R.id.iv_is_person_company, "field 'ivIsPersonCompany'", RelativeLayout.class);
    personCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegistUserPhone = Utils.findRequiredViewAsType(source, R.id.et_regist_user_phone, "field 'etRegistUserPhone'", EditText.class);
    target.etRegistPersonCode = Utils.findRequiredViewAsType(source, R.id.et_regist_person_code, "field 'etRegistPersonCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_regist_person_send_code, "field 'ivRegistPersonSendCode' and method 'onViewClicked'");
    // The send-code control is a TextView here, even though its field name starts with "iv".
    target.ivRegistPersonSendCode = Utils.castView(view, R.id.iv_regist_person_send_code, "field 'ivRegistPersonSendCode'", TextView.class);
    personSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegistPersonPassward = Utils.findRequiredViewAsType(source, R.id.et_regist_person_passward, "field 'etRegistPersonPassward'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_passwaed_is_show_person, "field 'ivPasswaedIsShowPerson' and method 'onViewClicked'");
    target.ivPasswaedIsShowPerson = Utils.castView(view, R.id.iv_passwaed_is_show_person, "field 'ivPasswaedIsShowPerson'", ImageView.class);
    personShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegistCerternPassward = Utils.findRequiredViewAsType(source, R.id.et_regist_certern_passward, "field 'etRegistCerternPassward'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_certern_passward_show_person, "field 'ivCerternPasswardShowPerson' and method 'onViewClicked'");
    target.ivCerternPasswardShowPerson = Utils.castView(view, R.id.iv_certern_passward_show_person, "field 'ivCerternPasswardShowPerson'", ImageView.class);
    personCerternShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_regis_person_new, "field 'tvBtRegisPersonNew' and method 'onViewClicked'");
    target.tvBtRegisPersonNew = Utils.castView(view, R.id.tv_bt_regis_person_new, "field 'tvBtRegisPersonNew'", TextView.class);
    personRegisterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container of the whole personal form; the activity gets it so it can show or hide that form
    // as a unit.
    target.llPersonRegistNew = Utils.findRequiredViewAsType(source, R.id.ll_person_regist_new, "field 'llPersonRegistNew'", LinearLayout.class);
    target.etRegistCompanyNumber = Utils.findRequiredViewAsType(source, R.id.et_regist_company_number, "field 'etRegistCompanyNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_regist_is_company, "field 'ivRegistIsCompany' and method 'onViewClicked'");
    target.ivRegistIsCompany = Utils.castView(view, R.id.iv_regist_is_company, "field 'ivRegistIsCompany'", RelativeLayout.class);
    companyIsCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegistCompanyName = Utils.findRequiredViewAsType(source, R.id.et_regist_company_name, "field 'etRegistCompanyName'", EditText.class);
    target.etRegistCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_regist_company_phone, "field 'etRegistCompanyPhone'", EditText.class);
    target.etRegistCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_regist_company_code, "field 'etRegistCompanyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_regist_company_send_code, "field 'ivRegistCompanySendCode' and method 'onViewClicked'");
    target.ivRegistCompanySendCode = Utils.castView(view, R.id.iv_regist_company_send_code, "field 'ivRegistCompanySendCode'", TextView.class);
    companySendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegistCompanyPassward = Utils.findRequiredViewAsType(source, R.id.et_regist_company_passward, "field 'etRegistCompanyPassward'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_regist_passwaed_company_show, "field 'ivRegistPasswaedCompanyShow' and method 'onViewClicked'");
    target.ivRegistPasswaedCompanyShow = Utils.castView(view, R.id.iv_regist_passwaed_company_show, "field 'ivRegistPasswaedCompanyShow'", ImageView.class);
    companyShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegistCompanyCerternPassward = Utils.findRequiredViewAsType(source, R.id.et_regist_company_certern_passward, "field 'etRegistCompanyCerternPassward'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_regist_passwaed_certern_company_show, "field 'ivRegistPasswaedCerternCompanyShow' and method 'onViewClicked'");
    target.ivRegistPasswaedCerternCompanyShow = Utils.castView(view, R.id.iv_regist_passwaed_certern_company_show, "field 'ivRegistPasswaedCerternCompanyShow'", ImageView.class);
    companyCerternShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_regist_company_new, "field 'tvBtRegistCompanyNew' and method 'onViewClicked'");
    target.tvBtRegistCompanyNew = Utils.castView(view, R.id.tv_bt_regist_company_new, "field 'tvBtRegistCompanyNew'", TextView.class);
    companyRegisterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container of the company form, the counterpart of llPersonRegistNew.
    target.llCompanyRegistNew = Utils.findRequiredViewAsType(source, R.id.ll_company_regist_new, "field 'llCompanyRegistNew'", LinearLayout.class);
    // These indicator images get no listener; the activity only changes how they look.
    target.ivIsPhoneTrue = Utils.findRequiredViewAsType(source, R.id.iv_is_phone_true, "field 'ivIsPhoneTrue'", ImageView.class);
    target.ivIsCodeTrue = Utils.findRequiredViewAsType(source, R.id.iv_is_code_true, "field 'ivIsCodeTrue'", ImageView.class);
    target.ivIsCompanyPhoneTrue = Utils.findRequiredViewAsType(source, R.id.iv_is_company_phone_true, "field 'ivIsCompanyPhoneTrue'", ImageView.class);
    target.ivIsCompanyCodeTrue = Utils.findRequiredViewAsType(source, R.id.iv_is_company_code_true, "field 'ivIsCompanyCodeTrue'", ImageView.class);
    target.ivIsCompanyIdTrue = Utils.findRequiredViewAsType(source, R.id.iv_is_company_id_true, "field 'ivIsCompanyIdTrue'", ImageView.class);
    target.ivIsCompanyNameTrue = Utils.findRequiredViewAsType(source, R.id.iv_is_company_name_true, "field 'ivIsCompanyNameTrue'", ImageView.class);
    target.ivRegistLogo = Utils.findRequiredViewAsType(source, R.id.iv_regist_logo, "field 'ivRegistLogo'", ImageView.class);
    target.ivIsPersonalPasswardTrue = Utils.findRequiredViewAsType(source, R.id.iv_is_personal_passward_true, "field 'ivIsPersonalPasswardTrue'", ImageView.class);
    target.ivIsPersonalCerternPasswardTrue = Utils.findRequiredViewAsType(source, R.id.iv_is_personal_certern_passward_true, "field 'ivIsPersonalCerternPasswardTrue'", ImageView.class);
    target.ivIsCompanyPasswardTrue = Utils.findRequiredViewAsType(source, R.id.iv_is_company_passward_true, "field 'ivIsCompanyPasswardTrue'", ImageView.class);
    target.ivIsCompanyCerternPasswardTrue = Utils.findRequiredViewAsType(source, R.id.iv_is_company_certern_passward_true, "field 'ivIsCompanyCerternPasswardTrue'", ImageView.class);
    // Each of the two agreement rows gets its own listener, one on the personal form and one on
    // the company form.
    view = Utils.findRequiredView(source, R.id.ll_btn_agreement, "field 'llBtnAgreement' and method 'onViewClicked'");
    target.llBtnAgreement = Utils.castView(view, R.id.ll_btn_agreement, "field 'llBtnAgreement'", LinearLayout.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_agreement_company, "field 'llBtnAgreementCompany' and method 'onViewClicked'");
    target.llBtnAgreementCompany = Utils.castView(view, R.id.ll_btn_agreement_company, "field 'llBtnAgreementCompany'", LinearLayout.class);
    agreementCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target usable for clearing fields after the instance field has been
    // nulled.
    RegistNewActivity target = this.target;
    // Guards against a second unbind; without it, the null target would fail with a
    // NullPointerException on the next line instead of a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a later call fails at the guard above.
    this.target = null;

    // After this block the activity's view fields are null, so any code that reads them after
    // unbind fails fast rather than touching detached views.
    target.ivCustomBackNew = null;
    target.tvCustomCancleNew = null;
    target.tvCustomTitleBarNew = null;
    target.tvCustomRight1New = null;
    target.tvCustomRight2New = null;
    target.vpBanner = null;
    target.llBanner = null;
    target.etRegistName = null;
    target.ivIsPersonCompany = null;
    target.etRegistUserPhone = null;
    target.etRegistPersonCode = null;
    target.ivRegistPersonSendCode = null;
    target.etRegistPersonPassward = null;
    target.ivPasswaedIsShowPerson = null;
    target.etRegistCerternPassward = null;
    target.ivCerternPasswardShowPerson = null;
    target.tvBtRegisPersonNew = null;
    target.llPersonRegistNew = null;
    target.etRegistCompanyNumber = null;
    target.ivRegistIsCompany = null;
    target.etRegistCompanyName = null;
    target.etRegistCompanyPhone = null;
    target.etRegistCompanyCode = null;
    target.ivRegistCompanySendCode = null;
    target.etRegistCompanyPassward = null;
    target.ivRegistPasswaedCompanyShow = null;
    target.etRegistCompanyCerternPassward = null;
    target.ivRegistPasswaedCerternCompanyShow = null;
    target.tvBtRegistCompanyNew = null;
    target.llCompanyRegistNew = null;
    target.ivIsPhoneTrue = null;
    target.ivIsCodeTrue = null;
    target.ivIsCompanyPhoneTrue = null;
    target.ivIsCompanyCodeTrue = null;
    target.ivIsCompanyIdTrue = null;
    target.ivIsCompanyNameTrue = null;
    target.ivRegistLogo = null;
    target.ivIsPersonalPasswardTrue = null;
    target.ivIsPersonalCerternPasswardTrue = null;
    target.ivIsCompanyPasswardTrue = null;
    target.ivIsCompanyCerternPasswardTrue = null;
    target.llBtnAgreement = null;
    target.llBtnAgreementCompany = null;

    // The anonymous listeners capture target, so detaching them stops each view from keeping the
    // activity reachable.
    customBackView.setOnClickListener(null);
    customBackView = null;
    personCompanyView.setOnClickListener(null);
    personCompanyView = null;
    personSendCodeView.setOnClickListener(null);
    personSendCodeView = null;
    personShowPasswordView.setOnClickListener(null);
    personShowPasswordView = null;
    personCerternShowView.setOnClickListener(null);
    personCerternShowView = null;
    personRegisterButtonView.setOnClickListener(null);
    personRegisterButtonView = null;
    companyIsCompanyView.setOnClickListener(null);
    companyIsCompanyView = null;
    companySendCodeView.setOnClickListener(null);
    companySendCodeView = null;
    companyShowPasswordView.setOnClickListener(null);
    companyShowPasswordView = null;
    companyCerternShowView.setOnClickListener(null);
    companyCerternShowView = null;
    companyRegisterButtonView.setOnClickListener(null);
    companyRegisterButtonView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    agreementCompanyView.setOnClickListener(null);
    agreementCompanyView = null;
  }
}
