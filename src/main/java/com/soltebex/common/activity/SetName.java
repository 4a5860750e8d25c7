/*
 * Asks the user for a name and returns it to the caller in the extra "name", with result code 1.
 * ButterKnife binds the text field, and both buttons are routed to onClick.
 */
package com.soltebex.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;

public class SetName extends AutoLoginAppCompatAty {
	
	@BindView(R.id.user_name) EditText user_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must precede setContentView for the feature request to take effect.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setname);
		ButterKnife.bind(this);
	}
	
	/**
	 * The generated binding routes both IDs here. PowerFactor submits the name and weihu_back
	 * closes without a result.
	 */
	@OnClick({R.id.PowerFactor,R.id.weihu_back})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.PowerFactor:
			returnName();
			break;
			case R.id.weihu_back:
				finish();
				break;
		default:
			break;
		}
	}
	public void returnName() {
		String name = user_name.getText().toString();
		// Empty input only shows a toast and keeps the screen open. Whitespace-only text is not
		// empty, so it is returned.
		if(name == null || "".equals(name)){
			Toast.makeText(getApplicationContext(), R.string.name_cannot_be_empty, Toast.LENGTH_SHORT).show();
		}else {
			Intent intent = new Intent();
			intent.putExtra("name", name);
			// The result code is 1, not RESULT_OK, so the caller has to test for 1.
			setResult(1, intent);
			finish();
		}
	}
	
	
}
