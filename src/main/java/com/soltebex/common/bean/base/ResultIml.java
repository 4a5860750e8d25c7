package com.soltebex.common.bean.base;

/**
 * Reply of the genset list queries: Data.Data holds the items, Data.TotalItemCount their total.
 */
public class ResultIml<T> extends BaseResult {
    public ImlData<T> Data;

    public static class ImlData<T> {
        public T Data;
        public int TotalItemCount;
    }
}
