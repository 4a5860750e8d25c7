/*
 * Shows the settings layout with its common title bar hidden. The back button closes the screen.
 */
package com.soltebex.common.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;

public class SetActivity extends AutoLoginAppCompatAty {
	TextView backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView adds content, which is why it
		// comes before the layout is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting);
		RelativeLayout rl= (RelativeLayout) findViewById(R.id.common_title_RL);
		 backButton=(TextView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Hides the common title layout. The btn_back listener set above is kept.
		rl.setVisibility(View.GONE);

	}
}
