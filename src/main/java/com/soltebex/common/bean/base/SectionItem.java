/*
 * Holds one titled group of items for a sectioned list and counts the title as one row. Groups are
 * identified by title alone, so equals and hashCode ignore the items.
 */
package com.soltebex.common.bean.base;

import java.util.List;

/**
 * 分组集合数据封装类
 */
public class SectionItem<T> {
    private String mTitle;
    private List<T> mItems;


    public SectionItem(String title, List<T> items) {
        // The title is upper-cased once here, so a null title throws NullPointerException. equals
        // relies on mTitle already being upper case.
        mTitle = title.toUpperCase();
        mItems = items;
    }

    /**
     * 分组标签
     */
    public String getTitle() {
        return mTitle.toUpperCase();
    }

    /**
     * 分组下的集合数据
     */
    public List<T> getItems() {
        return mItems;
    }

    public T getItem(int index) {

        return mItems.get(index);

    }

    /**
     * Counts the header row plus the items: 3 items give 4, and null items give 1.
     */
    public int getCount() {
        if (mItems == null)
            return 1;
        return 1 + mItems.size();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        // Groups titled "Fruit" and "FRUIT" compare equal because both titles are stored
        // upper-cased.
        if (o instanceof SectionItem<?>) {
            return ((SectionItem<?>) o).getTitle().equals(mTitle);
        }
        return false;

    }

    @Override
    public int hashCode() {
        return mTitle.hashCode();
    }

    @Override
    public String toString() {
        return "SectionItem [mTitle=" + mTitle + ", mItems=" + mItems + "]";
    }


}
