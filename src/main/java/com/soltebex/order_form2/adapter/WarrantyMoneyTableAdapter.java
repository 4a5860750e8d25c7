package com.soltebex.order_form2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.tabview.TableView;
import com.soltebex.common.view.tabview.TableViewAdapter;
import com.soltebex.order_form2.bean.WarrantyBack;

import java.util.List;

public class WarrantyMoneyTableAdapter extends TableViewAdapter<WarrantyBack> {
    public WarrantyMoneyTableAdapter(TableView tableView, List<WarrantyBack> items, Context context) {
        super(tableView, items, context);
    }

    /**
     * The menu placeholder and menu view are both null, so rows have no menu cells.
     */
    @Override
    public View getMenuPlaceholder(int position, ViewGroup parent) {
        return null;
    }

    @Override
    public View getContentPlaceholder(int position, ViewGroup parent) {
        // The placeholder uses the title layout. Content rows below are inflated fresh on each
        // call.
        View reusableView = inflater.inflate(
                R.layout.warranty_money_content_title, parent, false);
        return reusableView;
    }

    @Override
    public View getMenuView(int position, ViewGroup parent) {
        return null;
    }

    @Override
    public View getContentView(int position, ViewGroup parent) {
        View reusableView = inflater.inflate(
                R.layout.warranty_money_item, parent, false);
        return reusableView;
    }
}
