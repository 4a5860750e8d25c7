/*
 * Connects the views of a controller-entry screen to one GensetInfo model, in both directions.
 * setGensetInfo stores the model, watches it for changes under local slot 0 and marks it dirty.
 * onChangeGensetInfo turns each reported field id into its own dirty bit. executeBindings then
 * reads and clears those bits and pushes only the affected values into the views. In the other
 * direction, the InverseBindingListener fields copy the user's text and switch changes back into
 * whichever GensetInfo is current. Those listeners and the sensor labels are attached only during
 * a full pass, which the constructor starts through invalidateAll.
 */
package com.soltebex.A8.dherss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.genset.GensetBindingAdapter;
import com.soltebex.genset.bean.GensetInfo;

/**
 * Holds every view reference and the dirty-bit state for one inflated activity_add_controller
 * layout, so one instance must be made per inflated view tree.
 */
public class ActivityAddControllerBinding extends ViewDataBinding {
   /**
    * No included sub-layouts are passed to mapBindings, so all slots come from this layout's own
    * views.
    */
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps the ids of views that are only looked up, and never bound, to slots 22–31 of the
    * bindings array; slots 0–21 are taken by bound views.
    */
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   public final ImageView ivExplain;
   /**
    * Bit set of pending work, always read and written under synchronized(this): 0x1 means the
    * model reference changed, 0x2 through 0x8000 each stand for one observed model field, and
    * 0x10000 asks for a full rebind.
    */
   private long mDirtyFlags;
   /**
    * May be null; executeBindings then feeds null, false or 0 to the views, and every inverse
    * listener drops the edit.
    */
   @Nullable
   private GensetInfo mGensetInfo;
   /**
    * The mboundViewN fields are bound views that are not exposed publicly; N is the view's slot in
    * the bindings array built by the constructor.
    */
   @NonNull
   private final CoordinatorLayout mboundView0;
   @NonNull
   private final TitleEditView mboundView1;
   @NonNull
   private final TextView mboundView10;
   @NonNull
   private final TextView mboundView11;
   @NonNull
   private final TextView mboundView12;
   @NonNull
   private final TextView mboundView14;
   @NonNull
   private final Switch mboundView15;
   @NonNull
   private final TextView mboundView18;
   @NonNull
   private final Switch mboundView19;
   @NonNull
   private final TitleEditView mboundView2;
   @NonNull
   private final TitleEditView mboundView3;
   @NonNull
   private final TitleEditView mboundView4;
   @NonNull
   private final TitleEditView mboundView5;
   @NonNull
   private final RadioGroup mboundView9;
   @NonNull
   public final RadioButton rdControlNo;
   @NonNull
   public final RadioButton rdControlYes;
   @NonNull
   public final RadioButton rdVoltageType0;
   @NonNull
   public final RadioButton rdVoltageType1;
   @NonNull
   public final RadioButton rdVoltageType2;
   @NonNull
   public final RadioButton rdVoltageType3;
   @NonNull
   public final RadioButton rdVoltageType4;
   @NonNull
   public final RadioGroup rgControl;
   @NonNull
   public final ScrollView svInfo;
   @NonNull
   public final TitleEditView titleControllerTypeStr;
   @NonNull
   public final TitleEditView titleManufactureDate;
   @NonNull
   public final TitleEditView titleProgrammableSensor3Name;
   @NonNull
   public final TitleEditView titleProgrammableSensor4Name;
   @NonNull
   public final TitleEditView titleProgrammableSensor4Unit;
   @NonNull
   public final TitleEditView titleProgrammableSensor5Name;
   @NonNull
   public final TitleEditView titleProgrammableSensor5Unit;
   @NonNull
   public final Toolbar toolbar;

