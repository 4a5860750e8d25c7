/*
 * Shows up to ten search-history strings in a RecyclerView, with one clear-history footer row
 * after them whenever the list is non-empty. getItemCount works out the row count and stores it in
 * itemCount. getItemViewType then uses that stored count to mark the last row as the footer, so
 * view types depend on the count having been taken first. Each holder sets up its own click:
 * history rows report their text, and the footer asks the listener to clear the history.
 */
package com.soltebex.genset.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;

import java.util.List;

public class HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchAdapter.HistoryViewHolder> {

    private List<String> items;
    private HistoryActionListener listener;
    private final int itemType = 0;
    /**
     * This value only has to differ from itemType, since it does nothing but tag the footer
     * layout.
     */
    private final int footerType = 11111;
    /**
     * Limits how many history rows are shown; longer lists are cut off from the end.
     */
    private int maxSize = 10;
    private int itemCount = 0;

    public HistorySearchAdapter(List<String> items, HistoryActionListener listener){
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        // Example: 15 items give min(15, 10) + 1 = 11 rows, with the footer at position 10. 3
        // items give 4 rows with the footer at position 3. An empty list gives 0 rows and no
        // footer.
        if(items.size() == 0){
            itemCount = 0;
        }else {
            itemCount = items.size() < maxSize ? items.size() : maxSize;
            // one extra row for the clear-history footer
            itemCount++;
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Relies on itemCount from the most recent getItemCount call, so the last row is the
        // footer only while that count is current.
        return position == itemCount - 1 ? footerType : itemType;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == footerType){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_item_clear_history, parent, false);
            return new HistoryViewHolder(view,footerType);
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_rv_search_item, parent, false);
        HistoryViewHolder viewHolder = new HistoryViewHolder(view,itemType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {

        if(getItemViewType(position) != footerType) {
            holder.historyText.setText(items.get(position));
        }else{
            Log.d("foot","填充底部容器");
        }

    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder
    {
        public TextView historyText;
        public RelativeLayout footerLayout;

        public HistoryViewHolder(View itemView,int type) {
            super(itemView);

            switch (type){
                case itemType:
                    historyText = (TextView) itemView.findViewById(R.id.tv_history_item);
                    // getAdapterPosition is read when the row is tapped, so the text reported
                    // belongs to the row's current position, not its position when the holder was
                    // created.
                    itemView.setOnClickListener(v -> listener.onHistoryClick(items.get(getAdapterPosition())));
                    break;
                case footerType:
                    footerLayout = (RelativeLayout) itemView;
                    footerLayout.setOnClickListener(v -> listener.onClearHistory());
                    break;
            }
        }
    }

    public interface HistoryActionListener{
        void onHistoryClick(String str);
        void onClearHistory();
    }
}
