/*
 * Binds four nullable strings to the text views of the sub_order_main_item layout and exposes its
 * OrderScheduleView. Each setter stores its value, sets its own dirty bit, notifies its property
 * id and requests a rebind. executeBindings copies and clears the bits under this object's lock,
 * then updates only the text views whose bit, or the refresh bit 0x10, is set. Instances come from
 * inflate or bind, which checks the root tag before the constructor maps the views.
 */
package com.soltebex.A8.dherss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.view.component.OrderScheduleView;

public class SubOrderMainItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @Nullable
  private String orderTitle;

  @Nullable
  private String process;

  @Nullable
  private String count;

  @Nullable
  private String count2;

  /**
   * Bits: 0x1 orderTitle, 0x2 process, 0x4 count, 0x8 count2, and 0x10 refresh everything. The
   * field is -1 until the constructor's invalidateAll sets it to 0x10.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView orderTitle1;

  @NonNull
  public final OrderScheduleView scheduleView;

  static {
    sViewsWithIds.put(R.id.order_schedule_view, 5);
  }

  public SubOrderMainItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 6 slots, indexes 0 to 5. Every cast below must match the view type in the layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.orderTitle1 = (TextView) bindings[4];
    this.orderTitle1.setTag(null);
    this.scheduleView = (OrderScheduleView) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x10, which every mask in executeBindings includes. All four text views are
      // rewritten, and null values are written as they are.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Property ids 42, 77, 76 and 103 go to the title, process, count and count2 setters. A
    // non-String value throws ClassCastException, and any other id returns false.
    if (42 == variableId) {
      setOrderTitle((String) variable);
    }
    else if (77 == variableId) {
      setProcess((String) variable);
    }
    else if (76 == variableId) {
      setCount((String) variable);
    }
    else if (103 == variableId) {
      setCount2((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The same pattern holds for all four setters, and only the bit and the property id differ. The
   * TextView changes when executeBindings runs, not here.
   */
  public void setOrderTitle(@Nullable String OrderTitle) {
    this.orderTitle = OrderTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }
  @Nullable
  public String getOrderTitle() {
    return orderTitle;
  }
  public void setProcess(@Nullable String Process) {
    this.process = Process;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }
  @Nullable
  public String getProcess() {
    return process;
  }
  public void setCount(@Nullable String Count) {
    this.count = Count;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }
  @Nullable
  public String getCount() {
    return count;
  }
  public void setCount2(@Nullable String Count2) {
    this.count2 = Count2;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }
  @Nullable
  public String getCount2() {
    return count2;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A setter that runs during binding then
    // schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String orderTitle = this.orderTitle;
    String process = this.process;
    String count = this.count;
    String count2 = this.count2;
    // Each mask pairs one field's bit with 0x10: 0x11 for the title, 0x12 for process, 0x18 for
    // count2, and 0x14 for count, tested inline below. For example, after setProcess alone the
    // flags are 0x2, so only the 0x12 test passes and only mboundView2 changes.
    long dirtyFlagsOrDefault = 0x11L & dirtyFlags;
    long dirtyFlagsOrDefault_1 = 0x12L & dirtyFlags;
    long dirtyFlagsOrDefault_2 = 0x18L & dirtyFlags;

    if ((dirtyFlags & 0x14L) != 0) {
        // count is shown in the slot-1 view, while slot 3 shows count2.
        TextViewBindingAdapter.setText(this.mboundView1, count);
    }

    if (dirtyFlagsOrDefault_1 != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, process);
    }
    if (dirtyFlagsOrDefault_2 != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, count2);
    }

    if (dirtyFlagsOrDefault != 0) {
        // The title view is slot 4. The private field is named orderTitle1 because the name
        // orderTitle is taken by the string.
        TextViewBindingAdapter.setText(this.orderTitle1, orderTitle);
    }
  }
  @NonNull
  public static SubOrderMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SubOrderMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (SubOrderMainItemBinding)DataBindingUtil.inflate(inflater, R.layout.sub_order_main_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static SubOrderMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SubOrderMainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.sub_order_main_item, null, false), bindingComponent);
  }
  @NonNull
  public static SubOrderMainItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SubOrderMainItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only the root of this layout carries this tag. Anything else throws before any view is cast.
    if (!"layout/sub_order_main_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SubOrderMainItemBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never triggers a rebind.
    return false;
  }
}
