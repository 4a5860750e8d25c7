/*
 * Binds a GensetInfo object both ways to eight TitleEditView fields of the
 * activity_add_genset_card layout. Values move from the model into the views in executeBindings,
 * and each field's InverseBindingListener copies user edits back through the matching setter when
 * a model is set. Pending work is held in the bit set mDirtyFlags: setGensetInfo sets 0x1,
 * onFieldChange turns eight property ids into bits 0x2 to 0x100 (and id 0 into 0x1), and
 * invalidateAll sets 0x200, which also attaches the listeners. executeBindings takes and clears
 * the bits under the object lock, then reads and writes only the fields whose masks those bits
 * hit. Instances come from the static inflate and bind methods, which require the layout's root
 * tag.
 */
package com.soltebex.A8.dherss.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.genset.bean.GensetInfo;

/**
 * The base class supplies mapBindings, updateRegistration and requestRebind, and calls
 * onFieldChange and executeBindings below.
 */
public class GensetCardBinding extends android.databinding.ViewDataBinding {

  /**
   * No included layouts, so mapBindings gets null for them.
   */
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views bound by id alone take the slots after the root (0) and the eight edit fields (1 to 8):
   * the toolbar takes slot 9 and the scroll view slot 10, matching the casts in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.sv_info, 10);
  }

  // views
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Each of the eight edit fields is filled from one GensetInfo getter and sends edits back
   * through the listener field with the same stem.
   */
  @NonNull
  private final TitleEditView clientNumberView;
  @NonNull
  private final TitleEditView clientNameView;
  @NonNull
  private final TitleEditView customerNameView;
  @NonNull
  private final TitleEditView userNameView;
  @NonNull
  private final TitleEditView userPhoneView;
  @NonNull
  private final TitleEditView maintenCustomerNameView;
  @NonNull
  private final TitleEditView maintenUserNameView;
  @NonNull
  private final TitleEditView maintenUserPhoneView;
  /**
   * These two views are located by id only: they get no values, and their tags are left as they
   * are.
   */
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final Toolbar toolbar;
  // variables
  @Nullable
  private GensetInfo mGensetInfo;

  // Inverse Binding Event Handlers
  private android.databinding.InverseBindingListener clientNumberListener = new android.databinding.InverseBindingListener() {
    // Runs when the client number view reports a change, once executeBindings has attached this
    // listener under bit 0x200. The model field is copied into a local once, so a setGensetInfo on
    // another thread cannot swap the object between the null check and the setter call; with no
    // model set, the typed text is simply dropped.
    @Override
    public void onChange() {
      // Inverse of clientNumberView
      //         is gensetInfo.setGeneratorSetClientNumber((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = clientNumberView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        // Only the model is written here; if the setter announces property 57, onChangeGensetInfo
        // sets 0x2 and the next pass writes the same text back into this view.
        gensetInfo.setGeneratorSetClientNumber(callbackArg_0);
      }
    }
  };
  /**
   * Same flow as the client number listener, for the client name field, which bit 0x4 refreshes.
   */
  private android.databinding.InverseBindingListener clientNameListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of clientNameView
      //         is gensetInfo.setGeneratorSetClientName((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = clientNameView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setGeneratorSetClientName(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the customer name field; a change event for id 60 refreshes it through bit 0x8.
   */
  private android.databinding.InverseBindingListener customerNameListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of customerNameView
      //         is gensetInfo.setGensetCustomerName((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = customerNameView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setGensetCustomerName(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the user name field, refreshed by bit 0x10 (id 61).
   */
  private android.databinding.InverseBindingListener userNameListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of userNameView
      //         is gensetInfo.setGensetUserName((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = userNameView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setGensetUserName(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the user phone field, refreshed by bit 0x20 (id 62).
   */
  private android.databinding.InverseBindingListener userPhoneListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of userPhoneView
      //         is gensetInfo.setGensetUserPhone((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = userPhoneView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setGensetUserPhone(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the maintenCustomerName field, refreshed by bit 0x40 (id 70).
   */
  private android.databinding.InverseBindingListener maintenCustomerNameListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of maintenCustomerNameView
      //         is gensetInfo.setMaintenCustomerName((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = maintenCustomerNameView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setMaintenCustomerName(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the maintenUserName field, refreshed by bit 0x80 (id 71).
   */
  private android.databinding.InverseBindingListener maintenUserNameListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of maintenUserNameView
      //         is gensetInfo.setMaintenUserName((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = maintenUserNameView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setMaintenUserName(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the maintenUserPhone field, refreshed by bit 0x100 (id 72).
   */
  private android.databinding.InverseBindingListener maintenUserPhoneListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of maintenUserPhoneView
      //         is gensetInfo.setMaintenUserPhone((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = maintenUserPhoneView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setMaintenUserPhone(callbackArg_0);
      }
    }
  };
  /**
   * Holds one bit per update source, as listed in the flag mapping at the end of the class. It
   * starts as -1, with every bit set, until the constructor's invalidateAll replaces it with
   * 0x200. The first pass therefore fills every view and attaches all eight listeners.
   */
  private long mDirtyFlags = -1L;

  /**
   * The 1 passed to the base class reserves one observable slot, local field id 0, which
   * setGensetInfo registers and onFieldChange dispatches on. mapBindings walks the view tree once
   * and returns an 11-slot array indexed as described for sViewsWithIds.
   */
  public GensetCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    // Clearing tags on bound views removes the layout's binding markers; setRootTag below then
    // ties the root view to this binding.
    this.rootLayout.setTag(null);
    this.clientNumberView = (TitleEditView) bindings[1];
    this.clientNumberView.setTag(null);
    this.clientNameView = (TitleEditView) bindings[2];
    this.clientNameView.setTag(null);
    this.customerNameView = (TitleEditView) bindings[3];
    this.customerNameView.setTag(null);
    this.userNameView = (TitleEditView) bindings[4];
    this.userNameView.setTag(null);
    this.userPhoneView = (TitleEditView) bindings[5];
    this.userPhoneView.setTag(null);
    this.maintenCustomerNameView = (TitleEditView) bindings[6];
    this.maintenCustomerNameView.setTag(null);
    this.maintenUserNameView = (TitleEditView) bindings[7];
    this.maintenUserNameView.setTag(null);
    this.maintenUserPhoneView = (TitleEditView) bindings[8];
    this.maintenUserPhoneView.setTag(null);
    this.scrollView = (ScrollView) bindings[10];
    this.toolbar = (Toolbar) bindings[9];
    setRootTag(root);
    // Queues the first full pass, so the listeners are attached even if no model is ever set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the invalidate bit, counts as pending; reading under the lock matches
    // how every writer updates the flags.
    synchronized(this) {
      return (
        mDirtyFlags != 0
      );
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR is enough here. 0x200 is part of every mask tested in
      // executeBindings, so it alone forces every getter, every view update and the listener
      // setup.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 64, named gensetInfo in the comment below, is accepted; other ids return
    // false and leave the binding unchanged. A non-null value of another type fails at the cast
    // with ClassCastException.
    boolean variableSet = true;
    // 64: gensetInfo variable
    if (64 == variableId) {
      setGensetInfo((GensetInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Order matters here. updateRegistration first moves the slot-0 observer from the old object to
   * the new one, or just removes it for null, so later change events come only from the current
   * model. Bit 0x1 is then set, and since every setText mask contains 0x1, all eight views are
   * refilled on the next pass, which requestRebind schedules. notifyPropertyChanged(64) informs
   * observers of this binding itself.
   */
  public void setGensetInfo(@Nullable GensetInfo GensetInfo) {
    updateRegistration(0, GensetInfo);
    this.mGensetInfo = GensetInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }
  @Nullable
  public GensetInfo getGensetInfo() {
    return mGensetInfo;
  }

  /**
   * The base class calls this when a registered object reports a change. Only slot 0, the
   * GensetInfo, exists, so any other slot returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeGensetInfo((GensetInfo) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a property id to one dirty bit and returns true, so the base class schedules a rebind;
   * unknown ids return false and schedule nothing. Id 0 means every property and sets 0x1. For
   * example, id 57 sets 0x2, and of the masks in executeBindings only 0x203 contains 0x2, so the
   * next pass re-reads and re-sets just the client number.
   */
  private boolean onChangeGensetInfo(GensetInfo object, int fieldId) {
    // all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // generatorSetClientNumber
    else if (fieldId == 57) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // generatorSetClientName
    else if (fieldId == 56) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // gensetCustomerName
    else if (fieldId == 60) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // gensetUserName
    else if (fieldId == 61) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // gensetUserPhone
    else if (fieldId == 62) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // maintenCustomerName
    else if (fieldId == 70) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // maintenUserName
    else if (fieldId == 71) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    // maintenUserPhone
    else if (fieldId == 72) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed in one locked step, so a bit set by another thread during
    // this pass stays for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String gensetInfoClientNumber = null;
    java.lang.String gensetInfoCustomerName = null;
    java.lang.String gensetInfoUserPhone = null;
    java.lang.String gensetInfoClientName = null;
    java.lang.String gensetInfoUserName = null;
    // localize variables for thread safety
    // gensetInfo != null
    boolean gensetInfoJavaLangObjectNull = false;
    // gensetInfo.maintenCustomerName
    java.lang.String gensetInfoMaintenCustomerName = null;
    // gensetInfo.maintenUserPhone
    java.lang.String gensetInfoMaintenUserPhone = null;
    // gensetInfo
    GensetInfo gensetInfo = mGensetInfo;
    // gensetInfo.maintenUserName
    java.lang.String gensetInfoMaintenUserName = null;

    // With no model, every string stays null and the matching views are given null.
    gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
    // 0x3ff covers all ten bits. Each getter below runs only when its own bit, 0x1 or 0x200 is set
    // and a model exists. For dirty 0x4, only the 0x205 test passes, so exactly one getter runs.
    if ((dirtyFlags & 0x3ffL) != 0) {

        if ((dirtyFlags & 0x205L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.generatorSetClientName
          gensetInfoClientName = gensetInfo.getGeneratorSetClientName();
        }
        if ((dirtyFlags & 0x241L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.maintenCustomerName
          gensetInfoMaintenCustomerName = gensetInfo.getMaintenCustomerName();
        }
        if ((dirtyFlags & 0x221L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.gensetUserPhone
          gensetInfoUserPhone = gensetInfo.getGensetUserPhone();
        }
        if ((dirtyFlags & 0x203L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.generatorSetClientNumber
          gensetInfoClientNumber = gensetInfo.getGeneratorSetClientNumber();
        }
        if ((dirtyFlags & 0x209L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.gensetCustomerName
          gensetInfoCustomerName = gensetInfo.getGensetCustomerName();
        }
        if ((dirtyFlags & 0x301L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.maintenUserPhone
          gensetInfoMaintenUserPhone = gensetInfo.getMaintenUserPhone();
        }
        if ((dirtyFlags & 0x281L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.maintenUserName
          gensetInfoMaintenUserName = gensetInfo.getMaintenUserName();
        }
        if ((dirtyFlags & 0x211L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.gensetUserName
          gensetInfoUserName = gensetInfo.getGensetUserName();
        }
    }
    // batch finished

    if ((dirtyFlags & 0x203L) != 0) {
      this.clientNumberView.setText(gensetInfoClientNumber);
    }
    // Listeners are attached only on the invalidate bit, so on the first pass or after
    // invalidateAll, and not on ordinary model changes.
    if ((dirtyFlags & 0x200L) != 0) {
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.clientNumberView, clientNumberListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.clientNameView, clientNameListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.customerNameView, customerNameListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.userNameView, userNameListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.userPhoneView, userPhoneListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.maintenCustomerNameView, maintenCustomerNameListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.maintenUserNameView, maintenUserNameListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.maintenUserPhoneView, maintenUserPhoneListener);
    }
    // Each view update reuses the mask of its getter, so a view is written exactly when its value
    // was re-read.
    if ((dirtyFlags & 0x205L) != 0) {
      this.clientNameView.setText(gensetInfoClientName);
    }
    if ((dirtyFlags & 0x209L) != 0) {
      this.customerNameView.setText(gensetInfoCustomerName);
    }
    if ((dirtyFlags & 0x211L) != 0) {
      this.userNameView.setText(gensetInfoUserName);
    }
    if ((dirtyFlags & 0x221L) != 0) {
      this.userPhoneView.setText(gensetInfoUserPhone);
    }
    if ((dirtyFlags & 0x241L) != 0) {
      this.maintenCustomerNameView.setText(gensetInfoMaintenCustomerName);
    }
    if ((dirtyFlags & 0x281L) != 0) {
      this.maintenUserNameView.setText(gensetInfoMaintenUserName);
    }
    if ((dirtyFlags & 0x301L) != 0) {
      this.maintenUserPhoneView.setText(gensetInfoMaintenUserPhone);
    }
  }
  /**
   * The overloads without a DataBindingComponent pass the library's default component.
   */
  @NonNull
  public static GensetCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GensetCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The view is inflated with no parent and passed to bind, so the root tag check applies here
    // too.
    return bind(inflater.inflate(R.layout.activity_add_genset_card, null, false), bindingComponent);
  }
  @NonNull
  public static GensetCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GensetCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return ((GensetCardBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_add_genset_card, root, attachToRoot, bindingComponent));
  }
  @NonNull
  public static GensetCardBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GensetCardBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The layout root carries this tag. A view from another layout, or one without a tag, is
    // rejected with a RuntimeException before any view is mapped.
    if (!"layout/activity_add_genset_card_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new GensetCardBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): gensetInfo
      flag 1 (0x2L): gensetInfo.generatorSetClientNumber
      flag 2 (0x4L): gensetInfo.generatorSetClientName
      flag 3 (0x8L): gensetInfo.gensetCustomerName
      flag 4 (0x10L): gensetInfo.gensetUserName
      flag 5 (0x20L): gensetInfo.gensetUserPhone
      flag 6 (0x40L): gensetInfo.maintenCustomerName
      flag 7 (0x80L): gensetInfo.maintenUserName
      flag 8 (0x100L): gensetInfo.maintenUserPhone
      flag 9 (0x200L): invalidate all
    flag mapping end*/
}
