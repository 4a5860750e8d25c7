/*
 * Binds a GensetInfo object both ways to fourteen TitleEditView fields of the
 * activity_add_genset_info layout, and exposes an image view, a scroll view and a toolbar that are
 * found by id. Values move from the model into the views in executeBindings, and each field's
 * InverseBindingListener copies user edits back through the matching setter when a model is set.
 * Pending work is held in the bit set mDirtyFlags: setGensetInfo sets 0x1, onFieldChange turns
 * nine property ids into bits 0x2 to 0x200 (and id 0 into 0x1), and invalidateAll sets 0x400,
 * which also attaches the listeners. The rated frequency, power, power factor, current and voltage
 * fields have no bit of their own, so they are refreshed only by 0x1 or 0x400. executeBindings
 * takes and clears the bits under the object lock and touches only the fields whose masks those
 * bits hit; the static inflate and bind methods build instances after checking the layout's root
 * tag.
 */
package com.soltebex.A8.dherss.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.genset.bean.GensetInfo;

/**
 * The base class supplies mapBindings, updateRegistration and requestRebind, and calls
 * onFieldChange and executeBindings below.
 */
public class GensetInfoBinding extends android.databinding.ViewDataBinding {

  /**
   * No included layouts are merged into this binding.
   */
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views bound by id alone take the slots after the root (0) and the fourteen edit fields (1 to
   * 14): toolbar 15, scroll view 16 and the iv_explain image 17.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 15);
    sViewsWithIds.put(R.id.sv_info, 16);
    sViewsWithIds.put(R.id.iv_explain, 17);
  }

  // views
  @NonNull
  public final ImageView iconView;
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Each of the fourteen edit fields is filled from one GensetInfo getter and written back by the
   * listener field with the same stem.
   */
  @NonNull
  private final TitleEditView serialView;
  @NonNull
  private final TitleEditView ratedFrequencyView;
  @NonNull
  private final TitleEditView ratedPowerView;
  @NonNull
  private final TitleEditView powerFactorView;
  @NonNull
  private final TitleEditView atsModelView;
  @NonNull
  private final TitleEditView powerSectionView;
  @NonNull
  private final TitleEditView brandView;
  @NonNull
  private final TitleEditView modelView;
  @NonNull
  private final TitleEditView standardView;
  @NonNull
  private final TitleEditView manufacturerView;
  @NonNull
  private final TitleEditView ratedSpeedView;
  @NonNull
  private final TitleEditView ratedCurrentView;
  @NonNull
  private final TitleEditView ratedVoltageView;
  /**
   * Unlike the other edit fields, this one is public; its value still flows through
   * manufactureDateListener and bit 0x40.
   */
  @NonNull
  public final TitleEditView manufactureDateView;
  /**
   * These are located by id only and receive no values.
   */
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final Toolbar toolbar;
  // variables
  @Nullable
  private GensetInfo mGensetInfo;

  // Inverse Binding Event Handlers
  private android.databinding.InverseBindingListener serialListener = new android.databinding.InverseBindingListener() {
    // Runs when the serial view reports a change, once executeBindings has attached it under bit
    // 0x400. The model is read once into a local, so a setGensetInfo on another thread cannot swap
    // objects between the null check and the setter; without a model, the edit is dropped. If the
    // setter announces property 96, bit 0x2 makes the next pass write the same text back.
    @Override
    public void onChange() {
      // Inverse of serialView
      //         is gensetInfo.setSerial((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = serialView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setSerial(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the rated frequency field, written with setRatedFrequencyStr. No dirty bit
   * belongs to this property, so a change event for it alone does not refresh the view; only 0x1
   * or 0x400 does.
   */
  private android.databinding.InverseBindingListener ratedFrequencyListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of ratedFrequencyView
      //         is gensetInfo.setRatedFrequencyStr((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = ratedFrequencyView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setRatedFrequencyStr(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the rated power field; like rated frequency, it shares mask 0x401 and has no bit
   * of its own.
   */
  private android.databinding.InverseBindingListener ratedPowerListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of ratedPowerView
      //         is gensetInfo.setRatedPowerStr((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = ratedPowerView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setRatedPowerStr(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the power factor field, which is also refreshed only under mask 0x401.
   */
  private android.databinding.InverseBindingListener powerFactorListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of powerFactorView
      //         is gensetInfo.setPowerFactorStr((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = powerFactorView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setPowerFactorStr(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the ATS model field; setATSModel pairs with getATSModel and bit 0x100 (id 4).
   */
  private android.databinding.InverseBindingListener atsModelListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of atsModelView
      //         is gensetInfo.setATSModel((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = atsModelView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setATSModel(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the power section field, refreshed by bit 0x200 (id 83).
   */
  private android.databinding.InverseBindingListener powerSectionListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of powerSectionView
      //         is gensetInfo.setPowerSection((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = powerSectionView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setPowerSection(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the brand field, refreshed by bit 0x4 (id 13).
   */
  private android.databinding.InverseBindingListener brandListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of brandView
      //         is gensetInfo.setBrand((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = brandView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setBrand(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the model field, refreshed by bit 0x8 (id 75).
   */
  private android.databinding.InverseBindingListener modelListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of modelView
      //         is gensetInfo.setModel((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = modelView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setModel(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the standard field, refreshed by bit 0x10 (id 102).
   */
  private android.databinding.InverseBindingListener standardListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of standardView
      //         is gensetInfo.setStandard((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = standardView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setStandard(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the manufacturer field, refreshed by bit 0x20 (id 74).
   */
  private android.databinding.InverseBindingListener manufacturerListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of manufacturerView
      //         is gensetInfo.setManufacturer((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = manufacturerView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setManufacturer(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the rated speed field; unlike the five other rated values, it has its own bit,
   * 0x80 (id 94).
   */
  private android.databinding.InverseBindingListener ratedSpeedListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of ratedSpeedView
      //         is gensetInfo.setRatedSpeedStr((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = ratedSpeedView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setRatedSpeedStr(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the rated current field, which has no bit of its own and is refreshed under mask
   * 0x401.
   */
  private android.databinding.InverseBindingListener ratedCurrentListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of ratedCurrentView
      //         is gensetInfo.setRatedCurrentStr((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = ratedCurrentView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setRatedCurrentStr(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the rated voltage field, which is also refreshed only under mask 0x401.
   */
  private android.databinding.InverseBindingListener ratedVoltageListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of ratedVoltageView
      //         is gensetInfo.setRatedVoltageStr((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = ratedVoltageView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setRatedVoltageStr(callbackArg_0);
      }
    }
  };
  /**
   * Same flow for the public manufacture date view, refreshed by bit 0x40 (id 73).
   */
  private android.databinding.InverseBindingListener manufactureDateListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of manufactureDateView
      //         is gensetInfo.setManufactureDate((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = manufactureDateView.getText();
      // localize variables for thread safety
      // gensetInfo != null
      boolean gensetInfoJavaLangObjectNull = false;
      // gensetInfo
      GensetInfo gensetInfo = mGensetInfo;


      gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
      if (gensetInfoJavaLangObjectNull) {




        gensetInfo.setManufactureDate(callbackArg_0);
      }
    }
  };
  /**
   * Holds one bit per update source, as listed in the flag mapping at the end of the class. It
   * starts as -1, with every bit set, until the constructor's invalidateAll sets it to 0x400. The
   * first pass therefore fills every view and attaches all fourteen listeners.
   */
  private long mDirtyFlags = -1L;

  /**
   * The 1 passed to the base class reserves one observable slot, local field id 0, used by
   * setGensetInfo and onFieldChange. mapBindings returns 18 slots: the root at 0, the edit fields
   * at 1 to 14, and the id-only views at 15 to 17. The edit-field slots follow an order unlike the
   * field order here: brandView is 2, manufactureDateView 6 and ratedFrequencyView 10.
   */
  public GensetInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
    this.iconView = (ImageView) bindings[17];
    this.rootLayout = (CoordinatorLayout) bindings[0];
    // Tags are cleared on every bound view to remove the layout's binding markers. The id-only
    // views keep their tags, and setRootTag below ties the root to this binding.
    this.rootLayout.setTag(null);
    this.serialView = (TitleEditView) bindings[1];
    this.serialView.setTag(null);
    this.ratedFrequencyView = (TitleEditView) bindings[10];
    this.ratedFrequencyView.setTag(null);
    this.ratedPowerView = (TitleEditView) bindings[11];
    this.ratedPowerView.setTag(null);
    this.powerFactorView = (TitleEditView) bindings[12];
    this.powerFactorView.setTag(null);
    this.atsModelView = (TitleEditView) bindings[13];
    this.atsModelView.setTag(null);
    this.powerSectionView = (TitleEditView) bindings[14];
    this.powerSectionView.setTag(null);
    this.brandView = (TitleEditView) bindings[2];
    this.brandView.setTag(null);
    this.modelView = (TitleEditView) bindings[3];
    this.modelView.setTag(null);
    this.standardView = (TitleEditView) bindings[4];
    this.standardView.setTag(null);
    this.manufacturerView = (TitleEditView) bindings[5];
    this.manufacturerView.setTag(null);
    this.ratedSpeedView = (TitleEditView) bindings[7];
    this.ratedSpeedView.setTag(null);
    this.ratedCurrentView = (TitleEditView) bindings[8];
    this.ratedCurrentView.setTag(null);
    this.ratedVoltageView = (TitleEditView) bindings[9];
    this.ratedVoltageView.setTag(null);
    this.scrollView = (ScrollView) bindings[16];
    this.manufactureDateView = (TitleEditView) bindings[6];
    this.manufactureDateView.setTag(null);
    this.toolbar = (Toolbar) bindings[15];
    setRootTag(root);
    // Queues the first full pass, so the listeners are attached even with no model.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, the invalidate bit included, counts as pending.
    synchronized(this) {
      return (
        mDirtyFlags != 0
      );
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment is enough here. 0x400 is in every mask tested in executeBindings, so it
      // alone re-reads every getter, rewrites every view and attaches the listeners.
      mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 64, gensetInfo per the comment below, is accepted; other ids return false.
    // A non-null value of another type fails with ClassCastException at the cast.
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
   * updateRegistration runs first, so the slot-0 observer leaves the old object and follows the
   * new one, or is dropped for null. Bit 0x1 then marks all views, because every setText mask
   * includes 0x1. Apart from 0x400, this is the only path that refreshes the five rated values
   * that lack their own bit. requestRebind schedules the pass, and notifyPropertyChanged(64)
   * informs this binding's own observers.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the GensetInfo, is observed, so other slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeGensetInfo((GensetInfo) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a property id to one dirty bit and returns true, so the base class schedules a rebind; id
   * 0 sets 0x1. No id here maps to the rated frequency, power, power factor, current or voltage
   * properties, so an event for one of them falls through to false and triggers no refresh; those
   * views update only on 0x1 or 0x400. For example, id 13 sets 0x4, which passes only the 0x405
   * test in executeBindings.
   */
  private boolean onChangeGensetInfo(GensetInfo object, int fieldId) {
    // all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // serial
    else if (fieldId == 96) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // brand
    else if (fieldId == 13) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // model
    else if (fieldId == 75) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // standard
    else if (fieldId == 102) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // manufacturer
    else if (fieldId == 74) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // manufactureDate
    else if (fieldId == 73) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // ratedSpeedStr
    else if (fieldId == 94) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    // ATSModel
    else if (fieldId == 4) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    // powerSection
    else if (fieldId == 83) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags in one locked step keeps any bit set by another thread during
    // this pass for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String gensetInfoRatedFrequencyStr = null;
    java.lang.String gensetInfoModel = null;
    // localize variables for thread safety
    // gensetInfo != null
    boolean gensetInfoJavaLangObjectNull = false;
    // gensetInfo.brand
    java.lang.String gensetInfoBrand = null;
    // gensetInfo.serial
    java.lang.String gensetInfoSerial = null;
    // gensetInfo.ratedPowerStr
    java.lang.String gensetInfoRatedPowerStr = null;
    // gensetInfo.powerFactorStr
    java.lang.String gensetInfoPowerFactorStr = null;
    // gensetInfo
    GensetInfo gensetInfo = mGensetInfo;
    // gensetInfo.ratedCurrentStr
    java.lang.String gensetInfoRatedCurrentStr = null;
    // gensetInfo.ratedVoltageStr
    java.lang.String gensetInfoRatedVoltageStr = null;
    // gensetInfo.atsModel
    java.lang.String gensetInfoAtsModel = null;
    // gensetInfo.manufacturer
    java.lang.String gensetInfoManufacturer = null;
    // gensetInfo.ratedSpeedStr
    java.lang.String gensetInfoRatedSpeedStr = null;
    // gensetInfo.standard
    java.lang.String gensetInfoStandard = null;
    // gensetInfo.manufactureDate
    java.lang.String gensetInfoManufactureDate = null;
    // gensetInfo.powerSection
    java.lang.String gensetInfoPowerSection = null;

    // With no model, every string stays null and the views are given null.
    gensetInfoJavaLangObjectNull = (gensetInfo) != (null);
    // 0x7ff covers all eleven bits. Each getter runs only if its own bit, 0x1 or 0x400 is set and
    // a model exists.
    if ((dirtyFlags & 0x7ffL) != 0) {

        // The five rated values share mask 0x401 because none has its own bit. They are read
        // together whenever the whole model changes or everything is invalidated.
        if ((dirtyFlags & 0x401L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.ratedFrequencyStr
          gensetInfoRatedFrequencyStr = gensetInfo.getRatedFrequencyStr();
          // read gensetInfo.powerFactorStr
          gensetInfoPowerFactorStr = gensetInfo.getPowerFactorStr();
          // read gensetInfo.ratedVoltageStr
          gensetInfoRatedVoltageStr = gensetInfo.getRatedVoltageStr();
          // read gensetInfo.ratedCurrentStr
          gensetInfoRatedCurrentStr = gensetInfo.getRatedCurrentStr();
          // read gensetInfo.ratedPowerStr
          gensetInfoRatedPowerStr = gensetInfo.getRatedPowerStr();
        }
        // For example, a new model (0x1) passes this test and every following one, so all fourteen
        // values are read.
        if ((dirtyFlags & 0x403L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.serial
          gensetInfoSerial = gensetInfo.getSerial();
        }
        if ((dirtyFlags & 0x405L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.brand
          gensetInfoBrand = gensetInfo.getBrand();
        }
        if ((dirtyFlags & 0x409L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.model
          gensetInfoModel = gensetInfo.getModel();
        }
        if ((dirtyFlags & 0x411L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.standard
          gensetInfoStandard = gensetInfo.getStandard();
        }
        if ((dirtyFlags & 0x481L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.ratedSpeedStr
          gensetInfoRatedSpeedStr = gensetInfo.getRatedSpeedStr();
        }
        if ((dirtyFlags & 0x441L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.manufactureDate
          gensetInfoManufactureDate = gensetInfo.getManufactureDate();
        }
        if ((dirtyFlags & 0x601L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.powerSection
          gensetInfoPowerSection = gensetInfo.getPowerSection();
        }
        if ((dirtyFlags & 0x501L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.atsModel
          gensetInfoAtsModel = gensetInfo.getATSModel();
        }
        if ((dirtyFlags & 0x421L) != 0 && gensetInfoJavaLangObjectNull) {
          // read gensetInfo.manufacturer
          gensetInfoManufacturer = gensetInfo.getManufacturer();
        }
    }
    // batch finished

    if ((dirtyFlags & 0x403L) != 0) {
      this.serialView.setText(gensetInfoSerial);
    }
    // Listeners are attached only on the invalidate bit, which is set on the first pass and after
    // invalidateAll.
    if ((dirtyFlags & 0x400L) != 0) {
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.serialView, serialListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.ratedFrequencyView, ratedFrequencyListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.ratedPowerView, ratedPowerListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.powerFactorView, powerFactorListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.atsModelView, atsModelListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.powerSectionView, powerSectionListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.brandView, brandListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.modelView, modelListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.standardView, standardListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.manufacturerView, manufacturerListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.ratedSpeedView, ratedSpeedListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.ratedCurrentView, ratedCurrentListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.ratedVoltageView, ratedVoltageListener);
      com.soltebex.common.view.TitleEditView.setValueChangedListener(this.manufactureDateView, manufactureDateListener);
    }
    // These five are written together under the same mask as their shared read above, so, for
    // example, dirty 0x4 skips all five.
    if ((dirtyFlags & 0x401L) != 0) {
      this.ratedFrequencyView.setText(gensetInfoRatedFrequencyStr);
      this.ratedPowerView.setText(gensetInfoRatedPowerStr);
      this.powerFactorView.setText(gensetInfoPowerFactorStr);
      this.ratedCurrentView.setText(gensetInfoRatedCurrentStr);
      this.ratedVoltageView.setText(gensetInfoRatedVoltageStr);
    }
    // Each remaining view reuses its getter's mask, so a view is written exactly when its value
    // was re-read.
    if ((dirtyFlags & 0x501L) != 0) {
      this.atsModelView.setText(gensetInfoAtsModel);
    }
    if ((dirtyFlags & 0x601L) != 0) {
      this.powerSectionView.setText(gensetInfoPowerSection);
    }
    if ((dirtyFlags & 0x405L) != 0) {
      this.brandView.setText(gensetInfoBrand);
    }
    if ((dirtyFlags & 0x409L) != 0) {
      this.modelView.setText(gensetInfoModel);
    }
    if ((dirtyFlags & 0x411L) != 0) {
      this.standardView.setText(gensetInfoStandard);
    }
    if ((dirtyFlags & 0x421L) != 0) {
      this.manufacturerView.setText(gensetInfoManufacturer);
    }
    if ((dirtyFlags & 0x481L) != 0) {
      this.ratedSpeedView.setText(gensetInfoRatedSpeedStr);
    }
    if ((dirtyFlags & 0x441L) != 0) {
      this.manufactureDateView.setText(gensetInfoManufactureDate);
    }
  }
  /**
   * The overloads without a DataBindingComponent pass the library's default component.
   */
  @NonNull
  public static GensetInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GensetInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The view is inflated without a parent and handed to bind, so the tag check below also
    // applies.
    return bind(inflater.inflate(R.layout.activity_add_genset_info, null, false), bindingComponent);
  }
  @NonNull
  public static GensetInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GensetInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return ((GensetInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_add_genset_info, root, attachToRoot, bindingComponent));
  }
  @NonNull
  public static GensetInfoBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GensetInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The layout root carries this tag. Any other tag, or a missing one, is rejected with a
    // RuntimeException before a binding is built.
    if (!"layout/activity_add_genset_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new GensetInfoBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): gensetInfo
      flag 1 (0x2L): gensetInfo.serial
      flag 2 (0x4L): gensetInfo.brand
      flag 3 (0x8L): gensetInfo.model
      flag 4 (0x10L): gensetInfo.standard
      flag 5 (0x20L): gensetInfo.manufacturer
      flag 6 (0x40L): gensetInfo.manufactureDate
      flag 7 (0x80L): gensetInfo.ratedSpeedStr
      flag 8 (0x100L): gensetInfo.ATSModel
      flag 9 (0x200L): gensetInfo.powerSection
      flag 10 (0x400L): invalidate all
    flag mapping end*/
}
