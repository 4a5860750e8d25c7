/*
 * Feeds a table of warranty money records. The content column has a title row from
 * warranty_money_content_title and one row per record showing funding type, money and normalized
 * date. The menu column supplies null for both the placeholder and each row.
 */
package com.soltebex.order_form2.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.tabview.TableView;
import com.soltebex.common.view.tabview.TableViewAdapter;
import com.soltebex.order_form2.bean.WarrantyBack;

import java.util.List;

public class WarrantyMoneyTableAdapter extends TableViewAdapter<WarrantyBack> {
    public WarrantyMoneyTableAdapter(TableView tableView, List<WarrantyBack> items, Context context) {
        super(tableView, items, context);
    }

    @Override
    public View getMenuPlaceholder(int position, ViewGroup parent) {
        // No menu column header.
        return null;
    }

    @Override
    public View getContentPlaceholder(int position, ViewGroup parent) {
        View reusableView = inflater.inflate(
                R.layout.warranty_money_content_title, parent, false);
        return reusableView;
    }

    @Override
    public View getMenuView(int position, ViewGroup parent) {
        // Rows have no menu cell.
        return null;
    }

    @Override
    public View getContentView(int position, ViewGroup parent) {
        View reusableView = inflater.inflate(
                R.layout.warranty_money_item, parent, false);
        // The row's three cells follow the title row: type, money, date.
        WarrantyBack item = getItem(position);
        // Cells are read by child index, so the warranty_money_item root must be a ViewGroup whose
        // first three children are TextViews in this order.
        ViewGroup row = (ViewGroup) reusableView;
        ((TextView) row.getChildAt(0)).setText(item.getOrderFormFundingTypeName());
        ((TextView) row.getChildAt(1)).setText(item.getWarrantyBackMoney());
        ((TextView) row.getChildAt(2)).setText(DateUtils.normalizeToDate(item.getWarrantyBackTime()));
        return reusableView;
    }
}
