/*
 * Shows a single image whose location comes from the "ImageUrl" extra. Tapping the caption text
 * closes the screen.
 */
package com.soltebex.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.ImageViewUtils;

public class ShowImageActivity extends Activity {
	private ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paic);
		loadImage();
	}

	private void loadImage() {
		// The ImageView is looked up only once and reused if loadImage runs again.
		if (imageView == null) {
			imageView = (ImageView) findViewById(R.id.paic);
		}
		// The extra is read each time and handed unchanged to ImageViewUtils.loadFileImage, which
		// fills imageView.
		ImageViewUtils.loadFileImage(getIntent().getStringExtra("ImageUrl"), imageView);
		((TextView) findViewById(R.id.paic_text)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
