/*
 * Shows note projects by number and name, reusing row views through a ViewHolder stored as the
 * view's tag. A row's detail button opens DiaryProjectActivity with that project's id and name.
 */
package com.soltebex.oa.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.adapter.base.BaseListAdapter;
import com.soltebex.oa.activity.DiaryProjectActivity;
import com.soltebex.oa.bean.NoteProject;

import java.util.List;

public class NotePAdapter extends BaseListAdapter<NoteProject> {

    public NotePAdapter(List<NoteProject> items, Context context) {
        super(items, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated and tagged with its holder; a recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_note_project, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NoteProject item = items.get(position);

        // An empty or null number or name is shown as a single space.
        holder.tvNo.setText(!TextUtils.isEmpty(item.getOACompanyProjectNum()) ? item.getOACompanyProjectNum() : " ");
        holder.tvInfo.setText(!TextUtils.isEmpty(item.getName()) ? item.getName() : " ");
        // The listener is replaced on every bind, so a recycled row always opens the project it
        // currently shows.
        holder.btnDetail.setOnClickListener(v -> {
            Intent intent = new Intent(context, DiaryProjectActivity.class);
            intent.putExtra("id", item.getOACompanyProjectId());
            intent.putExtra("name", item.getName());
            context.startActivity(intent);
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.btn_detail)
        TextView btnDetail;

        ViewHolder(View view) {
            // Fills the three @BindView fields; the row layout must contain all three ids.
            ButterKnife.bind(this, view);
        }
    }
}
