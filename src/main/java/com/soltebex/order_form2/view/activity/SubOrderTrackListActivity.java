package com.soltebex.order_form2.view.activity;

import android.os.Bundle;

import com.soltebex.A8.dherss.R;

/**
 * 子订单跟踪: the sub-order list with filter and search of NodeInputActivity, under its own title.
 */
public class SubOrderTrackListActivity extends NodeInputActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.sub_order_track);
    }
}
