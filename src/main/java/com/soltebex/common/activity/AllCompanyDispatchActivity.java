/*
 * Shows a list of companies for picking service engineers or users, with the people chosen so far
 * in a horizontal strip below. onCreate reads the intent extras, sets up the title bar and lists,
 * then loads companies from one of three sources chosen by companyMode. Tapping a company opens
 * CompanyMemberChoseActivity with the current choices, and the list it returns replaces them. The
 * OK button returns the chosen list to the caller under "choselist"; the start overloads fill in
 * the extras this screen reads.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.util.RxSchedulers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.DispatchCompanyAdapter;
import com.soltebex.common.adapter.UserInfoRecyclerAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.DispatchCompany;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.bean.company.Company;
import com.soltebex.common.bean.company.UpperAndLowerLevelsofCompany;
import com.soltebex.common.net.CompanyNet;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class AllCompanyDispatchActivity extends AutoLoginAppCompatAty {

  private static final String TAG = "AllCompanyDispatchActiv";

  private static final String EXTRA_REQUEST_CODE = "request_code";
  private static final String EXTRA_SPARE_PARTS = "spareParts";
  private static final String EXTRA_SHOW_TYPE = "show_type";
  private static final String EXTRA_FILTER_LIST = "filter_list";
  public static final String EXTRA_COMPANY_MODE = "company_mode";
  public static final String EXTRA_DISPATCH_MODE = "dispatch_mode";
  @BindView(R.id.lv_company)
  ListView lvCompany;
  @BindView(R.id.tv_left)
  ImageView tvLeft;
  @BindView(R.id.tv_title_bar)
  TextView tvTitleBar;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.rcv_chose)
  RecyclerView rcvChose;

  /**
   * 1:UpperAndLowerLevelsofCompany
   * 0:默认公司
   * 2:当前公司
   */
  private int companyMode;
  /**
   * Serves both as the code this screen was started with and the one it uses to start the member
   * picker; onActivityResult only accepts results carrying this same code. Defaults to -1 when
   * missing.
   */
  int requestCode;
  /**
   * Cleared and refilled in place rather than reassigned, after which chosenAdapter is told the
   * data changed.
   */
  private ArrayList<UserInfo> chosenUsers;
  /**
   * Created empty in initViews before the adapter, and afterwards only cleared and refilled.
   */
  private List<DispatchCompany> companies;
  private DispatchCompanyAdapter adapter;
  /**
   * 22 means view only; the default when no extra is given is 23.
   */
  private int showType;
  private ArrayList<Integer> filterList;
  private UserInfoRecyclerAdapter chosenAdapter;
  /**
   * Together with showType, picks the member screen's title, and is passed on to it as "dispatch".
   */
  private boolean dispatchMode = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_all_company_dispatch);
    ButterKnife.bind(this);
    // Extras are read first because initTitleBar and initViews depend on showType, chosenUsers and
    // dispatchMode.
    readIntentExtras();
    initTitleBar();
    initViews();
    loadCompanies();
  }

  private void initTitleBar() {
    tvRight.setVisibility(View.VISIBLE);
    tvRight.setText(getString(R.string.ok));
    tvRight.setBackgroundColor(Color.TRANSPARENT);
    // show type 22: company list is only viewed, nothing to confirm
    if (showType == 22) {
      tvTitleBar.setText(R.string.title_company_list);
      tvRight.setVisibility(View.GONE);
    } else tvTitleBar.setText(R.string.select_company_list);
    // Clicks are throttled to one per second so a double tap does not finish or return twice.
    RxView.clicks(tvLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> finish());
    RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
      Intent data = new Intent();
      Bundle bundle = new Bundle();
      // Returns the list as it stands, which is empty when nothing was chosen.
      bundle.putParcelableArrayList("choselist", chosenUsers);
      data.putExtras(bundle);
      setResult(RESULT_OK, data);
      finish();
    });
  }

  private void readIntentExtras() {
    requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, -1);
    chosenUsers = getIntent().getParcelableArrayListExtra(EXTRA_SPARE_PARTS);
    showType = getIntent().getIntExtra(EXTRA_SHOW_TYPE, 23);
    filterList = getIntent().getIntegerArrayListExtra(EXTRA_FILTER_LIST);
    companyMode = getIntent().getIntExtra(EXTRA_COMPANY_MODE, 0);
    dispatchMode = getIntent().getBooleanExtra(EXTRA_DISPATCH_MODE, true);
  }

  private void initViews() {
    companies = new ArrayList<>();
    // Without the extra, the screen starts with nothing chosen; the list must exist before the
    // adapters and onActivityResult use it.
    if (chosenUsers == null) chosenUsers = new ArrayList<>();
    adapter = new DispatchCompanyAdapter(companies, getBaseContext());
    lvCompany.setAdapter(adapter);
    lvCompany.setOnItemClickListener((parent, view, position, id) -> {
      Intent intent = new Intent(getBaseContext(), CompanyMemberChoseActivity.class);
      // The engineer-picker title is used only when not view-only and in dispatch mode, e.g.
      // showType 23 with dispatchMode true; showType 22 always gets the user-list title.
      intent.putExtra("title", getString(
        showType != 22 && dispatchMode
          ? R.string.select_service_engineer
          : R.string.user_list
      ));
      intent.putExtra("dispatch", dispatchMode);
      intent.putExtra("adaptertype", showType);
      // The member screen gets the tapped company's id and the full current selection.
      intent.putExtra("customer_id", companies.get(position).getId());
      // The filter is passed on only when it holds at least one value.
      if (filterList != null && filterList.size() != 0) {
        intent.putIntegerArrayListExtra(EXTRA_FILTER_LIST, filterList);
      }
      intent.putParcelableArrayListExtra("choselist", chosenUsers);
      startActivityForResult(intent, requestCode);
    });

    rcvChose.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    chosenAdapter = new UserInfoRecyclerAdapter(
      chosenUsers,
      this,
      index -> {

      });
    rcvChose.setAdapter(chosenAdapter);
  }

  private void loadCompanies() {
    showProgress(false, getString(R.string.loading));
    Observable<Result<List<DispatchCompany>>> observable;

    // Mode 0 fetches the default customers, mode 1 the child customers from the company-level info
    // fetched with type 0, and any other value, such as 2, the details for the current user's
    // customer key; each fetch runs when the observable is subscribed.
    if (companyMode == 0)
      observable = Observable.create((Observable.OnSubscribe<String>) subscriber -> subscriber.onNext(CompanyNet.fetchDefaultCustomer())).map(s -> GsonUtils.parseResultList(s, DispatchCompany.class));
    else if (companyMode == 1) {
      observable =
        Observable.create((Observable.OnSubscribe<String>) subscriber -> subscriber.onNext(CompanyNet.fetchCompanyInfoByType(0)))
          .map(s -> GsonUtils.parseResult(s, UpperAndLowerLevelsofCompany.class))
          .map(upperAndLowerLevelsofCompanyResult -> {
            List<DispatchCompany> companyList = new ArrayList<>();
            // Child companies are copied only on a successful reply that has data; otherwise the
            // list stays empty.
            if (upperAndLowerLevelsofCompanyResult.Code == 1 && upperAndLowerLevelsofCompanyResult.Data != null) {
              List<Company> childCustomerses = upperAndLowerLevelsofCompanyResult.Data.getChildCustomers();
              for (int i = 0; i < childCustomerses.size(); i++) {
                Company company = childCustomerses.get(i);
                DispatchCompany dispatchCompany = new DispatchCompany();
                // The Long ID is unboxed and narrowed to int for setId.
                dispatchCompany.setId((int) company.getID().longValue());
                dispatchCompany.setCompanyName(company.getCompanyName());
                dispatchCompany.setCommonCompany(company.isCommonCompany());
                companyList.add(dispatchCompany);
              }
            }
            Result<List<DispatchCompany>> tListResult = new Result<>();
            // Code and Message are copied over so the subscriber below checks for success the same
            // way in every mode.
            tListResult.Code = upperAndLowerLevelsofCompanyResult.Code;
            tListResult.Message = upperAndLowerLevelsofCompanyResult.Message;
            tListResult.Data = companyList;
            return tListResult;
          });
    } else
      observable = Observable.create((Observable.OnSubscribe<String>) subscriber -> subscriber.onNext(CompanyNet.fetchCustomerDetail(AppState.currentUser.getCustomerKeyID()))).map(s -> GsonUtils.parseResultList(s, DispatchCompany.class));

    observable
      .compose(RxSchedulers.applySchedulers())
      .compose(bindUntilEvent(ActivityEvent.DESTROY))
      .subscribe(result -> {
        // Only a reply with Code 1 replaces the list; any other reply keeps the companies already
        // shown, and the progress indicator is hidden in both cases.
        if (result != null && result.Code == 1) {
          List<DispatchCompany> list = result.Data;
          companies.clear();
          companies.addAll(list);
          adapter.notifyDataSetChanged();
        }
        hideProgress();
      }, e -> {
        e.printStackTrace();
        hideProgress();
      });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    LogUtils.infoWithTag(TAG, "onActivityResult: requestCode-->" + requestCode);
    // Only results from the member screen started with this screen's request code, and confirmed
    // with OK, change the selection.
    if (requestCode == this.requestCode && resultCode == RESULT_OK) {
      LogUtils.infoWithTag(TAG, "onActivityResult: data-->" + data);
      ArrayList<UserInfo> spareParts = data.getParcelableArrayListExtra("choselist");
      LogUtils.infoWithTag(TAG, "onActivityResult: spareParts-->" + spareParts);
      // A result without a list clears every choice; otherwise the returned list replaces the old
      // one entirely.
      if (spareParts == null) {
        chosenUsers.clear();
      } else {
        chosenUsers.clear();
        chosenUsers.addAll(spareParts);
      }
      chosenAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Leaves companyMode and dispatch mode unset, so readIntentExtras falls back to mode 0 and
   * dispatch mode true.
   */
  public static void start(Activity activity, int requestCode, List<UserInfo> chosenUsers, int showType) {
    Intent intent = new Intent(activity, AllCompanyDispatchActivity.class);
    intent.putParcelableArrayListExtra(EXTRA_SPARE_PARTS, (ArrayList<? extends Parcelable>) chosenUsers);
    intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
    intent.putExtra(EXTRA_SHOW_TYPE, showType);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Sets every extra except the filter list.
   */
  public static void start(Activity activity, int requestCode, List<UserInfo> chosenUsers, int showType, int companyMode, boolean dispatchMode) {
    Intent intent = new Intent(activity, AllCompanyDispatchActivity.class);
    intent.putParcelableArrayListExtra(EXTRA_SPARE_PARTS, (ArrayList<? extends Parcelable>) chosenUsers);
    intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
    intent.putExtra(EXTRA_SHOW_TYPE, showType);
    intent.putExtra(EXTRA_COMPANY_MODE, companyMode);
    intent.putExtra(EXTRA_DISPATCH_MODE, dispatchMode);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Same as the activity form, but the result is delivered to the fragment's onActivityResult.
   */
  public static void start(Fragment fragment, int requestCode, List<UserInfo> chosenUsers, int showType, int companyMode, boolean dispatchMode) {
    Intent intent = new Intent(fragment.getContext(), AllCompanyDispatchActivity.class);
    intent.putParcelableArrayListExtra(EXTRA_SPARE_PARTS, (ArrayList<? extends Parcelable>) chosenUsers);
    intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
    intent.putExtra(EXTRA_SHOW_TYPE, showType);
    intent.putExtra(EXTRA_COMPANY_MODE, companyMode);
    intent.putExtra(EXTRA_DISPATCH_MODE, dispatchMode);
    fragment.startActivityForResult(intent, requestCode);
  }

  /**
   * Also passes a filter list, which is forwarded to the member screen when non-empty; company
   * mode and dispatch mode keep their defaults.
   */
  public static void start(Activity activity, int requestCode, List<UserInfo> chosenUsers, int showType, ArrayList<Integer> filterList) {
    Intent intent = new Intent(activity, AllCompanyDispatchActivity.class);
    intent.putParcelableArrayListExtra(EXTRA_SPARE_PARTS, (ArrayList<? extends Parcelable>) chosenUsers);
    intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
    intent.putExtra(EXTRA_SHOW_TYPE, showType);
    intent.putIntegerArrayListExtra(EXTRA_FILTER_LIST, filterList);
    activity.startActivityForResult(intent, requestCode);
  }
}
