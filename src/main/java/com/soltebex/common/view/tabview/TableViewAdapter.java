/*
 * Base class that supplies rows to a TableView: subclasses return one content view and one menu
 * view per position, plus optional placeholders. TableView.refresh reads getCount and then calls
 * these methods, adding each non-null view to its column. The item list is kept by reference, and
 * the inflater is created from the given context.
 */
package com.soltebex.common.view.tabview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class TableViewAdapter<T> {
    protected List<T> items;
    protected Context context;
    private TableView tableView;
    protected LayoutInflater inflater;

    public TableViewAdapter(TableView tableView, List<T> items, Context context) {
        this.items = items;
        this.context = context;
        this.tableView = tableView;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 刷新列表视图
     */
    public void refresh() {
        // Rebuilds every row of the TableView passed to the constructor; call it after the items
        // change.
        tableView.refresh();
    }

    /**
     * 通过位置获取item数据
     */
    public T getItem(int position) {
        // Valid positions run from 0 to getCount() - 1; other values make List.get throw
        // IndexOutOfBoundsException.
        return this.items.get(position);
    }

    /**
     * bind view to listeners if need
     */
    public interface OnCellBindListener {
        /**
         * @param position    item position
         */
        void onCellBind(int position, View contentView, View menuView);
    }

    /**
     * 获取Content容器占位View
     */
    public abstract View getContentPlaceholder(int position, ViewGroup parent);

    /**
     * 获取菜单容器占位View
     */
    public abstract View getMenuPlaceholder(int position, ViewGroup parent);

    /**
     * 获取表格内容Cell视图
     */
    public abstract View getContentView(int position, ViewGroup parent);

    /**
     * 获取表格菜单Cell视图
     */
    public abstract View getMenuView(int position, ViewGroup parent);

    /**
     * item总数
     */
    public int getCount() {
        // A null list counts as empty, so refresh then adds only the placeholders.
        return items == null ? 0 : items.size();
    }
}
