/*
 * Shows an AddSubOrderFragment for creating or editing one sub order, kept in the NeedAddOrder
 * singleton under subOrderPosition. onCreate reads the extras, adds the fragment, wires the next
 * button, and then prefills the fragment from the stored entry when one exists. Pressing next
 * saves the fragment's collected sub order under the same position and closes the screen. Nothing
 * is sent to a server from this screen.
 */
package com.soltebex.order_form2.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.FragmentHelper;
import com.soltebex.order_form2.bean.NeedAddOrder;
import com.soltebex.order_form2.bean.SubOrder;
import com.soltebex.order_form2.view.fragment.AddSubOrderFragment;

public class AddSubOrderActivity extends AutoLoginAppCompatAty {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.fl_show_sub)
    FrameLayout flShowSub;
    @BindView(R.id.fl_comment)
    FrameLayout flComment;
    @BindView(R.id.btn_next)
    TextView btnNext;

    int orderId;
    /**
     * Defaults to -1 when the extra is missing. -1 skips prefilling in loadSubOrder.
     */
    int subOrderPosition;

    //子订单的碎片
    private AddSubOrderFragment subOrderFragment;

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sub_order);
        ButterKnife.bind(this);

        readIntentExtras();
        initToolbar();
        initFragment();
        // initNextButton and loadSubOrder both use subOrderFragment, so initFragment must run
        // before them.
        initNextButton();
        loadSubOrder();
    }

    /**
     * 设置下一步按钮，把子订单存入NeedAddOrder
     */
    private void initNextButton() {
        // A null from collectSubOrder keeps the screen open, so the fragment decides whether the
        // input is complete. A non-null result overwrites any entry stored under this position.
        btnNext.setOnClickListener(view -> {
            if (subOrderFragment.collectSubOrder() != null) {
                NeedAddOrder.getInstance().putSubOrder(subOrderPosition, subOrderFragment.collectSubOrder());
                finish();
            }
        });
    }

    private void readIntentExtras() {
        orderId = getIntent().getIntExtra("order_id", 0);
        subOrderPosition = getIntent().getIntExtra("subOrder_position", -1);
    }

    /**
     * 当前布局添加子订单碎片
     */
    private void initFragment() {
        subOrderFragment = AddSubOrderFragment.newInstance(orderId, subOrderPosition);
        FragmentHelper.add(getSupportFragmentManager(), subOrderFragment, R.id.fl_content);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * 从NeedAddOrder取出已有的子订单填入碎片
     */
    public void loadSubOrder() {
        if (subOrderPosition == -1) return;
        SparseArray<SubOrder> subOrderArr = NeedAddOrder.getInstance().getSubOrderArr();
        // Prefills only when an entry is stored under this position; positions may have gaps, so
        // the number of stored entries does not bound them.
        if (subOrderArr.indexOfKey(subOrderPosition) >= 0) {
            subOrderFragment.setSubOrder(subOrderArr.get(subOrderPosition));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes the screen without storing, so edits made since the last next press
                // are dropped.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
