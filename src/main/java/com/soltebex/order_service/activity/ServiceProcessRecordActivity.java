/*
 * Screen that shows and collects the media of one repair: a panorama photo, part photos before and
 * after replacement, and run videos before and after repair, plus a read-only description and
 * creation time. Intent extras decide the mode. It can show the uploaded remote items read-only,
 * show them with delete buttons for a field-service order, or restore earlier local files in edit
 * mode. Add buttons set currentPhotoType or currentVideoType, then open the camera, the gallery or
 * the video picker. onActivityResult copies the chosen file to a fixed name under a per-sheet
 * cache folder and records it in one of five single-item lists. The right title button returns
 * those five lists to the caller once every slot is filled.
 */
package com.soltebex.order_service.activity;

import a8.soltebex.com.precommon.util.BitmapUtils;
import a8.soltebex.com.precommon.util.DensityUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.linkedit.LinkEditText;
import com.soltebex.order_service.asset.AssetReader;
import com.soltebex.order_service.bean.RepairOrderDetailsBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Each of the five media slots follows the same pattern: a thumbnail ImageView, an add button, a
 * delete button, a remote URL field from the extras and an ArrayList that holds at most one
 * ImagePath.
 */
public class ServiceProcessRecordActivity extends AutoLoginAppCompatAty {
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them, so they
     * must stay distinct from each other and from PictureConfig.CHOOSE_REQUEST.
     */
    private static final int REQUEST_CAPTURE_PHOTO = 0x24;
    private static final int REQUEST_GALLERY_LEGACY = 0x25;
    private static final int REQUEST_GALLERY_KITKAT = 0x26;
    /**
     * Values for currentPhotoType; savePhoto maps each one to a fixed file name and to the list
     * and views it updates.
     */
    private static final int TYPE_PANORAMA = 0;
    private static final int TYPE_BEFORE_REPLACE = 1;
    private static final int TYPE_AFTER_REPLACE = 2;
    /**
     * The file names are fixed, so a new capture for a slot overwrites the previous file for that
     * slot in the same sheet folder.
     */
    private static final String PANORAMA_FILE_NAME = "BEFORE_REPAIR_GENSET_PANORAMIC_PHOTO.png";
    private static final String BEFORE_REPLACE_FILE_NAME = "BEFORE_REPLACE_PART.png";
    private static final String AFTER_REPLACE_FILE_NAME = "AFTER_REPLACE_PART.png";
    private static final String BEFORE_RUN_VIDEO_FILE_NAME = "BEFORE_REPAIR_GENSET_RUN_VEDIO" +
            ".mp4";
    private static final String AFTER_RUN_VIDEO_FILE_NAME = "AFTER_REPAIR_GENSET_RUN_VEDIO.mp4";
    //前后操作视频
    private static final int BEFORE_OPERATION_TYPE = 11;
    /**
     * Values for currentVideoType, matched in onActivityResult to pick the video file name and
     * target list.
     */
    private static final int AFTER_OPERATION_TYPE = 12;
    /**
     * Extras read in readIntentExtras; the plain keys hold server URLs, and the TEMP_ keys hold
     * local file paths restored in edit mode.
     */
    public static final String EXTRA_IS_EDIT = "IS_EDIT";
    public static final String EXTRA_DETAIL_DESCRIBE = "DETAIL_DESCRIBE";
    public static final String EXTRA_CREATE_TIME = "CREATE_TIME";
    public static final String EXTRA_BEFORE_REPAIR_PANORAMA_URL = "BEFOR_REPAIR_BREAK_DOWN_GENSET_PANORAMIC_PHOTO_URL";
    public static final String EXTRA_BEFORE_REPLACE_PART_URL = "BEFORE_REPLACE_BREAK_DOWN_PART";
    public static final String EXTRA_AFTER_REPLACE_PART_URL = "AFTER_REPLACE_BREAK_DOWN_PART";
    public static final String EXTRA_BEFORE_REPAIR_VIDEO_URL = "BEFOR_REPAIR_BREAK_DOWN_GENSET_RUN_VIDEO_URL";
    public static final String EXTRA_AFTER_REPAIR_VIDEO_URL = "AFTER_REPAIR_BREAK_DOWN_GENSET_RUN_VIDEO_URL";
    public static final String EXTRA_TEMP_BEFORE_REPAIR_PANORAMA_URL = "TEMP_BEFOR_REPAIR_BREAK_DOWN_GENSET_PANORAMIC_PHOTO_URL";
    public static final String EXTRA_TEMP_BEFORE_REPLACE_PART = "TEMP_BEFORE_REPLACE_BREAK_DOWN_PART";
    public static final String EXTRA_TEMP_AFTER_REPLACE_PART = "TEMP_AFTER_REPLACE_BREAK_DOWN_PART";
    public static final String EXTRA_TEMP_BEFORE_REPAIR_VIDEO_URL = "TEMP_BEFOR_REPAIR_BREAK_DOWN_GENSET_RUN_VIDEO_URL";
    public static final String EXTRA_TEMP_AFTER_REPAIR_VIDEO_URL = "TEMP_AFTER_REPAIR_BREAK_DOWN_GENSET_RUN_VIDEO_URL";

