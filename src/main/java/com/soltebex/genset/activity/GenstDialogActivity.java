/*
 * Shows a two-button dialog screen: OK opens ApiUrls.defaultBaseUrl in whichever app handles
 * viewing that address and then closes, while Cancel just closes.
 */
package com.soltebex.genset.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls;

public class GenstDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genst_dialog);
    }

    public void btnClickOk(View view) {
        // Acts only when the clicked view is the OK button; any other view wired to this handler
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_ok:
                Uri uri = Uri.parse(ApiUrls.defaultBaseUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                // Finishing after the viewer starts means returning does not land back on the
                // dialog.
                finish();
                break;
        }
    }

    public void btnClickCancel(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
        }
    }
}
