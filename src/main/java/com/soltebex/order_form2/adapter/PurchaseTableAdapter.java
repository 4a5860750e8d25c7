/*
 * Feeds a two-part table of purchase items: a content column showing each BOM line and a menu
 * column with action buttons. Which buttons appear depends on whether the item already has a
 * purchase record and on the editable flag given at construction. Add and edit open
 * AddPurchaseActivity with the item's order, part, brand, BOM and model ids, and edit also passes
 * the existing purchase id. Detail opens ShowPurchaseActivity for an existing purchase. Each view
 * is inflated fresh on every call rather than reused.
 */
package com.soltebex.order_form2.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.tabview.TableView;
import com.soltebex.common.view.tabview.TableViewAdapter;
import com.soltebex.order_form2.bean.PurchaseItem;
import com.soltebex.order_form2.view.activity.AddPurchaseActivity;
import com.soltebex.order_form2.view.activity.ShowPurchaseActivity;

import java.util.List;

public class PurchaseTableAdapter extends TableViewAdapter<PurchaseItem> {
    /**
     * Set once; when false, neither the add nor the edit button is made visible.
     */
    private boolean editable;
    public PurchaseTableAdapter(TableView tableView, List<PurchaseItem> items, Context context, boolean editable) {
        super(tableView, items, context);
        this.editable = editable;
    }

    @Override
    public View getMenuPlaceholder(int position, ViewGroup parent) {
        return null;
    }

    @Override
    public View getContentPlaceholder(int position, ViewGroup parent) {
        View reusableView = inflater.inflate(
                R.layout.purchase_content_title, parent, false);
        return reusableView;
    }

    @Override
    public View getMenuView(int position, ViewGroup parent) {
         View reusableView = inflater.inflate(
                R.layout.purchase_menu_item, parent, false);
        final PurchaseItem item  = getItem(position);
        TextView tvAdd = (TextView) reusableView.findViewById(R.id.tv_add);
        TextView tvEdit = (TextView) reusableView.findViewById(R.id.tv_edit);
        TextView tvDetele = (TextView) reusableView.findViewById(R.id.tv_delete);
        TextView tvDetail = (TextView) reusableView.findViewById(R.id.tv_detail);
        // The delete button is hidden on every row.
        tvDetele.setVisibility(View.GONE);
        // Without a purchase, only add may show, and only when editable. With a purchase, detail
        // is shown and edit shows when editable. A visibility this code does not set keeps the
        // layout's value.
        if (item.getOrderForPurchase() == null ){
            if (editable)
            tvAdd.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            tvDetail.setVisibility(View.GONE);
        }else {
            tvAdd.setVisibility(View.GONE);
            if (editable)
           tvEdit.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
        }
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase check repeats the visibility rule, so a click on an item without a
                // purchase record starts nothing.
                Intent intentBrandSetting = new Intent(context,AddPurchaseActivity.class);
                if (item.getOrderForPurchase() != null){
                    intentBrandSetting.putExtra("purchase_id",item.getOrderForPurchase().getOrderForDepartId());
                    intentBrandSetting.putExtra("sub_order_id",item.getOrderFormId());
                    intentBrandSetting.putExtra("part_id",item.getOrderForDesignPartId());
                    intentBrandSetting.putExtra("brand_id",item.getOrderForDesignBrandId());
                    intentBrandSetting.putExtra("bom_design_id",item.getOrderForDepartForDesignId());
                    intentBrandSetting.putExtra("bom_design_number",item.getOrderForDesignPartQuantity());
                    intentBrandSetting.putExtra("model_id",item.getOrderForDesignModelAndNormId());
                    context.startActivity(intentBrandSetting);
                }
            }
        });
        // Removes the row from items by its position and refreshes the table.
        tvDetele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.remove(position);
                refresh();
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same extras as edit but without purchase_id, because no purchase exists yet.
                Intent intentPurchase = new Intent(context,AddPurchaseActivity.class);
                intentPurchase.putExtra("sub_order_id",item.getOrderFormId());
                intentPurchase.putExtra("part_id",item.getOrderForDesignPartId());
                intentPurchase.putExtra("brand_id",item.getOrderForDesignBrandId());
                intentPurchase.putExtra("bom_design_id",item.getOrderForDepartForDesignId());
                intentPurchase.putExtra("bom_design_number",item.getOrderForDesignPartQuantity());
                intentPurchase.putExtra("model_id",item.getOrderForDesignModelAndNormId());
                context.startActivity(intentPurchase);
            }
        });
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the purchase id and the sub-order id.
                Intent intentPurchase = new Intent(context,ShowPurchaseActivity.class);
                if (item.getOrderForPurchase() !=null){
                    intentPurchase.putExtra("purchase_id",item.getOrderForPurchase().getOrderForDepartId());
                    intentPurchase.putExtra("sub_order_id",item.getOrderFormId());
                    context.startActivity(intentPurchase);
                }
            }
        });
        return reusableView;
    }

    @Override
    public View getContentView(int position, ViewGroup parent) {
        View reusableView = inflater.inflate(
                R.layout.purchase_bom_item, parent, false);
        final PurchaseItem item  = getItem(position);
        TextView tvNo = (TextView) reusableView.findViewById(R.id.tv_no);
        TextView tvPartNameId = (TextView) reusableView.findViewById(R.id.tv_part_name);
        TextView tvBrandId = (TextView) reusableView.findViewById(R.id.tv_brand);
        TextView tvModelAndNormId = (TextView) reusableView.findViewById(R.id.tv_model);
        TextView tvNumber = (TextView) reusableView.findViewById(R.id.tv_number);
        TextView tvType = (TextView) reusableView.findViewById(R.id.tv_type);
        // Row numbers are 1-based: position 0 shows 1.
        tvNo.setText(""+(position+1));
        tvPartNameId.setText(item.getOrderForDesignPartName());
        tvBrandId.setText(item.getOrderForDesignPartBrand());
        tvModelAndNormId.setText(item.getOrderForDesignPartModelAndNorm());
        tvNumber.setText(""+ item.getOrderForDesignPartQuantity());
        // Type column: blank without a purchase, the literal label for depart type 0, and the
        // self_make string resource for any other type.
        String type = "";
        if (item.getOrderForPurchase() == null){
            type = "";
        }else if (item.getOrderForPurchase().getOrderForDepartType()==0){
            type= "外购";
        }else {
            type =  context.getString(R.string.self_make);
        }
        tvType.setText(type);
        // 设置表格1的内容
        return reusableView;
    }
}
