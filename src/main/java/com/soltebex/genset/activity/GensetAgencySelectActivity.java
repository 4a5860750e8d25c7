/*
 * Lets the user pick agency gensets from an indexed list and returns the picks to the caller. The
 * base class loads remote and local data and filters by keyword through the AgencyGensetRepository
 * hooks; this class reads the launch extras and supplies the adapter. The requestCode extra
 * selects the mode: 2001, also the default when the extra is absent, gives single choice, and any
 * other value gives multiple choice. The submit menu action returns the adapter's selected list
 * under "spareParts" with RESULT_OK.
 */
package com.soltebex.genset.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.base.Result;
import com.soltebex.genset.adapter.PartNameSelectAdapter;
import com.soltebex.genset.api.AgencyGensetRepository;
import com.soltebex.genset.bean.AgencyGenset;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GensetAgencySelectActivity extends BaseIndexListActivity<AgencyGenset> {

    private static final String TAG = "GensetAgencySelectActiv";

    public static final int DEFAULT_REQUEST_CODE = 2001;
    public boolean singleChoice = true;

    /**
     * Stays -1 only until setupActionBar reads the intent.
     */
    private int requestCode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the intent extras before super.onCreate; initAdapter later uses singleChoice and
        // cachedItems.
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
            default:
        }
        // The base class result is returned even after finish has been called.
        return super.onOptionsItemSelected(item);
    }

    private void setupActionBar() {
        requestCode = getIntent().getIntExtra("requestCode",
                GensetAgencySelectActivity.DEFAULT_REQUEST_CODE);
        // E.g. a missing extra or 2001 gives single choice, while 3000 allows several selections.
        singleChoice = requestCode == GensetAgencySelectActivity.DEFAULT_REQUEST_CODE;

        // The earlier selection comes back under the same "spareParts" key that setupSearch
        // writes, so a caller can pass a result back in; it is null when the extra is absent.
        cachedItems = getIntent().getParcelableArrayListExtra("spareParts");
    }

    @Override
    public void initAdapter() {
        adapter = new PartNameSelectAdapter(this, items, lvContent,
                singleChoice, cachedItems);
        lvContent.setAdapter(adapter);
    }

    @Override
    protected Observable<Result<List<AgencyGenset>>> getRemoteObservable() {
        return AgencyGensetRepository.fetchAgencyGensets();
    }
    @Override
    protected List<AgencyGenset> filterItems(String keyword) {
        return AgencyGensetRepository.searchAgencyGensets(keyword);
    }
    @Override
    protected Observable<Result<List<AgencyGenset>>> getLocalObservable() {
        return AgencyGensetRepository.getLocalAgencyGensets();
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    protected void setupSearch() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The raw ArrayList cast means getSelectedList must return an ArrayList at runtime.
        bundle.putParcelableArrayList("spareParts", (ArrayList)
                    ((PartNameSelectAdapter) adapter).getSelectedList());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
