/*
 * Lists contacts for picking and hands the choice back to the caller, single-select for the
 * default request code and multi-select otherwise. readIntentExtras sets the mode, the preselected
 * contacts, the company id and the company name before the base class sets itself up, and
 * initAdapter builds a ContactSelectAdapter2 from them. The menu either opens ContactDetail to add
 * a contact for the same company or returns the adapter's selection with RESULT_OK.
 */
package com.soltebex.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;

import com.soltebex.A8.dherss.R;
import com.soltebex.oa.adapter.ContactSelectAdapter2;
import com.soltebex.oa.bean.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人选择列表
 *
 * 注意：在该Activity中，名称叫做parts的字段，其实是联系人
 */
public class ContactSelectListActivity extends BaseContactListActivity {
    public static final int REQUEST_DEFAULT = 6001;
    public static final int REQUEST_OTHER = 6002;


    public static final String EXTRA_SPARE_PARTS = "spareParts";
    public  static final String EXTRA_COMPANY_ID = "companyId";
    public static final String EXTRA_COMPANY_NAME = "companyName";
    private String companyName;

    /**
     * Contacts preselected by the caller under EXTRA_SPARE_PARTS; null when that extra is absent.
     */
    public List<Contact> contacts;
    private int requestCode = -1;
    public boolean singleSelect = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the mode and preselection already hold the intent's
        // values while the base class initialises.
        readIntentExtras();
        super.onCreate(savedInstanceState);
    }



    @Override
    public void initAdapter() {
        // Hands the adapter the mode and the preselected contacts read from the intent.
        adapter = new ContactSelectAdapter2(this, contactList, lvContent,singleSelect,contacts);
        lvContent.setAdapter(adapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
            case R.id.action_add:{
                Intent intent = new Intent(this, ContactDetail.class);
                // pageIndex holds the companyId extra read in readIntentExtras, and it goes out
                // under the same companyId key that ContactDetail reads.
                intent.putExtra(EXTRA_COMPANY_ID, pageIndex);
                intent.putExtra(EXTRA_COMPANY_NAME, companyName);
                startActivity(intent);
                break;
            }
            case R.id.action_submit: {
                returnSelection();
                break;
            }
        }
        // Every handled item still falls through to the base class, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void readIntentExtras() {
        // A missing requestCode counts as REQUEST_DEFAULT, so only an explicit other code, e.g.
        // REQUEST_OTHER 6002, turns on multi-select.
        requestCode = getIntent().getIntExtra("requestCode",REQUEST_DEFAULT);
        singleSelect = requestCode == REQUEST_DEFAULT;
        contacts = getIntent().getParcelableArrayListExtra(EXTRA_SPARE_PARTS);
        pageIndex = getIntent().getLongExtra(EXTRA_COMPANY_ID, 0);
        companyName = getIntent().getStringExtra(EXTRA_COMPANY_NAME);
    }

    /**
     * Returns the selection under EXTRA_SPARE_PARTS with RESULT_OK. The cast needs adapter to be
     * the ContactSelectAdapter2 that initAdapter sets.
     */
    protected void returnSelection() {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The cast to ArrayList throws ClassCastException at run time unless initDialog returns an
        // ArrayList.
        bundle.putParcelableArrayList(EXTRA_SPARE_PARTS, (ArrayList<? extends Parcelable>) ((ContactSelectAdapter2) adapter).initDialog());
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }
}
