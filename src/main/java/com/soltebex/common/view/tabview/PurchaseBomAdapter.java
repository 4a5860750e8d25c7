/*
 * Supplies TableView rows for a list of SubDesign items. Every position inflates the same
 * purchase_bom_item and purchase_menu_item layouts, so neither position nor item data is used
 * here.
 */
package com.soltebex.common.view.tabview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.bean.SubDesign;

import java.util.List;

public class PurchaseBomAdapter extends TableViewAdapter<SubDesign> {
    public PurchaseBomAdapter(TableView tableView, List<SubDesign> items, Context context) {
        super(tableView, items, context);
    }

    @Override
    public View getContentView(int position, ViewGroup container) {
        // Inflated with attachToRoot false because TableView.refresh adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.purchase_bom_item, container, false);
    }

    @Override
    public View getMenuView(int position, ViewGroup container) {
        return inflater.inflate(R.layout.purchase_menu_item, container, false);
    }

    @Override
    public View getContentPlaceholder(int position, ViewGroup container) {
        // Returning null makes TableView add a GONE view to the content column and nothing to the
        // menu column.
        return null;
    }

    @Override
    public View getMenuPlaceholder(int position, ViewGroup container) {
        return null;
    }


}
