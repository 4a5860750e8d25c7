/*
 * Read-only dialog that lists warranty payback records in a vertical RecyclerView and closes with
 * OK. showWarranties copies the given records into the fragment's own list and then shows the
 * dialog. onCreateDialog wraps that same list in a WarrantyBackAdapter, so records set before the
 * dialog is built appear once it is created.
 */
package com.soltebex.order_form2.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.adapter.WarrantyBackAdapter;
import com.soltebex.order_form2.bean.WarrantyBack;

import java.util.ArrayList;
import java.util.List;

public class WarrantyListDialogFragment extends DialogFragment {
    private static final String TAG = "LogisticTypeDialogFragm";


    RecyclerView recyclerView;

    /**
     * Never replaced, only cleared and refilled, since the adapter holds this same list.
     */
    private List<WarrantyBack> warrantyBacks = new ArrayList<>();
    private WarrantyBackAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list_warranty, null);

        recyclerView = dialogView.findViewById(R.id.rv_warranty);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager);

        // The adapter gets the fragment's list itself, not a copy, so showWarranties can update it
        // in place.
        adapter = new WarrantyBackAdapter(warrantyBacks);

        recyclerView.setAdapter(adapter);

        return builder.setPositiveButton(R.string.ok, (dialog, whichButton) -> {
        })
                .setView(dialogView)
                .setTitle(R.string.warranty_list).create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    public void showWarranties(FragmentManager fm, String tag, List<WarrantyBack> warrantyBacks) {
        // A null argument shows an empty dialog. The adapter exists only if the dialog was already
        // built, and in that case it is notified of the new contents.
        this.warrantyBacks.clear();
        if (warrantyBacks != null) {
            this.warrantyBacks.addAll(warrantyBacks);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.show(fm, tag);
    }

}
