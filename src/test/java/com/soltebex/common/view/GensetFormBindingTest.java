/*
 * A single test inflates activity_add_engine through DataBindingUtil into an AddEngineBinding and
 * binds a GensetInfo to it. It checks that binding works both ways: the engine brand appears in
 * one of the layout's TitleEditView fields, and editing that field writes back into the object. A
 * recursive helper gathers every TitleEditView in the inflated tree, so the test finds the field
 * by its text rather than by a view id.
 */
package com.soltebex.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.databinding.AddEngineBinding;
import com.soltebex.genset.bean.GensetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The genset forms rest on data binding: a layout maps to its binding, values flow both ways. */
@RunWith(RobolectricTestRunner.class)
public class GensetFormBindingTest {

    @Test
    public void engineFormShowsAndWritesBackTheGenset() {
        // The bare activity only supplies the context for the inflater.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddEngineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.activity_add_engine, null, false);
        GensetInfo genset = new GensetInfo();
        genset.setEngineBrand("Cummins");
        binding.setGenset(genset);
        // Applies the bound values now; otherwise the views could still be empty when the loop
        // reads them.
        binding.executePendingBindings();

        boolean shown = false;
        for (TitleEditView view : titleEditViews(binding.getRoot())) {
            if ("Cummins".equals(view.getText())) {
                shown = true;
                // Setting text on the inner edit view is what drives the reverse binding into the
                // GensetInfo.
                view.getEtView().setText("Perkins");
            }
        }
        assertTrue(shown);
        assertEquals("Perkins", genset.getEngineBrand());
    }

    /**
     * Walks the tree depth first; a TitleEditView is collected but not searched inside, and
     * non-group views are skipped.
     */
    private static java.util.List<TitleEditView> titleEditViews(android.view.View root) {
        java.util.List<TitleEditView> found = new java.util.ArrayList<>();
        if (root instanceof TitleEditView) {
            found.add((TitleEditView) root);
        } else if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(titleEditViews(group.getChildAt(i)));
            }
        }
        return found;
    }
}
