/*
 * Keeps the activity_add_base_info views in step with one observable GensetInfo. setGensetInfo
 * registers the object as local field 0 and marks bit 0 dirty. Later property changes arrive
 * through onFieldChange, which turns the property's binding id into a single dirty bit. Each
 * rebind runs executeBindings, which reads only the getters whose bits are set and writes their
 * values to the views. Three InverseBindingListeners carry edited text back into the object, and
 * mDirtyFlags is read and changed under the binding's own lock after construction.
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

/**
 * Binds the activity_add_base_info layout to one GensetInfo: the name, the position, the office,
 * the controller brand and type and the collection token. The name, the site and the token are
 * two-way; the other values come from pickers and are only shown.
 */
public class ActivityAddBaseInfoBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no expression are placed at slots 8 to 11 of the bindings array,
     * where the constructor picks them up by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.sv_info, 9);
        sViewsWithIds.put(R.id.btn_location, 10);
        sViewsWithIds.put(R.id.iv_scan_collection_token, 11);
    }
    /**
     * Copies the site text back into the object when the user edits it; with no GensetInfo set,
     * the edit is not stored. Attached only during an invalidate-all pass of executeBindings.
     */
    private android.databinding.InverseBindingListener installationSiteListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = ActivityAddBaseInfoBinding.this.installationSiteView.getText();
            com.soltebex.genset.bean.GensetInfo gensetInfo = ActivityAddBaseInfoBinding.this.mGensetInfo;
            if (gensetInfo != null) {
                gensetInfo.setInstallationSite(text);
            }
        }
    };
    /**
     * Same as the site listener, for the display name.
     */
    private android.databinding.InverseBindingListener displayNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = ActivityAddBaseInfoBinding.this.displayNameView.getText();
            com.soltebex.genset.bean.GensetInfo gensetInfo = ActivityAddBaseInfoBinding.this.mGensetInfo;
            if (gensetInfo != null) {
                gensetInfo.setDisplayName(text);
            }
        }
    };
    /**
     * Same as the site listener, for the collection token.
     */
    private android.databinding.InverseBindingListener collectorTokenListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = ActivityAddBaseInfoBinding.this.collectorTokenView.getText();
            com.soltebex.genset.bean.GensetInfo gensetInfo = ActivityAddBaseInfoBinding.this.mGensetInfo;
            if (gensetInfo != null) {
                gensetInfo.setCollectorToken(text);
            }
        }
    };
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.soltebex.common.view.TitleEditView installationSiteView;
    @NonNull
    private final android.widget.TextView longitudeView;
    @NonNull
    private final android.widget.TextView latitudeView;
    /**
     * The office name, controller brand and config name views are filled by the binding, but no
     * listener copies their edits back into the object.
     */
    @NonNull
    public final com.soltebex.common.view.TitleEditView generatorSetOfficeName;
    @NonNull
    public final com.soltebex.common.view.TitleEditView collectorControlBrand;
    @NonNull
    public final com.soltebex.common.view.TitleEditView collectorConfigNameView;
    @NonNull
    private final com.soltebex.common.view.TitleEditView collectorTokenView;
    @NonNull
    private final com.soltebex.common.view.TitleEditView displayNameView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ScrollView svInfo;
    @NonNull
    public final android.widget.Button btnLocation;
    @NonNull
    public final android.widget.ImageView ivScanCollectionToken;
    // variables
    @Nullable
    private com.soltebex.genset.bean.GensetInfo mGensetInfo;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x100.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddBaseInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; slot 0 holds the GensetInfo.
        super(bindingComponent, root, 1);
        // There are 13 slots: 0 to 7 and 12 hold views carrying binding tags, and 8 to 11 hold the
        // id-only views from sViewsWithIds. Each cast relies on the layout's view types matching
        // this class.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.installationSiteView = (com.soltebex.common.view.TitleEditView) bindings[1];
        this.installationSiteView.setTag(null);
        this.longitudeView = (android.widget.TextView) bindings[2];
        this.longitudeView.setTag(null);
        this.latitudeView = (android.widget.TextView) bindings[3];
        this.latitudeView.setTag(null);
        this.generatorSetOfficeName = (com.soltebex.common.view.TitleEditView) bindings[4];
        this.generatorSetOfficeName.setTag(null);
        this.collectorControlBrand = (com.soltebex.common.view.TitleEditView) bindings[5];
        this.collectorControlBrand.setTag(null);
        this.collectorConfigNameView = (com.soltebex.common.view.TitleEditView) bindings[6];
        this.collectorConfigNameView.setTag(null);
        this.collectorTokenView = (com.soltebex.common.view.TitleEditView) bindings[7];
        this.collectorTokenView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[8];
        this.svInfo = (android.widget.ScrollView) bindings[9];
        this.btnLocation = (android.widget.Button) bindings[10];
        this.ivScanCollectionToken = (android.widget.ImageView) bindings[11];
        this.displayNameView = (com.soltebex.common.view.TitleEditView) bindings[12];
        this.displayNameView.setTag(null);
        // Stores the binding on the root view so that DataBindingUtil.getBinding can return it
        // later.
        setRootTag(root);
        // Schedules the first full pass, which also attaches the edit listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because bit 8 alone selects everything: every mask
                // in executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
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
        // 64 is gensetInfo's index in DataBinderMapper's key list. Any other id returns false,
        // telling the caller this layout has no such variable; a value that is not a GensetInfo
        // throws ClassCastException.
        if (64 == variableId) {
            setGensetInfo((com.soltebex.genset.bean.GensetInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGensetInfo(@Nullable com.soltebex.genset.bean.GensetInfo GensetInfo) {
        // Moves the property listener from the previous object to this one under local id 0;
        // passing null only removes it.
        updateRegistration(0, GensetInfo);
        this.mGensetInfo = GensetInfo;
        synchronized(this) {
            // Bit 0 is in every mask of executeBindings, so a new object refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that its gensetInfo variable changed.
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Nullable
    public com.soltebex.genset.bean.GensetInfo getGensetInfo() {
        return mGensetInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGensetInfo((com.soltebex.genset.bean.GensetInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to one dirty bit, and id 0 (_all) sets bit 0, which refreshes everything.
     * displayName uses bit 9 (0x200) because bit 8 is the invalidate-all bit. Example: a latitude
     * change (id 68) sets 0x4, and in executeBindings only the mask 0x105 then matches, so only
     * the latitude view is rewritten.
     */
    private boolean onChangeGensetInfo(com.soltebex.genset.bean.GensetInfo GensetInfo, int fieldId) {
        long flag;
        switch (fieldId) {
            case 0 : flag = 0x1L; break;
            // installationSite
            case 66 : flag = 0x2L; break;
            // latitude
            case 68 : flag = 0x4L; break;
            // longitude
            case 69 : flag = 0x8L; break;
            // generatorSetOfficeName
            case 58 : flag = 0x10L; break;
            // collectorControlBrand
            case 17 : flag = 0x20L; break;
            // collectorConfigName
            case 16 : flag = 0x40L; break;
            // collectorToken
            case 23 : flag = 0x80L; break;
            // displayName
            case 39 : flag = 0x200L; break;
            // Properties this layout does not show return false, so no rebind is requested for
            // them.
            default : return false;
        }
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while the views
        // are being set lands in the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when gensetInfo is null, so the views are cleared rather than left
        // showing the old values.
        String gensetInfoInstallationSite = null;
        String gensetInfoLatitude = null;
        String gensetInfoLongitude = null;
        String gensetInfoGeneratorSetOfficeName = null;
        String gensetInfoCollectorControlBrand = null;
        String gensetInfoCollectorConfigName = null;
        String gensetInfoCollectorToken = null;
        String gensetInfoDisplayName = null;
        com.soltebex.genset.bean.GensetInfo gensetInfo = mGensetInfo;

        // Bit 0 (a new object) and bit 8 (invalidate all) are in every mask.
        if (gensetInfo != null) {
            if ((dirtyFlags & 0x103L) != 0) {
                gensetInfoInstallationSite = gensetInfo.getInstallationSite();
            }
            if ((dirtyFlags & 0x105L) != 0) {
                // String.valueOf turns each coordinate into display text. The two coordinate views
                // have no reverse listener.
                gensetInfoLatitude = String.valueOf(gensetInfo.getLatitude());
            }
            if ((dirtyFlags & 0x109L) != 0) {
                gensetInfoLongitude = String.valueOf(gensetInfo.getLongitude());
            }
            if ((dirtyFlags & 0x111L) != 0) {
                gensetInfoGeneratorSetOfficeName = gensetInfo.getGeneratorSetOfficeName();
            }
            if ((dirtyFlags & 0x121L) != 0) {
                gensetInfoCollectorControlBrand = gensetInfo.getCollectorControlBrand();
            }
            if ((dirtyFlags & 0x141L) != 0) {
                gensetInfoCollectorConfigName = gensetInfo.getCollectorConfigName();
            }
            if ((dirtyFlags & 0x181L) != 0) {
                gensetInfoCollectorToken = gensetInfo.getCollectorToken();
            }
            if ((dirtyFlags & 0x301L) != 0) {
                gensetInfoDisplayName = gensetInfo.getDisplayName();
            }
        }
        // Runs whether or not gensetInfo is null, which is what clears the views when the object
        // is removed.
        if ((dirtyFlags & 0x103L) != 0) {
            this.installationSiteView.setText(gensetInfoInstallationSite);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when its current text already
            // equals the new value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.latitudeView, gensetInfoLatitude);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.longitudeView, gensetInfoLongitude);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.generatorSetOfficeName.setText(gensetInfoGeneratorSetOfficeName);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.collectorControlBrand.setText(gensetInfoCollectorControlBrand);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.collectorConfigNameView.setText(gensetInfoCollectorConfigName);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.collectorTokenView.setText(gensetInfoCollectorToken);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.displayNameView.setText(gensetInfoDisplayName);
        }
        // Runs only on an invalidate-all pass, so the three listeners are attached once per full
        // refresh rather than on every field change.
        if ((dirtyFlags & 0x100L) != 0) {
            TitleEditView.setValueChangedListener(this.installationSiteView, installationSiteListener);
            TitleEditView.setValueChangedListener(this.collectorTokenView, collectorTokenListener);
            TitleEditView.setValueChangedListener(this.displayNameView, displayNameListener);
        }
    }

    @NonNull
    public static ActivityAddBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddBaseInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_base_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddBaseInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddBaseInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout. DataBinderMapper.getDataBinder sends the
        // activity_add_base_info layout id to this method.
        if (!"layout/activity_add_base_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddBaseInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): gensetInfo
        flag 1 (0x2L): gensetInfo.installationSite
        flag 2 (0x4L): gensetInfo.latitude
        flag 3 (0x8L): gensetInfo.longitude
        flag 4 (0x10L): gensetInfo.generatorSetOfficeName
        flag 5 (0x20L): gensetInfo.collectorControlBrand
        flag 6 (0x40L): gensetInfo.collectorConfigName
        flag 7 (0x80L): gensetInfo.collectorToken
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
