/*
 * Finger-signature dialog. showDialog stores the timestamp, prefix and listener before showing the
 * fragment, so onCreateDialog and save can use them. onCreateDialog puts a 240dp white gesture pad
 * into an AlertDialog. The positive button passes the pad to save, which renders it to a bitmap,
 * writes a PNG to external storage and reports the bitmap and absolute path. If writing fails,
 * save calls onCancel instead, and the negative button calls onCancel directly.
 */
package com.soltebex.common.view.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.soltebex.A8.dherss.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A pad to sign on with a finger. Confirming saves the strokes as
 * picture/&lt;prefix&gt;&lt;timeStamp&gt;.png on external storage and hands bitmap and path to the listener.
 */
public class SignatureDialog extends DialogFragment {

    public interface OnSignatureListener {
        void onClick(Bitmap bitmap, String filePath);

        void onCancel();
    }

    private String timeStamp;
    private String prefix;
    private OnSignatureListener listener;

    public void showDialog(FragmentManager fm, String timeStamp, String prefix, OnSignatureListener listener) {
        this.timeStamp = timeStamp;
        this.prefix = prefix;
        this.listener = listener;
        show(fm, "SignatureDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final GestureOverlayView pad = new GestureOverlayView(getActivity());
        pad.setBackgroundColor(Color.WHITE);
        pad.setGestureColor(Color.BLACK);
        pad.setUncertainGestureColor(Color.BLACK);
        // The pad paints in the colour it was built with until a gesture is set: an empty one
        // makes it take up the black.
        pad.setGesture(new Gesture());
        // Multiple-stroke mode keeps the separate strokes of one signature together instead of
        // treating each lift of the finger as a finished gesture.
        pad.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);
        // Strokes stay until the signature is saved.
        pad.setFadeOffset(Integer.MAX_VALUE);
        // 240dp converted to pixels for the current density, for example 480 px at density 2.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240,
                getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(getActivity());
        content.addView(pad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(content)
                .setNegativeButton(R.string.cancel, (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton(R.string.ok, (d, which) -> save(pad))
                .create();
        // Keeps the dialog open on a tap outside it, which would otherwise discard the signature
        // with no listener call.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void save(GestureOverlayView pad) {
        // Math.max keeps both sizes at least 1, because a pad not yet laid out reports zero and
        // createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(pad.getWidth(), 1), Math.max(pad.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        // Drawing the view itself captures the white background and the black strokes together in
        // one image.
        pad.draw(new android.graphics.Canvas(bitmap));
        File dir = new File(Environment.getExternalStorageDirectory(), "picture");
        // If the folder cannot be made, opening the stream below fails with an IOException and the
        // catch reports onCancel.
        dir.mkdirs();
        // For example, prefix "sign_" and timeStamp "1700" give picture/sign_1700.png, and saving
        // again with the same pair overwrites that file.
        File file = new File(dir, prefix + timeStamp + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }
        if (listener != null) {
            listener.onClick(bitmap, file.getAbsolutePath());
        }
    }
}
