/*
 * Small helpers for focus and text handling on Android text views.
 */
package a8.soltebex.com.precommon.util;

import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

public class TextViewUtils {
    public static void enableFocus(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public static void disableFocus(EditText editText) {
        editText.setFocusable(false);
    }

    @NonNull
    public static String getText(TextView editText) {
        // Trims leading and trailing whitespace, so a field holding only spaces returns "".
        return editText.getText().toString().trim();
    }


    public static void setText(TextView textIpAddress, String value) {
        // A null view, a null value or the literal text "null" leaves the current text in place.
        if (textIpAddress == null || value == null || "null".equals(value)) {
            return;
        }
        textIpAddress.setText(value);
    }
}
