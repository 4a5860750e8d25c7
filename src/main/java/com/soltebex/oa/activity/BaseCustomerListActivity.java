/*
 * Runs a searchable, letter-indexed customer list backed by CompanyRepository, with the adapter
 * supplied by a subclass. onCreate binds the views, registers on EventBus, asks for the adapter,
 * wires the search box and side bar, and loads customers through getCustomersResult. It then
 * requests a pull refresh that calls syncCustomers. Successful results from search, the initial
 * load and sync all end in showCustomers, which copies into customerList when needed and rebuilds
 * the adapter's sections. No page index is passed to the repository.
 */
package com.soltebex.oa.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.SideBar;
import com.soltebex.oa.adapter.CustomerListAdapter;
import com.soltebex.oa.bean.Customer;
import com.soltebex.oa.event.CustomerEvent;
import com.soltebex.oa.repository.CompanyRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public abstract class BaseCustomerListActivity extends AutoLoginAppCompatAty {

  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  @BindView(com.luck.picture.lib.R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.id_ed_Search)
  EditText idEdSearch;

  @BindView(R.id.btn_clear_edit)
  ImageButton btnClearEdit;

  @BindView(R.id.lvContent)
  SwipeMenuListView lvContent;

  @BindView(R.id.sideBar)
  SideBar sideBar;

  /**
   * Refilled in place and never reassigned in this class, which the identity check in
   * showCustomers relies on.
   */
  List<Customer> customerList = new ArrayList<>();

  CustomerListAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_customer_list);

    ButterKnife.bind(this);
    // Registered while the list lives, so that the add screen's CustomerEvent reaches it behind that screen.
    org.greenrobot.eventbus.EventBus.getDefault().register(this);

    initToolbar();

    // Must set adapter, because the side bar listener uses it without a null check.
    initAdapter();

    initListeners();

    // The repository load runs first. The refreshLayout callback below calls syncCustomers, which uses
    // CompanyRepository.syncCustomers.
    loadCustomers();
    refreshLayout.autoRefresh();

    refreshLayout.setEnableLoadmore(false);
    // The lambda parameter shadows the refreshLayout field; the lambda only calls syncCustomers.
    refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
      syncCustomers();
    });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(CustomerEvent event) {
    // Only refresh events trigger work, and they are delivered on the main thread because
    // autoRefresh touches views.
    if (event.isRefresh()) {
      refreshLayout.autoRefresh();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
  }

  public abstract void initAdapter();

  private void initListeners() {
    idEdSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Searches with the raw text after every edit. A null result leaves customerList empty and
        // skips showCustomers, so the adapter keeps its previous sections.
        List<Customer> resultList = CompanyRepository.searchCustomers(s);
        customerList.clear();
        if (resultList == null) {
          return;
        }
        customerList.addAll(resultList);
        LogUtils.infoWithTag(logTag, "mList" + customerList);
        showCustomers(customerList);
      }
    });
    btnClearEdit.setOnClickListener(v -> idEdSearch.setText("")); // the clear button beside the search box
    sideBar.setListView(lvContent);
    sideBar.setOnTouchingLetterChangedListener((s, position) -> {
      int section = adapter.findSectionPosition(s, position);
      lvContent.setSelection(section);
    });
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getString(R.string.customer_list));
  }

  public void showCustomers(List<Customer> list) {
    // initAdapter is expected to set adapter, which the lines below use directly.
    if (adapter == null) {
      initAdapter();
    }
    // Skipped when list is customerList itself, as it is from the watcher and from loadObserver,
    // since clearing first would empty the source.
    if (customerList != list) {
      customerList.clear();
      customerList.addAll(list);
    }
    LogUtils.infoWithTag(logTag, "mList123--->" + customerList);
    adapter.sections.clear();
    adapter.buildSections(list);
  }

  protected void syncCustomers() {
    // The sync result, or its error, goes to loadObserver, which ends the refresh indicator either
    // way.
    CompanyRepository.syncCustomers().subscribe(loadObserver);
  }

  private void loadCustomers() {
    CompanyRepository.getCustomersResult().subscribe(loadObserver);
  }

  protected void finishRefresh() {
    if (refreshLayout == null) return;
    refreshLayout.finishRefresh();
  }

  /**
   * Built with the activity, so it is ready before onCreate subscribes it; the raw Observer type
   * is why onNext casts.
   */
  Observer<Result<List<Customer>>> loadObserver = new Observer() {

    @Override
    public void onNext(Object o) {
      handleResult((Result<List<Customer>>) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
      ThrowableExtension.printStackTrace(e);
      // An error only stops the refresh; the shown customers stay as they were.
      finishRefresh();
    }

    public void handleResult(Result<List<Customer>> result) {
      finishRefresh();
      customerList.clear();
      // Replaces the list with result.Data; a null Data would make addAll throw
      // NullPointerException.
      customerList.addAll(result.Data);
      showCustomers(customerList);
    }
  };
}
