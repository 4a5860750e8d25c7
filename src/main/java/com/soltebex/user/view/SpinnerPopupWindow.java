/*
 * Shows a caller-supplied list in a popup as a scrolling list, with one row per item that displays
 * the item's toString(). The constructor inflates the window layout and sizes the popup to its
 * content. It then attaches a private BaseAdapter over the same list to the ListView. Row taps go
 * straight to the caller's OnItemClickListener, whose position argument indexes that list.
 */
package com.soltebex.user.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;

import java.util.List;

public class SpinnerPopupWindow<T> extends PopupWindow {
    private ListView listView;
    private List<T> items;
    private LayoutInflater inflater;
    private SpinnerAdapter adapter;

    public SpinnerPopupWindow(Context context, List<T> items, AdapterView.OnItemClickListener itemClickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        // The list is kept by reference, not copied, so the adapter reads the caller's list
        // directly.
        this.items = items;
        initView(itemClickListener);
    }

    private void initView(AdapterView.OnItemClickListener itemClickListener) {
        View view = inflater.inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        listView = (ListView) view.findViewById(R.id.listview);
        adapter = new SpinnerAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    private class SpinnerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so an item's id changes if the list is reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder viewHolder;
            // A null convertView means there is no recycled row, so one is inflated and its
            // TextView is cached in a ViewHolder tag. Recycled rows reuse that tag instead of
            // searching the row again.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = inflater.inflate(R.layout.spiner_item_layout, null);
                viewHolder.textView = (TextView) view.findViewById(R.id.tv_name);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            // A null item throws here, because toString() is called on it.
            viewHolder.textView.setText(getItem(position).toString());
            return view;
        }
    }

    private class ViewHolder {
        private TextView textView;
    }
}
