/*
 * Loads one equipment's lifecycle record, using an integer id taken from the launching intent, and
 * shows its manufacture, quality, logistics and on-site stages. onCreate binds the views, reads
 * the id, sets up the toolbar, then calls loadData. loadData asks ManufactureRepository for the
 * record and passes a result with Code 1 to showLifeCycle, which fills or hides each stage's
 * section and keeps the stage objects in fields. onViewClicked reads those fields to open a detail
 * screen, so the quality, logistics and on-site rows do nothing until a load has stored their
 * objects. onNewIntent swaps in a new id and reloads the same screen.
 */
package com.soltebex.order_form2.view.activity;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.EquipmentLifeCycle;
import com.soltebex.order_form2.bean.Logistic;
import com.soltebex.order_form2.bean.Manufacture;
import com.soltebex.order_form2.bean.OnSite;
import com.soltebex.order_form2.bean.QualityBean;
import com.soltebex.order_form2.repository.ManufactureRepository;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Subscriber;

public class EquipmentLifeCycleActivity extends AutoLoginAppCompatAty {


    /**
     * ButterKnife fills these when bind runs in onCreate, and they stay null before that. Each
     * stage has a no-data label, an arrow and a clickable sub-row.
     */
    @BindView(R.id.tv_manufacture_no_data)
    TextView tvManufactureNoData;
    @BindView(R.id.iv_manufacture_arrow)
    ImageView ivManufactureArrow;
    @BindView(R.id.ll_sub_manufacture)
    LinearLayout llSubManufacture;

    /**
     * For quality, logistics and on-site, the matching show method toggles the label, arrow and
     * sub-row together. Either the arrow and sub-row show, or only the label does.
     */
    @BindView(R.id.tv_quality_no_data)
    TextView tvQualityNoData;
    @BindView(R.id.iv_quality_arrow)
    ImageView ivQualityArrow;
    @BindView(R.id.ll_sub_quality)
    LinearLayout llSubQuality;

    @BindView(R.id.tv_on_logistic_no_data)
    TextView tvOnLogisticNoData;
    @BindView(R.id.iv_logistic_arrow)
    ImageView ivLogisticArrow;
    @BindView(R.id.ll_sub_logistic)
    LinearLayout llSubLogistic;

    @BindView(R.id.tv_on_site_no_data)
    TextView tvOnSiteNoData;
    @BindView(R.id.iv_on_site_arrow)
    ImageView ivOnSiteArrow;
    @BindView(R.id.ll_sub_on_site)
    LinearLayout llSubOnSite;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The manufacture detail fields, each filled by showManufacture on every successful load.
     */
    @BindView(R.id.et_manufacture_create_time)
    TitleEditView etManufactureCreateTime;
    @BindView(R.id.et_manufacture_depart_and_user)
    TitleEditView etManufactureDepartAndUser;
    @BindView(R.id.et_number)
    TitleEditView etNumber;
    @BindView(R.id.et_name)
    TitleEditView etName;
    @BindView(R.id.et_model)
    TitleEditView etModel;
    @BindView(R.id.et_remark)
    TitleEditView etRemark;
    @BindView(R.id.et_factory_date)
    TitleEditView etFactoryDate;
    @BindView(R.id.et_status)
    TitleEditView etStatus;

    @BindView(R.id.btn_order_add_manufacture)
    TextView btnOrderAddManufacture;
    @BindView(R.id.ll_manufactures)
    LinearLayout llManufactures;
    @BindView(R.id.ll_qualitys)
    LinearLayout llQualitys;
    @BindView(R.id.btn_order_add_quality)
    TextView btnOrderAddQuality;
    @BindView(R.id.et_quality_create_time)
    TitleEditView etQualityCreateTime;
    @BindView(R.id.et_quality_depart_and_user)
    TitleEditView etQualityDepartAndUser;
    @BindView(R.id.et_logistic_create_time)
    TitleEditView etLogisticCreateTime;
    @BindView(R.id.et_logistic_depart_and_user)
    TitleEditView etLogisticDepartAndUser;
    @BindView(R.id.btn_order_add_logistic)
    TextView btnOrderAddLogistic;
    @BindView(R.id.et_on_site_create_time)
    TitleEditView etOnSiteCreateTime;
    @BindView(R.id.et_on_site_depart_and_user)
    TitleEditView etOnSiteDepartAndUser;
    @BindView(R.id.btn_order_add_on_site)
    TextView btnOrderAddOnSite;

