/*
 * Shows maintenance options as checkboxes, each labelled with the option's content. The holder
 * keeps the row view and looks up the checkbox only on first use.
 */
package com.soltebex.genset.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.genset.bean.TOption;

import java.util.List;

public class MaintenanceOptionAdapter extends BaseListAdapter<TOption> {
    public MaintenanceOptionAdapter(Context context, List<TOption> items) {
        super(items, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckBoxHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_for_maintenanactivity, null);
            holder = new CheckBoxHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CheckBoxHolder) convertView.getTag();
        }
        holder.getCheckBox().setText(items.get(position).getContent());
        return convertView;
    }

    public class CheckBoxHolder {
        private View itemView;
        private CheckBox checkBox;

        public CheckBoxHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Lazy lookup: findViewById runs on the first call, and later binds of the same row reuse
         * the result.
         */
        CheckBox getCheckBox() {
            if (checkBox == null) {
                checkBox = itemView.findViewById(R.id.cb_item);
            }
            return checkBox;
        }
    }
}