   /**
    * Runs when the serial field's text changes and writes the new text into the model. mGensetInfo
    * is read on every call rather than captured, so after setGensetInfo the edits go to the new
    * model.
    */
   private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         String text = ActivityAddControllerBinding.this.mboundView1.getText();
         GensetInfo gensetInfo = ActivityAddControllerBinding.this.mGensetInfo;
         if (gensetInfo != null) {
            gensetInfo.setControllerSerial(text);
         }
      }
   };
   /**
    * Copies the first switch's checked state into setShowProgrammableSensor4; it is registered
    * through CompoundButtonBindingAdapter.setListeners during a full pass.
    */
   private InverseBindingListener mboundView15androidCheckedAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         boolean checked = ActivityAddControllerBinding.this.mboundView15.isChecked();
         GensetInfo gensetInfo = ActivityAddControllerBinding.this.mGensetInfo;
         if (gensetInfo != null) {
            gensetInfo.setShowProgrammableSensor4(checked);
         }
      }
   };
   /**
    * Same as the first switch listener, but it copies the second switch into
    * setShowProgrammableSensor5.
    */
   private InverseBindingListener mboundView19androidCheckedAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         boolean checked = ActivityAddControllerBinding.this.mboundView19.isChecked();
         GensetInfo gensetInfo = ActivityAddControllerBinding.this.mGensetInfo;
         if (gensetInfo != null) {
            gensetInfo.setShowProgrammableSensor5(checked);
         }
      }
   };
   /**
    * The text listeners from here down follow the serial pattern, with one model setter per view:
    * brand, model, standard, manufacturer, type string, manufacture date and the sensor names and
    * units.
    */
   private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         String text = ActivityAddControllerBinding.this.mboundView2.getText();
         GensetInfo gensetInfo = ActivityAddControllerBinding.this.mGensetInfo;
         if (gensetInfo != null) {
            gensetInfo.setControllerBrand(text);
         }
      }
   };
   private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         String text = ActivityAddControllerBinding.this.mboundView3.getText();
         GensetInfo gensetInfo = ActivityAddControllerBinding.this.mGensetInfo;
         if (gensetInfo != null) {
            gensetInfo.setControllerModel(text);
         }
      }
   };
   private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         String text = ActivityAddControllerBinding.this.mboundView4.getText();
         GensetInfo gensetInfo = ActivityAddControllerBinding.this.mGensetInfo;
         if (gensetInfo != null) {
            gensetInfo.setControllerStandard(text);
         }
      }
   };
   private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         String text = ActivityAddControllerBinding.this.mboundView5.getText();
         GensetInfo gensetInfo = ActivityAddControllerBinding.this.mGensetInfo;
         if (gensetInfo != null) {
            gensetInfo.setControllerManufacturer(text);
         }
      }
   };
   private InverseBindingListener titleControllerTypeStrandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         String text = ActivityAddControllerBinding.this.titleControllerTypeStr.getText();
         GensetInfo gensetInfo = ActivityAddControllerBinding.this.mGensetInfo;
         if (gensetInfo != null) {
            gensetInfo.setControllerTypeStr(text);
         }
      }
   };
   private InverseBindingListener titleManufactureDateandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         String text = ActivityAddControllerBinding.this.titleManufactureDate.getText();
         GensetInfo gensetInfo = ActivityAddControllerBinding.this.mGensetInfo;
         if (gensetInfo != null) {
            gensetInfo.setControllerManufactureDate(text);
         }
      }
   };
   private InverseBindingListener titleProgrammableSensor3NameandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         String text = ActivityAddControllerBinding.this.titleProgrammableSensor3Name.getText();
         GensetInfo gensetInfo = ActivityAddControllerBinding.this.mGensetInfo;
         if (gensetInfo != null) {
            gensetInfo.setProgrammableSensor3Name(text);
         }
      }
   };
   private InverseBindingListener titleProgrammableSensor4NameandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         String text = ActivityAddControllerBinding.this.titleProgrammableSensor4Name.getText();
         GensetInfo gensetInfo = ActivityAddControllerBinding.this.mGensetInfo;
         if (gensetInfo != null) {
            gensetInfo.setProgrammableSensor4Name(text);
         }
      }
   };
   private InverseBindingListener titleProgrammableSensor4UnitandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         String text = ActivityAddControllerBinding.this.titleProgrammableSensor4Unit.getText();
         GensetInfo gensetInfo = ActivityAddControllerBinding.this.mGensetInfo;
         if (gensetInfo != null) {
            gensetInfo.setProgrammableSensor4Unit(text);
         }
      }
   };
   private InverseBindingListener titleProgrammableSensor5NameandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         String text = ActivityAddControllerBinding.this.titleProgrammableSensor5Name.getText();
         GensetInfo gensetInfo = ActivityAddControllerBinding.this.mGensetInfo;
         if (gensetInfo != null) {
            gensetInfo.setProgrammableSensor5Name(text);
         }
      }
   };
   private InverseBindingListener titleProgrammableSensor5UnitandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         String text = ActivityAddControllerBinding.this.titleProgrammableSensor5Unit.getText();
         GensetInfo gensetInfo = ActivityAddControllerBinding.this.mGensetInfo;
         if (gensetInfo != null) {
            gensetInfo.setProgrammableSensor5Unit(text);
         }
      }
   };

   static {
      // Slot numbers here must match the indices the constructor casts below; a mismatch would
      // cast the wrong view and throw ClassCastException.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.toolbar, 22);
      sViewsWithIds.put(R.id.sv_info, 23);
      sViewsWithIds.put(R.id.rd_control_yes, 24);
      sViewsWithIds.put(R.id.rd_control_no, 25);
      sViewsWithIds.put(R.id.rd_voltage_type_0, 26);
      sViewsWithIds.put(R.id.rd_voltage_type_1, 27);
      sViewsWithIds.put(R.id.rd_voltage_type_2, 28);
      sViewsWithIds.put(R.id.rd_voltage_type_3, 29);
      sViewsWithIds.put(R.id.rd_voltage_type_4, 30);
      sViewsWithIds.put(R.id.iv_explain, 31);
   }

   /**
    * The third super argument, 1, is the number of observed local fields; only the model, in slot
    * 0, is observed.
    */
   public ActivityAddControllerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 1);
      // Set to all ones only until invalidateAll below replaces the value with the full-rebind
      // bit.
      this.mDirtyFlags = -1L;
      // Walks the root view tree and fills 32 slots: the bound views by their layout tags and the
      // id-only views by sViewsWithIds.
      Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
      this.ivExplain = (ImageView)bindings[31];
      this.mboundView0 = (CoordinatorLayout)bindings[0];
      // The binding-marker tag is cleared on each bound view once it has been found. Id-only views
      // such as ivExplain, the radio buttons, svInfo and toolbar are left untouched.
      this.mboundView0.setTag((Object)null);
      this.mboundView1 = (TitleEditView)bindings[1];
      this.mboundView1.setTag((Object)null);
      this.mboundView10 = (TextView)bindings[10];
      this.mboundView10.setTag((Object)null);
      this.mboundView11 = (TextView)bindings[11];
      this.mboundView11.setTag((Object)null);
      this.mboundView12 = (TextView)bindings[12];
      this.mboundView12.setTag((Object)null);
      this.mboundView14 = (TextView)bindings[14];
      this.mboundView14.setTag((Object)null);
      this.mboundView15 = (Switch)bindings[15];
      this.mboundView15.setTag((Object)null);
      this.mboundView18 = (TextView)bindings[18];
      this.mboundView18.setTag((Object)null);
      this.mboundView19 = (Switch)bindings[19];
      this.mboundView19.setTag((Object)null);
      this.mboundView2 = (TitleEditView)bindings[2];
      this.mboundView2.setTag((Object)null);
      this.mboundView3 = (TitleEditView)bindings[3];
      this.mboundView3.setTag((Object)null);
      this.mboundView4 = (TitleEditView)bindings[4];
      this.mboundView4.setTag((Object)null);
      this.mboundView5 = (TitleEditView)bindings[5];
      this.mboundView5.setTag((Object)null);
      this.mboundView9 = (RadioGroup)bindings[9];
      this.mboundView9.setTag((Object)null);
      this.rdControlNo = (RadioButton)bindings[25];
      this.rdControlYes = (RadioButton)bindings[24];
      this.rdVoltageType0 = (RadioButton)bindings[26];
      this.rdVoltageType1 = (RadioButton)bindings[27];
      this.rdVoltageType2 = (RadioButton)bindings[28];
      this.rdVoltageType3 = (RadioButton)bindings[29];
      this.rdVoltageType4 = (RadioButton)bindings[30];
      this.rgControl = (RadioGroup)bindings[8];
      this.rgControl.setTag((Object)null);
      this.svInfo = (ScrollView)bindings[23];
      this.titleControllerTypeStr = (TitleEditView)bindings[7];
      this.titleControllerTypeStr.setTag((Object)null);
      this.titleManufactureDate = (TitleEditView)bindings[6];
      this.titleManufactureDate.setTag((Object)null);
      this.titleProgrammableSensor3Name = (TitleEditView)bindings[13];
      this.titleProgrammableSensor3Name.setTag((Object)null);
      this.titleProgrammableSensor4Name = (TitleEditView)bindings[16];
      this.titleProgrammableSensor4Name.setTag((Object)null);
      this.titleProgrammableSensor4Unit = (TitleEditView)bindings[17];
      this.titleProgrammableSensor4Unit.setTag((Object)null);
      this.titleProgrammableSensor5Name = (TitleEditView)bindings[20];
      this.titleProgrammableSensor5Name.setTag((Object)null);
      this.titleProgrammableSensor5Unit = (TitleEditView)bindings[21];
      this.titleProgrammableSensor5Unit.setTag((Object)null);
      this.toolbar = (Toolbar)bindings[22];
      // Links the root view to this binding so the binding can later be looked up from the view.
      this.setRootTag(root);
      // Schedules the first pass. It sets up the inverse listeners, so edits made before it runs
      // are not copied into the model.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, because 0x10000 alone already passes every mask in
         // executeBindings. For example, 0x10003 & 0x10000 is nonzero, so the serial text is
         // rebound.
         this.mDirtyFlags = 65536L;
      }

      // Only schedules executeBindings; the views change later, not inside this call.
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Returns true while any bit is still set, including a bit added by a change that arrives
         // after the last pass cleared the flags.
         if(this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled = false;
      // 64 is the variable id this layout declares for the model. Any other id returns false, so
      // the caller can tell the variable was not taken.
      if(64 == variableId) {
         this.setGensetInfo((GensetInfo)variable);
         handled = true;
      }
      return handled;
   }

   public void setGensetInfo(@Nullable GensetInfo gensetInfo) {
      // Moves the change observer from the old model to the new one under local slot 0, so that
      // later property notifications reach onFieldChange with localFieldId 0. A null model just
      // removes the observer.
      this.updateRegistration(0, gensetInfo);
      this.mGensetInfo = gensetInfo;
      synchronized(this) {
         // Bit 0x1 is part of every mask in executeBindings, so replacing the model rebinds all
         // views, not just one field.
         this.mDirtyFlags |= 1L;
      }
      // Tells anyone observing this binding that variable 64 changed.
      this.notifyPropertyChanged(64);
      super.requestRebind();
   }

   @Nullable
   public GensetInfo getGensetInfo() {
      return this.mGensetInfo;
   }

   /**
    * Turns a model field id into one dirty bit. For example, field id 30 sets 0x2, and in the next
    * pass only masks that contain 0x2 match (just 0x10003), so only the serial text is rewritten.
    * Field id 0, an all-properties change, sets 0x1, the same bit as a new model.
    */
   private boolean onChangeGensetInfo(GensetInfo gensetInfo, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }
      } else if(fieldId == 30) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }
      } else if(fieldId == 26) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }
      } else if(fieldId == 29) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }
      } else if(fieldId == 31) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }
      } else if(fieldId == 28) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }
      } else if(fieldId == 27) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }
      } else if(fieldId == 32) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }
      } else if(fieldId == 25) {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
         }
      } else if(fieldId == 84) {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
         }
      } else if(fieldId == 98) {
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
         }
      } else if(fieldId == 85) {
         synchronized(this) {
            this.mDirtyFlags |= 2048L;
         }
      } else if(fieldId == 86) {
         synchronized(this) {
            this.mDirtyFlags |= 4096L;
         }
      } else if(fieldId == 99) {
         synchronized(this) {
            this.mDirtyFlags |= 8192L;
         }
      } else if(fieldId == 87) {
         synchronized(this) {
            this.mDirtyFlags |= 16384L;
         }
      } else {
         // An unlisted field id returns false, so no dirty bit is set and no rebind follows from
         // this method.
         if(fieldId != 88) {
            return false;
         }

         synchronized(this) {
            this.mDirtyFlags |= 32768L;
         }
      }

      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0, the model, is registered, so any other local field id is ignored.
      switch(localFieldId) {
      case 0:
         boolean changed = this.onChangeGensetInfo((GensetInfo)object, fieldId);
         return changed;
      default:
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The flags are copied and cleared under the lock. A change that lands while this pass
         // runs then sets fresh bits and schedules another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      GensetInfo gensetInfo = this.mGensetInfo;
      String controllerSerial;
      boolean showSensor4;
      boolean showSensor5;
      String controllerBrand;
      String controllerModel;
      String controllerStandard;
      String controllerManufacturer;
      int voltageType;
      int controlPos;
      String controllerTypeStr;
      String manufactureDate;
      String sensor3Name;
      String sensor4Name;
      String sensor4Unit;
      String sensor5Name;
      String sensor5Unit;
      // 0x1ffff covers bits 0x1 through 0x10000, so when none of them is set every value keeps its
      // default. Every setter mask below falls inside this range, so none of them fires in that
      // case.
      if((0x1ffffL & dirtyFlags) != 0L) {
         // Each getter runs only when its own mask matches: 0x10000 for a full pass, 0x1 for a new
         // model, plus the field's own bit. For the manufacture date that bit is 0x40, which
         // onChangeGensetInfo sets for field id 27.
         manufactureDate = (dirtyFlags & 0x10041L) != 0L && gensetInfo != null ? gensetInfo.getControllerManufactureDate() : null;
         controllerBrand = (dirtyFlags & 0x10005L) != 0L && gensetInfo != null ? gensetInfo.getControllerBrand() : null;
         sensor3Name = (dirtyFlags & 0x10201L) != 0L && gensetInfo != null ? gensetInfo.getProgrammableSensor3Name() : null;
         // The voltage mask 0x10001 has no field bit of its own, so the voltage group is refreshed
         // only on a full pass or a model swap, never by a single field notification.
         voltageType = (dirtyFlags & 0x10001L) != 0L && gensetInfo != null ? gensetInfo.getVoltageType() : 0;
         controllerTypeStr = (dirtyFlags & 0x10081L) != 0L && gensetInfo != null ? gensetInfo.getControllerTypeStr() : null;
         sensor5Name = (dirtyFlags & 0x14001L) != 0L && gensetInfo != null ? gensetInfo.getProgrammableSensor5Name() : null;
         controllerModel = (dirtyFlags & 0x10009L) != 0L && gensetInfo != null ? gensetInfo.getControllerModel() : null;
         controllerStandard = (dirtyFlags & 0x10011L) != 0L && gensetInfo != null ? gensetInfo.getControllerStandard() : null;
         sensor4Unit = (dirtyFlags & 0x11001L) != 0L && gensetInfo != null ? gensetInfo.getProgrammableSensor4Unit() : null;
         controllerManufacturer = (dirtyFlags & 0x10021L) != 0L && gensetInfo != null ? gensetInfo.getControllerManufacturer() : null;
         showSensor5 = (dirtyFlags & 0x12001L) != 0L && gensetInfo != null ? gensetInfo.isShowProgrammableSensor5() : false;
         sensor4Name = (dirtyFlags & 0x10801L) != 0L && gensetInfo != null ? gensetInfo.getProgrammableSensor4Name() : null;
         sensor5Unit = (dirtyFlags & 0x18001L) != 0L && gensetInfo != null ? gensetInfo.getProgrammableSensor5Unit() : null;
         // The control mask's own bit is 0x100, which is set by field id 25. A null model counts
         // as control false, which gives position 1.
         long controlFlags = dirtyFlags & 0x10101L;
         if(controlFlags != 0L) {
            boolean control;
            if(gensetInfo != null) {
               control = gensetInfo.isControl();
            } else {
               control = false;
            }

            if(controlFlags != 0L) {
               dirtyFlags |= control ? 262144L : 131072L;
            }

            // "yes" is the first button of the control group, "no" the second
            controlPos = 1;
            if(control) {
               controlPos = 0;
            }
         } else {
            controlPos = 0;
         }

         // The serial is read with mask 0x10003; its own bit, 0x2, comes from field id 30.
         controllerSerial = (dirtyFlags & 0x10003L) != 0L && gensetInfo != null ? gensetInfo.getControllerSerial() : null;
         // The first switch uses own bit 0x400, which is set by field id 98.
         showSensor4 = (dirtyFlags & 0x10401L) != 0L && gensetInfo != null ? gensetInfo.isShowProgrammableSensor4() : false;
      } else {
         // None of the bits up to 0x10000 is set, so the defaults are filled in only to satisfy
         // definite assignment; no setter below reads them.
         controllerSerial = null;
         showSensor4 = false;
         showSensor5 = false;
         controllerBrand = null;
         controllerModel = null;
         controllerStandard = null;
         controllerManufacturer = null;
         voltageType = 0;
         controlPos = 0;
         controllerTypeStr = null;
         manufactureDate = null;
         sensor3Name = null;
         sensor4Name = null;
         sensor4Unit = null;
         sensor5Name = null;
         sensor5Unit = null;
      }

      if((dirtyFlags & 0x10003L) != 0L) {
         // A null model gives null here, so TitleEditView receives null rather than an empty
         // string.
         this.mboundView1.setText(controllerSerial);
      }

      // This block runs only on a full pass, so listeners are attached once per invalidateAll
      // rather than on every field change. Each label is the program_sensor string with a digit
      // appended, for example that text followed by "3" for the third label.
      if((dirtyFlags & 0x10000L) != 0L) {
         TitleEditView.setValueChangedListener(this.mboundView1, this.mboundView1androidTextAttrChanged);
         TextViewBindingAdapter.setText(this.mboundView10, this.mboundView10.getResources().getString(R.string.program_sensor) + "1");
         TextViewBindingAdapter.setText(this.mboundView11, this.mboundView11.getResources().getString(R.string.program_sensor) + "2");
         TextViewBindingAdapter.setText(this.mboundView12, this.mboundView12.getResources().getString(R.string.program_sensor) + "3");
         TextViewBindingAdapter.setText(this.mboundView14, this.mboundView14.getResources().getString(R.string.program_sensor) + "4");
         // The plain checked-change listener is null, so a switch toggle reaches only the inverse
         // listener that writes into the model.
         CompoundButton.OnCheckedChangeListener checkedListener = (CompoundButton.OnCheckedChangeListener)null;
         CompoundButtonBindingAdapter.setListeners(this.mboundView15, checkedListener, this.mboundView15androidCheckedAttrChanged);
         TextViewBindingAdapter.setText(this.mboundView18, this.mboundView18.getResources().getString(R.string.program_sensor) + "5");
         CompoundButtonBindingAdapter.setListeners(this.mboundView19, checkedListener, this.mboundView19androidCheckedAttrChanged);
         TitleEditView.setValueChangedListener(this.mboundView2, this.mboundView2androidTextAttrChanged);
         TitleEditView.setValueChangedListener(this.mboundView3, this.mboundView3androidTextAttrChanged);
         TitleEditView.setValueChangedListener(this.mboundView4, this.mboundView4androidTextAttrChanged);
         TitleEditView.setValueChangedListener(this.mboundView5, this.mboundView5androidTextAttrChanged);
         TitleEditView.setValueChangedListener(this.titleControllerTypeStr, this.titleControllerTypeStrandroidTextAttrChanged);
         TitleEditView.setValueChangedListener(this.titleManufactureDate, this.titleManufactureDateandroidTextAttrChanged);
         TitleEditView.setValueChangedListener(this.titleProgrammableSensor3Name, this.titleProgrammableSensor3NameandroidTextAttrChanged);
         TitleEditView.setValueChangedListener(this.titleProgrammableSensor4Name, this.titleProgrammableSensor4NameandroidTextAttrChanged);
         TitleEditView.setValueChangedListener(this.titleProgrammableSensor4Unit, this.titleProgrammableSensor4UnitandroidTextAttrChanged);
         TitleEditView.setValueChangedListener(this.titleProgrammableSensor5Name, this.titleProgrammableSensor5NameandroidTextAttrChanged);
         TitleEditView.setValueChangedListener(this.titleProgrammableSensor5Unit, this.titleProgrammableSensor5UnitandroidTextAttrChanged);
      }

      if((dirtyFlags & 0x10401L) != 0L) {
         // With a null model the switch is forced to unchecked, because showSensor4 defaults to
         // false.
         CompoundButtonBindingAdapter.setChecked(this.mboundView15, showSensor4);
      }

      if((dirtyFlags & 0x12001L) != 0L) {
         // Bit 0x2000, set by field id 99, drives the second switch.
         CompoundButtonBindingAdapter.setChecked(this.mboundView19, showSensor5);
      }

      if((dirtyFlags & 0x10005L) != 0L) {
         this.mboundView2.setText(controllerBrand);
      }

      if((dirtyFlags & 0x10009L) != 0L) {
         this.mboundView3.setText(controllerModel);
      }

      if((dirtyFlags & 0x10011L) != 0L) {
         this.mboundView4.setText(controllerStandard);
      }

      if((dirtyFlags & 0x10021L) != 0L) {
         this.mboundView5.setText(controllerManufacturer);
      }

      if((dirtyFlags & 0x10001L) != 0L) {
         // The helper receives the group, the position, the model and the setter name
         // "setVoltageType". With a null model the position passed is 0.
         GensetBindingAdapter.setCheckButtonPos(this.mboundView9, voltageType, gensetInfo, "setVoltageType");
      }

      if((dirtyFlags & 0x10101L) != 0L) {
         // Position 0 selects the "yes" button and 1 the "no" button, and "setControl" is passed
         // as the model setter name.
         GensetBindingAdapter.setCheckButtonPos(this.rgControl, controlPos, gensetInfo, "setControl");
      }

      if((dirtyFlags & 0x10081L) != 0L) {
         // Own bit 0x80, set by field id 32.
         this.titleControllerTypeStr.setText(controllerTypeStr);
      }

      if((dirtyFlags & 0x10041L) != 0L) {
         this.titleManufactureDate.setText(manufactureDate);
      }

      if((dirtyFlags & 0x10201L) != 0L) {
         // Own bit 0x200, set by field id 84.
         this.titleProgrammableSensor3Name.setText(sensor3Name);
      }

      if((dirtyFlags & 0x10801L) != 0L) {
         // Own bit 0x800, set by field id 85.
         this.titleProgrammableSensor4Name.setText(sensor4Name);
      }

      if((dirtyFlags & 0x11001L) != 0L) {
         // Own bit 0x1000, set by field id 86.
         this.titleProgrammableSensor4Unit.setText(sensor4Unit);
      }

      if((dirtyFlags & 0x14001L) != 0L) {
         // Own bit 0x4000, set by field id 87.
         this.titleProgrammableSensor5Name.setText(sensor5Name);
      }

      if((dirtyFlags & 0x18001L) != 0L) {
         // Own bit 0x8000, set by field id 88.
         this.titleProgrammableSensor5Unit.setText(sensor5Unit);
      }

   }

   @NonNull
   public static ActivityAddControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the process-wide default DataBindingComponent.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityAddControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
         @Nullable DataBindingComponent bindingComponent) {
      // DataBindingUtil inflates activity_add_controller under the given parent and returns the
      // matching binding; the cast holds only for this layout id.
      return (ActivityAddControllerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_controller, root, attachToRoot,
            bindingComponent);
   }

   @NonNull
   public static ActivityAddControllerBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses the default component and inflates with no parent view.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityAddControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflates with no parent and attachToRoot false, then goes through bind, so the root tag
      // check still applies.
      return bind(inflater.inflate(R.layout.activity_add_controller, null, false), bindingComponent);
   }

   @NonNull
   public static ActivityAddControllerBinding bind(@NonNull View view) {
      // Same check as the overload below, using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityAddControllerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // The root must carry the layout marker tag. A view from another layout, or one already
      // bound with its tag cleared, fails here with a RuntimeException that names the tag it
      // found.
      if(!"layout/activity_add_controller_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivityAddControllerBinding(bindingComponent, view);
   }
}
