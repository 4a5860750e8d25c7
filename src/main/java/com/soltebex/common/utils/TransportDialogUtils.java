/*
 * Shows a transport choice dialog whose radio group is preselected from a TextView's text, and on
 * OK writes the choice back to the view and to an optional listener. The static selectedTransport
 * carries the current choice between the RxRadioGroup subscription, which updates it on every
 * check change, and the OK button, which reads it. Text that matches no radio label is treated as
 * a custom entry under the other option and is typed in et_other.
 */
package com.soltebex.common.utils;

import a8.soltebex.com.precommon.util.TextViewUtils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.soltebex.A8.dherss.R;

import rx.functions.Action1;

public class TransportDialogUtils {

    /**
     * Static, so it is shared by every open dialog; each showTransportDialog call resets it from
     * its own view's text.
     */
    static String selectedTransport;

    public static void showTransportDialog(final Activity activity, final TextView view, final TransportSelectListener listener) {
        selectedTransport =  TextViewUtils.getText(view);
        View selectView = activity.getLayoutInflater().inflate(R.layout.transport, null);
        RadioGroup rg_transport = (RadioGroup) selectView.findViewById(R.id.rg_transport);
        RadioButton rd_other = (RadioButton) selectView.findViewById(R.id.rd_other);
        final EditText et_other = (EditText) selectView.findViewById(R.id.et_other);
        boolean selected = false;
        // Checks the first radio button whose label equals the view's text; every child of
        // rg_transport is cast to RadioButton.
        for (int i = 0; i < rg_transport.getChildCount(); i++) {
            RadioButton rdi = (RadioButton) rg_transport.getChildAt(i);
            if (selectedTransport.equals(TextViewUtils.getText(rdi))) {
                selected = true;
                ((RadioButton) rg_transport.getChildAt(i)).setChecked(true);
                break;
            }
        }
        // Empty text leaves no button checked. Non-matching text is copied into et_other, which is
        // then shown, and the other option is checked.
        if (!selected && selectedTransport.length() != 0) {
            et_other.setText(selectedTransport);
            et_other.setVisibility(View.VISIBLE);
            rd_other.setChecked(true);
        }

        // RxRadioGroup.checkedChanges emits the current checked id as soon as it is subscribed, so
        // the preselection above already runs through selectTransport. For the other option this
        // sets selectedTransport to "" while et_other keeps the copied text.
        RxRadioGroup.checkedChanges(rg_transport).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                Integer checkedId = (Integer) o;
                selectTransport(checkedId);
            }

            public void selectTransport(Integer checkedId) {
                et_other.setVisibility(View.GONE);
                // Each named option stores its string resource. The other option stores "" as a
                // marker that the OK button replaces with et_other's text. An id matching no case,
                // such as -1 when nothing is checked, keeps the previous value.
                switch (checkedId) {
                    case R.id.rd_taxi:
                        selectedTransport = activity.getString(R.string.taking_taxi);
                        break;
                    case R.id.rd_self_driving:
                        selectedTransport = activity.getString(R.string.self_driving);
                        break;
                    case R.id.rd_other:
                        et_other.setVisibility(View.VISIBLE);
                        selectedTransport = "";
                        break;
                    case R.id.rd_car:
                        selectedTransport = activity.getString(R.string.automobile);
                        break;
                    case R.id.rd_ship:
                        selectedTransport = activity.getString(R.string.shipping);
                        break;
                    case R.id.rd_train:
                        selectedTransport = activity.getString(R.string.train);
                        break;
                    case R.id.rd_plane:
                        selectedTransport = activity.getString(R.string.airplane);
                        break;
                }
            }
        });

        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity).setTitle(R.string.title_please_select_transportation)
                .setView(selectView)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When the other option is chosen, the typed text is written to the view,
                        // not "".
                        if ("".equals(selectedTransport)) selectedTransport = TextViewUtils.getText(et_other);
                        view.setText(selectedTransport);
                        if (listener != null) {
                            listener.onTransportSelected(selectedTransport);
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog; the view and the listener are not touched.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder1.show();
    }

    public static void showTransportDialogDefault(final Activity activity, final TextView view) {
        showTransportDialog(activity, view, null);
    }

    public interface TransportSelectListener {
        void onTransportSelected(String transport);
    }
}
