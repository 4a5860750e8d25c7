/*
 * Wraps a single-object server response, with Data as the payload and Code, Message and IsSuccess
 * inherited from BaseResult.
 */
package com.soltebex.common.bean.base;

import com.google.gson.Gson;

/**
 * 该类保留字段"Code","Message","IsSuccess"
 * Result和ResultListData的区别在于Data字段的类型,
 * Result的Data类型是具体的对象;ResultListData的Data是集合/数组;
 */

public class Result<T> extends BaseResult {
    public T Data;

    /**
     * Gson is given the type that type() builds from Result and aClass, so Data is read as an
     * instance of aClass.
     */
    public static Result fromJson(String json, Class aClass) {
        return new Gson().fromJson(json, type(Result.class, aClass));
    }

    @Override
    public String toString() {
        return "Result{" +
                "Code=" + Code +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                ", IsSuccess=" + IsSuccess +
                '}';
    }
}