    @BindView(R.id.tv_manufacture_number_explain)
    TextView tvManufactureNumberExplain;
    @BindView(R.id.tv_manufacture_number)
    TextView tvManufactureNumber;
    @BindView(R.id.tv_manufacture_done)
    TextView tvManufactureDone;
    @BindView(R.id.ll_product_manufacture_content)
    LinearLayout llProductManufactureContent;
    @BindView(R.id.btn_show_manufacture_list)
    TextView btnShowManufactureList;
    @BindView(R.id.ll_manufacture_content)
    LinearLayout llManufactureContent;
    @BindView(R.id.ll_equipment_manufacture)
    LinearLayout llEquipmentManufacture;

    @BindView(R.id.tv_part_quality_done)
    TextView tvPartQualityDone;
    @BindView(R.id.tv_quality_number)
    TextView tvQualityNumber;
    @BindView(R.id.tv_quality_done)
    TextView tvQualityDone;
    @BindView(R.id.ll_product_quality_content)
    LinearLayout llProductQualityContent;
    @BindView(R.id.tv_quality_number_explain)
    TextView tvQualityNumberExplain;
    @BindView(R.id.btn_quality_show)
    TextView btnQualityShow;
    @BindView(R.id.ll_quality_content)
    LinearLayout llQualityContent;
    @BindView(R.id.ll_equipment_quality)
    LinearLayout llEquipmentQuality;

    @BindView(R.id.tv_logistic_number)
    TextView tvLogisticNumber;
    @BindView(R.id.tv_logistic_done)
    TextView tvLogisticDone;
    @BindView(R.id.ll_other_content)
    LinearLayout llOtherContent;
    @BindView(R.id.tv_logistic_number_explain)
    TextView tvLogisticNumberExplain;
    @BindView(R.id.btn_logistic_show)
    TextView btnLogisticShow;
    @BindView(R.id.ll_logistic_title)
    LinearLayout llLogisticTitle;
    @BindView(R.id.ll_logistic_content)
    LinearLayout llLogisticContent;
    @BindView(R.id.ll_equipment_logistic)
    LinearLayout llEquipmentLogistic;
    @BindView(R.id.tv_on_site_number)
    TextView tvOnSiteNumber;
    @BindView(R.id.tv_on_site_done)
    TextView tvOnSiteDone;
    @BindView(R.id.tv_on_site_number_explain)
    TextView tvOnSiteNumberExplain;
    @BindView(R.id.btn_on_site_show)
    TextView btnOnSiteShow;
    @BindView(R.id.ll_on_site_title)
    LinearLayout llOnSiteTitle;
    @BindView(R.id.ll_on_site_content)
    LinearLayout llOnSiteContent;
    @BindView(R.id.ll_equipment_on_site)
    LinearLayout llEquipmentOnSite;
    @BindView(R.id.iv_title_logistic)
    ImageView ivTitleLogistic;
    @BindView(R.id.iv_title_on_site)
    ImageView ivTitleOnSite;

    /**
     * Sent to the repository on each load. It is 0 when the intent has no "manufacture_id" extra,
     * and 0 is passed on unchanged.
     */
    private int manufactureId;

