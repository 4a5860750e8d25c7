/*
 * Hosts a brand list screen. onCreate reads the OrderPartNameId extra, binds the toolbar and
 * container, and turns on the up arrow. On first creation it places a BrandListActivityFragment,
 * built from that id, in the content container.
 */
package com.soltebex.order_form2.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.order_form2.view.fragment.BrandListActivityFragment;

public class BrandListActivity extends AutoLoginAppCompatAty {
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content)
    FrameLayout content;

    private int orderPartNameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_list);
        readIntentExtras();
        ButterKnife.bind(this);
        initToolbar();
        // On a recreated activity the fragment manager restores the fragment itself, so adding
        // again would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, BrandListActivityFragment.newInstance(orderPartNameId)).commit();
        }
    }

    private void readIntentExtras() {
        // Defaults to 0 when the extra is absent.
        orderPartNameId = getIntent().getIntExtra("OrderPartNameId",0);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
