/*
 * Host activity for the activity_main_application layout. onCreate configures the shared
 * DropCoverManager with this activity, opens a push target if the intent came from the push
 * receiver, and starts CheckUpdateService. Pressing back twice clears NetConfig.sessionId and
 * finishes every activity in ActivityStack.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.net.NetConfig;
import a8.soltebex.com.precommon.util.BackPressGuard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.ActivityStack;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.JPushBean;
import com.soltebex.common.receiver.MyJpushBroadcastReceive;
import com.soltebex.common.service.CheckUpdateService;
import com.view.drop.DropCoverManager;

public class MainApplicationActivity extends AutoLoginAppCompatAty {

    protected static final String TAG = "MainApplicationActivity";// 标签
    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_application);
        // The singleton is bound to this activity before the drag distance and duration are set to
        // 150 each.
        DropCoverManager.getInstance().initCover(this);
        DropCoverManager.getInstance().setMaxDragDistance(150);
        DropCoverManager.getInstance().setDuration(150);
        handleIntent();
        // Starts CheckUpdateService each time this activity is created.
        startService(new Intent(this, CheckUpdateService.class));
    }

    private void handleIntent() {
        // Only an intent whose from extra is "MyJpushBroadcastReceive" is treated as coming from a
        // push, and its JPushBean extra is then handed over.
        if("MyJpushBroadcastReceive".equals(getIntent().getStringExtra("from"))){
            MyJpushBroadcastReceive.openPushTarget(this, (JPushBean) getIntent().getSerializableExtra("JPushBean"));
        }
    }

    @Override
    public void onBackPressed() {
        if (BackPressGuard.isDoublePress()) {
            logout();
        } else {
            Toast.makeText(this, R.string.press_again_quit, Toast.LENGTH_SHORT).show();
        }
    }

    private void logout() {
        // Clears the session id before finishing all activities, so nothing left running keeps
        // using the old session.
        NetConfig.sessionId = null;
        ActivityStack.getInstance().finishAll();
    }

    /**
     * Convenience launcher that needs only the calling activity and adds no extras or flags.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainApplicationActivity.class));
    }
}
