/*
 * Shows a dialog-style screen telling the user the session was taken over elsewhere. Back presses
 * are ignored, so the only way out is the btn_ok button, which opens LoginActivity and closes this
 * screen. loadWindowAnimations reads two resource ids from the theme's window animation style into
 * enterAnimRes and exitAnimRes.
 */
package com.soltebex.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import com.soltebex.A8.dherss.R;

/**
 * 被挤下线的对话框
 */

public class KickedOutDialogActivity extends Activity {
    protected int enterAnimRes;
    protected int exitAnimRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kicked_out_dialog);
    }

    /**
     * Left empty so the user cannot return to the screen behind this one without going through
     * login.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回操作
    }

    private void loadWindowAnimations() {
        int[] attributes = new int[]{android.R.attr.windowAnimationStyle};

        // First resolves which style resource the theme uses for window animations, defaulting to
        // 0 if none is set.
        TypedArray ta = getTheme().obtainStyledAttributes(attributes);
        int windowAnimationStyle = ta.getResourceId(0, 0);
        ta.recycle();

        int[] animStyleAttributes = new int[]{
                enterAnimRes, exitAnimRes
        };

        ta = getTheme().obtainStyledAttributes(windowAnimationStyle,
                animStyleAttributes);
        enterAnimRes = ta.getResourceId(0, 0);
        exitAnimRes = ta.getResourceId(1, 0);
        ta.recycle();
    }

    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                startActivity(new Intent(KickedOutDialogActivity.this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
