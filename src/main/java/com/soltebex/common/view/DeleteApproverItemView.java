/*
 * Inflates an approver tile with an avatar image, a clear icon and a name label, and reports taps
 * on the avatar or the clear icon to one listener along with the tile's position. The position is
 * first set by the constructor, and setCallBack replaces both it and the listener. Until a
 * listener is set, taps do nothing. Avatar images come from a remote address through setUrl or
 * from a local file through setPath, and both hand the loading off to ImageViewUtils.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.ImageViewUtils;

public class DeleteApproverItemView extends RelativeLayout {

    private ImageView         avatarView;
    private ImageView         clearView;
    private TextView          nameView;
    private DeleteApproverListener callback;
    private int position;
    private String            path;
    private String            url;

    public DeleteApproverItemView(Context context, int position) {
        this(context, null, position);
    }

    public DeleteApproverItemView(Context context, AttributeSet attrs, int position) {
        this(context, attrs, 0, position);
    }

    public DeleteApproverItemView(Context context, AttributeSet attrs, int defStyleAttr, int pos) {
        super(context, attrs, defStyleAttr);
        this.position = pos;
        // The layout is inflated without a parent and added as the single child at the end of the
        // constructor, so this RelativeLayout wraps it.
        View view = LayoutInflater.from(context).inflate(R.layout.apprpver_item, null);
        avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
        avatarView.setScaleType(ImageView.ScaleType.FIT_XY);
        clearView = (ImageView) view.findViewById(R.id.iv_clear);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback and position fields are read at tap time, so a later setCallBack
                // call changes what is reported without re-binding the click listeners.
                if (null != callback) {
                    callback.onAvatarClick(position);
                }
            }
        });
        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callback) {
                    callback.onClear(position);
                }
            }
        });
        addView(view);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        // A null address is still stored, but the avatar keeps whatever image it already shows.
        if (url != null) {
            ImageViewUtils.loadImage(url, avatarView);
        }
    }

    public void setPath(String path) {
        this.path = path;
        if (path != null) {
            ImageViewUtils.loadFileImage(path, avatarView);
        }
    }

    public void setTv_name(String name) {
        // The label is made visible on every call, including calls with an empty string.
        nameView.setVisibility(View.VISIBLE);
        nameView.setText(name);
    }

    public void setCallBack(int position, DeleteApproverListener callback) {
        this.position = position;
        this.callback = callback;
    }

    public int getPosition() {
        return position;
    }

    public interface DeleteApproverListener {
        void onClear(int position);

        void onAvatarClick(int position);
    }
}
