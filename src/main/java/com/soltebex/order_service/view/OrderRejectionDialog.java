/*
 * Shows a dialog that asks for a typed reason and offers optional confirm and cancel buttons. The
 * Builder inflates the layout once, when it is constructed, and keeps the title, message, button
 * texts and listeners until create() puts them into a new dialog. The text field lives in the
 * Builder's view, and the dialog shows that same view, so a button listener reads what was typed
 * by calling getReason() on the Builder. Setters other than setInputLabel only take effect if they
 * are called before create().
 */
package com.soltebex.order_service.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;

/**
 * Dialog asking for a reason (rejection or appeal), with a confirm and a cancel button. The typed
 * text is read from the Builder when a button is pressed.
 */
public class OrderRejectionDialog extends AlertDialog {

    /**
     * Protected, so in this code a dialog is made only through Builder.create().
     */
    protected OrderRejectionDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Inflated once per Builder and handed to the dialog in create(), so the dialog and the
         * Builder share this view and its text field.
         */
        private final View view;
        private final EditText reasonView;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
            // The view is inflated with no parent because setView in create() attaches it to the
            // dialog later.
            view = LayoutInflater.from(context).inflate(R.layout.dialog_order_rejection, null);
            reasonView = (EditText) view.findViewById(R.id.et_reason);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Writes straight into the inflated view instead of storing a field, so the label changes
         * even if this is called after create().
         */
        public Builder setInputLabel(String label) {
            ((TextView) view.findViewById(R.id.tv_input_label)).setText(label);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** The reason as typed so far. */
        public String getReason() {
            // Reads the field's current text each time it is called, so it gives an empty string
            // when nothing was typed.
            return reasonView.getText().toString();
        }

        public OrderRejectionDialog create() {
            OrderRejectionDialog dialog = new OrderRejectionDialog(context);
            dialog.setTitle(title);
            // A null or empty message adds no message area. The title is set even when it is null.
            if (!TextUtils.isEmpty(message)) {
                dialog.setMessage(message);
            }
            dialog.setView(view);
            // A button is added only when its text is non-null. A null listener still adds the
            // button, and pressing it just closes the dialog.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }
    }
}
