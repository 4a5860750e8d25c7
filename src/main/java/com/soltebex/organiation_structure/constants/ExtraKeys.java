/*
 * Extra key names shared by the organization screens, so the screen that puts an extra and the
 * screen that reads it use the same string.
 */
package com.soltebex.organiation_structure.constants;

public class ExtraKeys {
    public static final String CUSTOMER_ID_EXTRA = "customer_Id";
    public static final String CUSTOMER_NUMBER_EXTRA = "customer_number";
    /* 部门id*/
    public static final String DEPARTMENT_ID_EXTRA = "department_Id";
    public static final String DEPARTMENT_NAME_EXTRA = "department_name";
    public static final String COMPANY_NAME_EXTRA = "company_name";
    /* 用户id*/
    public static final String DEPARTMENT_USER_ID_EXTRA = "department_user_id";
}
