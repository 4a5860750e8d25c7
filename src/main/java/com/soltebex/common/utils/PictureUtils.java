package com.soltebex.common.utils;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.common.bean.ImagePath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps a form's photo list (ImagePath entries: server URLs and local files) in step with the
 * pictures chosen in the picture selector (LocalMedia).
 */
public class PictureUtils {

    /**
     * Takes the picker's new selection: the local entries of imagePaths become the chosen
     * pictures (compressed file when there is one), server URL entries stay before them.
     */
    public static void replaceMedia(List<LocalMedia> result, List<LocalMedia> selectedMedia, List<ImagePath> imagePaths) {
        List<LocalMedia> chosen = result == null ? new ArrayList<LocalMedia>() : new ArrayList<>(result);
        selectedMedia.clear();
        selectedMedia.addAll(chosen);
        Iterator<ImagePath> it = imagePaths.iterator();
        while (it.hasNext()) {
            if (it.next().getType() != ImagePath.Type.URL) {
                it.remove();
            }
        }
        for (LocalMedia media : chosen) {
            imagePaths.add(new ImagePath(ImagePath.Type.PATH, pathOf(media)));
        }
    }

    /**
     * Drops the local photo at position from the picker's selection; the photo list itself is left
     * to the grid's adapter, which removes the entry after this delete callback.
     */
    public static void removeLocalMedia(int position, List<ImagePath> imagePaths, List<LocalMedia> selectedMedia) {
        if (position < 0 || position >= imagePaths.size()) {
            return;
        }
        ImagePath removed = imagePaths.get(position);
        if (removed.getType() == ImagePath.Type.URL) {
            return;
        }
        Iterator<LocalMedia> it = selectedMedia.iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(pathOf(it.next()), removed.getImagePath())) {
                it.remove();
                return;
            }
        }
    }

    private static String pathOf(LocalMedia media) {
        return TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
    }
}
