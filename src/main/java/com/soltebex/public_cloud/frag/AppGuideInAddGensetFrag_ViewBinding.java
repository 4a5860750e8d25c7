/*
 * Connects the views of a fragment layout to the fields of AppGuideInAddGensetFrag and sends
 * clicks on five of them to its onViewClicked. The constructor finds each view by id in the source
 * view, casts it to the field's type and stores it on the target. Views that also take clicks are
 * kept in private fields of this binding as well. unbind undoes the work and can run only once:
 * afterwards the target's view fields are null and the five click listeners are detached.
 */
package com.soltebex.public_cloud.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class AppGuideInAddGensetFrag_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AppGuideInAddGensetFrag target;

  /**
   * These are kept only so that unbind can remove the click listeners again. The target's own
   * fields are cleared separately and are typed as ImageView, TitleEditView or TextView, while
   * these stay plain View.
   */
  private View ivScanCollectionTockenView;
  private View tvControlBrandNewView;
  private View tvControlTypeNomberNewView;
  private View btnLocationView;
  private View tvBtAddGensetView;

  /**
   * Must run on the UI thread. Each required lookup throws an IllegalStateException if the id is
   * missing from source, and the message names the field (and method) from its description string.
   * castView fails the same way when the view has another type, so the layout must hold every id
   * below with a matching type.
   */
  @UiThread
  public AppGuideInAddGensetFrag_ViewBinding(final AppGuideInAddGensetFrag target, View source) {
    this.target = target;

    View view;
    target.tvDisplaynameNew = Utils.findRequiredViewAsType(source, R.id.tv_displayname_new, "field 'tvDisplaynameNew'", TitleEditView.class);
    target.tvCollectortokenNew = Utils.findRequiredViewAsType(source, R.id.tv_collectortoken_new, "field 'tvCollectortokenNew'", TitleEditView.class);
    // A view that is both a field and a click target is fetched once as a plain View and then
    // cast. That way the same instance gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_scan_collection_tocken, "field 'ivScanCollectionTocken' and method 'onViewClicked'");
    target.ivScanCollectionTocken = Utils.castView(view, R.id.iv_scan_collection_tocken, "field 'ivScanCollectionTocken'", ImageView.class);
    ivScanCollectionTockenView = view;
    // The debouncing listener drops clicks that follow too closely after an accepted one. All five
    // clickable views forward to the same onViewClicked, so the clicked view passed in is the only
    // clue to which control was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvControlNew = Utils.findRequiredViewAsType(source, R.id.tv_control_new, "field 'tvControlNew'", TitleEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_control_brand_new, "field 'tvControlBrandNew' and method 'onViewClicked'");
    target.tvControlBrandNew = Utils.castView(view, R.id.tv_control_brand_new, "field 'tvControlBrandNew'", TitleEditView.class);
    tvControlBrandNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_control_type_nomber_new, "field 'tvControlTypeNomberNew' and method 'onViewClicked'");
    target.tvControlTypeNomberNew = Utils.castView(view, R.id.tv_control_type_nomber_new, "field 'tvControlTypeNomberNew'", TitleEditView.class);
    tvControlTypeNomberNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAgency = Utils.findRequiredViewAsType(source, R.id.tv_agency, "field 'tvAgency'", TitleEditView.class);
    target.tvLongitudeNew = Utils.findRequiredViewAsType(source, R.id.tv_Longitude_new, "field 'tvLongitudeNew'", TitleEditView.class);
    target.tvLatitudeNew = Utils.findRequiredViewAsType(source, R.id.tv_Latitude_new, "field 'tvLatitudeNew'", TitleEditView.class);
    target.tvInstallationSiteNew = Utils.findRequiredViewAsType(source, R.id.tv_InstallationSite_new, "field 'tvInstallationSiteNew'", TitleEditView.class);
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onViewClicked'");
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", TextView.class);
    btnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBtAddGensetDetail = Utils.findRequiredViewAsType(source, R.id.tv_bt_add_genset_detail, "field 'tvBtAddGensetDetail'", TextView.class);
    target.tvBtCancleGensetDetail = Utils.findRequiredViewAsType(source, R.id.tv_bt_cancle_genset_detail, "field 'tvBtCancleGensetDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bt_add_genset, "field 'tvBtAddGenset' and method 'onViewClicked'");
    target.tvBtAddGenset = Utils.castView(view, R.id.tv_bt_add_genset, "field 'tvBtAddGenset'", TextView.class);
    tvBtAddGensetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppGuideInAddGensetFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisplaynameNew = null;
    target.tvCollectortokenNew = null;
    target.ivScanCollectionTocken = null;
    target.tvControlNew = null;
    target.tvControlBrandNew = null;
    target.tvControlTypeNomberNew = null;
    target.tvAgency = null;
    target.tvLongitudeNew = null;
    target.tvLatitudeNew = null;
    target.tvInstallationSiteNew = null;
    target.btnLocation = null;
    target.tvBtAddGensetDetail = null;
    target.tvBtCancleGensetDetail = null;
    target.tvBtAddGenset = null;

    // Each listener is an anonymous class that captures the final target. While a view keeps its
    // listener, that view keeps the fragment reachable, which is why the listeners are removed
    // here.
    ivScanCollectionTockenView.setOnClickListener(null);
    ivScanCollectionTockenView = null;
    tvControlBrandNewView.setOnClickListener(null);
    tvControlBrandNewView = null;
    tvControlTypeNomberNewView.setOnClickListener(null);
    tvControlTypeNomberNewView = null;
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    tvBtAddGensetView.setOnClickListener(null);
    tvBtAddGensetView = null;
  }
}
