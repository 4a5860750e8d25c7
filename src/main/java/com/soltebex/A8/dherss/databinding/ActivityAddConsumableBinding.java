/*
 * Keeps thirteen text fields of the add-consumable screen in two-way sync with one GensetInfo.
 * executeBindings copies getter values into the TitleEditView fields, and one inverse listener per
 * field writes edited text back through a setter. Quantity and capacity fields go through the
 * ...Str accessors; model, oil and card fields use plain accessors. setGensetInfo, property
 * callbacks via onFieldChange, and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock and refreshes only the fields
 * whose masks match. Bit 0x4000 from invalidateAll is the only path that installs listeners, so
 * the constructor must end with it.
 */
package com.soltebex.A8.dherss.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.genset.bean.GensetInfo;

/**
 * The dirty bit for the view at binding slot n is 1 << n: the inspection card at slot 1 uses 0x2,
 * and water-filter quantity at slot 13 uses 0x2000. Bit 0x1 stands for the whole GensetInfo and
 * 0x4000 for a full refresh. So each field mask in executeBindings is its bit plus 0x4001, for
 * example 0x4003 for the card number and 0x6001 for water-filter quantity.
 */
public class ActivityAddConsumableBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The toolbar and sv_info are found by id into slots 14 and 15, after the tagged slots 0 to
     * 13, which is why mapBindings is asked for 16 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.sv_info, 15);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final TitleEditView inspectionCardNumber;
    /**
     * Declaration order differs from slot order: dieselFilterModel is declared second but sits in
     * slot 10. The constructor and the dirty bits follow slot order, not this order.
     */
    @NonNull
    private final TitleEditView dieselFilterModel;
    @NonNull
    private final TitleEditView dieselFilterQuantity;
    @NonNull
    private final TitleEditView waterFilterModel;
    @NonNull
    private final TitleEditView waterFilterQuantity;
    @NonNull
    private final TitleEditView engineOil;
    @NonNull
    private final TitleEditView engineOilCapacity;
    @NonNull
    private final TitleEditView airFilterModel;
    @NonNull
    private final TitleEditView airFilterQuantity;
    @NonNull
    private final TitleEditView oilFilterModel;
    @NonNull
    private final TitleEditView oilFilterQuantity;
    @NonNull
    private final TitleEditView oilFilterSideModel;
    @NonNull
    private final TitleEditView oilFilterSideQuantity;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private GensetInfo gensetInfo;
    // listeners
    private android.databinding.InverseBindingListener inspectionCardNumberListener
            = new android.databinding.InverseBindingListener() {
        // As in every listener here, gensetInfo is copied to a local so the null check and the
        // setter act on the same object even if setGensetInfo runs in between. With no GensetInfo
        // set, the edit stays only in the view.
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myInspectionCardNumber = inspectionCardNumber.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setInspectionCardNumber(...)
                myGensetInfo.setInspectionCardNumber(myInspectionCardNumber);
            }
        }
    };
    private android.databinding.InverseBindingListener dieselFilterModelListener
            = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myDieselFilterModel = dieselFilterModel.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setDieselFilterModel(...)
                myGensetInfo.setDieselFilterModel(myDieselFilterModel);
            }
        }
    };
    private android.databinding.InverseBindingListener dieselFilterQuantityListener
            = new android.databinding.InverseBindingListener() {
        // The quantity view's raw text is handed to setDieselFilterQuantityStr unchanged. No
        // parsing or check happens in this class, so non-numeric input reaches the setter as
        // typed.
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myDieselFilterQuantity = dieselFilterQuantity.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setDieselFilterQuantityStr(...)
                myGensetInfo.setDieselFilterQuantityStr(myDieselFilterQuantity);
            }
        }
    };
    private android.databinding.InverseBindingListener waterFilterModelListener
            = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myWaterFilterModel = waterFilterModel.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setWaterFilterModel(...)
                myGensetInfo.setWaterFilterModel(myWaterFilterModel);
            }
        }
    };
    private android.databinding.InverseBindingListener waterFilterQuantityListener
            = new android.databinding.InverseBindingListener() {
        // Like the diesel quantity, the water-filter quantity is written back as text through its
        // ...Str setter.
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myWaterFilterQuantity = waterFilterQuantity.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setWaterFilterQuantityStr(...)
                myGensetInfo.setWaterFilterQuantityStr(myWaterFilterQuantity);
            }
        }
    };
    private android.databinding.InverseBindingListener engineOilListener
            = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myEngineOil = engineOil.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setEngineOil(...)
                myGensetInfo.setEngineOil(myEngineOil);
            }
        }
    };
    private android.databinding.InverseBindingListener engineOilCapacityListener
            = new android.databinding.InverseBindingListener() {
        // Engine oil capacity also travels as text, through setEngineOilCapacityStr rather than
        // any numeric setter.
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myEngineOilCapacity = engineOilCapacity.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setEngineOilCapacityStr(...)
                myGensetInfo.setEngineOilCapacityStr(myEngineOilCapacity);
            }
        }
    };
    private android.databinding.InverseBindingListener airFilterModelListener
            = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myAirFilterModel = airFilterModel.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setAirFilterModel(...)
                myGensetInfo.setAirFilterModel(myAirFilterModel);
            }
        }
    };
    private android.databinding.InverseBindingListener airFilterQuantityListener
            = new android.databinding.InverseBindingListener() {
        // The air, oil and side-oil quantity listeners below all pass text to their ...Str setters
        // in the same way.
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myAirFilterQuantity = airFilterQuantity.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setAirFilterQuantityStr(...)
                myGensetInfo.setAirFilterQuantityStr(myAirFilterQuantity);
            }
        }
    };
    private android.databinding.InverseBindingListener oilFilterModelListener
            = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myOilFilterModel = oilFilterModel.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setOilFilterModel(...)
                myGensetInfo.setOilFilterModel(myOilFilterModel);
            }
        }
    };
    private android.databinding.InverseBindingListener oilFilterQuantityListener
            = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myOilFilterQuantity = oilFilterQuantity.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setOilFilterQuantityStr(...)
                myGensetInfo.setOilFilterQuantityStr(myOilFilterQuantity);
            }
        }
    };
    private android.databinding.InverseBindingListener oilFilterSideModelListener
            = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myOilFilterSideModel = oilFilterSideModel.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setOilFilterSideModel(...)
                myGensetInfo.setOilFilterSideModel(myOilFilterSideModel);
            }
        }
    };
    private android.databinding.InverseBindingListener oilFilterSideQuantityListener
            = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myOilFilterSideQuantity = oilFilterSideQuantity.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setOilFilterSideQuantityStr(...)
                myGensetInfo.setOilFilterSideQuantityStr(myOilFilterSideQuantity);
            }
        }
    };
    
    /**
     * The field starts with all bits set, so hasPendingBindings is true until the first pass. The
     * constructor's invalidateAll narrows the value to 0x4000.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddConsumableBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observer slot, slot 0, for the GensetInfo registered by setGensetInfo.
        super(bindingComponent, root, 1);
        // Fills 16 slots: tags 0 to 13 for the root and the thirteen fields, and 14 and 15 for the
        // id-mapped toolbar and scroll view.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.inspectionCardNumber = (TitleEditView) bindings[1];
        this.inspectionCardNumber.setTag(null);
        // Slots follow layout tag order, so the diesel and water fields land at 10 to 13 even
        // though they are declared earlier. A slot here must match its bit in onGensetInfoChanged:
        // slot 10 pairs with 0x400.
        this.dieselFilterModel = (TitleEditView) bindings[10];
        this.dieselFilterModel.setTag(null);
        this.dieselFilterQuantity = (TitleEditView) bindings[11];
        this.dieselFilterQuantity.setTag(null);
        this.waterFilterModel = (TitleEditView) bindings[12];
        this.waterFilterModel.setTag(null);
        this.waterFilterQuantity = (TitleEditView) bindings[13];
        this.waterFilterQuantity.setTag(null);
        this.engineOil = (TitleEditView) bindings[2];
        this.engineOil.setTag(null);
        this.engineOilCapacity = (TitleEditView) bindings[3];
        this.engineOilCapacity.setTag(null);
        this.airFilterModel = (TitleEditView) bindings[4];
        this.airFilterModel.setTag(null);
        this.airFilterQuantity = (TitleEditView) bindings[5];
        this.airFilterQuantity.setTag(null);
        this.oilFilterModel = (TitleEditView) bindings[6];
        this.oilFilterModel.setTag(null);
        this.oilFilterQuantity = (TitleEditView) bindings[7];
        this.oilFilterQuantity.setTag(null);
        this.oilFilterSideModel = (TitleEditView) bindings[8];
        this.oilFilterSideModel.setTag(null);
        this.oilFilterSideQuantity = (TitleEditView) bindings[9];
        this.oilFilterSideQuantity.setTag(null);
        this.scrollView = (ScrollView) bindings[15];
        // The toolbar and scroll view keep their tags because they were found by id, not by tag.
        this.toolbar = (Toolbar) bindings[14];
        // Stores the binding on the root so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR. Because 0x4000 is in every field mask, the pass
            // rereads all thirteen values and installs the listeners.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 64: gensetInfo
        if (64 == variableId) {
            setGensetInfo((com.soltebex.genset.bean.GensetInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGensetInfo(@Nullable GensetInfo gensetInfo) {
        // Re-registers observer slot 0 from the old object to the new one. With null the slot
        // stays unregistered, so property changes of the detached object no longer reach
        // onFieldChange.
        updateRegistration(0, gensetInfo);
        this.gensetInfo = gensetInfo;
        synchronized(this) {
            // Bit 0x1 is in every field mask, so all thirteen fields are reread, or given null
            // text when the new value is null.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 64 changed.
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Nullable
    public GensetInfo getGensetInfo() {
        return gensetInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; anything else returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onGensetInfoChanged((GensetInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a GensetInfo property id to that property's dirty bit and returns true so the base
     * class schedules a rebind. fieldId 0 means every property changed and sets 0x1. For example,
     * fieldId 79 (oilFilterQuantityStr) sets 0x80; only mask 0x4081 contains it, so the next pass
     * rereads and sets just the oil filter quantity.
     */
    private boolean onGensetInfoChanged(GensetInfo gensetInfo, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // inspectionCardNumber
        if (fieldId == 65) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        // engineOil
        if (fieldId == 47) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        // engineOilCapacityStr
        if (fieldId == 48) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        // airFilterModel
        if (fieldId == 5) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        // airFilterQuantityStr
        if (fieldId == 6) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        // oilFilterModel
        if (fieldId == 78) {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        // oilFilterQuantityStr
        if (fieldId == 79) {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        // oilFilterSideModel
        if (fieldId == 80) {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        // oilFilterSideQuantityStr
        if (fieldId == 81) {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        // dieselFilterModel
        if (fieldId == 37) {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        // dieselFilterQuantityStr
        if (fieldId == 38) {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        // waterFilterModel
        if (fieldId == 111) {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        // waterFilterQuantityStr
        if (fieldId == 112) {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        // Unlisted ids set no bit and return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String gensetInfoInspectionCardNumber = null;
        String gensetInfoOilFilterQuantityStr = null;
        String gensetInfoOilFilterSideModel = null;
        String gensetInfoOilFilterModel = null;
        String gensetInfoWaterFilterModel = null;
        String gensetInfoAirFilterModel = null;
        String gensetInfoEngineOil = null;
        String gensetInfoOilFilterSideQuantityStr = null;
        String gensetInfoEngineOilCapacityStr = null;
        String gensetInfoAirFilterQuantityStr = null;
        String gensetInfoDieselFilterModel = null;
        String gensetInfoDieselFilterQuantityStr = null;
        String gensetInfoWaterFilterQuantityStr = null;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so bits set by a change arriving
            // mid-pass survive for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every getter and every setText in this pass uses the same
        // object.
        GensetInfo gensetInfo = this.gensetInfo;

        // 0x7fff covers all fifteen bits. When none is set nothing is read, and every check below
        // also fails.
        if (((dirtyFlags & 0x7fffL) != 0)) {

                // Each read runs only when its own bit, 0x1 or 0x4000 is set. For example,
                // dirtyFlags 0x1000 (waterFilterModel) matches only 0x5001, so just
                // getWaterFilterModel runs; dirtyFlags 0x4000 after invalidateAll matches every
                // mask and all thirteen getters run.
                if ((dirtyFlags & 0x4003L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.inspectionCardNumber
                        gensetInfoInspectionCardNumber = gensetInfo.getInspectionCardNumber();
                    }
                }
                if ((dirtyFlags & 0x4081L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.oilFilterQuantityStr
                        gensetInfoOilFilterQuantityStr = gensetInfo.getOilFilterQuantityStr();
                    }
                }
                if ((dirtyFlags & 0x4101L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.oilFilterSideModel
                        gensetInfoOilFilterSideModel = gensetInfo.getOilFilterSideModel();
                    }
                }
                if ((dirtyFlags & 0x4041L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.oilFilterModel
                        gensetInfoOilFilterModel = gensetInfo.getOilFilterModel();
                    }
                }
                // The water-filter model mask 0x5001 is bit 0x1000 plus 0x4001; the quantity mask
                // 0x6001 at the end uses bit 0x2000 instead.
                if ((dirtyFlags & 0x5001L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.waterFilterModel
                        gensetInfoWaterFilterModel = gensetInfo.getWaterFilterModel();
                    }
                }
                if ((dirtyFlags & 0x4011L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.airFilterModel
                        gensetInfoAirFilterModel = gensetInfo.getAirFilterModel();
                    }
                }
                if ((dirtyFlags & 0x4005L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.engineOil
                        gensetInfoEngineOil = gensetInfo.getEngineOil();
                    }
                }
                if ((dirtyFlags & 0x4201L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.oilFilterSideQuantityStr
                        gensetInfoOilFilterSideQuantityStr = gensetInfo.getOilFilterSideQuantityStr();
                    }
                }
                if ((dirtyFlags & 0x4009L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.engineOilCapacityStr
                        gensetInfoEngineOilCapacityStr = gensetInfo.getEngineOilCapacityStr();
                    }
                }
                if ((dirtyFlags & 0x4021L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.airFilterQuantityStr
                        gensetInfoAirFilterQuantityStr = gensetInfo.getAirFilterQuantityStr();
                    }
                }
                if ((dirtyFlags & 0x4401L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.dieselFilterModel
                        gensetInfoDieselFilterModel = gensetInfo.getDieselFilterModel();
                    }
                }
                if ((dirtyFlags & 0x4801L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.dieselFilterQuantityStr
                        gensetInfoDieselFilterQuantityStr = gensetInfo.getDieselFilterQuantityStr();
                    }
                }
                if ((dirtyFlags & 0x6001L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.waterFilterQuantityStr
                        gensetInfoWaterFilterQuantityStr = gensetInfo.getWaterFilterQuantityStr();
                    }
                }
        }
        // Texts come from the locals above, so a field whose mask matched while gensetInfo was
        // null receives null through setText.
        if ((dirtyFlags & 0x4003L) != 0) {

            this.inspectionCardNumber.setText(gensetInfoInspectionCardNumber);
        }
        // Listeners are attached only on a full refresh (0x4000). Later passes leave the attached
        // ones in place, so the thirteen fields write back from the first pass onward.
        if ((dirtyFlags & 0x4000L) != 0) {

            TitleEditView.setValueChangedListener(this.inspectionCardNumber, inspectionCardNumberListener);
            TitleEditView.setValueChangedListener(this.dieselFilterModel, dieselFilterModelListener);
            TitleEditView.setValueChangedListener(this.dieselFilterQuantity, dieselFilterQuantityListener);
            TitleEditView.setValueChangedListener(this.waterFilterModel, waterFilterModelListener);
            TitleEditView.setValueChangedListener(this.waterFilterQuantity, waterFilterQuantityListener);
            TitleEditView.setValueChangedListener(this.engineOil, engineOilListener);
            TitleEditView.setValueChangedListener(this.engineOilCapacity, engineOilCapacityListener);
            TitleEditView.setValueChangedListener(this.airFilterModel, airFilterModelListener);
            TitleEditView.setValueChangedListener(this.airFilterQuantity, airFilterQuantityListener);
            TitleEditView.setValueChangedListener(this.oilFilterModel, oilFilterModelListener);
            TitleEditView.setValueChangedListener(this.oilFilterQuantity, oilFilterQuantityListener);
            TitleEditView.setValueChangedListener(this.oilFilterSideModel, oilFilterSideModelListener);
            TitleEditView.setValueChangedListener(this.oilFilterSideQuantity, oilFilterSideQuantityListener);
        }
        // Each guard below tests only its field's bit plus 0x4001, so a single property change
        // sets the text of exactly one view.
        if ((dirtyFlags & 0x4401L) != 0) {

            this.dieselFilterModel.setText(gensetInfoDieselFilterModel);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            this.dieselFilterQuantity.setText(gensetInfoDieselFilterQuantityStr);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            this.waterFilterModel.setText(gensetInfoWaterFilterModel);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.waterFilterQuantity.setText(gensetInfoWaterFilterQuantityStr);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            this.engineOil.setText(gensetInfoEngineOil);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            this.engineOilCapacity.setText(gensetInfoEngineOilCapacityStr);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            this.airFilterModel.setText(gensetInfoAirFilterModel);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

            this.airFilterQuantity.setText(gensetInfoAirFilterQuantityStr);
        }
        if ((dirtyFlags & 0x4041L) != 0) {

            this.oilFilterModel.setText(gensetInfoOilFilterModel);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            this.oilFilterQuantity.setText(gensetInfoOilFilterQuantityStr);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            this.oilFilterSideModel.setText(gensetInfoOilFilterSideModel);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

            // The side oil filter quantity is the last field, slot 9, with bit 0x200.
            this.oilFilterSideQuantity.setText(gensetInfoOilFilterSideQuantityStr);
        }
    }

    @NonNull
    public static ActivityAddConsumableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddConsumableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true and
        // creates the binding; the result is cast to this class.
        return (ActivityAddConsumableBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_add_consumable, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddConsumableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddConsumableBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_add_consumable, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddConsumableBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddConsumableBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Other views throw; a view inflated from
        // activity_add_collector, for example, fails here.
        if (!"layout/activity_add_consumable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddConsumableBinding(bindingComponent, view);
    }

}
