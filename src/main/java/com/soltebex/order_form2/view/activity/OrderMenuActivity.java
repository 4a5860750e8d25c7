/*
 * Shows the order menu and opens a different order screen for each tapped entry. onCreate binds
 * the views, then shows or hides the approval and create entries based on the current user's roles
 * in AppState. onViewClicked routes each bound click by view id.
 */
package com.soltebex.order_form2.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.AppState;

public class OrderMenuActivity extends Activity {

  @BindView(R.id.ll_order_approval)
  LinearLayout llOrderApproval;
  @BindView(R.id.ll_order_create)
  LinearLayout llOrderCreate;
  @BindView(R.id.ll_order_input)
  LinearLayout llOrderInput;
  @BindView(R.id.ll_order_track)
  LinearLayout llOrderTrack;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_menu);
    // Binding fills the LinearLayout fields used just below, so reading them any earlier would hit
    // null.
    ButterKnife.bind(this);
    // Approval is shown to order admins or department managers; for example, a clerk with neither
    // role gets it GONE, so it takes no space in the layout.
    if (AppState.currentUser.isOrderAdmin() || AppState.currentUser.isOrderDepartmentManager()) {
      llOrderApproval.setVisibility(View.VISIBLE);
    } else {
      llOrderApproval.setVisibility(View.GONE);
    }
    if (AppState.currentUser.isOrderClerk()) {
      llOrderCreate.setVisibility(View.VISIBLE);
    } else {
      llOrderCreate.setVisibility(View.GONE);
    }
  }

  @OnClick({R.id.ll_order_create, R.id.ll_order_approval, R.id.ll_order_track, R.id.ll_order_input, R.id.iv_clear})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_order_track:
        startActivity(new Intent(getBaseContext(), SubOrderTrackListActivity.class));
        break;
      case R.id.ll_order_approval:
        startActivity(new Intent(getBaseContext(), OrderApprovalListActivity.class));
        break;
      case R.id.ll_order_input:
        startActivity(new Intent(getBaseContext(), NodeInputActivity.class));
        break;
      case R.id.ll_order_create:
        startActivity(new Intent(getBaseContext(), CreateFromListActivity.class));
        break;
      // The clear icon has a click binding but no field; tapping it closes this menu.
      case R.id.iv_clear:
        finish();
        break;
    }
  }
}
