/*
 * Renders department rows (number, name, checkbox) from the inherited item list and edits a
 * caller-owned selection list when a row is tapped. In single mode the checkbox is hidden, and a
 * tap either appends the department or overwrites one fixed index of the selection list. In
 * multiple mode a tap toggles the department's membership and redraws the rows. After every change
 * the SelectionListener is called, so the caller reads the shared selected list rather than a
 * return value.
 */
package com.soltebex.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.common.utils.MiscUtils;

import java.util.List;

public class DepartmentAdapter extends BaseListAdapter<DepartmentBean> {
    public static final int MODE_SINGLE = 1;
    /**
     * The mode values are distinct bits, but getView compares mode with ==, so only one can be
     * active at a time.
     */
    public static final int MODE_MULTIPLE = 1 << 1;

    /**
     * Any value other than the two modes, including this default 0, shows rows with no click
     * handler at all.
     */
    private int mode = 0;
    /**
     * Owned by the caller and mutated in place; contains and remove match entries through
     * DepartmentBean's equals.
     */
    List<DepartmentBean> selected;
    /**
     * Index in selected that a single-mode tap overwrites; NO_POSITION (-1) means append instead.
     * When set, it must be a valid index of selected, because the tap removes at that index.
     */
    int position = NO_POSITION;
    public static final int NO_POSITION = -1;

    public SelectionListener listener;

    public DepartmentAdapter(List<DepartmentBean> items, Context context, List<DepartmentBean> selected, int mode,
            int position, SelectionListener listener) {
        super(items, context);
        this.mode = mode;
        this.selected = selected;
        this.listener = listener;
        this.position = position;
    }

    /**
     * Defaults to single mode with NO_POSITION, so each tap appends.
     */
    public DepartmentAdapter(List<DepartmentBean> items, Context context, List<DepartmentBean> selected,
            SelectionListener listener) {
        this(items, context, selected, MODE_SINGLE, listener);
    }

    public DepartmentAdapter(List<DepartmentBean> items, Context context, List<DepartmentBean> selected, int mode,
            SelectionListener listener) {
        this(items, context, selected, mode, NO_POSITION, listener);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DepartmentBean dep = items.get(position);
        ViewHolder holder;

        // Rows are recycled: a reused view keeps its holder in the tag, so the views are looked up
        // only once.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.department_item, null);
            holder = new ViewHolder();
            holder.noView = (TextView) convertView.findViewById(R.id.tv_no);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_depart);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DepartmentBean department = items.get(position);
        // An invalid number or name is cleared explicitly, so a recycled row does not keep the
        // previous department's text.
        if (MiscUtils.isValidString(department.getNo())) {
            holder.noView.setText(department.getNo());
        } else {
            holder.noView.setText("");
        }
        if (MiscUtils.isValidString(department.getName())) {
            holder.nameView.setText(department.getName());
        } else {
            holder.nameView.setText("");
        }

        // 设置选择框
        if (selected.contains(dep)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // 设置点击事件
        if (mode == MODE_SINGLE) {
            // The click handler is set on every bind, replacing the one left by the row's previous
            // department.
            holder.checkBox.setVisibility(View.GONE);
            // 单选: 为每行部门设置点击事件
            convertView.setOnClickListener(v -> {
                // 选中部门 将选中集合中对应位置的部门换成该部门
                if (this.position == -1) {
                    // With NO_POSITION, every tap appends, so tapping the same row twice adds it
                    // twice.
                    selected.add(dep);
                } else {
                    // Remove and insert at the same index keep the list size. For example, with
                    // position 1 and selected [A, B, C], tapping D gives [A, D, C].
                    selected.remove(this.position);
                    selected.add(this.position, dep);
                }

                // 通知监听器更新视图
                listener.onSelectionChanged();
            });
        } else if (mode == MODE_MULTIPLE) {
            holder.checkBox.setVisibility(View.VISIBLE);
            convertView.setOnClickListener(v -> {
                // 多选: 如果已经有了该部门，删除 否则添加
                if (selected.contains(dep)) {
                    selected.remove(dep);
                } else {
                    selected.add(dep);
                }
                // Only multiple mode refreshes the rows here, so the checkboxes reflect the
                // toggled state.
                notifyDataSetChanged();

                // 通知监听器更新视图
                listener.onSelectionChanged();
            });
        }
        return convertView;
    }
    public int getMode() {
        return mode;
    }
    public void setMode(int mode) {
        // No redraw is triggered, so a new mode applies only to rows bound after the next refresh.
        this.mode = mode;
    }
    public interface SelectionListener {
        void onSelectionChanged();
    }
    static class ViewHolder {
        public TextView noView;
        public TextView nameView;
        public CheckBox checkBox;
    }
}
