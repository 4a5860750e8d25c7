package com.soltebex.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.soltebex.common.bean.UserInfo;

import java.util.List;

/**
 * The chosen members as removable avatars, followed by an add icon that runs the given listener.
 */
public class GvMemberAdapter extends UserGridAdapter {

    private final View.OnClickListener addListener;

    public GvMemberAdapter(List<UserInfo> items, Context context, View.OnClickListener addListener) {
        super(items, context);
        this.addListener = addListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (position == getCount() - 1) {
            view.setOnClickListener(addListener);
        }
        return view;
    }
}
