/*
 * Image file helpers that pick a storage root, make random ids, and decode, save, delete,
 * downscale and rotate bitmaps. compressImageToFile is the main pipeline. It reads the source's
 * dimensions to choose a sample size, decodes at that size, and rotates the pixels by the EXIF
 * angle from readExifRotation through rotateBitmap. It then writes a JPEG. rotateBitmap recycles
 * its input whenever it returns a different bitmap, so callers must switch to the returned one.
 * Failures are logged and reported as null, false or a skipped step rather than thrown.
 */
package a8.soltebex.com.precommon.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class BitmapUtils {

    public static String getDiskCachePath(Context context) {
        // Uses the app's external files folder when external storage is mounted, and falls back to
        // the internal cache folder otherwise.
        String sdRoot = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? context.getExternalFilesDir(null).getAbsolutePath() : context.getCacheDir().getAbsolutePath();
        return sdRoot;
    }

    public static String generateUuid() {
        // Strips the four dashes from a random UUID, leaving 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Returns null if the file cannot be opened or decodeStream cannot decode it. The finally
     * block closes the stream even after the successful return.
     */
    public static Bitmap decodeBitmapFile(String path) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            return BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (fis != null)
                try {
                    fis.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
        }
        return null;
    }

    /**
     * Writes the bitmap to path (PNG for a ".png" path, else JPEG at quality 90), creating the
     * folders it needs. Failures are only logged.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return;
        }
        File file = new File(path);
        // A bare file name such as "a.jpg" has no parent, so there are no folders to create.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The extension check ignores case, so "X.PNG" is also written as PNG.
            boolean png = path.toLowerCase().endsWith(".png");
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, png ? 100 : 90, out);
            out.flush();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
    }

    /**
     * A missing file or an empty or null path is skipped, and the result of delete is ignored.
     */
    public static void deleteFile(String path) {
        if (path != null && !"".equals(path) ) {
            File f = new File(path);
            if (f.exists())
                f.delete();
        }
    }


    /**
     * Returns true only after the JPEG has been written, and false if any exception occurs along
     * the way.
     */
    public static boolean compressImageToFile(String srcFilePath, String dstFilePath) {

        final int maxWidth  = ImageConstants.MAX_WIDTH;;// 480;
        final int maxHeight = ImageConstants.MAX_HEIGHT;//800;

        Bitmap bitmap = null;
        Bitmap currentBitmap = null;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // This first pass fills only opt.outWidth and opt.outHeight and allocates no pixels,
            // so the bitmap returned here is null.
            opt.inJustDecodeBounds = true;

            fis = new FileInputStream(srcFilePath);
            bitmap = BitmapFactory.decodeStream(fis, null, opt);

            // The larger of the two ratios is used, so both sides end up at or below the limit.
            // For example, a 3000x4000 source gives hRatio ceil(4000/800)=5 and wRatio
            // ceil(3000/480)=7, so inSampleSize becomes 7.
            int hRatio = (int) Math.ceil(opt.outHeight / (float) maxHeight);
            int wRatio = (int) Math.ceil(opt.outWidth / (float) maxWidth);

            System.out.println("hRatio:" + hRatio + "  wRatio:" + wRatio);
            // When the image already fits 480x800, both ratios are at most 1, inSampleSize is left
            // unset, and the image decodes at full size.
            if (hRatio > 1 || wRatio > 1) {
                if (hRatio > wRatio) {
                    opt.inSampleSize = hRatio;
                } else {
                    opt.inSampleSize = wRatio;
                }
            }

            opt.inJustDecodeBounds = false;

            // The bounds pass has consumed the stream, so the file is reopened for the real
            // decode.
            fis.close();
            fis = new FileInputStream(srcFilePath);
            // BitmapFactory does not apply EXIF orientation, so the angle is read from the file
            // and applied here to keep the output upright.
            int sourceRotateDegree = readExifRotation(srcFilePath);
            bitmap = BitmapFactory.decodeStream(fis, null, opt);
            // rotateBitmap may recycle bitmap and return a new one. When no new one is made, both
            // variables point to the same object.
            currentBitmap = rotateBitmap(bitmap, sourceRotateDegree);

            fos = new FileOutputStream(dstFilePath);
            currentBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);

            return true;

        } catch (Exception e) {

            ThrowableExtension.printStackTrace(e);

        } finally {

            if (fos != null)
                try {
                    fos.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            if (fis != null)
                try {
                    fis.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            // Both bitmaps are released on success and on failure, so the caller only gets the
            // file on disk.
            if (bitmap != null)
                bitmap.recycle();
            if (currentBitmap != null)
                currentBitmap.recycle();
        }
        return false;
    }


    /**
     * Maps the EXIF orientation to clockwise degrees. A missing tag defaults to 1, which gives 0,
     * and flipped or transposed orientations also give 0. An unreadable file is logged and gives
     * 0.
     */
    public static int readExifRotation(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            int degrees = 0;

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
            }

            return degrees;

        } catch (IOException ex) {
            ThrowableExtension.printStackTrace(ex);
        }
        return 0;
    }

    /**
     * Rotates a bitmap clockwise by degree using a filtered matrix copy. The caller owns the
     * result and must not use originalBitmap afterwards if a new bitmap came back.
     */
    public static Bitmap rotateBitmap(Bitmap originalBitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);

        Bitmap resultBitmap = null;
        try {
            resultBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(),
                    originalBitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError ex) {
            ThrowableExtension.printStackTrace(ex);
        }

        if (resultBitmap == null) {
            resultBitmap = originalBitmap;
        }

        // createBitmap can hand back the source itself. Recycling only a distinct original keeps
        // the returned bitmap usable.
        if (originalBitmap != resultBitmap) {
            try {
                originalBitmap.recycle();
            } catch (Exception ex) {
                ThrowableExtension.printStackTrace(ex);
            }
        }
        return resultBitmap;
    }


}
