/*
 * Lets the user pick part models of one brand and returns them to the caller. The brand id,
 * request code and earlier picks are read from the intent before super.onCreate. The overridden
 * hooks then load, search and show the models for that brand, and the submit menu item hands the
 * adapter's selection back with RESULT_OK. A request code of 1001, which is also the default,
 * means single selection.
 */
package com.soltebex.order_form2.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.base.Result;
import com.soltebex.genset.activity.BaseIndexListActivity;
import com.soltebex.order_form2.adapter.PartModelSelectAdapter;
import com.soltebex.order_form2.bean.PartModel;
import com.soltebex.order_form2.repository.PartModelRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PartModelSelectActivity extends BaseIndexListActivity<PartModel> {

  public static final int DEFAULT_REQUEST_CODE = 1001;
  private static final String TAG = "PartModelSelectActivity";
  /**
   * Brand id from the OrderPartBrandId extra, or 0 when the extra is missing; every repository
   * call below is keyed by it.
   */
  int orderPartBrandId;
  public boolean singleSelect = true;
  private int requestCode = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setupActionBar();
    super.onCreate(savedInstanceState);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_part_name_select_list, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      case R.id.action_submit:
        setupSearch();
        break;
    }
    return (super.onOptionsItemSelected(item));
  }

  @Override
  protected boolean shouldAutoLogin() {
    return false;
  }

  private void setupActionBar() {
    orderPartBrandId = getIntent().getIntExtra("OrderPartBrandId", 0);
    requestCode = getIntent().getIntExtra("requestCode", DEFAULT_REQUEST_CODE);
    // For example, requestCode 1002 gives multiple selection, while a missing extra or 1001 gives
    // single selection.
    singleSelect = requestCode == DEFAULT_REQUEST_CODE;
    cachedItems = getIntent().getParcelableArrayListExtra("spareParts");
  }

  @Override
  public void initAdapter() {
    // Unlike the brand and name pickers, this adapter is given the base class's items list rather
    // than a static list.
    adapter = new PartModelSelectAdapter(this, items, lvContent, singleSelect, cachedItems);
    lvContent.setAdapter(adapter);
  }

  @Override
  protected List<PartModel> filterItems(String text) {
    return PartModelRepository.searchPartModels(text, orderPartBrandId);
  }

  @Override
  protected Observable<Result<List<PartModel>>> getRemoteObservable() {
    return PartModelRepository.fetchPartModels(orderPartBrandId);
  }

  @Override
  protected Observable<Result<List<PartModel>>> getLocalObservable() {
    return PartModelRepository.listLocalPartModels(orderPartBrandId);
  }

  /**
   * 返回选择的备件数据
   */
  protected void setupSearch() {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // The cast holds because initAdapter always installs a PartModelSelectAdapter.
    List<PartModel> sParts = ((PartModelSelectAdapter) adapter).initDialog();
    // The picks go back under spareParts, the same key the caller uses to send earlier picks; the
    // cast needs initDialog to return an ArrayList.
    bundle.putParcelableArrayList("spareParts", (ArrayList<? extends Parcelable>) sParts);
    intent.putExtras(bundle);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }
}
