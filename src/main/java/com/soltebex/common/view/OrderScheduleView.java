/*
 * Compound view that inflates the order schedule layout into itself and binds its stage icons,
 * connector lines and number labels through ButterKnife. Callers hand it an Order, and optionally
 * a StageListener, through setOrderForm, which only stores them. The line helpers paint a
 * connector view gray, blue or green.
 */
package com.soltebex.common.view;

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

public class OrderScheduleView extends LinearLayout {
    /**
     * Connector colors, parsed from hex strings once per instance.
     */
    int greenColor = Color.parseColor("#10d627");
    int blueColor = Color.parseColor("#2a5fd9");
    int grayColor = Color.parseColor("#eaeaea");
    int logisticStatus,onSiteStatus,designStatus,purchaseStatus,manufactureStatus,qualityStatus,progressLeft,progressRight;
    /**
     * Bound fields stay package-private because OrderScheduleView_ViewBinding assigns them
     * directly from outside this class.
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
    @BindView(R.id.tv_logistic_status)
    TextView tvLogisticStatus;
    @BindView(R.id.tv_on_site_line_left)
    TextView tvOnSiteLineLeft;
    @BindView(R.id.iv_on_site)
    ImageView ivOnSite;
    @BindView(R.id.tv_on_site_number)
    TextView tvOnSiteNumber;
    private String[] scheduleLabels;
    private StageListener listener;
    public OrderScheduleView(Context context) {
        this(context, null);
    }

    public OrderScheduleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderScheduleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view itself, so the bind call below uses
        // this view both as the object whose fields are filled and as the tree that is searched.
        View rootView = layoutInflater.inflate(R.layout.view_schedule, this, true);
        scheduleLabels = context.getResources().getStringArray(R.array.order_schedule);
        // Every @BindView field must exist in view_schedule with a matching view type, or binding
        // fails here in the constructor.
        ButterKnife.bind(rootView);
    }

    public Order getOrderForm() {
        return orderForm;
    }

    private Order orderForm;

    public void setOrderForm(Order orderForm,boolean pause) {
        // Stores the order only; no view is refreshed, and any listener set earlier is kept.
        this.orderForm = orderForm;
    }
    public void setOrderForm(Order orderForm,boolean pause, StageListener listener) {
        this.listener = listener;
        this.orderForm = orderForm;
    }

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
     * Both callbacks carry the four stage status values in the order design, purchase,
     * manufacture, quality.
     */
    public interface StageListener {
        void onScheduleClick(int designStatus, int purchaseStatus, int manufactureStatus, int qualityStatus);

        void onScheduleLongClick(int designStatus, int purchaseStatus, int manufactureStatus, int qualityStatus);
    }
}
