/*
 * Binds the views of an AddQualityActivity layout into that activity's fields. It also wires three
 * of them (the commit button, the video item and the disagree-reason field) to the activity's
 * single onViewClicked handler. The constructor looks up each id under a root view and casts it to
 * the field's type. It keeps the three clickable views in its own fields, and unbind later
 * reverses all of this. The binding and the activity share the bound fields, so unbind may run at
 * most once, and only after the constructor has finished.
 */
package com.soltebex.order_form2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.DeleteItemView;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.SignatureView;
import com.soltebex.common.view.TitleEditView;

public class AddQualityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value marks that the bindings are
   * already gone.
   */
  private AddQualityActivity target;

  /**
   * Kept apart from the target's field so that unbind can still detach the listener after it has
   * nulled target.btnCommit.
   */
  private View btnCommitView;

  private View ivVideoView;

  private View tevDisagreeReasonView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity window. The content view must therefore already be set.
   */
  @UiThread
  public AddQualityActivity_ViewBinding(AddQualityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, and the quoted field
   * description appears in the error message. The layout must contain every id listed below.
   */
  @UiThread
  public AddQualityActivity_ViewBinding(final AddQualityActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSerialNumber = Utils.findRequiredViewAsType(source, R.id.et_serial_number, "field 'etSerialNumber'", TitleEditView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TitleEditView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TitleEditView.class);
    target.gvCheckPicture = Utils.findRequiredViewAsType(source, R.id.gv_check_picture, "field 'gvCheckPicture'", MyGridView.class);
    target.gvFactoryPicture = Utils.findRequiredViewAsType(source, R.id.gv_factory_picture, "field 'gvFactoryPicture'", MyGridView.class);
    target.gvFactoryClientPicture = Utils.findRequiredViewAsType(source, R.id.gv_factory_client_picture, "field 'gvFactoryClientPicture'", MyGridView.class);
    // The view is found once and reused for the cast field, the listener and the kept reference,
    // because this one view serves both a field and a click method.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing listener suppresses a repeat click until its reset runs. It forwards the
    // clicked view, so onViewClicked can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", TitleEditView.class);
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", DeleteItemView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gvProductPicture = Utils.findRequiredViewAsType(source, R.id.gv_product_picture, "field 'gvProductPicture'", MyGridView.class);
    target.rdAgree = Utils.findRequiredViewAsType(source, R.id.rd_agree, "field 'rdAgree'", RadioButton.class);
    target.rdDisagree = Utils.findRequiredViewAsType(source, R.id.rd_disagree, "field 'rdDisagree'", RadioButton.class);
    target.rgResult = Utils.findRequiredViewAsType(source, R.id.rg_result, "field 'rgResult'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tev_disagree_reason, "field 'tevDisagreeReason' and method 'onViewClicked'");
    target.tevDisagreeReason = Utils.castView(view, R.id.tev_disagree_reason, "field 'tevDisagreeReason'", TitleEditView.class);
    tevDisagreeReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sgv = Utils.findRequiredViewAsType(source, R.id.sgv, "field 'sgv'", SignatureView.class);
    target.llBadness = Utils.findRequiredViewAsType(source, R.id.ll_badness, "field 'llBadness'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before nulling the field, so a second call sees null and throws
    // instead of clearing twice.
    AddQualityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSerialNumber = null;
    target.etContent = null;
    target.etRemark = null;
    target.gvCheckPicture = null;
    target.gvFactoryPicture = null;
    target.gvFactoryClientPicture = null;
    target.btnCommit = null;
    target.etDate = null;
    target.ivVideo = null;
    target.gvProductPicture = null;
    target.rdAgree = null;
    target.rdDisagree = null;
    target.rgResult = null;
    target.tevDisagreeReason = null;
    target.sgv = null;
    target.llBadness = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so a view
    // that outlives the activity does not keep it reachable.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    tevDisagreeReasonView.setOnClickListener(null);
    tevDisagreeReasonView = null;
  }
}
