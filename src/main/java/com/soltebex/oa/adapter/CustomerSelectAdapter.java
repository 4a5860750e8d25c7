/*
 * Lets the user pick customers from the customer list, either a single one or several, and keeps
 * the picks in the adapter's own selectedCustomers list, which getSelectedCustomers hands back.
 * Each row shows a name, a phone number and a check box whose state is redrawn from that list on
 * every bind. A row click only changes the list and calls notifyDataSetChanged. The swipe menu is
 * turned off, and in single-choice mode a long press opens a dialog that either shows the
 * customer's detail screen or deletes the customer.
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
import com.soltebex.oa.activity.CompanyDetail;
import com.soltebex.oa.bean.Customer;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer select list view adapter
 */
public class CustomerSelectAdapter extends CustomerListAdapter {
    private static final String TAG = "CustomerSelectListAdapt";
    /**
     * Set by the constructor; when true, a click replaces the selection and long press opens the
     * operation dialog.
     */
    private boolean singleChoice;
    private List<Customer> selectedCustomers;
    /**
     * Holds the current choice in the long-press dialog: true opens the detail screen, false
     * deletes the customer.
     */
    private boolean viewDetail = true;

    public CustomerSelectAdapter(Context context, List<Customer> data, SwipeMenuListView listView, boolean singleChoice) {
        super(context, data, listView);
        this.singleChoice = singleChoice;
        // Replaces the layout id after the superclass constructor has finished.
        itemLayoutId = R.layout.oa_company_select_list_content;
        selectedCustomers = new ArrayList<>();
    }

    public CustomerSelectAdapter(Context context, List<Customer> data, SwipeMenuListView listView, boolean singleChoice, List<Customer> selectedCustomers) {
        super(context, data, listView);
        this.singleChoice = singleChoice;
        itemLayoutId = R.layout.oa_company_select_list_content;
        // The given list is copied, so selection changes here leave the caller's list untouched; a
        // null list starts with an empty selection.
        this.selectedCustomers = new ArrayList<>();
        if (selectedCustomers != null) {
            this.selectedCustomers.clear();
            this.selectedCustomers.addAll(selectedCustomers);
        }
    }

    @Override
    public void loadConfig() {
        // Supplies the delete endpoint and the name of its id parameter.
        deleteUrl = ApiUrls2.getDeleteCompanyUrl();
        idKey = "id";
    }

    @Override
    protected void initSwipeMenu() {
        // Empty override, so rows in this picker get no swipe delete button.
        return;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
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

        final Customer customer = getItemAt(position);
        viewHolder.nameView.setText(customer.getName());
        viewHolder.phoneView.setText(customer.getPhone());
        viewHolder.checkBox.setTag(position);
        // Listeners are set again on each bind because convertView may be a recycled row that
        // showed another customer.
        if (singleChoice) {
            bindSingleSelect(customer, viewHolder, convertView);
            // Long press is wired only in single-choice mode; returning true consumes the press so
            // it does not also fire the click.
            convertView.setOnLongClickListener(v -> {
                handleLongClick(position, customer);
                return true;
            });
        } else {
            bindMultiSelect(customer, viewHolder, convertView);
        }
        return convertView;
    }
    @Override
    public void handleClick(int position, Customer customer) {
    }
    @Override
    public boolean handleLongClick(final int position, final Customer customer) {
        viewDetail = true; // the dialog opens with 查看详情 checked, whatever was picked last time
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(context.getResources().getStringArray(R.array.company_operation), 0, (dialog, which) -> {
                    // Item 0 of company_operation means view detail; any other item means delete.
                    viewDetail = (which == 0);
                })
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (viewDetail) {
                        Intent intent = new Intent(context, CompanyDetail.class);
                        // The customer object is passed to the detail screen as an intent extra
                        // under this key.
                        intent.putExtra("com.soltebex.deherss.oa.base.company", customer);
                        context.startActivity(intent);
                    } else {
                        deleteCustomer(customer);
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .create();
        alertDialog.setTitle(context.getString(R.string.select_your_operation));
        alertDialog.show();
        return true;
    }

    private void bindMultiSelect(final Customer customer, ViewHolder viewHolder, View convertView) {
        convertView.setOnClickListener(v -> {
            // Toggles this customer's membership; contains and remove use equals, so Customer
            // equality decides which entry is matched.
            if (selectedCustomers.contains(customer)) {
                LogUtils.infoWithTag(TAG, "remove");
                selectedCustomers.remove(customer);
            } else {
                LogUtils.infoWithTag(TAG, "showAddDialog");
                selectedCustomers.add(customer);
            }
            notifyDataSetChanged();
        });

        updateCheckState(customer, viewHolder);
    }

    /**
     * Returns the live list, not a copy: callers see later clicks, and changes they make alter the
     * selection.
     */
    public List<Customer> getSelectedCustomers() {
        return selectedCustomers;
    }

    private void bindSingleSelect(final Customer customer, final ViewHolder viewHolder, View convertView) {
        LogUtils.infoWithTag(TAG, "spareParts.size --- " + this.selectedCustomers.size());
        convertView.setOnClickListener(v -> {
            // Clicking the selected customer removes it; clicking another one clears the list
            // first, so only that customer remains selected.
            if (selectedCustomers.contains(customer)) {
                LogUtils.infoWithTag(TAG, "remove");
                selectedCustomers.remove(customer);
            } else {
                LogUtils.infoWithTag(TAG, "showAddDialog");
                selectedCustomers.clear();
                selectedCustomers.add(customer);
            }
            notifyDataSetChanged();
        });

        updateCheckState(customer, viewHolder);
    }

    private void updateCheckState(Customer customer, ViewHolder viewHolder) {
        // Runs on every bind, so a recycled check box shows this customer's state rather than the
        // previous row's.
        if (selectedCustomers.contains(customer)) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }
    }

    /**
     * Caches the row's views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        public TextView nameView;
        public TextView phoneView;
        public CheckBox checkBox;
    }
}
