package com.soltebex.common.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Loads images into ImageViews through Glide, and finds the files that pickers and the camera
 * return. Server image paths may be relative ("Images/x.jpg" or "../../Images/x.jpg"); they are
 * loaded from the server's base URL.
 */
public class ImageViewUtils {
    static {
        // Adapters keep their own tags on the image views (the row position), so Glide keeps its request under an id.
        com.bumptech.glide.request.target.ViewTarget.setTagId(com.bumptech.glide.R.id.glide_custom_view_target_tag);
    }

    /**
     * An image from the server or a local file, with the default person picture while it loads
     * or when it fails (most callers show avatars).
     */
    public static void loadImage(String url, ImageView imageView) {
        loadImage(url, imageView, R.drawable.ic_person_black_24dp);
    }

    public static void loadImage(String url, ImageView imageView, int placeholder) {
        load(url, imageView, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    public static void loadImageWithErrorIcon(String url, ImageView imageView) {
        load(url, imageView, new RequestOptions().error(R.drawable.load_failed_small));
    }

    /**
     * A local file (a signature or photo just taken) or, when no such file exists, a server path.
     * The cache is skipped because such files are rewritten under the same name.
     */
    public static void loadFileImage(String path, ImageView imageView) {
        load(path, imageView, new RequestOptions().error(R.drawable.load_failed_small)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE));
    }

    public static void loadUnitImage(String url, ImageView imageView) {
        load(url, imageView, new RequestOptions().placeholder(R.drawable.load_failed_small)
                .error(R.drawable.load_failed_small));
    }

    public static void loadNetworkImage(String url, ImageView imageView) {
        load(url, imageView, new RequestOptions().error(R.drawable.load_failed_small));
    }

    public static void loadRoundedImage(String path, ImageView imageView) {
        load(path, imageView, new RequestOptions().circleCrop().error(R.drawable.load_failed_small));
    }

    private static void load(String url, ImageView imageView, RequestOptions options) {
        if (imageView == null) {
            return;
        }
        Object model = toModel(url);
        Glide.with(imageView.getContext()).load(model).apply(options).into(imageView);
    }

    private static Object toModel(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("content:")
                || url.startsWith("file:")) {
            return url;
        }
        File file = new File(url);
        if (file.exists()) {
            return file;
        }
        String path = url;
        while (path.startsWith("../") || path.startsWith("/")) {
            path = path.startsWith("../") ? path.substring(3) : path.substring(1);
        }
        return ApiConfig.defaultBaseUrl + path;
    }

    /**
     * A file name for a new photo, from the current time, e.g. "20240131093005123.jpg".
     */
    public static String createImageName() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()) + ".jpg";
    }

    public static String getPathFromIntent(Context context, Intent data) {
        return data == null ? null : getPathFromUri(context, data.getData());
    }

    /**
     * The file path behind a file: or content: uri (a picked gallery image), or null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
