/*
 * Shows the detail of one sub-order by reading two integer ids from the starting intent and
 * handing them to SubOrderDetailFragment, and closes the screen when the toolbar's up arrow is
 * tapped.
 */
package com.soltebex.order_form2.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.FragmentHelper;
import com.soltebex.order_form2.view.fragment.SubOrderDetailFragment;

/**
 * 子订单详情: hosts SubOrderDetailFragment for the extras "order_id" (contract) and "sub_order_id".
 */
public class ShowSubOrderDetailActivity extends AutoLoginAppCompatAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_sub_order_detail);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The null check keeps a recreated activity from adding a second fragment on top of the
        // one the fragment manager restores.
        if (savedInstanceState == null) {
            // getIntExtra yields 0 when an extra is missing, so the fragment receives 0 for any id
            // the caller did not put in the intent.
            FragmentHelper.add(getSupportFragmentManager(), SubOrderDetailFragment.newInstance(
                    getIntent().getIntExtra(SubOrderDetailFragment.ORDER_ID, 0),
                    getIntent().getIntExtra(SubOrderDetailFragment.SUB_ORDER_ID, 0)), R.id.fl_content);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity directly; the item still goes on to the super call
        // below, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
