/*
 * Dialog for recording a warranty money recovery against an order. The user enters an amount, a
 * date and a remark and picks a funding type, and OK passes these values to a listener as a
 * Warranty. showForOrder stores the order id in the arguments and shows the dialog. onCreateDialog
 * builds the form and a spinner adapter over typeNames; onCreateView then reads the id back and
 * requests the order's fundings, refilling fundings and typeNames together so their positions line
 * up. The listener comes from the host context in onAttach or from setConfirmListener.
 */
package com.soltebex.order_form2.view.fragment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DateUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.repository.SubOrderRepository;
import com.soltebex.order_form2.bean.Funding;
import com.soltebex.order_form2.bean.Warranty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 收取保修金弹窗
 *
 */

public class WarrantyDialogFragment extends DialogFragment {
    private static final String TAG = "WarrantyDialogFragment";
    private static final String ORDER_FORM_ID_KEY = "order_form_id";


    TitleEditView moneyInput;
    TitleEditView dateInput;
    TitleEditView remarkInput;
    /**
     * Assigned in onCreateDialog. loadFundings notifies this spinner's adapter, so the adapter
     * must exist by the time the response arrives.
     */
    Spinner fundingTypeSpinner;

    /**
     * typeNames and fundings are filled in the same order from one response, so a spinner position
     * indexes both lists.
     */
    private List<String> typeNames = new ArrayList<>();
    private List<Funding> fundings = new ArrayList<>();
    //已选中的下标
    private int selectedPosition;
    /**
     * Set either in onAttach, when the host implements the interface, or through
     * setConfirmListener (again by the host fragment once the system recreated both). Without one,
     * OK only closes the dialog.
     */
    private OnWarrantyConfirmListener confirmListener;
    /**
     * Set by showForOrder before the dialog is shown, and kept in the arguments, from which
     * onCreateView reads it back when the system recreates the dialog. It is the key for the
     * funding request.
     */
    private int orderFormId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that implements the interface becomes the listener. Otherwise the field keeps
        // whatever setConfirmListener set, if anything.
        if (context instanceof OnWarrantyConfirmListener) {

            confirmListener = (OnWarrantyConfirmListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The dialog content comes from onCreateDialog. This only reads the order id back and
        // starts loading the funding types.
        orderFormId = getArguments().getInt(ORDER_FORM_ID_KEY);
        loadFundings();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void loadFundings() {
        // A response first clears both lists, so an unsuccessful or empty result leaves the
        // spinner empty rather than showing stale types. A network error is only printed and
        // leaves the lists as they were.
        SubOrderRepository.getFundings(orderFormId).subscribe(new Action1<Result<List<Funding>>>() {
            @Override
            public void call(Result<List<Funding>> result) {
                fundings.clear();
                typeNames.clear();
                // Only code 1 with non-null data fills the lists; any other response leaves them
                // empty.
                if (result.Code == 1 && result.Data != null) {

                    fundings.addAll(result.Data);
                    collectTypeNames(result.Data);
                }
                ((ArrayAdapter) fundingTypeSpinner.getAdapter()).notifyDataSetChanged();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ThrowableExtension.printStackTrace(throwable);
            }
        });
    }

    private void collectTypeNames(List<Funding> funds) {

        if (funds == null) return;

        for (int i = 0; i < funds.size(); i++) {

            typeNames.add(funds.get(i).getTypeName());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View dialogView = createDialogView();

        moneyInput = dialogView.findViewById(R.id.tev_money);
        dateInput = dialogView.findViewById(R.id.tev_date);
        remarkInput = dialogView.findViewById(R.id.tev_remark);
        fundingTypeSpinner = dialogView.findViewById(R.id.sp_funding_type);
        // The adapter wraps typeNames itself, so later changes to that list appear after
        // notifyDataSetChanged without building a new adapter.
        fundingTypeSpinner.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1, typeNames));
        fundingTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG, "pos - > " + position);
                // Stays 0 until the user picks an item; the OK handler checks it against the size
                // of fundings.
                selectedPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Prefilled with today's date as formatted by DateUtils. Tapping opens a picker that
        // writes into the field's edit text.
        dateInput.setText(DateUtils.formatDate(new Date()));
        dateInput.setOnClickListener(view -> {
            DatePickerUtils.showDatePicker(getActivity(), dateInput.getEtView());
        });

        return builder.setView(dialogView)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // With no funding loaded there is none to recover against, and OK only
                    // closes the dialog.
                    if (confirmListener != null && selectedPosition < fundings.size()) {
                        // Example: with three fundings and the third picked, selectedPosition is
                        // 2, 2 < 3 passes, and that funding's id goes into the Warranty. Amount,
                        // date and remark are passed as the entered text.
                        Warranty warranty = new Warranty();
                        warranty.setWarrantyBackMoney(moneyInput.getText());
                        warranty.setOrderFormFundingId(fundings.get(selectedPosition).getOrderFormFundingId());
                        warranty.setWarrantyBackTime(dateInput.getText());
                        warranty.setRemark(remarkInput.getText());
                        confirmListener.submitWarranty(warranty);
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, whichButton) -> {
                })
                .setTitle(R.string.warranty_recovery).create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private View createDialogView() {

        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_recovery_warranty, null);
    }

    /**
     * Sets the arguments before showing, because onCreateView reads the id only from them,
     * including after the system recreates the dialog.
     */
    public void showForOrder(FragmentManager fm, String tag, int orderFormId) {
        this.orderFormId = orderFormId;
        Bundle args = new Bundle();
        args.putInt(ORDER_FORM_ID_KEY, orderFormId);
        setArguments(args);
        super.show(fm, tag);
    }

    /**
     * Replaces any listener taken from the host in onAttach.
     */
    public void setConfirmListener(OnWarrantyConfirmListener exchangeListener) {

        this.confirmListener = exchangeListener;
    }

    /**
     * 保修金回收确认监听接口
     */
    public interface OnWarrantyConfirmListener {

        /**
         * Called once for each OK press that has a loaded funding to recover against.
         */
        void submitWarranty(Warranty warranty);
    }
}
