/*
 * Supplies a fragment whose whole view is the fragment_function_test layout, inflated without
 * attaching it so the fragment manager can add it to the container itself.
 */
package com.soltebex.after_sale.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltebex.A8.dherss.R;

/**
 * A placeholder fragment containing a simple view.
 */
public class FunctionTestActivityFragment extends Fragment {

    /**
     * Public no-argument constructor that the framework needs to recreate the fragment from saved
     * state.
     */
    public FunctionTestActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_function_test, container, false);
    }
}
