// Stand-in for the Ezviz SDK's MediaScanner: hands a saved file to the system media scanner.
package com.videogo.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaScanner {
    private final Context context;

    public MediaScanner(Context context) {
        this.context = context;
    }

    /** type is the file's extension ("jpg", "mp4"). */
    public void scanFile(String path, String type) {
        if (context != null && path != null) {
            String mime = "mp4".equalsIgnoreCase(type) ? "video/mp4" : "image/" + ("jpg".equalsIgnoreCase(type) ? "jpeg" : type);
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, new String[]{mime}, null);
        }
    }
}
