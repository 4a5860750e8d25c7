/*
 * Finds the views of a filterable list screen and assigns them to fields of BaoXiuListActivity,
 * then clears those fields on unbind, following ButterKnife's Unbinder contract. The constructor
 * resolves each view by id under a root view, casts it to the requested class, and writes it into
 * the activity. unbind releases the binding's reference to the activity first and then nulls each
 * bound field. Binding happens once, once the layout exists; unbinding twice throws.
 */
package com.soltebex.after_sale.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.NestRadioGroup;

public class BaoXiuListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value is how unbind detects a repeated call.
   */
  private BaoXiuListActivity listActivity;

  /**
   * Searches the whole window through its decor view, so the content view must already be set.
   * Otherwise every id is missing and the first lookup throws IllegalStateException.
   */
  @UiThread
  public BaoXiuListActivity_ViewBinding(BaoXiuListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when the id is missing under the
   * root or the view has the wrong class. Fields assigned before the failure stay set.
   */
  @UiThread
  public BaoXiuListActivity_ViewBinding(BaoXiuListActivity listActivity, View view) {
    // Saved before the lookups. A lookup that throws aborts construction, so no binding is
    // returned for a partly bound activity.
    this.listActivity = listActivity;

    listActivity.llCenter = Utils.findRequiredViewAsType(view, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    listActivity.rdYiqueren = Utils.findRequiredViewAsType(view, R.id.rd_yiqueren, "field 'rdYiqueren'", RadioButton.class);
    listActivity.rdBuhege = Utils.findRequiredViewAsType(view, R.id.rd_buhege, "field 'rdBuhege'", RadioButton.class);
    listActivity.etSearch = Utils.findRequiredViewAsType(view, R.id.id_ed_Search, "field 'etSearch'", EditText.class);
    listActivity.btnSearch = Utils.findRequiredViewAsType(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    listActivity.activityBaoXiuList = Utils.findRequiredViewAsType(view, R.id.activity_bao_xiu_list, "field 'activityBaoXiuList'", LinearLayout.class);
    listActivity.rdAll = Utils.findRequiredViewAsType(view, R.id.rd_all, "field 'rdAll'", RadioButton.class);
    listActivity.rdPendingDispatch = Utils.findRequiredViewAsType(view, R.id.rd_pending_dispatch, "field 'rdPendingDispatch'", RadioButton.class);
    listActivity.rdWaitingList = Utils.findRequiredViewAsType(view, R.id.rd_waiting_list, "field 'rdWaitingList'", RadioButton.class);
    listActivity.rgRole = Utils.findRequiredViewAsType(view, R.id.rg_role, "field 'rgRole'", RadioGroup.class);
    listActivity.llRole = Utils.findRequiredViewAsType(view, R.id.ll_role, "field 'llRole'", LinearLayout.class);
    listActivity.rdShouli = Utils.findRequiredViewAsType(view, R.id.rd_shouli, "field 'rdShouli'", RadioButton.class);
    // tvLeft is requested as an ImageView despite its prefix. Its layout widget must really be an
    // image view.
    listActivity.tvLeft = Utils.findRequiredViewAsType(view, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    listActivity.tvTitleBar = Utils.findRequiredViewAsType(view, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    listActivity.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    listActivity.tvRight1 = Utils.findRequiredViewAsType(view, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    // SmartRefreshLayout comes from a third-party library, so the layout must declare that exact
    // class for this cast to pass.
    listActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    listActivity.lvForm = Utils.findRequiredViewAsType(view, R.id.lv_form, "field 'lvForm'", RecyclerView.class);
    listActivity.rdAllState = Utils.findRequiredViewAsType(view, R.id.rd_all_state, "field 'rdAllState'", RadioButton.class);
    listActivity.rdWaitSend = Utils.findRequiredViewAsType(view, R.id.rd_wait_send, "field 'rdWaitSend'", RadioButton.class);
    listActivity.rdSending = Utils.findRequiredViewAsType(view, R.id.rd_sending, "field 'rdSending'", RadioButton.class);
    listActivity.rdStart = Utils.findRequiredViewAsType(view, R.id.rd_start, "field 'rdStart'", RadioButton.class);
    listActivity.rdFinish = Utils.findRequiredViewAsType(view, R.id.rd_finish, "field 'rdFinish'", RadioButton.class);
    listActivity.rdClose = Utils.findRequiredViewAsType(view, R.id.rd_close, "field 'rdClose'", RadioButton.class);
    // rgSelect is requested as the custom NestRadioGroup, while rgRole, rgType and rgCompany are
    // plain RadioGroup. Swapping these types in the layout makes the lookup throw.
    listActivity.rgSelect = Utils.findRequiredViewAsType(view, R.id.rg_select, "field 'rgSelect'", NestRadioGroup.class);
    listActivity.rdAllType = Utils.findRequiredViewAsType(view, R.id.rd_all_type, "field 'rdAllType'", RadioButton.class);
    listActivity.rdNormal = Utils.findRequiredViewAsType(view, R.id.rd_normal, "field 'rdNormal'", RadioButton.class);
    listActivity.rdBudan = Utils.findRequiredViewAsType(view, R.id.rd_budan, "field 'rdBudan'", RadioButton.class);
    listActivity.rgType = Utils.findRequiredViewAsType(view, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    listActivity.cbAllTime = Utils.findRequiredViewAsType(view, R.id.cb_all_time, "field 'cbAllTime'", CheckBox.class);
    listActivity.cbStartTime = Utils.findRequiredViewAsType(view, R.id.cb_start_time, "field 'cbStartTime'", CheckBox.class);
    listActivity.cbEndTime = Utils.findRequiredViewAsType(view, R.id.cb_end_time, "field 'cbEndTime'", CheckBox.class);
    listActivity.ivCollapsing = Utils.findRequiredViewAsType(view, R.id.iv_collapsing, "field 'ivCollapsing'", ImageView.class);
    // llTime is requested as a RelativeLayout although its prefix suggests a LinearLayout. The
    // cast follows the class argument, not the name.
    listActivity.llTime = Utils.findRequiredViewAsType(view, R.id.ll_time, "field 'llTime'", RelativeLayout.class);
    listActivity.llCbTime = Utils.findRequiredViewAsType(view, R.id.ll_cb_time, "field 'llCbTime'", LinearLayout.class);
    listActivity.tvMessage = Utils.findRequiredViewAsType(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    listActivity.rdCompanyAll = Utils.findRequiredViewAsType(view, R.id.rd_company_all, "field 'rdCompanyAll'", RadioButton.class);
    listActivity.rdCompanyMy = Utils.findRequiredViewAsType(view, R.id.rd_company_my, "field 'rdCompanyMy'", RadioButton.class);
    listActivity.rdCompanyOther = Utils.findRequiredViewAsType(view, R.id.rd_company_other, "field 'rdCompanyOther'", RadioButton.class);
    listActivity.rgCompany = Utils.findRequiredViewAsType(view, R.id.rg_company, "field 'rgCompany'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoXiuListActivity listActivity = this.listActivity;
    if (listActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the field resets, so the binding no longer keeps the activity reachable even
    // while the resets run.
    this.listActivity = null;

    // This list must match the constructor's assignments one for one. A field missing here keeps
    // its view alive after unbind.
    listActivity.llCenter = null;
    listActivity.rdYiqueren = null;
    listActivity.rdBuhege = null;
    listActivity.etSearch = null;
    listActivity.btnSearch = null;
    listActivity.activityBaoXiuList = null;
    listActivity.rdAll = null;
    listActivity.rdPendingDispatch = null;
    listActivity.rdWaitingList = null;
    listActivity.rgRole = null;
    listActivity.llRole = null;
    listActivity.rdShouli = null;
    listActivity.tvLeft = null;
    listActivity.tvTitleBar = null;
    listActivity.tvRight = null;
    listActivity.tvRight1 = null;
    listActivity.refreshLayout = null;
    listActivity.lvForm = null;
    listActivity.rdAllState = null;
    listActivity.rdWaitSend = null;
    listActivity.rdSending = null;
    listActivity.rdStart = null;
    listActivity.rdFinish = null;
    listActivity.rdClose = null;
    listActivity.rgSelect = null;
    listActivity.rdAllType = null;
    listActivity.rdNormal = null;
    listActivity.rdBudan = null;
    listActivity.rgType = null;
    listActivity.cbAllTime = null;
    listActivity.cbStartTime = null;
    listActivity.cbEndTime = null;
    listActivity.ivCollapsing = null;
    listActivity.llTime = null;
    listActivity.llCbTime = null;
    listActivity.tvMessage = null;
    listActivity.rdCompanyAll = null;
    listActivity.rdCompanyMy = null;
    listActivity.rdCompanyOther = null;
    // Once this runs, all bound view fields of the activity are null. Any later access, such as a
    // delayed callback, fails with NullPointerException.
    listActivity.rgCompany = null;
  }
}
