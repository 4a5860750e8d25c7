/*
 * Shows part models for one brand by hosting PartModelListActivityFragment under a toolbar with an
 * up arrow. The brand id comes from the OrderPartBrandId extra, defaults to 0, and is handed to
 * the fragment when it is created.
 */
package com.soltebex.order_form2.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.order_form2.view.fragment.PartModelListActivityFragment;

public class PartModelListActivity extends AutoLoginAppCompatAty {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  private int orderPartBrandId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.soltebex.A8.dherss.R.layout.activity_part_model_list);
    readIntentExtras();
    // Binding must come before initToolbar, which hands the toolbar to the action bar.
    ButterKnife.bind(this);
    initToolbar();
    // The fragment is added only on a fresh start; after recreation the fragment manager restores
    // the existing one, and adding again would stack a second copy.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction().add(com.soltebex.A8.dherss.R.id.content,
          PartModelListActivityFragment.newInstance(orderPartBrandId)).commit();
    }
  }

  private void readIntentExtras() {
    orderPartBrandId = getIntent().getIntExtra("OrderPartBrandId", 0);
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }
}
