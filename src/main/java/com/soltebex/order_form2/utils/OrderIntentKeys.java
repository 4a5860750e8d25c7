/*
 * Defines shared string constants used as lookup keys. A writer and a reader find the same entry
 * only when they use the same text. Referring to these constants instead of literals keeps both
 * sides in step.
 */
package com.soltebex.order_form2.utils;

public class OrderIntentKeys {
    public static final String POSITION = "position";

    public static final String SUB_DESIGN_LIST = "sub_design_list";
    public static final String SUB_ORDER_ID = "sub_order_id";
    public static final String DESIGN_ID = "design_id";
    public static final String SUB_DESIGN_ID = "sub_design_id";
    public static final String PURCHASE_ID = "purchase_id";
    public static final String QUALITY_ID = "quality_id";
    public static final String MANUFACTURE_ID = "manufacture_id";
    public static final String LOGISTIC_ID = "logistic_id";
    public static final String ONSITE_ID = "onsite_id";

    /**
     * The values mix styles, such as "isDefaultBom", "subOrder_position" and "OrderPartNameId".
     * The exact text is the key, so changing a value breaks any reader or writer that still uses
     * the old text.
     */
    public static final String IS_DEFAULT_BOM = "isDefaultBom";
    public static final String TITLE = "title";
    public static final String ORDER_ID = "order_id";
    /**
     * Has the same value as SUB_ORDER_ID, so both constants address one entry, and a value stored
     * under either is read by the other.
     */
    public static final String SUB_ORDER_ID_ALT = "sub_order_id";
    public static final String STATUS = "status";

    public static final String MANUFACTURE_TYPE = "manufacture_type";
    public static final String EDITABLE = "editable";

    public static final String ORDER_TYPE = "order_type";
    public static final String SUB_ORDER_POSITION = "subOrder_position";
    public static final String SUB_ORDER = "subOrder";

    /**
     * Each ORDER_PART_* value is the capitalised form of its constant's name, and ORDER_PART_PRICE
     * follows the same pattern.
     */
    public static final String ORDER_PART_NAME_ID = "OrderPartNameId";
    public static final String ORDER_PART_NAME = "OrderPartName";
    public static final String ORDER_PART_BRAND_ID = "OrderPartBrandId";
    public static final String ORDER_PART_BRAND_NAME = "OrderPartBrandName";
    public static final String ORDER_PART_MODEL_ID = "OrderPartModelId";
    public static final String ORDER_PART_MODEL_NAME = "OrderPartModelName";
    public static final String ORDER_PART_PRICE = "OrderPartPrice";
    public static final String MANUFACTURE_LIST = "manufacture_list";
    public static final String MANUFACTURE_LIST_SELECT_TYPE = "manufacture_list_select_type";

}
