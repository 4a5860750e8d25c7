/*
 * Same wrapper as Result, except that Data is a list of T.
 */
package com.soltebex.common.bean.base;

import com.google.gson.Gson;

import java.util.List;

/**
 * Result和ResultListData的区别在于Data字段的类型,Result的Data类型是具体的对象,ResultListData的Data是集合/数组;
 * 该类保留字段"Code","Message","IsSuccess"
 */

public class ResultListData<T> extends BaseResult {

    public List<T> Data;

    /**
     * Gson is given the type that type() builds from ResultListData and aClass, so each list
     * element is read as aClass.
     */
    public static <T> ResultListData<T> fromJson(String json, Class aClass) {
        return new Gson().fromJson(json, type(ResultListData.class, aClass));
    }

}
