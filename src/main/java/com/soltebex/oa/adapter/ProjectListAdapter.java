/*
 * Lists projects grouped by initial through SortedSectionAdapter, showing each project's name and
 * company. Tapping a row opens ProjectDetail with the Project as an extra. Long-pressing asks for
 * confirmation and then calls the base confirmDelete, which deletes on the server using the idKey
 * and url set in initRequest.
 */
package com.soltebex.oa.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.oa.activity.ProjectDetail;
import com.soltebex.oa.bean.Project;

import java.util.List;

public class ProjectListAdapter extends SortedSectionAdapter {

    public ProjectListAdapter(Context context, List mLists, SwipeMenuListView swipeMenuListView) {
        super(context, mLists, swipeMenuListView);
        itemLayoutId = R.layout.oa_project_list_content;
    }

    /**
     * Called from the base constructor through initProgressDialog, so both values are ready before
     * any delete can start; deleteFromServer appends the item's ID under this key.
     */
    @Override
    public void initRequest() {
        idKey = "id";
        url = ApiUrls2.getDeleteProjectUrl();
    }

    @Override
    protected View getItemView(final int position, View view, ViewGroup parent) {
        final ProjectListAdapter.ProjectViewHolder holder;

        if (view == null) {
            // 没有布局缓存时创建新布局
            view = inflater.inflate(itemLayoutId, parent, false);
            holder = new ProjectListAdapter.ProjectViewHolder();

            holder.projectNameView = (TextView) view.findViewById(R.id.tv_project_name);
            holder.companyNameView = (TextView) view.findViewById(R.id.tv_company_name);
            holder.avatarView = (ImageView) view.findViewById(R.id.iv_project_avatar);
            // Caching the holder on the view lets recycled rows skip the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (ProjectListAdapter.ProjectViewHolder) view.getTag();
        }
        Project project = (Project) getItemAt(position);
        holder.projectNameView.setText(project.getName());
        holder.companyNameView.setText(project.getCompanyName());
        return view;
    }

    @Override
    public void handleClick(int position, Object item) {
        Project project = (Project) item;
        Intent intent = new Intent(context, ProjectDetail.class);
        // The key is a plain concatenated string, so whatever reads this extra must use exactly
        // the same text. putExtra here needs Project to be Serializable or Parcelable.
        intent.putExtra("com.soltebex.deherss" + ".oa.bean.Project", project);
        context.startActivity(intent);
    }

    @Override
    public boolean handleLongClick(int position, Object item) {
        // The positive button deletes the row at the position captured when the long press
        // happened; the negative button only closes the dialog.
        final AlertDialog alert = new AlertDialog.Builder(context)
                .setPositiveButton(R.string.delete, (dialog, which) ->
                        confirmDelete(position))
                .setNegativeButton(R.string.cancel, (dialog, which) -> {

                }).create();
        alert.setTitle(context.getString(R.string.ensure_delete_item));
        alert.show();
        // Reports the long press as handled, unlike the base default of false.
        return true;
    }

    final class ProjectViewHolder {
        public TextView projectNameView;
        public TextView companyNameView;
        public ImageView avatarView;
    }

}
