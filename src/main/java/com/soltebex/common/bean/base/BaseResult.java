package com.soltebex.common.bean.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The fields every server reply carries: Code (1 is success), Message and IsSuccess. The names
 * match the JSON keys, which Gson reads by field name.
 */
public class BaseResult {
    public int Code;
    public String Message;
    public boolean IsSuccess;

    /**
     * The parameterized type raw&lt;args&gt;, e.g. type(Result.class, User.class) for
     * Result&lt;User&gt;, so that Gson builds the Data field with its real class.
     */
    public static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return args;
            }

            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }
}
