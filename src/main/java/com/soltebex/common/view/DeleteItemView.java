/*
 * Builds a deletable grid tile from an inflated layout with an avatar image, a clear icon and a
 * name label. Taps on the avatar or the clear icon go to a listener along with the tile's stored
 * position. The avatar can be filled from a remote address, a local file path, a drawable resource
 * id or a bitmap. The clear icon can be shown or hidden on its own. setCallBack replaces both the
 * position and the listener, and with no listener set, taps are ignored.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.ImageViewUtils;

public class DeleteItemView extends RelativeLayout {

    private ImageView         avatarView;
    private ImageView         clearView;
    private TextView          nameView;
    private DeleteItemListener callback;
    private int               position;
    private String            path;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        if (url != null) {
            ImageViewUtils.loadImage(url, avatarView);
        }
    }

    private String  url;

    public DeleteItemView(Context context, int pos) {
        // This chains to the two-argument constructor, which leaves position at zero, and only
        // then stores pos. The click handlers read the field at tap time, so they report this
        // value.
        this(context, null);
        this.position = pos;
    }

    public DeleteItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent and then added as this layout's only child, so the tile's size
        // comes from the wrapped layout.
        View view = LayoutInflater.from(context).inflate(R.layout.gv_delete_item, null);
        avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
        avatarView.setScaleType(ImageView.ScaleType.FIT_XY);
        clearView = (ImageView) view.findViewById(R.id.iv_clear);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        avatarView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAvatarClick(position);
            }
        });
        clearView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClear(position);
            }
        });
        addView(view);
    }

    public ImageView getIv_clear() {
        return clearView;
    }

    public ImageView getIv_avatar() {
        return avatarView;
    }

    public void setIv_avatar(ImageView avatarView) {
        this.avatarView = avatarView;
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setClearVisibility(int visibility) {
        if (clearView != null) {
            clearView.setVisibility(visibility);
        }
    }

    public void setPath(String path) {
        this.path = path;
        if (path != null) {
            ImageViewUtils.loadFileImage(path, avatarView);
        }
    }

    /**
     * Despite its name, this overload shows a drawable resource and leaves the stored path
     * unchanged.
     */
    public void setPath(int defId) {
        avatarView.setImageResource(defId);
    }

    public void setBitmap(Bitmap bitmap) {
        avatarView.setImageBitmap(bitmap);
    }

    public void setTv_name(String name) {
        nameView.setVisibility(View.VISIBLE);
        nameView.setText(name);
    }

    public void setCallBack(int position, DeleteItemListener callback) {
        this.position = position;
        this.callback = callback;
    }

    public int getPosition() {
        return position;
    }

    public interface DeleteItemListener {
        void onClear(int position);

        void onAvatarClick(int position);
    }
}
