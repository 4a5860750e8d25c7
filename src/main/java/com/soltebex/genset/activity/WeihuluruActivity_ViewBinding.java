/*
 * Connects WeihuluruActivity to its layout with ButterKnife. The two-argument constructor looks up
 * 29 views by id and assigns them to the activity's fields. It also attaches debounced click
 * listeners to six views, four of which forward to OnClick and two to btnClick. Views that take
 * clicks are kept in fields here, so unbind can later detach their listeners after nulling every
 * bound field. The constructor must run once before unbind, and unbind may run only once.
 */
package com.soltebex.genset.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MylistView;

public class WeihuluruActivity_ViewBinding implements Unbinder {
  private WeihuluruActivity target;

  /**
   * These six references exist only so unbind can remove the click listeners; the activity never
   * sees them.
   */
  private View viewInspectionMaintenance;

  private View viewOptionText;

  private View viewWeihuBack;

  private View viewUpload;

  private View viewStartShibie;

  private View viewStopShibie;

  @UiThread
  public WeihuluruActivity_ViewBinding(WeihuluruActivity target) {
    // Uses the window's decor view as the root, so the activity's content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeihuluruActivity_ViewBinding(final WeihuluruActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted description is only used in that error message.
    target.parent_scrollview = Utils.findRequiredViewAsType(source, R.id.parent_scrollview, "field 'parent_scrollview'", ScrollView.class);
    // This view is both a field and a click target, so it is looked up once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_inspection_maintenance, "field 'tv_inspection_maintenance' and method 'OnClick'");
    target.tv_inspection_maintenance = Utils.castView(view, R.id.tv_inspection_maintenance, "field 'tv_inspection_maintenance'", TextView.class);
    viewInspectionMaintenance = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, so a
    // double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llayout_qianming = Utils.findRequiredViewAsType(source, R.id.llayout_qianming, "field 'llayout_qianming'", LinearLayout.class);
    target.iv_gesturename = Utils.findRequiredViewAsType(source, R.id.iv_gesturename, "field 'iv_gesturename'", ImageView.class);
    target.btn_add_mygesturename = Utils.findRequiredViewAsType(source, R.id.btn_add_mygesturename, "field 'btn_add_mygesturename'", TextView.class);
    target.llout_maintenance_date = Utils.findRequiredViewAsType(source, R.id.llout_maintenance_date, "field 'llout_maintenance_date'", LinearLayout.class);
    target.llout_maintenance_time = Utils.findRequiredViewAsType(source, R.id.llout_maintenance_time, "field 'llout_maintenance_time'", LinearLayout.class);
    target.lin_add_client = Utils.findRequiredViewAsType(source, R.id.lin_add_client, "field 'lin_add_client'", LinearLayout.class);
    target.iv_gesturename_client = Utils.findRequiredViewAsType(source, R.id.iv_gesturename_client, "field 'iv_gesturename_client'", ImageView.class);
    target.tv_add_client = Utils.findRequiredViewAsType(source, R.id.tv_add_client, "field 'tv_add_client'", TextView.class);
    target.rg_weihuluru = Utils.findRequiredViewAsType(source, R.id.rg_weihuluru, "field 'rg_weihuluru'", RadioGroup.class);
    target.rb_shouciweibao = Utils.findRequiredViewAsType(source, R.id.rb_shouciweibao, "field 'rb_shouciweibao'", RadioButton.class);
    target.layout_xuanzeneirong = Utils.findRequiredViewAsType(source, R.id.layout_xuanzeneirong, "field 'layout_xuanzeneirong'", LinearLayout.class);
    target.tv_selectcontext = Utils.findRequiredViewAsType(source, R.id.tv_selectcontext, "field 'tv_selectcontext'", TextView.class);
    target.mlistView = Utils.findRequiredViewAsType(source, R.id.mlistView, "field 'mlistView'", MylistView.class);
    target.Picture_btn = Utils.findRequiredViewAsType(source, R.id.Picture_btn, "field 'Picture_btn'", ImageView.class);
    // The lookup goes by id alone, so the field called button receives the view with id
    // option_text.
    view = Utils.findRequiredView(source, R.id.option_text, "field 'button' and method 'OnClick'");
    target.button = Utils.castView(view, R.id.option_text, "field 'button'", Button.class);
    viewOptionText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.MaintContent = Utils.findRequiredViewAsType(source, R.id.MaintContent, "field 'MaintContent'", TextView.class);
    target.Sweep = Utils.findRequiredViewAsType(source, R.id.Sweep, "field 'Sweep'", ImageView.class);
    // Field and id names differ here: the GeneratorSerialNumber view is stored in
    // generatorDisplayName.
    target.generatorDisplayName = Utils.findRequiredViewAsType(source, R.id.GeneratorSerialNumber, "field 'generatorDisplayName'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.Remark, "field 'remark'", EditText.class);
    target.wh_time_edit3 = Utils.findRequiredViewAsType(source, R.id.wh_time_edit3, "field 'wh_time_edit3'", EditText.class);
    target.wh_lasthour = Utils.findRequiredViewAsType(source, R.id.wh_lasthour, "field 'wh_lasthour'", EditText.class);
    // Ids LastDate, LastHour and DaySetting differ from their fields only in the case of the first
    // letter.
    target.lastDate = Utils.findRequiredViewAsType(source, R.id.LastDate, "field 'lastDate'", EditText.class);
    target.lastHour = Utils.findRequiredViewAsType(source, R.id.LastHour, "field 'lastHour'", EditText.class);
    target.daySetting = Utils.findRequiredViewAsType(source, R.id.DaySetting, "field 'daySetting'", EditText.class);
    target.hourSetting = Utils.findRequiredViewAsType(source, R.id.hourSetting, "field 'hourSetting'", EditText.class);
    // The grid with id gv_download_picture is stored in caremaView.
    target.caremaView = Utils.findRequiredViewAsType(source, R.id.gv_download_picture, "field 'caremaView'", GridView.class);
    target.et_maintenance_address = Utils.findRequiredViewAsType(source, R.id.et_maintenance_address, "field 'et_maintenance_address'", EditText.class);
    // The back and upload views have no field in the activity, so only their listener references
    // are kept.
    view = Utils.findRequiredView(source, R.id.weihu_back, "method 'OnClick'");
    viewWeihuBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload, "method 'OnClick'");
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Both start and stop views call the same btnClick, which receives the clicked view to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.btn_startshibie, "method 'btnClick'");
    viewStartShibie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stopshibie, "method 'btnClick'");
    viewStopShibie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WeihuluruActivity target = this.target;
    // Nulling target first makes a repeated unbind fail at once, before any field is touched
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads one of these 29 fields gets null, so view access
    // has to stop once unbind is called.
    target.parent_scrollview = null;
    target.tv_inspection_maintenance = null;
    target.llayout_qianming = null;
    target.iv_gesturename = null;
    target.btn_add_mygesturename = null;
    target.llout_maintenance_date = null;
    target.llout_maintenance_time = null;
    target.lin_add_client = null;
    target.iv_gesturename_client = null;
    target.tv_add_client = null;
    target.rg_weihuluru = null;
    target.rb_shouciweibao = null;
    target.layout_xuanzeneirong = null;
    target.tv_selectcontext = null;
    target.mlistView = null;
    target.Picture_btn = null;
    target.button = null;
    target.MaintContent = null;
    target.Sweep = null;
    target.generatorDisplayName = null;
    target.remark = null;
    target.wh_time_edit3 = null;
    target.wh_lasthour = null;
    target.lastDate = null;
    target.lastHour = null;
    target.daySetting = null;
    target.hourSetting = null;
    target.caremaView = null;
    target.et_maintenance_address = null;

    // Only the six views with listeners are stored, so only they need their listeners removed.
    // Each reference is then dropped so this binding no longer holds the views.
    viewInspectionMaintenance.setOnClickListener(null);
    viewInspectionMaintenance = null;
    viewOptionText.setOnClickListener(null);
    viewOptionText = null;
    viewWeihuBack.setOnClickListener(null);
    viewWeihuBack = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewStartShibie.setOnClickListener(null);
    viewStartShibie = null;
    viewStopShibie.setOnClickListener(null);
    viewStopShibie = null;
  }
}
