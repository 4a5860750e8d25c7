// Stand-in for PictureSelector 2.x: picks media through the platform gallery and camera intents and hands back LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Results are rebuilt from the returned intent's data or ClipData and the static pending request.
 * The library instead reads the selection list from an extra of the result intent, so here only
 * the request most recently started through forResult is matched.
 */
public final class PictureSelector {

    /** The request that is waiting for its result: the selection it started with and its settings. */
    static PictureSelectionModel pending;
    private static Intent lastData;
    private static List<LocalMedia> lastResult;

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /**
     * Sends the one item at position to an outside viewer app. The library instead opens its own
     * preview screen, which can swipe through all the medias.
     */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        LocalMedia media = medias.get(position);
        view(media.getPath(), media.getPictureType() != null ? media.getPictureType() : "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        Uri uri = path.contains("://") ? Uri.parse(path) : uriForFile(activity, new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No viewer for this kind of media on the device.
        }
    }

    static Uri uriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /**
     * The selection after a pick: the media the request was started with, then the newly picked
     * ones (gallery items in data, or the camera's file), up to the request's maximum.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null && data == lastData) {
            return new ArrayList<>(lastResult);
        }
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel request = pending;
        if (request == null) {
            return result;
        }
        result.addAll(request.selectionMedia);
        Context context = request.selector.activity.getApplicationContext();
        List<Uri> picked = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            picked.add(data.getData());
        }
        if (picked.isEmpty() && request.cameraFile != null && request.cameraFile.length() > 0) {
            picked.add(Uri.fromFile(request.cameraFile));
        }
        for (Uri uri : picked) {
            if (result.size() >= request.maxSelectNum) {
                break;
            }
            LocalMedia media = toLocalMedia(context, uri);
            if (media != null) {
                // Compression here is a plain JPEG re-encode done at once, whatever synOrAsy says.
                // The library uses its own compressor and can run it in the background.
                if (request.compress && PictureMimeType.pictureToVideo(media.getPictureType()) == PictureMimeType.ofImage()) {
                    media.setCompressPath(compress(context, media.getPath(), request.minimumCompressSize));
                }
                result.add(media);
            }
        }
        lastData = data;
        lastResult = new ArrayList<>(result);
        return result;
    }

    private static LocalMedia toLocalMedia(Context context, Uri uri) {
        String type = "file".equals(uri.getScheme())
                ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                : context.getContentResolver().getType(uri);
        if ("file".equals(uri.getScheme())) {
            return new LocalMedia(uri.getPath(), type);
        }
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // The provider has no file path column; the content is copied below.
        }
        if (path == null || !new File(path).canRead()) {
            path = copy(context, uri, type);
        }
        return path == null ? null : new LocalMedia(path, type);
    }

    private static String copy(Context context, Uri uri, String type) {
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(mediaDir(context), System.currentTimeMillis() + "_" + Math.abs(uri.hashCode())
                + (ext == null ? "" : "." + ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    /** A JPEG copy at quality 80 of pictures larger than minimumSizeKb; else the path itself. */
    private static String compress(Context context, String path, int minimumSizeKb) {
        File source = new File(path);
        if (source.length() <= minimumSizeKb * 1024L) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        File target = new File(mediaDir(context), "compress_" + source.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return target.getPath();
        } catch (Exception e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }

    static File mediaDir(Context context) {
        File dir = new File(context.getFilesDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }
}
