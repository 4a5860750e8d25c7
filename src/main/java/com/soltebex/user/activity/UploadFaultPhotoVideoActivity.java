/*
 * Collects at most one photo for each of three photo slots and one video for each of three video
 * slots, shows each as a thumbnail, and hands the chosen file paths back to the caller. Paths
 * passed in as extras fill the slots at start. Tapping an add button records the target slot in
 * mPhotoIndex or mVideoIndex before launching the camera, gallery or video picker, and
 * onActivityResult reads that index to decide where the returned file is saved and shown. Photos
 * are compressed and videos copied into fixed-name files under the disk cache. Commit puts every
 * non-empty slot list into the result intent.
 */
package com.soltebex.user.activity;

import a8.soltebex.com.precommon.util.BitmapUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.order_service.asset.AssetReader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 上传故障照片视频
 */

public class UploadFaultPhotoVideoActivity extends AutoLoginAppCompatAty {
    /**
     * Request codes for the camera and the two gallery variants; onActivityResult uses them to
     * tell the results apart, and the video picker result comes back under
     * PictureConfig.CHOOSE_REQUEST instead.
     */
    private static final int REQUEST_TAKE_PHOTO = 36;
    private static final int REQUEST_PICK_IMAGE = 37;
    private static final int REQUEST_PICK_IMAGE_KITKAT = 38;

    /**
     * One list per slot. Every add path clears the list first, so each list holds zero or one
     * ImagePath, and index 0 is the entry the viewers read.
     */
    protected ArrayList<ImagePath> mFaultPhotos = new ArrayList<>();
    protected ArrayList<ImagePath> mNameplatePhotos = new ArrayList<>();
    protected ArrayList<ImagePath> mOtherPhotos = new ArrayList<>();
    protected ArrayList<ImagePath> mFaultVideos = new ArrayList<>();
    protected ArrayList<ImagePath> mMonitorPanelVideos = new ArrayList<>();
    protected ArrayList<ImagePath> mOtherVideos = new ArrayList<>();

    /**
     * Both directories are built from the disk cache path in initData and are created on demand
     * just before a file is written into them.
     */
    private String mImagesDir = null;
    private String mVideosDir = null;
    /**
     * Target of the most recent photo save. It starts as "" so the first save never matches and
     * deletes nothing.
     */
    private String mLastSavedPath = "";

    /**
     * Intent extra keys the caller uses to pass existing file paths; each missing key leaves its
     * slot empty.
     */
    public static final String EXTRA_FAULT_PHOTO_PATH = "TEMP_FAULT_PHOTO_PATH";
    public static final String EXTRA_FAULT_NAMEPLATE_PHOTO_PATH = "TEMP_FAULT_NAMEPLATE_PHOTO_PATH";
    public static final String EXTRA_OTHER_PHOTO_PATH = "TEMP_OTHER_PHOTO_PATH";
    public static final String EXTRA_FAULT_PHENOMENON_VIDEO_PATH = "TEMP_FAULT_PHENOMENON_VIDEO_PATH";
    public static final String EXTRA_MONITOR_PANEL_VIDEO_PATH = "TEMP_MONITOR_PANEL_VIDEO_PATH";
    public static final String EXTRA_OTHER_VIDEO_PATH = "TEMP_OTHER_VIDEO_PATH";

    /**
     * Every slot writes to the same file name each time, so a new capture for a slot replaces the
     * earlier file's name rather than adding another file.
     */
    private static final String FAULT_PHOTO_FILE_NAME = "BREAKDOWN_PARTS_PHOTO.png";
    private static final String NAMEPLATE_PHOTO_FILE_NAME = "BREAKDOWN_PARTS_NAMEPLATE_PHOTO.png";
    private static final String OTHER_PHOTO_FILE_NAME = "BREAKDOWN_OTHER_PHOTO.png";
    private static final String FAULT_PHENOMENON_VIDEO_FILE_NAME = "BREAKDOWN_PHENOMENON_VIDEO.mp4";
    private static final String MONITOR_PANEL_VIDEO_FILE_NAME = "BREAKDOWN_MONITORING_PANEL_VEDIO.mp4";
    private static final String OTHER_VIDEO_FILE_NAME = "OTHER_VEDIO.mp4";


