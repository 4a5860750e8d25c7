/*
 * Sets up a screen with a toolbar whose up arrow is shown and places a new
 * PartNameListActivityFragment in the content frame on first creation.
 */
package com.soltebex.order_form2.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.order_form2.view.fragment.PartNameListActivityFragment;

/**
 * 配件名称列表: hosts PartNameListActivityFragment, which hands the picked name back as the result.
 */
public class PartNameListActivity extends AutoLoginAppCompatAty {
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content)
    FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_name_list);
        // Binding must follow setContentView, because the toolbar and content frame exist only
        // once the layout is inflated; earlier, both fields would stay null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // After recreation the fragment manager restores the fragment on its own, so adding it
        // again would stack a second copy in the frame.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, PartNameListActivityFragment.newInstance()).commit();
        }
    }
}
