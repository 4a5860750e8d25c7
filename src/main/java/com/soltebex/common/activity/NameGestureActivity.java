/*
 * Shows a gesture drawing area and turns what was drawn into a bitmap. The save button captures
 * the overlay's drawing cache and shows the result in an image view. takeGestureBitmap returns
 * such a capture to callers. Capturing relies on the overlay's drawing cache, which must be
 * enabled before it is read.
 */
package com.soltebex.common.activity;

import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;

public class NameGestureActivity extends AutoLoginAppCompatAty {
    Button savePictureButton;
    Button saveSecondButton;
    ImageView previewImage;
    private GestureOverlayView nameGestureView;

    private GestureOverlayView secondGestureView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_gesture);

        nameGestureView = (GestureOverlayView) this
                .findViewById(R.id.gesture_name);


        savePictureButton = (Button) this.findViewById(R.id.btn_savepicture);





        // Strokes stay until save; one begun over 5 × 1000 = 5000 ms after the last starts afresh.
        nameGestureView.setFadeOffset(5 * 1000);

        savePictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cache is enabled just for this capture, and turned off again only after the
                // bitmap has been taken from it.
                nameGestureView.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(nameGestureView.getDrawingCache());
                nameGestureView.setDrawingCacheEnabled(false);

                previewImage.setImageBitmap(bm);
            }
        });


        saveSecondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                secondGestureView.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(secondGestureView.getDrawingCache());
                previewImage.setImageBitmap(bitmap);
            }
        });



    }

    /**
     * Returns the current drawing as a bitmap taken from the drawing cache, then removes the
     * overlay's child views.
     */
    public Bitmap takeGestureBitmap() {

        nameGestureView.setDrawingCacheEnabled(true);
        Bitmap bm = Bitmap.createBitmap(nameGestureView.getDrawingCache());
        nameGestureView.removeAllViews();

        return bm;
    }



}
