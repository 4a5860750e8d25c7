/*
 * Lets the user fill five equipment photo slots, each either preloaded from a path the caller
 * passes in the intent or replaced by a camera shot or a picked image, and returns the filled
 * slots as the activity result. onCreate binds the views, reads the five path extras, and shows
 * and records each one present. An add button stores the slot in selectedType and opens a source
 * dialog, and onActivityResult hands the chosen file to savePhoto. savePhoto compresses it into a
 * fixed per-slot file under the disk cache's Images directory, makes that path the slot's only
 * list entry and displays it. Delete buttons hide a slot and empty its list, and commit returns
 * only non-empty lists; selectedType is the state shared between the dialog and the later result,
 * so it must still name the slot when the result arrives.
 */
package com.soltebex.user.activity;

import a8.soltebex.com.precommon.util.BitmapUtils;

import android.app.Activity;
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
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class UploadingUnitPhotoActivity extends AutoLoginAppCompatAty {

    /**
     * Set by initData to "default.jpg" in the disk cache directory; the camera writes the full
     * image here through EXTRA_OUTPUT, and onActivityResult deletes it once savePhoto has made its
     * copy.
     */
    private String cameraFilePath = null;
    /**
     * Destination directory for the compressed per-slot copies, created on demand by savePhoto.
     */
    private String imageDirectory = null;
    /**
     * Starts as "" so the equality check in savePhoto cannot match before the first result
     * has been stored.
     */
    private String lastTargetPath = "";
    /**
     * Slot chosen by the last add-button click; it is 0 (TYPE_PANORAMA) until a click, is only
     * ever set to one of the five TYPE values, and is read by savePhoto after the external
     * activity returns.
     */
    private int selectedType;

    /**
     * Request codes for startActivityForResult; they must stay distinct so onActivityResult and
     * getImagePathFromResult can tell the camera from the two picker variants.
     */
    private static final int REQUEST_TAKE_PHOTO = 0x24;
    private static final int REQUEST_PICK_IMAGE_LEGACY = 0x25;
    private static final int REQUEST_PICK_IMAGE_KITKAT = 0x26;

    /**
     * Each slot always compresses into the same file name, so a new photo for a slot yields the
     * same target path as the one before.
     */
    private static final String GENSET_PANORAMIC_PHOTO_FILE_NAME = "GENSET_PANORAMIC_PHOTO.png";
    private static final String GENSET_CONTROL_PANEL_PHOTO_FILE_NAME = "GENSET_CONTROL_PANEL_PHOTO.png";
    private static final String GENSET_NAMEPLATE_PHOTO_FILE_NAME = "GENSET_NAMEPLATE_PHOTO.png";
    private static final String GEN_NAMEPLATE_PHOTO_FILE_NAME = "GEN_NAMEPLATE_PHOTO.png";
    private static final String ENGINE_NAMEPLATE_PHOTO_FILE_NAME = "ENGINE_NAMEPLATE_PHOTO.png";

    /**
     * These values are matched in both switches of savePhoto, so a new slot needs a case
     * in each of them.
     */
    private static final int TYPE_PANORAMA = 0;
    private static final int TYPE_UNIT_CONTROL_PANEL = 1;
    private static final int TYPE_GENERATOR_SET_NAMEPLATE = 2;
    private static final int TYPE_GENERATOR_MOTTO_LICENSE = 3;
    private static final int TYPE_ENGINE_LICENSE_PLATE = 4;


    //接收从上一个页面传进来的数据
    public static final String TEMP_ENGINE_PANORAMA_PHOTO_PATH_EXTRA = "TEMP_ENGINE_PANORAMA_PHOTO_PATH";
    /**
     * Each key carries a file path string; when an extra is absent, getStringExtra yields null and
     * initData neither shows nor records that slot.
     */
    public static final String TEMP_ENGINE_UNIT_CONTROL_PANEL_PHOTO_PATH_EXTRA = "TEMP_ENGINE_UNIT_CONTROL_PANEL_PHOTO_PATH";
    public static final String TEMP_GENERATOR_SET_NAMEPLATE_PHOTO_PATH_EXTRA = "TEMP_GENERATOR_SET_NAMEPLATE_PHOTO_PATH";
    public static final String TEMP_GENERATOR_MOTTO_LICENSE_PHOTO_PATH_EXTRA = "TEMP_GENERATOR_MOTTO_LICENSE_PHOTO_PATH";
    public static final String TEMP_ENGINE_LICENSE_PLATE_PHOTO_PATH_EXTRA = "TEMP_ENGINE_LICENSE_PLATE_PHOTO_PATH";


    //返回给调用页面的数据
    public static final String PICTURE_PANORAMA_EXTRA = "PICTURE_PANORAMA";
    /**
     * Each key is put in the result only when its slot list is non-empty at commit, and its value
     * is a one-element list of ImagePath.
     */
    public static final String PICTURE_UNIT_CONTROL_PANEL_EXTRA = "PICTURE_UNIT_CONTROL_PANEL";
    public static final String PICTURE_GENERATOR_SET_NAMEPLATE_EXTRA = "PICTURE_GENERATOR_SET_NAMEPLATE";
    public static final String PICTURE_GENERATOR_MOTTO_LICENSE_EXTRA = "PICTURE_GENERATOR_MOTTO_LICENSE";
    public static final String PICTURE_ENGINE_LICENSE_PLATE_EXTRA = "PICTURE_ENGINE_LICENSE_PLATE";

    /**
     * Each list holds zero or one ImagePath, because every add is preceded by a clear and delete
     * empties it; an empty list means the slot has no photo.
     */
    protected ArrayList<ImagePath> panoramaImages = new ArrayList<>();
    protected ArrayList<ImagePath> unitControlPanelImages = new ArrayList<>();
    protected ArrayList<ImagePath> generatorSetNameplateImages = new ArrayList<>();
    protected ArrayList<ImagePath> generatorMottoLicenseImages = new ArrayList<>();
    protected ArrayList<ImagePath> engineLicensePlateImages = new ArrayList<>();

    /**
     * Raw path extras, read once by loadPathsFromIntent and used only by initData; any of them may
     * be null.
     */
    private String tempPanoramaPath;
    private String tempUnitControlPanelPath;
    private String tempGeneratorSetNameplatePath;
    private String tempGeneratorMottoLicensePath;
    private String tempEngineLicensePlatePath;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Each slot has four bound views: an add button, a thumbnail that opens the viewer, the
     * RelativeLayout whose visibility shows or hides the photo, and a delete button.
     */
    @BindView(R.id.iv_add_engine_panorama)
    ImageView mIvAddEnginePanorama;

    @BindView(R.id.iv_engine_panorama)
    ImageView mIvEnginePanorama;

    @BindView(R.id.rl_engine_panorama)
    RelativeLayout mRlEnginePanorama;

    @BindView(R.id.iv_delete_panorama)
    ImageView mIvDeletePanorama;

    @BindView(R.id.iv_add_unit_control_panel)
    ImageView mIvAddUnitControlPanel;

    @BindView(R.id.iv_unit_control_panel)
    ImageView mIvUnitControlPanel;

    @BindView(R.id.iv_delete_unit_control_panel)
    ImageView mIvDeleteUnitControlPanel;

    @BindView(R.id.rl_unit_control_panel)
    RelativeLayout mRlUnitControlPanel;

    @BindView(R.id.iv_add_generator_set_nameplate)
    ImageView mIvAddGeneratorSetNameplate;

    @BindView(R.id.iv_generator_set_nameplate)
    ImageView mIvGeneratorSetNameplate;

    @BindView(R.id.iv_delete_generator_set_nameplate)
    ImageView mIvDeleteGeneratorSetNameplate;

    @BindView(R.id.rl_generator_set_nameplate)
    RelativeLayout mRlGeneratorSetNameplate;

    @BindView(R.id.iv_add_generator_motto_license)
    ImageView mIvAddGeneratorMottoLicense;

    @BindView(R.id.iv_generator_motto_license)
    ImageView mIvGeneratorMottoLicense;

    @BindView(R.id.iv_delete_generator_motto_license)
    ImageView mIvDeleteGeneratorMottoLicense;

    @BindView(R.id.rl_generator_motto_license)
    RelativeLayout mRlGeneratorMottoLicense;

    @BindView(R.id.iv_add_engine_license_plate)
    ImageView mIvAddEngineLicensePlate;

    @BindView(R.id.iv_engine_license_plate)
    ImageView mIvEngineLicensePlate;

    @BindView(R.id.iv_delete_engine_license_plate)
    ImageView mIvDeleteEngineLicensePlate;

    @BindView(R.id.rl_engine_license_plate)
    RelativeLayout mRlEngineLicensePlate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploading_unit_photo);
        ButterKnife.bind(this);

        // Paths must be read before initData, which displays them. ButterKnife.bind must run
        // first, because showImage touches the bound views.
        loadPathsFromIntent(getIntent());

        // setLabels writes to the bound views, so it too must follow ButterKnife.bind.
        setLabels();

        initData();//加载上一个页面传过来的数据

        // Listeners go last, so no click can reach savePhoto or commit before the paths and lists
        // are set up.
        initListeners();
    }

    private void loadPathsFromIntent(Intent intent) {

        // getStringExtra returns null for a missing key, which initData treats as an empty slot.
        tempPanoramaPath = intent.getStringExtra(TEMP_ENGINE_PANORAMA_PHOTO_PATH_EXTRA);
        tempUnitControlPanelPath = intent.getStringExtra(TEMP_ENGINE_UNIT_CONTROL_PANEL_PHOTO_PATH_EXTRA);
        tempGeneratorSetNameplatePath = intent.getStringExtra(TEMP_GENERATOR_SET_NAMEPLATE_PHOTO_PATH_EXTRA);
        tempGeneratorMottoLicensePath = intent.getStringExtra(TEMP_GENERATOR_MOTTO_LICENSE_PHOTO_PATH_EXTRA);
        tempEngineLicensePlatePath = intent.getStringExtra(TEMP_ENGINE_LICENSE_PLATE_PHOTO_PATH_EXTRA);
    }

    private void initData() {

        // Both paths come from the same cache directory; with a cache path of "/c", they become
        // "/c/default.jpg" and "/c/Images". takePhoto and pickImageFromGallery check that path for
        // null before starting.
        cameraFilePath = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "default.jpg";
        imageDirectory = BitmapUtils.getDiskCachePath(getBaseContext()) + File.separator + "Images";

        if (tempPanoramaPath != null) {
            LogUtils.infoWithTag("===========", "----------" + tempPanoramaPath);
            showImage(tempPanoramaPath, mIvEnginePanorama, mRlEnginePanorama);

            // Clearing before adding keeps the slot at a single entry.
            if (panoramaImages != null && panoramaImages.size() > 0)
                panoramaImages.clear();
            panoramaImages.add(new ImagePath(ImagePath.Type.PATH, tempPanoramaPath));
        }

        if (tempUnitControlPanelPath != null) {
            LogUtils.infoWithTag("===========", "----------" + tempUnitControlPanelPath);
            showImage(tempUnitControlPanelPath, mIvUnitControlPanel, mRlUnitControlPanel);

            if (unitControlPanelImages != null && unitControlPanelImages.size() > 0)
                unitControlPanelImages.clear();
            unitControlPanelImages.add(new ImagePath(ImagePath.Type.PATH, tempUnitControlPanelPath));
        }

        if (tempGeneratorSetNameplatePath != null) {
            LogUtils.infoWithTag("===========", "----------" + tempGeneratorSetNameplatePath);
            showImage(tempGeneratorSetNameplatePath, mIvGeneratorSetNameplate, mRlGeneratorSetNameplate);

            if (generatorSetNameplateImages != null && generatorSetNameplateImages.size() > 0)
                generatorSetNameplateImages.clear();
            generatorSetNameplateImages.add(new ImagePath(ImagePath.Type.PATH, tempGeneratorSetNameplatePath));
        }

        if (tempGeneratorMottoLicensePath != null) {
            LogUtils.infoWithTag("===========", "----------" + tempGeneratorMottoLicensePath);
            showImage(tempGeneratorMottoLicensePath, mIvGeneratorMottoLicense, mRlGeneratorMottoLicense);

            if (generatorMottoLicenseImages != null && generatorMottoLicenseImages.size() > 0)
                generatorMottoLicenseImages.clear();
            generatorMottoLicenseImages.add(new ImagePath(ImagePath.Type.PATH, tempGeneratorMottoLicensePath));
        }

        if (tempEngineLicensePlatePath != null) {
            LogUtils.infoWithTag("===========", "----------" + tempEngineLicensePlatePath);
            showImage(tempEngineLicensePlatePath, mIvEngineLicensePlate, mRlEngineLicensePlate);

            if (engineLicensePlateImages != null && engineLicensePlateImages.size() > 0)
                engineLicensePlateImages.clear();
            engineLicensePlateImages.add(new ImagePath(ImagePath.Type.PATH, tempEngineLicensePlatePath));
        }

    }


    private void initListeners() {
        // throttleFirst passes the first click and drops any others within one second, so a quick
        // double tap cannot open two dialogs or finish twice. Cancel finishes without setResult,
        // so the caller gets RESULT_CANCELED.
        RxView.clicks(mTvCancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> finish());

        RxView.clicks(mIvAddEnginePanorama)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    // The slot is stored before the dialog opens, because savePhoto reads it only
                    // when the camera or picker result comes back.
                    selectedType = TYPE_PANORAMA;
                    showPhotoSourceDialog();
                });

        RxView.clicks(mIvAddUnitControlPanel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    selectedType = TYPE_UNIT_CONTROL_PANEL;
                    showPhotoSourceDialog();
                });

        RxView.clicks(mIvAddGeneratorSetNameplate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    selectedType = TYPE_GENERATOR_SET_NAMEPLATE;
                    showPhotoSourceDialog();
                });

        RxView.clicks(mIvAddGeneratorMottoLicense)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    selectedType = TYPE_GENERATOR_MOTTO_LICENSE;
                    showPhotoSourceDialog();
                });

        RxView.clicks(mIvAddEngineLicensePlate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    selectedType = TYPE_ENGINE_LICENSE_PLATE;
                    showPhotoSourceDialog();
                });


        RxView.clicks(mIvEnginePanorama)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {

                    // An empty list, such as after delete, makes the thumbnail click do nothing;
                    // otherwise the viewer opens at index 0, the only entry.
                    if (panoramaImages.size() == 0) {
                        return;
                    }
                    ImagePathActivity.start(this, panoramaImages, 0);
                });

        RxView.clicks(mIvUnitControlPanel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {

                    if (unitControlPanelImages.size() == 0) {
                        return;
                    }
                    ImagePathActivity.start(this, unitControlPanelImages, 0);
                });

        RxView.clicks(mIvGeneratorSetNameplate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {

                    if (generatorSetNameplateImages.size() == 0) {
                        return;
                    }
                    ImagePathActivity.start(this, generatorSetNameplateImages, 0);
                });

        RxView.clicks(mIvGeneratorMottoLicense)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {

                    if (generatorMottoLicenseImages.size() == 0) {
                        return;
                    }
                    ImagePathActivity.start(this, generatorMottoLicenseImages, 0);
                });

        RxView.clicks(mIvEngineLicensePlate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {

                    if (engineLicensePlateImages.size() == 0) {
                        return;
                    }
                    ImagePathActivity.start(this, engineLicensePlateImages, 0);
                });

        RxView.clicks(mIvDeletePanorama)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    // Hides the slot and empties its list, so commit omits its key; the compressed
                    // file on disk is left in place.
                    mRlEnginePanorama.setVisibility(View.GONE);
                    panoramaImages.clear();
                });

        RxView.clicks(mIvDeleteUnitControlPanel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    mRlUnitControlPanel.setVisibility(View.GONE);
                    unitControlPanelImages.clear();
                });

        RxView.clicks(mIvDeleteGeneratorSetNameplate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    mRlGeneratorSetNameplate.setVisibility(View.GONE);
                    generatorSetNameplateImages.clear();
                });

        RxView.clicks(mIvDeleteGeneratorMottoLicense)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    mRlGeneratorMottoLicense.setVisibility(View.GONE);
                    generatorMottoLicenseImages.clear();
                });

        RxView.clicks(mIvDeleteEngineLicensePlate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    mRlEngineLicensePlate.setVisibility(View.GONE);
                    engineLicensePlateImages.clear();
                });

        RxView.clicks(mTvCommit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    // Only non-empty slots are added, so the caller can tell a missing photo by
                    // the absence of its key.
                    Intent intent = new Intent();
                    if (panoramaImages.size() != 0) {
                        intent.putParcelableArrayListExtra(PICTURE_PANORAMA_EXTRA, panoramaImages); //全景图
                    }
                    if (unitControlPanelImages.size() != 0) {
                        intent.putParcelableArrayListExtra(PICTURE_UNIT_CONTROL_PANEL_EXTRA, unitControlPanelImages); //机组控制面板
                    }
                    if (generatorSetNameplateImages.size() != 0) {
                        intent.putParcelableArrayListExtra(PICTURE_GENERATOR_SET_NAMEPLATE_EXTRA, generatorSetNameplateImages); //发电机组铭牌
                    }
                    if (generatorMottoLicenseImages.size() != 0) {
                        intent.putParcelableArrayListExtra(PICTURE_GENERATOR_MOTTO_LICENSE_EXTRA, generatorMottoLicenseImages); //发电机铭牌
                    }
                    if (engineLicensePlateImages.size() != 0) {
                        intent.putParcelableArrayListExtra(PICTURE_ENGINE_LICENSE_PLATE_EXTRA, engineLicensePlateImages); //发动机铭牌
                    }
                    // setResult must come before finish for the caller to receive this intent.
                    setResult(RESULT_OK, intent);

                    finish();
                });
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    /**
     * Offers the entries of R.array.take_photo. Index 0 opens the camera via takePhoto and index 1
     * the picker via pickImageFromGallery, so the array order must match. Any other index does
     * nothing.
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
            }
        });
        builder.show();
    }

    /**
     * Because EXTRA_OUTPUT points at cameraFilePath, the camera writes the full image to that
     * file, and onActivityResult reads the photo from there rather than from the returned intent.
     */
    public void takePhoto() {
        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraFilePath)));
        startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
    }

    private void pickImageFromGallery() {

        if (BitmapUtils.getDiskCachePath(getBaseContext()) == null) {
            Toast.makeText(this, R.string.please_install_SDCard, Toast.LENGTH_SHORT).show();
            return;
        }

        // The request code is chosen by SDK level, so that getImagePathFromResult later knows
        // which way to turn the result into a file path.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        i.putExtra("return-data", true);
        startActivityForResult(i, Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? REQUEST_PICK_IMAGE_KITKAT : REQUEST_PICK_IMAGE_LEGACY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Activity.RESULT_OK != resultCode) {//resultCode != RESULT_OK 用户取消了拍照或照片选择
            return;
        }

        // Both picker codes share one branch; only the path extraction differs between them.
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                // The compressed copy is written inside savePhoto before the camera file
                // is deleted. Deleting first would lose the photo.
                final String path = cameraFilePath;
                savePhoto(path);
                final File f = new File(path);
                f.delete();
                break;
            case REQUEST_PICK_IMAGE_LEGACY:
            case REQUEST_PICK_IMAGE_KITKAT:
                final String imagePathFromResult = getImagePathFromResult(data, requestCode);
                savePhoto(imagePathFromResult);
                break;
        }

    }

    /**
     * From KitKat on, the path is resolved from the result's data Uri; below it, from the whole
     * intent. Any other code yields null.
     */
    private String getImagePathFromResult(Intent data, int requestCode) {
        switch (requestCode) {
            case REQUEST_PICK_IMAGE_LEGACY:
                return ImageViewUtils.getPathFromIntent(getBaseContext(), data);
            case REQUEST_PICK_IMAGE_KITKAT:
                return ImageViewUtils.getPathFromUri(getBaseContext(), data.getData());
            default:
                return null;
        }
    }

    /**
     * sourcePath is the source image, either the camera file or the picked path.
     */
    private void savePhoto(String sourcePath) {
        // mkdirs also creates any missing parent directories of the Images folder.
        final File imageFile = new File(imageDirectory);

        if (!imageFile.exists() || !imageFile.isDirectory()) {
            imageFile.mkdirs();
        }

        // Since selectedType only holds one of the five TYPE values, one case always matches and
        // replaces the empty name.
        String filename = "";
        switch (selectedType) {
            case TYPE_PANORAMA:
                filename = GENSET_PANORAMIC_PHOTO_FILE_NAME;
                break;
            case TYPE_UNIT_CONTROL_PANEL:
                filename = GENSET_CONTROL_PANEL_PHOTO_FILE_NAME;
                break;
            case TYPE_GENERATOR_SET_NAMEPLATE:
                filename = GENSET_NAMEPLATE_PHOTO_FILE_NAME;
                break;
            case TYPE_GENERATOR_MOTTO_LICENSE:
                filename = GEN_NAMEPLATE_PHOTO_FILE_NAME;
                break;
            case TYPE_ENGINE_LICENSE_PLATE:
                filename = ENGINE_NAMEPLATE_PHOTO_FILE_NAME;
                break;
        }

        // With imageDirectory "/c/Images" and the panorama slot, targetPath is
        // "/c/Images/GENSET_PANORAMIC_PHOTO.png". The old file is deleted only when the same slot
        // is saved twice in a row; panorama then nameplate leaves the panorama file alone.
        final String targetPath = imageDirectory + File.separator + filename;
        if (lastTargetPath != null && lastTargetPath.equals(targetPath)) {
            File lastFile = new File(lastTargetPath);
            if (lastFile.exists())
                lastFile.delete();
        }

        LogUtils.infoWithTag("图片-----》", "targetPath--->" + targetPath);

        BitmapUtils.compressImageToFile(sourcePath, targetPath);
        LogUtils.infoWithTag("图片-----》", "targetPath--->" + targetPath + "\n" + BitmapUtils.compressImageToFile(sourcePath, targetPath));

        // lastTargetPath keeps only the most recent save across all slots, not one path per slot.
        lastTargetPath = targetPath;
        // The same slot decides the list and views to update, replacing any earlier entry with the
        // new target path.
        switch (selectedType) {
            case TYPE_PANORAMA:

                if (panoramaImages != null && panoramaImages.size() > 0)
                    panoramaImages.clear();
                panoramaImages.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                showImage(targetPath, mIvEnginePanorama, mRlEnginePanorama);
                break;
            case TYPE_UNIT_CONTROL_PANEL:

                if (unitControlPanelImages != null && unitControlPanelImages.size() > 0)
                    unitControlPanelImages.clear();
                unitControlPanelImages.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                showImage(targetPath, mIvUnitControlPanel, mRlUnitControlPanel);
                break;
            case TYPE_GENERATOR_SET_NAMEPLATE:

                if (generatorSetNameplateImages != null && generatorSetNameplateImages.size() > 0)
                    generatorSetNameplateImages.clear();
                generatorSetNameplateImages.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                showImage(targetPath, mIvGeneratorSetNameplate, mRlGeneratorSetNameplate);

                break;
            case TYPE_GENERATOR_MOTTO_LICENSE:

                if (generatorMottoLicenseImages != null && generatorMottoLicenseImages.size() > 0)
                    generatorMottoLicenseImages.clear();
                generatorMottoLicenseImages.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                showImage(targetPath, mIvGeneratorMottoLicense, mRlGeneratorMottoLicense);

                break;
            case TYPE_ENGINE_LICENSE_PLATE:

                if (engineLicensePlateImages != null && engineLicensePlateImages.size() > 0)
                    engineLicensePlateImages.clear();
                engineLicensePlateImages.add(new ImagePath(ImagePath.Type.PATH, targetPath));
                showImage(targetPath, mIvEngineLicensePlate, mRlEngineLicensePlate);

                break;
        }
    }

    /**
     * Caching is turned off because each slot rewrites the same file path, and a cached result for
     * that path would show the previous photo.
     */
    private void showImage(String targetPath, ImageView iv, RelativeLayout rl) {
        rl.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this)
                .load(new File(targetPath))
                .apply(options)
                .into(iv);
    }

    /**
     * The cancel, title and commit texts are set in code rather than from the layout.
     */
    private void setLabels() {

        mTvCancel.setText("返回");
        mTvTitle.setText("上传机组设备照片");
        mTvCommit.setText("保存");
    }

}
