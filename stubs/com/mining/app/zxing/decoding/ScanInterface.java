// Stand-in for the Mipca zxing scanner code (not served): the screen a CaptureActivityHandler decodes for.
package com.mining.app.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;
import com.mining.app.zxing.view.ViewfinderView;

public interface ScanInterface {
    /** Called on the main thread with the decoded result (the bitmap is null: no thumbnail is made). */
    void handleDecode(Result result, Bitmap barcode);

    ViewfinderView getViewfinderView();

    Handler getHandler();
}
