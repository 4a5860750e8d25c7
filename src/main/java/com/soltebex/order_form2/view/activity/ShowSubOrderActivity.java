/*
 * Shows one sub-order in a ShowSubOrderFragment placed in fl_content. The intent supplies the
 * order id, the sub-order's position and a parcelable SubOrder, which are used to create the
 * fragment when none is present yet. After that, if the NeedAddOrder singleton holds an entry at
 * that position, the fragment is given that local copy. The toolbar title changes only for a
 * non-zero order id.
 */
package com.soltebex.order_form2.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.FragmentHelper;
import com.soltebex.order_form2.bean.NeedAddOrder;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.view.fragment.ShowSubOrderFragment;

public class ShowSubOrderActivity extends AutoLoginAppCompatAty {
    int orderId;//订单Id
    int subOrderPosition;//子订单的位置
    /**
     * Parcelled SubOrder from the intent; used only when creating a new fragment.
     */
    private SubOrder subOrder;
    private ShowSubOrderFragment orderFragment;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.fl_show_sub)
    FrameLayout flShowSub;
    @BindView(R.id.fl_comment)
    FrameLayout flComment;
    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_sub_order);
        ButterKnife.bind(this);
        // readIntent must run before the fragment is created from its fields. initFragments must run
        // before showLocalSubOrder, which uses orderFragment.
        readIntent(getIntent());
        initToolbar();
        initFragments();
        showLocalSubOrder();
    }

    @Override
    protected void onNewIntent( Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
    }

    private void readIntent(Intent intent) {
        // Missing extras give 0 for the id and position and null for subOrder.
        orderId = intent.getIntExtra("order_id",0);
        subOrderPosition = intent.getIntExtra("subOrder_position",0);
        subOrder = intent.getParcelableExtra("subOrder");
    }

    private void initFragments() {
        // findFragmentById returns null when the container is empty; if it held a fragment of
        // another class this cast would throw ClassCastException.
        orderFragment = (ShowSubOrderFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (orderFragment == null) {
            // Only a fresh fragment gets the intent values; a restored one keeps its own.
            orderFragment = ShowSubOrderFragment.newInstance(orderId,subOrderPosition,subOrder);
            FragmentHelper.add(getSupportFragmentManager(), orderFragment, R.id.fl_content);
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Order id 0 leaves the default title in place; any other id shows the edit title.
        if(orderId != 0){
            getSupportActionBar().setTitle(R.string.edit_sub_order_form);
        }
    }
    public void showLocalSubOrder(){
        // The position is compared with the array's size but then used as a key in get, which
        // returns null when no entry has that key. With 3 entries under keys 0, 1 and 2, position
        // 2 loads key 2 and position 3 skips the update.
        SparseArray<SubOrder> subOrderSparseArray = NeedAddOrder.getInstance().getSubOrderArr();
        if(subOrderPosition < subOrderSparseArray.size()) {
            SubOrder subOrder = subOrderSparseArray.get(subOrderPosition);
            orderFragment.setSubOrder(subOrder);
        }
    }
    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        switch (item.getItemId()){
            // Only the up arrow is handled; it closes this screen.
            case android.R.id.home:
                finish();
                break;}

        return super.onOptionsItemSelected(item);
    }
}
