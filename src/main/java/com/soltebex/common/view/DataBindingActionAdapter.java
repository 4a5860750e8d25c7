/*
 * Adapts an InverseBindingListener to TitleEditView's callback, so each onAction call is reported
 * to data binding as a change through onChange.
 */
package com.soltebex.common.view;

import android.databinding.InverseBindingListener;

final class DataBindingActionAdapter implements TitleEditView.TitleEditCallback {

    private final InverseBindingListener binding;

    private DataBindingActionAdapter(InverseBindingListener binding) {
        this.binding = binding;
    }

    static TitleEditView.TitleEditCallback wrap(InverseBindingListener binding) {
        return new DataBindingActionAdapter(binding);
    }


    @Override
    public void onAction() {
        binding.onChange();
    }
}
