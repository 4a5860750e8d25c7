/*
 * Shows a row of image thumbnails from a list of ImagePath entries. Each image loads from a local
 * file or a remote address depending on its type, and an empty list shows a no-data text instead.
 * The view keeps the entries and a parallel list of their path strings, and tapping a thumbnail
 * opens ActivityForURLGetImage with that list and the tapped index. clearImages empties both the
 * child views and the two lists.
 */
package com.soltebex.common.view;

import a8.soltebex.com.precommon.util.DensityUtils;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.ActivityForURLGetImage;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.utils.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageShowLinearLayout extends LinearLayout {

    private List<ImagePath> imagePaths = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();

    public ImageShowLinearLayout(Context context) {
        this(context, null);
    }

    public ImageShowLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageShowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<ImagePath> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<ImagePath> imagePaths) {
        // Both lists are cleared first, so they hold only the latest call's entries. Child views
        // are removed only by clearImages.
        this.imagePaths.clear();
        this.imageUrls.clear();
        if (this.imagePaths != null) {//如果该List不为空，赋值
            this.imagePaths.addAll(imagePaths);
        } else {
            this.imagePaths = imagePaths;
        }
        // An empty list adds a text child and returns without changing visibility.
        if (imagePaths.size() == 0) {
            TextView textView = new TextView(getContext());
            textView.setText(getContext().getResources().getString(R.string.now_no_data));
            addView(textView);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < imagePaths.size(); i++) {
            // Index i in imageUrls matches thumbnail i, so the position extra points at the tapped
            // image within the urls extra.
            this.imageUrls.add(imagePaths.get(i).getImagePath());
            addImageView(imagePaths.get(i), i);
        }
    }

    public void clearImages() {
        removeAllViews();
        this.imagePaths.clear();
        this.imageUrls.clear();
    }

    private void addImageView(ImagePath imagePath, int index) {
        ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.image_show_item, null);
        //宽度取本视图宽度的1/5，高度为90dp
        int size = getWidth() / 5;
        // The current width is read at call time, so a 500 px wide layout gives 100 px thumbnails.
        // The 90 dp height is converted to pixels.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, DensityUtils.dp2px(getContext(), 90.0F)));
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ActivityForURLGetImage.class);
            intent.putExtra("position", index);
            // The field itself is passed, cast to ArrayList. The cast holds because the field is
            // created as an ArrayList and is only ever cleared or appended to.
            intent.putStringArrayListExtra("urls",(ArrayList<String>)imageUrls);
            getContext().startActivity(intent);
        });
        // An entry of any other type still gets a thumbnail added, but nothing is loaded into it.
        if (ImagePath.Type.PATH == imagePath.getType()) {
            ImageViewUtils.loadFileImage(imagePath.getImagePath(), imageView);
        } else if (ImagePath.Type.URL == imagePath.getType()) {
            ImageViewUtils.loadImageWithErrorIcon(imagePath.getImagePath(), imageView);
        }
        addView(imageView);
    }

}
