// Stand-in for the Ezviz SDK's GenerateFilePath: picture paths under a root folder, by date and camera.
package com.videogo.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GenerateFilePath {
    /** root/yyyyMMdd/yyyyMMddHHmmssSSS_id_sub (without extension); null when the root is empty. */
    public static String generateFilePath(String rootPath, String id, String sub) {
        if (rootPath == null || rootPath.isEmpty()) {
            return null;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String stamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(now);
        return rootPath + File.separator + day + File.separator + stamp + "_" + id + (sub == null ? "" : "_" + sub);
    }

    /** The thumbnail path beside a picture path: same folder, under "thumbnails". */
    public static String generateThumbnailPath(String path) {
        if (path == null) {
            return null;
        }
        File f = new File(path);
        return new File(new File(f.getParentFile(), "thumbnails"), f.getName()).getPath();
    }
}
