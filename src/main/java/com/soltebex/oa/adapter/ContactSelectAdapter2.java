/*
 * Backs a contact picker list: each row shows a contact's name and phone with a checkbox, and row
 * taps add or remove contacts in selectedContacts, which the caller reads back through initDialog.
 * The multiSelect flag, fixed at construction, decides for every row which tap behaviour applies.
 * When true, a tap leaves that contact as the only new selection and a long press offers view or
 * delete. When false, taps simply toggle membership. Each tap ends with notifyDataSetChanged, so
 * getItemView runs again and bindCheckState redraws every visible checkbox from the list.
 */
package com.soltebex.oa.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.activity.ContactDetail;
import com.soltebex.oa.bean.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人管理
 */
public class ContactSelectAdapter2 extends ContactBaseAdapter {
    private static final String TAG = "ContactSelectListAdapt";

    /**
     * The current selection. Membership checks use List.contains and remove, so two contacts count
     * as the same exactly when Contact.equals says so.
     */
    private List<Contact> selectedContacts;
    private boolean multiSelect; //为 true 时单选，并支持长按操作

    public ContactSelectAdapter2(Context context, List<Contact> contacts, SwipeMenuListView swipeMenuListView, boolean multiSelect) {
        super(context, contacts, swipeMenuListView);
        this.multiSelect = multiSelect;
        itemLayoutId = R.layout.oa_company_select_list_content;
        selectedContacts = new ArrayList<>();
    }

    /**
     * Works like the other constructor, but seeds the selection so those rows start checked.
     * References are copied into a new list, so later changes to contactList do not reach the
     * adapter, and null leaves the selection empty.
     */
    public ContactSelectAdapter2(Context context, List<Contact> contacts, SwipeMenuListView swipeMenuListView, boolean multiSelect, List<Contact> contactList) {
        super(context, contacts, swipeMenuListView);
        this.multiSelect = multiSelect;
        itemLayoutId = R.layout.oa_company_select_list_content;
        selectedContacts = new ArrayList<>();
        if(contactList!=null){
            selectedContacts.clear();
            selectedContacts.addAll(contactList);
        }
    }
    /**
     * Deletion goes to the contact delete endpoint, with the item id sent as "id".
     */
    @Override
    public void initParams() {
        deleteUrl = ApiUrls2.getDeleteContactUrl();
        idParamName = "id";
    }

    @Override
    protected View getItemView(int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        // Rows are recycled: child views are looked up and cached in a ViewHolder tag only when a
        // new view is inflated, and later binds reuse them.
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_company_name);
            viewHolder.phoneView = (TextView) convertView.findViewById(R.id.tv_company_phone);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.iv_checkbox);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Contact item = getItemAt(position);
        viewHolder.nameView.setText(item.getName());
        viewHolder.phoneView.setText(item.getPhone());
        viewHolder.checkBox.setTag(position);

        // Listeners are set again on every bind because a recycled row may have shown another
        // contact; each lambda captures this position's item.
        if (multiSelect) {
            bindExclusiveSelect(item, viewHolder, convertView);
            convertView.setOnLongClickListener(v -> {
                handleLongClick(position, item);
                return true;
            });
        } else bindToggleSelect(item, viewHolder, convertView);

        return convertView;
    }


    /**
     * Left empty; in this adapter row taps are handled by the click listeners set in getItemView.
     */
    @Override
    public void handleClick(int position, Contact t) {

    }

    /**
     * Item 0 of company_operation is checked first and opens ContactDetail on OK. Any other
     * checked item deletes the contact instead. This always returns true.
     */
    @Override
    public boolean handleLongClick(int position, Contact t) {
        detailChosen = true; // the dialog opens with 查看详情 checked, whatever was picked last time
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(context.getResources().getStringArray(R.array.company_operation), 0, (dialog12, which) -> detailChosen = which == 0)
                .setPositiveButton(R.string.ok, (dialog1, which) -> {
                    if (detailChosen) {
                        Intent intent = new Intent(context, ContactDetail.class);
                        intent.putExtra("com.soltebex.deherss.oa.bean.Contact", t);
                        context.startActivity(intent);
                    } else deleteContact(t);
                })
                .setNegativeButton(R.string.cancel, (dialog13, which) -> {
                })
                .create();
        dialog.setTitle(context.getString(R.string.select_your_operation));
        dialog.show();
        return true;
    }

    /**
     * Shared by the dialog's choice listener, which sets it to whether index 0 was picked, and its
     * OK listener, which reads it. Being one field for the whole adapter, it is reset each time a
     * dialog opens.
     */
    private boolean detailChosen = true;

    /**
     * Empty override, so this adapter sets up no swipe menu of its own.
     */
    @Override
    protected void initSwipeMenu() {
    }


    /**
     * Returns the live selection list itself, not a copy, so later taps show up in it and edits
     * made by the caller change which checkboxes are drawn checked.
     */
    public List<Contact> initDialog() {
        return selectedContacts;
    }

    /**
     * 排选
     */
    private void bindExclusiveSelect(Contact contact, ViewHolder viewHolder, View convertView) {
        LogUtils.infoWithTag(TAG, "spareParts.size --- " + selectedContacts.size());
        // Tapping a selected row removes only that contact; tapping an unselected row clears the
        // list first, so with A and B seeded, a tap on C leaves just C.
        convertView.setOnClickListener(v -> {
            if (selectedContacts.contains(contact)) {
                LogUtils.infoWithTag(TAG, "remove");
                selectedContacts.remove(contact);
            } else {
                LogUtils.infoWithTag(TAG, "showAddDialog");
                selectedContacts.clear();
                selectedContacts.add(contact);
            }
            notifyDataSetChanged();
        });
        bindCheckState(contact, viewHolder);
    }

    /**
     * 开关
     */
    private void bindToggleSelect(Contact contact, ViewHolder viewHolder, View convertView) {
        // Each tap toggles only this contact, so any number can be selected; tapping A, B, then A
        // again leaves just B.
        convertView.setOnClickListener(v -> {
            if (selectedContacts.contains(contact)) {
                LogUtils.infoWithTag(TAG, "remove");
                selectedContacts.remove(contact);
            } else {
                LogUtils.infoWithTag(TAG, "showAddDialog");
                selectedContacts.add(contact);
            }
            notifyDataSetChanged();
        });
        bindCheckState(contact, viewHolder);
    }

    private void bindCheckState(Contact t, ViewHolder viewHolder) {
        // The checkbox only mirrors selectedContacts; whatever state it had is overwritten on
        // every bind.
        viewHolder.checkBox.setChecked(selectedContacts.contains(t));
    }

    class ViewHolder {
        public TextView nameView;
        public TextView phoneView;
        public CheckBox checkBox;
    }
}