    /**
     * 传递故障图片参数
     */
    public static final String RESULT_PICTURE_FAULT = "PICTURE_FAULT";
    public static final String RESULT_PICTURE_FAULT_NAMEPLATE = "PICTURE_FAULT_NAMEPLATE";
    public static final String RESULT_PICTURE_OTHER = "PICTURE_OTHER";

    /**
     * 传递故障视频参数
     */
    public static final String RESULT_VIDEO_FAULT_PHENOMENON = "VIDEO_FAULT_PHENOMENON";
    public static final String RESULT_VIDEO_MONITOR_PANEL = "VIDEO_MONITOR_PANEL";
    public static final String RESULT_VIDEO_OTHER = "VIDEO_OTHER";

    /**
     * Slot identifiers shared by the photo and video index fields; photo types are 0 to 2 and
     * video types 3 to 5.
     */
    private static final int PHOTO_TYPE_FAULT = 0;
    private static final int PHOTO_TYPE_NAMEPLATE = 1;
    private static final int PHOTO_TYPE_OTHER = 2;
    private static final int VIDEO_TYPE_FAULT_PHENOMENON = 3;
    private static final int VIDEO_TYPE_MONITOR_PANEL = 4;
    private static final int VIDEO_TYPE_OTHER = 5;

    /**
     * Set by the add-button handlers and read later in onActivityResult and savePhoto, so the
     * handler must set it before the picker starts. mVideoIndex starts at 0, which matches no
     * video case.
     */
    private int mPhotoIndex;
    private int mVideoIndex;

    /**
     * Header bar texts: cancel finishes, commit returns the result.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Containers for the slots. showImage makes one visible and the delete handlers hide it again.
     */
    @BindView(R.id.rl_fault_photo)
    RelativeLayout mRlFaultPhoto;
    @BindView(R.id.rl_fault_nameplate_photo)
    RelativeLayout mRlFaultNameplatePhoto;
    @BindView(R.id.rl_other_photos)
    RelativeLayout mRlOtherPhotos;
    @BindView(R.id.rl_fault_phenomenon_video)
    RelativeLayout mRlFaultPhenomenonVideo;
    @BindView(R.id.rl_monitor_panel_video)
    RelativeLayout mRlMonitorPanelVideo;
    @BindView(R.id.rl_other_videos)
    RelativeLayout mRlOtherVideos;

    /**
     * Add buttons; each one starts a photo or video pick for its own slot.
     */
    @BindView(R.id.iv_add_fault_photo)
    ImageView mIvAddFaultPhoto;
    @BindView(R.id.iv_add_fault_nameplate_photo)
    ImageView mIvAddFaultNameplatePhoto;
    @BindView(R.id.iv_add_other_photos)
    ImageView mIvAddOtherPhotos;
    @BindView(R.id.iv_add_fault_phenomenon_video)
    ImageView mIvAddFaultPhenomenonVideo;
    @BindView(R.id.iv_add_monitor_panel_video)
    ImageView mIvAddMonitorPanelVideo;
    @BindView(R.id.iv_add_other_videos)
    ImageView mIvAddOtherVideos;

    /**
     * Thumbnails. Tapping one opens a viewer for that slot when its list is non-empty.
     */
    @BindView(R.id.iv_fault_photo)
    ImageView mIvFaultPhoto;
    @BindView(R.id.iv_fault_nameplate_photo)
    ImageView mIvFaultNameplatePhoto;
    @BindView(R.id.iv_other_photos)
    ImageView mIvOtherPhotos;
    @BindView(R.id.iv_fault_phenomenon_video)
    ImageView mIvFaultPhenomenonVideo;
    @BindView(R.id.iv_monitor_panel_video)
    ImageView mIvMonitorPanelVideo;
    @BindView(R.id.iv_other_videos)
    ImageView mIvOtherVideos;

