/*
 * Shows the purchase items of one sub-order in a table and reloads them whenever a PurchaseEvent
 * is posted on EventBus. onCreate binds the views, reads the order ids and the editable flag, and
 * builds the adapter over a shared item list. It then starts the first load and registers for
 * events, and onDestroy unregisters. Each load replaces the list contents and refreshes the table.
 */
package com.soltebex.order_form2.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.view.tabview.TableView;
import com.soltebex.order_form2.adapter.PurchaseTableAdapter;
import com.soltebex.order_form2.bean.PurchaseEvent;
import com.soltebex.order_form2.bean.PurchaseItem;
import com.soltebex.order_form2.repository.PurchaseRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 采购列表
 */
public class PurchaseListActivity extends AutoLoginAppCompatAty {

  public static final String EXTRA_EDITABLE = "editable";

  @BindView(com.luck.picture.lib.R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tab)
  TableView tab;
  private PurchaseTableAdapter adapter;
  /**
   * Owned by this activity and shared with the adapter; loads change it in place, so the adapter
   * keeps seeing the same list.
   */
  private List<PurchaseItem> purchaseItems = new ArrayList<>();
  private int orderId;
  private int subOrderId;
  /**
   * Defaults to true when the editable extra is missing, and is passed to the adapter when the
   * adapter is built.
   */
  private boolean editable = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_purchase_list);
    ButterKnife.bind(this);
    // Extras must be read before initAdapter, which takes the editable flag, and before the load,
    // which needs subOrderId.
    readIntentExtras();
    initToolbar();
    // The adapter must exist before loadPurchaseItems, because its callback calls refresh.
    initAdapter();
    loadPurchaseItems();
    EventBus.getDefault().register(this);
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.purchase_list);
  }

  @Override
  protected boolean shouldAutoLogin() {
    return false;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  private void initAdapter() {
    adapter = new PurchaseTableAdapter(tab, purchaseItems, this, editable);
    tab.setAdapter(adapter);
  }

  private void readIntentExtras() {
    orderId = getIntent().getIntExtra("order_id", 0);
    subOrderId = getIntent().getIntExtra("sub_order_id", 0);
    editable = getIntent().getBooleanExtra(EXTRA_EDITABLE, true);
  }

  private void loadPurchaseItems() {
    PurchaseRepository.listPurchaseItems(subOrderId)
        .subscribe(new Action1<Result<List<PurchaseItem>>>() {
          @Override
          public void call(Result<List<PurchaseItem>> result) {
            // The list is cleared before the code is checked, so a result whose Code is not 1
            // leaves the list empty without refreshing the table.
            purchaseItems.clear();
            if (result.Code == 1) {
              if (result.Data != null) {
                purchaseItems.addAll(result.Data);
              }
              adapter.refresh();
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Errors are only printed, so the list and table keep their earlier state.
            ThrowableExtension.printStackTrace(throwable);
          }
        });
  }

  /**
   * Handled on the main thread, so the reload starts from the UI thread whatever thread posted the
   * event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(PurchaseEvent event) {
    loadPurchaseItems();
  }

  @Override
  protected void onDestroy() {
    // Unregistering here stops events from reaching a destroyed activity; registration happened at
    // the end of onCreate.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
