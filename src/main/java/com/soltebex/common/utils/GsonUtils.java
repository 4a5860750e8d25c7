package com.soltebex.common.utils;

import com.google.gson.Gson;
import com.soltebex.common.bean.base.BaseResult;
import com.soltebex.common.bean.base.PageData;
import com.soltebex.common.bean.base.Result;

import java.util.List;

/**
 * Parses the server's replies into Result objects whose Data is one object, a list or a page of
 * the given class. The reply is taken as Object, as the repositories hand on what an
 * Observable.create emitted.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static <T> Result<T> parseResult(Object json, Class<T> aClass) {
        return gson.fromJson((String) json, BaseResult.type(Result.class, aClass));
    }

    public static <T> Result<List<T>> parseResultList(Object json, Class<T> aClass) {
        return gson.fromJson((String) json, BaseResult.type(Result.class, BaseResult.type(List.class, aClass)));
    }

    public static <T> Result<PageData<T>> parseResultPageList(Object json, Class<T> aClass) {
        return gson.fromJson((String) json, BaseResult.type(Result.class, BaseResult.type(PageData.class, aClass)));
    }
}
