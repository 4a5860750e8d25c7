/*
 * Base class for a ListView that interleaves section header rows with item rows. Sections are kept
 * in order in sections, and rebuildIndex records in sectionOffsets the flat position where each
 * section starts. View type, enabled state, item lookup and click routing are all derived from
 * those offsets. The constructor registers the adapter as the ListView's click and long-click
 * listener and forwards item-row clicks to the subclass's handleClick and handleLongClick.
 * Subclasses draw item rows in getItemView.
 */
package com.soltebex.oa.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.base.SectionItem;
import com.soltebex.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Allows to structure a list with headers.
 * 
 */
public abstract class SectionedListAdapter<T> extends com.baoyz.swipemenulistview.BaseSwipListAdapter implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{

    protected static final int ITEM_TYPE_HEADER = 0;
    protected static final int ITEM_TYPE_ITEM = 1;

    protected LayoutInflater inflater;

    /** The sections of the list. */
    public List<SectionItem<T>> sections;

    /** Maps each header position to its section. Helps finding the correct position. */
    public SparseArray<SectionItem<T>> sectionOffsets;

    protected int headerLayoutId;
    protected int itemLayoutId;
    private final String logTag = "SimpleSectionsAdapter";

    public SectionedListAdapter(ListView listView, int headerLayoutId, int itemLayoutId) {
         super();
        inflater = LayoutInflater.from(listView.getContext());
        this.headerLayoutId = headerLayoutId;
        this.itemLayoutId = itemLayoutId;
        sections = new ArrayList<SectionItem<T>>();
        sectionOffsets = new SparseArray<SectionItem<T>>();
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
    }

    /**
     * A section equal to an existing one under SectionItem.equals replaces it at the same index;
     * otherwise it is appended. The index has to be rebuilt before notifying, because getView and
     * isHeaderPosition read sectionOffsets.
     */
    public void addSection(String title, List<T> items) {
        SectionItem<T> sectionItem = new SectionItem<T>(title, items);
        int index = sections.indexOf(sectionItem);
        if (index >= 0) {
            sections.remove(sectionItem);
            sections.add(index, sectionItem);
        } else {
            sections.add(sectionItem);
        }
        rebuildIndex();
        notifyDataSetChanged();
    }

    /**
     * Each key is the running total of the earlier sections' getCount. Sections of count 3 and 4
     * get keys 0 and 3.
     */
    public void rebuildIndex() {
        sectionOffsets.clear();
        int index = 0;
        for (SectionItem<T> sectionItem : sections) {
            sectionOffsets.put(index, sectionItem);
            index += sectionItem.getCount();
        }
    }

    @Override
    public int getCount() {
        // Sums every section's getCount; getItemAt treats the first of each section's rows as its
        // header.
        int count = 0;
        for (SectionItem<T> sectionItem : sections) {
            count += sectionItem.getCount();
        }
        return count;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? ITEM_TYPE_HEADER : ITEM_TYPE_ITEM;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the ListView consult isEnabled, which turns header rows off.
        return false;
    }

    @Override
    public T getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return !(isHeaderPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        int type = getItemViewType(position);
        switch (type) {
        case ITEM_TYPE_HEADER:
            view = getHeaderView(position, convertView, parent);
            break;
        case ITEM_TYPE_ITEM:
            view = getItemView(position, convertView, parent);
            break;
        }

        return view;
    }

    /**
     * convertView here is always a header row, because getViewTypeCount and getItemViewType keep
     * the two kinds in separate recycle pools.
     */
    protected View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderHolder holder;
        View view;
        if (convertView == null) {
            view = inflater.inflate(headerLayoutId, parent, false);
            holder = new HeaderHolder();
            holder.titleText = (TextView) view.findViewById(R.id.tv_head_catalog);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (HeaderHolder) view.getTag();
        }
        // Header positions are exactly the keys of sectionOffsets, so this lookup finds the
        // section.
        SectionItem<T> sectionItem = sectionOffsets.get(position);
        holder.titleText.setText(sectionItem.getTitle());
        return view;
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows resolve to null and are ignored. The position passed on is the flat list
        // position, not the index inside the section.
        T selectedItem = getItemAt(position);
        if (selectedItem != null) {
            handleClick(position, selectedItem);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        boolean longClickHandled = false;
        T selectedItem = getItemAt(position);
        if (selectedItem != null) {
            longClickHandled = handleLongClick(position, selectedItem);
        }
        return longClickHandled;
    }

    public boolean isHeaderPosition(int position) {
        for (int i = 0; i < sectionOffsets.size(); i++) {
            if (position == sectionOffsets.keyAt(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A section with key k and count c holds its header at k and items at k+1 through k+c-1. With
     * keys 0 (count 3) and 3 (count 4), position 5 returns item 1 of the second section, and
     * positions 0 and 3 return null.
     */
    public T getItemAt(int position) {
        for (int i = 0; i < sectionOffsets.size(); i++) {
            int key = sectionOffsets.keyAt(i);
            int count = sectionOffsets.valueAt(i).getCount();
            int end = key + count;
            if (position > key && position < end) {
                int itemPosition = position - key - 1;
                return sectionOffsets.valueAt(i).getItem(itemPosition);
            }
        }
        return null;
    }

    /**
     * Returns the flat position of the section's header, which is the sum of the counts of all
     * earlier sections. The probe carries only the title and an empty list, so matching depends on
     * SectionItem.equals. An unknown title, or one whose earlier sections total zero, returns -1.
     */
    public int getSectionPosition(String str) {
        SectionItem<T> sectionItem = new SectionItem<T>(str, new ArrayList<T>());
        if(sectionItem.getItems() == null){
            LogUtils.errorWithTag(logTag,"sectionItem 的 item 不能为 null");
        }
        int index = sections.indexOf(sectionItem);
        if(index == 0){
            return 0;
        }else{
            int count = 0;
            for (int i = 0; i < index; i++) {
                count += sections.get(i).getCount();
            }
           return count == 0 ? -1 : count;
        }
    }
    
    /**
     * Uses the same search as getItemAt but returns the index inside the section, or -1 for
     * headers and out-of-range positions.
     */
    public int getSectionItemIndex(int position) {
        for (int i = 0; i < sectionOffsets.size(); i++) {
            int key = sectionOffsets.keyAt(i);
            int count = sectionOffsets.valueAt(i).getCount();
            int end = key + count;
            if (position > key && position < end) {
                int itemPosition = position - key - 1;
                return itemPosition;
            }
        }
        return -1;
    }
    
    public abstract void handleClick(int position, T t);

    public abstract boolean handleLongClick(int position, T t);

    class HeaderHolder {
        public TextView titleText;
    }
}
