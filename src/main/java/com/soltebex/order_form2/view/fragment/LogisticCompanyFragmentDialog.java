/*
 * Shows a list of logistics companies in an AlertDialog and, when OK is pressed, reports the
 * picked one to an OnLogisticCompanySelectedListener. newInstance stores the listener. Whichever
 * of onCreateDialog and onCreateView runs first inflates the shared root view, and onCreateView
 * binds the RecyclerView. onActivityCreated installs the adapter and then fetches the list from
 * LogisticsRepository. The adapter's select callback records a position in selectedIndex, which
 * the OK handler checks against companies before looking it up.
 */
package com.soltebex.order_form2.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.adapter.LogisticCompanyAdapter;
import com.soltebex.order_form2.bean.LogisticCompany;
import com.soltebex.order_form2.repository.LogisticsRepository;

import java.util.ArrayList;
import java.util.List;

public class LogisticCompanyFragmentDialog extends DialogFragment {
    private static final String LOG_TAG = "PurchaseArrivaTimeDialo";
    private static final String TITLE_KEY = "title";

    @BindView(R.id.rv_logistic_company)
    RecyclerView rvLogisticCompany;
    Unbinder unbinder;
    /**
     * Holds the rows given to the adapter. It is emptied on every load result and refilled only
     * when the response code is 1.
     */
    private List<LogisticCompany> companies = new ArrayList<>();
    private OnLogisticCompanySelectedListener listener;
    private View rootView;
    private LogisticCompanyAdapter adapter;
    /**
     * -1 means no row has been chosen yet; otherwise it holds the last position reported by the
     * adapter.
     */
    private int selectedIndex = -1;

    public static LogisticCompanyFragmentDialog newInstance(OnLogisticCompanySelectedListener listener) {
        LogisticCompanyFragmentDialog fd = new LogisticCompanyFragmentDialog();
        fd.setListener(listener);
        return fd;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the view onCreateDialog may already have inflated, so the dialog shows the same
        // RecyclerView that gets bound here.
        if (rootView == null) {
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_logistic_company, null);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
        // Runs after setupRecyclerView, so adapter already exists when the result handler notifies
        // it.
        loadLogisticCompanies();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvLogisticCompany.setLayoutManager(layoutManager);
        adapter = new LogisticCompanyAdapter(companies);
        rvLogisticCompany.setAdapter(adapter);

        adapter.setOnSelectListener(index -> selectedIndex = index);
    }

    private void loadLogisticCompanies() {
        LogisticsRepository.getLogisticCompanies()
                .subscribe(result -> {
                    // The list is cleared even when Code is not 1. A failed response therefore
                    // leaves zero rows, and any earlier selectedIndex is then out of range.
                    companies.clear();
                    if (result.Code == 1) {
                        companies.addAll(result.Data);
                    }
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    // Errors are only printed, and companies keeps whatever it held before.
                    throwable.printStackTrace();
                });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_logistic_company, null);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(rootView)
                .setTitle("选择物流公司")
                .setPositiveButton(R.string.ok, (dialogInterface, which) -> {
                    if (listener != null) {
                        // Guards the lookup. With nothing selected (-1), or with an index past a
                        // shorter reloaded list (e.g. 5 with 3 companies), it only logs, and the
                        // dialog closes without calling the listener.
                        if (selectedIndex == -1 || selectedIndex >= companies.size()) {
                            Log.e(LOG_TAG, "选中的位置有误");
                            return;
                        }

                        listener.onSelected(companies.get(selectedIndex));
                    }
                })
                .setNegativeButton(R.string.cancel, (dialogInterface, which) -> {

                });

        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvLogisticCompany; rootView itself is kept and reused if the view is created
        // again.
        unbinder.unbind();
    }

    public void setListener(OnLogisticCompanySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnLogisticCompanySelectedListener {
        void onSelected(LogisticCompany logisticCompany);
    }
}
