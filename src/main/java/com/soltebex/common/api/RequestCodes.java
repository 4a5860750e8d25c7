/*
 * Distinct integer constants, one per action named in its comment; no two share a value, so a code
 * received back identifies a single action.
 */
package com.soltebex.common.api;

public class RequestCodes {
    //    拍照
    public static final int requestCodeTakePhoto = 145;
    //    小电子警察全屏
    public static final int requestCodeFullScreen = 2322;
    //    申请公章
    public static final int requestCodeApplySeal = 146;
    //    情况说明
    public static final int requestCodeExplanation = 147;
    //    签收
    public static final int requestCodeSignFor = 148;
    //    入库
    public static final int requestCodeStorage = 149;
    //   入领用明细 财务领取
    public static final int requestCodeFinanceReceive = 150;
    //    环境检测-新增
    public static final int requestCodeEnvironmentAdd = 151;
}
