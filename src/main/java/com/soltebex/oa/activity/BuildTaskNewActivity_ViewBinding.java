/*
 * Connects a BuildTaskNewActivity to its layout through ButterKnife. The constructor looks up each
 * view by resource id, stores it in the activity's fields, and gives three of those views
 * debounced click listeners that all forward to target.onViewClicked. unbind reverses this: it
 * nulls the activity's view fields, detaches those three listeners and drops the target reference.
 * The constructor needs the activity's layout to be inflated already, because each required lookup
 * fails on an absent id, and unbind may run only once per binding.
 */
package com.soltebex.oa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.MyGridView;

public class BuildTaskNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null in unbind and then serves as the marker that the
   * bindings are cleared.
   */
  private BuildTaskNewActivity target;

  /**
   * The raw views that carry click listeners are kept in fields so unbind can detach exactly those
   * listeners later.
   */
  private View viewCustomCancleNew;

  private View viewCustomRight2New;

  private View viewCustomItemPreTimeNew;

  @UiThread
  public BuildTaskNewActivity_ViewBinding(BuildTaskNewActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // activity hierarchy, not one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildTaskNewActivity_ViewBinding(final BuildTaskNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not an ImageView; the
    // quoted text names the field in that error.
    target.ivCustomBackNew = Utils.findRequiredViewAsType(source, R.id.iv_custom_back_new, "field 'ivCustomBackNew'", ImageView.class);
    // Views that get a listener are fetched as plain View first, so the same reference can be cast
    // into the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_custom_cancle_new, "field 'tvCustomCancleNew' and method 'onViewClicked'");
    target.tvCustomCancleNew = Utils.castView(view, R.id.tv_custom_cancle_new, "field 'tvCustomCancleNew'", TextView.class);
    viewCustomCancleNew = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onViewClicked, so that method has to tell the cancel,
        // right-hand title and pre-time views apart by the clicked view's id.
        target.onViewClicked(v);
      }
    });
    target.tvCustomTitleBarNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_title_bar_new, "field 'tvCustomTitleBarNew'", TextView.class);
    target.tvCustomRight1New = Utils.findRequiredViewAsType(source, R.id.tv_custom_right1_new, "field 'tvCustomRight1New'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_custom_right2_new, "field 'tvCustomRight2New' and method 'onViewClicked'");
    target.tvCustomRight2New = Utils.castView(view, R.id.tv_custom_right2_new, "field 'tvCustomRight2New'", TextView.class);
    viewCustomRight2New = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTImport = Utils.findRequiredViewAsType(source, R.id.tv_t_import, "field 'tvTImport'", TextView.class);
    target.etTaskBuildNewTitle = Utils.findRequiredViewAsType(source, R.id.et_task_build_new_title, "field 'etTaskBuildNewTitle'", EditText.class);
    target.etTaskBuildNewContent = Utils.findRequiredViewAsType(source, R.id.et_task_build_new_content, "field 'etTaskBuildNewContent'", EditText.class);
    target.acetTaskBuildNewContent = Utils.findRequiredViewAsType(source, R.id.acet_task_build_new_content, "field 'acetTaskBuildNewContent'", AutoCompleteTextView.class);
    target.tvCustomContent = Utils.findRequiredViewAsType(source, R.id.tv_custom_content, "field 'tvCustomContent'", TextView.class);
    target.llCustomItemSelectProjectNew = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_select_project_new, "field 'llCustomItemSelectProjectNew'", CardView.class);
    target.tvCustomContentCopyRangeNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_content_copy_range_new, "field 'tvCustomContentCopyRangeNew'", TextView.class);
    target.llCustomItemCopyRangeNew = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_copy_range_new, "field 'llCustomItemCopyRangeNew'", CardView.class);
    target.tvCustomContentDoPersonNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_content_do_person_new, "field 'tvCustomContentDoPersonNew'", TextView.class);
    target.llCustomItemDoPersonNew = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_do_person_new, "field 'llCustomItemDoPersonNew'", CardView.class);
    target.tvCustomContentStartTimeNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_content_start_time_new, "field 'tvCustomContentStartTimeNew'", TextView.class);
    target.llCustomItemStartTimeNew = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_start_time_new, "field 'llCustomItemStartTimeNew'", CardView.class);
    target.tvCustomContentStopTimeNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_content_stop_time_new, "field 'tvCustomContentStopTimeNew'", TextView.class);
    target.llCustomItemStopTimeNew = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_stop_time_new, "field 'llCustomItemStopTimeNew'", CardView.class);
    target.ivRightCustomNext = Utils.findRequiredViewAsType(source, R.id.iv_right_custom_next, "field 'ivRightCustomNext'", ImageView.class);
    target.tvCustomContentPreTimeNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_content_pre_time_new, "field 'tvCustomContentPreTimeNew'", TextView.class);
    // Here the clickable view is a CardView container rather than a TextView, so the whole card
    // row takes the tap.
    view = Utils.findRequiredView(source, R.id.ll_custom_item_pre_time_new, "field 'llCustomItemPreTimeNew' and method 'onViewClicked'");
    target.llCustomItemPreTimeNew = Utils.castView(view, R.id.ll_custom_item_pre_time_new, "field 'llCustomItemPreTimeNew'", CardView.class);
    viewCustomItemPreTimeNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCustomContentFileNew = Utils.findRequiredViewAsType(source, R.id.tv_custom_content_file_new, "field 'tvCustomContentFileNew'", TextView.class);
    target.llCustomItemFileNew = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_file_new, "field 'llCustomItemFileNew'", CardView.class);
    target.gvAddPicture = Utils.findRequiredViewAsType(source, R.id.gv_add_picture, "field 'gvAddPicture'", MyGridView.class);
    target.swTaskIsImportant = Utils.findRequiredViewAsType(source, R.id.sw_task_is_important, "field 'swTaskIsImportant'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildTaskNewActivity target = this.target;
    // A second unbind call fails here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling every bound field lets the views be released once the activity no longer holds them.
    target.ivCustomBackNew = null;
    target.tvCustomCancleNew = null;
    target.tvCustomTitleBarNew = null;
    target.tvCustomRight1New = null;
    target.tvCustomRight2New = null;
    target.tvTImport = null;
    target.etTaskBuildNewTitle = null;
    target.etTaskBuildNewContent = null;
    target.acetTaskBuildNewContent = null;
    target.tvCustomContent = null;
    target.llCustomItemSelectProjectNew = null;
    target.tvCustomContentCopyRangeNew = null;
    target.llCustomItemCopyRangeNew = null;
    target.tvCustomContentDoPersonNew = null;
    target.llCustomItemDoPersonNew = null;
    target.tvCustomContentStartTimeNew = null;
    target.llCustomItemStartTimeNew = null;
    target.tvCustomContentStopTimeNew = null;
    target.llCustomItemStopTimeNew = null;
    target.ivRightCustomNext = null;
    target.tvCustomContentPreTimeNew = null;
    target.llCustomItemPreTimeNew = null;
    target.tvCustomContentFileNew = null;
    target.llCustomItemFileNew = null;
    target.gvAddPicture = null;
    target.swTaskIsImportant = null;

    // The anonymous listeners capture the activity, so removing them breaks the reference from the
    // views back to it; the saved views are then dropped too.
    viewCustomCancleNew.setOnClickListener(null);
    viewCustomCancleNew = null;
    viewCustomRight2New.setOnClickListener(null);
    viewCustomRight2New = null;
    viewCustomItemPreTimeNew.setOnClickListener(null);
    viewCustomItemPreTimeNew = null;
  }
}