    /**
     * Delete buttons; each hides its container and empties its slot list.
     */
    @BindView(R.id.iv_delete_fault_photo)
    ImageView mIvDeleteFaultPhoto;
    @BindView(R.id.iv_delete_fault_nameplate_photo)
    ImageView mIvDeleteFaultNameplatePhoto;
    @BindView(R.id.iv_delete_other_photos)
    ImageView mIvDeleteOtherPhotos;
    @BindView(R.id.iv_delete_fault_phenomenon_video)
    ImageView mIvDeleteFaultPhenomenonVideo;
    @BindView(R.id.iv_delete_monitor_panel_video)
    ImageView mIvDeleteMonitorPanelVideo;
    @BindView(R.id.iv_delete_other_videos)
    ImageView mIvDeleteOtherVideos;

    /**
     * Paths read from the launching intent; null means the caller passed nothing for that slot.
     */
    private String mTempFaultPhotoPath, mTempNameplatePhotoPath, mTempOtherPhotoPath;
    private String mTempFaultVideoPath, mTempMonitorPanelVideoPath, mTempOtherVideoPath;

    /**
     * Fixed file the camera writes into. It is deleted after every successful capture has been
     * compressed into its slot file.
     */
    private String mDefaultPhotoPath = null;


    /**
     * Returns false for the base class's shouldAutoLogin hook.
     */
    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    /**
     * ButterKnife.bind must run before any method that touches bound views. readExtras must run
     * before initData, because initData reads the temp paths it fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_fault_photo_video);
        ButterKnife.bind(this);
        readExtras(getIntent());
        setStaticTexts();
        initData();
        initListeners();
    }

    /**
     * getStringExtra yields null for absent keys, which initData treats as an empty slot.
     */
    private void readExtras(Intent intent) {
        mTempFaultPhotoPath = intent.getStringExtra(EXTRA_FAULT_PHOTO_PATH);
        mTempNameplatePhotoPath = intent.getStringExtra(EXTRA_FAULT_NAMEPLATE_PHOTO_PATH);
        mTempOtherPhotoPath = intent.getStringExtra(EXTRA_OTHER_PHOTO_PATH);
        mTempFaultVideoPath = intent.getStringExtra(EXTRA_FAULT_PHENOMENON_VIDEO_PATH);
        mTempMonitorPanelVideoPath = intent.getStringExtra(EXTRA_MONITOR_PANEL_VIDEO_PATH);
        mTempOtherVideoPath = intent.getStringExtra(EXTRA_OTHER_VIDEO_PATH);
    }

    /**
     * Builds the cache-based paths, then seeds each slot from its incoming path. This needs the
     * bound views and the temp paths, which onCreate sets up first.
     */
    private void initData() {


        // All three paths share BitmapUtils.getDiskCachePath as their root: the capture target,
        // the photo directory and the video directory.
        mDefaultPhotoPath = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "default.jpg";
        mImagesDir = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "Images";
        mVideosDir = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "Videos";


        // Each non-null incoming path is shown at once and stored as the slot's single entry. The
        // same showImage call serves both the photo slots and the video slots.
        if (mTempFaultPhotoPath != null) {
            LogUtils.infoWithTag("===========", "----------" + mTempFaultPhotoPath);
            showImage(mTempFaultPhotoPath, mIvFaultPhoto, mRlFaultPhoto);
            if (mFaultPhotos != null && mFaultPhotos.size() > 0) {
                mFaultPhotos.clear();
            }
            mFaultPhotos.add(new ImagePath(ImagePath.Type.PATH, mTempFaultPhotoPath));
        }

        if (mTempNameplatePhotoPath != null) {
            LogUtils.infoWithTag("===========", "----------" + mTempNameplatePhotoPath);
            showImage(mTempNameplatePhotoPath, mIvFaultNameplatePhoto, mRlFaultNameplatePhoto);
            if (mNameplatePhotos != null && mNameplatePhotos.size() > 0) {
                mNameplatePhotos.clear();
            }
            mNameplatePhotos.add(new ImagePath(ImagePath.Type.PATH, mTempNameplatePhotoPath));
        }

        if (mTempOtherPhotoPath != null) {
            LogUtils.infoWithTag("===========", "----------" + mTempOtherPhotoPath);
            showImage(mTempOtherPhotoPath, mIvOtherPhotos, mRlOtherPhotos);
            if (mOtherPhotos != null && mOtherPhotos.size() > 0) {
                mOtherPhotos.clear();
            }
            mOtherPhotos.add(new ImagePath(ImagePath.Type.PATH, mTempOtherPhotoPath));
        }

        if (mTempFaultVideoPath != null) {
            LogUtils.infoWithTag("===========", "----------" + mTempFaultVideoPath);
            showImage(mTempFaultVideoPath, mIvFaultPhenomenonVideo, mRlFaultPhenomenonVideo);
            if (mFaultVideos != null && mFaultVideos.size() > 0) {
                mFaultVideos.clear();
            }
            mFaultVideos.add(new ImagePath(ImagePath.Type.PATH, mTempFaultVideoPath));
        }
        if (mTempMonitorPanelVideoPath != null) {
            LogUtils.infoWithTag("===========", "----------" + mTempMonitorPanelVideoPath);
            showImage(mTempMonitorPanelVideoPath, mIvMonitorPanelVideo, mRlMonitorPanelVideo);
            if (mMonitorPanelVideos != null && mMonitorPanelVideos.size() > 0) {
                mMonitorPanelVideos.clear();
            }
            mMonitorPanelVideos.add(new ImagePath(ImagePath.Type.PATH, mTempMonitorPanelVideoPath));
        }
        if (mTempOtherVideoPath != null) {
            LogUtils.infoWithTag("===========", "----------" + mTempOtherVideoPath);
            showImage(mTempOtherVideoPath, mIvOtherVideos, mRlOtherVideos);
            if (mOtherVideos != null && mOtherVideos.size() > 0) {
                mOtherVideos.clear();
            }
            mOtherVideos.add(new ImagePath(ImagePath.Type.PATH, mTempOtherVideoPath));
        }

    }


