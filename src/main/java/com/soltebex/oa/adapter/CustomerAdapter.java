/*
 * Shows customers as name-and-phone rows. A tap opens CompanyDetail with the tapped customer, and
 * a long press asks for confirmation before removing the row through the base class's deleteAt.
 * loadConfig supplies the delete endpoint and the id key that CustomerListAdapter uses for that
 * deletion.
 */
package com.soltebex.oa.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.oa.activity.CompanyDetail;
import com.soltebex.oa.bean.Customer;

import java.util.List;

/**
 * 客户适配器
 */
public class CustomerAdapter extends CustomerListAdapter {

    /**
     * Intent extra key under which handleClick passes the tapped Customer; the receiving screen
     * has to read the same key.
     */
    public static final String EXTRA_COMPANY = "com.soltebex.deherss.oa.base.company";

    public CustomerAdapter(Context context, List<Customer> customers, SwipeMenuListView swipeMenuListView) {
        super(context, customers, swipeMenuListView);
        itemLayoutId = R.layout.oa_company_list_content;
    }

    @Override
    public void loadConfig() {
        deleteUrl = ApiUrls2.getDeleteCompanyUrl();
        idKey = "id";
    }

    @Override
    public void handleClick(int position, Customer customer) {
        Intent intent = new Intent(context, CompanyDetail.class);
        intent.putExtra(EXTRA_COMPANY, customer);
        context.startActivity(intent);
    }

    @Override
    public boolean handleLongClick(int position, Customer customer) {
        // Deletion runs only from the positive button; cancelling or dismissing the dialog leaves
        // the list unchanged. Returning true marks the long press as consumed.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setPositiveButton(R.string.delete, (dialog1, which) -> deleteAt(position))
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                }).create();
        alertDialog.setTitle(context.getString(R.string.ensure_delete_item));
        alertDialog.show();
        return true;
    }


    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The two text views are looked up and cached only for a newly inflated row; recycled rows
        // take them from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_company_name);
            viewHolder.phoneView = (TextView) convertView.findViewById(R.id.tv_company_phone);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Customer item = getItemAt(position);
        viewHolder.nameView.setText(item.getName());
        viewHolder.phoneView.setText(item.getPhone());
        return convertView;
    }

    static class ViewHolder {
        public TextView nameView;
        public TextView phoneView;
    }


}
