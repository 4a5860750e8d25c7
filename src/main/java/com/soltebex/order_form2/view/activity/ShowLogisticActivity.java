/*
 * Shows a logistics record without editing it and offers a resubmit action when the intent marks
 * it editable. Ids come from the intent. Three adapters are set up over lists that the activity
 * owns. The record is then fetched by id through LogisticsRepository, and showLogistic copies its
 * values into the views. The lists are refilled in place and each adapter is notified, so the
 * adapters must exist before any result arrives. The fetch stays bound to the activity lifecycle
 * and ends on destroy. Tapping a picture opens a viewer, and tapping an equipment row opens its
 * life-cycle screen.
 */
package com.soltebex.order_form2.view.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ImagePathActivity;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.GvPicDeleteAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.utils.DecimalFormatUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.MyGridView;
import com.soltebex.common.view.MylistView;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.repository.LogisticsRepository;
import com.soltebex.order_form2.adapter.ManufactureListAdapter;
import com.soltebex.order_form2.bean.Logistic;
import com.soltebex.order_form2.bean.Manufacture;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class ShowLogisticActivity extends AutoLoginAppCompatAty {

    /**
     * Tag for the log lines written when a picture is tapped.
     */
    private static final String TAG = "ShowLogisticActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_logistic_type)
    TitleEditView etLogisticType;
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
    @BindView(R.id.lv_manufacture)
    MylistView lvManufacture;
    @BindView(R.id.et_logistic_distance)
    TitleEditView etLogisticDistance;
    @BindView(R.id.et_logistic_price)
    TitleEditView etLogisticPrice;
    @BindView(R.id.tv_plan_finish_time)
    TitleEditView tvPlanFinishTime;
    @BindView(R.id.tev_arrive_time)
    TitleEditView tevArriveTime;
    @BindView(R.id.gv_receipt_picture)
    MyGridView gvReceiptPicture;
    @BindView(R.id.ll_receipt)
    LinearLayout llReceipt;
    @BindView(R.id.et_logistic_kg)
    TitleEditView etLogisticKg;

    /**
     * The adapter and list fields below are used in pairs: each adapter is built over the list
     * that follows it, and showLogistic clears and refills that same list before notifying.
     */
    private GvPicDeleteAdapter pictureAdapter;
    private List<ImagePath> pictures = new ArrayList<>();
    private GvPicDeleteAdapter receiptPictureAdapter;
    private List<ImagePath> receiptPictures = new ArrayList<>();

    private ManufactureListAdapter manufactureAdapter;
    private List<Manufacture> manufactures = new ArrayList<>();
    private boolean editable;
    /**
     * A value of 0 means no logistic_id extra was given; onCreate then skips the fetch.
     */
    private int logisticId = 0;
    private int subOrderId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_logistic);
        ButterKnife.bind(this);
        setupToolbar();
        // Extras are read before the fetch, and initAdapters runs before it because showLogistic
        // calls notifyDataSetChanged on pictureAdapter and receiptPictureAdapter.
        loadIntentExtras(getIntent());
        initAdapters();
        if (logisticId != 0) {
            loadLogistic();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadIntentExtras(intent);
        // Unlike onCreate, this reloads without checking for a 0 id.
        loadLogistic();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (editable) {
            // This reuses the design menu, whose action_submit_again item opens
            // AddLogisticActivity in onOptionsItemSelected.
            getMenuInflater().inflate(R.menu.menu_order_design, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    private void loadIntentExtras(Intent intent) {
        this.subOrderId = intent.getIntExtra("sub_order_id", 0);
        this.logisticId = intent.getIntExtra("logistic_id", 0);
        // A missing editable extra counts as false, so the resubmit menu stays hidden.
        this.editable = intent.getBooleanExtra("editable", false);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void loadLogistic() {
        showProgress(false, getString(R.string.loading));
        LogisticsRepository.getLogistic(logisticId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    hideProgress();
                    // For any code other than 1, the progress indicator is hidden and the views
                    // keep their previous content, with no message shown.
                    if (result.Code == 1) {
                        showLogistic(result.Data);
                    }
                }, e -> {
                    hideProgress();
                    ThrowableExtension.printStackTrace(e);
                }, this::hideProgress);
    }

    private void showLogistic(Logistic logistic) {
        etLogisticType.setText(logistic.getOrderForLogisticsType());
        etLogisticNumber.setText(logistic.getOrderForLogisticsNumber());
        etLogisticCompany.setText(logistic.getLogisticsCompanyNameById());
        etLogisticContent.setText(logistic.getOrderForLogisticsContent());
        etRemark.setText(logistic.getRemark());
        tvPlanFinishTime.setText(DateUtils.normalizeToDateTimeSecond(logistic.getLogisticsPlanArrivalTime()));
        etLogisticDistance.setText(logistic.getLogisticsDistance());
        // The weight is formatted through DecimalFormatUtils; distance and money are set as given.
        etLogisticKg.setText(DecimalFormatUtils.formatTwoDecimals(logistic.getLogisticsWeight()));
        etLogisticPrice.setText(logistic.getLogisticsMoney());
        tvLogisticTime.setText(DateUtils.normalizeToDateTimeSecond(logistic.getOrderForLogisticsTime()));
        // Clearing first makes a reload replace the pictures instead of appending them; each URL
        // becomes a URL-type ImagePath.
        pictures.clear();
        List<String> images = logistic.getOrderForLogisticsImagesUrlsArrays();
        for (int i = 0; i < images.size(); i++) {
            ImagePath imagePath = new ImagePath(ImagePath.Type.URL, images.get(i));
            pictures.add(imagePath);
        }
        pictureAdapter.notifyDataSetChanged();

        // An empty equipment list leaves the previous entries in place; only a non-empty list
        // replaces them.
        if (logistic.getJoinEquipmentList().size() != 0) {
            manufactures.clear();
            manufactures.addAll(logistic.getJoinEquipmentList());
        }

        if (manufactureAdapter != null) {
            manufactureAdapter.notifyDataSetChanged();
        }

        // The receipt section is shown once no further receipt can be added
        if (!logistic.isCanAddLogisticsReceipt()) {
            llReceipt.setVisibility(View.VISIBLE);
            // The receipt branch fills the real arrival time and the receipt pictures with the
            // same clear-and-refill pattern.
            tevArriveTime.setText(DateUtils.normalizeToDateTimeSecond(logistic.getLogisticsRealArrivalTime()));
            receiptPictures.clear();
            List<String> receiptImages = logistic.getLogisticsReceiptImagesUrlsArrays();
            for (int i = 0; i < receiptImages.size(); i++) {
                ImagePath imagePath = new ImagePath(ImagePath.Type.URL, receiptImages.get(i));
                receiptPictures.add(imagePath);
            }
            receiptPictureAdapter.notifyDataSetChanged();
        } else {
            // GONE removes the whole receipt block from the layout, not just its content.
            llReceipt.setVisibility(View.GONE);
        }
    }

    private void initAdapters() {
        // Both grids use ONLY_SHOW mode, so the adapters only display pictures.
        pictureAdapter = new GvPicDeleteAdapter(pictures, this, view -> {

        }, (view, position) -> {
            LogUtils.infoWithTag(TAG, "onItemClick: image");
            // The viewer gets the whole list and the tapped position, so it can open at that
            // picture. For example, tapping the third picture passes position 2.
            ImagePathActivity.start(this, pictures, position);
        }, GvPicDeleteAdapter.Type.ONLY_SHOW);
        gvPicture.setAdapter(pictureAdapter);

        receiptPictureAdapter = new GvPicDeleteAdapter(receiptPictures, this, view -> {

        }, (view, position) -> {
            LogUtils.infoWithTag(TAG, "onItemClick: image");
            ImagePathActivity.start(this, receiptPictures, position);
        }, GvPicDeleteAdapter.Type.ONLY_SHOW);
        gvReceiptPicture.setAdapter(receiptPictureAdapter);

        manufactureAdapter = new ManufactureListAdapter(manufactures, getBaseContext());
        lvManufacture.setAdapter(manufactureAdapter);

        lvManufacture.setOnItemClickListener((adapterView, view, position, l) -> {
            Intent intent = new Intent(getBaseContext(), EquipmentLifeCycleActivity.class);
            // position indexes manufactures directly, which matches because the list adapter was
            // built over that same list.
            intent.putExtra("manufacture_id", manufactures.get(position).getOrderForDepartForManufactureId());
            startActivity(intent);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_submit_again:
                // Resubmitting passes logisticId and subOrderId to AddLogisticActivity; other
                // extras are not forwarded.
                Intent intent = new Intent(this, AddLogisticActivity.class);
                intent.putExtra("logistic_id", logisticId);
                intent.putExtra("sub_order_id", subOrderId);
                startActivity(intent);
                break;
            default:
                break;
        }
        // Handled items still fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
