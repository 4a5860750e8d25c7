/*
 * Asks the user for a logistics type with radio buttons, plus a free-text field for the Other
 * choice, and reports the resulting text to an OnLogisticTypeSelectedListener on OK. The listener
 * comes from the host context in onAttach when it implements the interface, or from setListener.
 * show(manager, tag, type) presets selectedType. onCreateDialog inflates and looks up the views,
 * and onActivityCreated checks the matching button and then keeps selectedType in step with the
 * checked button. The OK handler turns selectedType into the reported string.
 */
package com.soltebex.order_form2.view.fragment;

import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;

public class LogisticTypeDialogFragment extends DialogFragment {
    private static final String LOG_TAG = "LogisticTypeDialogFragm";
    RadioButton rdByLogistic;
    RadioButton rdSend;
    RadioButton rdHeTake;
    RadioButton rdOther;
    RadioGroup logisticTypeGroup;
    EditText otherTypeEdit;
    private OnLogisticTypeSelectedListener listener;
    /**
     * Holds a radio label, a custom text or empty. Empty and the Other label both mean the text
     * field supplies the result.
     */
    private String selectedType = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnLogisticTypeSelectedListener) {
            listener = (OnLogisticTypeSelectedListener) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_logistic_type, null);
        logisticTypeGroup = rootView.findViewById(R.id.rg_logistic_type);
        rdByLogistic = rootView.findViewById(R.id.rd_by_logistic);
        rdSend = rootView.findViewById(R.id.rd_send);
        rdHeTake = rootView.findViewById(R.id.rd_he_take);
        rdOther = rootView.findViewById(R.id.rd_other);
        otherTypeEdit = rootView.findViewById(R.id.et_other_type);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(rootView)
                .setPositiveButton(R.string.ok, (dialogInterface, which) -> {
                    if (listener != null) {
                        // For example, choosing Other and typing a name sends the typed text, not
                        // the label. An empty selection also sends the field's text.
                        if (TextUtils.isEmpty(selectedType)
                                || selectedType.equals(TextViewUtils.getText(rdOther))) {
                            selectedType = TextViewUtils.getText((TextView) otherTypeEdit);
                        }

                        listener.onLogisticTypeSelected(selectedType);
                    }

                })
                .setNegativeButton(R.string.cancel, (dialogInterface, which) -> {
                    // Cancel clears the choice, and the listener is not called.
                    selectedType = "";
                })
                .setTitle("选择物流类型");

        return builder.create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called before the change listener exists, so checking the preset button here does not
        // rewrite selectedType.
        selectType(selectedType);
        logisticTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton btn;
            // Only the Other button shows the text field; the checked button's label becomes
            // selectedType.
            switch (checkedId) {
                case R.id.rd_by_logistic:
                    btn = rdByLogistic;
                    otherTypeEdit.setVisibility(View.GONE);
                    break;
                case R.id.rd_send:
                    btn = rdSend;
                    otherTypeEdit.setVisibility(View.GONE);
                    break;
                case R.id.rd_he_take:
                    btn = rdHeTake;
                    otherTypeEdit.setVisibility(View.GONE);
                    break;
                case R.id.rd_other:
                    btn = rdOther;
                    otherTypeEdit.setVisibility(View.VISIBLE);
                    break;
                default:
                    return;
            }

            selectedType = btn.getText().toString();
        });

        // Repeated after the listener is attached. The button is already checked, so
        // setChecked(true) changes nothing and the group reports no change.
        selectType(selectedType);
    }

    public void show(FragmentManager manager, String tag, String type) {
        selectedType = type;
        super.show(manager, tag);
    }

    private void selectType(String type) {
        // Returns early until onCreateDialog has looked up the views.
        if (rdByLogistic == null) {
            Log.i(LOG_TAG, "rdByLogistic == null");
            return;
        }
        Log.i(LOG_TAG, " -- " + TextViewUtils.getText(rdSend));

        RadioButton btn = null;
        if (TextViewUtils.getText(rdByLogistic).equals(type)) {
            btn = rdByLogistic;
        } else if (TextViewUtils.getText(rdSend).equals(type)) {
            btn = rdSend;
        } else if (TextViewUtils.getText(rdHeTake).equals(type)) {
            btn = rdHeTake;
        } else {
            otherTypeEdit.setText(type);
            otherTypeEdit.setVisibility(View.VISIBLE);
            btn = rdOther;
        }

        btn.setChecked(true);
    }


    public OnLogisticTypeSelectedListener getListener() {
        return listener;
    }

    public void setListener(OnLogisticTypeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnLogisticTypeSelectedListener {
        void onLogisticTypeSelected(String type);
    }
}
