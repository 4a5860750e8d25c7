/*
 * Lists customers and hands the chosen ones back to the calling screen as a result. Intent extras
 * are read before the base class's onCreate, so requestCode, singleChoice and spareParts are
 * already set when initAdapter() builds the CustomerSelectAdapter from them. The submit menu item
 * takes the adapter's selected customers, puts them under SPARE_PARTS_KEY and finishes with
 * RESULT_OK.
 */
package com.soltebex.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;

import com.soltebex.A8.dherss.R;
import com.soltebex.oa.adapter.CustomerSelectAdapter;
import com.soltebex.oa.bean.Customer;

import java.util.ArrayList;
import java.util.List;

public class CustomerSelectActivity extends BaseCustomerListActivity {

    public static final String SPARE_PARTS_KEY = "spareParts";
    public static final int DEFAULT_REQUEST_CODE = 3001;
    private static final String TAG = "CustomerSelectActivity";
    /**
     * Static, so it is shared by every instance and replaced each time an instance reads its
     * extras; null when the extra is absent.
     */
    protected static List<Customer> spareParts;
    private int requestCode = -1;
    /**
     * Worked example: no "requestCode" extra gives 3001, so single choice; a request code of 3002
     * gives multiple choice.
     */
    public boolean singleChoice = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate so the fields read in initAdapter() are set if the base
        // class builds the adapter during its own onCreate.
        readIntentExtras();
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_customer_select_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
            // Starts the add screen without expecting a result back.
            case R.id.action_add: {
                Intent intent = new Intent(this, AddCustomerActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.action_submit: {
                returnSelection();
                break;
            }

        }
        // Reached for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        requestCode = intent.getIntExtra("requestCode",DEFAULT_REQUEST_CODE);
        singleChoice = requestCode == DEFAULT_REQUEST_CODE ? true : false;
        spareParts = intent.getParcelableArrayListExtra(SPARE_PARTS_KEY);
    }

    @Override
    public void initAdapter() {
        // adapter, customerList and lvContent belong to the base class; spareParts may be null
        // here.
        adapter = new CustomerSelectAdapter(this, customerList, lvContent, singleChoice, spareParts);
        lvContent.setAdapter(adapter);
    }

    protected void returnSelection() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Needs adapter to be the CustomerSelectAdapter set in initAdapter(). getSelectedCustomers()
        // must return an ArrayList, or this cast throws ClassCastException.
        bundle.putParcelableArrayList(SPARE_PARTS_KEY, (ArrayList<? extends Parcelable>) ((CustomerSelectAdapter) adapter).getSelectedCustomers());
        intent.putExtras(bundle);
        // The caller reads the list from the result with SPARE_PARTS_KEY.
        setResult(RESULT_OK, intent);
        finish();
    }
}
