/*
 * Looks up each non-empty id string in the greenDAO Customer table and appends every customer
 * found to the given list, which is changed in place and returned.
 */
package com.soltebex.oa.util;

import android.text.TextUtils;

import com.soltebex.common.utils.LogUtils;
import com.soltebex.myApplication;
import com.soltebex.oa.bean.Customer;

import greendao.CustomerDao;

import java.util.List;

public class CustomerLoader {

    public static List<Customer> fillCustomers(List<Customer> customerList, String[] split) {
        CustomerDao pd = myApplication.getDaoSession().getCustomerDao();
        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i])){
                // Long.valueOf throws NumberFormatException for a non-numeric id. Ids with no row
                // are skipped, and a repeated id adds the same customer twice.
                Customer customer = pd.load(Long.valueOf(split[i]));
                if (customer != null) {
                    customerList.add(customer);
                }
            }
        }
        LogUtils.infoWithTag("123", "customerList---"+customerList);
        return customerList;
    }
}
