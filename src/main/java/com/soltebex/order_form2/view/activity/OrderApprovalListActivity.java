/*
 * Hosts OrderApprovalFilterFragment in the content frame under a toolbar with an up arrow. The
 * fragment is created on first launch and reused after the activity is recreated, and the back key
 * is passed to it to decide whether the activity may close. The up arrow finishes the activity
 * directly.
 */
package com.soltebex.order_form2.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.FragmentHelper;
import com.soltebex.order_form2.view.fragment.OrderApprovalFilterFragment;

public class OrderApprovalListActivity extends AutoLoginAppCompatAty {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private OrderApprovalFilterFragment filterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_approval_list);
        ButterKnife.bind(this);
        initToolbar();
        initFragment();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_activity_order_approval_list));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initFragment() {
        // After the activity is recreated, the fragment manager restores the earlier fragment into
        // fl_content; reusing it avoids stacking a second copy on top.
        Object restored = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (restored instanceof OrderApprovalFilterFragment) {
            filterFragment = (OrderApprovalFilterFragment) restored;
            return;
        }
        filterFragment = OrderApprovalFilterFragment.getInstance();
        FragmentHelper.add(getSupportFragmentManager(), filterFragment, R.id.fl_content);
    }

    @Override
    public void onBackPressed() {
        // the fragment decides whether the activity may be left
        filterFragment.handleBackPressed(unsaved -> {
            // Back closes the activity only when the fragment's callback reports true; otherwise
            // the back press is swallowed.
            if(unsaved){
                super.onBackPressed();
            }
        });
    }

}