    /**
     * Result-intent keys under which the submit handler returns the five ImagePath lists with
     * setResult.
     */
    public static final String KEY_PANORAMA_PICTURES = "PICTURE_PANORAMA";
    public static final String KEY_BEFORE_REPLACE_PICTURES = "PICTURE_BEFORE_REPLACEMENT";
    public static final String KEY_AFTER_REPLACE_PICTURES = "PICTURE_AFTER_REPLACEMENT";
    public static final String KEY_BEFORE_OPERATION_VIDEOS = "VIDEO_BEFORE_REPLACEMENT";
    public static final String KEY_AFTER_OPERATION_VIDEOS = "VIDEO_AFTER_REPLACEMENT";
    public static final String EMPTY_STRING = "";
    /**
     * Non-empty value means edit mode; only its emptiness is tested, never its content.
     */
    private String isEdit;
    private String detailDescribe;
    private String createTime;
    private String beforeRepairPanoramaUrl;
    private String beforeReplacePartUrl;
    private String afterReplacePartUrl;
    private String beforeRepairVideoUrl;
    private String afterRepairVideoUrl;
    private String tempBeforeRepairPanoramaUrl;
    private String tempBeforeReplacePartUrl;
    private String tempAfterReplacePartUrl;
    private String tempBeforeRepairVideoUrl;
    private String tempAfterRepairVideoUrl;
    /**
     * Compared with the literal "isFieldServiceOrder" in initViews and setupTitleBar, together
     * with AppState.fieldServiceEnabled.
     */
    private String isFieldServiceOrder;
    private String repairSheetNumber;
    @BindView(R.id.iv_fault_crew_panorama_photo)
    ImageView mIvFaultCrewPanoramaPhoto;
    @BindView(R.id.iv_add_fault_crew_panorama_photo)
    ImageView mIvAddFaultCrewPanoramaPhoto;
    @BindView(R.id.iv_delete_panorama)
    ImageView mIvDeletePanorama;
    @BindView(R.id.iv_fault_before_replacement)
    ImageView mIvFaultBeforeReplacement;
    @BindView(R.id.iv_add_fault_before_replacement)
    ImageView mIvAddFaultBeforeReplacement;
    @BindView(R.id.iv_delete_before_replacement)
    ImageView mIvDeleteBeforeReplacement;
    @BindView(R.id.iv_fault_after_replacement)
    ImageView mIvFaultAfterReplacement;
    @BindView(R.id.iv_add_fault_after_replacement)
    ImageView mIvAddFaultAfterReplacement;
    @BindView(R.id.iv_delete_after_replacement)
    ImageView mIvDeleteAfterReplacement;
    @BindView(R.id.iv_delete_before_operation)
    ImageView mIvDeleteBeforeOperation;
    @BindView(R.id.iv_before_operation)
    ImageView mIvBeforeOperation;
    @BindView(R.id.iv_add_before_operation)
    ImageView mIvAddBeforeOperation;
    @BindView(R.id.iv_delete_after_operation)
    ImageView mIvDeleteAfterOperation;
    @BindView(R.id.iv_after_operation)
    ImageView mIvAfterOperation;
    @BindView(R.id.iv_add_after_operation)
    ImageView mIvAddAfterOperation;
    @BindView(R.id.ll_describe)
    LinearLayout mLlDescribe;
    @BindView(R.id.et_detail_describe)
    LinkEditText mEtDetailDescribe;
    @BindView(R.id.et_create_time)
    LinkEditText mEtCreateTime;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_left)
    ImageView mTvLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.ll_fault_crew_panorama_photo)
    LinearLayout mLlFaultCrewPanoramaPhoto;
    /**
     * Camera output file, a fixed name in the disk cache; onActivityResult deletes it after
     * compressing it into imageDirPath.
     */
    private String cameraFilePath = null;
    /**
     * Per-sheet folders built in initViews from the disk-cache path and repairSheetNumber; string
     * concatenation turns a null sheet number into the text "null".
     */
    private String imageDirPath = null;
    private String videoDirPath = null;
    // 全景照片
    protected ArrayList<ImagePath> panoramaImages = new ArrayList<>();
    // 修复前替换部件的照片
    protected ArrayList<ImagePath> beforeReplaceImages = new ArrayList<>();
    // 修复后替换部件的照片
    protected ArrayList<ImagePath> afterReplaceImages = new ArrayList<>();
    // 视频预览时的视频材料源
    protected ArrayList<ImagePath> beforeOperationVideos = new ArrayList<>();
    // 视频预览时的视频材料源
    protected ArrayList<ImagePath> afterOperationVideos = new ArrayList<>();

    /**
     * Last target written by savePhoto; a later save to the same target deletes the old file
     * first.
     */
    private String lastSavedPath = EMPTY_STRING;
    /**
     * Set by the add-button handlers before the dialog or picker opens and read when the result
     * comes back, so it must be set before every request.
     */
    private int currentPhotoType;
    private int currentVideoType;
    private final int requestCodeBase = 1312;

    /**
     * Opens the screen with only the description, creation time and the five remote URLs from
     * details. It puts no edit flag, temp paths, sheet number or field-service flag, so initViews
     * takes its read-only branch unless AppState.fieldServiceEnabled changes that. A null details
     * leaves all URLs null.
     */
    public static void launch(Context context, String detailDescribe, String createTime, RepairOrderDetailsBean details) {
        Intent intent = new Intent(context, ServiceProcessRecordActivity.class);
        intent.putExtra(EXTRA_DETAIL_DESCRIBE, detailDescribe);
        intent.putExtra(EXTRA_CREATE_TIME, createTime);
        if (details != null) {
            intent.putExtra(EXTRA_BEFORE_REPAIR_PANORAMA_URL, details.getBeforRepairBreakDownGenSetPanoramicPhotoUrl());
            intent.putExtra(EXTRA_BEFORE_REPLACE_PART_URL, details.getBeforeReplaceBreakDownPart());
            intent.putExtra(EXTRA_AFTER_REPLACE_PART_URL, details.getAfterReplaceBreakDownPart());
            intent.putExtra(EXTRA_BEFORE_REPAIR_VIDEO_URL, details.getBeforRepairBreakDownGenSetRunVideoUrl());
            intent.putExtra(EXTRA_AFTER_REPAIR_VIDEO_URL, details.getAfterRepairBreakDownGenSetRunVideoUrl());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before readIntentExtras fills the fields that
        // setupTitleBar and initViews read, and initViews must run before initListeners so the
        // cache paths exist when a result arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_process_record);
        ButterKnife.bind(this);
        readIntentExtras(getIntent());
        setupTitleBar();
        initViews();
        initListeners();
    }

    private void initViews() {
        // Type 0 is passed to the custom LinkEditText for both fields; its meaning lives in that
        // view.
        mEtDetailDescribe.setType(0);
        mEtCreateTime.setType(0);
        // The cache paths are built here instead of at field declaration because they need a
        // Context and repairSheetNumber from the extras.
        cameraFilePath = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "default.jpg";
        imageDirPath = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "Images" + File
                .separator + repairSheetNumber;
        videoDirPath = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "Videos" + File
                .separator + repairSheetNumber;
        mEtDetailDescribe.setText(detailDescribe);
        // The description row is hidden when no description was passed.
        mLlDescribe.setVisibility(TextUtils.isEmpty(detailDescribe) ? View.GONE : View.VISIBLE);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // createTime must look like "/Date(millis)/": for "/Date(1700000000000)/" both replaces
        // leave "1700000000000", which Long.valueOf parses and SimpleDateFormat renders in the
        // device time zone. A null value or any other text makes this line throw.
        long round = Long.valueOf(createTime.replace("/Date(", "").replace(")/", ""));
        String time = format.format(new Date(round));
        mEtCreateTime.setText(time);

        // Field-service order: every slot shows its remote item with a delete button and no add
        // button, even when the URL is empty, in which case loadImage falls back to the error
        // drawable.
        if (AppState.fieldServiceEnabled && "isFieldServiceOrder".equals(isFieldServiceOrder)) {
            mIvAddFaultCrewPanoramaPhoto.setVisibility(View.GONE);
            mIvDeletePanorama.setVisibility(View.VISIBLE);
            loadImage(beforeRepairPanoramaUrl, mIvFaultCrewPanoramaPhoto);
            mIvAddFaultBeforeReplacement.setVisibility(View.GONE);
            mIvDeleteBeforeReplacement.setVisibility(View.VISIBLE);
            loadImage(beforeReplacePartUrl, mIvFaultBeforeReplacement);
            mIvAddFaultAfterReplacement.setVisibility(View.GONE);
            mIvDeleteAfterReplacement.setVisibility(View.VISIBLE);
            loadImage(afterReplacePartUrl, mIvFaultAfterReplacement);
            mIvAddBeforeOperation.setVisibility(View.GONE);
            mIvDeleteBeforeOperation.setVisibility(View.VISIBLE);
            loadImage(beforeRepairVideoUrl, mIvBeforeOperation);
            mIvAddAfterOperation.setVisibility(View.GONE);
            mIvDeleteAfterOperation.setVisibility(View.VISIBLE);
            loadImage(afterRepairVideoUrl, mIvAfterOperation);
        } else {
            // Edit mode restores locally saved files only when all five temp extras are present.
            // Each may be an empty string, which showTempMedia treats as an empty slot, but any
            // null skips the restore entirely.
            if (!TextUtils.isEmpty(isEdit) && tempBeforeRepairPanoramaUrl != null && tempBeforeReplacePartUrl != null
                    && tempAfterReplacePartUrl != null && tempBeforeRepairVideoUrl
                    != null && tempAfterRepairVideoUrl != null) {
                showTempMedia();
            }
            // 非编辑模式：只展示已上传的图片和视频
            if (TextUtils.isEmpty(isEdit)) {
                showProgress(false, getString(R.string.loading));
                mIvAddFaultCrewPanoramaPhoto.setVisibility(View.GONE);
                loadImage(beforeRepairPanoramaUrl, mIvFaultCrewPanoramaPhoto);
                mIvAddFaultBeforeReplacement.setVisibility(View.GONE);
                loadImage(beforeReplacePartUrl, mIvFaultBeforeReplacement);
                mIvAddFaultAfterReplacement.setVisibility(View.GONE);
                loadImage(afterReplacePartUrl, mIvFaultAfterReplacement);
                mIvAddBeforeOperation.setVisibility(View.GONE);
                loadImage(beforeRepairVideoUrl, mIvBeforeOperation);
                mIvAddAfterOperation.setVisibility(View.GONE);
                loadImage(afterRepairVideoUrl, mIvAfterOperation);
                hideProgress();

            }

        }
    }

    /**
     * Caller guarantees every temp path is non-null. For each non-empty path it draws the local
     * file, shows the delete button, hides the add button and seeds the slot's list with a PATH
     * entry, so the submit check sees that slot as filled.
     */
    private void showTempMedia() {
        if (!tempBeforeRepairPanoramaUrl.isEmpty()) {
            loadLocalFile(tempBeforeRepairPanoramaUrl, mIvFaultCrewPanoramaPhoto);
            mIvFaultCrewPanoramaPhoto.setVisibility(View.VISIBLE);
            mIvDeletePanorama.setVisibility(View.VISIBLE);
            mIvAddFaultCrewPanoramaPhoto.setVisibility(View.GONE);
            panoramaImages.add(new ImagePath(ImagePath.Type.PATH, tempBeforeRepairPanoramaUrl));
        }
        if (!tempBeforeReplacePartUrl.isEmpty()) {
            loadLocalFile(tempBeforeReplacePartUrl, mIvFaultBeforeReplacement);
            mIvFaultBeforeReplacement.setVisibility(View.VISIBLE);
            mIvDeleteBeforeReplacement.setVisibility(View.VISIBLE);
            mIvAddFaultBeforeReplacement.setVisibility(View.GONE);
            beforeReplaceImages.add(new ImagePath(ImagePath.Type.PATH, tempBeforeReplacePartUrl));
        }
        if (!tempAfterReplacePartUrl.isEmpty()) {
            loadLocalFile(tempAfterReplacePartUrl, mIvFaultAfterReplacement);
            mIvFaultAfterReplacement.setVisibility(View.VISIBLE);
            mIvDeleteAfterReplacement.setVisibility(View.VISIBLE);
            mIvAddFaultAfterReplacement.setVisibility(View.GONE);
            afterReplaceImages.add(new ImagePath(ImagePath.Type.PATH, tempAfterReplacePartUrl));
        }
        if (!tempBeforeRepairVideoUrl.isEmpty()) {
            loadLocalFile(tempBeforeRepairVideoUrl, mIvBeforeOperation);
            mIvBeforeOperation.setVisibility(View.VISIBLE);
            mIvDeleteBeforeOperation.setVisibility(View.VISIBLE);
            mIvAddBeforeOperation.setVisibility(View.GONE);
            beforeOperationVideos.add(new ImagePath(ImagePath.Type.PATH, tempBeforeRepairVideoUrl));
        }
        if (!tempAfterRepairVideoUrl.isEmpty()) {
            loadLocalFile(tempAfterRepairVideoUrl, mIvAfterOperation);
            mIvAfterOperation.setVisibility(View.VISIBLE);
            mIvDeleteAfterOperation.setVisibility(View.VISIBLE);
            mIvAddAfterOperation.setVisibility(View.GONE);
            afterOperationVideos.add(new ImagePath(ImagePath.Type.PATH, tempAfterRepairVideoUrl));
        }
    }

    /**
     * Relative server paths get ApiUrls.defaultBaseUrl prepended. For example, "/upload/a.png"
     * becomes the base URL plus that path, while any string containing "http" is used unchanged.
     * The view is made visible before loading so the error drawable can show on failure.
     */
    private void loadImage(String url, ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(url) && !url.contains("http")) {
            url = ApiUrls.defaultBaseUrl + url;
        }
        RequestOptions options = new RequestOptions()
                .error(R.drawable.load_failed_small);
        Glide.with(this).load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * This screen opts out of the automatic login of AutoLoginAppCompatAty.
     */
    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    private void readIntentExtras(Intent extras) {
        isEdit = extras.getStringExtra(EXTRA_IS_EDIT);
        // These two keys are plain literals rather than constants, so callers must use the exact
        // same strings.
        isFieldServiceOrder = extras.getStringExtra("IS_FIELD_SERVICE_ORDER");
        detailDescribe = extras.getStringExtra(EXTRA_DETAIL_DESCRIBE);
        createTime = extras.getStringExtra(EXTRA_CREATE_TIME);
        repairSheetNumber = extras.getStringExtra("REPAIR_SHEET_NUMBER");
        beforeRepairPanoramaUrl = extras.getStringExtra(EXTRA_BEFORE_REPAIR_PANORAMA_URL);
        beforeReplacePartUrl = extras.getStringExtra(EXTRA_BEFORE_REPLACE_PART_URL);
        afterReplacePartUrl = extras.getStringExtra(EXTRA_AFTER_REPLACE_PART_URL);
        beforeRepairVideoUrl = extras.getStringExtra(EXTRA_BEFORE_REPAIR_VIDEO_URL);
        afterRepairVideoUrl = extras.getStringExtra(EXTRA_AFTER_REPAIR_VIDEO_URL);
        tempBeforeRepairPanoramaUrl = extras.getStringExtra(EXTRA_TEMP_BEFORE_REPAIR_PANORAMA_URL);
        tempBeforeReplacePartUrl = extras.getStringExtra(EXTRA_TEMP_BEFORE_REPLACE_PART);
        tempAfterReplacePartUrl = extras.getStringExtra(EXTRA_TEMP_AFTER_REPLACE_PART);
        tempBeforeRepairVideoUrl = extras.getStringExtra(EXTRA_TEMP_BEFORE_REPAIR_VIDEO_URL);
        tempAfterRepairVideoUrl = extras.getStringExtra(EXTRA_TEMP_AFTER_REPAIR_VIDEO_URL);
        LogUtils.debugWithTag("===============", "--------------" + beforeRepairPanoramaUrl + "\n" +
                beforeReplacePartUrl + "\n" + afterReplacePartUrl + "\n" + beforeRepairVideoUrl + "\n" + afterRepairVideoUrl + "\n"
                + tempBeforeRepairPanoramaUrl + "\n" + tempBeforeReplacePartUrl + "\n" + tempAfterReplacePartUrl + "\n" + tempBeforeRepairVideoUrl + "\n" + tempAfterRepairVideoUrl);
    }

    private void initListeners() {
        // Every click stream uses throttleFirst of one second, so only the first of rapid taps is
        // handled and a double tap cannot open a dialog or picker twice.
        com.jakewharton.rxbinding.view.RxView.clicks(mTvBack)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> finish());
        // Delete handlers restore the add button, hide the thumbnail, empty the slot list and null
        // the remote URL. Nulling the URL makes later preview and submit depend only on the list,
        // which is now empty.
        com.jakewharton.rxbinding.view.RxView.clicks(mIvDeletePanorama)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    mIvAddFaultCrewPanoramaPhoto.setVisibility(View.VISIBLE);
                    mIvDeletePanorama.setVisibility(View.GONE);
                    mIvFaultCrewPanoramaPhoto.setVisibility(View.GONE);
                    panoramaImages.clear();
                    beforeRepairPanoramaUrl = null;
                });
        com.jakewharton.rxbinding.view.RxView.clicks(mIvDeleteBeforeReplacement)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    mIvAddFaultBeforeReplacement.setVisibility(View.VISIBLE);
                    mIvDeleteBeforeReplacement.setVisibility(View.GONE);
                    mIvFaultBeforeReplacement.setVisibility(View.GONE);
                    beforeReplaceImages.clear();
                    beforeReplacePartUrl = null;
                });
        com.jakewharton.rxbinding.view.RxView.clicks(mIvDeleteAfterReplacement)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    mIvAddFaultAfterReplacement.setVisibility(View.VISIBLE);
                    mIvDeleteAfterReplacement.setVisibility(View.GONE);
                    mIvFaultAfterReplacement.setVisibility(View.GONE);
                    afterReplaceImages.clear();
                    afterReplacePartUrl = null;
                });
        com.jakewharton.rxbinding.view.RxView.clicks(mIvDeleteBeforeOperation)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    mIvAddBeforeOperation.setVisibility(View.VISIBLE);
                    mIvDeleteBeforeOperation.setVisibility(View.GONE);
                    mIvBeforeOperation.setVisibility(View.GONE);
                    beforeOperationVideos.clear();
                    beforeRepairVideoUrl = null;
                });
        com.jakewharton.rxbinding.view.RxView.clicks(mIvDeleteAfterOperation)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    mIvAddAfterOperation.setVisibility(View.VISIBLE);
                    mIvDeleteAfterOperation.setVisibility(View.GONE);
                    mIvAfterOperation.setVisibility(View.GONE);
                    afterOperationVideos.clear();
                    afterRepairVideoUrl = null;
                });
        // The add handlers record which slot is being filled before asking for a source. savePhoto
        // relies on this value when the result returns.
        com.jakewharton.rxbinding.view.RxView.clicks(mIvAddFaultCrewPanoramaPhoto)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    currentPhotoType = TYPE_PANORAMA;
                    showPhotoChoiceDialog();
                });
        com.jakewharton.rxbinding.view.RxView.clicks(mIvAddFaultBeforeReplacement)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    currentPhotoType = TYPE_BEFORE_REPLACE;
                    showPhotoChoiceDialog();
                });
        com.jakewharton.rxbinding.view.RxView.clicks(mIvAddFaultAfterReplacement)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    currentPhotoType = TYPE_AFTER_REPLACE;
                    showPhotoChoiceDialog();
                });
        // Preview handlers prefer the remote URL: it replaces the list contents with one URL
        // entry, which is the only place a remote photo enters its list. With no URL and an empty
        // list the tap does nothing; otherwise the viewer opens at index 0.
        com.jakewharton.rxbinding.view.RxView.clicks(mIvFaultCrewPanoramaPhoto)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (!TextUtils.isEmpty(beforeRepairPanoramaUrl)) {
                        if (panoramaImages.size() != 0) {
                            panoramaImages.clear();
                        }
                        panoramaImages.add(new ImagePath(ImagePath.Type.URL, beforeRepairPanoramaUrl));
                    }
                    if (panoramaImages.size() == 0) {
                        return;
                    }
                    ImagePathActivity.start(this, panoramaImages, 0);
                });
        com.jakewharton.rxbinding.view.RxView.clicks(mIvFaultBeforeReplacement)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (!TextUtils.isEmpty(beforeReplacePartUrl)) {
                        if (beforeReplaceImages.size() != 0) {
                            beforeReplaceImages.clear();
                        }
                        beforeReplaceImages.add(new ImagePath(ImagePath.Type.URL, beforeReplacePartUrl));
                    }
                    if (beforeReplaceImages.size() == 0) {
                        return;
                    }
                    ImagePathActivity.start(this, beforeReplaceImages, 0);
                });
        com.jakewharton.rxbinding.view.RxView.clicks(mIvFaultAfterReplacement)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (!TextUtils.isEmpty(afterReplacePartUrl)) {
                        if (afterReplaceImages.size() != 0) {
                            afterReplaceImages.clear();
                        }
                        afterReplaceImages.add(new ImagePath(ImagePath.Type.URL, afterReplacePartUrl));
                    }
                    if (afterReplaceImages.size() == 0) {
                        return;
                    }
                    ImagePathActivity.start(this, afterReplaceImages, 0);
                });
        // Video slots go straight to the picker, which can both record and choose, instead of the
        // photo dialog.
        com.jakewharton.rxbinding.view.RxView.clicks(mIvAddBeforeOperation)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    currentVideoType = BEFORE_OPERATION_TYPE;
                    openGallery6();
                });
        com.jakewharton.rxbinding.view.RxView.clicks(mIvAddAfterOperation)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    currentVideoType = AFTER_OPERATION_TYPE;
                    openGallery6();
                });
        // A relative remote video path is prefixed once and written back to the field, so later
        // taps see "http" and skip the prefix. Without a remote URL, the first locally saved path
        // is played.
        com.jakewharton.rxbinding.view.RxView.clicks(mIvBeforeOperation)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (!TextUtils.isEmpty(beforeRepairVideoUrl)) {
                        if (!beforeRepairVideoUrl.contains("http")) {
                            beforeRepairVideoUrl = ApiUrls.defaultBaseUrl + beforeRepairVideoUrl;
                        }
                        PictureSelector.create(this).externalPictureVideo(beforeRepairVideoUrl);
                    } else {
                        if (beforeOperationVideos.size() == 0) {
                            return;
                        } else {
                            PictureSelector.create(this).externalPictureVideo(beforeOperationVideos.get(0).getImagePath());
                        }
                    }

                });
        com.jakewharton.rxbinding.view.RxView.clicks(mIvAfterOperation)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (!TextUtils.isEmpty(afterRepairVideoUrl)) {
                        if (!afterRepairVideoUrl.contains("http")) {
                            afterRepairVideoUrl = ApiUrls.defaultBaseUrl + afterRepairVideoUrl;
                        }
                        PictureSelector.create(this).externalPictureVideo(afterRepairVideoUrl);

                    } else {
                        if (afterOperationVideos.size() == 0) {
                            return;
                        } else {
                            PictureSelector.create(this).externalPictureVideo(afterOperationVideos.get(0).getImagePath());

                        }
                    }

                });

        // Submit succeeds only when all five lists are non-empty, checked in slot order. The first
        // empty slot stops the chain and shows the toast instead of returning.
        com.jakewharton.rxbinding.view.RxView.clicks(mTvRight)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(v -> {
                    String prompt_content;
                    if (panoramaImages.size() == 0) {
                        prompt_content = EMPTY_STRING;
                    } else if (beforeReplaceImages.size() == 0) {
                        prompt_content = EMPTY_STRING;
                    } else if (afterReplaceImages.size() == 0) {
                        prompt_content = EMPTY_STRING;
                    } else if (beforeOperationVideos.size() == 0) {
                        prompt_content = EMPTY_STRING;
                    } else if (afterOperationVideos.size() == 0) {
                        prompt_content = EMPTY_STRING;
                    } else {
                        Intent intent = new Intent();
                        // The lists go back as parcelable extras, so each holds the PATH or URL
                        // entry for its slot at this moment.
                        intent.putParcelableArrayListExtra(KEY_PANORAMA_PICTURES, panoramaImages);//机组全景照片
                        intent.putParcelableArrayListExtra(KEY_BEFORE_REPLACE_PICTURES, beforeReplaceImages);//修复前替换部件的照片
                        intent.putParcelableArrayListExtra(KEY_AFTER_REPLACE_PICTURES, afterReplaceImages);//修复后替换部件的照片
                        intent.putParcelableArrayListExtra(KEY_BEFORE_OPERATION_VIDEOS, beforeOperationVideos);//修复前机组运行视频
                        intent.putParcelableArrayListExtra(KEY_AFTER_OPERATION_VIDEOS, afterOperationVideos);//修复后机组运行视频
                        // Every list is non-empty in this branch, so the get(0) calls cannot fail
                        // here.
                        LogUtils.debugWithTag("------------", "===========" + panoramaImages.get(0).getImagePath() + "\n"
                                + beforeReplaceImages.get(0).getImagePath() + "\n" + afterReplaceImages.get(0).getImagePath() + "\n" + (beforeOperationVideos.size() == 0 ? EMPTY_STRING : beforeOperationVideos.get(0).getImagePath()) + "\n" + (afterOperationVideos.size() == 0 ? EMPTY_STRING : afterOperationVideos.get(0).getImagePath()));

                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                    Toast.makeText(this, prompt_content, Toast.LENGTH_SHORT).show();
                });


    }

    /**
     * Video-only picker in single mode with the camera option. Both recording and chosen videos
     * are limited to 10 seconds, and the lowest recording quality is used. The result comes back
     * under PictureConfig.CHOOSE_REQUEST.
     */
    private void openGallery6() {

        // 选择或录制视频
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(1)
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)
                .recordVideoSecond(10)//录制视频秒数
                .videoMaxSecond(10)
                .videoQuality(0)// 视频录制质量 0 or 1
                .maxSelectNum(1)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    private void showPhotoChoiceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Item 0 of R.array.take_photo launches the camera and item 1 the gallery; any other index
        // is ignored.
        builder.setItems(getResources().getStringArray(R.array.take_photo), (dialog, which) -> {
            switch (which) {
                case 0:// 直接拍照
                    takePhoto();
                    break;
                case 1:// 选择照片
                    openGallery();
                    break;
            }

        });
        builder.show();
    }

    /**
     * Returns early with a toast when BitmapUtils reports no disk-cache path. The request code
     * records the SDK level so getPathFromIntent can choose how to turn the result into a file
     * path.
     */
    private void openGallery() {
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent pickPhotoIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickPhotoIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickPhotoIntent.setType("image/*");
        // The "return-data" extra is passed to the picker; the result is still read through the
        // returned Intent and its Uri.
        pickPhotoIntent.putExtra("return-data", true);
        startActivityForResult(pickPhotoIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? REQUEST_GALLERY_KITKAT : REQUEST_GALLERY_LEGACY);
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        // Same storage check as the gallery path. Without it cameraFilePath would point under a
        // null cache directory.
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
            return;
        }
        //调用系统相机
        Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The camera writes the full image to cameraFilePath, so onActivityResult reads that file
        // rather than the result Intent.
        intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraFilePath)));
        startActivityForResult(intentCapture, REQUEST_CAPTURE_PHOTO);
    }

    private void setupTitleBar() {
        // The left image button is replaced by the text back button, and the right button starts
        // INVISIBLE so submit is unreachable by default.
        mTvLeft.setVisibility(View.GONE);
        mTvBack.setVisibility(View.VISIBLE);
        mTvBack.setText(EMPTY_STRING);
        mTvTitleBar.setText("\u670d\u52a1\u8fc7\u7a0b\u8bb0\u5f55");
        mTvRight.setVisibility(View.INVISIBLE);
        if (AppState.fieldServiceEnabled) {
            // The right submit button appears only when field service is enabled and the screen is
            // in edit mode or shows a field-service order.
            if ( (!TextUtils.isEmpty(isEdit)) || "isFieldServiceOrder".equals(isFieldServiceOrder)) {
                mTvBack.setText(EMPTY_STRING);
                // Right padding is given in dp and converted to pixels through DensityUtils.
                mTvRight.setPadding(0, 0, DensityUtils.dp2px(this, 8.0F), 0);
                mTvRight.setText(EMPTY_STRING);
                mTvRight.setBackgroundColor(Color.TRANSPARENT);
                mTvRight.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the slot and its list keep their previous
        // state.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path;
        File file;
        switch (requestCode) {
            case REQUEST_CAPTURE_PHOTO:
                path = cameraFilePath;
                // The captured file is compressed into the sheet folder first, then the temporary
                // camera file is removed; the next capture writes a fresh one.
                savePhoto(path);
                file = new File(path);
                file.delete();

                break;
            case REQUEST_GALLERY_LEGACY:
            case REQUEST_GALLERY_KITKAT:
                // The gallery result is turned into a file path and then saved the same way as a
                // capture, under the slot chosen in currentPhotoType.
                path = getPathFromIntent(data, requestCode);
                savePhoto(path);
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // 选择或录制的视频
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : images) {
                    LogUtils.debugWithTag("-------------", "getPath==============getCompressPath" + media.getPath() + "\n" + media.getCompressPath());
                }
                // The per-sheet video folder is created on demand before the copy.
                file = new File(videoDirPath);
                boolean videoDir = file.exists() && file.isDirectory();
                if (!videoDir) {
                    file.mkdirs();
                }
                String videoName = EMPTY_STRING;
                // With currentVideoType unset the name stays empty and videoPath ends in a
                // separator; the add handlers always set it before opening the picker.
                switch (currentVideoType) {
                    case BEFORE_OPERATION_TYPE:
                        videoName = BEFORE_RUN_VIDEO_FILE_NAME;
                        break;
                    case AFTER_OPERATION_TYPE:
                        videoName = AFTER_RUN_VIDEO_FILE_NAME;
                        break;
                }
                String videoPath = videoDirPath + File.separator + videoName;

                // The chosen video is copied under a fixed per-slot name, so a new pick overwrites
                // the earlier copy for that slot.
                AssetReader.copyFile(images.get(0).getPath(), videoPath);
                LogUtils.debugWithTag(EMPTY_STRING, "targetPath--->" + videoPath);

                switch (currentVideoType) {
                    case BEFORE_OPERATION_TYPE:
                        // The list is reset so it holds only the new copy, keeping the one-item
                        // rule the submit and preview code depend on.
                        if (beforeOperationVideos != null
                                && beforeOperationVideos.size() > 0) {
                            beforeOperationVideos.clear();
                        }
                        beforeOperationVideos.add(new ImagePath(ImagePath.Type.PATH, videoPath));
                        mIvBeforeOperation.setVisibility(View.VISIBLE);
                        mIvAddBeforeOperation.setVisibility(View.INVISIBLE);
                        // The thumbnail is loaded from the picker's source path, while the list
                        // records the copied path.
                        loadLocalFile(images.get(0).getPath(),mIvBeforeOperation);
                        mIvDeleteBeforeOperation.setVisibility(View.VISIBLE);
                        break;
                    case AFTER_OPERATION_TYPE:
                        if (afterOperationVideos != null
                                && afterOperationVideos.size() > 0) {
                            afterOperationVideos.clear();
                        }
                        afterOperationVideos.add(new ImagePath(ImagePath.Type.PATH, videoPath));
                        mIvAfterOperation.setVisibility(View.VISIBLE);
                        mIvAddAfterOperation.setVisibility(View.INVISIBLE);
                        loadLocalFile(images.get(0).getPath(),mIvAfterOperation);
                        mIvDeleteAfterOperation.setVisibility(View.VISIBLE);
                        break;
                }

                break;
        }
    }

    /**
     * Compresses the source image into imageDirPath under the fixed name for currentPhotoType. It
     * then resets that slot's list to the single new PATH entry and shows the thumbnail and delete
     * button. An unknown type gives an empty file name, so targetPath is the folder path plus a
     * separator.
     */
    private void savePhoto(String path) {
        File file = new File(imageDirPath);
        boolean exists = file.exists();
        boolean isDict = file.isDirectory();
        if (!(exists && isDict)) {
            file.mkdirs();
        }
        String fileName = EMPTY_STRING;
        switch (currentPhotoType) {
            case TYPE_PANORAMA:
                fileName = PANORAMA_FILE_NAME;
                break;
            case TYPE_BEFORE_REPLACE:
                fileName = BEFORE_REPLACE_FILE_NAME;
                break;
            case TYPE_AFTER_REPLACE:
                fileName = AFTER_REPLACE_FILE_NAME;
                break;
        }
        String targetPath = imageDirPath + File.separator + fileName;
        // 每次替换图片时删除之前存储的图片文件
        if (lastSavedPath != null && lastSavedPath.equals(targetPath)) {
            File f = new File(lastSavedPath);
            if (f.exists()) {
                f.delete();
            }
        }

        LogUtils.debugWithTag("", "targetPath--->" + targetPath + "\n" + repairSheetNumber);
        // compressImageToFile writes the compressed copy at targetPath, and that copy is what goes
        // into the list and the thumbnail.
        BitmapUtils.compressImageToFile(path, targetPath);
        LogUtils.debugWithTag("", "targetPath--->" + targetPath + "\n" + BitmapUtils.compressImageToFile(path, targetPath));
        lastSavedPath = targetPath;
        switch (currentPhotoType) {
            case TYPE_PANORAMA:
                if (panoramaImages != null
                        && panoramaImages.size() > 0) {
                    panoramaImages.clear();
                }
                panoramaImages.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                // The panorama case does not hide its add button, unlike the two part-photo cases
                // below.
                mIvFaultCrewPanoramaPhoto.setVisibility(View.VISIBLE);
                loadLocalFile(targetPath, mIvFaultCrewPanoramaPhoto);
                mIvDeletePanorama.setVisibility(View.VISIBLE);
                break;
            case TYPE_BEFORE_REPLACE:
                if (beforeReplaceImages != null
                        && beforeReplaceImages.size() > 0) {
                    beforeReplaceImages.clear();
                }
                beforeReplaceImages.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                mIvFaultBeforeReplacement.setVisibility(View.VISIBLE);
                mIvAddFaultBeforeReplacement.setVisibility(View.INVISIBLE);
                loadLocalFile(targetPath, mIvFaultBeforeReplacement);
                mIvDeleteBeforeReplacement.setVisibility(View.VISIBLE);
                break;
            case TYPE_AFTER_REPLACE:
                if (afterReplaceImages != null
                        && afterReplaceImages.size() > 0) {
                    afterReplaceImages.clear();
                }
                afterReplaceImages.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                mIvFaultAfterReplacement.setVisibility(View.VISIBLE);
                mIvAddFaultAfterReplacement.setVisibility(View.INVISIBLE);
                loadLocalFile(targetPath, mIvFaultAfterReplacement);
                mIvDeleteAfterReplacement.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Files are written again at fixed names, so both Glide caches are skipped. A cached entry for
     * the same File could otherwise show the previous picture after a replacement.
     */
    private void loadLocalFile(String targetPath, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(new File(targetPath))
                .apply(options)
                .into(imageView);
    }

    /**
     * Older SDKs resolve the path from the whole result Intent, and KitKat and later from its
     * content Uri. Any other request code returns null.
     */
    private String getPathFromIntent(Intent data, int requestCode) {
        String path = null;
        switch (requestCode) {
            case REQUEST_GALLERY_LEGACY:
                path = ImageViewUtils.getPathFromIntent(getBaseContext(), data);
                break;
            case REQUEST_GALLERY_KITKAT:
                path = ImageViewUtils.getPathFromUri(getBaseContext(), data.getData());
                break;
        }
        return path;
    }
}
