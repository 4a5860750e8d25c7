/*
 * Lets the user enter a new customer company plus one contact person, then sends both to the
 * server in sequence. A tap on the confirm button runs both validators and then sends the company
 * request. Only when the company reply has Code 1 is its ID passed on to the contact request. The
 * contact reply then decides whether a CustomerEvent is posted and the screen closes. The two
 * parameter maps are created once in onCreate and are cleared and refilled for every submission.
 */
package com.soltebex.oa.activity;

import a8.soltebex.com.precommon.net.NetConfig;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.ValidationUtils;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.oa.bean.WarpCustomer;
import com.soltebex.oa.bean.WrapContact;
import com.soltebex.oa.event.CustomerEvent;
import com.soltebex.oa.repository.CompanyRepository;
import com.soltebex.oa.repository.ContactRepository;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * @Title: AddCustomerActivity
 * @Package com.soltebex.oa.activity
 * @Description: 添加客户
 */
public class AddCustomerActivity extends AutoLoginAppCompatAty {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_company_name)    //新增客户：企业名称
    TitleEditView etCompanyName;
    @BindView(R.id.tv_company_short_name)   //简称
    TitleEditView tvCompanyShortName;
    @BindView(R.id.et_company_telephone)  //企业总机
    TitleEditView etCompanyTelephone;
    @BindView(R.id.et_company_mailbox)  //企业邮箱
    TitleEditView etCompanyMailbox;
    @BindView(R.id.et_company_address)   //企业地址
    TitleEditView etCompanyAddress;
    @BindView(R.id.et_contact_name)    //联系人姓名
    TitleEditView etContactName;
    @BindView(R.id.et_contact_telephone)  //联系人手机
    TitleEditView etContactTelephone;
    @BindView(R.id.et_contact_mailbox)    //联系人邮箱
    TitleEditView etContactMailbox;
    @BindView(R.id.bt_oa_confirm)
    Button btOaConfirm;
    @BindView(R.id.linearlayout_edit)
    LinearLayout linearlayoutEdit;

    /**
     * These maps are reused as request bodies. Each request method clears its map before filling
     * it, so values from an earlier attempt never carry into the next one.
     */
    private Map<String, String> companyParams;
    private Map<String, String> contactParams;

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
        // Binding must come before initToolbar and initListener, because both read the bound
        // toolbar and button fields.
        ButterKnife.bind(this);
        initToolbar();
        // The maps are created before the listener is attached, so submit can never see them as
        // null.
        initParams();
        initListener();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.add_customer));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The home case still falls through to the superclass, and the return value is whatever
        // the superclass reports.
        return super.onOptionsItemSelected(item);
    }

    private void initListener() {
        // throttleFirst lets the first tap through and ignores further taps for one second. For
        // example, taps at 0 ms, 400 ms and 1200 ms start submissions only at 0 ms and 1200 ms, so
        // one press cannot send the same customer twice.
        RxView.clicks(btOaConfirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> submit());
    }

    /**
     * 添加客户请求
     */
    protected void submit() {
        // The company checks run first and short-circuit the contact checks. At most one error
        // toast appears, and contact fields are not checked while a company field is invalid.
        if (validateCompanyInput() && validateContactInput()) {
            showProgress(false, getString(R.string.committing));
            // A company reply with any Code other than 1 becomes a plain Exception carrying the
            // server message. That skips the contact request and goes straight to the error
            // handler below.
            buildAddCompanyRequest()
                    .flatMap(result -> result.Code == 1
                            ? addContact(result.Data.getCompany().getID() + "")
                            : Observable.<Result<WrapContact>>error(new Exception(result.Message)))
                    .subscribe(result -> {
                        hideProgress();
                        // On success the event and finish() run first. The server message is
                        // toasted in both the success and the failure case.
                        if (result.Code == 1) {
                            EventBus.getDefault().post(new CustomerEvent(true));
                            finish();
                        }

                        Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
                    }, e -> {
                        hideProgress();
                        ThrowableExtension.printStackTrace(e);
                        // Only a plain Exception with a message shows its own text, such as the
                        // one built in the flatMap above for a rejected company. Any other error,
                        // including any Exception subclass, shows the generic submit_failed
                        // string.
                        Toast.makeText(this, e.getClass() == Exception.class && e.getMessage() != null
                                ? e.getMessage() : getString(R.string.submit_failed), Toast.LENGTH_SHORT).show();
                    }, this::hideProgress);
        }
    }

    private boolean validateContactInput() {
        // The contact name is required and must also pass the name format check. Phone and email
        // are optional and are only validated when filled in.
        if (TextUtils.isEmpty(etContactName.getText())) {
            Toast.makeText(this, R.string.linkman_not_allow_empty, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!ValidationUtils.isValidName(etContactName.getText())) {
            Toast.makeText(this, R.string.linkman_format_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!TextUtils.isEmpty(etContactTelephone.getText()) && !ValidationUtils.isValidPhone(etContactTelephone.getText())) {
            Toast.makeText(this, R.string.phone_format_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!etContactMailbox.getText().isEmpty() && !ValidationUtils.isValidEmail(etContactMailbox.getText())) {
            Toast.makeText(this, R.string.email_invalid, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void initParams() {
        companyParams = new HashMap<>();
        contactParams = new HashMap<>();
    }

    /**
     * 添加联系人
     */
    private Observable<Result<WrapContact>> addContact(String oaCompanyId) {
        contactParams.clear();
        contactParams.put("sessionId", NetConfig.sessionId);
        // The signature covers only the sessionId parameter, not the form fields.
        contactParams.put("sign", UrlBuilder.signParams(new Param(
                "sessionId", NetConfig.sessionId)));
        contactParams.put("Name", etContactName.getText());
        contactParams.put("Phone", etContactTelephone.getText());
        contactParams.put("Email", etContactMailbox.getText());
        // Position and Remark are not on this form, so they are always sent as empty strings.
        contactParams.put("Position", "");
        contactParams.put("Remark", "");
        // The company ID from the first reply links the contact to the newly created company;
        // submit has already converted it to a string.
        contactParams.put("OACompanyId", oaCompanyId);
        return ContactRepository.fetchWrapContacts(contactParams);
    }


    private Observable<Result<WarpCustomer>> buildAddCompanyRequest() {
        companyParams.clear();
        companyParams.put("sessionId", NetConfig.sessionId);
        companyParams.put("sign", UrlBuilder.signParams(new Param(
                "sessionId", NetConfig.sessionId)));
        companyParams.put("Name", etCompanyName.getText());
        companyParams.put("Phone", etCompanyTelephone.getText());
        companyParams.put("Email", etCompanyMailbox.getText());
        companyParams.put("Address", etCompanyAddress.getText());
        // ShortName and Address are sent without any validation.
        companyParams.put("ShortName", tvCompanyShortName.getText());
        return CompanyRepository.queryWarpCustomers(companyParams);
    }

    private boolean validateCompanyInput() {
        // The company name is required and is checked by isValidCompanyName, whose failure is
        // reported as a length error. Email is checked before phone, so when both are wrong only
        // the email toast shows.
        if (TextUtils.isEmpty(etCompanyName.getText())) {
            Toast.makeText(this, R.string.company_name_not_allow_empty, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!ValidationUtils.isValidCompanyName(etCompanyName.getText())) {
            Toast.makeText(this, R.string.company_length_error, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!TextUtils.isEmpty(etCompanyMailbox.getText()) && !ValidationUtils.isValidEmail(etCompanyMailbox.getText())) {
            Toast.makeText(this, R.string.email_format_error, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!TextUtils.isEmpty(etCompanyTelephone.getText()) && !ValidationUtils.isValidPhone(etCompanyTelephone.getText())) {
            Toast.makeText(this, R.string.phone_format_error, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
}
