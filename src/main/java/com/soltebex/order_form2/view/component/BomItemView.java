/*
 * Shows one BOM entry as a vertical form of title-and-edit rows and writes user edits back into
 * it. Taps on the name, brand and model rows are passed to listeners set by the owner. Quantity
 * and remark edits go straight into the held SubDesign, and a quantity change also recomputes the
 * total as recommended cost times quantity. setSubDesign and setShowPrice both redraw every row
 * through refreshViews.
 */
package com.soltebex.order_form2.view.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.DecimalFormatUtils;
import com.soltebex.common.view.TitleEditView;
import com.soltebex.order_form2.bean.SubDesign;

public class BomItemView extends LinearLayout {

    TitleEditView nameView = null;
    TitleEditView moduleView = null;
    TitleEditView priceView = null;
    TitleEditView totalPriceView = null;
    TitleEditView quantityView = null;
    TitleEditView remarkView = null;
    TitleEditView brandView = null;
    private SubDesign subDesign;

    /**
     * When false, the unit and total price rows are hidden; false is also the value until
     * setShowPrice is called.
     */
    private boolean showPrice; // 是否能够看到价格

    private OnPartNameClickListener partNameClickListener;
    private OnPartBrandClickListener partBrandClickListener;
    private OnPartModelClickListener partModelClickListener;


    public BomItemView(Context context) {
        this(context, null);
    }

    public BomItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BomItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * initViews must run before initListeners, because initListeners attaches listeners to the
     * rows that initViews finds.
     */
    public BomItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setOrientation(VERTICAL);
        initViews();
        initListeners();
    }

    private void initViews() {
        // Inflated without a parent, then added as this layout's only child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.add_sub_design_dialog_item, null);
        nameView = view.findViewById(R.id.tv_design_name);
        brandView = view.findViewById(R.id.tv_design_brand);
        moduleView = view.findViewById(R.id.tv_design_module);
        priceView = view.findViewById(R.id.tv_price);
        remarkView = view.findViewById(R.id.tv_design_remark);
        quantityView = view.findViewById(R.id.tv_design_number);
        totalPriceView = view.findViewById(R.id.tv_total_price);
        addView(view);
    }

    private void initListeners() {
        // The listener field is read at tap time, so it may be set after construction; a tap with
        // no listener set is ignored.
        nameView.setOnClickListener(v -> {
            if (partNameClickListener != null)
                partNameClickListener.onClick();
        });

        brandView.setOnClickListener(v -> {
            if (partBrandClickListener != null)
                partBrandClickListener.onClick();
        });

        moduleView.setOnClickListener(v -> {
            if (partModelClickListener != null)
                partModelClickListener.onClick();
        });

        TitleEditView totalPriceView = this.totalPriceView;
        // RxTextView emits the current text on subscribe, before any entry is set, hence the null
        // check. Example: cost 12.5 and quantity "4" give 50.0, which is passed as "50.0" to the
        // two-decimal formatter. An empty field leaves the total unchanged.
        RxTextView.textChanges(quantityView.getEtView()).subscribe(charSequence -> {
            if (subDesign == null)
                return;
            subDesign.setOrderForDesignPartQuantity(charSequence.toString());
            if (!TextUtils.isEmpty(subDesign.getOrderForDesignPartQuantity())) {
                try {
                    int quantity = Integer.parseInt(subDesign.getOrderForDesignPartQuantity());
                    totalPriceView.setText(DecimalFormatUtils.formatTwoDecimalsString(subDesign.getOrderForDesignPartModelAndNormRecommendCost() * quantity + ""));
                } catch (NumberFormatException e) {
                    // A quantity that is not a whole number keeps the previous total.
                }
            }

        });

        // Every remark change is stored on the entry at once, with no OK step in between.
        RxTextView.textChanges(remarkView.getEtView()).subscribe(s -> {
            if (subDesign == null)
                return;
            subDesign.setOrderForDesignPartRemark(s.toString());
        });
    }

    public void setSubDesign(SubDesign subDesign) {
        this.subDesign = subDesign;
        refreshViews();
    }

    /**
     * Needs a non-null entry, since it reads each field. The price and total rows are shown or
     * hidden together.
     */
    private void refreshViews() {
        nameView.setText(subDesign.getOrderForDesignPartName());
        brandView.setText(subDesign.getOrderForDesignPartBrand());
        moduleView.setText(subDesign.getOrderForDesignPartModelAndNorm());
        // The cost is shown by plain string concatenation, so 12.5 becomes "12.5".
        priceView.setText(subDesign.getOrderForDesignPartModelAndNormRecommendCost() + "");
        priceView.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        totalPriceView.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        // The total is recomputed only when a whole-number quantity is present; otherwise the old
        // total text stays.
        if (!TextUtils.isEmpty(subDesign.getOrderForDesignPartQuantity())) {
            try {
                int quantity = Integer.parseInt(subDesign.getOrderForDesignPartQuantity());
                double totalPrice = quantity * subDesign.getOrderForDesignPartModelAndNormRecommendCost();
                totalPriceView.setText(totalPrice + "");
            } catch (NumberFormatException e) {
                // Same as in the quantity listener: the previous total stays.
            }
        }
        quantityView.setText(subDesign.getOrderForDesignPartQuantity());
        remarkView.setText(subDesign.getOrderForDesignPartRemark());
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    public SubDesign getSubDesign() {
        return subDesign;
    }

    public void setOnPartBrandClick(OnPartBrandClickListener partBrandClickListener) {
        this.partBrandClickListener = partBrandClickListener;
    }

    public void setOnPartNameClick(OnPartNameClickListener partNameClickListener) {
        this.partNameClickListener = partNameClickListener;
    }

    public void setOnPartModelClick(OnPartModelClickListener partModelClickListener) {
        this.partModelClickListener = partModelClickListener;
    }

    /**
     * Refreshes at once, so an entry must already be set.
     */
    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
        refreshViews();
    }

    /**
     * The three click interfaces carry no data; the owner reads the current entry itself.
     */
    public static interface OnPartNameClickListener {
        void onClick();
    }

    public static interface OnPartBrandClickListener {
        void onClick();
    }

    public static interface OnPartModelClickListener {
        void onClick();
    }
}
