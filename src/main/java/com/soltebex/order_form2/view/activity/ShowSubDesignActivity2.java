/*
 * Shows the design list of one sub-order inside a ShowSubDesignTableFragment. onCreate reads the
 * extras, titles the toolbar, then reuses the fragment already in the fl_sub_design container or
 * adds a new one, and finally hands it the designs taken from the parcelable SubOrder. Auto-login
 * is switched off for this screen through the base-class hook.
 */
package com.soltebex.order_form2.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.FragmentHelper;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.view.fragment.ShowSubDesignTableFragment;

public class ShowSubDesignActivity2  extends AutoLoginAppCompatAty {
    /**
     * Intent key for the boolean that is passed to the fragment's newInstance as showPrice.
     */
    public static final String SHOW_PRICE_EXTRA = "show_price";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_design_detail)
    FrameLayout flDesignDetail;
    @BindView(R.id.fl_sub_design)
    FrameLayout flSubDesign;
    @BindView(R.id.fl_comment)
    FrameLayout flComment;
    private SubOrder subOrder;
    private ShowSubDesignTableFragment designTableFragment;
    private int orderId;
    private String title;
    private int subOrderId = 0;
    private int designId = 0;
    private boolean showPrice;
    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_design2);
        ButterKnife.bind(this);
        // Order matters here. The extras are read first, the fragment is created with them, and
        // only then are the designs handed to it. The "subOrder" parcelable extra must be present,
        // or showSubDesigns fails.
        readIntentExtras();
        initToolbar();
        initFragments();
        showSubDesigns();
    }

    private void readIntentExtras() {
        // Missing int extras give 0 and the price flag defaults to false; title and subOrder are
        // null when their extras are absent.
        orderId = getIntent().getIntExtra("order_id",0);
        subOrderId = getIntent().getIntExtra("sub_order_id",0);
        designId = getIntent().getIntExtra("design_id",0);
        subOrder = getIntent().getParcelableExtra("subOrder");
        title = getIntent().getStringExtra("title");
        showPrice = getIntent().getBooleanExtra(SHOW_PRICE_EXTRA, false);
    }

    private void initFragments() {
        // If the fragment manager already holds a table fragment in this container, for example
        // after the activity is recreated, that instance is reused so a second one is not stacked
        // on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_sub_design) instanceof ShowSubDesignTableFragment) {
            designTableFragment = (ShowSubDesignTableFragment) getSupportFragmentManager().findFragmentById(R.id.fl_sub_design);
            return;
        }
        // Only a new fragment is built from subOrderId, designId and showPrice; a reused one keeps
        // the arguments it was created with.
        designTableFragment = ShowSubDesignTableFragment.newInstance(subOrderId, designId, showPrice);
        FragmentHelper.add(getSupportFragmentManager(), designTableFragment, R.id.fl_sub_design);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A null title is passed through when the "title" extra was not supplied.
        getSupportActionBar().setTitle(title);
    }

    private void showSubDesigns() {
        // Runs on every onCreate, on both the reuse and the new-fragment path, so the fragment
        // receives the designs each time.
        designTableFragment.setSubDesigns(subOrder.getOrderFormForDesignLists());
    }


    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // Only the up arrow is handled; it closes this screen.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
