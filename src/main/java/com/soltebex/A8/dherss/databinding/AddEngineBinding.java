/*
 * Binds six engine text properties of a GensetInfo to six TitleEditView fields of the
 * activity_add_engine layout, in both directions. setGenset registers the object for change
 * events. onFieldChange then turns each property event into one bit of dirtyFlags, and the
 * framework later runs executeBindings, which takes and clears the bits and writes only the
 * affected values into the views. The six InverseBindingListener fields carry edits the other way,
 * copying a view's text into the matching setter. dirtyFlags is the only shared state, it is
 * guarded by synchronizing on this, and its bit layout is listed in the flag mapping at the end.
 */
package com.soltebex.A8.dherss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.TitleEditView;

public class AddEngineBinding extends android.databinding.ViewDataBinding {
    
    /**
     * Null because the layout has no included layouts to map into the bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives array slots to views that carry no binding expression and are found by id instead;
     * filled once in the static block.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Runs when the serial view reports an edit and copies its current text into engineSerial.
     * With no genset set, the text stays only in the view and is not stored anywhere.
     */
    private android.databinding.InverseBindingListener serialListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = AddEngineBinding.this.serialView.getText();
            com.soltebex.genset.bean.GensetInfo genset = AddEngineBinding.this.genset;
            if (genset != null) {
                genset.setEngineSerial(text);
            }
        }
    };
    private android.databinding.InverseBindingListener brandListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = AddEngineBinding.this.brandView.getText();
            com.soltebex.genset.bean.GensetInfo genset = AddEngineBinding.this.genset;
            if (genset != null) {
                genset.setEngineBrand(text);
            }
        }
    };
    private android.databinding.InverseBindingListener modelListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = AddEngineBinding.this.modelView.getText();
            com.soltebex.genset.bean.GensetInfo genset = AddEngineBinding.this.genset;
            if (genset != null) {
                genset.setEngineModel(text);
            }
        }
    };
    private android.databinding.InverseBindingListener standardListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = AddEngineBinding.this.standardView.getText();
            com.soltebex.genset.bean.GensetInfo genset = AddEngineBinding.this.genset;
            if (genset != null) {
                genset.setEngineStandard(text);
            }
        }
    };
    private android.databinding.InverseBindingListener manufacturerListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = AddEngineBinding.this.manufacturerView.getText();
            com.soltebex.genset.bean.GensetInfo genset = AddEngineBinding.this.genset;
            if (genset != null) {
                genset.setEngineManufacturer(text);
            }
        }
    };
    /**
     * Same copy-back pattern as serialListener, here for the manufacture date. Each of the six
     * listeners is tied to its view only in the 0x80 branch of executeBindings.
     */
    private android.databinding.InverseBindingListener manufactureDateListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = AddEngineBinding.this.manufactureDateView.getText();
            com.soltebex.genset.bean.GensetInfo genset = AddEngineBinding.this.genset;
            if (genset != null) {
                genset.setEngineManufactureDate(text);
            }
        }
    };
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final com.soltebex.common.view.TitleEditView serialView;
    @NonNull
    private final com.soltebex.common.view.TitleEditView brandView;
    @NonNull
    private final com.soltebex.common.view.TitleEditView modelView;
    @NonNull
    private final com.soltebex.common.view.TitleEditView standardView;
    @NonNull
    private final com.soltebex.common.view.TitleEditView manufacturerView;
    /**
     * Found through sViewsWithIds rather than a binding tag, so no setTag(null) is done on it; no
     * property is bound to it.
     */
    @NonNull
    public final android.widget.ScrollView infoScroll;
    @NonNull
    public final com.soltebex.common.view.TitleEditView manufactureDateView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private com.soltebex.genset.bean.GensetInfo genset;

    /**
     * Pending rebind work, one bit per source as listed in the flag mapping. It starts at -1 (all
     * bits set), but the constructor's invalidateAll replaces that with 0x80 before any pass runs.
     */
    private long dirtyFlags = -1L;
    static {
        // Slots 7 and 8 follow the tagged views in slots 0 to 6, so the array size passed to
        // mapBindings is 9.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.sv_info, 8);
    }
    
    public AddEngineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; only slot 0, the genset, is used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // initialize components
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clearing the tag after mapping leaves the view's tag free; the root is then re-tagged by
        // setRootTag.
        this.rootLayout.setTag(null);
        this.serialView = (com.soltebex.common.view.TitleEditView) bindings[1];
        this.serialView.setTag(null);
        this.brandView = (com.soltebex.common.view.TitleEditView) bindings[2];
        this.brandView.setTag(null);
        this.modelView = (com.soltebex.common.view.TitleEditView) bindings[3];
        this.modelView.setTag(null);
        this.standardView = (com.soltebex.common.view.TitleEditView) bindings[4];
        this.standardView.setTag(null);
        this.manufacturerView = (com.soltebex.common.view.TitleEditView) bindings[5];
        this.manufacturerView.setTag(null);
        this.infoScroll = (android.widget.ScrollView) bindings[8];
        this.manufactureDateView = (com.soltebex.common.view.TitleEditView) bindings[6];
        this.manufactureDateView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        // Ties the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full pass, which fills every view and installs the six listeners.
        invalidateAll();
    }
    /**
     * Assigns 0x80 instead of OR-ing it in. Nothing is lost, because every read mask in
     * executeBindings includes 0x80, so the next pass rereads and rewrites all six values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }
    
    /**
     * True between any dirty mark and the executeBindings that clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 64 is accepted; any other id returns false so the caller knows this layout has no
     * such variable. A value that is not a GensetInfo fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of the genset
        if (64 == variableId) {
            setGenset((com.soltebex.genset.bean.GensetInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registration comes first so the new object's change events reach onFieldChange from now on.
     * Setting bit 0 then forces all six reads, since every read mask includes 0x1. A null genset
     * is allowed and clears all six views to null text.
     */
    public void setGenset(@Nullable com.soltebex.genset.bean.GensetInfo Genset) {
        updateRegistration(0, Genset);
        this.genset = Genset;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Nullable
    public com.soltebex.genset.bean.GensetInfo getGenset() {
        return genset;
    }
    /**
     * localFieldId 0 is the registration made in setGenset; returning true tells the framework a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGensetChanged((com.soltebex.genset.bean.GensetInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to one dirty bit; fieldId 0 means the whole object changed and sets
     * bit 0, which refreshes every view. An unknown id returns false and no rebind follows. For
     * example, fieldId 43 (engineBrand) sets 0x4, and only brandView is rewritten.
     */
    private boolean onGensetChanged(com.soltebex.genset.bean.GensetInfo genset, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // engineSerial
        else if (fieldId == 49) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        // engineBrand
        else if (fieldId == 43) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // engineModel
        else if (fieldId == 46) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // engineStandard
        else if (fieldId == 50) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        // engineManufacturer
        else if (fieldId == 45) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        // engineManufactureDate
        else if (fieldId == 44) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears the field under the lock, so marks made during this pass are
        // kept for the next one instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String genset_EngineBrand = null;
        java.lang.String genset_EngineSerial = null;
        java.lang.String genset_EngineManufacturer = null;
        java.lang.String genset_EngineModel = null;
        java.lang.String genset_EngineManufactureDate = null;
        java.lang.String genset_EngineStandard = null;
        com.soltebex.genset.bean.GensetInfo genset = this.genset;

        // 0xff covers all eight bits; with none set, every getter is skipped.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0x83 is 0x80 (all) plus 0x2 (engineSerial) plus 0x1 (whole genset). A lone
            // engineSerial event gives flags 0x2, which matches 0x83 but not 0x85, 0x89, 0x91,
            // 0xa1 or 0xc1, so only the serial value is read.
            if ((dirtyFlags & 0x83L) != 0) {

                    // With no genset the value stays null, and the view below is given null text.
                    if (genset != null) {
                        // read genset.engineSerial
                        genset_EngineSerial = genset.getEngineSerial();
                    }
            }
            // The other masks follow the same sum: 0x85 adds the brand bit, 0x89 model, 0x91
            // standard, 0xa1 manufacturer, 0xc1 manufacture date.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (genset != null) {
                        // read genset.engineBrand
                        genset_EngineBrand = genset.getEngineBrand();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (genset != null) {
                        // read genset.engineModel
                        genset_EngineModel = genset.getEngineModel();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (genset != null) {
                        // read genset.engineStandard
                        genset_EngineStandard = genset.getEngineStandard();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (genset != null) {
                        // read genset.engineManufacturer
                        genset_EngineManufacturer = genset.getEngineManufacturer();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (genset != null) {
                        // read genset.engineManufactureDate
                        genset_EngineManufactureDate = genset.getEngineManufactureDate();
                    }
            }
        }
        // View writes use the same masks as the reads, so a view is only touched when its value
        // was just read.
        if ((dirtyFlags & 0x83L) != 0) {
            this.serialView.setText(genset_EngineSerial);
        }
        // Listeners are installed only on a full invalidation, not on each property change, so
        // they are set once after construction and again after any later invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            TitleEditView.setValueChangedListener(this.serialView, serialListener);
            TitleEditView.setValueChangedListener(this.brandView, brandListener);
            TitleEditView.setValueChangedListener(this.modelView, modelListener);
            TitleEditView.setValueChangedListener(this.standardView, standardListener);
            TitleEditView.setValueChangedListener(this.manufacturerView, manufacturerListener);
            TitleEditView.setValueChangedListener(this.manufactureDateView, manufactureDateListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.brandView.setText(genset_EngineBrand);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.modelView.setText(genset_EngineModel);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.standardView.setText(genset_EngineStandard);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.manufacturerView.setText(genset_EngineManufacturer);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.manufactureDateView.setText(genset_EngineManufactureDate);
        }
    }
    @NonNull
    public static AddEngineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and passes the parent and attach choice through to
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddEngineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AddEngineBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_engine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddEngineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddEngineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_add_engine, null, false), bindingComponent);
    }
    @NonNull
    public static AddEngineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddEngineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not mark it as the activity_add_engine layout,
        // throwing RuntimeException with the tag that was found.
        if (!"layout/activity_add_engine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddEngineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): genset
        flag 1 (0x2L): genset.engineSerial
        flag 2 (0x4L): genset.engineBrand
        flag 3 (0x8L): genset.engineModel
        flag 4 (0x10L): genset.engineStandard
        flag 5 (0x20L): genset.engineManufacturer
        flag 6 (0x40L): genset.engineManufactureDate
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
