// Stand-in for PictureSelector 2.x's PictureSelectionModel: keeps the request's settings and starts the gallery or camera intent.
package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Many settings are only stored and never read here: theme, minSelectNum, span count, preview,
 * zoom, crop, synOrAsy, Glide size, click sound and videoMaxSecond. The library builds its own
 * selector and crop screens from them, whereas this stub hands the pick to the platform apps.
 */
public class PictureSelectionModel {

    final PictureSelector selector;
    final int mimeType;
    final boolean camera;
    int themeStyleId;
    int maxSelectNum = 9;
    int minSelectNum;
    int imageSpanCount = 4;
    int selectionMode = PictureConfig.MULTIPLE;
    boolean previewImage = true;
    boolean previewVideo = true;
    boolean enablePreviewAudio = true;
    boolean isCamera = true;
    boolean zoomAnim = true;
    boolean enableCrop;
    boolean compress;
    boolean synOrAsy = true;
    int overrideWidth;
    int overrideHeight;
    boolean openClickSound;
    int minimumCompressSize = 100;
    int videoQuality = 1;
    int recordVideoSecond;
    int videoMaxSecond;
    List<LocalMedia> selectionMedia = new ArrayList<>();
    File cameraFile;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        this.previewImage = enable;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        this.previewVideo = enable;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        this.enablePreviewAudio = enable;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        this.synOrAsy = synOrAsy;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        this.openClickSound = openClickSound;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel videoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        this.recordVideoSecond = seconds;
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        this.videoMaxSecond = seconds;
        return this;
    }

    /** The media already chosen; the result starts with them. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia == null ? new ArrayList<>() : new ArrayList<>(selectionMedia);
        return this;
    }

    /** Takes a picture, or records a video for a video request, into a new cameraFile. */
    private Intent captureIntent() {
        boolean video = mimeType == PictureMimeType.ofVideo();
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        cameraFile = new File(PictureSelector.mediaDir(selector.activity),
                System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PictureSelector.uriForFile(selector.activity, cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (video) {
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);
            if (recordVideoSecond > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordVideoSecond);
            }
        }
        return intent;
    }

    /**
     * Starts the platform's ACTION_GET_CONTENT picker or a capture app, where the library starts
     * its own selector activity. A device without such an app gives no result rather than an
     * error.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = captureIntent();
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(mimeType == PictureMimeType.ofImage() ? "image/*"
                            : mimeType == PictureMimeType.ofVideo() ? "video/*"
                            : mimeType == PictureMimeType.ofAudio() ? "audio/*" : "*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != PictureConfig.SINGLE && maxSelectNum > 1);
            // The gallery's camera item: the chooser also offers to take the picture or record the video.
            if (isCamera && mimeType != PictureMimeType.ofAudio()) {
                intent = Intent.createChooser(intent, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent()});
            }
        }
        PictureSelector.pending = this;
        try {
            if (selector.fragment != null) {
                selector.fragment.startActivityForResult(intent, requestCode);
            } else {
                selector.activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            // No gallery or camera app on the device: nothing is picked.
        }
    }
}
