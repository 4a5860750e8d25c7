package com.soltebex.genset.ez_ui;

import android.graphics.Bitmap;

import com.videogo.exception.InnerException;
import com.videogo.util.GenerateFilePath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File names and saving for pictures captured from the video.
 */
public class EZUtils {
    /** root/day/time_camera_serial, without extension; null without a root folder or when the folder can't be made. */
    public static String generateCaptureFilePath(String rootPath, String cameraId, String deviceSerial) {
        try {
            return GenerateFilePath.generateFilePath(rootPath, cameraId, deviceSerial);
        } catch (IOException e) {
            return null;
        }
    }

    public static String generateThumbnailFilePath(String path) {
        return GenerateFilePath.generateThumbnailPath(path);
    }

    /** Saves the picture at dstPath (skipped when null) and a quarter-size copy at thumbPath (skipped when null). */
    public static void saveCapturePictrue(String dstPath, String thumbPath, Bitmap bitmap) throws InnerException {
        try {
            if (dstPath != null) {
                save(bitmap, dstPath);
            }
            if (thumbPath != null) {
                save(Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 4), Math.max(1, bitmap.getHeight() / 4), true), thumbPath);
            }
        } catch (IOException e) {
            throw new InnerException("save picture failed: " + e.getMessage(), 400015);
        }
    }

    private static void save(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
            throw new IOException("can't create " + file.getParent());
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
