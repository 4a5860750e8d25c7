/*
 * Shows a swipeable full-screen gallery of images whose URLs come in the launching intent.
 * onCreate reads the URL list and a start index, builds one zoomable PhotoView per URL, passes
 * them all to ImageViewpagerAdapter and jumps to the start index; onClick closes the screen from
 * the back icon.
 */
package com.soltebex.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.photoview.PhotoView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.ImageViewpagerAdapter;
import com.soltebex.common.utils.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityForURLGetImage extends AutoLoginAppCompatAty{
    /**
     * These are the intent extra keys a caller must use: a string ArrayList under extraUrls and an
     * int under extraPosition, which defaults to 0.
     */
    public final static String extraPosition = "position";
    public final static String extraUrls = "urls";
    ViewPager viewPager;
    List<View> imageViews = new ArrayList<>();
    private ArrayList<String> urls;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_for_urlget_image);

        viewPager = (ViewPager) findViewById(R.id.viewpager_for_imageview);

        Intent intent = getIntent();
        urls = intent.getStringArrayListExtra(extraUrls);
        position = getIntent().getIntExtra(extraPosition, 0);
        for (int i = 0; i < urls.size(); i++) {
            PhotoView photoView = new PhotoView(getBaseContext());
            // FIT_CENTER scales each image to fit entirely inside the page while keeping its
            // aspect ratio.
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String url = urls.get(i);
            if (url.contains("../")) {
                ImageViewUtils.loadImageWithErrorIcon(url, photoView);
            }else {
                ImageViewUtils.loadImageWithErrorIcon(url, photoView);
            }
            imageViews.add(photoView);
        }
        ImageViewpagerAdapter adapter = new ImageViewpagerAdapter(this, imageViews);
        viewPager.setAdapter(adapter);
        // This runs after setAdapter so the requested page exists; e.g. position 2 opens on the
        // third URL.
        viewPager.setCurrentItem(position);//显示指定图片
    }

    //点击事件
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://图标返回
                this.finish();
                break;
            default:
                break;
        }
    }
}
