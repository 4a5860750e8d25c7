/*
 * Looks up a string through SpfHelper.getString2 using the given file and key, splits it on ';'
 * into customer ids, and has CustomerLoader append the matching stored customers to the given
 * list, which is returned.
 */
package com.soltebex.oa.customer;

import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.bean.Customer;
import com.soltebex.oa.util.CustomerLoader;

import java.util.List;

public class CustomerSelection {
    public static final String FIELD_FILE = "field_file";
    public static final String PROJECT_MODE_JSON = "project_mode_json";
    public static final String CUSTOMER_ID = "customer_id";
    public static final String WORK_TYPE = "work_type";

    public static List<Customer> resolveCustomers(String field_file, String customer_id, List<Customer> customers) {

        String customerID = SpfHelper.getString2(field_file, customer_id);
        LogUtils.infoWithTag("123", "customerID --->"+customerID);
        // Each segment goes to fillCustomers, which skips empty ones (for example after a trailing
        // ';') and parses every other one as a long id.
        return CustomerLoader.fillCustomers(customers, customerID.split(";"));
    }
}