    private Manufacture manufacture;
    /**
     * Set by showQuality, showLogistic and showOnSite, and read by onViewClicked. Null means that
     * row opens nothing when tapped.
     */
    private QualityBean quality;
    private Logistic logistic;
    private OnSite onSite;
    /**
     * The last record shown. It is assigned only when the record is non-null and the views are
     * bound.
     */
    private EquipmentLifeCycle lifeCycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_manufacture);
        ButterKnife.bind(this);
        initData();
        initToolbar();
        loadData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        manufactureId = intent.getIntExtra("manufacture_id", 0);
        loadData();
    }

    /**
     * Starts one repository request. Each call starts another subscription, so repeated new
     * intents can have several loads in flight. The last onNext to arrive decides what is shown.
     */
    private void loadData() {
        showProgress(false,getString(R.string.loading));
        // bindUntilEvent(DESTROY) unsubscribes when the activity is destroyed, so later callbacks
        // don't touch a finished screen.
        ManufactureRepository.getEquipmentLifeCycle(manufactureId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Result<EquipmentLifeCycle>>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the stack trace is printed and a network toast appears. Views
                        // from any earlier load stay as they were.
                        hideProgress();
                        ThrowableExtension.printStackTrace(e);
                        Toast.makeText(EquipmentLifeCycleActivity.this, R.string.network, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Result<EquipmentLifeCycle> result) {
                        hideProgress();
                        // Any Code other than 1 is dropped silently: the progress is hidden but no
                        // view changes.
                        if (result.Code == 1) {
                            showLifeCycle(result.Data);
                        }
                    }
                });
    }

    private void showLifeCycle(EquipmentLifeCycle lifeCycle) {
        // A null record leaves the screen and the stored fields untouched.
        if (lifeCycle != null) {
            if (etLogisticCreateTime == null) {
                return;
            }
            this.lifeCycle = lifeCycle;
            Manufacture manufacture = lifeCycle.getOrderForManufacture();
            QualityBean quality = lifeCycle.getOrderForQuality();
            Logistic logistic = lifeCycle.getOrderForLogistics();
            OnSite onSite = lifeCycle.getOrderForOnSite();
            // The manufacture section has no visibility flag and is filled on every record. The
            // other three stages each take the record so they can read their own flag.
            showManufacture(manufacture);
            showQuality(lifeCycle, quality);
            showLogistic(lifeCycle, logistic);
            showOnSite(lifeCycle, onSite);
        }
    }

    /**
     * Dates go through DateUtils; creation times keep the time, while the factory date is shown as
     * a date only. Department and creator are joined with " - ", so department "QA" and creator
     * "Admin" show as "QA - Admin".
     */
    private void showManufacture(Manufacture manufacture) {
        etManufactureCreateTime.setText(DateUtils.normalizeToDateTime(manufacture.getCreateTime()));
        etManufactureDepartAndUser.setText(manufacture.getDepartmentName() + " - " + manufacture.getCreateName());
        etNumber.setText(manufacture.getOrderForManufacturePartFactoryNumber());
        etName.setText(manufacture.getOrderForManufacturePartName());
        etModel.setText(manufacture.getOrderForManufacturePartModelAndNorm());
        etRemark.setText(manufacture.getOrderForManufacturePartRemark());
        etFactoryDate.setText(DateUtils.normalizeToDate(manufacture.getOrderForManufacturePartFactoryDate()));
        etStatus.setText(manufacture.getEquipmentStatusName());
    }

    /**
     * Shows one of three states. If the flag is false, the whole section is hidden. If the flag is
     * true and onSite is null, the section shows with only the no-data label. If the flag is true
     * and onSite is present, the arrow and sub-row show with time and creator.
     */
    private void showOnSite(EquipmentLifeCycle lifeCycle, OnSite onSite) {
        // Stored before the flag check, so a later load always replaces an earlier object, even
        // with null. A tap then cannot open stale data.
        this.onSite = onSite;
        if (lifeCycle.isHaveOnSite()) {
            llEquipmentOnSite.setVisibility(View.VISIBLE);
            if (onSite != null) {
                ivOnSiteArrow.setVisibility(View.VISIBLE);
                llSubOnSite.setVisibility(View.VISIBLE);
                tvOnSiteNoData.setVisibility(View.GONE);
                etOnSiteCreateTime.setText(DateUtils.normalizeToDateTime(onSite.getCreateTime()));
                etOnSiteDepartAndUser.setText(onSite.getDepartmentName() + " - " + onSite.getCreateName());
            } else {
                ivOnSiteArrow.setVisibility(View.GONE);
                tvOnSiteNoData.setVisibility(View.VISIBLE);
                llSubOnSite.setVisibility(View.GONE);
            }
        } else {
            llEquipmentOnSite.setVisibility(View.GONE);
        }
    }

    private void showLogistic(EquipmentLifeCycle lifeCycle, Logistic logistic) {
        // Stored first, like onSite, so that onViewClicked sees exactly what the latest load
        // returned.
        this.logistic = logistic;
        // Uses the same three states as showOnSite, driven by isHaveLogistics and whether logistic
        // is null.
        if (lifeCycle.isHaveLogistics()) {
            llEquipmentLogistic.setVisibility(View.VISIBLE);
            if (logistic != null) {
                ivLogisticArrow.setVisibility(View.VISIBLE);
                llSubLogistic.setVisibility(View.VISIBLE);
                tvOnLogisticNoData.setVisibility(View.GONE);
                etLogisticCreateTime.setText(DateUtils.normalizeToDateTime(logistic.getCreateTime()));
                etLogisticDepartAndUser.setText(logistic.getDepartmentName() + " - " + logistic.getCreateName());
            } else {
                ivLogisticArrow.setVisibility(View.GONE);
                llSubLogistic.setVisibility(View.GONE);
                tvOnLogisticNoData.setVisibility(View.VISIBLE);
            }
        } else {
            llEquipmentLogistic.setVisibility(View.GONE);
        }
    }

    private void showQuality(EquipmentLifeCycle lifeCycle, QualityBean quality) {
        // Stored first so the quality row's tap target matches the latest load, even when that
        // load returned null.
        this.quality = quality;
        // Uses the same three states as the other stages, driven by isHaveQuality and whether
        // quality is null.
        if (lifeCycle.isHaveQuality()) {
            llEquipmentQuality.setVisibility(View.VISIBLE);
            if (quality != null) {
                ivQualityArrow.setVisibility(View.VISIBLE);
                llSubQuality.setVisibility(View.VISIBLE);
                tvQualityNoData.setVisibility(View.GONE);
                etQualityCreateTime.setText(DateUtils.normalizeToDateTime(quality.getCreateTime()));
                etQualityDepartAndUser.setText(quality.getDepartmentName() + " - " + quality.getCreateName());
            } else {
                ivQualityArrow.setVisibility(View.GONE);
                llSubQuality.setVisibility(View.GONE);
                tvQualityNoData.setVisibility(View.VISIBLE);
            }
        } else {
            llEquipmentQuality.setVisibility(View.GONE);
        }
    }


    private void initData() {
        // Falls back to 0 when the extra is missing; nothing here rejects that value before
        // loadData sends it.
        manufactureId = getIntent().getIntExtra("manufacture_id", 0);
    }


    private void initToolbar() {
        // The toolbar must be set as the support action bar before getSupportActionBar() can
        // return it.
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose press arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.equipment_lifecycle));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; the item is still passed to super, and its return value
        // is what gets returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.ll_sub_manufacture, R.id.ll_sub_logistic, R.id.ll_sub_on_site, R.id.ll_sub_quality})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_sub_manufacture:
                break;
            case R.id.ll_sub_logistic:
                // Null until showLogistic stores an object, so a tap before loading finishes, or
                // when the stage has no data, is ignored.
                if (logistic != null) {
                    intent = new Intent(this, ShowLogisticActivity.class);
                    intent.putExtra("sub_order_id", logistic.getOrderFormId());
                    intent.putExtra("logistic_id", logistic.getOrderForLogisticsId());
                    startActivity(intent);
                }
                break;
            case R.id.ll_sub_on_site:
                // Same guard as the logistics row: a tap opens ShowOnSiteActivity only when the
                // last load stored an on-site object.
                if (onSite != null) {
                    intent = new Intent(this, ShowOnSiteActivity.class);
                    intent.putExtra("sub_order_id", onSite.getOrderFormId());
                    intent.putExtra("onsite_id", onSite.getOrderForOnSiteId());
                    startActivity(intent);
                }
                break;
            case R.id.ll_sub_quality:
                // Same guard: a tap opens ShowQualityActivity only when the last load stored a
                // quality object.
                if (quality != null) {
                    intent = new Intent(this, ShowQualityActivity.class);
                    intent.putExtra("sub_order_id", quality.getOrderFormId());
                    intent.putExtra("quality_id", quality.getOrderForDepartForQualityId());
                    startActivity(intent);
                }
                break;
        }
    }
}
