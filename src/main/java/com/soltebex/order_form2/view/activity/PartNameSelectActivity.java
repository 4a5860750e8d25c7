/*
 * Lets the user pick part names and returns them to the caller. Intent extras are read before
 * super.onCreate; they decide single or multiple selection, the earlier picks, and whether the
 * default BOM source is used. The hooks then supply the adapter, the search and the remote and
 * local loads. The submit menu item returns the adapter's selection with RESULT_OK.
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
import com.soltebex.order_form2.adapter.PartNameSelectAdapter;
import com.soltebex.order_form2.bean.PartName;
import com.soltebex.order_form2.repository.PartNameRepository;
import com.soltebex.order_form2.repository.PartRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PartNameSelectActivity extends BaseIndexListActivity<PartName> {

  public static final int DEFAULT_REQUEST_CODE = 3001;
  /**
   * Static list shared by all instances. It must be filled before initAdapter builds the adapter.
   */
  public static List<PartName> names;
  private static final String TAG = "CustomerSelectActivity";
  private int requestCode = -1;
  public boolean singleSelect = true;
  /**
   * Set from the isDefaultBom extra; when it is true, the remote list comes from PartRepository
   * and there is no local source.
   */
  public boolean defaultBom = false;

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
    requestCode = getIntent().getIntExtra("requestCode", DEFAULT_REQUEST_CODE);
    // 3001 is the default, so a missing requestCode means single selection, while any other code,
    // such as 3002, means multiple selection.
    singleSelect = requestCode == DEFAULT_REQUEST_CODE;
    cachedItems = getIntent().getParcelableArrayListExtra("spareParts");
    defaultBom = getIntent().getBooleanExtra("isDefaultBom", false);
  }

  @Override
  public void initAdapter() {
    adapter = new PartNameSelectAdapter(this, names, lvContent, singleSelect, cachedItems);
    lvContent.setAdapter(adapter);
  }

  @Override
  protected List<PartName> filterItems(String text) {
    // Search uses PartNameRepository even when defaultBom has switched the remote source.
    return PartNameRepository.searchPartNames(text);
  }

  @Override
  protected Observable<Result<List<PartName>>> getRemoteObservable() {
    if (defaultBom) {
      return PartRepository.getPartNameList();
    }
    return PartNameRepository.fetchPartNames();
  }

  @Override
  protected Observable<Result<List<PartName>>> getLocalObservable() {
    if (defaultBom) {
      // Returns null in the default BOM case, so whatever consumes getLocalObservable must handle
      // null here.
      return null;
    }
    return PartNameRepository.listLocalPartNames();
  }

  protected void setupSearch() {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // The cast holds because initAdapter always installs a PartNameSelectAdapter.
    List<PartName> partNames = ((PartNameSelectAdapter) adapter).initDialog();
    // The picks go back under spareParts, the same key used to receive earlier ones; initDialog
    // must return an ArrayList for the cast.
    bundle.putParcelableArrayList("spareParts", (ArrayList<? extends Parcelable>) partNames);
    intent.putExtras(bundle);
    setResult(Activity.RESULT_OK, intent);
    finish();

  }
}
