/*
 * Lists company contacts in a swipe-menu list, one row per Contact showing its name and phone
 * number. The base ContactBaseAdapter supplies the context, inflater, item lookup and deletion.
 * This class only fills in the delete endpoint with its "id" parameter, the row layout and the
 * click behaviour. A tap opens ContactDetail with the whole Contact passed as an intent extra. A
 * long press asks for confirmation before calling deleteItemAt for that position.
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
import com.soltebex.oa.activity.ContactDetail;
import com.soltebex.oa.bean.Contact;

import java.util.List;

/**
 * 公司系列界面
 */

public class CompanyListAdapter2 extends ContactBaseAdapter {

    public static final String COMPANY_KEY = "com.soltebex.deherss.oa.base.company";

    @Override
    public void initParams() {
        // Fills the base-class fields that name the delete endpoint and its id parameter.
        deleteUrl = ApiUrls2.getDeleteContactUrl();
        idParamName = "id";
    }

    public CompanyListAdapter2(Context context, List<Contact> contacts, SwipeMenuListView listView) {
        super(context, contacts, listView);
        // Set after super() returns; getItemView inflates this layout for each new row.
        itemLayoutId = R.layout.oa_company_list_content;
    }

    @Override
    public void handleClick(int position, Contact contact) {
        Intent intent = new Intent(context, ContactDetail.class);
        intent.putExtra("com.soltebex.deherss.oa.bean.Contact", contact);
        context.startActivity(intent);
    }

    @Override
    public boolean handleLongClick(int position, Contact contact) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(R.string.delete, (dialog1, which) -> deleteItemAt(position))
                .setNegativeButton(R.string.cancel, (dialog12, which) -> {
                }).create();
        dialog.setTitle(context.getString(R.string.ensure_delete_item));
        dialog.show();
        // Returning true consumes the long press. The cancel button only dismisses the dialog, so
        // nothing is deleted unless the positive button is pressed.
        return true;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row: it is inflated and its two TextViews are cached in
        // the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutId, parent, false);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_company_name);
            holder.phoneView = (TextView) convertView.findViewById(R.id.tv_company_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Contact contact = getItemAt(position);

        holder.nameView.setText(contact.getName());
        holder.phoneView.setText(contact.getPhone());
        return convertView;
    }

    static class ViewHolder {
        public TextView nameView;
        public TextView phoneView;
    }


}
