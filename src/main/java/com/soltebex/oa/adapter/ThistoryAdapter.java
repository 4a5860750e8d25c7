/*
 * Binds Thistory records into rows showing date, generator set name, contents, type name, a
 * type-dependent label and status name. The date, set name and contents show blank when null,
 * empty or the literal "null". All child views are looked up once when a row is inflated and kept
 * in a ViewHolder stored as the view's tag.
 */
package com.soltebex.oa.adapter;

import a8.soltebex.com.precommon.util.DateUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.genset.bean.Thistory;

import java.util.List;

public class ThistoryAdapter extends BaseListAdapter<Thistory> {


    public ThistoryAdapter(Context context, List<Thistory> objects) {
        super(objects, context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.shenpi_item, null);
            holder = new ViewHolder();
            holder.shenpiLayout = (LinearLayout) view.findViewById(R.id.shenpi_lin);
            holder.dateText = (TextView) view.findViewById(R.id.shenpi_data);
            holder.serialText = (TextView) view.findViewById(R.id.Unit_serial);
            holder.contentText = (TextView) view.findViewById(R.id.main_content);
            holder.manText = (TextView) view.findViewById(R.id.main_man);
            holder.typeContentText = (TextView) view.findViewById(R.id.tv_type_content);
            holder.typeNameText = (TextView) view.findViewById(R.id.tv_type_name);
            holder.stateText = (TextView) view.findViewById(R.id.state);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        // getItem and items come from BaseListAdapter and read the same position.
        Thistory t = getItem(position);
        String date = items.get(position).getDate();
        // Dates that are empty, null or the literal string "null" are shown as an empty string.
        if (!"".equals(date) && date != null && !"null".equals(date)) {
            holder.dateText.setText(DateUtils.normalizeToDate(date));
        } else {
            holder.dateText.setText("");
        }
        String generatorSetName = t.getGeneratorSetName();
        // Uses the same blank rule as the date.
        if (!"null".equals(generatorSetName) && !"".equals(generatorSetName) && generatorSetName != null) {
            holder.serialText.setText(generatorSetName);
        } else {
            holder.serialText.setText("");
        }
        String contents = t.getContents();
        if (!"null".equals(contents) && !"".equals(contents) && contents != null) {
            holder.contentText.setText(contents);
        } else {
            holder.contentText.setText("");
        }
        // The type name and status name are set without the checks applied to the fields above.
        holder.typeNameText.setText(t.getTypeName());
        // Only types 4 and 5 set a label. Any other type clears the label text.
        switch (t.getType()) {
            case 4:
                holder.typeContentText.setText(R.string.inspection_number_1 );
                break;
            case 5:
                holder.typeContentText.setText(R.string.repair_number_1 );
                break;
            default:
                holder.typeContentText.setText("");
                break;
        }
        holder.stateText.setText(t.getStatusName());
        return view;
    }

    /**
     * Plain field holder filled once in getView; it does no lookups itself.
     */
    static class ViewHolder {
        public LinearLayout shenpiLayout;
        public TextView dateText;
        public TextView serialText;
        public TextView contentText;
        public TextView manText;
        public TextView typeNameText;
        public TextView typeContentText;
        public TextView stateText;
    }
}
