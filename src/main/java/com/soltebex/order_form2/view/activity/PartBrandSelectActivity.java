/*
 * Lets the user pick part brands for a part name and returns the picks to the caller. onCreate
 * reads the intent before the base class setup runs. The overridden hooks supply the adapter, the
 * search results and the remote and local loads, all keyed by partNameId. The submit menu item
 * collects the selection from the adapter and finishes with RESULT_OK. Selection is single when
 * the request code is the default 2001 and multiple otherwise.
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
import com.soltebex.order_form2.adapter.PartBrandSelectAdapter;
import com.soltebex.order_form2.bean.PartBrand;
import com.soltebex.order_form2.repository.PartBrandRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PartBrandSelectActivity extends BaseIndexListActivity<PartBrand> {

  public static final int DEFAULT_REQUEST_CODE = 2001;
  /**
   * Static list shared by all instances. It is handed to the adapter in initAdapter, so it must be
   * filled before then.
   */
  public static List<PartBrand> brands;
  private static final String TAG = "PartBrandSelectActivity";
  private int requestCode = -1;
  public boolean singleSelect = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate, so singleSelect and cachedItems already hold the intent values
    // when the base class setup runs.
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
    // Both handled cases still fall through to the base handler, and its return value is passed
    // on.
    return (super.onOptionsItemSelected(item));
  }

  private void setupActionBar() {
    // A missing extra counts as 2001; for example, an intent with requestCode 2002 makes
    // singleSelect false, and one with no requestCode makes it true.
    requestCode = getIntent().getIntExtra("requestCode", DEFAULT_REQUEST_CODE);
    singleSelect = requestCode == DEFAULT_REQUEST_CODE;
    // Holds the earlier picks, or null when the caller sent none.
    cachedItems = getIntent().getParcelableArrayListExtra("spareParts");
  }

  @Override
  protected boolean shouldAutoLogin() {
    return false;
  }

  @Override
  public void initAdapter() {
    adapter = new PartBrandSelectAdapter(this, brands, lvContent, singleSelect, cachedItems);
    lvContent.setAdapter(adapter);
  }

  @Override
  protected List<PartBrand> filterItems(String text) {
    return PartBrandRepository.searchPartBrands(text, partNameId);
  }

  @Override
  protected Observable<Result<List<PartBrand>>> getRemoteObservable() {
    return PartBrandRepository.fetchPartBrands(partNameId);
  }

  @Override
  protected Observable<Result<List<PartBrand>>> getLocalObservable() {
    return PartBrandRepository.listLocalPartBrands(partNameId);
  }

  /**
   * 返回选择的备件数据
   */
  protected void setupSearch() {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // The cast holds because initAdapter always installs a PartBrandSelectAdapter.
    List<PartBrand> partBrands = ((PartBrandSelectAdapter) adapter).initDialog();
    // The cast needs initDialog to return an ArrayList; any other List type fails here with a
    // ClassCastException.
    bundle.putParcelableArrayList("spareParts", (ArrayList<? extends Parcelable>) partBrands);
    intent.putExtras(bundle);
    // The caller reads the picks from the spareParts extra, the same key it used to pass earlier
    // picks in.
    setResult(Activity.RESULT_OK, intent);
    finish();
  }
}
