/*
 * Connects the OfflineNewActivity screen's views to that activity's fields and sends clicks on
 * eleven of them to the single handler target.onViewClicked. The constructor looks up each view by
 * id under the source view; views that also take clicks are kept in this object's own fields so
 * unbind can later remove their listeners. unbind must follow the constructor and run only once:
 * it nulls every field it set in the activity, then detaches and drops each stored listener view.
 */
package com.soltebex.after_sale.activity.zings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;

public class OfflineNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OfflineNewActivity target;

  /**
   * This and the other view fields below hold only the views that received a click listener; plain
   * lookups are not kept here.
   */
  private View viewTvLeft;

  private View viewTvCommit;

  private View viewTvGensetStart;

  private View viewTvGensetEnd;

  private View viewTvGensetType;

  private View viewTvGensetSearch;

  private View viewLinBtnCustomerSignatureNew;

  private View viewLinBtnCustomerSignatureNew2;

  private View viewLinBtnCustomerSignature2New;

  private View viewBtnSetlectInspectionOk;

  private View viewBtnSetlectInspectionCancle;

  @UiThread
  public OfflineNewActivity_ViewBinding(OfflineNewActivity target) {
    // Looks up views under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineNewActivity_ViewBinding(final OfflineNewActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if the id is absent, naming the field or method in the message;
    // castView also throws if the view is not of the stated class.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    viewTvLeft = view;
    // Each listener here drops clicks that come in quick bursts, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven click views share onViewClicked, so that method must tell them apart by the
        // view's id.
        target.onViewClicked(v);
      }
    });
    // Lookups with no click handler go straight into the activity's fields and are not remembered
    // by this object.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tvRight1'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The commit view is both stored in the activity as tvCommit and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlHead is only looked up; it gets no listener.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // The genset start, end, type and search views each get a field and a click listener, in that
    // order.
    view = Utils.findRequiredView(source, R.id.tv_genset_start, "field 'tvGensetStart' and method 'onViewClicked'");
    target.tvGensetStart = Utils.castView(view, R.id.tv_genset_start, "field 'tvGensetStart'", TextView.class);
    viewTvGensetStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_genset_end, "field 'tvGensetEnd' and method 'onViewClicked'");
    target.tvGensetEnd = Utils.castView(view, R.id.tv_genset_end, "field 'tvGensetEnd'", TextView.class);
    viewTvGensetEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_genset_type, "field 'tvGensetType' and method 'onViewClicked'");
    target.tvGensetType = Utils.castView(view, R.id.tv_genset_type, "field 'tvGensetType'", TextView.class);
    viewTvGensetType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_genset_search, "field 'tvGensetSearch' and method 'onViewClicked'");
    target.tvGensetSearch = Utils.castView(view, R.id.tv_genset_search, "field 'tvGensetSearch'", TextView.class);
    viewTvGensetSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name view, the select-all check box and the submit text are plain lookups; a
    // checked-state change on the check box is not routed anywhere by this class.
    target.tvGensetName = Utils.findRequiredViewAsType(source, R.id.tv_genset_name, "field 'tvGensetName'", TextView.class);
    target.cbSelectAllInspection = Utils.findRequiredViewAsType(source, R.id.cb_select_all_inspection, "field 'cbSelectAllInspection'", CheckBox.class);
    target.tvBtnSelectSubmit = Utils.findRequiredViewAsType(source, R.id.tv_btn_select_submit, "field 'tvBtnSelectSubmit'", TextView.class);
    // The RecyclerView and the SmartRefreshLayout below it are looked up by type, so a layout that
    // uses another class for either id makes this throw.
    target.rlvSelectInspectionNew = Utils.findRequiredViewAsType(source, R.id.rlv_select_inspection_new, "field 'rlvSelectInspectionNew'", RecyclerView.class);
    target.srlSelectInspectionNew = Utils.findRequiredViewAsType(source, R.id.srl_select_inspection_new, "field 'srlSelectInspectionNew'", SmartRefreshLayout.class);
    // The sign container and the determine text are plain lookups with no listener.
    target.llSelectInspectionSign = Utils.findRequiredViewAsType(source, R.id.ll_select_inspection_sign, "field 'llSelectInspectionSign'", LinearLayout.class);
    target.tvDetermineNew = Utils.findRequiredViewAsType(source, R.id.tv_determine_new, "field 'tvDetermineNew'", TextView.class);
    // Each customer signature image is looked up on its own, with no listener; only the row
    // container beside it takes clicks.
    target.imgCustomerSignNew = Utils.findRequiredViewAsType(source, R.id.img_customer_sign_new, "field 'imgCustomerSignNew'", ImageView.class);
    // The first signature row gets both a field and a click listener.
    view = Utils.findRequiredView(source, R.id.lin_btn_customer_signature_new, "field 'linBtnCustomerSignatureNew' and method 'onViewClicked'");
    target.linBtnCustomerSignatureNew = Utils.castView(view, R.id.lin_btn_customer_signature_new, "field 'linBtnCustomerSignatureNew'", LinearLayout.class);
    viewLinBtnCustomerSignatureNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCustomerSignNew2 = Utils.findRequiredViewAsType(source, R.id.img_customer_sign_new2, "field 'imgCustomerSignNew2'", ImageView.class);
    // Second signature row; same handling as the first, with its own id and field.
    view = Utils.findRequiredView(source, R.id.lin_btn_customer_signature_new2, "field 'linBtnCustomerSignatureNew2' and method 'onViewClicked'");
    target.linBtnCustomerSignatureNew2 = Utils.castView(view, R.id.lin_btn_customer_signature_new2, "field 'linBtnCustomerSignatureNew2'", LinearLayout.class);
    viewLinBtnCustomerSignatureNew2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCustomerSign2New = Utils.findRequiredViewAsType(source, R.id.img_customer_sign2_new, "field 'imgCustomerSign2New'", ImageView.class);
    // Third signature row, under a different id naming pattern from the one before it, handled the
    // same way.
    view = Utils.findRequiredView(source, R.id.lin_btn_customer_signature2_new, "field 'linBtnCustomerSignature2New' and method 'onViewClicked'");
    target.linBtnCustomerSignature2New = Utils.castView(view, R.id.lin_btn_customer_signature2_new, "field 'linBtnCustomerSignature2New'", LinearLayout.class);
    viewLinBtnCustomerSignature2New = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // OK and cancel buttons for the inspection selection are cast to Button, so the layout must
    // use Button or a subclass for these ids.
    view = Utils.findRequiredView(source, R.id.btn_setlect_inspection_ok, "field 'btnSetlectInspectionOk' and method 'onViewClicked'");
    target.btnSetlectInspectionOk = Utils.castView(view, R.id.btn_setlect_inspection_ok, "field 'btnSetlectInspectionOk'", Button.class);
    viewBtnSetlectInspectionOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setlect_inspection_cancle, "field 'btnSetlectInspectionCancle' and method 'onViewClicked'");
    target.btnSetlectInspectionCancle = Utils.castView(view, R.id.btn_setlect_inspection_cancle, "field 'btnSetlectInspectionCancle'", Button.class);
    viewBtnSetlectInspectionCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineNewActivity target = this.target;
    // Fails fast on a second unbind instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each activity field set in the constructor so the activity no longer holds the views
    // after unbind.
    target.tvLeft = null;
    target.tvBack = null;
    target.tvTitleBar = null;
    target.tvRight1 = null;
    target.tvRight = null;
    target.tvCommit = null;
    target.rlHead = null;
    target.tvGensetStart = null;
    target.tvGensetEnd = null;
    target.tvGensetType = null;
    target.tvGensetSearch = null;
    target.tvGensetName = null;
    target.cbSelectAllInspection = null;
    target.tvBtnSelectSubmit = null;
    target.rlvSelectInspectionNew = null;
    target.srlSelectInspectionNew = null;
    target.llSelectInspectionSign = null;
    target.tvDetermineNew = null;
    target.imgCustomerSignNew = null;
    target.linBtnCustomerSignatureNew = null;
    target.imgCustomerSignNew2 = null;
    target.linBtnCustomerSignatureNew2 = null;
    target.imgCustomerSign2New = null;
    target.linBtnCustomerSignature2New = null;
    target.btnSetlectInspectionOk = null;
    target.btnSetlectInspectionCancle = null;

    // Detaches each listener before dropping the reference, so a late click cannot reach
    // onViewClicked after the fields are null.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewTvGensetStart.setOnClickListener(null);
    viewTvGensetStart = null;
    viewTvGensetEnd.setOnClickListener(null);
    viewTvGensetEnd = null;
    viewTvGensetType.setOnClickListener(null);
    viewTvGensetType = null;
    viewTvGensetSearch.setOnClickListener(null);
    viewTvGensetSearch = null;
    viewLinBtnCustomerSignatureNew.setOnClickListener(null);
    viewLinBtnCustomerSignatureNew = null;
    viewLinBtnCustomerSignatureNew2.setOnClickListener(null);
    viewLinBtnCustomerSignatureNew2 = null;
    viewLinBtnCustomerSignature2New.setOnClickListener(null);
    viewLinBtnCustomerSignature2New = null;
    viewBtnSetlectInspectionOk.setOnClickListener(null);
    viewBtnSetlectInspectionOk = null;
    viewBtnSetlectInspectionCancle.setOnClickListener(null);
    viewBtnSetlectInspectionCancle = null;
  }
}