    private void initListeners() {
        // throttleFirst keeps only the first tap in each one-second window, so a fast double tap
        // cannot open two dialogs, pickers or viewers. Cancel finishes without setResult, so the
        // caller receives RESULT_CANCELED.
        RxView.clicks(mTvCancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            finish();
        });
        // Each photo add button stores its slot before opening the source dialog, because the
        // result arrives later in onActivityResult and only this field tells savePhoto which slot
        // to fill.
        RxView.clicks(mIvAddFaultPhoto).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mPhotoIndex = PHOTO_TYPE_FAULT;
            showPhotoSourceDialog();
        });
        RxView.clicks(mIvAddFaultNameplatePhoto).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mPhotoIndex = PHOTO_TYPE_NAMEPLATE;
            showPhotoSourceDialog();
        });
        RxView.clicks(mIvAddOtherPhotos).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mPhotoIndex = PHOTO_TYPE_OTHER;
            showPhotoSourceDialog();
        });
        // Video add buttons set mVideoIndex the same way; the CHOOSE_REQUEST branch later reads it
        // to pick the file name and the slot.
        RxView.clicks(mIvAddFaultPhenomenonVideo).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mVideoIndex = VIDEO_TYPE_FAULT_PHENOMENON;
            pickVideo();
        });
        RxView.clicks(mIvAddMonitorPanelVideo).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mVideoIndex = VIDEO_TYPE_MONITOR_PANEL;
            pickVideo();
        });
        RxView.clicks(mIvAddOtherVideos).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mVideoIndex = VIDEO_TYPE_OTHER;
            pickVideo();
        });
        // Opens the image viewer at position 0 of the slot list. Tapping an empty slot does
        // nothing.
        RxView.clicks(mIvFaultPhoto).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (mFaultPhotos.size() == 0) {
                return;
            }
            ImagePathActivity.start(this, mFaultPhotos, 0);
        });
        RxView.clicks(mIvFaultNameplatePhoto).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (mNameplatePhotos.size() == 0) {
                return;
            }
            ImagePathActivity.start(this, mNameplatePhotos, 0);
        });
        RxView.clicks(mIvOtherPhotos).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (mOtherPhotos.size() == 0) {
                return;
            }
            ImagePathActivity.start(this, mOtherPhotos, 0);
        });
        // Plays the slot's single video from its stored path through PictureSelector. Tapping an
        // empty slot does nothing.
        RxView.clicks(mIvFaultPhenomenonVideo).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (mFaultVideos.size() == 0) {
                return;
            }
            PictureSelector.create(this).externalPictureVideo(mFaultVideos.get(0).getImagePath());
        });
        RxView.clicks(mIvMonitorPanelVideo).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (mMonitorPanelVideos.size() == 0) {
                return;
            }
            PictureSelector.create(this).externalPictureVideo(mMonitorPanelVideos.get(0).getImagePath());

        });
        RxView.clicks(mIvOtherVideos).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (mOtherVideos.size() == 0) {
                return;
            }
            PictureSelector.create(this).externalPictureVideo(mOtherVideos.get(0).getImagePath());
        });

        // Delete only hides the container and clears the list; it does not remove the saved file.
        // A cleared slot is then left out of the commit result.
        RxView.clicks(mIvDeleteFaultPhoto).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mRlFaultPhoto.setVisibility(View.GONE);
            mFaultPhotos.clear();
        });
        RxView.clicks(mIvDeleteFaultNameplatePhoto).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mRlFaultNameplatePhoto.setVisibility(View.GONE);
            mNameplatePhotos.clear();
        });
        RxView.clicks(mIvDeleteOtherPhotos).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mRlOtherPhotos.setVisibility(View.GONE);
            mOtherPhotos.clear();
        });
        RxView.clicks(mIvDeleteFaultPhenomenonVideo).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mRlFaultPhenomenonVideo.setVisibility(View.GONE);
            mFaultVideos.clear();

        });
        RxView.clicks(mIvDeleteMonitorPanelVideo).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mRlMonitorPanelVideo.setVisibility(View.GONE);
            mMonitorPanelVideos.clear();
        });
        RxView.clicks(mIvDeleteOtherVideos).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mRlOtherVideos.setVisibility(View.GONE);
            mOtherVideos.clear();
        });

        // Puts only the non-empty slots into the result, so the caller finds no key for an empty
        // slot rather than an empty list. For example, with only a fault photo and a panel video
        // set, the intent carries just PICTURE_FAULT and VIDEO_MONITOR_PANEL.
        RxView.clicks(mTvCommit).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            Intent intent = new Intent();
            if (mFaultPhotos.size() != 0) {
                intent.putParcelableArrayListExtra(RESULT_PICTURE_FAULT, mFaultPhotos);
            }
            if (mNameplatePhotos.size() != 0) {
                intent.putParcelableArrayListExtra(RESULT_PICTURE_FAULT_NAMEPLATE, mNameplatePhotos);
            }
            if (mOtherPhotos.size() != 0) {
                intent.putParcelableArrayListExtra(RESULT_PICTURE_OTHER, mOtherPhotos);
            }
            if (mFaultVideos.size() != 0) {
                intent.putParcelableArrayListExtra(RESULT_VIDEO_FAULT_PHENOMENON, mFaultVideos);
            }
            if (mMonitorPanelVideos.size() != 0) {
                intent.putParcelableArrayListExtra(RESULT_VIDEO_MONITOR_PANEL, mMonitorPanelVideos);
            }
            if (mOtherVideos.size() != 0) {
                intent.putParcelableArrayListExtra(RESULT_VIDEO_OTHER, mOtherVideos);
            }

            // RESULT_OK is set even when every slot is empty, in which case the intent carries no
            // extras.
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Opens PictureSelector for videos in single-select mode with the camera option. Recording and
     * the listed duration are both capped at 10 seconds, and at most one item can be chosen. The
     * pick comes back as PictureConfig.CHOOSE_REQUEST.
     */
    private void pickVideo() {
        //录视频
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .previewVideo(true)
                .isCamera(true)
                .recordVideoSecond(10)
                .videoMaxSecond(10)// 显示多少秒以内的视频or音频也可适用
                .videoQuality(0)
                .maxSelectNum(1)// 最大图片选择数量 int
                .compress(true)// 是否压缩 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Item 0 of the take_photo string array starts the camera and item 1 opens the gallery; any
     * other index is ignored.
     */
    private void showPhotoSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(getResources().getStringArray(R.array.take_photo), (dialog, which) -> {
            switch (which) {
                case 0:
                    takePhoto();
                    break;
                case 1:
                    pickImageFromGallery();
                    break;
                default:
                    break;
            }

        });
        builder.show();
    }

    /**
     * Shows a toast and stops when BitmapUtils reports no disk cache path, since every target path
     * is built from it.
     */
    public void takePhoto() {
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image straight to mDefaultPhotoPath, so the result intent is
        // not read on this path.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mDefaultPhotoPath)));
        startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
    }

    /**
     * Uses the same cache-path check as takePhoto before opening a content picker for any image
     * type.
     */
    private void pickImageFromGallery() {
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra("return-data", true);
        // The request code records the SDK level at launch time, which later selects how the path
        // is read. For example, an API 21 device sends REQUEST_PICK_IMAGE_KITKAT and its result is
        // resolved from the returned URI.
        startActivityForResult(intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? REQUEST_PICK_IMAGE_KITKAT : REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return here and leave every slot as it was.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:

                // The capture file is compressed into the slot file first and only then deleted,
                // so the next capture starts without an old file at that path.
                String mDefPath = mDefaultPhotoPath;
                savePhoto(mDefPath);
                new File(mDefPath).delete();
                break;
            case REQUEST_PICK_IMAGE:
            case REQUEST_PICK_IMAGE_KITKAT:
                // Resolves a file path from the gallery result in whichever way matches the
                // request code, then compresses it like a camera capture.
                String path = getPathFromResult(data, requestCode);
                savePhoto(path);
                break;
            case PictureConfig.CHOOSE_REQUEST:

                // Single selection with a maximum of one item means only the first entry is used.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                File videoFile = new File(mVideosDir);
                // Creates the video directory if it is missing before the copy writes into it.
                if (!videoFile.exists() || !videoFile.isDirectory()) {
                    videoFile.mkdirs();
                }
                String name = "";
                // Maps the slot to its fixed file name. For example, VIDEO_TYPE_MONITOR_PANEL (4)
                // writes to Videos/BREAKDOWN_MONITORING_PANEL_VEDIO.mp4.
                switch (mVideoIndex) {
                    case VIDEO_TYPE_FAULT_PHENOMENON:
                        name = FAULT_PHENOMENON_VIDEO_FILE_NAME;
                        break;
                    case VIDEO_TYPE_MONITOR_PANEL:
                        name = MONITOR_PANEL_VIDEO_FILE_NAME;
                        break;
                    case VIDEO_TYPE_OTHER:
                        name = OTHER_VIDEO_FILE_NAME;
                        break;
                    default:
                        break;
                }
                String targetPath = mVideosDir + File.separator + name;
                // Copies the picked video into the cache, so the slot list stores the copy's path
                // and not the picker's path.
                AssetReader.copyFile(selectList.get(0).getPath(), targetPath);


                LogUtils.infoWithTag("图片-----》", "targetPath--->" + targetPath);


                ImageView mIvView = null;
                RelativeLayout mRlView = null;
                // Replaces the slot's entry with the copied path. An unknown index returns before
                // anything is shown.
                switch (mVideoIndex) {
                    case VIDEO_TYPE_FAULT_PHENOMENON:
                        mIvView = mIvFaultPhenomenonVideo;
                        mRlView = mRlFaultPhenomenonVideo;
                        if (mFaultVideos != null && mFaultVideos.size() > 0) {
                            mFaultVideos.clear();
                        }
                        mFaultVideos.add(new ImagePath(ImagePath.Type.PATH, targetPath));

                        break;
                    case VIDEO_TYPE_MONITOR_PANEL:
                        mIvView = mIvMonitorPanelVideo;
                        mRlView = mRlMonitorPanelVideo;
                        if (mMonitorPanelVideos != null && mMonitorPanelVideos.size() > 0) {
                            mMonitorPanelVideos.clear();
                        }
                        mMonitorPanelVideos.add(new ImagePath(ImagePath.Type.PATH, targetPath));

                        break;
                    case VIDEO_TYPE_OTHER:
                        mIvView = mIvOtherVideos;
                        mRlView = mRlOtherVideos;
                        if (mOtherVideos != null && mOtherVideos.size() > 0) {
                            mOtherVideos.clear();
                        }
                        mOtherVideos.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                        break;
                    default:
                        return;
                }
                // The thumbnail loads from the original picked file, while the slot list keeps the
                // copied targetPath that commit returns.
                showImage(selectList.get(0).getPath(), mIvView, mRlView);

                break;
        }


    }

    /**
     * REQUEST_PICK_IMAGE reads the path from the whole intent, REQUEST_PICK_IMAGE_KITKAT from
     * intent.getData(), and any other code yields null.
     */
    private String getPathFromResult(Intent intent, int requestCode) {
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                return ImageViewUtils.getPathFromIntent(getBaseContext(), intent);
            case REQUEST_PICK_IMAGE_KITKAT:
                return ImageViewUtils.getPathFromUri(getBaseContext(), intent.getData());
            default:
                return null;
        }
    }

    /**
     * Compresses the source image into the slot's fixed file under Images, records it as the
     * slot's only entry, and shows it.
     */
    private void savePhoto(String path) {

        File imageFile = new File(mImagesDir);
        if (!imageFile.exists() || !imageFile.isDirectory()) {
            imageFile.mkdirs();
        }
        String name = "";
        switch (mPhotoIndex) {
            case PHOTO_TYPE_FAULT:
                name = FAULT_PHOTO_FILE_NAME;
                break;
            case PHOTO_TYPE_NAMEPLATE:
                name = NAMEPLATE_PHOTO_FILE_NAME;
                break;
            case PHOTO_TYPE_OTHER:
                name = OTHER_PHOTO_FILE_NAME;
                break;
            default:
                break;
        }
        String targetPath = mImagesDir + File.separator + name;
        // When the same slot is saved twice in a row, the earlier file is removed first. For
        // example, two fault photos in a row both target Images/BREAKDOWN_PARTS_PHOTO.png, so the
        // second save deletes that file before compressing.
        if (mLastSavedPath != null && mLastSavedPath.equals(targetPath)) {
            File oldFile = new File(mLastSavedPath);
            if (oldFile.exists()) {
                oldFile.delete();
            }
        }
        LogUtils.infoWithTag("图片-----》", "targetPath--->" + targetPath);
        BitmapUtils.compressImageToFile(path, targetPath);
        LogUtils.infoWithTag("图片-----》", "targetPath--->" + targetPath + "\n" + BitmapUtils.compressImageToFile(path, targetPath));
        // Stored after the write so the next save into the same slot can detect the repeat.
        mLastSavedPath = targetPath;
        ImageView mIvView = null;
        RelativeLayout mRlView = null;
        // Only known photo types update a list and a view; any other index returns without showing
        // anything.
        switch (mPhotoIndex) {
            case PHOTO_TYPE_FAULT:

                mIvView = mIvFaultPhoto;
                mRlView = mRlFaultPhoto;
                if (mFaultPhotos != null && mFaultPhotos.size() > 0) {
                    mFaultPhotos.clear();
                }
                mFaultPhotos.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                break;
            case PHOTO_TYPE_NAMEPLATE:
                mIvView = mIvFaultNameplatePhoto;
                mRlView = mRlFaultNameplatePhoto;
                if (mNameplatePhotos != null && mNameplatePhotos.size() > 0) {
                    mNameplatePhotos.clear();
                }
                mNameplatePhotos.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                break;
            case PHOTO_TYPE_OTHER:
                mIvView = mIvOtherPhotos;
                mRlView = mRlOtherPhotos;
                if (mOtherPhotos != null && mOtherPhotos.size() > 0) {
                    mOtherPhotos.clear();
                }
                mOtherPhotos.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                break;
            default:
                return;
        }
        showImage(targetPath, mIvView, mRlView);
    }

    /**
     * Makes the slot container visible, then loads the file into the thumbnail.
     */
    private void showImage(String path, ImageView mIvView, RelativeLayout mRlView) {
        mRlView.setVisibility(View.VISIBLE);
        // Both caches are bypassed because each slot reuses one file name. A cached result for
        // that path would keep showing the replaced picture.
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(new File(path)).apply(requestOptions).into(mIvView);
    }


    /**
     * Fixed header texts for back, title and save, set in code rather than from resources.
     */
    private void setStaticTexts() {

        mTvCancel.setText("返回");
        mTvTitle.setText("上传故障照片视频");
        mTvCommit.setText("保存");
    }


}
