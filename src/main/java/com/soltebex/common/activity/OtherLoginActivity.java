/*
 * Shows the text passed in the "message" extra and can be closed only by finishing through
 * btnClick, because back presses are ignored.
 */
package com.soltebex.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;

public class OtherLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested after super.onCreate but still before setContentView, which is the point where
        // window features become fixed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_other_login);
        String message = getIntent().getStringExtra("message");
        ((TextView) findViewById(R.id.message)).setText(message);

    }

    /**
     * Finishes the screen and is the only exit, since onBackPressed does nothing.
     */
    public void btnClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        //ignore
    }
}
