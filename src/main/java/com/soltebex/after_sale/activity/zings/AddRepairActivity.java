/*
 * Drives a form for creating or editing a generator-set repair card: fault phenomenon, cause,
 * solution, replaced parts, customer rating, signature, photos and location. Intent extras choose
 * between a new card (local id -1) and a stored one, which loadLocalCard reads from
 * RepairCardRepository on a background task and puts on screen through fillForm and addPartView.
 * Save collects the form with buildRepairCard and writes it locally with saveCard. Submit checks
 * the input with checkInput, sends the card through InspectionNet and, when it has parts, sends
 * the parts tied to the returned card id, then saves the uploaded card locally. Listeners, the
 * location callback and loadLocalCard write shared fields such as evaluation,
 * customerSignaturePath, latitude, longitude, address and gensetId, and buildRepairCard reads all
 * of them.
 */
package com.soltebex.after_sale.activity.zings;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.after_sale.api.InspectionNet;
import com.soltebex.after_sale.api.RepairCardRepository;
import com.soltebex.after_sale.bean.InspectionCardIdWrap;
import com.soltebex.after_sale.bean.RepairCard;
import com.soltebex.after_sale.bean.RepairEvent;
import com.soltebex.after_sale.bean.SparePart;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.MipcaActivityCapture;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.service.LocationService;
import com.soltebex.common.utils.BitmapUtils;
import com.soltebex.common.utils.CoordinateTransform;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.MiscUtils;
import com.soltebex.common.utils.PictureUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.myApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class AddRepairActivity extends AutoLoginAppCompatAty {
    private static final String TAG = "AddRepairActivity";
    public static final String EXTRA_GENSET_NAME = "genset_name";
    public static final String EXTRA_SHOW_CONTENT = "show_content";
    public static final String EXTRA_LOCAL_CARD_ID = "local_card_id";
    public static final String EXTRA_OFFLINE = "offline";
    public static final int REQUEST_CODE_OTHER = 818;
    private TextView tv_add_parts;
    private EditText et_inspection_card;
    private EditText et_ault_phenomenon;
    private EditText et_cause;
    private EditText et_solution;
    private EditText et_spare_parts;
    private EditText et_repair_situation;
    private RadioGroup rgOptions;
    private RadioButton rb_great_satisfaction;
    private RadioButton rb_satisfaction;
    private RadioButton rb_yawp;
    private EditText et_yawp_causes;
    private EditText ed_customer_opinion;
    private ImageView img_customer_sign;
    private LinearLayout lin_reason;
    private TextView engineer;
    /**
     * Customer rating from rgOptions: 1, 2 or 3 depending on the checked radio button, and 0 while
     * none is checked. buildRepairCard copies it onto the card as it stands.
     */
    private int evaluation;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    /**
     * Request code for the scanner activity. onActivityResult matches it and copies the scanned
     * card number into et_inspection_card.
     */
    public static final int REQUEST_SCAN_CODE = 0x123;
    @BindView(R.id.tv_left)
    ImageView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    private String gensetName, inspectionCardNumber;
    /**
     * Repository id of the stored card being edited, or -1 when the screen creates a new card.
     * hasLocalCard, saveCard and the parts collection all branch on it.
     */
    private long localCardId;
    private boolean showContent;
    /**
     * Read only by saveCard, where true suppresses the "data saved" toast.
     */
    private boolean offline;
    public AlertDialog signatureDialog;
    @BindView(R.id.lin_customer_signature)
    LinearLayout lin_customer_signature;
    private int gensetId;
    /**
     * Path of the signature PNG, set by the signature dialog or copied from a loaded card.
     * checkInput refuses to submit while it is empty.
     */
    private String customerSignaturePath;
    /**
     * Backs the photo grid adapter. fillForm appends stored photos and onActivityResult merges
     * picker results into it.
     */
    public ArrayList<ImagePath> imagePaths = new ArrayList<>();
    /**
     * Passed to the picker as the current selection. PictureUtils keeps this list and imagePaths
     * in step on add and delete.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    private GvPicDeleteAdapter picAdapter;
    /**
     * Card being edited. It starts empty, is replaced by the stored card in loadLocalCard, and is
     * overwritten from the form in buildRepairCard.
     */
    private RepairCard repairCard;
    @BindView(R.id.tev_address)
    TitleEditView tevAddress;
    private LocationService locationService;
    /**
     * Written by LocationReceiver for a fresh fix, or by loadLocalCard from a stored card.
     * updateAddress treats a card latitude of 0 as "no location yet".
     */
    private double latitude;
    private double longitude;
    private String address;
    private LocationReceiver locationListener = new LocationReceiver();
    private boolean needLocate = true;
    /**
     * Counter that gives each part row's delete button a distinct tag. It only grows, so tags are
     * not reused while the activity lives, even after rows are deleted.
     */
    private int nextPartTag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is added, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_inspection_report_post);
        // Fills the @BindView fields. initTitleBar and startLocation use the bound views, so they
        // must run after this call.
        ButterKnife.bind(this);
        initTitleBar();
        // Order matters. The extras must be read before initViews, which uses inspectionCardNumber
        // and showContent. initViews must run before bindListeners, which uses the views it looks
        // up. startLocation must run before onStart calls updateAddress.
        readIntentExtras();
        initRepairCard();
        initViews();
        bindListeners();
        startLocation();
        // The stored card loads asynchronously, after the views and listeners exist, because its
        // onPostExecute fills those views.
        if (hasLocalCard()) {
            loadLocalCard();
        }
    }

    /**
     * True when the intent named a stored card. -1 is the default that readIntentExtras uses when
     * the extra is absent.
     */
    private boolean hasLocalCard() {
        return localCardId != -1;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A stored card gets its address through loadLocalCard. A new card has latitude 0, so
        // updateAddress starts locating.
        if (!hasLocalCard()) {
            updateAddress();
        }
    }

    /**
     * Shows the card's saved address when it has a nonzero latitude. Otherwise it starts the
     * shared location service, and LocationReceiver fills the address when a fix arrives.
     */
    private void updateAddress() {
        if (repairCard != null && repairCard.getLatitude() != 0) {
            tevAddress.setText(repairCard.getAddress());
        } else {
            locationService.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Locating stops whenever the screen is hidden. For new cards, onStart starts it again
        // through updateAddress.
        locationService.stop();
    }

    private void startLocation() {
        // Uses the application's shared LocationService. Only the listener is registered here. The
        // service is started later, in updateAddress.
        locationService = ((myApplication) getApplication()).locationService;
        locationService.registerListener(locationListener);
        locationService.setOption(locationService.getDefaultOption());
    }

    private void initRepairCard() {
        repairCard = new RepairCard();
    }

    private void initTitleBar() {
        tv_title_bar.setText(R.string.addinspectionreportcontnts);
        tv_right.setVisibility(View.GONE);
    }

    private void readIntentExtras() {
        // A missing genset id becomes 0. A missing name falls back to the can_not_fill string and
        // a missing card number to an empty string, so later code never sees null for either.
        gensetId = getIntent().getIntExtra("genset_id", 0);
        gensetName = getIntent().getStringExtra(EXTRA_GENSET_NAME) == null ? getString(R.string.can_not_fill) : getIntent().getStringExtra(EXTRA_GENSET_NAME);
        inspectionCardNumber = getIntent().getStringExtra("inspectionCardNumber") == null ? "" : getIntent().getStringExtra("inspectionCardNumber");
        showContent = getIntent().getBooleanExtra(EXTRA_SHOW_CONTENT, false);
        localCardId = getIntent().getLongExtra(EXTRA_LOCAL_CARD_ID, -1);
        offline = getIntent().getBooleanExtra(EXTRA_OFFLINE, false);
    }

    @SuppressLint("StaticFieldLeak")
    private void saveCard() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // A stored card keeps its id and has its error message cleared before it is
                // written back. A new card is written with a null id.
                if (localCardId != -1) {
                    repairCard.setId(localCardId);
                    repairCard.setErrorMsg("");
                } else {
                    repairCard.setId(null);
                }
                // The create time is stamped again on every save, so a re-saved card carries the
                // time of its latest save.
                repairCard.setCreateTime(DateUtils.formatSecond(new Date()));
                //转换为SparePart
                repairCard.setMInspectionCardReplacementParts(collectParts(localCardId));
                // inspectionCardId stays 0 until a submit response supplies the server id. After
                // that, every part is tagged with that id before the card is stored.
                if (inspectionCardId != 0) {
                    for (SparePart part : repairCard.getMInspectionCardReplacementParts()) {
                        part.setInspectionCardId(inspectionCardId);
                    }
                }
                RepairCardRepository.save(repairCard);
                // Logs the whole repository contents after each save.
                Log.i(TAG, "doInBackground: " + RepairCardRepository.getAll());
                // Posted from the background thread, after the write, so any EventBus subscriber
                // sees the new data when it reacts to RepairEvent(true).
                postRepairEvent();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                saveButton.setEnabled(true);
                if (!offline) {
                    Toast.makeText(getBaseContext(), R.string.toast_inspection_data_saved, Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        }.execute();
    }

    private void postRepairEvent() {
        EventBus.getDefault().post(new RepairEvent(true));
    }

    @SuppressLint("StaticFieldLeak")
    public void loadLocalCard() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Signature path, evaluation, genset and location are copied into fields because
                // buildRepairCard reads the fields. Without this, saving again would drop them
                // unless the user re-signed and re-rated. An evaluation of 0 means no rating.
                repairCard = RepairCardRepository.getById(localCardId);
                if (repairCard != null) {
                    gensetId = repairCard.getGeneratorSetId();
                    latitude = repairCard.getLatitude();
                    longitude = repairCard.getLongitude();
                    address = repairCard.getAddress();
                    if (!TextUtils.isEmpty(repairCard.getCustomerSignature())) {
                        customerSignaturePath = repairCard.getCustomerSignature();
                    }
                    if (repairCard.getEvaluation() != 0) {
                        evaluation = repairCard.getEvaluation();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void dataAll) {
                super.onPostExecute(dataAll);
                // Runs even when no card was found. With repairCard null it starts locating, and
                // with a stored nonzero latitude it shows the stored address.
                updateAddress();
                LogUtils.infoWithTag(TAG, "dataAll-->" + repairCard);
                // No stored row for localCardId leaves repairCard null. The blank form stays, and
                // buildRepairCard creates a fresh card on the next save.
                if (repairCard == null) {
                    return;
                }

                fillForm(repairCard);

                List<SparePart> sparePartList = repairCard.getMInspectionCardReplacementParts();
                if (sparePartList != null && sparePartList.size() != 0) {
                    // Clears the blank row that initViews added through addBlankPartView, then adds one
                    // row per stored part. If no parts are stored, the blank row stays.
                    partsContainer.removeAllViews();
                    for (int i = 0; i < sparePartList.size(); i++) {
                        addPartView(sparePartList.get(i));
                    }
                }
            }
        }.execute();
    }

    /**
     * Each text field is overwritten only when MiscUtils.isValidString accepts the stored value,
     * so values already on screen, such as the card number from the intent, survive empty stored
     * fields.
     */
    public void fillForm(RepairCard dataAll) {
        if (dataAll == null) {
            return;
        }
        if (MiscUtils.isValidString(dataAll.getInspectionCardNumber())) {
            et_inspection_card.setText(dataAll.getInspectionCardNumber());
        }
        if (MiscUtils.isValidString(dataAll.getGensetPhenomenon())) {
            et_ault_phenomenon.setText(dataAll.getGensetPhenomenon());
        }
        if (MiscUtils.isValidString(dataAll.getGensetReason())) {
            et_cause.setText(dataAll.getGensetReason());
        }
        if (MiscUtils.isValidString(dataAll.getGensetSolution())) {
            et_solution.setText(dataAll.getGensetSolution());
        }
        if (MiscUtils.isValidString(dataAll.getAfterRepairAccessories())) {
            et_spare_parts.setText(dataAll.getAfterRepairAccessories());
        }
        if (MiscUtils.isValidString(dataAll.getAfterRepairSituation())) {
            et_repair_situation.setText(dataAll.getAfterRepairSituation());
        }
        // Checking a radio button here also fires the listener from bindListeners, which sets
        // evaluation again. Values other than 1, 2 or 3 leave the group unchecked.
        switch (dataAll.getEvaluation()) {
            case 1:
                lin_reason.setVisibility(View.GONE);
                rgOptions.check(R.id.rb_great_satisfaction);
                break;
            case 2:
                lin_reason.setVisibility(View.GONE);
                rgOptions.check(R.id.rb_satisfaction);
                break;
            case 3:
                lin_reason.setVisibility(View.VISIBLE);
                rgOptions.check(R.id.rb_yawp);
                if (MiscUtils.isValidString(dataAll.getEvaluationRemark())) {
                    et_yawp_causes.setText(dataAll.getEvaluationRemark());
                }
        }
        if (MiscUtils.isValidString(dataAll.getCustomerFeedback())) {
            ed_customer_opinion.setText(dataAll.getCustomerFeedback());
        }

        // Signature strings containing "../" load through loadImageWithErrorIcon, and all others
        // load as a local file.
        if (MiscUtils.isValidString(dataAll.getCustomerSignature())) {
            if (dataAll.getCustomerSignature().contains("../")) {
                ImageViewUtils.loadImageWithErrorIcon(dataAll.getCustomerSignature(), img_customer_sign);
            } else {
                ImageViewUtils.loadFileImage(dataAll.getCustomerSignature(), img_customer_sign);
            }
        }
        // Stored photo URLs are appended to the adapter's list, and the notify call below redraws
        // the grid with them.
        if (dataAll.getInspectionCardImageUrlArrays() != null) {
            imagePaths.addAll(ImagePath.imageUrl2ImagePath(dataAll.getInspectionCardImageUrlArrays()));
        }
        picAdapter.notifyDataSetChanged();
    }

    /**
     * Adds one filled part row with the same delete tagging as addBlankPartView. A null part adds
     * nothing.
     */
    public void addPartView(SparePart sparePart) {
        if (sparePart == null) {
            return;
        }

        View parts_item = LayoutInflater.from(this).inflate(R.layout.genst_type_item, null);
        partsContainer.addView(parts_item);

        TextView partNameEdit = parts_item.findViewById(R.id.et_parets_name);
        TextView partModelEdit = parts_item.findViewById(R.id.et_parts_model);
        TextView partNumberEdit = parts_item.findViewById(R.id.et_parts_number);
        TextView outboundOrderEdit = parts_item.findViewById(R.id.et_outbound_order_no);

        partNameEdit.setText(sparePart.getReplacementPartName());
        partModelEdit.setText(sparePart.getReplacementPartModel());
        // The quantity is turned into text by concatenation, so a null quantity would display as
        // the word "null".
        partNumberEdit.setText(sparePart.getReplacementPartQuantity() + "");
        outboundOrderEdit.setText(sparePart.getWarehouseNumber());

        final TextView ib_delete1 = parts_item.findViewById(R.id.ib_delete);
        // The tag is a number unique to the row, given when it was added, and never changes. Delete looks the row up
        // by tag, not by current position, because positions shift after a removal. With rows
        // tagged 0, 1, 2, deleting tag 1 leaves tag 2 at index 1, and it is still found by its
        // tag.
        ib_delete1.setTag(nextPartTag++);
        // The first row in the container hides its delete button, so the user cannot delete it and
        // at least one row remains.
        if (partsContainer.getChildCount() == 1) {
            ib_delete1.setVisibility(View.GONE);
        }
        ib_delete1.setOnClickListener(v -> {
            int position1 = (int) ib_delete1.getTag();
            for (int i = 0; i < partsContainer.getChildCount(); i++) {
                TextView child1 = partsContainer.getChildAt(i).findViewById(R.id.ib_delete);
                if (position1 == (int) child1.getTag()) {
                    partsContainer.removeViewAt(i);
                    break;
                }
            }
        });

        TextView tv_serial_number = parts_item.findViewById(R.id.tv_serial_number);
        // The serial label is the child count right after this row is added, for example 3 for a
        // third row. Labels are not renumbered after a deletion.
        tv_serial_number.setText(getString(R.string.serial_number) + partsContainer.getChildCount());
    }

    private LinearLayout partsContainer;
    private Button saveButton;
    private Button submitButton;

    /**
     * Looks up the views that ButterKnife does not bind and wires the photo grid. partsContainer
     * must be set before addBlankPartView, which adds the first empty part row.
     */
    public void initViews() {
        partsContainer = findViewById(R.id.lin_view);
        addBlankPartView();
        saveButton = findViewById(R.id.btn_save);
        submitButton = findViewById(R.id.btn_submit);
        tv_add_parts = findViewById(R.id.tv_add_parts);
        engineer = findViewById(R.id.engineer);
        // AppState.currentUser has to be set before this screen opens, because its display name is
        // read here without a check.
        engineer.setText(AppState.currentUser.getDisplayName());
        et_inspection_card = findViewById(R.id.et_inspection_card);
        // A card number passed in the intent is shown and locked unless showContent is true. With
        // no number, the field stays editable for typing or scanning.
        if (!TextUtils.isEmpty(inspectionCardNumber)) {
            et_inspection_card.setText(inspectionCardNumber);
            if (showContent) {
                et_inspection_card.setEnabled(true);
            } else {
                et_inspection_card.setEnabled(false);
            }

        } else {
            et_inspection_card.setEnabled(true);
        }
        et_spare_parts = findViewById(R.id.et_spare_parts);
        et_cause = findViewById(R.id.et_cause);
        et_solution = findViewById(R.id.et_solution);
        et_ault_phenomenon = findViewById(R.id.et_ault_phenomenon);
        et_repair_situation = findViewById(R.id.et_repair_situation);
        rgOptions = findViewById(R.id.rg_set_options);
        rb_great_satisfaction = findViewById(R.id.rb_great_satisfaction);
        rb_satisfaction = findViewById(R.id.rb_satisfaction);
        rb_yawp = findViewById(R.id.rb_yawp);
        et_yawp_causes = findViewById(R.id.et_yawp_causes);
        ed_customer_opinion = findViewById(R.id.ed_customer_opinion);
        img_customer_sign = findViewById(R.id.img_customer_sign);
        lin_reason = findViewById(R.id.lin_reason);
        // The adapter callbacks open the picker for an add, open the image viewer at the tapped
        // position, and remove the photo from both imagePaths and selectedMedia on delete.
        picAdapter = new GvPicDeleteAdapter(imagePaths, getBaseContext(),
                v -> openPictureSelector(),
                (v, position) -> ImagePathActivity.start(AddRepairActivity.this, imagePaths, position),
                position -> PictureUtils.removeLocalMedia(position, imagePaths, selectedMedia));
        gvPicture.setAdapter(picAdapter);
    }

    private void openPictureSelector() {
        // Limits the picker to the remaining room out of 10. For example, 7 photos allow 3 more,
        // while 10 photos show a toast instead of opening the camera.
        int maxNum = 10 - picAdapter.getItems().size();
        if (maxNum > 0) PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMedia(selectedMedia)
                .maxSelectNum(maxNum)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
        else
            Toast.makeText(this, "最多提交10张照片", Toast.LENGTH_SHORT).show();
    }

    /**
     * Scratch references that collectParts overwrites for each row it reads. They hold the last
     * row's views afterwards.
     */
    EditText partNameEdit = null, partModelEdit = null, outboundOrderEdit = null, partNumberEdit = null;

    private void bindListeners() {
        // Maps each radio button to its rating and shows the reason input only for the third
        // choice (3).
        rgOptions.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_great_satisfaction:
                    evaluation = 1;
                    lin_reason.setVisibility(View.GONE);
                    break;
                case R.id.rb_satisfaction:
                    evaluation = 2;
                    lin_reason.setVisibility(View.GONE);
                    break;
                case R.id.rb_yawp:
                    evaluation = 3;
                    lin_reason.setVisibility(View.VISIBLE);
                    break;
            }
        });
        lin_customer_signature.setOnClickListener(v -> signature(v));
        tv_left.setOnClickListener(v -> finish());

        tv_add_parts.setOnClickListener(view -> addBlankPartView());
        // The button is disabled first so repeated taps cannot start several saves. It is enabled
        // again here when the card number is empty, or in saveCard's onPostExecute.
        saveButton.setOnClickListener(v -> {
            saveButton.setEnabled(false);
            buildRepairCard();
            if (!TextUtils.isEmpty(repairCard.getInspectionCardNumber())) {
                saveCard();
            } else {
                Toast.makeText(AddRepairActivity.this, R.string.please_input_inspection_number, Toast.LENGTH_SHORT).show();
                saveButton.setEnabled(true);
            }
        });
        // throttleFirst lets through only the first click in each one-second window. The button
        // then stays disabled until onSubmitResult or onSubmitError enables it.
        RxView.clicks(submitButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    if (checkInput()) {
                        submitButton.setEnabled(false);
                        showProgress(false, getString(R.string.committing));
                        submitCard();
                    } else {
                        submitButton.setEnabled(true);
                    }
                }, Throwable::printStackTrace);
        // Opens the scanner in card-number mode. The result returns under REQUEST_SCAN_CODE.
        ivErweima.setOnClickListener(v -> {
            Intent openCameraIntent = new Intent(this, MipcaActivityCapture.class);
            openCameraIntent.putExtra(MipcaActivityCapture.EXTRA_TYPE_STR, MipcaActivityCapture.EXTRA_GET_INSPECTION_CARD_NUMBER);
            startActivityForResult(openCameraIntent, REQUEST_SCAN_CODE);
        });
    }

    /**
     * Copies every form field and the shared state fields onto repairCard and returns it. Both
     * save and submit call it, so the card always reflects the form at that moment.
     */
    public RepairCard buildRepairCard() {
        if (repairCard == null) {
            repairCard = new RepairCard();
        }
        repairCard.setInspectionCardNumber(et_inspection_card.getText().toString());
        repairCard.setGeneratorSetId(gensetId);
        repairCard.setCreateUserId(AppState.currentUser.getID());
        repairCard.setGensetPhenomenon(et_ault_phenomenon.getText().toString());
        repairCard.setGensetReason(et_cause.getText().toString());
        repairCard.setGensetSolution(et_solution.getText().toString());
        repairCard.setAfterRepairAccessories(et_spare_parts.getText().toString());
        repairCard.setAfterRepairSituation(et_repair_situation.getText().toString());
        repairCard.setCustomerFeedback(ed_customer_opinion.getText().toString());
        // An evaluation of 0 is written as is when no rating was chosen.
        repairCard.setEvaluation(evaluation);
        repairCard.setEvaluationRemark(et_yawp_causes.getText().toString());
        repairCard.setLatitude(latitude);
        repairCard.setLongitude(longitude);
        repairCard.setAddress(address);
        //构造列表
        List<File> fileArrays = new ArrayList<>();

        // Only a non-empty path replaces the card's signature, so a signature loaded in loadLocalCard
        // survives when the user does not sign again.
        if (!TextUtils.isEmpty(customerSignaturePath)) {
            repairCard.setCustomerSignature(customerSignaturePath);
        }
        //添加照片
        fileArrays.addAll(ImagePath.imagePath2FileList(imagePaths, "report"));
        repairCard.setLocalFiles(fileArrays);
        List<String> pathArrays = new ArrayList<>();
        for (int i = 0; i < fileArrays.size(); i++) {
            pathArrays.add(fileArrays.get(i).getAbsolutePath());
        }
        repairCard.setInspectionCardImageUrlArrays(pathArrays);
        //添加签名文件
        File file;
        // A newly drawn signature takes precedence. Otherwise the card's stored signature path is
        // used, so a loaded card keeps its signature file in the list.
        if (!TextUtils.isEmpty(customerSignaturePath)) {
            file = new File(customerSignaturePath);
            fileArrays.add(file);
        } else if (!TextUtils.isEmpty(repairCard.getCustomerSignature())) {
            file = new File(repairCard.getCustomerSignature());
            fileArrays.add(file);
        }
        //转换为SparePart
        repairCard.setMInspectionCardReplacementParts(collectParts(localCardId));
        return repairCard;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 仅处理成功返回的结果
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SCAN_CODE) {
            // A scan result without the card-number extra leaves the field unchanged.
            if (data.getStringExtra(MipcaActivityCapture.EXTRA_INSPECTION_CARD_NUMBER) != null) {
                String inspecionNumber = data.getStringExtra(MipcaActivityCapture.EXTRA_INSPECTION_CARD_NUMBER);
                et_inspection_card.setText(inspecionNumber);
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker returns the full selection. replaceMedia reconciles it with selectedMedia
            // and imagePaths before the grid is refreshed.
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (imagePaths == null) {
                imagePaths = new ArrayList<>();
            }
            PictureUtils.replaceMedia(result, selectedMedia, imagePaths);
            picAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends an empty part row. The tag gives its delete button a fixed identity, and the delete
     * handler finds the row by that tag.
     */
    public void addBlankPartView() {
        final View parts_item = LayoutInflater.from(this).inflate(R.layout.genst_type_item, null);
        partsContainer.addView(parts_item);
        // Read after addView, so the first row is numbered 1 and is the only one with its delete
        // button hidden.
        int position = partsContainer.getChildCount();
        final TextView ib_delete = parts_item.findViewById(R.id.ib_delete);
        TextView tv_serial_number = parts_item.findViewById(R.id.tv_serial_number);
        tv_serial_number.setText(getString(R.string.serial_number) + position);
        ib_delete.setTag(nextPartTag++);
        if (partsContainer.getChildCount() == 1) {
            ib_delete.setVisibility(View.GONE);
        }
        ib_delete.setOnClickListener(v -> {
            int position1 = (int) ib_delete.getTag();
            for (int i = 0; i < partsContainer.getChildCount(); i++) {
                TextView child1 = partsContainer.getChildAt(i).findViewById(R.id.ib_delete);
                if (position1 == (int) child1.getTag()) {
                    partsContainer.removeViewAt(i);
                    break;
                }
            }
        });
    }

    /**
     * Shows a drawing dialog. Saving writes the strokes as a PNG, shows it in img_customer_sign
     * and records its path in customerSignaturePath.
     */
    public void signature(View v) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(AddRepairActivity.this);

        View view = getLayoutInflater().inflate(R.layout.activity_name_gesture, null);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.gravity = Gravity.CENTER_VERTICAL;
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        builder.setView(view);

        Button btn_cancel;
        Button btn_savepicture;
        final GestureOverlayView gesturetext;
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_savepicture = view.findViewById(R.id.btn_savepicture);
        gesturetext = view.findViewById(R.id.gesture_name);
        // Strokes stay until save; one begun over 10000 ms, 10 seconds, after the last starts afresh.
        gesturetext.setFadeOffset(10000);
        btn_cancel.setOnClickListener(clickedView -> signatureDialog.dismiss());
        btn_savepicture.setOnClickListener(clickedView -> {
            // Turning the drawing cache on, copying it with createBitmap and turning it off again
            // keeps the bitmap valid after the cache is released.
            gesturetext.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(gesturetext.getDrawingCache());
            gesturetext.setDrawingCacheEnabled(false);
            img_customer_sign.setImageBitmap(bitmap);
            // The file name carries the current time in milliseconds, so every save writes a new
            // file instead of overwriting the one shown before.
            String fileName = "customer" + new Date().getTime() + ".png";
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture");
            // Creates the picture folder on external storage on first use.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String newCustomerSignaturePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "picture" + File.separator + fileName;
            String oldCustomerSignaturePath = customerSignaturePath;
            BitmapUtils.saveBitmap(bitmap, newCustomerSignaturePath);
            customerSignaturePath = newCustomerSignaturePath;
            // The old file is deleted only after the new one is written and the field points to
            // it, so replacing a signature leaves just the latest file.
            if (oldCustomerSignaturePath != null) {
                File oldFile = new File(oldCustomerSignaturePath);
                if (oldFile.exists()) {
                    oldFile.delete();
                }
            }
            signatureDialog.dismiss();
        });
        signatureDialog = builder.create();
        // A touch outside the dialog does not close it. Only Cancel or Save does.
        signatureDialog.setCanceledOnTouchOutside(false);
        signatureDialog.show();
    }

    /**
     * 收集备件
     */
    public List<SparePart> collectParts(Long id) {
        List<SparePart> partList = new ArrayList<>();
        for (int i = 0; i < partsContainer.getChildCount(); i++) {
            View view = partsContainer.getChildAt(i);
            SparePart sparePart = new SparePart();
            partNameEdit = view.findViewById(R.id.et_parets_name);
            partModelEdit = view.findViewById(R.id.et_parts_model);
            partNumberEdit = view.findViewById(R.id.et_parts_number);
            outboundOrderEdit = view.findViewById(R.id.et_outbound_order_no);
            String partName = TextViewUtils.getText(partNameEdit);
            String partModel = TextViewUtils.getText(partModelEdit);
            String outboundOrder = TextViewUtils.getText(outboundOrderEdit);
            String partNumber = TextViewUtils.getText(partNumberEdit);
            sparePart.setReplacementPartName(partName);
            sparePart.setReplacementPartModel(partModel);
            sparePart.setWarehouseNumber(outboundOrder);
            sparePart.setReplacementPartQuantity(partNumber);
            // The card id is cleared only when the passed id is 0. The callers pass localCardId,
            // which is -1 for new cards.
            if (id == 0) {
                sparePart.setInspectionCardId(null);
            }
            partList.add(sparePart);
        }
        return partList;
    }

    private boolean checkPartFields(String name, String model, String warehouseNumber, String number) {
        return !TextUtils.isEmpty(model) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(warehouseNumber) && !TextUtils.isEmpty(number);
    }

    /**
     * Server id returned by a submit. It is 0 until a response arrives, and saveCard and
     * onSubmitResult read it.
     */
    int inspectionCardId;

    /**
     * Builds the card and posts it. With parts, the card response feeds a second request for the
     * parts. Without parts, the card response goes straight to onSubmitResult.
     */
    private void submitCard() {
        //构造数据
        RepairCard repairCard = buildRepairCard();
        Observable<Result> addRepairCardObservable = InspectionNet.addRepairCard(repairCard);
        if (repairCard.hasSparePart()) {
            // flatMap reads the new card id from result.Data, stamps it on the card and every
            // part, then returns the parts request. The subscriber therefore receives the parts
            // response, not the card response.
            addRepairCardObservable.flatMap(result -> {
                inspectionCardId = ((InspectionCardIdWrap) result.Data).getInspectionCardId();
                repairCard.setInspectionCardId((long) inspectionCardId);
                List<SparePart> spareParts = repairCard.getMInspectionCardReplacementParts();
                for (int i = 0; i < spareParts.size(); i++) {
                    spareParts.get(i).setInspectionCardId(inspectionCardId);
                }
                return InspectionNet.addRepairSpareParts(repairCard.getMInspectionCardReplacementParts());
            }).subscribe(result -> onSubmitResult(result, repairCard),
                    error -> onSubmitError(error));
        } else {
            // Without parts, the card response's id is stored before onSubmitResult reads
            // inspectionCardId.
            addRepairCardObservable.subscribe(result -> {
                inspectionCardId = ((InspectionCardIdWrap) result.Data).getInspectionCardId();
                onSubmitResult(result, repairCard);
            }, error -> {
                onSubmitError(error);
            });
        }
    }

    /**
     * Clears the progress and enables both buttons again. Code 1 marks the card uploaded with its
     * server id and stores it locally. The server message is shown in every case.
     */
    private void onSubmitResult(Result result, RepairCard repairCard) {
        hideProgress();
        saveButton.setEnabled(true);
        submitButton.setEnabled(true);
        if (result.Code == 1) {
            repairCard.setUpload(true);
            repairCard.setInspectionCardId((long) inspectionCardId);
            saveCard();
            finish();
        }
        Toast.makeText(this, result.Message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A network or parsing failure enables both buttons again and shows a generic network toast.
     * Nothing is saved locally.
     */
    private void onSubmitError(Throwable error) {
        hideProgress();
        saveButton.setEnabled(true);
        submitButton.setEnabled(true);
        error.printStackTrace();
        Toast.makeText(this, R.string.network, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null part list counts as valid. Otherwise each part row in the form must pass its own check.
     */
    private boolean allPartsValid() {
        List<SparePart> spareParts = collectParts(localCardId);
        if (spareParts != null) {
            for (SparePart part : spareParts) {
                // Each row, including an untouched blank row, has to pass checktravletable.
                if (!part.checktravletable()) {
                    return false;
                }

            }
        }
        return true;
    }

    /**
     * Finishes on tv_left, the same action as the listener set in bindListeners.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    /**
     * Passes only with a card number, a signature path and valid part rows. On failure it toasts
     * just the first problem in that order. For example, a missing number and signature shows only
     * the card-number toast.
     */
    public boolean checkInput() {
        LogUtils.infoWithTag(TAG, "CustomerImagepath---->" + customerSignaturePath);
        LogUtils.infoWithTag(TAG, "choose---->" + evaluation);
        if (!MiscUtils.isValidString(et_inspection_card.getText().toString())
                || !MiscUtils.isValidString(customerSignaturePath)
                || !allPartsValid()) {
            if (!MiscUtils.isValidString(TextViewUtils.getText(et_inspection_card))) {
                Toast.makeText(getBaseContext(), R.string.please_input_inspection_number, Toast.LENGTH_SHORT).show();
            } else if (!MiscUtils.isValidString(customerSignaturePath)) {
                Toast.makeText(getBaseContext(), R.string.R_string_input_signature, Toast.LENGTH_SHORT).show();
            } else if (!allPartsValid()) {
                Toast.makeText(getBaseContext(), R.string.please_fill_in_parts_info, Toast.LENGTH_SHORT).show();
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Receives Baidu location results. It stops the service after the first non-null result,
     * whether the fix is usable or not.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null result keeps the service running, so a later callback can still deliver a
            // fix.
            if (bdLocation == null) {
                return;
            }
            locationService.stop();
            // An invalid fix shows the located_failed text and the permission settings dialog. The
            // previous coordinates are left unchanged.
            if (isLocationInvalid(bdLocation)) {
                tevAddress.setText(getString(R.string.located_failed));
                showSettingDialog(getString(R.string.permission_apply),
                        String.format(getString(R.string.permission_apply_hint),
                                getString(R.string.app_name)));
            } else {
                // The conversion takes longitude first and returns longitude at index 0 and
                // latitude at index 1, which the next two lines unpack.
                double[] transform = CoordinateTransform.bd09ToWgs84(bdLocation.getLongitude(), bdLocation.getLatitude());
                latitude = transform[1];
                longitude = transform[0];
                address = bdLocation.getAddrStr();
                tevAddress.setText(address);
            }

        }

        public void handleLocation(BDLocation bdLocation) {

        }
    }
}
