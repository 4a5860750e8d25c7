/*
 * Shows one quality-inspection record read-only: it reads the record and sub-order ids and an
 * editable flag from the launching intent, fetches the record through
 * QualityRepository.getQuality, and fills the text fields, four picture grids, the
 * qualified/unqualified radio group, the reason field and the signature view. Views must be bound
 * and the picture adapters built before loadQuality runs, because bindQuality writes into both. A
 * new intent rereads the extras and reloads into the same views and adapters. When editable is
 * set, the menu offers a resubmit action that opens AddQualityActivity with the same two ids.
 */
package com.soltebex.order_form2.view.activity;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.SignatureView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.repository.QualityRepository;
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.QualityBean;

import java.util.ArrayList;

public class ShowQualityActivity extends AutoLoginAppCompatAty {


    /**
     * Record id used by loadQuality and forwarded to AddQualityActivity; 0 when the "quality_id"
     * extra is absent.
     */
    private int qualityId;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_serial_number)
    TitleEditView etSerialNumber;
    @BindView(R.id.et_date)
    TitleEditView etDate;
    @BindView(R.id.et_content)
    TitleEditView etContent;
    @BindView(R.id.et_remark)
    TitleEditView etRemark;
    @BindView(R.id.et_factory_date)
    TitleEditView etFactoryDate;
    @BindView(R.id.et_create_date)
    TitleEditView etCreateDate;

    private ArrayList<Manufacture> manufactures;


    @BindView(R.id.gv_check_picture)
    MyGridView gvCheckPicture;
    @BindView(R.id.gv_factory_picture)
    MyGridView gvFactoryPicture;
    @BindView(R.id.gv_factory_client_picture)
    MyGridView gvFactoryClientPicture;
    @BindView(R.id.et_equipment_name)
    TitleEditView etEquipmentName;
    @BindView(R.id.et_equipment_model)
    TitleEditView etEquipmentModel;


    /**
     * bindQuality clears these lists and refills them in place, then notifies the adapter built on
     * each one. Each adapter is created once, in initPictureAdapters.
     */
    public ArrayList<ImagePath> productImages = new ArrayList<>();
    public ArrayList<ImagePath> checkImages = new ArrayList<>();
    public ArrayList<ImagePath> factoryImages = new ArrayList<>();
    public ArrayList<ImagePath> factoryClientImages = new ArrayList<>();
    @BindView(R.id.gv_product_picture)
    MyGridView gvProductPicture;
    @BindView(R.id.rd_agree)
    RadioButton rdAgree;
    @BindView(R.id.rd_disagree)
    RadioButton rdDisagree;
    @BindView(R.id.rg_result)
    RadioGroup rgResult;

    @BindView(R.id.sgv)
    SignatureView sgv;
    /**
     * These stay null until initPictureAdapters runs, so bindQuality, which notifies all four,
     * must not be reached earlier; onCreate keeps that order.
     */
    private GvPicDeleteAdapter productAdapter;
    private GvPicDeleteAdapter checkAdapter;
    private GvPicDeleteAdapter factoryAdapter;
    private GvPicDeleteAdapter factoryClientAdapter;
    @BindView(R.id.tev_disagree_reason)
    TitleEditView tevDisagreeReason;
    /**
     * Only forwarded to AddQualityActivity on resubmit; this screen does not otherwise use it.
     */
    private int subOrderId;
    /**
     * Read only by onCreateOptionsMenu, so it decides whether the resubmit action exists at all.
     */
    private boolean editable;


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_quality);
        ButterKnife.bind(this);
        readIntent(getIntent());
        initToolbar();
        initPictureAdapters();
        loadQuality();
    }

    @Override
    protected void onNewIntent( Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
        loadQuality();
    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_activity_show_quality));
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        if (editable) {
            getMenuInflater().inflate(R.menu.menu_order_design, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_submit_again:
                Intent intent = new Intent(this, AddQualityActivity.class);
                intent.putExtra("quality_id", qualityId);
                intent.putExtra("sub_order_id", subOrderId);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * hideProgress sits in the success, error and completion callbacks, so on a normal load it
     * runs twice (success, then completion). A result whose Code is not 1 hides the progress and
     * leaves the views showing whatever they held before.
     */
    private void loadQuality() {
        showProgress(false,getString(R.string.loading));
        QualityRepository
                .getQuality(qualityId)
                .subscribe(result -> {
                    hideProgress();
                    if (result.Code == 1) {
                        bindQuality(result.Data);
                    }
                }, (e) -> {
                    hideProgress();
                    e.printStackTrace();
                }, () -> {
                    hideProgress();
                });
    }

    /**
     * All four grids use ONLY_SHOW mode with a no-op first callback; a tap opens ImagePathActivity
     * with the whole list and the tapped index. Tapping the third picture in the check grid, for
     * example, passes checkImages and position 2.
     */
    private void initPictureAdapters() {
        productAdapter = new GvPicDeleteAdapter(productImages, this, v -> {
        }, (v, position) -> {
            ImagePathActivity.start(this, productImages, position);
        }, GvPicDeleteAdapter.Type.ONLY_SHOW);
        gvProductPicture.setAdapter(productAdapter);
        checkAdapter = new GvPicDeleteAdapter(checkImages, this, v -> {
        }, (v, position) -> {
            ImagePathActivity.start(this, checkImages, position);
        }, GvPicDeleteAdapter.Type.ONLY_SHOW);
        gvCheckPicture.setAdapter(checkAdapter);
        factoryAdapter = new GvPicDeleteAdapter(factoryImages, this, v -> {
        }, (v, position) -> {
            ImagePathActivity.start(this, factoryImages, position);
        }, GvPicDeleteAdapter.Type.ONLY_SHOW);
        gvFactoryPicture.setAdapter(factoryAdapter);
        factoryClientAdapter = new GvPicDeleteAdapter(factoryClientImages, this, v -> {
        }, (v, position) -> {
            ImagePathActivity.start(this, factoryClientImages, position);
        }, GvPicDeleteAdapter.Type.ONLY_SHOW);
        gvFactoryClientPicture.setAdapter(factoryClientAdapter);

    }

    private void readIntent(Intent intent) {
        // Missing extras give 0 for both ids and false for editable.
        qualityId = intent.getIntExtra("quality_id", 0);
        subOrderId = intent.getIntExtra("sub_order_id", 0);
        editable = intent.getBooleanExtra("editable", false);
    }
    /**
     * The four manufacture fields are written only when a Manufacture is present; without one they
     * keep their earlier text, which after onNewIntent can be the previous record's.
     */
    private void bindQuality(QualityBean data){
        Manufacture manufacture = data.getOrderForDepartmentForManufacture();
        if (manufacture != null ) {
            etEquipmentName.setText(manufacture.getOrderForManufacturePartName());
            etSerialNumber.setText(manufacture.getOrderForManufacturePartFactoryNumber());
            etEquipmentModel.setText(manufacture.getOrderForManufacturePartModelAndNorm());
            etFactoryDate.setText(DateUtils.normalizeToDate(manufacture.getOrderForManufacturePartFactoryDate()));
        }


        etCreateDate.setText(DateUtils.normalizeToDateTime(data.getCreateTime()));
        etContent.setText(data.getOrderForQualityContent());
        etRemark.setText(data.getOrderForQualityRemark());
        etDate.setText(DateUtils.normalizeToDateTime(data.getOrderForQualityTime()));
        // All four lists are emptied before any refill, so a reload replaces rather than appends:
        // a record with 2 product images loaded twice still shows 2, not 4.
        productImages.clear();
        checkImages.clear();
        factoryImages.clear();
        factoryClientImages.clear();
        // The size is read once into s; each returned string becomes a URL-type ImagePath. size()
        // is called on each getter's list, so a null list throws here.
        for (int i = 0, s = data.getOrderForQualityProductImagesArrays().size(); i < s; i++) {
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL, data.getOrderForQualityProductImagesArrays().get(i));
            productImages.add(imagePath);
        }
        productAdapter.notifyDataSetChanged();
        for (int i = 0, s = data.getOrderForQualityCheckImagesArrays().size(); i < s; i++) {
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL, data.getOrderForQualityCheckImagesArrays().get(i));
            checkImages.add(imagePath);
        }
        checkAdapter.notifyDataSetChanged();

        for (int i = 0, s = data.getOrderForQualityFactoryImagesArrays().size(); i < s; i++) {
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL, data.getOrderForQualityFactoryImagesArrays().get(i));
            factoryImages.add(imagePath);
        }
        factoryAdapter.notifyDataSetChanged();
        for (int i = 0, s = data.getOrderForQualityFactoryImagesForClientArrays().size(); i < s; i++) {
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL, data.getOrderForQualityFactoryImagesForClientArrays().get(i));
            factoryClientImages.add(imagePath);
        }

        factoryClientAdapter.notifyDataSetChanged();
        // The reason field is shown, and filled from the qualified content, only for an
        // unqualified record.
        if (data.isQualified()){
            tevDisagreeReason.setVisibility(View.GONE);
        }else {
            tevDisagreeReason.setVisibility(View.VISIBLE);
            tevDisagreeReason.setText(data.getOrderForQualityQualifiedContent());
        }
        // The same qualified flag picks rd_agree or rd_disagree.
        rgResult.check(data.isQualified() == true ? R.id.rd_agree : R.id.rd_disagree);
        sgv.setImageUrl(data.getOrderForQualitySignatureImages());
    }

}
