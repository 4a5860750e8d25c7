// Stand-in for the Ezviz SDK's GenerateFilePath: picture paths under a root folder, by date and camera.
package com.videogo.util;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GenerateFilePath {
    /** root/yyyyMMdd/yyyyMMddHHmmssSSS_id_sub (without extension), its folder made; null when the root is empty. */
    public static String generateFilePath(String rootPath, String id, String sub) throws IOException {
        if (rootPath == null || rootPath.isEmpty()) {
            return null;
        }
        Date now = new Date();
        File dir = new File(rootPath, new SimpleDateFormat("yyyyMMdd", Locale.US).format(now));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        String stamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(now);
        return new File(dir, stamp + "_" + id + (sub == null ? "" : "_" + sub)).getPath();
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
