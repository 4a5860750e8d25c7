// Stand-in for the Ezviz SDK's Utils: toasts with error codes, dp conversion, URL/text helpers.
package com.videogo.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RelativeLayout;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Map;

import com.videogo.exception.InnerException;

public class Utils {
    public static void showToast(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    /** The message with the error code appended, when there is one. */
    public static void showToast(Context context, int resId, int errorCode) {
        if (context != null) {
            Toast.makeText(context, getErrorTip(context, resId, errorCode), Toast.LENGTH_SHORT).show();
        }
    }

    public static String getErrorTip(Context context, int resId, int errorCode) {
        String text = context.getString(resId);
        return errorCode != 0 ? text + " (" + errorCode + ")" : text;
    }

    public static void showLog(Context context, String log) {
        Log.d("EZOpenSDK", String.valueOf(log));
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The camera id as the player takes it (surrounding blanks removed). */
    public static String getCameraId(String cameraId) {
        return cameraId == null ? null : cameraId.trim();
    }

    /** The text after key, up to the next end mark (or the end); null when key is absent. */
    public static String getUrlValue(String url, String key, String end) {
        if (url == null || key == null) {
            return null;
        }
        int start = url.indexOf(key);
        if (start < 0) {
            return null;
        }
        start += key.length();
        int stop = TextUtils.isEmpty(end) ? -1 : url.indexOf(end, start);
        return stop < 0 ? url.substring(start) : url.substring(start, stop);
    }

    /** Volume 0-100 of 16-bit little-endian PCM samples (root mean square). */
    public static int getVoiceVolume(byte[] data, int size) {
        if (data == null || size < 2) {
            return 0;
        }
        double sum = 0;
        int n = 0;
        for (int i = 0; i + 1 < size && i + 1 < data.length; i += 2) {
            short s = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += (double) s * s;
            n++;
        }
        return (int) Math.min(100, Math.sqrt(sum / n) * 100 / Short.MAX_VALUE);
    }

    public static String inputStreamToString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static boolean isIp(String text) {
        return text != null && text.matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)");
    }

    public static boolean isNumeric(String text) {
        return text != null && text.matches("\\d+");
    }

    /** Reads key=value lines (blank and # lines skipped) into the map; a missing file leaves it unchanged. */
    public static void parseTestConfigFile(String path, Map<String, String> config) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (!line.isEmpty() && !line.startsWith("#") && eq > 0) {
                    config.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            Log.w("EZOpenSDK", "no test config file " + path);
        }
    }

    /** "yyyyMMddHHmmss" as a Calendar (null when it has fewer than 14 digits). */
    public static Calendar convert14Calender(String time) {
        String d = time == null ? "" : time.replaceAll("\\D", "");
        if (d.length() < 14) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(d.substring(0, 4)), Integer.parseInt(d.substring(4, 6)) - 1, Integer.parseInt(d.substring(6, 8)),
                Integer.parseInt(d.substring(8, 10)), Integer.parseInt(d.substring(10, 12)), Integer.parseInt(d.substring(12, 14)));
        return c;
    }

    /** The device's 16-character time ("yyyyMMddTHHmmssZ"): its digits read as in convert14Calender. */
    public static Calendar convert16Calender(String time) {
        return convert14Calender(time);
    }

    public static boolean isBlankExt(String text) {
        return text == null || text.trim().isEmpty() || "null".equalsIgnoreCase(text.trim());
    }

    /** The play view's size: the default size in portrait (orientation 1), else the ratio fitted into the screen. */
    public static RelativeLayout.LayoutParams getPlayViewLp(float ratio, int orientation, int defWidth, int defHeight, int screenWidth, int screenHeight) {
        if (orientation == 1) {
            return new RelativeLayout.LayoutParams(defWidth, defHeight);
        }
        int height = screenHeight;
        int width = ratio > 0 ? Math.min(screenWidth, (int) (height / ratio)) : screenWidth;
        return new RelativeLayout.LayoutParams(width, height);
    }

    /** Writes the JPEG picture and, when a thumbnail path is given, a quarter-size thumbnail. */
    public static void saveCapturePictrue(String picPath, String thumbnailPath, byte[] jpeg, int size, int width, int height, Resources res, int logo)
            throws InnerException {
        try {
            if (picPath != null) {
                File f = new File(picPath);
                f.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(f)) {
                    out.write(jpeg, 0, size);
                }
            }
            if (thumbnailPath != null) {
                Bitmap full = BitmapFactory.decodeByteArray(jpeg, 0, size);
                if (full != null) {
                    File t = new File(thumbnailPath);
                    t.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(t)) {
                        Bitmap.createScaledBitmap(full, Math.max(1, width / 4), Math.max(1, height / 4), true)
                                .compress(Bitmap.CompressFormat.JPEG, 80, out);
                    }
                }
            }
        } catch (IOException e) {
            throw new InnerException("save picture failed: " + e.getMessage(), 400015);
        }
    }
}
