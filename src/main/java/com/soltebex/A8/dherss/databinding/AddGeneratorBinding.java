/*
 * Binds six generator text properties of a GensetInfo to six TitleEditView fields of the
 * activity_add_generator layout, both ways. setGenerator registers the object so its property
 * change events come back through onFieldChange, which records each event as one bit in
 * dirtyFlags. When the framework runs executeBindings, it takes and clears those bits and pushes
 * only the matching properties into their views. Edits flow back through six
 * InverseBindingListener fields that write each view's text into the matching setter. dirtyFlags
 * is shared between these paths and is read and written only under synchronized(this); the bit
 * meanings are in the flag mapping at the end.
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

public class AddGeneratorBinding extends android.databinding.ViewDataBinding {
    
    /**
     * No included layouts, so nothing is mapped through this table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds id-to-slot entries for the two views without binding expressions, put in by the static
     * block.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Fires when the serial view reports an edit and writes its text into generatorSerial. If no
     * generator is set the edit is not stored anywhere.
     */
    private android.databinding.InverseBindingListener serialListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = AddGeneratorBinding.this.serialView.getText();
            com.soltebex.genset.bean.GensetInfo generator = AddGeneratorBinding.this.generator;
            if (generator != null) {
                generator.setGeneratorSerial(text);
            }
        }
    };
    private android.databinding.InverseBindingListener brandListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = AddGeneratorBinding.this.brandView.getText();
            com.soltebex.genset.bean.GensetInfo generator = AddGeneratorBinding.this.generator;
            if (generator != null) {
                generator.setGeneratorBrand(text);
            }
        }
    };
    private android.databinding.InverseBindingListener modelListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = AddGeneratorBinding.this.modelView.getText();
            com.soltebex.genset.bean.GensetInfo generator = AddGeneratorBinding.this.generator;
            if (generator != null) {
                generator.setGeneratorModel(text);
            }
        }
    };
    private android.databinding.InverseBindingListener standardListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = AddGeneratorBinding.this.standardView.getText();
            com.soltebex.genset.bean.GensetInfo generator = AddGeneratorBinding.this.generator;
            if (generator != null) {
                generator.setGeneratorStandard(text);
            }
        }
    };
    private android.databinding.InverseBindingListener manufacturerListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = AddGeneratorBinding.this.manufacturerView.getText();
            com.soltebex.genset.bean.GensetInfo generator = AddGeneratorBinding.this.generator;
            if (generator != null) {
                generator.setGeneratorManufacturer(text);
            }
        }
    };
    /**
     * Same copy-back pattern as serialListener, for the manufacture date; all six listeners are
     * attached only in the 0x80 branch of executeBindings.
     */
    private android.databinding.InverseBindingListener manufactureDateListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = AddGeneratorBinding.this.manufactureDateView.getText();
            com.soltebex.genset.bean.GensetInfo generator = AddGeneratorBinding.this.generator;
            if (generator != null) {
                generator.setGeneratorManufactureDate(text);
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
     * Found by id through sViewsWithIds rather than by tag, so its tag is left alone; no property
     * drives it.
     */
    @NonNull
    public final android.widget.ScrollView infoScroll;
    @NonNull
    public final com.soltebex.common.view.TitleEditView manufactureDateView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private com.soltebex.genset.bean.GensetInfo generator;

    /**
     * Bits of pending rebind work, named in the flag mapping. The -1 start (all bits) is replaced
     * by exactly 0x80 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    static {
        // These ids take slots 7 and 8, after the tagged views in slots 0 to 6, matching the array
        // size 9 below.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.sv_info, 8);
    }
    
    public AddGeneratorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; slot 0, the generator, is the only one,
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // initialize components
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The tag has done its job once mapBindings has placed the view, so it is cleared; the
        // root gets a new tag from setRootTag.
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
        // Attaches this binding to the root view so it can be found from that view afterwards.
        setRootTag(root);
        // Queues the first full pass, which fills all six views and attaches the listeners.
        invalidateAll();
    }
    /**
     * Overwrites rather than OR-ing, which drops any other pending bits; that is harmless because
     * 0x80 is part of every read mask, so all six properties are reread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }
    
    /**
     * Reports pending work whenever any bit is still set, i.e. until executeBindings has taken it.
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
     * Only id 64 is handled; other ids return false to signal the layout has no such variable. A
     * non-GensetInfo value throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of the generator
        if (64 == variableId) {
            setGenerator((com.soltebex.genset.bean.GensetInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The object is registered before it is stored so its events are routed to onFieldChange. Bit
     * 0 makes the next pass read all six properties, because every read mask contains 0x1. Passing
     * null empties all six views.
     */
    public void setGenerator(@Nullable com.soltebex.genset.bean.GensetInfo Generator) {
        updateRegistration(0, Generator);
        this.generator = Generator;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Nullable
    public com.soltebex.genset.bean.GensetInfo getGenerator() {
        return generator;
    }
    /**
     * Slot 0 is the one registered by setGenerator; true means the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGeneratorChanged((com.soltebex.genset.bean.GensetInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Each generator property id sets its own bit; fieldId 0 stands for the whole object and sets
     * bit 0, refreshing every view. Any other id returns false, so nothing is rebound. For
     * example, fieldId 59 (generatorStandard) sets 0x10, and only standardView is rewritten.
     */
    private boolean onGeneratorChanged(com.soltebex.genset.bean.GensetInfo Generator, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // generatorSerial
        else if (fieldId == 55) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        // generatorBrand
        else if (fieldId == 51) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // generatorModel
        else if (fieldId == 54) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // generatorStandard
        else if (fieldId == 59) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        // generatorManufacturer
        else if (fieldId == 53) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        // generatorManufactureDate
        else if (fieldId == 52) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and zeroes the field inside the lock, so a mark that arrives mid-pass
        // survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String generatorManufacturer = null;
        java.lang.String generatorBrand = null;
        java.lang.String generatorManufactureDate = null;
        java.lang.String generatorStandard = null;
        java.lang.String generatorModel = null;
        com.soltebex.genset.bean.GensetInfo generator = this.generator;
        java.lang.String generatorSerial = null;

        // 0xff spans all eight bits; with no bit set, no getter is called.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0x91 is 0x80 (all) plus 0x10 (generatorStandard) plus 0x1 (whole generator). The
            // reads are independent of each other, so their order here does not matter.
            if ((dirtyFlags & 0x91L) != 0) {

                    // A missing generator leaves the value null, and the view is set to null text
                    // below.
                    if (generator != null) {
                        // read generator.generatorStandard
                        generatorStandard = generator.getGeneratorStandard();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (generator != null) {
                        // read generator.generatorManufactureDate
                        generatorManufactureDate = generator.getGeneratorManufactureDate();
                    }
            }
            // 0x83 covers the serial: a lone generatorSerial event gives 0x2, which matches only
            // this mask, so only the serial is read. The other masks add one bit each to 0x81:
            // 0x85 brand, 0x89 model, 0xa1 manufacturer, 0xc1 manufacture date.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (generator != null) {
                        // read generator.generatorSerial
                        generatorSerial = generator.getGeneratorSerial();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (generator != null) {
                        // read generator.generatorManufacturer
                        generatorManufacturer = generator.getGeneratorManufacturer();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (generator != null) {
                        // read generator.generatorBrand
                        generatorBrand = generator.getGeneratorBrand();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (generator != null) {
                        // read generator.generatorModel
                        generatorModel = generator.getGeneratorModel();
                    }
            }
        }
        // Each view write uses the same mask as its read, so a view is changed only when its value
        // was just fetched.
        if ((dirtyFlags & 0x83L) != 0) {
            this.serialView.setText(generatorSerial);
        }
        // Attached only on a full invalidation, never on single-property events, so listeners are
        // set after construction and after each invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            TitleEditView.setValueChangedListener(this.serialView, serialListener);
            TitleEditView.setValueChangedListener(this.brandView, brandListener);
            TitleEditView.setValueChangedListener(this.modelView, modelListener);
            TitleEditView.setValueChangedListener(this.standardView, standardListener);
            TitleEditView.setValueChangedListener(this.manufacturerView, manufacturerListener);
            TitleEditView.setValueChangedListener(this.manufactureDateView, manufactureDateListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.brandView.setText(generatorBrand);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.modelView.setText(generatorModel);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.standardView.setText(generatorStandard);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.manufacturerView.setText(generatorManufacturer);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.manufactureDateView.setText(generatorManufactureDate);
        }
    }
    @NonNull
    public static AddGeneratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and hands parent and attach choice to DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddGeneratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AddGeneratorBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_generator, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddGeneratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_add_generator, null, false), bindingComponent);
    }
    @NonNull
    public static AddGeneratorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddGeneratorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose root tag marks it as the activity_add_generator layout is accepted;
        // any other tag throws RuntimeException naming the tag found.
        if (!"layout/activity_add_generator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddGeneratorBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): generator
        flag 1 (0x2L): generator.generatorSerial
        flag 2 (0x4L): generator.generatorBrand
        flag 3 (0x8L): generator.generatorModel
        flag 4 (0x10L): generator.generatorStandard
        flag 5 (0x20L): generator.generatorManufacturer
        flag 6 (0x40L): generator.generatorManufactureDate
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
