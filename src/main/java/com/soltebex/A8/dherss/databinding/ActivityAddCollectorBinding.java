/*
 * Keeps six text fields of the add-collector screen in two-way sync with one GensetInfo.
 * executeBindings copies getter values into the TitleEditView fields, and one inverse listener per
 * field writes edited text back through the matching setter. setGensetInfo, property callbacks
 * routed through onFieldChange, and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and refreshes only the
 * fields whose masks match. The constructor must end with invalidateAll, because bit 0x80 is the
 * only path that installs the listeners. While gensetInfo is null, a rebind hands the fields null
 * text and edits are kept nowhere.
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
 * The dirty bit for the view at binding slot n is 1 << n: serial at slot 1 uses 0x2, and
 * manufacture date at slot 6 uses 0x40. Bit 0x1 stands for the whole GensetInfo and 0x80 for a
 * full refresh. So each field mask in executeBindings is its own bit plus 0x81, for example 0x83
 * for serial.
 */
public class ActivityAddCollectorBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id rather than by binding tag. The toolbar goes to slot 7
     * and sv_info to slot 8, after the tagged slots 0 to 6, which is why the constructor asks
     * mapBindings for 9 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.sv_info, 8);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final TitleEditView collectorSerial;
    @NonNull
    private final TitleEditView collectorBrand;
    @NonNull
    private final TitleEditView collectorModel;
    @NonNull
    private final TitleEditView collectorStandard;
    @NonNull
    private final TitleEditView collectorManufacturer;
    /**
     * The scroll view, manufacture-date field and toolbar are public so callers can reach them
     * directly; the other views are private and are changed only by this class.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TitleEditView collectorManufactureDate;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private GensetInfo gensetInfo;
    // listeners
    private android.databinding.InverseBindingListener serialListener
            = new android.databinding.InverseBindingListener() {
        // The listener copies gensetInfo into a local first, so the null check and the setter act
        // on the same object even if setGensetInfo replaces the field in between. Each listener
        // below follows the same pattern.
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myCollectorSerial = collectorSerial.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setCollectorSerial(...)
                myGensetInfo.setCollectorSerial(myCollectorSerial);
            }
        }
    };
    private android.databinding.InverseBindingListener brandListener
            = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myCollectorBrand = collectorBrand.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setCollectorBrand(...)
                myGensetInfo.setCollectorBrand(myCollectorBrand);
            }
        }
    };
    private android.databinding.InverseBindingListener modelListener
            = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myCollectorModel = collectorModel.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setCollectorModel(...)
                myGensetInfo.setCollectorModel(myCollectorModel);
            }
        }
    };
    private android.databinding.InverseBindingListener standardListener
            = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myCollectorStandard = collectorStandard.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setCollectorStandard(...)
                myGensetInfo.setCollectorStandard(myCollectorStandard);
            }
        }
    };
    private android.databinding.InverseBindingListener manufacturerListener
            = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myCollectorManufacturer = collectorManufacturer.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setCollectorManufacturer(...)
                myGensetInfo.setCollectorManufacturer(myCollectorManufacturer);
            }
        }
    };
    private android.databinding.InverseBindingListener manufactureDateListener
            = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into gensetInfo when it is set
            String myCollectorManufactureDate = collectorManufactureDate.getText();
            GensetInfo myGensetInfo = gensetInfo;
            // if myGensetInfo != null
            boolean myGensetInfoJavaLangObjectNull = (myGensetInfo)!= null;
            if (myGensetInfoJavaLangObjectNull) {
                // myGensetInfo.setCollectorManufactureDate(...)
                myGensetInfo.setCollectorManufactureDate(myCollectorManufactureDate);
            }
        }
    };
    
    /**
     * The field starts with every bit set, so hasPendingBindings is already true before the
     * constructor runs invalidateAll, which then narrows the value to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddCollectorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves a single observer slot: slot 0, where setGensetInfo registers the
        // GensetInfo and on which onFieldChange dispatches.
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree and fills 9 slots. Tagged views go in by their tag
        // index (0 to 6); the toolbar and scroll view go in through the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Each tagged view's tag is cleared once its slot has been read. The toolbar and scroll
        // view were found by id, so their tags are left untouched.
        this.coordinatorLayout.setTag(null);
        this.collectorSerial = (TitleEditView) bindings[1];
        this.collectorSerial.setTag(null);
        this.collectorBrand = (TitleEditView) bindings[2];
        this.collectorBrand.setTag(null);
        this.collectorModel = (TitleEditView) bindings[3];
        this.collectorModel.setTag(null);
        this.collectorStandard = (TitleEditView) bindings[4];
        this.collectorStandard.setTag(null);
        this.collectorManufacturer = (TitleEditView) bindings[5];
        this.collectorManufacturer.setTag(null);
        this.scrollView = (ScrollView) bindings[8];
        this.collectorManufactureDate = (TitleEditView) bindings[6];
        this.collectorManufactureDate.setTag(null);
        this.toolbar = (Toolbar) bindings[7];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR. Because 0x80 is in every field mask, one pass
            // rereads all six values and also installs the listeners, so earlier bits add nothing.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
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
        // Moves observer slot 0 from the old object to the new one, so later property changes of
        // the new object arrive in onFieldChange. Passing null leaves the slot unregistered.
        updateRegistration(0, gensetInfo);
        this.gensetInfo = gensetInfo;
        synchronized(this) {
            // Bit 0x1 is part of every field mask, so the next pass rereads all six values from
            // the new object, or gives every field null text if it is null.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its gensetInfo variable changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Nullable
    public GensetInfo getGensetInfo() {
        return gensetInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration; a change reported for any other slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onGensetInfoChanged((GensetInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a GensetInfo property id into that property's dirty bit and returns true so the base
     * class schedules a rebind; an unknown id returns false and nothing is redrawn. For example,
     * fieldId 14 sets 0x4, which only mask 0x85 contains, so the next pass touches the brand field
     * alone. fieldId 0 sets 0x1 and refreshes all six fields.
     */
    private boolean onGensetInfoChanged(GensetInfo gensetInfo, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // collectorSerial
        if (fieldId == 21) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        // collectorBrand
        if (fieldId == 14) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        // collectorModel
        if (fieldId == 20) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        // collectorStandard
        if (fieldId == 22) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        // collectorManufacturer
        if (fieldId == 19) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        // collectorManufactureDate
        if (fieldId == 18) {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String gensetInfoCollectorModel = null;
        String gensetInfoCollectorSerial = null;
        String gensetInfoCollectorManufacturer = null;
        String gensetInfoCollectorManufactureDate = null;
        String gensetInfoCollectorStandard = null;
        String gensetInfoCollectorBrand = null;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change arriving during this
            // pass sets fresh bits for the next rebind instead of being erased at the end.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every getter and every setText in this pass acts on the same
        // object.
        GensetInfo gensetInfo = this.gensetInfo;

        // 0xff covers all eight bits. With no bit set, the reads are skipped and every setText
        // check below also fails.
        if (((dirtyFlags & 0xffL) != 0)) {

                // Each read runs only when its own field bit, 0x1 or 0x80 is set. For example,
                // dirtyFlags 0x8 matches only 0x89, so only getCollectorModel runs; dirtyFlags 0x1
                // matches every mask, so all six getters run.
                if ((dirtyFlags & 0x89L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.collectorModel
                        gensetInfoCollectorModel = gensetInfo.getCollectorModel();
                    }
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.collectorSerial
                        gensetInfoCollectorSerial = gensetInfo.getCollectorSerial();
                    }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.collectorManufacturer
                        gensetInfoCollectorManufacturer = gensetInfo.getCollectorManufacturer();
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.collectorManufactureDate
                        gensetInfoCollectorManufactureDate = gensetInfo.getCollectorManufactureDate();
                    }
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.collectorStandard
                        gensetInfoCollectorStandard = gensetInfo.getCollectorStandard();
                    }
                }
                if ((dirtyFlags & 0x85L) != 0) {
                    if (gensetInfo != null) {
                        // read gensetInfo.collectorBrand
                        gensetInfoCollectorBrand = gensetInfo.getCollectorBrand();
                    }
                }
        }
        // Texts come from the locals above, so a field whose mask matched while gensetInfo was
        // null receives null through setText.
        if ((dirtyFlags & 0x83L) != 0) {

            this.collectorSerial.setText(gensetInfoCollectorSerial);
        }
        // Only a full refresh (0x80 from invalidateAll) attaches the listeners. Later passes keep
        // the ones already attached, so edits flow back from the first pass onward.
        if ((dirtyFlags & 0x80L) != 0) {

            TitleEditView.setValueChangedListener(this.collectorSerial, serialListener);
            TitleEditView.setValueChangedListener(this.collectorBrand, brandListener);
            TitleEditView.setValueChangedListener(this.collectorModel, modelListener);
            TitleEditView.setValueChangedListener(this.collectorStandard, standardListener);
            TitleEditView.setValueChangedListener(this.collectorManufacturer, manufacturerListener);
            TitleEditView.setValueChangedListener(this.collectorManufactureDate, manufactureDateListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.collectorBrand.setText(gensetInfoCollectorBrand);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.collectorModel.setText(gensetInfoCollectorModel);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.collectorStandard.setText(gensetInfoCollectorStandard);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.collectorManufacturer.setText(gensetInfoCollectorManufacturer);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.collectorManufactureDate.setText(gensetInfoCollectorManufactureDate);
        }
    }

    @NonNull
    public static ActivityAddCollectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddCollectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true and
        // creates the binding for it; the result is cast to this class.
        return (ActivityAddCollectorBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_add_collector, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddCollectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddCollectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the root tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_add_collector, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddCollectorBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddCollectorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout assigns to this binding. Any other view, such as
        // one inflated from activity_add_consumable, throws instead of being bound.
        if (!"layout/activity_add_collector_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddCollectorBinding(bindingComponent, view);
    }

}
