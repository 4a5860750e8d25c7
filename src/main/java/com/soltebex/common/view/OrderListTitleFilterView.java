/*
 * Header of four RadioButtons used as sort columns, each showing an arrow drawable at its right
 * edge. Tapping a column checks only that column and resets every arrow to the neutral one.
 * setDrawable then picks the new direction from the previous selection, and the button text and a
 * sort flag go to ItemClickListener. selectedView and currentDrawable carry the last column and
 * direction from one tap to the next. The view starts on the due date column with the descending
 * arrow.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.soltebex.A8.dherss.R;
import com.soltebex.A8.dherss.StyleableIds;

public class OrderListTitleFilterView extends LinearLayout {

    RadioButton rbNo;
    RadioButton rbCustomer;
    RadioButton rbDueDate;
    RadioButton rbProduct;
    View root;

    private Drawable descDrawable;
    private Drawable ascDrawable;
    private Drawable normalDrawable;
    private View selectedView;
    private Drawable currentDrawable;
    /**
     * Sort flag sent to the listener: 0 when the current arrow is the ascending one, 1 otherwise.
     */
    private int sortOrder = 1;
    private ItemClickListener itemClickListener;
    private boolean subOrder;

    public OrderListTitleFilterView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public OrderListTitleFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public OrderListTitleFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    /**
     * This only ever shows rbProduct; passing false leaves its visibility unchanged.
     */
    public void setSubOrder(boolean subOrder){
        this.subOrder = subOrder;
        if(rbProduct!=null&&subOrder){
            rbProduct.setVisibility(VISIBLE);
        }
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, StyleableIds.Styleables.OrderListTitleFilterView, defStyle, 0);

        a.recycle();
        // Views must be inflated before initDrawables, which checks rbDueDate, and before
        // bindClicks attaches listeners to them.
        initViews();
        initDrawables();
        bindClicks();
    }

    private void initDrawables() {
        descDrawable = getResources().getDrawable(R.drawable.ic_desc);
        ascDrawable = getResources().getDrawable(R.drawable.ic_asc);
        normalDrawable = getResources().getDrawable(R.drawable.ic_normal);
        selectedView = rbDueDate;
        currentDrawable = descDrawable;
        rbDueDate.setChecked(true);
        rbDueDate.setCompoundDrawablesWithIntrinsicBounds(null, null, descDrawable, null);
    }

    private void initViews() {
        root = LayoutInflater.from(getContext()).inflate(R.layout.order_title_filter, this, true);
        rbNo = (RadioButton) findViewById(R.id.rb_no);
        rbCustomer = (RadioButton) findViewById(R.id.rb_customer);
        rbDueDate = (RadioButton) findViewById(R.id.rb_due_date);
        rbProduct = (RadioButton) findViewById(R.id.rb_product);
        // This is called from the constructor while subOrder still holds its default false, so
        // rbProduct becomes visible only through setSubOrder.
        if(subOrder){
            rbProduct.setVisibility(VISIBLE);
        }
    }

    private void bindClicks() {
        rbNo.setOnClickListener(view -> onFilterClick(view));
        rbCustomer.setOnClickListener(view -> onFilterClick(view));
        rbDueDate.setOnClickListener(view -> onFilterClick(view));
        rbProduct.setOnClickListener(view -> onFilterClick(view));
    }

    private void onFilterClick(View view) {
        RadioButton button = (RadioButton) view;
        rbNo.setChecked(false);
        rbCustomer.setChecked(false);
        rbDueDate.setChecked(false);
        rbProduct.setChecked(false);
        button.setChecked(true);
        rbNo.setCompoundDrawablesWithIntrinsicBounds(null, null, normalDrawable, null);
        rbCustomer.setCompoundDrawablesWithIntrinsicBounds(null, null, normalDrawable, null);
        rbDueDate.setCompoundDrawablesWithIntrinsicBounds(null, null, normalDrawable, null);
        rbProduct.setCompoundDrawablesWithIntrinsicBounds(null, null, normalDrawable, null);
        setDrawable(button);
        if (itemClickListener != null) {
            // Drawable does not override equals, so this compares against the exact ascDrawable
            // instance loaded in initDrawables. sortOrder is updated only when a listener is set.
            if(currentDrawable.equals(ascDrawable)){
                sortOrder=0;
            }else {
                sortOrder = 1;
            }
            itemClickListener.onItemClick(button.getText().toString(), sortOrder);
        }
    }

    private void setDrawable(RadioButton button) {
        // Columns are compared by ID, so the four buttons need distinct IDs. Tapping the selected
        // column flips its direction, and tapping another column starts ascending. Example from
        // the initial state: tapping due date gives ascending (sort 0), tapping it again gives
        // descending (sort 1), and tapping customer then gives ascending.
        if(selectedView.getId()==button.getId()) {
            if (currentDrawable.equals(ascDrawable)) {
                currentDrawable = descDrawable;
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, descDrawable, null);
            } else {
                currentDrawable = ascDrawable;
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, ascDrawable, null);
            }
        }else {
            currentDrawable = ascDrawable;
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, ascDrawable, null);
        }
        selectedView = button;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        /**
         * text is the tapped button's label; sort is 0 for ascending and 1 for descending.
         */
        void onItemClick(String text, int sort);
    }
}
