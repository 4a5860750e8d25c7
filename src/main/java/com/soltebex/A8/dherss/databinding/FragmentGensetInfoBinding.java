/*
 * Keeps the views of the genset info screen in step with three bound values. A GensetInfo fills
 * nine text views from its string properties, canEdit shows or hides nine edit marks together, and
 * isEdit shows or hides the image layout. Setters and observed property changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and rewrites
 * just the views whose masks they hit. setGensetInfo registers the object under local slot 0, so
 * its property notifications come back through onFieldChange and onChangeGensetInfo as single
 * bits.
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

/**
 * Binds the fragment_genset_info layout: one summary text per section of a GensetInfo, the edit
 * marks shown only when canEdit is true, and the image section shown only when isEdit is true
 * (an existing genset).
 */
public class FragmentGensetInfoBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression get fixed slots 20 to 30 in the array
     * mapBindings fills. Slots 0 to 19 hold the root and the views executeBindings writes, which
     * is why the constructor clears only their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_view, 20);
        sViewsWithIds.put(R.id.base_info_layout, 21);
        sViewsWithIds.put(R.id.genset_info_layout, 22);
        sViewsWithIds.put(R.id.genset_card_layout, 23);
        sViewsWithIds.put(R.id.controller_layout, 24);
        sViewsWithIds.put(R.id.engine_layout, 25);
        sViewsWithIds.put(R.id.generator_layout, 26);
        sViewsWithIds.put(R.id.collector_layout, 27);
        sViewsWithIds.put(R.id.consumable_layout, 28);
        sViewsWithIds.put(R.id.base_station_layout, 29);
        sViewsWithIds.put(R.id.images_view, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * These marks are public, but executeBindings resets their visibility from canEdit whenever
     * bit 11 or 12 is dirty, so a visibility set from outside lasts only until that pass.
     */
    @NonNull
    public final android.widget.TextView baseInfoEdit;
    @NonNull
    public final android.widget.TextView gensetInfoEdit;
    @NonNull
    public final android.widget.TextView gensetCardEdit;
    @NonNull
    public final android.widget.TextView controllerEdit;
    @NonNull
    public final android.widget.TextView engineEdit;
    @NonNull
    public final android.widget.TextView generatorEdit;
    @NonNull
    public final android.widget.TextView collectorEdit;
    @NonNull
    public final android.widget.TextView consumableEdit;
    @NonNull
    public final android.widget.TextView baseStationEdit;
    /**
     * Of the public layouts only imageLayout is driven by a variable (isEdit); imagesView and the
     * section layouts below are never touched by executeBindings.
     */
    @NonNull
    public final android.widget.LinearLayout imageLayout;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout baseInfoLayout;
    @NonNull
    public final android.widget.LinearLayout gensetInfoLayout;
    @NonNull
    public final android.widget.LinearLayout gensetCardLayout;
    @NonNull
    public final android.widget.LinearLayout controllerLayout;
    @NonNull
    public final android.widget.LinearLayout engineLayout;
    @NonNull
    public final android.widget.LinearLayout generatorLayout;
    @NonNull
    public final android.widget.LinearLayout collectorLayout;
    @NonNull
    public final android.widget.LinearLayout consumableLayout;
    @NonNull
    public final android.widget.LinearLayout baseStationLayout;
    @NonNull
    public final com.soltebex.common.view.ImageShowLinearLayout imagesView;
    // variables
    @Nullable
    private com.soltebex.genset.bean.GensetInfo mGensetInfo;
    private boolean mIsEdit;
    private boolean mCanEdit;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with bit 12 alone
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentGensetInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0, used by setGensetInfo, is the only one.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag each bound view carried in the inflated layout, once the view has
        // been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.baseInfoEdit = (android.widget.TextView) bindings[10];
        this.baseInfoEdit.setTag(null);
        this.gensetInfoEdit = (android.widget.TextView) bindings[11];
        this.gensetInfoEdit.setTag(null);
        this.gensetCardEdit = (android.widget.TextView) bindings[12];
        this.gensetCardEdit.setTag(null);
        this.controllerEdit = (android.widget.TextView) bindings[13];
        this.controllerEdit.setTag(null);
        this.engineEdit = (android.widget.TextView) bindings[14];
        this.engineEdit.setTag(null);
        this.generatorEdit = (android.widget.TextView) bindings[15];
        this.generatorEdit.setTag(null);
        this.collectorEdit = (android.widget.TextView) bindings[16];
        this.collectorEdit.setTag(null);
        this.consumableEdit = (android.widget.TextView) bindings[17];
        this.consumableEdit.setTag(null);
        this.baseStationEdit = (android.widget.TextView) bindings[18];
        this.baseStationEdit.setTag(null);
        this.imageLayout = (android.widget.LinearLayout) bindings[19];
        this.imageLayout.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[20];
        this.baseInfoLayout = (android.widget.LinearLayout) bindings[21];
        this.gensetInfoLayout = (android.widget.LinearLayout) bindings[22];
        this.gensetCardLayout = (android.widget.LinearLayout) bindings[23];
        this.controllerLayout = (android.widget.LinearLayout) bindings[24];
        this.engineLayout = (android.widget.LinearLayout) bindings[25];
        this.generatorLayout = (android.widget.LinearLayout) bindings[26];
        this.collectorLayout = (android.widget.LinearLayout) bindings[27];
        this.consumableLayout = (android.widget.LinearLayout) bindings[28];
        this.baseStationLayout = (android.widget.LinearLayout) bindings[29];
        this.imagesView = (com.soltebex.common.view.ImageShowLinearLayout) bindings[30];
        setRootTag(root);
        // Schedules a first full pass, so every view is filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 12 is in every mask in executeBindings, so other
                // pending bits add nothing until the pass runs.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including one set by a property change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in the three setters; any other id
        // returns false and changes nothing.
        if (64 == variableId) {
            setGensetInfo((com.soltebex.genset.bean.GensetInfo) variable);
        }
        else if (67 == variableId) {
            // The value must be a non-null Boolean because it is unboxed into a boolean parameter;
            // null throws NullPointerException and another type throws ClassCastException.
            setIsEdit((Boolean) variable);
        }
        else if (97 == variableId) {
            setCanEdit((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGensetInfo(@Nullable com.soltebex.genset.bean.GensetInfo GensetInfo) {
        // Moves the observer from the previous object to this one under slot 0, so notifications
        // from the old object stop marking bits.
        updateRegistration(0, GensetInfo);
        this.mGensetInfo = GensetInfo;
        synchronized(this) {
            // Bit 0 is in all nine text masks but in neither visibility mask, so a new object, or
            // null, rewrites every text and leaves visibilities alone.
            mDirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding itself that gensetInfo changed.
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Nullable
    public com.soltebex.genset.bean.GensetInfo getGensetInfo() {
        return mGensetInfo;
    }

    public void setIsEdit(boolean IsEdit) {
        this.mIsEdit = IsEdit;
        synchronized(this) {
            // Bit 10 appears only in the mask 0x1400, so only imageLayout is updated.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public boolean getIsEdit() {
        return mIsEdit;
    }

    public void setCanEdit(boolean CanEdit) {
        this.mCanEdit = CanEdit;
        synchronized(this) {
            // Bit 11 appears only in the mask 0x1800, so the nine edit marks change together and
            // no text is rewritten.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    public boolean getCanEdit() {
        return mCanEdit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGensetInfo((com.soltebex.genset.bean.GensetInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGensetInfo(com.soltebex.genset.bean.GensetInfo GensetInfo, int fieldId) {
        long flag;
        switch (fieldId) {
            // Field id 0 maps to bit 0, the bit setGensetInfo sets, so it refreshes all nine texts
            // at once.
            case 0 : flag = 0x1L; break;
            // installationSite
            case 66 : flag = 0x2L; break;
            // model
            case 75 : flag = 0x4L; break;
            // gensetCustomerName
            case 60 : flag = 0x8L; break;
            // controllerModel
            case 29 : flag = 0x10L; break;
            // engineModel
            case 46 : flag = 0x20L; break;
            // generatorModel
            case 54 : flag = 0x40L; break;
            // collectorModel
            case 20 : flag = 0x80L; break;
            // engineOil
            case 47 : flag = 0x100L; break;
            // baseStationName
            case 11 : flag = 0x200L; break;
            // A property that no view shows returns false, which requests no rebind.
            default : return false;
        }
        // Example: field 75 sets 0x4; among the text masks only 0x1005 contains it, so the next
        // pass rewrites only mboundView2 with getModel().
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving while views
            // are written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the lock is released; a setter running meanwhile still sets
        // its bit and requests another pass.
        com.soltebex.genset.bean.GensetInfo gensetInfo = mGensetInfo;
        // Both visibilities are computed on every pass but applied only when their own masks
        // match; GONE also removes the views from layout.
        int editVisibility = mCanEdit ? android.view.View.VISIBLE : android.view.View.GONE;
        int imageVisibility = mIsEdit ? android.view.View.VISIBLE : android.view.View.GONE;
        // Bit 0 (a new object) and bit 12 (invalidate all) are in every text mask.
        if ((dirtyFlags & 0x1003L) != 0) {
            // A null gensetInfo sets null text, which clears the view instead of keeping an old
            // value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, gensetInfo == null ? null : gensetInfo.getInstallationSite());
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, gensetInfo == null ? null : gensetInfo.getModel());
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, gensetInfo == null ? null : gensetInfo.getGensetCustomerName());
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, gensetInfo == null ? null : gensetInfo.getControllerModel());
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, gensetInfo == null ? null : gensetInfo.getEngineModel());
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, gensetInfo == null ? null : gensetInfo.getGeneratorModel());
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, gensetInfo == null ? null : gensetInfo.getCollectorModel());
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, gensetInfo == null ? null : gensetInfo.getEngineOil());
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, gensetInfo == null ? null : gensetInfo.getBaseStationName());
        }
        // Example: after only setCanEdit(false) the flags are 0x800; 0x800 & 0x1800 is nonzero, so
        // every mark becomes GONE, while each text mask and 0x1400 give zero.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.baseInfoEdit.setVisibility(editVisibility);
            this.gensetInfoEdit.setVisibility(editVisibility);
            this.gensetCardEdit.setVisibility(editVisibility);
            this.controllerEdit.setVisibility(editVisibility);
            this.engineEdit.setVisibility(editVisibility);
            this.generatorEdit.setVisibility(editVisibility);
            this.collectorEdit.setVisibility(editVisibility);
            this.consumableEdit.setVisibility(editVisibility);
            this.baseStationEdit.setVisibility(editVisibility);
        }
        // Only bits 10 and 12 reach imageLayout; canEdit has no effect on it.
        if ((dirtyFlags & 0x1400L) != 0) {
            this.imageLayout.setVisibility(imageVisibility);
        }
    }

    @NonNull
    public static FragmentGensetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGensetInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for its root.
        return (FragmentGensetInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_genset_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGensetInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGensetInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The inflated layout tags its root with this string; any other tag, including null,
        // throws instead of binding views by the wrong indexes.
        if (!"layout/fragment_genset_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGensetInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): gensetInfo
        flag 1 (0x2L): gensetInfo.installationSite
        flag 2 (0x4L): gensetInfo.model
        flag 3 (0x8L): gensetInfo.gensetCustomerName
        flag 4 (0x10L): gensetInfo.controllerModel
        flag 5 (0x20L): gensetInfo.engineModel
        flag 6 (0x40L): gensetInfo.generatorModel
        flag 7 (0x80L): gensetInfo.collectorModel
        flag 8 (0x100L): gensetInfo.engineOil
        flag 9 (0x200L): gensetInfo.baseStationName
        flag 10 (0x400L): isEdit
        flag 11 (0x800L): canEdit
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
