/*
 * Wraps a paged response whose Data is a PageData of T.
 */
package com.soltebex.common.bean.base;

import com.google.gson.Gson;

/**
 * 该类保留字段"Code","Message","IsSuccess"    服务器端的返回的数据中的命名风格一定要统一,Data,Message,Code一定要完全匹配
 */

public class ResultPageListData<T> extends BaseResult {

    public PageData<T> Data;

    /**
     * aClass names the element type that type() pairs with ResultPageListData for Gson.
     */
    public static <T> ResultPageListData<T> fromJson(String json, Class aClass) {
        return new Gson().fromJson(json, type(ResultPageListData.class, aClass));
    }

}
