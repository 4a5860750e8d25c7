/*
 * Lists logistics companies as a single-choice RecyclerView in which each row is a RadioButton.
 * The adapter, not the buttons, owns the choice in selectedPosition: a click updates it, asks the
 * old and new rows to rebind, and tells the SelectListener the new position. Each bind then sets
 * the button's checked state from selectedPosition, so recycled rows carry no stale check.
 */
package com.soltebex.order_form2.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.order_form2.bean.LogisticCompany;

import java.util.List;

public class LogisticCompanyAdapter extends RecyclerView.Adapter {

    private SelectListener listener;
    /**
     * -1 means nothing is selected yet; the click handler tests for it before refreshing a
     * previous row.
     */
    private int selectedPosition = -1;
    private List<LogisticCompany> companies;

    public LogisticCompanyAdapter(List<LogisticCompany> companies) {
        this.companies = companies;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.logistic_company_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        LogisticCompany company = companies.get(position);
        holder.rdCompanyName.setText(company.getLogisticsCompanyName());
        holder.rdCompanyName.setOnClickListener(v -> {
            // Clicking the row that is already selected does nothing and does not notify the
            // listener.
            if (position != selectedPosition) {
                // Example: with row 2 selected, clicking row 5 rebinds rows 2 and 5, after which
                // only row 5 is checked.
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition);
                }
                notifyItemChanged(position);
                selectedPosition = position;
                if (listener != null) {
                    listener.onCompanySelected(position);
                }
            }
        });
        // Checked state comes only from selectedPosition, overriding whatever a recycled button or
        // its own toggle left behind.
        holder.rdCompanyName.setChecked(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        @BindView(R.id.rd_company_name)
        RadioButton rdCompanyName;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, rootView);
        }
    }

    public void setOnSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        void onCompanySelected(int position);
    }
}
