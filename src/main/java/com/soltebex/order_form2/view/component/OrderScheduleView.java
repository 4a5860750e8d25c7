/*
 * Shows an order's progress through six stages (design, purchase, manufacture, quality, logistics
 * and on-site) as a row of icons with connecting lines and count labels. The constructor inflates
 * the layout into this view and binds the annotated fields with ButterKnife. After that,
 * setSubOrder maps each status from a ProcessStatusAndQuantity to an icon and, for the last four
 * stages, a count. The design and purchase icons can be left unchanged by a call, so what those
 * stages show can depend on earlier calls.
 */
package com.soltebex.order_form2.view.component;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.bean.Order;
import com.soltebex.order_form2.bean.ProcessStatusAndQuantity;

public class OrderScheduleView extends LinearLayout {
    /**
     * Colors applied to connecting lines by the three line helpers below.
     */
    int greenColor = Color.parseColor("#10d627");
    int blueColor = Color.parseColor("#2a5fd9");
    int grayColor = Color.parseColor("#eaeaea");
    /**
     * Each bound field is filled by id from the inflated layout. The fields are not private, so
     * the binding class in the same package can assign them.
     */
    @BindView(R.id.iv_design)
    ImageView ivDesign;
    @BindView(R.id.tv_design_line_right)
    TextView tvDesignLineRight;
    @BindView(R.id.tv_design_number)
    TextView tvDesignNumber;
    @BindView(R.id.tv_purchase_line_left)
    TextView tvPurchaseLineLeft;
    @BindView(R.id.iv_purchase)
    ImageView ivPurchase;
    @BindView(R.id.tv_purchase_line_right)
    TextView tvPurchaseLineRight;
    @BindView(R.id.tv_purchase_number)
    TextView tvPurchaseNumber;
    @BindView(R.id.tv_manufacture_line_left)
    TextView tvManufactureLineLeft;
    @BindView(R.id.iv_manufacture)
    ImageView ivManufacture;
    @BindView(R.id.tv_manufacture_line_right)
    TextView tvManufactureLineRight;
    @BindView(R.id.tv_manufacture_number)
    TextView tvManufactureNumber;
    @BindView(R.id.tv_quality_line_left)
    TextView tvQualityLineLeft;
    @BindView(R.id.iv_quality)
    ImageView ivQuality;
    @BindView(R.id.tv_quality_line_right)
    TextView tvQualityLineRight;
    @BindView(R.id.tv_quality_number)
    TextView tvQualityNumber;
    @BindView(R.id.tv_logistic_line_left)
    TextView tvLogisticLineLeft;
    @BindView(R.id.iv_logistic)
    ImageView ivLogistic;
    @BindView(R.id.tv_logistic_line_right)
    TextView tvLogisticLineRight;
    @BindView(R.id.tv_logistic_number)
    TextView tvLogisticNumber;
    @BindView(R.id.tv_on_site_line_left)
    TextView tvOnSiteLineLeft;
    @BindView(R.id.iv_on_site)
    ImageView ivOnSite;
    @BindView(R.id.tv_on_site_number)
    TextView tvOnSiteNumber;
    /**
     * Stage labels, read from a string array resource at construction.
     */
    private String[] scheduleStageNames;

    int designStatus;
    int purchaseStatus;
    int manufactureStatus;
    int onSiteStatus;
    int logisticsStatus;
    int qualityStatus;
    private Order order;
    int stageIndex;
    int currentStage;

    private OnScheduleStageListener scheduleListener;

    public OrderScheduleView(Context context) {
        this(context, null);
    }

    public OrderScheduleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderScheduleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set to true, inflate returns this view itself, so ButterKnife.bind
        // binds this object's fields.
        View view = LayoutInflater.from(context).inflate(R.layout.view_schedule, this,true);
        scheduleStageNames = context.getResources().getStringArray(R.array.order_schedule);
        ButterKnife.bind(view);
    }

    /**
     * 设置子单
     */
    public void setSubOrder(ProcessStatusAndQuantity ps) {

        // Design and purchase: 1 shows the doing icon and 2 the done icon. A 0 or any other value
        // leaves the icon as it was, so a 2 followed by a 0 still shows done.
        int stageDesign = ps.getStatusForDesign();
        switch (stageDesign) {
            case 0:
                break;
            //设计进行中
            case 1:
                ivDesign.setImageResource(R.drawable.icon_product_doing);
                break;
            //设计完成
            case 2:
                ivDesign.setImageResource(R.drawable.icon_product_done);
                break;
        }

        int stagePurchase = ps.getStatusForPurchase();
        switch (stagePurchase) {
            case 0:
                break;
            case 1:
                ivPurchase.setImageResource(R.drawable.icon_product_doing);
                break;
            case 2:
                ivPurchase.setImageResource(R.drawable.icon_product_done);
                break;
        }
        int stageManufacturing = ps.getStatusForManufacture();
        // Manufacture, quality, logistics and on-site only tell 1 apart from the rest: any other
        // status, 2 included, shows the plain icon.
        int manufactureId = stageManufacturing == 1 ? R.drawable.icon_product_doing : R.drawable.icon_product;
        ivManufacture.setImageResource(manufactureId);
        // A count of 0 blanks the label; a count of 3 shows "3".
        tvManufactureNumber.setText(ps.getStatusForManufactureCount() == 0 ? "" : ps.getStatusForManufactureCount() + "");
        int stageQuality = ps.getStatusForQuality();
        int qualityId = stageQuality == 1 ? R.drawable.icon_product_doing : R.drawable.icon_product;
        ivQuality.setImageResource(qualityId);
        tvQualityNumber.setText(ps.getStatusForQualityCount() == 0 ? "" : ps.getStatusForQualityCount() + "");

        int stageLogistics = ps.getStatusForLogistics();
        // Logistics and on-site use their own icon pairs rather than the product icons.
        int logisticsId = stageLogistics == 1 ? R.drawable.icon_logistic_doing : R.drawable.icon_logistic;

        ivLogistic.setImageResource(logisticsId);
        tvLogisticNumber.setText(ps.getStatusForLogisticsCount() == 0 ? "" : ps.getStatusForLogisticsCount() + "");

        int stageOnSite = ps.getStatusForOnSite();
        int onSiteId = stageOnSite == 1 ? R.drawable.icon_onsite_doing : R.drawable.icon_onsite;
        ivOnSite.setImageResource(onSiteId);
        tvOnSiteNumber.setText(ps.getStatusForOnSiteCount() == 0 ? "" : ps.getStatusForOnSiteCount() + "");
    }

    /**
     * The line helpers set a connector's background to gray, blue or green.
     */
    private void setLineBackgroundGray(View view) {
        view.setBackgroundColor(grayColor);
    }

    private void setLineBackgroundBlue(View view) {
        view.setBackgroundColor(blueColor);
    }

    private void setLineBackgroundGreen(View view) {
        view.setBackgroundColor(greenColor);
    }

    /**
     * 订单进度控件的回调接口
     */
    public interface OnScheduleStageListener {

        void onStageUpdated(int designStageIndex, int purchaseStageIndex,
                            int manufactureStageIndex, int logisticStageIndex);

        void onStageReset(int designStageIndex, int purchaseStageIndex,
                          int manufactureStageIndex, int logisticStageIndex);

    }

}
