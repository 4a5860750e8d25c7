/*
 * Provides the form that creates or edits a quality inspection record for a sub-order, with text
 * fields, four photo grids, one video, a pass/fail choice and a drawn signature. onCreate reads
 * the intent ids, builds the toolbar, listeners and grid adapters, and in edit mode loads the
 * saved record through QualityRepository and fills the form from it. Picker and manufacture-list
 * results come back through onActivityResult, keyed by request code, into per-grid lists that the
 * adapters display. Commit validates the form, builds a QualityBean with renamed local files, and
 * sends it with addQuality or editQuality. On success it posts a refresh event and swaps this
 * screen for ShowQualityActivity.
 */
package com.soltebex.order_form2.view.activity;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.PictureUtils;
import com.soltebex.common.view.DeleteItemView;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.SignatureView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.repository.QualityRepository;
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.QualityBean;
import com.soltebex.order_form2.bean.WrapOrderForDepartForQualityId;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.soltebex.order_service.asset.AssetReader;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * The screen runs in two modes chosen by qualityId: zero means a new record, any other value edits
 * that record.
 */
public class AddQualityActivity extends AutoLoginAppCompatAty {


    /**
     * Request codes route onActivityResult to the right handler, so each must stay distinct from
     * the others.
     */
    public static final int REQUEST_PRODUCT_PICTURE = 17;
    public static final int REQUEST_CHECK_PICTURE = 18;
    public static final int REQUEST_FACTORY_PICTURE = 19;
    public static final int REQUEST_FACTORY_CLIENT_PICTURE = 20;
    public static final int REQUEST_VIDEO = 22;
    public static final int REQUEST_MANUFACTURE = 21;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_serial_number)
    TitleEditView etSerialNumber;
    @BindView(R.id.et_content)
    TitleEditView etContent;
    @BindView(R.id.et_remark)
    TitleEditView etRemark;
    @BindView(R.id.et_date)
    TitleEditView etDate;
    @BindView(R.id.gv_product_picture)
    MyGridView gvProductPicture;
    @BindView(R.id.gv_check_picture)
    MyGridView gvCheckPicture;
    @BindView(R.id.gv_factory_picture)
    MyGridView gvFactoryPicture;
    @BindView(R.id.gv_factory_client_picture)
    MyGridView gvFactoryClientPicture;
    @BindView(R.id.rd_agree)
    RadioButton rdAgree;
    @BindView(R.id.rd_disagree)
    RadioButton rdDisagree;
    @BindView(R.id.rg_result)
    RadioGroup rgResult;
    @BindView(R.id.tev_disagree_reason)
    TitleEditView tevDisagreeReason;
    @BindView(R.id.sgv)
    SignatureView sgv;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_badness)
    LinearLayout llBadness;
    @BindView(R.id.iv_video)
    DeleteItemView ivVideo;

    /**
     * Holds the recorded video; only index 0 is ever read, for playback, the thumbnail and the
     * upload.
     */
    private List<LocalMedia> videos;
    /**
     * One flag per entry of the defect dialog, indexed by list position; the dialog reads the
     * initial ticks from this array and its listener writes each toggle back into it.
     */
    private boolean[] badnessChecked;
    private int subOrderId;
    private int orderId;
    /**
     * Zero selects add mode; it also decides the toolbar title, the date default and which
     * repository call commit makes.
     */
    private int qualityId;
    /**
     * Manufacture entries chosen for this record; the last entry supplies both the shown serial
     * number and the manufacture id sent on commit.
     */
    private ArrayList<Manufacture> manufactures;
    private GvPicDeleteAdapter productAdapter;
    private GvPicDeleteAdapter checkAdapter;
    private GvPicDeleteAdapter factoryAdapter;
    private GvPicDeleteAdapter clientAdapter;

    /**
     * Each grid keeps two lists: ImagePath entries, either URL items from the server or PATH items
     * picked locally, which its adapter shows; and the LocalMedia picks passed back to the picker
     * as its preselection.
     */
    public List<LocalMedia> checkLocalMedia = new ArrayList<>();
    public ArrayList<ImagePath> checkImages = new ArrayList<>();
    public List<LocalMedia> productLocalMedia = new ArrayList<>();
    public ArrayList<ImagePath> productImages = new ArrayList<>();
    public List<LocalMedia> factoryLocalMedia = new ArrayList<>();
    public ArrayList<ImagePath> factoryImages = new ArrayList<>();
    public List<LocalMedia> clientLocalMedia = new ArrayList<>();
    public ArrayList<ImagePath> clientImages = new ArrayList<>();
    /**
     * signaturePath is a newly drawn signature file, while signatureUrl is the server value loaded
     * in edit mode; buildQualityBean prefers the path when it is non-empty.
     */
    private String signaturePath = "";
    private String signatureUrl = "";

    /**
     * Shared by add and edit. Any code other than 1 only hides the progress dialog, and errors are
     * only printed, so the form stays open for another try.
     */
    private Subscriber<Result<WrapOrderForDepartForQualityId>> resultCallback = new Subscriber<Result<WrapOrderForDepartForQualityId>>() {
        @Override
        public void onCompleted() {
            hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            hideProgress();
        }

        @Override
        public void onNext(Result<WrapOrderForDepartForQualityId> result) {
            hideProgress();
            if (result.Code == 1) {
                EventBus.getDefault().post(new SubOrderRefreshEvent(false, true));
                Intent intent = new Intent(AddQualityActivity.this, ShowQualityActivity.class);
                // Passes the id returned by the server, so after an add the next screen shows the
                // record just created.
                intent.putExtra("quality_id", result.Data.getOrderForDepartForQualityId());
                intent.putExtra("sub_order_id", subOrderId);
                intent.putExtra("editable", true);
                startActivity(intent);
                // Finishing removes the form, so Back from the detail screen does not return to
                // it.
                finish();

            }
        }
    };

    /**
     * Order matters: intent data must come before setupToolbar, whose title depends on qualityId;
     * manufactures and adapters must exist before loadQuality, whose fillForm adds to the list and
     * refreshes the adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_quality);
        ButterKnife.bind(this);
        initIntentData();

        manufactures = new ArrayList<>();
        videos = new ArrayList<>();
        setupToolbar();
        initListeners();
        initAdapters();

        // A new record defaults to the current date and time. In edit mode the serial-number field
        // is made non-clickable after initListeners has already set its listener.
        if (qualityId == 0) {
            etDate.setText(DateUtils.formatDateTime(new Date()));
        } else {
            etSerialNumber.setClickable(false);
            loadQuality();
        }

        badnessChecked = new boolean[24];
        for (int i = 0; i < 24; i++) {
            badnessChecked[i] = false;
        }
    }


    /**
     * Loads asynchronously and hides the progress dialog in every callback; a code other than 1
     * leaves the form empty apart from the defaults.
     */
    private void loadQuality() {
        showProgress(false, getString(R.string.loading));
        QualityRepository.getQuality(qualityId).subscribe(result -> {
            hideProgress();
            if (result.Code == 1) {
                fillForm(result.Data);
            }
        }, e -> {
            hideProgress();
            e.printStackTrace();
        }, () -> {
            hideProgress();
        });
    }

    /**
     * Appends server data onto the lists built in onCreate. Server images become URL entries,
     * which buildQualityBean later skips when copying files but still includes in the image keys.
     */
    private void fillForm(QualityBean qualityBean) {
        Manufacture manufacture = qualityBean.getOrderForDepartmentForManufacture();
        // With no manufacture the list stays empty and the serial number stays blank, so
        // validateInput blocks commit until one is picked.
        if (manufacture != null) {
            etSerialNumber.setText(manufacture.getOrderForManufacturePartFactoryNumber());
            manufactures.add(manufacture);
        }

        etContent.setText(qualityBean.getOrderForQualityContent());
        etRemark.setText(qualityBean.getOrderForQualityRemark());
        etDate.setText(DateUtils.normalizeToDateTime(qualityBean.getOrderForQualityTime()));

        List<String> urls = qualityBean.getOrderForQualityProductImagesArrays();
        for (int i = 0; i < urls.size(); i++) {
            ImagePath path = new ImagePath(ImagePath.Type.URL, urls.get(i));
            productImages.add(path);
        }
        productAdapter.notifyDataSetChanged();

        urls = qualityBean.getOrderForQualityCheckImagesArrays();
        for (int i = 0; i < urls.size(); i++) {
            ImagePath path = new ImagePath(ImagePath.Type.URL, urls.get(i));
            checkImages.add(path);
        }
        checkAdapter.notifyDataSetChanged();

        urls = qualityBean.getOrderForQualityFactoryImagesArrays();
        for (int i = 0; i < urls.size(); i++) {
            ImagePath path = new ImagePath(ImagePath.Type.URL, urls.get(i));
            factoryImages.add(path);
        }
        factoryAdapter.notifyDataSetChanged();

        urls = qualityBean.getOrderForQualityFactoryImagesForClientArrays();
        for (int i = 0; i < urls.size(); i++) {
            ImagePath path = new ImagePath(ImagePath.Type.URL, urls.get(i));
            clientImages.add(path);
        }

        clientAdapter.notifyDataSetChanged();

        // Checking the radio fires the change listener, which already toggles the defect panel;
        // the branch below sets the same visibility and also fills the reason.
        rgResult.check(qualityBean.isQualified() ? R.id.rd_agree : R.id.rd_disagree);

        sgv.setImageUrl(qualityBean.getOrderForQualitySignatureImages());
        // Kept so an edit that draws no new signature resends the existing one.
        signatureUrl = qualityBean.getOrderForQualitySignatureImages();
        if (qualityBean.isQualified()) {
            llBadness.setVisibility(View.GONE);
        } else {
            llBadness.setVisibility(View.VISIBLE);
            tevDisagreeReason.setText(qualityBean.getOrderForQualityQualifiedContent());
        }
    }

    /**
     * Each adapter gets three callbacks: the add tile opens the picker with the grid's current
     * size, a tap opens the full-screen viewer at that position, and delete removes the item
     * through PictureUtils.removeLocalMedia from both of the grid's lists.
     */
    private void initAdapters() {
        productAdapter = new GvPicDeleteAdapter(productImages, this, view -> {
            openPictureSelector(productImages.size(), productLocalMedia, REQUEST_PRODUCT_PICTURE);
        }, (view, postion) -> {
            ImagePathActivity.start(this, productImages, postion);
        }, postion -> PictureUtils.removeLocalMedia(postion, productImages, productLocalMedia));
        gvProductPicture.setAdapter(productAdapter);

        checkAdapter = new GvPicDeleteAdapter(checkImages, this, view -> {
            openPictureSelector(checkImages.size(), checkLocalMedia, REQUEST_CHECK_PICTURE);
        }, (view, postion) -> {
            ImagePathActivity.start(this, checkImages, postion);
        }, postion -> PictureUtils.removeLocalMedia(postion, checkImages, checkLocalMedia));
        gvCheckPicture.setAdapter(checkAdapter);

        factoryAdapter = new GvPicDeleteAdapter(factoryImages, this, view -> {
            openPictureSelector(factoryImages.size(), factoryLocalMedia, REQUEST_FACTORY_PICTURE);
        }, (view, postion) -> {
            ImagePathActivity.start(this, factoryImages, postion);
        }, postion -> PictureUtils.removeLocalMedia(postion, factoryImages, factoryLocalMedia));
        gvFactoryPicture.setAdapter(factoryAdapter);

        clientAdapter = new GvPicDeleteAdapter(clientImages, this, view -> {
            openPictureSelector(clientImages.size(), clientLocalMedia, REQUEST_FACTORY_CLIENT_PICTURE);
        }, (view, postion) -> {
            ImagePathActivity.start(this, clientImages, postion);
        }, postion -> PictureUtils.removeLocalMedia(postion, clientImages, clientLocalMedia));
        gvFactoryClientPicture.setAdapter(clientAdapter);
    }

    /**
     * The video slot starts as an add icon with its clear button hidden. Tapping it plays the
     * existing video if there is one, otherwise it opens the camera in video mode with the result
     * sent back under REQUEST_VIDEO.
     */
    private void initListeners() {
        ivVideo.setPath(R.drawable.ic_add_circle_black_48px);
        ivVideo.getIv_clear().setVisibility(View.GONE);
        ivVideo.setCallBack(0, new DeleteItemView.DeleteItemListener() {

            @Override
            public void onClear(int pos) {
                // Clearing restores the empty state, so the next tap records again instead of
                // playing.
                ivVideo.setPath(R.drawable.ic_add_circle_black_48px);
                ivVideo.getIv_clear().setVisibility(View.GONE);
                videos.clear();
            }

            @Override
            public void onAvatarClick(int pos) {
                if (videos != null && videos.size() != 0) {
                    PictureSelector.create(AddQualityActivity.this)
                            .externalPictureVideo(videos.get(0).getPath());
                } else {
                    PictureSelector.create(AddQualityActivity.this)
                            .openCamera(PictureMimeType.ofVideo())
                            .selectionMode(PictureConfig.SINGLE)
                            .videoQuality(0)
                            .forResult(REQUEST_VIDEO);
                }
            }
        });

        // Sends the current selection and the sub-order id so the list can show what is already
        // picked; the result returns under REQUEST_MANUFACTURE.
        etSerialNumber.setOnClickListener(v -> {
            Intent intent = new Intent(this, ManufactureListActivity.class);
            intent.putExtra("manufacture_list", manufactures);
            intent.putExtra("sub_order_id", subOrderId);
            intent.putExtra("manufacture_list_select_type", 1);
            intent.putExtra("manufacture_type", 1);
            startActivityForResult(intent, REQUEST_MANUFACTURE);
        });

        // The picker writes straight into the inner edit view, so validateInput and
        // buildQualityBean read the chosen date from etDate.
        etDate.setOnClickListener(v -> DatePickerUtils.showDatePicker(this, etDate.getEtView()));

        // The defect panel is shown for every checked id other than rd_agree.
        rgResult.setOnCheckedChangeListener((radioGroup, i) -> {
            llBadness.setVisibility(i == R.id.rd_agree ? View.GONE : View.VISIBLE);
        });

        // The callback stores the saved signature file path; buildQualityBean uploads it and, in
        // edit mode, sends its file name as the signature reference.
        sgv.setup("sign", getSupportFragmentManager(), path -> {
            Log.i(logTag, "path -- > " + path);
            signaturePath = path;

        });
    }


    /**
     * Missing extras default to 0, which for quality_id selects add mode.
     */
    private void initIntentData() {
        subOrderId = getIntent().getIntExtra("sub_order_id", 0);
        orderId = getIntent().getIntExtra("order_id", 0);
        qualityId = getIntent().getIntExtra("quality_id", 0);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (qualityId == 0) {
            getSupportActionBar().setTitle(getString(R.string.title_activity_add_product_quality));
        } else {
            getSupportActionBar().setTitle(getString(R.string.title_activity_edit_product_quality));
        }
    }


    /**
     * The Up arrow closes the screen without saving; the item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    /**
     * The limit keeps each grid at five images. size counts every entry in the grid and
     * media.size() counts only local picks, so total is the server images. Example: 2 URL images
     * plus 1 local pick gives size 3, last 1, total 2, count 3. The picker opens with the 1 pick
     * preselected and allows 3 local images, for 5 in all.
     */
    private void openPictureSelector(int size, List<LocalMedia> media, int type) {
        int select_count = 5;
        int min = size; // 已选择的图片
        int last = media.size(); // 本地选择的图片
        int total = min - last;
        int count = select_count - total;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(count)
                .selectionMedia(media)
                .compress(true).minimumCompressSize(100)
                .forResult(type);
    }

    /**
     * Cancelled pickers return early, so nothing changes. Because the picker is opened with the
     * grid's earlier picks preselected, each image result carries the full local selection. That
     * selection is handed with both lists to PictureUtils.replaceMedia before the grid refreshes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PRODUCT_PICTURE) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (productImages == null) {
                productImages = new ArrayList<>();
            }
            PictureUtils.replaceMedia(images, productLocalMedia, productImages);
            productAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_CHECK_PICTURE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            if (checkImages == null) {
                checkImages = new ArrayList<>();
            }
            PictureUtils.replaceMedia(selectList, checkLocalMedia, checkImages);
            checkAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_FACTORY_PICTURE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            if (factoryImages == null) {
                factoryImages = new ArrayList<>();
            }
            PictureUtils.replaceMedia(selectList, factoryLocalMedia, factoryImages);
            factoryAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_FACTORY_CLIENT_PICTURE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            if (clientImages == null) {
                clientImages = new ArrayList<>();
            }
            PictureUtils.replaceMedia(selectList, clientLocalMedia, clientImages);
            clientAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_MANUFACTURE) {
            // A null extra keeps the previous choice. Otherwise the list is replaced and the last
            // entry sets the serial number; an empty pick empties it.
            List<Manufacture> manufactures = data.getParcelableArrayListExtra("manufacture_list");
            if (manufactures != null) {
                this.manufactures.clear();
                this.manufactures.addAll(manufactures);
                etSerialNumber.setText("");
                if (this.manufactures.size() > 0) {
                    Manufacture manufacture = this.manufactures.get(this.manufactures.size() - 1);
                    etSerialNumber.setText(manufacture.getOrderForManufacturePartFactoryNumber());
                }
            }

        } else if (requestCode == REQUEST_VIDEO) {
            // Only the first item is used. The thumbnail comes from the file path at MINI_KIND,
            // and the clear button is shown so the video can be removed.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            videos.clear();
            if (selectList != null) {
                videos.addAll(selectList);
            }
            if (!videos.isEmpty() && videos.get(0) != null) {
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(this.videos.get(0).getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
                ivVideo.setBitmap(bitmap);
                ivVideo.getIv_clear().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Taps on the video view are handled by the DeleteItemView callback set in initListeners, so
     * that case here has no work.
     */
    @OnClick({R.id.iv_video, R.id.tev_disagree_reason,R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_video:
                break;
            case R.id.tev_disagree_reason:
                // Each toggle is written into badnessChecked at once and both buttons are empty,
                // so Cancel keeps the ticks made while the dialog was open. The next opening shows
                // the same ticks.
                new AlertDialog.Builder(this)
                        .setTitle("不合格项描述")
                        .setMultiChoiceItems(R.array.badness_description, badnessChecked, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                badnessChecked[which] = isChecked;
                            }
                        })
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    /**
     * Validation runs before the progress dialog appears, so a rejected form shows no spinner.
     * bindUntilEvent drops the request's callbacks once the activity is destroyed.
     */
    private void commit() {
        if (!validateInput()) return;

        showProgress(false, getString(R.string.committing));

        QualityBean qualityBean = buildQualityBean();

        if (qualityId == 0) {
            QualityRepository.addQuality(qualityBean).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(resultCallback::onNext, resultCallback::onError, resultCallback::onCompleted);
        } else {
            QualityRepository.editQuality(qualityBean).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(resultCallback::onNext, resultCallback::onError, resultCallback::onCompleted);
        }

    }

    /**
     * The date is checked first, so only the first missing field is reported. In the code shown,
     * the serial number is only filled together with a manufacture entry, so passing this check
     * means buildQualityBean has an entry to read.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(etDate.getText())) {
            Toast.makeText(this, getString(R.string.please_input) + getString(R.string.quality_date), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etSerialNumber.getText())) {
            Toast.makeText(this, getString(R.string.please_input) + getString(R.string.manufacture_number), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fills the text fields, the pass/fail flag and the manufacture id of the last selected entry.
     * It then gathers the local files to upload, and in edit mode also the full image and
     * signature references.
     */
    private QualityBean buildQualityBean() {
        QualityBean bean = new QualityBean();
        bean.setOrderFormId(subOrderId);
        bean.setOrderForDepartForManufactureId(manufactures.get(manufactures.size() - 1).getOrderForDepartForManufactureId());
        bean.setOrderForQualityContent(etContent.getText());
        bean.setOrderForQualityTime(etDate.getText());
        bean.setOrderForQualityRemark(etRemark.getText());
        bean.setQualified(rgResult.getCheckedRadioButtonId() == R.id.rd_agree);
        bean.setOrderForQualityQualifiedContent(tevDisagreeReason.getText());

        // Only PATH entries, which are local picks, are copied under a new name and uploaded. URL
        // entries are already on the server. The group name is prefixed to the file name, so a.jpg
        // in the check grid is sent as checka.jpg. The same prefixes are passed to getFileKeys
        // below, so the keys line up with the uploaded names.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < productImages.size(); i++) {
            ImagePath path = productImages.get(i);
            if (path.getType() == ImagePath.Type.PATH) {
                File file = new File(path.getImagePath());
                File newFile = new File(getCacheDir(), "product" + file.getName());
                AssetReader.copyFile(file.getPath(), newFile.getPath());
                files.add(newFile);
            }
        }

        for (int i = 0; i < checkImages.size(); i++) {
            ImagePath path = checkImages.get(i);
            if (path.getType() == ImagePath.Type.PATH) {
                File file = new File(path.getImagePath());
                File newFile = new File(getCacheDir(), "check" + file.getName());
                AssetReader.copyFile(file.getPath(), newFile.getPath());
                files.add(newFile);
            }
        }

        for (int i = 0; i < factoryImages.size(); i++) {
            ImagePath path = factoryImages.get(i);
            if (path.getType() == ImagePath.Type.PATH) {
                File file = new File(path.getImagePath());
                File newFile = new File(getCacheDir(), "factory" + file.getName());
                AssetReader.copyFile(file.getPath(), newFile.getPath());
                files.add(newFile);
            }
        }

        for (int i = 0; i < clientImages.size(); i++) {
            ImagePath path = clientImages.get(i);
            if (path.getType() == ImagePath.Type.PATH) {
                File file = new File(path.getImagePath());
                File newFile = new File(getCacheDir(), "client" + file.getName());
                AssetReader.copyFile(file.getPath(), newFile.getPath());
                files.add(newFile);
            }
        }

        // The video and signature files are added under their own names, without a group prefix.
        if (videos.size() > 0) {
            files.add(new File(videos.get(0).getPath()));
        }
        if (!TextUtils.isEmpty(signaturePath)) {
            files.add(new File(signaturePath));
        }

        bean.setLocalFiles(files);

        // A new record stops here, without image keys or a signature reference; only the uploaded
        // files go with it.
        if (qualityId == 0) return bean;

        bean.setOrderForDepartForQualityId(qualityId);
        // Each grid's URL and PATH entries become keys under the server's image folder with the
        // same prefixes used for the copies. They are then joined by getImageUrl, so in edit mode
        // the full image set is sent for each field.
        String[] qualityImages = ImagePath.getFileKeys(productImages, "../../Images/OrderForDepartmentForQuality/", "product");
        String[] checkQualityImages = ImagePath.getFileKeys(checkImages, "../../Images/OrderForDepartmentForQuality/", "check");
        String[] factoryQualityImages = ImagePath.getFileKeys(factoryImages, "../../Images/OrderForDepartmentForQuality/", "factory");
        String[] clientQualityImages = ImagePath.getFileKeys(clientImages, "../../Images/OrderForDepartmentForQuality/", "client");

        String qualityImagesOutString = ImagePath.getImageUrl(qualityImages);
        String checkQualityImagesOutString = ImagePath.getImageUrl(checkQualityImages);
        String factoryQualityImagesOutString = ImagePath.getImageUrl(factoryQualityImages);
        String clientQualityImagesOutString = ImagePath.getImageUrl(clientQualityImages);

        bean.setOrderForQualityProductImages(qualityImagesOutString);
        bean.setOrderForQualityCheckImages(checkQualityImagesOutString);
        bean.setOrderForQualityFactoryImages(factoryQualityImagesOutString);
        bean.setOrderForQualityFactoryImagesForClient(clientQualityImagesOutString);
        // With no new drawing the loaded signatureUrl is resent. A new drawing is referenced by
        // its file name under the same folder as the images.
        if (TextUtils.isEmpty(signaturePath)) {
            bean.setOrderForQualitySignatureImages(signatureUrl);
        } else {
            bean.setOrderForQualitySignatureImages("../../Images/OrderForDepartmentForQuality/" + new File(signaturePath).getName());
        }

        return bean;
    }

}
