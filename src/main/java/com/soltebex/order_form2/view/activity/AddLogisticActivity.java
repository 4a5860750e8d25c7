/*
 * Shows a form that creates or edits one logistics record under a sub-order, with the mode chosen
 * by the "logistic_id" extra (0 means create). onCreate reads the extras and wires the views; in
 * edit mode loadLogistic fetches the record and fillForm copies it into the fields. Taps on the
 * form open dialogs, date pickers, an image picker, a scanner and an equipment list. Their results
 * come back through onActivityResult into the shared manufactures, imagePaths and selectedMedia
 * lists. submitLogistic validates the form, builds a Logistic from the fields and lists, and sends
 * it as a create or an update. On success submitObserver posts a refresh event, opens the record's
 * view screen and finishes.
 */
package com.soltebex.order_form2.view.activity;

import a8.soltebex.com.precommon.util.DateUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.MipcaActivityCapture;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.DatePickerUtils;
import com.soltebex.common.utils.DecimalFormatUtils;
import com.soltebex.common.utils.PictureUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.Logistic;
import com.soltebex.order_form2.bean.LogisticCompany;
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.WrapOrderForLogisticsId;
import com.soltebex.order_form2.bean.event.SubOrderRefreshEvent;
import com.soltebex.order_form2.repository.LogisticsRepository;
import com.soltebex.order_form2.view.fragment.LogisticCompanyFragmentDialog;
import com.soltebex.order_form2.view.fragment.LogisticTypeDialogFragment;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class AddLogisticActivity extends AutoLoginAppCompatAty {

    private static final String TAG = "AddLogisticActivity";
    /**
     * Compared with Result.Code in handleResult; only this value counts as a successful save.
     */
    private static final int SUCCESS_CODE = 1;
    private static final int FAILURE_CODE = 2;

    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_serial_number)
    TitleEditView etSerialNumber;
    @BindView(R.id.tv_logistic_type)
    TitleEditView tvLogisticType;
    @BindView(R.id.et_logistic_number)
    TitleEditView etLogisticNumber;
    @BindView(R.id.et_logistic_company)
    TitleEditView etLogisticCompany;
    @BindView(R.id.et_logistic_content)
    TitleEditView etLogisticContent;
    @BindView(R.id.tv_logistic_time)
    TitleEditView tvLogisticTime;
    @BindView(R.id.et_remark)
    TitleEditView etRemark;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.btn_logistic_submit)
    Button btnLogisticSubmit;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_logistic_distance)
    TitleEditView etLogisticDistance;
    @BindView(R.id.et_logistic_price)
    TitleEditView etLogisticPrice;
    @BindView(R.id.tv_plan_finish_time)
    TitleEditView tvPlanFinishTime;
    @BindView(R.id.et_logistic_kg)
    TitleEditView etLogisticKg;
    /**
     * Built in initPictureGrid over imagePaths; any change to imagePaths shows only after
     * notifyDataSetChanged is called on it.
     */
    private GvPicDeleteAdapter pictureAdapter;
    /**
     * Holds both images already on the server (Type.URL, added by fillForm) and newly picked local
     * files (Type.PATH); buildLogistic uploads only the PATH entries as files.
     */
    private List<ImagePath> imagePaths = new ArrayList<>();
    /**
     * The picker's current selection, handed back to the picker so earlier picks stay checked;
     * PictureUtils keeps it in step with imagePaths on replace and delete.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Created on the first tap on the type field and reused on later taps.
     */
    LogisticTypeDialogFragment logisticTypeDialog;
    /**
     * Equipment linked to the record; it is filled from the loaded record in edit mode, replaced
     * by the equipment list's result, and sent as ";"-joined ids.
     */
    private ArrayList<Manufacture> manufactures = new ArrayList<>();
    private int logisticId = 0; // 有值代表编辑, 0是新增
    /**
     * Read from the "sub_order_id" extra; it is sent as the record's order id and passed on to the
     * equipment list and the view screen.
     */
    private int subOrderId = 0;
    /**
     * Source of the company id on save; null means no id is set, as after clearing the company or
     * when none was ever picked or loaded.
     */
    private LogisticCompany selectedCompany;


    /**
     * Order matters here. readIntentExtras must read the extras before logisticId is checked, and
     * initPictureGrid must create pictureAdapter before loadLogistic's result reaches fillForm.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_logistic);
        ButterKnife.bind(this);
        readIntentExtras();
        initToolbar();
        initPictureGrid();
        etLogisticCompany.setSaveInput(this,true);
        if (logisticId != 0) {
            getSupportActionBar().setTitle(R.string.edit_logistic_info);
            loadLogistic();
        } else {
            getSupportActionBar().setTitle(R.string.add_logistic_info);
            // A new record starts with the current date in the time field, which validateInput
            // requires.
            tvLogisticTime.setText(DateUtils.formatDate(new Date()));
        }

    }

    private void readIntentExtras() {
        // Both default to 0 when the extra is absent, which puts the screen in create mode.
        subOrderId = getIntent().getIntExtra("sub_order_id", 0);
        logisticId = getIntent().getIntExtra("logistic_id", 0);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    /**
     * Loads the record being edited, logisticId. If Code is not 1, the form stays blank. The
     * subscription ends on DESTROY, so a late reply never reaches destroyed views.
     */
    private void loadLogistic() {
        LogisticsRepository.getLogistic(logisticId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    if (result.Code == 1) {
                        fillForm(result.Data);
                    }
                }, ThrowableExtension::printStackTrace, () -> {

                });

    }

    private void fillForm(Logistic logistic) {
        if (logistic == null) return;
        if (logistic.getJoinEquipmentList() != null) {
            // Appended to manufactures; a later pick from the equipment list replaces the whole
            // list.
            manufactures.addAll(logistic.getJoinEquipmentList());
            showSerialNumbers();
        }
        tvLogisticType.setText(logistic.getOrderForLogisticsType());
        etLogisticNumber.setText(logistic.getOrderForLogisticsNumber());
        etLogisticCompany.setText(logistic.getLogisticsCompanyNameById());
        // The shown company's id is sent back on save, as a picked company's is.
        selectedCompany = new LogisticCompany();
        selectedCompany.setLogisticsCompanyId(logistic.getLogisticsCompanyId());
        etLogisticContent.setText(logistic.getOrderForLogisticsContent());
        etRemark.setText(logistic.getRemark());
        tvLogisticTime.setText(DateUtils.normalizeToDateTime(logistic.getOrderForLogisticsTime()));
        tvPlanFinishTime.setText(DateUtils.normalizeToDateTime(logistic.getLogisticsPlanArrivalTime()));
        etLogisticDistance.setText(logistic.getLogisticsDistance());
        // Weight is shown with two decimals, and buildLogistic parses this text back to a double.
        etLogisticKg.setText(DecimalFormatUtils.formatTwoDecimals(logistic.getLogisticsWeight()));
        etLogisticPrice.setText(logistic.getLogisticsMoney());
        List<String> orderForLogisticsImagesUrlsArrays = logistic.getOrderForLogisticsImagesUrlsArrays();
        // Server images enter the grid as URL entries; on save they travel only through the file
        // keys sent on update, never as upload files.
        for (int i = 0; i < orderForLogisticsImagesUrlsArrays.size(); i++) {
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL, orderForLogisticsImagesUrlsArrays.get(i));
            imagePaths.add(imagePath);
        }
        pictureAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_logistic_submit, R.id.et_serial_number, R.id.tv_logistic_type, R.id.tv_logistic_time, R.id.et_logistic_company, R.id.iv_code, R.id.tv_plan_finish_time,R.id.iv_clear_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_logistic_submit:
                // submitLogistic validates the form and then creates or updates the record.
                submitLogistic();
                break;
            case R.id.et_logistic_company:
                // A fresh company dialog opens on every tap; its callback stores the picked
                // company so its id is sent on save.
                LogisticCompanyFragmentDialog
                        .newInstance(logisticCompany -> {
                            selectedCompany = logisticCompany;
                            etLogisticCompany.setText(logisticCompany.getLogisticsCompanyName());
                        })
                        .show(getSupportFragmentManager(), "logisticCompany");
                break;
            case R.id.tv_logistic_type:
                if (logisticTypeDialog == null) logisticTypeDialog = new LogisticTypeDialogFragment();
                // The current type text is passed in, and the listener is set again on each tap to
                // write the chosen type back into the field.
                logisticTypeDialog.show(getSupportFragmentManager(), "logisticType", tvLogisticType.getText());
                logisticTypeDialog.setListener(type ->
                        tvLogisticType.setText(type));
                break;
            case R.id.tv_logistic_time:
                DatePickerUtils.showDateTimePicker(this, tvLogisticTime.getEtView());
                break;
            case R.id.et_serial_number:
                // The equipment list receives the current selection and the sub-order id; its
                // result returns under request code 21 and replaces manufactures.
                Intent intent = new Intent(getBaseContext(), ManufactureListActivity.class);
                intent.putExtra("manufacture_list", manufactures);
                intent.putExtra("sub_order_id", subOrderId);
                intent.putExtra("manufacture_list_select_type", 2);
                intent.putExtra("manufacture_type", 2);
                startActivityForResult(intent, 21);
                break;
            case R.id.iv_code:
                // The scan result returns under request code 2 and fills the logistics number
                // field.
                Intent codeIntent = new Intent(this, MipcaActivityCapture.class);
                codeIntent.putExtra("scanning_state", 1);
                startActivityForResult(codeIntent, 2);
                break;
            case R.id.tv_plan_finish_time:
                DatePickerUtils.showDateTimePicker(this, tvPlanFinishTime.getEtView());
                break;
            case R.id.iv_clear_company:
                // Clearing both means buildLogistic sets no company id and sends an empty company
                // name.
                selectedCompany = null;
                etLogisticCompany.setText("");
                break;
            default:
                break;
        }
    }

    private void submitLogistic() {
        if (!validateInput()) return;
        Logistic logistic = buildLogistic();
        showProgress(false, getString(R.string.committing));
        // logisticId 0 means a new record; any other value updates that record.
        if (logisticId == 0) {
            LogisticsRepository.submitLogistic(logistic)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(submitObserver::onNext, submitObserver::onError);
        } else {
            LogisticsRepository.updateLogistic(logistic)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(submitObserver::onNext, submitObserver::onError);
        }
    }

    /**
     * Shared result handling for create and update; the DESTROY binding in submitLogistic stops it
     * from running after the activity is gone.
     */
    private Subscriber<Result<WrapOrderForLogisticsId>> submitObserver = new Subscriber<Result<WrapOrderForLogisticsId>>() {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            ThrowableExtension.printStackTrace(e);
            hideProgress();
            Toast.makeText(AddLogisticActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNext(Result<WrapOrderForLogisticsId> result) {
            handleResult(result);
        }

        public void handleResult(Result<WrapOrderForLogisticsId> result) {
            hideProgress();
            // A Code other than SUCCESS_CODE only hides the progress; the form stays open with no
            // message.
            if (result.Code == SUCCESS_CODE) {
                // Tells subscribers to refresh the sub-order before this screen closes.
                EventBus.getDefault().post(new SubOrderRefreshEvent(false, true));
                Intent intent = new Intent(getBaseContext(), ShowLogisticActivity.class);
                // Uses the id returned by the server, so a newly created record opens under its
                // new id.
                intent.putExtra("logistic_id", result.Data.getOrderForLogisticsId());
                intent.putExtra("sub_order_id", subOrderId);
                intent.putExtra("editable", true);
                startActivity(intent);
                etSerialNumber.setText("");
                manufactures.clear();
                finish();
            }
        }
    };

    @NonNull
    private Logistic buildLogistic() {
        Logistic logistic = new Logistic();
        logistic.setOrderFormId(subOrderId);
        logistic.setOrderForLogisticsType(tvLogisticType.getText());// 类型

        logistic.setOrderForLogisticsNumber(etLogisticNumber.getText()); // 物流单号

        String orderForLogisticsCompany = etLogisticCompany.getText();
        // The shown company name is sent as text; the id comes from selectedCompany below.
        logistic.setOrderForLogisticsCompany(orderForLogisticsCompany);

        logistic.setOrderForLogisticsContent(etLogisticContent.getText());

        logistic.setOrderForLogisticsTime(tvLogisticTime.getText());

        logistic.setRemark(etRemark.getText());

        logistic.setCopyForOrderForLogisticsJoinEquipmentStrings(joinManufactureIds());

        logistic.setLogisticsDistance(etLogisticDistance.getText());

        // Empty weight becomes 0; otherwise the text is parsed, so "12.50" gives 12.5, and
        // non-numeric text makes Double.parseDouble throw NumberFormatException.
        logistic.setLogisticsWeight(TextUtils.isEmpty(etLogisticKg.getText()) ? 0 : Double.parseDouble(etLogisticKg.getText()));

        logistic.setLogisticsPlanArrivalTime(tvPlanFinishTime.getText());

        logistic.setLogisticsMoney(etLogisticPrice.getText());

        if(selectedCompany != null){
            logistic.setLogisticsCompanyId(selectedCompany.getLogisticsCompanyId());
        }

        // Only newly picked local images (Type.PATH) become upload files; server images (Type.URL)
        // are skipped here.
        List<File> list = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            ImagePath imagePath = imagePaths.get(i);
            if (imagePath.getType() == ImagePath.Type.PATH) {
                list.add(new File(imagePath.getImagePath()));
            }
        }
        logistic.setLocalFiles(list);

        // On update the record id is set, and all of imagePaths goes through ImagePath.getFileKeys
        // with the images folder prefix; getImageUrl then turns the keys into the images value. A
        // create sends only the local files.
        if (logisticId != 0) {
            logistic.setOrderForLogisticsId(logisticId);
            String[] fileKeys = ImagePath.getFileKeys(imagePaths, "../../Images/OrderForLogistics/");
            logistic.setOrderForLogisticsImages(ImagePath.getImageUrl(fileKeys));
        }
        return logistic;
    }

    /**
     * Checks run in order and stop at the first empty field with a toast: the equipment serial
     * numbers, then the type, then the time. Distance, weight, price, content and remark may be
     * empty.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(etSerialNumber.getText())) {
            Toast.makeText(this, getString(R.string.please_input) + getString(R.string.manufacture_number), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(tvLogisticType.getText())) {
            Toast.makeText(this, R.string.input_logistic_type, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(tvLogisticTime.getText())) {
            Toast.makeText(this, R.string.input_logistic_time, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * init the grid
     */
    private void initPictureGrid() {
        // Add opens the picker under request code 145; tapping an image opens the whole list at
        // that position; delete removes the entry from both imagePaths and selectedMedia through
        // PictureUtils.
        pictureAdapter = new GvPicDeleteAdapter(imagePaths, this,
                view -> openPictureSelector(imagePaths.size(), selectedMedia, 145),
                (view, position) -> ImagePathActivity.start(AddLogisticActivity.this, imagePaths, position),
                deletePosition -> PictureUtils.removeLocalMedia(deletePosition, imagePaths, selectedMedia));

        gvPicture.setAdapter(pictureAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the form without saving.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    private void openPictureSelector(int currentNumber, List<LocalMedia> selectedMedia, int add) {
        // Caps the grid at 5 images. currentNumber - selectedMedia.size() counts entries the
        // picker does not hold, such as server images. For example, 2 server images and 1 local
        // pick give 5 - (3 - 1) = 3; since the picker starts with that 1 pick checked, at most 2
        // more can be added.
        int maxSize = 5 - (currentNumber - selectedMedia.size());
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSize)
                .selectionMedia(selectedMedia)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(add);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, equipment list or scan leaves the form unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 145) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            // replaceMedia updates selectedMedia and imagePaths from the new selection before the
            // grid is refreshed.
            PictureUtils.replaceMedia(medias, selectedMedia, imagePaths);
            pictureAdapter.notifyDataSetChanged();
        } else if (requestCode == 21) {
            ArrayList<Manufacture> manufactureList = data.getParcelableArrayListExtra("manufacture_list");
            // A result without the list keeps the current equipment.
            if (manufactureList != null) {
                manufactures.clear();
                manufactures.addAll(manufactureList);
                showSerialNumbers();
            }
        } else if (requestCode == 2) {
            String scanning_result = data.getStringExtra("scanning_result");
            if (etLogisticNumber != null) {
                etLogisticNumber.setText(scanning_result);
            }
        }
    }

    /**
     * Joins equipment ids with ";" and no trailing separator: ids 7 and 9 give "7;9", one id gives
     * "7", and an empty list gives "".
     */
    private String joinManufactureIds() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < manufactures.size(); i++) {
            Manufacture equipment = manufactures.get(i);
            if (i != manufactures.size() - 1) {
                stringBuilder.append(equipment.getOrderForDepartForManufactureId() + ";");
            } else {
                stringBuilder.append(equipment.getOrderForDepartForManufactureId());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Shows factory numbers in the same joined form, e.g. "A1;B2". This text is what validateInput
     * checks for the required equipment.
     */
    private void showSerialNumbers() {
        if (manufactures.size() > 0) {
            String serialNumbers = "";
            for (int i = 0; i < manufactures.size(); i++) {
                Manufacture equipment = manufactures.get(i);
                if (i != manufactures.size() - 1) {
                    serialNumbers += equipment.getOrderForManufacturePartFactoryNumber() + ";";
                } else {
                    serialNumbers += equipment.getOrderForManufacturePartFactoryNumber();
                }
            }
            etSerialNumber.setText(serialNumbers);
        }
    }

}
