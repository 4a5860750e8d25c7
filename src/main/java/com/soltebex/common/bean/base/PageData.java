package com.soltebex.common.bean.base;

import java.util.List;

/**
 * One page of a list reply: the items of the page and the number of items in all pages.
 */
public class PageData<T> {
    public List<T> Data;
    public int TotalItemCount;

    @Override
    public String toString() {
        return "PageData{" + "Data=" + Data + ", TotalItemCount=" + TotalItemCount + '}';
    }
}
