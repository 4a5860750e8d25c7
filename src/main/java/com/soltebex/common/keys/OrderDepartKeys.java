/*
 * String constants for order departments: FILE_ORDER_DEPART plus six department keys, with no
 * methods or other state.
 */
package com.soltebex.common.keys;

public class OrderDepartKeys {
    public final static String FILE_ORDER_DEPART = "file_order_depart";
    //设计部
    public final static String DESIGN = "design";
    //采购部
    public final static String PURCHASE = "purchase";
    //制造部
    public final static String MANUFACTURE = "manufacture";
    //质控部
    public final static String QUALITY = "quality";
    //物流部
    public final static String LOGISTIC = "logistic";
    //售后部
    public final static String AFTER_SALE = "after_sale";
}
