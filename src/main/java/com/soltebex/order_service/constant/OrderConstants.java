/*
 * Shared constants for the order module: three integer mode values, work-order status codes held
 * as strings, the text forms of true and false, and English action names. Because the codes and
 * names are strings, they must be compared with equals, and that comparison is case-sensitive, so
 * the lowercase finish action matches only lowercase text.
 */
package com.soltebex.order_service.constant;

/**
 * 订单模块通用常量值约定
 */
public class OrderConstants {

    // 模式值
    public static final int MODE_ZERO = 0;

    /**
     * Modes are plain ints from 0 to 2 rather than an enum, so nothing in this class rejects
     * another value such as 3.
     */
    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    // 工单状态码
    public static final String CODE_107 = "107";

    public static final String CODE_101 = "101";

    public static final String CODE_102 = "102";

    public static final String CODE_202 = "202";

    public static final String CODE_200 = "200";

    /**
     * Holds the same text as CODE_102, so a status of 102 equals both constants and the two cannot
     * be told apart at run time.
     */
    public static final String CODE_102_ALIAS = "102";

    public static final String CODE_201 = "201";

    /**
     * true 的文本形式
     */
    public static final String TRUE_TEXT = "true";

    /**
     * false 的文本形式
     */
    public static final String FALSE_TEXT = "false";


    //////////////////////////////////////////////////////
    // 操作名称
    /**
     * 接受
     */
    public static final String ACTION_ACCEPT = "Accept";

    /**
     * 退回
     */
    public static final String ACTION_SEND_BACK = "Send back";

    /**
     * 分配
     */
    public static final String ACTION_ASSIGN = "Assign";

    /**
     * 同意
     */
    public static final String ACTION_AGREE = "Agree";

    /**
     * 拒绝
     */
    public static final String ACTION_REFUSE = "Refuse";

    /**
     * 出发
     */
    public static final String ACTION_SET_OUT = "Set Out";

    /**
     * 位置
     */
    public static final String ACTION_LOCATION = "Location";

    /**
     * 到达
     */
    public static final String ACTION_ARRIVE = "Arrive";

    /**
     * 关闭
     */
    public static final String ACTION_CLOSE = "Close";

    /**
     * 申诉
     */
    public static final String ACTION_APPEAL = "Appeal";

    /**
     * 评价
     */
    public static final String ACTION_EVALUATE = "Evaluate";

    /**
     * 完工
     */
    public static final String ACTION_FINISH = "finish";
}
