/*
 * Shows a list of WarrantyBack rows in a table inside an alert dialog with a title and an OK
 * button. A caller passes a fragment manager, tag and list to showWarrantyList. That method copies
 * the rows into the fragment's own list and then shows the dialog, which makes the framework call
 * onCreateDialog. onCreateDialog inflates the layout, looks up the table directly by id and
 * attaches an adapter built over that same list.
 */
package com.soltebex.order_form2.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.tabview.TableView;
import com.soltebex.order_form2.adapter.WarrantyMoneyTableAdapter;
import com.soltebex.order_form2.bean.WarrantyBack;

import java.util.ArrayList;
import java.util.List;

public class WarrantyTabDialogFragment extends DialogFragment {
    @BindView(R.id.tab)
    TableView tab;

    private WarrantyMoneyTableAdapter adapter;
    /**
     * The one list the adapter reads. It is emptied and refilled in place and never replaced, so
     * the adapter keeps seeing the current rows.
     */
    private List<WarrantyBack> warrantyBacks = new ArrayList<>();
    private final static String TAG = "LogisticTypeDialogFragm";

    public WarrantyTabDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No parent is passed here because the dialog attaches this view itself through setView
        // below.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tab_warranty, null);
        tab = (TableView) view.findViewById(R.id.tab);

        // The adapter wraps this same list instance, so the clear and addAll in showWarrantyList
        // reach it through refresh.
        adapter = new WarrantyMoneyTableAdapter(tab, warrantyBacks, getActivity());
        tab.setAdapter(adapter);
        adapter.refresh();
        return new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.ok, (dialog, which) -> {

                })
                .setView(view)
                .setTitle(R.string.warranty_list)
                .create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * On the first call, adapter is still null because onCreateDialog has not run yet, so the rows
     * are picked up when the dialog is built. On a later call on the same instance, the existing
     * adapter refreshes right away. A null list leaves the table empty.
     */
    public void showWarrantyList(FragmentManager manager, String tag, List<WarrantyBack> list) {
        warrantyBacks.clear();
        if (list != null)
            warrantyBacks.addAll(list);

        if (adapter != null)
            adapter.refresh();

        super.show(manager, tag);
    }


}
