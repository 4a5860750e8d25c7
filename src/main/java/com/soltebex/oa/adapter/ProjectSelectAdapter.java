/*
 * Extends the project list adapter with a tick box per row and a private selection list. Each bind
 * sets the box from that list and sets a click listener that changes the list and redraws every
 * row, so the boxes always follow the list. Callers read the result through getSelectedProjects.
 */
package com.soltebex.oa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.soltebex.A8.dherss.R;
import com.soltebex.oa.bean.Project;

import java.util.ArrayList;
import java.util.List;

/**
 * Project select list adapter: a click ticks or unticks a project; in single-select mode a new tick
 * replaces the previous one. The selection starts from the caller's projects.
 */
public class ProjectSelectAdapter extends ProjectListAdapter {
    /**
     * True keeps at most one project selected; false lets any number be ticked.
     */
    private boolean singleSelect;
    /**
     * A copy of the caller's list, so ticking and unticking never changes the list passed in.
     */
    private List<Project> selectedProjects = new ArrayList<>();

    public ProjectSelectAdapter(Context context, List<Project> data, SwipeMenuListView listView, boolean singleSelect, List<Project> selectedProjects) {
        super(context, data, listView);
        this.singleSelect = singleSelect;
        // Replaces the parent's row layout with the one that has the name, company and tick box
        // views used below.
        itemLayoutId = R.layout.oa_company_select_list_content;
        if (selectedProjects != null) {
            this.selectedProjects.addAll(selectedProjects);
        }
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemLayoutId, parent, false);
        }
        // The cast needs every item in data to be a Project.
        final Project project = (Project) getItemAt(position);
        ((TextView) convertView.findViewById(R.id.tv_company_name)).setText(project.getName());
        ((TextView) convertView.findViewById(R.id.tv_company_phone)).setText(project.getCompanyName());
        ((CheckBox) convertView.findViewById(R.id.iv_checkbox)).setChecked(selectedProjects.contains(project));
        // Set again on each bind, so a recycled row acts on the project it now shows, not the one
        // it showed before.
        convertView.setOnClickListener(v -> {
            if (selectedProjects.contains(project)) {
                selectedProjects.remove(project);
            } else {
                if (singleSelect) {
                    // Clearing before adding turns a new tick into a replacement: ticking B while
                    // A is ticked leaves only B.
                    selectedProjects.clear();
                }
                selectedProjects.add(project);
            }
            // Redraws all rows, since in single-select mode another row's box may have just been
            // unticked.
            notifyDataSetChanged();
        });
        return convertView;
    }

    public List<Project> getSelectedProjects() {
        // Returns the live list, so later clicks keep changing what the caller holds.
        return selectedProjects;
    }
}
