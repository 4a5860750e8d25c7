/*
 * Sets a gesture lock pattern in two draws. The first draw must have more than three points and is
 * kept as a string. The second draw must give the same string. Confirming the dialog saves the
 * pattern under key "password" in the private "password" preferences and finishes the screen.
 * `step` records which draw is expected, and every path resets it to 0 except a good first draw.
 */
package com.soltebex.common.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.gesture.GestureLock;

import java.util.List;

public class SettingGestrueActivity extends Activity {
	private GestureLock gestureLock;
	private TextView backButton;
	private TextView hintText;
	private Button confirmButton;

	/**
	 * 0 waits for the first draw and 1 waits for the confirming draw.
	 */
	private int step = 0;
	private List<Integer> currentPattern;

	private boolean verified = false;
	/**
	 * The first pattern as concatenated point values, which is what the confirming draw is
	 * compared against.
	 */
	private String firstPassword;
	/**
	 * Parsed as the result code on success. When it is absent, no result is set.
	 */
	String requestCode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_gestrue);
		requestCode = getIntent().getStringExtra("requestcode");
		gestureLock = (GestureLock) findViewById(R.id.gesturelock_sz);
		hintText = (TextView) findViewById(R.id.tv_settinggestrue_top);
		backButton=(TextView) findViewById(R.id.list_back_btn);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		gestureLock.setOnDrawFinishedListener(new GestureLock.OnDrawFinishedListener() {

			@Override
			public boolean onDrawFinished(List<Integer> pattern) {
				if (step == 0) {
					// size > 3 requires at least four points. Shorter patterns show the hint and
					// leave step at 0.
					if (pattern.size() > 3) {
						verified = false;
						step++;
						currentPattern = pattern;
						firstPassword = patternToString(pattern);

						hintText.setText(getString(R.string.qurrenpassword));
						return true;
					} else {
						Toast.makeText(SettingGestrueActivity.this,
								getString(R.string.password_cannot_less_three_point),
								Toast.LENGTH_SHORT).show();
						hintText.setText(getString(R.string.password_cannot_less_three_point));
						verified = false;
					}
				} else {
					// Compares the string forms. For example, the first draw [0,4,8,5] gives
					// "0485", and the second draw must produce "0485" again.
					if (firstPassword.equals(patternToString(pattern))) {
						hintText.setText(getString(R.string.ercihuizhiok));
						verified = true;
						AlertDialog.Builder ad=new AlertDialog.Builder(SettingGestrueActivity.this);
						ad.setTitle(getString(R.string.tishi));
						ad.setMessage(getString(R.string.save_gesture_or_not));
						ad.setPositiveButton(getString(R.string.quren), new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								SharedPreferences sp = getSharedPreferences("password", MODE_PRIVATE);
								SharedPreferences.Editor editor = sp.edit();
								editor.putString("password", firstPassword);
								// commit writes synchronously, so the pattern is stored before
								// finish runs.
								editor.commit();
								step = 0;
								gestureLock.resetPoints();
								hintText.setText(getString(R.string.set_gesture_success));
								Toast.makeText(SettingGestrueActivity.this,
										getString(R.string.set_gesture_success),
										Toast.LENGTH_SHORT).show();
								Intent intent=new Intent();
								intent.putExtra("successornot", true);
								// requestcode must be a decimal integer string, or parseInt
								// throws.
								if(requestCode!=null)
								setResult(Integer.parseInt(requestCode), intent);
								finish();
							}
						});
						ad.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Cancel restarts from the first draw. The next pattern drawn
								// replaces firstPassword.
								step = 0;
								verified = false;
								gestureLock.resetPoints();
								hintText.setText(getString(R.string.set_gesture));
							}
						});
						ad.create().show();
						return true;
					} else {
						verified = false;
						hintText.setText(getString(R.string.set_gesture_again));
						// On a mismatch the flow goes back to step 0, so the next draw becomes a
						// new first pattern.
						step = 0;
						return false;
					}
				}
				// Reached only when the first draw was too short.
				return false;
			}

		});
	}

	/**
	 * Appends each point value with no separator, so [0,4,8,5] becomes "0485".
	 */
	public String patternToString(List<Integer> pattern) {
		StringBuilder buffer = new StringBuilder();
		for (Integer integer : pattern) {
			buffer.append(integer);
		}
		return buffer.toString();
	}

}
