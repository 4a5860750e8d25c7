package com.soltebex.common.view;

import android.databinding.g;

/**
 * Instances come only from wrap, because the constructor is private.
 */
final class DataBindingActionAdapter implements TitleEditView.TitleEditCallback {

    private final g binding;

    private DataBindingActionAdapter(g binding) {
        this.binding = binding;
    }

    static TitleEditView.TitleEditCallback wrap(g binding) {
        return new DataBindingActionAdapter(binding);
    }


    @Override
    public void onAction() {
        binding.a();
    }
}
