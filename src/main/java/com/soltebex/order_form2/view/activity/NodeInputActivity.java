/*
 * Hosts a SubOrderTrackListFilterFragment in the fl_node_input frame and lets that fragment decide
 * whether the back key may leave the screen. The toolbar's up arrow closes the screen directly.
 * The back key goes through the fragment's handleBackPressed callback instead.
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
import com.soltebex.order_form2.view.fragment.FilterViewFragment;
import com.soltebex.order_form2.view.fragment.SubOrderTrackListFilterFragment;

/**
 * 订单节点录入
 */
public class NodeInputActivity extends AutoLoginAppCompatAty {
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_node_input)
    FrameLayout flNodeInput;

    /**
     * Fragment
     */
    private FilterViewFragment filterFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_input);
        ButterKnife.bind(this);
        // The toolbar is set up first. initFragments then adds the fragment that onBackPressed relies
        // on.
        initToolbar();
        initFragments();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.node_input);
    }

    private void initFragments() {
        // After a configuration change the fragment manager has already restored the fragment, so
        // it is reused instead of adding a second one.
        Object restored = getSupportFragmentManager().findFragmentById(R.id.fl_node_input);
        if (restored instanceof FilterViewFragment) {
            filterFragment = (FilterViewFragment) restored;
            return;
        }
        // The field is typed FilterViewFragment, so the restore check above accepts any
        // FilterViewFragment, not just this subclass.
        filterFragment = SubOrderTrackListFilterFragment.newInstance();
        FragmentHelper.add(getSupportFragmentManager(), filterFragment, R.id.fl_node_input);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes the screen without asking the fragment, unlike the back key.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The fragment answers through a callback. super.onBackPressed runs only when it reports
        // true, and if it reports false the back key is swallowed. This relies on filterFragment
        // having been set in initFragments.
        filterFragment.handleBackPressed(handleResult -> {
            if (handleResult) {
                super.onBackPressed();
            }
        });
    }


}
