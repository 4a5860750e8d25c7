/*
 * Binds twenty-three views of SolidListActivity's layout into that activity's fields: the list,
 * the title bar, a group of radio buttons, the time checkboxes and their containers. The
 * constructor looks up each view by id, and unbind releases the activity and nulls every field.
 * Lookups must all succeed before the activity is usable, and unbind may run only once.
 */
package com.soltebex.after_sale.activity.solid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.NestRadioGroup;
import com.soltebex.common.view.pullToRefrsh.XListView;

public class SolidListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here means the bindings are
     * already gone.
     */
    private SolidListActivity target;

    /**
     * Binds against the window decor view, so the activity must have set its content view first.
     */
    @UiThread
    public SolidListActivity_ViewBinding(SolidListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, naming the quoted field, when the id is
     * missing under source or the view has another type. The lookups are independent, so their
     * order only decides which missing view is reported first.
     */
    @UiThread
    public SolidListActivity_ViewBinding(SolidListActivity target, View source) {
        this.target = target;

        // listView is found by the id list and must be an XListView, the list class from the app's
        // common view package.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", XListView.class);
        target.rdAllState = Utils.findRequiredViewAsType(source, R.id.rd_all_state, "field 'rdAllState'", RadioButton.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        // rgSelect must be the app's NestRadioGroup class; a plain RadioGroup in the layout would
        // fail the cast check.
        target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", NestRadioGroup.class);
        // The three time checkboxes are bound separately from their container llCbTime, so both
        // the container and each checkbox id must exist.
        target.cbAllTime = Utils.findRequiredViewAsType(source, R.id.cb_all_time, "field 'cbAllTime'", CheckBox.class);
        target.cbStartTime = Utils.findRequiredViewAsType(source, R.id.cb_start_time, "field 'cbStartTime'", CheckBox.class);
        target.cbEndTime = Utils.findRequiredViewAsType(source, R.id.cb_end_time, "field 'cbEndTime'", CheckBox.class);
        target.llCbTime = Utils.findRequiredViewAsType(source, R.id.ll_cb_time, "field 'llCbTime'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.ivCollapsing = Utils.findRequiredViewAsType(source, R.id.iv_collapsing, "field 'ivCollapsing'", ImageView.class);
        // llTime is typed as RelativeLayout despite its prefix, so the ll_time view in the layout
        // must be a RelativeLayout.
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", RelativeLayout.class);
        target.activityBaoXiuList = Utils.findRequiredViewAsType(source, R.id.activity_bao_xiu_list, "field 'activityBaoXiuList'", LinearLayout.class);
        // The status radio buttons are bound one by one in addition to rgSelect, so every button
        // id must exist in the layout.
        target.rdWaitApprove = Utils.findRequiredViewAsType(source, R.id.rd_wait_approve, "field 'rdWaitApprove'", RadioButton.class);
        target.rdApproveY = Utils.findRequiredViewAsType(source, R.id.rd_approve_y, "field 'rdApproveY'", RadioButton.class);
        target.rdApproveN = Utils.findRequiredViewAsType(source, R.id.rd_approve_n, "field 'rdApproveN'", RadioButton.class);
        target.rdSending = Utils.findRequiredViewAsType(source, R.id.rd_sending, "field 'rdSending'", RadioButton.class);
        target.rdStart = Utils.findRequiredViewAsType(source, R.id.rd_start, "field 'rdStart'", RadioButton.class);
        target.rdFinish = Utils.findRequiredViewAsType(source, R.id.rd_finish, "field 'rdFinish'", RadioButton.class);
        target.rdClose = Utils.findRequiredViewAsType(source, R.id.rd_close, "field 'rdClose'", RadioButton.class);
        // tvLeft is bound as an ImageView, so tv_left must be an image view in this layout too.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SolidListActivity target = this.target;
        // Reading target and nulling it before the fields ensures a second unbind throws instead
        // of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the activity's view references; after this, activity
        // code must not read these fields.
        target.listView = null;
        target.rdAllState = null;
        target.llStatus = null;
        target.rgSelect = null;
        target.cbAllTime = null;
        target.cbStartTime = null;
        target.cbEndTime = null;
        target.llCbTime = null;
        target.tvMessage = null;
        target.ivCollapsing = null;
        target.llTime = null;
        target.activityBaoXiuList = null;
        target.rdWaitApprove = null;
        target.rdApproveY = null;
        target.rdApproveN = null;
        target.rdSending = null;
        target.rdStart = null;
        target.rdFinish = null;
        target.rdClose = null;
        target.tvLeft = null;
        target.tvTitleBar = null;
        target.tvRight = null;
        target.tvRight1 = null;
    }
}
