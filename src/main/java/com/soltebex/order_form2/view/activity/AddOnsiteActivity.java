/*
 * Records an on-site service visit for a sub-order. It either starts a new record or loads an
 * existing one named by the "onsite_id" extra, then submits through OrderOnSiteRepository's save
 * or update. The screen collects equipment serials, the visit time, a location fix, warranty
 * dates, two picture grids and up to three drawn signatures. The grids, the signature path and URL
 * fields, the equipment list and the location fields are shared between the loading, picking,
 * signing and submit steps. Views and grid adapters must exist before loadOnSite fills them, and
 * the location listener registered in onStart is removed in onStop.
 */
package com.soltebex.order_form2.view.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.service.LocationService;
import com.soltebex.common.utils.BitmapUtils;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.PictureUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.myApplication;
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.OnSite;
import com.soltebex.order_form2.bean.WrapOrderForOnSiteId;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.soltebex.order_form2.repository.OrderOnSiteRepository;
import com.soltebex.order_service.asset.AssetReader;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * 现场记录
 */
public class AddOnsiteActivity extends AutoLoginAppCompatAty {


    private static final int REQUEST_CODE_PICTURE_ONSITE = 1;
    private static final int REQUEST_CODE_PICTURE_ATTACHMENT = 2;
    /**
     * Server-side folder prefix used to build signature keys at submit and image keys on update;
     * loadSignatureImage treats any value containing its "../" as a server value rather than a
     * local file.
     */
    private static final String ONSITE_IMAGE_DIR = "../../Images/OrderForOnSite/";
    /**
     * Signature file names are a prefix plus the current milliseconds plus ".png"; both customer
     * slots share the customer prefix, so only the timestamp keeps their files apart.
     */
    private static final String engineerFilePrefix = "engineer";
    private static final String customerFilePrefix = "customer";
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_on_site_time)
    TitleEditView tvOnSiteTime;
    @BindView(R.id.et_serial_number)
    TitleEditView etSerialNumber;

    @BindView(R.id.et_remark)
    TitleEditView etRemark;


    @BindView(R.id.gv_on_site_picture)
    MyGridView gvOnSitePicture;
    @BindView(R.id.llout_customer_signature)
    LinearLayout llCustomerSignature;
    @BindView(R.id.iv_customer_signature)
    ImageView ivCustomerSignature;
    @BindView(R.id.gv_attachment_picture)
    MyGridView gvAttachmentPicture;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_warranty_due_time)
    TitleEditView tvWarrantyDueTime;
    @BindView(R.id.et_warranty_reminder_days_time)
    TitleEditView etWarrantyReminderDaysTime;
    @BindView(R.id.et_on_site_content)
    TitleEditView etOnSiteContent;
    @BindView(R.id.ll_engineer_signature)
    LinearLayout llEngineerSignature;
    @BindView(R.id.iv_engineer_signature)
    ImageView ivEngineerSignature;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_address)
    TextView btnAddress;
    @BindView(R.id.llout_customer_signature2)
    LinearLayout llCustomerSignature2;
    @BindView(R.id.iv_customer_signature2)
    ImageView ivCustomerSignature2;

    /**
     * Holds only the most recently built signature dialog; its Cancel and Save handlers dismiss it
     * through this field.
     */
    public AlertDialog signatureDialog;
    /**
     * Gallery picks for each grid, passed back to the picker as the preselection; the matching
     * ImagePath lists also hold URL entries from a loaded record, so the two lists can differ in
     * size.
     */
    public List<LocalMedia> onSiteMedia = new ArrayList<>();
    public List<LocalMedia> attachmentMedia = new ArrayList<>();
    private GvPicDeleteAdapter onSitePictureAdapter;
    private List<ImagePath> onSiteImagePaths;
    private GvPicDeleteAdapter attachmentPictureAdapter;
    private List<ImagePath> attachmentImagePaths;
    private ArrayList<Manufacture> manufactureList = new ArrayList<>();

    /**
     * Each Path is the local file of the latest signature drawn for that slot; each Url is the
     * value sent to the server, either loaded from the record or derived from the Path at submit.
     */
    private String engineerSignaturePath = "";
    private String engineerSignatureUrl = "";
    private String customerSignaturePath = "";
    private String customerSignatureUrl = "";
    private String customerSignaturePath2 = "";
    private String customerSignatureUrl2 = "";
    /**
     * Zero means a new record (add title, defaults, automatic location and time); any other value
     * loads that record and makes submit an update.
     */
    private int onSiteId = 0;
    private int subOrderId = 0;
    private String permissionDenyLog;
    /**
     * Filled from a location fix or a loaded record; latitude and longitude are sent as the
     * strings stored here.
     */
    private String address = "";
    private String latitude = "";
    private String longitude = "";


    /**
     * Used only through the method references passed to subscribe in submitOnSite, so this one
     * object serves every save or update call.
     */
    private Subscriber<Result<WrapOrderForOnSiteId>> submitObserver = new Subscriber<Result<WrapOrderForOnSiteId>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Without this the progress indicator shown by submitOnSite would stay up after a
            // failed request.
            hideProgress();
            e.printStackTrace();
        }

        @Override
        public void onNext(Result<WrapOrderForOnSiteId> result) {
            handleResult(result);
        }

        // Code 1 counts as success: other screens are told to refresh, the saved record opens in
        // ShowOnSiteActivity, and this screen closes. Any other code only hides the progress
        // indicator and leaves the form for another try.
        public void handleResult(Result<WrapOrderForOnSiteId> result) {
            hideProgress();
            if (result.Code == 1) {
                EventBus.getDefault().post(new SubOrderRefreshEvent(false, true));
                Intent intent = new Intent(getBaseContext(), ShowOnSiteActivity.class);
                intent.putExtra("onsite_id", result.Data.getOrderForOnSiteId());
                intent.putExtra("sub_order_id", subOrderId);
                startActivity(intent);
                etSerialNumber.setText("");
                manufactureList.clear();
                finish();
            }
        }
    };

    private final int LOCATION_PERMISSION_REQUEST_CODE = 127;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_onsite);
        // Views must be bound before initToolbar installs the toolbar, and the toolbar must be
        // set before getSupportActionBar is used below.
        ButterKnife.bind(this);
        readIntentExtras();
        initToolbar();
        initPictureAdapters();

        if (onSiteId != 0) {
            getSupportActionBar().setTitle(R.string.show_onsite_info);
            loadOnSite();
        } else {
            getSupportActionBar().setTitle(R.string.add_onsite_info);
            // Default warranty end is one year ahead, less a day: day 15 becomes day 14 of the
            // same month next year. On day 1 the day is set to 0, which the lenient Calendar rolls
            // back to the last day of the previous month.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
            tvWarrantyDueTime.setText(DateUtils.formatDate(calendar.getTime()));

            // Default reminder lead of 30 days for new records only; loaded records overwrite both
            // fields in fillOnSiteData.
            etWarrantyReminderDaysTime.setText("30");
        }
        initListeners();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void readIntentExtras() {
        subOrderId = getIntent().getIntExtra("sub_order_id", 0);
        onSiteId = getIntent().getIntExtra("onsite_id", 0);
    }

    private void initListeners() {
        llEngineerSignature.setOnClickListener(v -> showSignatureDialog(SignatureType.ENGINEER));
        llCustomerSignature.setOnClickListener(v -> showSignatureDialog(SignatureType.CUSTOMER));
        llCustomerSignature2.setOnClickListener(v -> showSignatureDialog(SignatureType.CUSTOMER2));

        btnAddress.setOnClickListener(v -> {
            tvAddress.setText("");
            // Clearing the address first also makes onStart's empty-address check ask for a fresh
            // fix after returning from another screen.
            requestLocation();
        });

        tvWarrantyDueTime.setOnClickListener(v -> DatePickerUtils.showDatePicker(this, tvWarrantyDueTime.getEtView()));
    }


    private void initPictureAdapters() {
        onSiteImagePaths = new ArrayList<>();
        // Each grid gets three callbacks: add opens the picker with that grid's request code (145
        // or 2322, matched in onActivityResult), tapping opens the full-size viewer at that
        // position, and delete removes the entry from both the path list and the media list.
        onSitePictureAdapter = new GvPicDeleteAdapter(onSiteImagePaths, this, v -> {
            openPictureSelector(onSiteImagePaths.size(), onSiteMedia, 145);
        }, (v, position) -> {
            LogUtils.infoWithTag(logTag, "onItemClick: image");
            ImagePathActivity.start(AddOnsiteActivity.this, onSiteImagePaths, position);
        }, position -> {
            PictureUtils.removeLocalMedia(position, onSiteImagePaths, onSiteMedia);
        });
        gvOnSitePicture.setAdapter(onSitePictureAdapter);

        attachmentImagePaths = new ArrayList<>();
        attachmentPictureAdapter = new GvPicDeleteAdapter(attachmentImagePaths, this, v -> {
            openPictureSelector(attachmentImagePaths.size(), attachmentMedia, 2322);
        }, (v, position) -> {
            LogUtils.infoWithTag(logTag, "onItemClick: image");
            ImagePathActivity.start(AddOnsiteActivity.this, attachmentImagePaths, position);
        }, position -> {
            PictureUtils.removeLocalMedia(position, attachmentImagePaths, attachmentMedia);
        });
        gvAttachmentPicture.setAdapter(attachmentPictureAdapter);
    }

    /**
     * Results are applied only on code 1 and only while the activity lives; failures are just
     * printed, so the form stays empty.
     */
    public void loadOnSite() {
        OrderOnSiteRepository.getOnSite(onSiteId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    if (result.Code == 1) {
                        fillOnSiteData(result.Data);
                    }
                }, Throwable::printStackTrace, () -> {
                });
    }


    /**
     * Fills every field of a loaded record. Both image URL lists are appended to the grids' path
     * lists, so calling this twice would show duplicates. The URL lists are read without null
     * checks.
     */
    private void fillOnSiteData(OnSite data) {
        if (data == null) {
            return;
        }

        if (data.getJoinEquipmentList() != null) {
            manufactureList.addAll(data.getJoinEquipmentList());
            refreshSerialNumber();
        }

        etOnSiteContent.setText(data.getOrderForOnSiteContent());
        tvAddress.setText(data.getAddress());
        longitude = data.getLongitude();
        latitude = data.getLatitude();
        tvOnSiteTime.setText(DateUtils.normalizeToDateTimeSecond(data.getOrderForOnSiteTime()));
        etRemark.setText(data.getRemark());
        etWarrantyReminderDaysTime.setText("" + data.getWarrantyReminderDays());
        tvWarrantyDueTime.setText(DateUtils.normalizeToDateTimeSecond(data.getWarrantyDueTime()));

        List<String> orderForOnSiteImagesUrlsArrays = data.getOrderForOnSiteImagesUrlsArrays();
        for (int i = 0; i < orderForOnSiteImagesUrlsArrays.size(); i++) {
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL, orderForOnSiteImagesUrlsArrays.get(i));
            onSiteImagePaths.add(imagePath);
        }
        onSitePictureAdapter.notifyDataSetChanged();

        List<String> orderForOnSiteAttachedImagesUrlsArrays = data.getOrderForOnSiteAttachedImagesUrlsArrays();
        for (int i = 0; i < orderForOnSiteAttachedImagesUrlsArrays.size(); i++) {
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL, orderForOnSiteAttachedImagesUrlsArrays.get(i));
            attachmentImagePaths.add(imagePath);
        }
        attachmentPictureAdapter.notifyDataSetChanged();

        List<String> orderForOnSiteCustomerSignsUrlsArrays = data.getOrderForOnSiteCustomerSignsUrlsArrays();

        // The customer list is positional: one entry fills the first customer slot, two fill both.
        // Any other size, including zero, leaves both customer signatures blank. The engineer
        // signature is shown only when its list has exactly one entry.
        if (orderForOnSiteCustomerSignsUrlsArrays.size() == 1) {
            customerSignatureUrl = orderForOnSiteCustomerSignsUrlsArrays.get(0);
            loadSignatureImage(customerSignatureUrl, ivCustomerSignature);
        } else if (orderForOnSiteCustomerSignsUrlsArrays.size() == 2) {
            customerSignatureUrl = orderForOnSiteCustomerSignsUrlsArrays.get(0);
            loadSignatureImage(customerSignatureUrl, ivCustomerSignature);

            customerSignatureUrl2 = orderForOnSiteCustomerSignsUrlsArrays.get(1);
            loadSignatureImage(customerSignatureUrl2, ivCustomerSignature2);
        }


        List<String> orderForOnSiteEngineerSignsUrlsArrays = data.getOrderForOnSiteEngineerSignsUrlsArrays();
        if (orderForOnSiteEngineerSignsUrlsArrays.size() == 1) {
            engineerSignatureUrl = orderForOnSiteEngineerSignsUrlsArrays.get(0);
            loadSignatureImage(engineerSignatureUrl, ivEngineerSignature);
        }
    }

    private void loadSignatureImage(String signaturePath, ImageView view) {
        // Server values carry the "../" folder prefix and load as rounded remote images; anything
        // else is treated as a local file path.
        if (signaturePath.contains("../")) {
            ImageViewUtils.loadRoundedImage(signaturePath, view);
        } else {
            ImageViewUtils.loadFileImage(signaturePath, view);
        }
    }


    private void openPictureSelector(int imageNumber, List<LocalMedia> onSiteMedia, int requestCode) {
        // The picker limit is the room left out of 5 after entries not chosen in this session.
        // Example: 3 grid entries, of which 2 are current picks, gives existNumber 1 and a limit
        // of 4; since those 2 are preselected, the grid can reach 5.
        int existNumber = imageNumber - onSiteMedia.size();
        int number = 5 - existNumber;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(number)
                .selectionMedia(onSiteMedia)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(requestCode);
    }

    /**
     * Builds one OnSite from the form. It gathers local files to upload (copied on-site images,
     * attachments, new signatures) and joins the signature keys, then saves when onSiteId is 0 and
     * updates otherwise. Validation runs first and stops everything on failure.
     */
    private void submitOnSite() {
        if (!validateInput())
            return;
        OnSite onSite = new OnSite();
        onSite.setOrderFormId(subOrderId);
        onSite.setOrderForOnSiteContent(etOnSiteContent.getText());
        onSite.setOrderForOnSiteTime(tvOnSiteTime.getText());
        onSite.setAddress(TextViewUtils.getText(tvAddress));

        onSite.setLatitude(latitude);
        onSite.setLongitude(longitude);
        onSite.setRemark(etRemark.getText());

        onSite.setWarrantyDueTime(tvWarrantyDueTime.getText());
        onSite.setWarrantyReminderDays(etWarrantyReminderDaysTime.getText());
        onSite.setCopyForOrderForOnSiteJoinEquipmentStrings(buildManufactureSerials());

        List<File> localFileList = new ArrayList<>();


        localFileList.clear();

        // New on-site images are copied under an "onsite" file-name prefix before upload. The
        // update branch builds its keys with the same prefix, so the two must stay in step.
        // Attachments keep their names and use an empty prefix.
        for (int i = 0; i < onSiteImagePaths.size(); i++) {
            ImagePath imagePath = onSiteImagePaths.get(i);
            if (imagePath.getType() == ImagePath.Type.PATH) {
                File onsiteFile = new File(imagePath.getImagePath());
                File newOnsiteFile = new File(getCacheDir(), "onsite" + onsiteFile.getName());
                AssetReader.copyFile(onsiteFile.getPath(), newOnsiteFile.getPath());

                localFileList.add(newOnsiteFile);
            }
        }

        for (int i = 0; i < attachmentImagePaths.size(); i++) {
            ImagePath imagePath = attachmentImagePaths.get(i);
            if (imagePath.getType() == ImagePath.Type.PATH) {
                localFileList.add(new File(imagePath.getImagePath()));
            }
        }

        // Only newly drawn signatures have a Path; each one is uploaded and its URL is replaced
        // with the folder prefix plus its file name, while a loaded signature that was not redrawn
        // keeps its loaded URL.
        if (!TextUtils.isEmpty(engineerSignaturePath)) {
            File file = new File(engineerSignaturePath);
            localFileList.add(new File(engineerSignaturePath));
            engineerSignatureUrl = ONSITE_IMAGE_DIR + file.getName();
        }

        if (!TextUtils.isEmpty(customerSignaturePath)) {
            File file = new File(customerSignaturePath);
            localFileList.add(file);
            customerSignatureUrl = ONSITE_IMAGE_DIR + file.getName();
        }

        if (!TextUtils.isEmpty(customerSignaturePath2)) {
            File file = new File(customerSignaturePath2);
            localFileList.add(file);
            customerSignatureUrl2 = ONSITE_IMAGE_DIR + file.getName();
        }

        // Keys join in the fixed order engineer, customer, customer2, and the trailing separator
        // is cut. Example: engineer "E" and customer2 "C2" with no first customer give "E;C2;" and
        // then "E;C2".
        String signString = "";

        if (!TextUtils.isEmpty(engineerSignatureUrl)) {
            signString = signString + engineerSignatureUrl + ";";
        }
        if (!TextUtils.isEmpty(customerSignatureUrl)) {
            signString = signString + customerSignatureUrl + ";";
        }
        if (!TextUtils.isEmpty(customerSignatureUrl2)) {
            signString = signString + customerSignatureUrl2 + ";";
        }

        if (!TextUtils.isEmpty(signString)) {
            signString = signString.substring(0, signString.length() - 1);
        }
        onSite.setOrderForOnSiteSigns(signString);
        onSite.setLocalFiles(localFileList);
        showProgress(false, getString(R.string.committing));
        // Both branches send the same fields and local files. Only an update also sets the record
        // id and rebuilds both image key lists from the full grids, URLs and new paths alike, so
        // images removed from a grid drop out of the record.
        if (onSiteId == 0) {
            OrderOnSiteRepository.saveOnSite(onSite)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(submitObserver::onNext, submitObserver::onError);
        } else {
            onSite.setOrderForOnSiteId(onSiteId);

            String[] onsitePaths = ImagePath.getFileKeys(onSiteImagePaths, ONSITE_IMAGE_DIR, "onsite");
            String[] attachmentPaths = ImagePath.getFileKeys(attachmentImagePaths, ONSITE_IMAGE_DIR, "");

            String onsiteUrl = ImagePath.getImageUrl(onsitePaths);
            String attachmentUrl = ImagePath.getImageUrl(attachmentPaths);

            onSite.setOrderForOnSiteImages(onsiteUrl);
            onSite.setOrderForOnSiteAttachedImages(attachmentUrl);
            OrderOnSiteRepository.updateOnSite(onSite)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(submitObserver::onNext, submitObserver::onError);
        }

    }


    /**
     * Checks in order serial numbers, visit time and reminder days, and toasts only the first
     * empty one. The warranty end date is not checked.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(etSerialNumber.getText())) {
            Toast.makeText(this, getString(R.string.please_input) + getString(R.string.manufacture_number), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(TextViewUtils.getText(tvOnSiteTime.getEtView()))) {
            Toast.makeText(this, R.string.input_onsite_time, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(TextViewUtils.getText(etWarrantyReminderDaysTime.getEtView()))) {
            Toast.makeText(this, R.string.input_warranty_days, Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }


    /**
     * 显示签名dialog
     */
    private void showSignatureDialog(SignatureType type) {
        // Each tap builds a new dialog with a fresh drawing surface, so earlier strokes never
        // carry over into a redraw.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.activity_name_gesture, null);
        final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        wmParams.gravity = Gravity.CENTER_VERTICAL;
        wmParams.x = 0;
        wmParams.y = 0;
        wmParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        if (layout.getParent() == null) {
            builder.setView(layout);
        }

        Button btnCancel = layout.findViewById(R.id.btn_cancel);
        Button btnSave = layout.findViewById(R.id.btn_savepicture);
        GestureOverlayView gestureOverlayView = layout.findViewById(R.id.gesture_name);
        // Drawn strokes stay on screen until the signature is saved; a stroke begun over 10
        // seconds after the last one starts it afresh.
        gestureOverlayView.setFadeOffset(10000);

        btnCancel.setOnClickListener(view -> {
            signatureDialog.dismiss();
        });

        btnSave.setOnClickListener(view -> {
            gestureOverlayView.setDrawingCacheEnabled(true);
            // The overlay's drawing cache is read between enabling and disabling it, and
            // createBitmap takes the image from it before it is turned off again.
            Bitmap bitmap = Bitmap.createBitmap(gestureOverlayView.getDrawingCache());
            gestureOverlayView.setDrawingCacheEnabled(false);

            String filePrefix = "";
            // Comparing ordinals selects the same branch as comparing the enum values. The chosen
            // slot's preview is updated at once and its file name is built from that slot's
            // prefix.
            if (type.ordinal() == SignatureType.ENGINEER.ordinal()) {
                ivEngineerSignature.setImageBitmap(bitmap);
                ivEngineerSignature.setVisibility(View.VISIBLE);
                filePrefix = engineerFilePrefix + new java.util.Date().getTime() + ".png";
            } else if (type.ordinal() == SignatureType.CUSTOMER.ordinal()) {
                ivCustomerSignature.setImageBitmap(bitmap);
                ivCustomerSignature.setVisibility(View.VISIBLE);
                filePrefix = customerFilePrefix + new java.util.Date().getTime() + ".png";
            } else if (type.ordinal() == SignatureType.CUSTOMER2.ordinal()) {
                ivCustomerSignature2.setImageBitmap(bitmap);
                ivCustomerSignature2.setVisibility(View.VISIBLE);
                filePrefix = customerFilePrefix + new java.util.Date().getTime() + ".png";
            }

            String savePath = myApplication.getInstance().getImagesDir() + File.separator + filePrefix;


            // Writes the new file before deleting the previous file for the same slot, so each
            // slot keeps one signature file on disk and its Path always names the newest drawing.
            if (type.ordinal() == SignatureType.ENGINEER.ordinal()) {
                String beforeFilePath = engineerSignaturePath;
                LogUtils.infoWithTag("CustomerSignature", savePath);
                BitmapUtils.saveBitmap(bitmap, savePath);
                if (beforeFilePath != null) {
                    File file = new File(beforeFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                engineerSignaturePath = savePath;
            } else if (type.ordinal() == SignatureType.CUSTOMER.ordinal()) {
                String beforeFilePath = customerSignaturePath;
                LogUtils.infoWithTag("CustomerSignature", savePath);
                BitmapUtils.saveBitmap(bitmap, savePath);
                if (beforeFilePath != null) {
                    File file = new File(beforeFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                customerSignaturePath = savePath;
            } else if (type.ordinal() == SignatureType.CUSTOMER2.ordinal()) {
                String beforeFilePath = customerSignaturePath2;
                LogUtils.infoWithTag("CustomerSignature2", savePath);
                BitmapUtils.saveBitmap(bitmap, savePath);
                if (beforeFilePath != null) {
                    File file = new File(beforeFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                customerSignaturePath2 = savePath;
            }

            signatureDialog.dismiss();
        });
        signatureDialog = builder.create();
        // Blocks dismissal by tapping outside, so a stray touch cannot discard a signature in
        // progress; only Cancel or Save close it.
        signatureDialog.setCanceledOnTouchOutside(false);
        signatureDialog.show();
    }


    /**
     * Selects which preview, path field and file prefix a drawn signature goes to.
     */
    public enum SignatureType {
        ENGINEER, CUSTOMER, CUSTOMER2
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow closes the screen without saving; the event still goes to the
            // superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return early, which also keeps the equipment branch from reading
        // extras from a null intent.
        if (resultCode != RESULT_OK) {
            return;
        }

        List<LocalMedia> selectMedia = null;
        switch (requestCode) {
            case 145:
                selectMedia = PictureSelector.obtainMultipleResult(data);
                if (onSiteImagePaths == null) {
                    onSiteImagePaths = new ArrayList<>();
                }
                // Hands the new selection to PictureUtils.replaceMedia together with that grid's
                // media and path lists, then redraws the grid.
                PictureUtils.replaceMedia(selectMedia, onSiteMedia, onSiteImagePaths);
                onSitePictureAdapter.notifyDataSetChanged();
                break;
            case 2322:
                selectMedia = PictureSelector.obtainMultipleResult(data);
                if (attachmentImagePaths == null) {
                    attachmentImagePaths = new ArrayList<>();
                }
                PictureUtils.replaceMedia(selectMedia, attachmentMedia, attachmentImagePaths);
                attachmentPictureAdapter.notifyDataSetChanged();
                break;
            case 21:

                // Request 21 comes from the serial-number field; a returned list replaces the
                // current selection wholesale and rewrites the serial text.
                ArrayList<Manufacture> extra = data.getParcelableArrayListExtra("manufacture_list");
                if (extra != null) {
                    manufactureList.clear();
                    manufactureList.addAll(extra);
                    refreshSerialNumber();
                }
                break;
        }
    }

    /**
     * Joins equipment ids with ";" and no trailing separator: ids 7 and 9 give "7;9". An empty
     * list gives an empty string.
     */
    private String buildManufactureSerials() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < manufactureList.size(); i++) {
            Manufacture manufacture = manufactureList.get(i);
            if (i != manufactureList.size() - 1) {
                builder.append(manufacture.getOrderForDepartForManufactureId() + ";");
            } else {
                builder.append(manufacture.getOrderForDepartForManufactureId());
            }
        }

        return builder.toString();
    }


    /**
     * Shows the factory numbers joined the same way as the ids. An empty list leaves the field's
     * current text untouched, so the cleared text after a successful save is not restored here.
     */
    private void refreshSerialNumber() {
        if (manufactureList.size() > 0) {
            String s = "";
            for (int i = 0; i < manufactureList.size(); i++) {
                Manufacture manufacture = manufactureList.get(i);
                if (i != manufactureList.size() - 1) {
                    s = s + manufacture.getOrderForManufacturePartFactoryNumber() + ";";
                } else {
                    s = s + manufacture.getOrderForManufacturePartFactoryNumber();
                }
            }

            etSerialNumber.setText(s);
        }
    }

    @OnClick({R.id.et_serial_number, R.id.tv_on_site_time, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_serial_number:
                // Sends the current selection, the sub-order id and two fixed mode values to the
                // equipment list, and expects the result under request 21.
                Intent intent = new Intent(getBaseContext(), ManufactureListActivity.class);
                intent.putExtra("manufacture_list", manufactureList);
                intent.putExtra("sub_order_id", subOrderId);
                intent.putExtra("manufacture_list_select_type", 1);

                intent.putExtra("manufacture_type", 3);
                startActivityForResult(intent, 21);
                break;
            case R.id.tv_on_site_time:
                DatePickerUtils.showDateTimePicker(this, tvOnSiteTime.getEtView());
                break;

            case R.id.btn_submit:
                submitOnSite();
                break;
        }
    }


    private LocationService locationService;

    /**
     * onStart runs again after every return from a picker or another screen. For a new record,
     * it requests a location only while the address is empty, and sets the on-site time to now
     * only while that field is empty. The listener
     * registered here is removed in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The listener is registered and the default options are set on each start, matching the
        // unregister in onStop.
        locationService = ((myApplication) getApplication()).locationService;
        locationService.registerListener(locationListener);
        locationService.setOption(locationService.getDefaultOption());


        if (onSiteId == 0) {
            if (TextUtils.isEmpty(TextViewUtils.getText(tvAddress))) {
                requestLocation();
            }
            if (TextUtils.isEmpty(TextViewUtils.getText(tvOnSiteTime.getEtView()))) {
                tvOnSiteTime.setText(DateUtils.formatDateTime(new Date()));
            }
        }
    }

    /**
     * Location starts only when nothing is lacking; otherwise a permission request goes out with
     * code 127 and the service is not started here. Below Android M the service starts at once.
     */
    private void requestLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> lackedPermission = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(ACCESS_FINE_LOCATION);
            }

            if (ActivityCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(ACCESS_COARSE_LOCATION);
            }

            if (collectDeniedPermission(lackedPermission, WRITE_EXTERNAL_STORAGE)) {
                permissionDenyLog = permissionDenyLog + "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }

            if (collectDeniedPermission(lackedPermission, READ_PHONE_STATE)) {
                permissionDenyLog = permissionDenyLog + "Manifest.permission.READ_PHONE_STATE Deny \n";
            }

            if (lackedPermission.size() > 0) {
                String[] permissions = lackedPermission
                        .toArray(new String[lackedPermission.size()]);
                ActivityCompat.requestPermissions(this, permissions, LOCATION_PERMISSION_REQUEST_CODE);
            } else {
                LogUtils.infoWithTag(logTag, "getLocationPersimmions: startLocation");
                locationService.start();
            }
        } else {
            locationService.start();
        }
    }

    // Adds the permission to the request list and returns false only when it is missing and no rationale is needed
    private boolean collectDeniedPermission(ArrayList<String> lackedPermission, String permission) {
        if (!isPermissionGranted(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            lackedPermission.add(permission);
            return false;
        }
        return true;
    }

    @Override
    protected void onStop() {
        // Unregister before stopping, so a fix arriving during shutdown is not delivered to this
        // screen.
        locationService.unregisterListener(locationListener);
        //停止定位服务
        locationService.stop();
        super.onStop();
    }

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // A null result is ignored and the service keeps running. Any real result stops it, so
            // each request yields one fix.
            if (location == null) {
                return;
            } else {
                locationService.stop();
            }


            // An unusable fix opens the permission settings prompt instead of filling the address,
            // and the stored coordinates stay as they were.
            if (isLocationInvalid(location)) {
                showSettingDialog(getString(R.string.permission_apply),
                        String.format(getString(R.string.permission_apply_hint), getString(R.string.app_name)));
                return;
            } else {
                address = location.getAddrStr();
                // Coordinates are kept as decimal strings by concatenation: a latitude of 31.2
                // becomes "31.2".
                latitude = location.getLatitude() + "";
                longitude = location.getLongitude() + "";
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 更新界面数据
                        tvAddress.post(() -> {
                            tvAddress.setText(address);
                        });
                    }
                }).start();
            }
        }

    };

    @Override
    protected boolean shouldAutoLogin() {
        // Answers false to the base activity's shouldAutoLogin query for this screen.
        return false;
    }
}
