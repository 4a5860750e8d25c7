/*
 * Registers itself as its adapter's change listener and rebuilds every tag view on each change.
 * The selection lives in selectedPositions: setAdapter clears it, and each rebuild merges in the
 * adapter's pre-checked positions. Each tag's click handler flips its own position, updates the
 * view's selected state, then calls the click listener, whose return value is not used.
 */
package com.soltebex.common.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. A click toggles the tag's selected state, then the
 * click listener is told.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private final Set<Integer> selectedPositions = new HashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        // Clearing before the rebuild drops the previous adapter's selection; later rebuilds
        // through onChanged keep the positions the user has clicked.
        selectedPositions.clear();
        changeAdapter();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    /** The positions selected now. */
    public Set<Integer> getSelectedList() {
        // Returns a copy, so editing the returned set does not change the selection.
        return new HashSet<>(selectedPositions);
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    private <T> void addTags(TagAdapter<T> tags) {
        // The pre-checked positions are added again on every rebuild, so deselecting one by click
        // lasts only until the next notifyDataChanged.
        selectedPositions.addAll(tags.getPreCheckedList());
        for (int i = 0; i < tags.getCount(); i++) {
            final View tagView = tags.getView(this, i, tags.getItem(i));
            // A final copy of the loop index for the click lambda; it stays fixed for that view
            // until the next rebuild replaces the views.
            final int position = i;
            tagView.setSelected(selectedPositions.contains(position));
            tagView.setOnClickListener(v -> {
                if (selectedPositions.contains(position)) {
                    selectedPositions.remove(position);
                } else {
                    selectedPositions.add(position);
                }
                tagView.setSelected(selectedPositions.contains(position));
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                }
            });
            addView(tagView);
        }
    }

    private void changeAdapter() {
        removeAllViews();
        if (adapter != null) {
            addTags(adapter);
        }
    }
}
