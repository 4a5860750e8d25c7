/*
 * Connects the views of the activity_main_order layout to typed fields and sends a nullable list
 * of ProcessStatusAndQuantity to the RecyclerView through ProcessStatusBindings. An instance comes
 * from inflate or bind. bind checks the root view's tag, and then the constructor maps the view
 * tree, stores the views and marks every binding dirty. setProcessStatusList stores the list, sets
 * one dirty bit and asks for a rebind. executeBindings later reads and clears the bits under this
 * object's lock, and it forwards the list only when a bit it watches is set.
 */
package com.soltebex.A8.dherss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.bean.ProcessStatusAndQuantity;
import com.soltebex.order_form2.utils.ProcessStatusBindings;

import java.util.List;

public class ActivityMainOrderBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @Nullable
  private List<ProcessStatusAndQuantity> processStatusList;

  /**
   * Pending changes as bits: 0x1 means the list changed and 0x2 means refresh everything. The
   * field starts at -1, so every bit reads as set until the constructor's invalidateAll overwrites
   * it with 0x2.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout approvalLayout;
  @NonNull
  public final LinearLayout createLayout;
  @NonNull
  public final LinearLayout inputLayout;
  @NonNull
  public final LinearLayout trackLayout;
  @NonNull
  private final CoordinatorLayout mboundView0;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;
  @NonNull
  public final Toolbar toolbar;

  static {
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.ll_order_create, 3);
    sViewsWithIds.put(R.id.ll_order_approval, 4);
    sViewsWithIds.put(R.id.ll_order_input, 5);
    sViewsWithIds.put(R.id.ll_order_track, 6);
    sViewsWithIds.put(R.id.smart_refresh_layout, 7);
  }

  public ActivityMainOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 8 is the slot count, and slots 0 to 7 are cast below. Each cast must match the view type in
    // the layout, or it throws ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.approvalLayout = (LinearLayout) bindings[4];
    this.createLayout = (LinearLayout) bindings[3];
    this.inputLayout = (LinearLayout) bindings[5];
    this.trackLayout = (LinearLayout) bindings[6];
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    this.smartRefreshLayout = (SmartRefreshLayout) bindings[7];
    this.toolbar = (Toolbar) bindings[2];
    setRootTag(root);
    // Forces a first binding, so the RecyclerView receives the list (still null here) even if
    // setProcessStatusList is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 bit is dropped. 0x2 alone still passes the 0x3
      // mask in executeBindings, so the list is bound either way.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from any setter or invalidateAll until executeBindings clears the flags. The
      // read takes the same lock as the writers.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, telling the caller that this binding has no such variable. A
    // value that is not a List throws ClassCastException at the cast.
    if (33 == variableId) {
      setProcessStatusList((List<ProcessStatusAndQuantity>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProcessStatusList(@Nullable List<ProcessStatusAndQuantity> ProcessStatusList) {
    // The view is not touched here. The reference is stored, bit 0x1 is set, observers of property
    // 33 are notified, and the update waits for executeBindings.
    this.processStatusList = ProcessStatusList;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  @Nullable
  public List<ProcessStatusAndQuantity> getProcessStatusList() {
    return processStatusList;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A setter that runs during binding then sets
    // a fresh bit and gets its own rebind instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List<ProcessStatusAndQuantity> processStatusList = this.processStatusList;
    // 0x3 covers both the list bit and the refresh bit. Flags of 0x1 after a set, or 0x2 after
    // invalidateAll, both give a nonzero result and rebind. A null list is passed on unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      ProcessStatusBindings.bindProcessStatusList(this.recyclerView, processStatusList);
    }
  }

  @NonNull
  public static ActivityMainOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMainOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMainOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main_order, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMainOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMainOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and then goes through bind, so the tag check still runs.
    return bind(inflater.inflate(R.layout.activity_main_order, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityMainOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMainOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only the root of this layout carries this tag. Any other view makes bind throw, so views are
    // never cast at the wrong slots.
    if (!"layout/activity_main_order_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMainOrderBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }
}
