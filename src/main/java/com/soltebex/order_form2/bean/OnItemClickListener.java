package com.soltebex.order_form2.bean;

import android.view.View;

/**
 * Click on one row of the order lists' adapters: the row's view and its position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
