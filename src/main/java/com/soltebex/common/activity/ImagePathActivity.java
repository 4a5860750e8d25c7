/*
 * Shows a swipeable full-screen viewer for a list of images, each either a local file path or a
 * URL. Callers use start, which puts the list and a starting index into the intent. onCreate reads
 * both, builds one zoomable PhotoView per entry, hands the views to an ImageViewpagerAdapter and
 * jumps to the starting page. A page counter of the form current/total is kept in step with the
 * pager.
 */
package com.soltebex.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.photoview.PhotoView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.ImageViewpagerAdapter;
import com.soltebex.common.bean.ImagePath;
import com.soltebex.common.utils.ImageViewUtils;
import com.soltebex.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 图片查看
 * 
 */
public class ImagePathActivity extends AutoLoginAppCompatAty {

	/**
	 * Intent keys shared by start and onCreate.
	 */
	public static final String EXTRA_POSITION = "position";
	public static final String EXTRA_PATHS = "paths";

	private ImageView backButton;
	private TextView indexText;
	private ViewPager viewPager;
	private ArrayList<ImagePath> imagePaths;
	private int currentPosition;
	/**
	 * One view per image, in the order of imagePaths; its size is the total shown in the counter.
	 */
	List<View> pageViews = new ArrayList<View>();


	@SuppressWarnings("javadoc")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_for_urlget_image);
		viewPager = (ViewPager) findViewById(R.id.viewpager_for_imageview);
		backButton = (ImageView) findViewById(R.id.iv_back);
		indexText = (TextView) findViewById(R.id.tv_index);
		backButton.setOnClickListener(v -> finish());

		Intent intent = getIntent();
		// A missing position defaults to 0, the first image.
		currentPosition = intent.getIntExtra(EXTRA_POSITION, 0);
		// The paths extra must be present, since the loop below reads its size directly.
		imagePaths = getIntent().getParcelableArrayListExtra(EXTRA_PATHS);

		for(int i = 0;i<imagePaths.size();i++){
			PhotoView photoView = new PhotoView(getBaseContext());
			photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			ImagePath imagePath = imagePaths.get(i);
			String url = imagePath.getImagePath();
			LogUtils.debugWithTag("ImagePathActivity","=====url==="+url);
			// PATH entries are loaded as local files, and URL entries are loaded remotely with an
			// error icon shown on failure.
			switch (imagePath.getType()) {
				case PATH:
					ImageViewUtils.loadFileImage(url, photoView);
					break;
				case URL:
					if (url.contains("../")) {
						ImageViewUtils.loadImageWithErrorIcon(url, photoView);
					} else {
						ImageViewUtils.loadImageWithErrorIcon(url, photoView);
					}
					break;
			}

			pageViews.add(photoView);
		}

		ImageViewpagerAdapter mAdapter =  new ImageViewpagerAdapter(this, pageViews);
		viewPager.setAdapter(mAdapter);
		// The counter is one-based: position 0 of 3 images shows 1/3.
		indexText.setText((currentPosition+1) + "/" + pageViews.size());
		// setCurrentItem comes after setAdapter, because the pager needs its pages before one can
		// be selected.
		viewPager.setCurrentItem(currentPosition);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageSelected(int arg0) {
				// Selecting index 2 of 3 pages shows 3/3.
				indexText.setText((arg0+1) + "/" + pageViews.size());
			}
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			public void onPageScrollStateChanged(int arg0) {}
		});

	}

	/**
	 * 启动activity
     */
	public static void start(Activity activity, List<ImagePath> paths, int currentPosition) {
		Intent intent = new Intent(activity, ImagePathActivity.class);
		// The cast requires the list passed in to be an ArrayList; any other List type fails here.
		intent.putExtra(EXTRA_PATHS, (ArrayList<? extends Parcelable>) paths);
		intent.putExtra(EXTRA_POSITION, currentPosition);
		activity.startActivity(intent);
	}
}
