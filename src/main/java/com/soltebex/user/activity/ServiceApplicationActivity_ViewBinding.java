/*
 * Binds the form views of ServiceApplicationActivity to its fields and routes clicks on seven of
 * them to the activity's myOnclick, then undoes both in unbind. The constructor finds each view by
 * id under a root view. Six clickable views are also stored as activity fields, while the cancel
 * view only gets a listener. Every clickable view is kept in a private field here so unbind can
 * detach its listener, since each listener is an anonymous class holding the activity. The target
 * reference doubles as the bound flag, so unbind works once, after construction.
 */
package com.soltebex.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;

public class ServiceApplicationActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the fields and clicks. It is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private ServiceApplicationActivity target;

  /**
   * Raw views that received click listeners, kept only so unbind can remove those listeners. All
   * seven are set by the constructor and stay non-null until unbind.
   */
  private View commitView;
  private View flushView;
  private View selectTimeView;
  private View xialaTimeView;
  private View valueView;
  private View breakDownPartsView;
  private View cancelView;

  /**
   * Binds against the window's decor view, so the content layout must already be set or the
   * required lookups below throw.
   */
  @UiThread
  public ServiceApplicationActivity_ViewBinding(ServiceApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceApplicationActivity_ViewBinding(final ServiceApplicationActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable lookup. findRequiredView fetches it untyped, castView
    // checks its class for the field, and that same instance is then saved and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'commit' and method 'myOnclick'");
    target.commit = Utils.castView(view, R.id.tv_commit, "field 'commit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener ignores a click that comes before the re-enable it posts after an
    // accepted click has run, which keeps rapid taps from reaching myOnclick twice. The handler
    // gets the clicked view, so one method can serve all seven views by telling them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myOnclick(clicked);
      }
    });
    // Views without a listener use findRequiredViewAsType, which fails with the quoted description
    // if the id is absent or the view is of another class.
    target.username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'username'", EditText.class);
    target.baoxiuren = Utils.findRequiredViewAsType(source, R.id.et_baoxiuren, "field 'baoxiuren'", EditText.class);
    target.baoxiuren_phone = Utils.findRequiredViewAsType(source, R.id.et_baoxiuren_phone, "field 'baoxiuren_phone'", EditText.class);
    target.xianchangren = Utils.findRequiredViewAsType(source, R.id.et_xianchangren, "field 'xianchangren'", EditText.class);
    target.xianchangren_phone = Utils.findRequiredViewAsType(source, R.id.et_xianchangren_phone, "field 'xianchangren_phone'", EditText.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'country'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'city'", EditText.class);
    // adress is read from a tv_ id but cast to EditText. The lookup only succeeds if the layout
    // view under that id is an EditText or a subclass, as with username above.
    target.adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'adress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_flush, "field 'flush' and method 'myOnclick'");
    target.flush = Utils.castView(view, R.id.iv_flush, "field 'flush'", ImageView.class);
    flushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectTime, "field 'selectTime' and method 'myOnclick'");
    target.selectTime = Utils.castView(view, R.id.selectTime, "field 'selectTime'", RelativeLayout.class);
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myOnclick(clicked);
      }
    });
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
    // mGvVideo, pictrre1 and picture2 are bound as the app's MyGridView, so the layout must use
    // that class under these ids.
    target.mGvVideo = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'mGvVideo'", MyGridView.class);
    target.tvUnitDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_unit_data_info, "field 'tvUnitDataInfo'", TextView.class);
    target.mTvHappenTime = Utils.findRequiredViewAsType(source, R.id.tv_happen_time, "field 'mTvHappenTime'", TextView.class);
    target.mRlSelectTime = Utils.findRequiredViewAsType(source, R.id.rl_selectTime, "field 'mRlSelectTime'", RelativeLayout.class);
    target.unitBrand = Utils.findRequiredViewAsType(source, R.id.et_unitBrand, "field 'unitBrand'", EditText.class);
    target.equipment_model = Utils.findRequiredViewAsType(source, R.id.et_equipment_model, "field 'equipment_model'", EditText.class);
    target.factory_number = Utils.findRequiredViewAsType(source, R.id.et_factory_number, "field 'factory_number'", EditText.class);
    target.power = Utils.findRequiredViewAsType(source, R.id.power, "field 'power'", EditText.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_xialaTime, "field 'xialaTime' and method 'myOnclick'");
    target.xialaTime = Utils.castView(view, R.id.iv_xialaTime, "field 'xialaTime'", ImageView.class);
    xialaTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myOnclick(clicked);
      }
    });
    target.accumulative_time = Utils.findRequiredViewAsType(source, R.id.tv_accumulative_time, "field 'accumulative_time'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_value, "field 'value' and method 'myOnclick'");
    // value is an EditText that also takes clicks, so a tap on it reaches myOnclick in addition to
    // any text input.
    target.value = Utils.castView(view, R.id.tv_value, "field 'value'", EditText.class);
    valueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myOnclick(clicked);
      }
    });
    target.alternator = Utils.findRequiredViewAsType(source, R.id.et_alternator, "field 'alternator'", EditText.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.et_controller, "field 'controller'", EditText.class);
    target.yongtu = Utils.findRequiredViewAsType(source, R.id.et_yongtu, "field 'yongtu'", EditText.class);
    target.quanjing = Utils.findRequiredViewAsType(source, R.id.tv_quanjing, "field 'quanjing'", TextView.class);
    target.mianban = Utils.findRequiredViewAsType(source, R.id.tv_mianban, "field 'mianban'", TextView.class);
    target.jizu = Utils.findRequiredViewAsType(source, R.id.tv_jizu, "field 'jizu'", TextView.class);
    target.dianji = Utils.findRequiredViewAsType(source, R.id.tv_dianji, "field 'dianji'", TextView.class);
    target.fadongji = Utils.findRequiredViewAsType(source, R.id.tv_fadongji, "field 'fadongji'", TextView.class);
    target.pictrre1 = Utils.findRequiredViewAsType(source, R.id.gv_picture1, "field 'pictrre1'", MyGridView.class);
    target.yunId = Utils.findRequiredViewAsType(source, R.id.tv_yunId, "field 'yunId'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'describe'", EditText.class);
    target.guzhangjian = Utils.findRequiredViewAsType(source, R.id.tv_guzhangjian, "field 'guzhangjian'", TextView.class);
    target.mingpai = Utils.findRequiredViewAsType(source, R.id.tv_mingpai, "field 'mingpai'", TextView.class);
    target.qita = Utils.findRequiredViewAsType(source, R.id.tv_qita, "field 'qita'", TextView.class);
    target.picture2 = Utils.findRequiredViewAsType(source, R.id.gv_picture2, "field 'picture2'", MyGridView.class);
    target.guzhang_vedio = Utils.findRequiredViewAsType(source, R.id.tv_guzhang_vedio, "field 'guzhang_vedio'", TextView.class);
    target.mianban_vedio = Utils.findRequiredViewAsType(source, R.id.tv_mianban_vedio, "field 'mianban_vedio'", TextView.class);
    target.qita_vedio = Utils.findRequiredViewAsType(source, R.id.tv_qita_vedio, "field 'qita_vedio'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.maintenance_content = Utils.findRequiredViewAsType(source, R.id.et_maintenance_content, "field 'maintenance_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_break_down_parts, "field 'tv_break_down_parts' and method 'myOnclick'");
    target.tv_break_down_parts = Utils.castView(view, R.id.tv_break_down_parts, "field 'tv_break_down_parts'", TextView.class);
    breakDownPartsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myOnclick(clicked);
      }
    });
    target.tv_break_down_phenomenon = Utils.findRequiredViewAsType(source, R.id.tv_break_down_phenomenon, "field 'tv_break_down_phenomenon'", TextView.class);
    // The cancel view has no activity field. Only a listener is attached, and the view is kept
    // solely in cancelView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'myOnclick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.myOnclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, and nulling first
    // makes any later call throw.
    ServiceApplicationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the 46 view fields set in the constructor. Cancel has no field, so it appears only in
    // the listener cleanup below.
    target.commit = null;
    target.username = null;
    target.baoxiuren = null;
    target.baoxiuren_phone = null;
    target.xianchangren = null;
    target.xianchangren_phone = null;
    target.country = null;
    target.city = null;
    target.adress = null;
    target.flush = null;
    target.selectTime = null;
    target.currentTime = null;
    target.mGvVideo = null;
    target.tvUnitDataInfo = null;
    target.mTvHappenTime = null;
    target.mRlSelectTime = null;
    target.unitBrand = null;
    target.equipment_model = null;
    target.factory_number = null;
    target.power = null;
    target.date = null;
    target.xialaTime = null;
    target.accumulative_time = null;
    target.value = null;
    target.alternator = null;
    target.controller = null;
    target.yongtu = null;
    target.quanjing = null;
    target.mianban = null;
    target.jizu = null;
    target.dianji = null;
    target.fadongji = null;
    target.pictrre1 = null;
    target.yunId = null;
    target.describe = null;
    target.guzhangjian = null;
    target.mingpai = null;
    target.qita = null;
    target.picture2 = null;
    target.guzhang_vedio = null;
    target.mianban_vedio = null;
    target.qita_vedio = null;
    target.recycler = null;
    target.maintenance_content = null;
    target.tv_break_down_parts = null;
    target.tv_break_down_phenomenon = null;

    // Each saved view loses its listener before its reference is dropped. The listener captured
    // the activity, so a view that outlived it would otherwise keep the activity reachable and
    // could still call myOnclick.
    commitView.setOnClickListener(null);
    commitView = null;
    flushView.setOnClickListener(null);
    flushView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    xialaTimeView.setOnClickListener(null);
    xialaTimeView = null;
    valueView.setOnClickListener(null);
    valueView = null;
    breakDownPartsView.setOnClickListener(null);
    breakDownPartsView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
