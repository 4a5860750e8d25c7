/*
 * Wires a SubManufactureFragment to its inflated layout. The constructor looks up each required
 * view by id in the source tree, casts it to the field's type and stores it on the fragment. It
 * also gives four of those views a listener that forwards clicks to the fragment's onViewClicked.
 * Those four views are kept in private fields so that unbind can detach their listeners after
 * nulling every view field on the fragment. Bind once per inflated view and unbind once; a second
 * unbind throws.
 */
package com.soltebex.order_form2.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MylistView;

public class SubManufactureFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private SubManufactureFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the three
   * fields below.
   */
  private View viewOrderAddManufacture;

  private View viewManufactureDone;

  private View viewShowManufactureList;

  private View viewManufactureContent;

  /**
   * Must run on the main thread; if any required id is missing from source, the Utils lookups
   * throw, so the layout has to contain every id listed here.
   */
  @UiThread
  public SubManufactureFragment_ViewBinding(final SubManufactureFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_manufacture_done, "field 'tvManufactureDone' and method 'onViewClicked'");
    target.tvManufactureDone = Utils.castView(view, R.id.tv_manufacture_done, "field 'tvManufactureDone'", TextView.class);
    viewManufactureDone = view;
    // The debouncing listener drops further clicks until the main thread has finished handling the
    // current one, so a fast double tap reaches onViewClicked once; all four clickable views pass
    // themselves to that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_add_manufacture, "field 'btnOrderAddManufacture' and method 'onViewClicked'");
    target.btnOrderAddManufacture = Utils.castView(view, R.id.btn_order_add_manufacture, "field 'btnOrderAddManufacture'", TextView.class);
    viewOrderAddManufacture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and cast in one call and are not remembered by
    // the binding.
    target.llManufactures = Utils.findRequiredViewAsType(source, R.id.ll_manufactures, "field 'llManufactures'", LinearLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.lvManufacture = Utils.findRequiredViewAsType(source, R.id.lv_manufacture, "field 'lvManufacture'", MylistView.class);
    view = Utils.findRequiredView(source, R.id.btn_show_manufacture_list, "field 'btnShowManufactureList' and method 'onViewClicked'");
    target.btnShowManufactureList = Utils.castView(view, R.id.btn_show_manufacture_list, "field 'btnShowManufactureList'", TextView.class);
    viewShowManufactureList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manufacture_content, "field 'llManufactureContent' and method 'onViewClicked'");
    target.llManufactureContent = Utils.castView(view, R.id.ll_manufacture_content, "field 'llManufactureContent'", LinearLayout.class);
    viewManufactureContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llProductManufactureContent = Utils.findRequiredViewAsType(source, R.id.ll_product_manufacture_content, "field 'llProductManufactureContent'", LinearLayout.class);
    target.tvManufactureNumber = Utils.findRequiredViewAsType(source, R.id.tv_manufacture_number, "field 'tvManufactureNumber'", TextView.class);
    target.tvManufactureNumberExplain = Utils.findRequiredViewAsType(source, R.id.tv_manufacture_number_explain, "field 'tvManufactureNumberExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubManufactureFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the view hierarchy once the fragment's view is
    // gone; code that reads these fields afterwards sees null.
    target.tvManufactureDone = null;
    target.btnOrderAddManufacture = null;
    target.llManufactures = null;
    target.tvTop = null;
    target.tvBottom = null;
    target.lvManufacture = null;
    target.btnShowManufactureList = null;
    target.llManufactureContent = null;
    target.llProductManufactureContent = null;
    target.tvManufactureNumber = null;
    target.tvManufactureNumberExplain = null;

    // Removing each listener breaks the reference from the view to the anonymous listener, which
    // captures the fragment.
    viewManufactureDone.setOnClickListener(null);
    viewManufactureDone = null;
    viewOrderAddManufacture.setOnClickListener(null);
    viewOrderAddManufacture = null;
    viewShowManufactureList.setOnClickListener(null);
    viewShowManufactureList = null;
    viewManufactureContent.setOnClickListener(null);
    viewManufactureContent = null;
  }
}
