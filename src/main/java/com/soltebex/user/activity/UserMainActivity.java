/*
 * Hosts UserServiceSituationFragment in fl_user_main under a title bar reading "服务列表", with the
 * right-hand controls hidden. onCreate reuses a restored fragment or adds a new one. onNewIntent
 * reads the IS_OVER string extra and switches the fragment's page: "cancel" to 0, "false" to 1,
 * "true" to 2, and any other value leaves the page as it is. startWithState sets that extra and
 * start launches without it. Only onNewIntent reads the extra.
 */
package com.soltebex.user.activity;

import a8.soltebex.com.precommon.util.LogUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.FragmentHelper;
import com.soltebex.user.UserServiceSituationFragment;

public class UserMainActivity extends AutoLoginAppCompatAty {
    private static final String TAG = "UserMainActivity";
    @BindView(R.id.tv_btn_return)
    TextView tvBtnReturn;
    @BindView(R.id.ll_btn_oa_back)
    LinearLayout llBtnOaBack;
    @BindView(R.id.tv_oa_plan_list_title)
    TextView tvOaPlanListTitle;
    @BindView(R.id.tv_btn_select)
    TextView tvBtnSelect;
    @BindView(R.id.tv_btn_new_build)
    TextView tvBtnNewBuild;
    @BindView(R.id.tv_btn_new_add)
    ImageView tvBtnNewAdd;
    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    @BindView(R.id.fl_user_main)
    FrameLayout flUserMain;

    private static final String EXTRA_IS_ACCEPTED = "IS_ACCEPTED";
    /**
     * Public key whose string value onNewIntent compares against "false", "true" and "cancel".
     */
    public static final String EXTRA_IS_OVER = "IS_OVER";

    private UserServiceSituationFragment serviceFragment;


    public static void startWithState(Context context, String state) {
        Intent i = new Intent(context, UserMainActivity.class);
        i.putExtra(EXTRA_IS_OVER, state);
        context.startActivity(i);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UserMainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_main);
        ButterKnife.bind(this);
        // Adds the service fragment unless a restored one exists. A later intent only switches its page.
        initFragment();
        initTitleBar();
    }

    private void initFragment() {
        // After the activity is recreated, the fragment manager may already hold a restored
        // fragment in the container. Reusing it keeps a second copy from being stacked on top.
        Object existing = getSupportFragmentManager().findFragmentById(R.id.fl_user_main);
        if (existing instanceof UserServiceSituationFragment) {
            serviceFragment = (UserServiceSituationFragment) existing;
            return;
        }
        serviceFragment = UserServiceSituationFragment.newInstance();
        FragmentHelper.add(getSupportFragmentManager(), serviceFragment, R.id.fl_user_main);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The title bar is reapplied on each new intent, so its text and hidden controls stay as
        // initTitleBar sets them.
        initTitleBar();
        String isOver = intent.getStringExtra(EXTRA_IS_OVER);
        // The constant is compared first, so a missing extra (null) matches no branch and does
        // nothing.
        if ("false".equals(isOver)) {
            LogUtils.info(TAG, "=========false========");
            // Guards the case where no fragment has been set, in which case the page change is
            // skipped.
            if (serviceFragment == null) return;
            serviceFragment.selectPage(1);
        } else if ("true".equals(isOver)) {
            LogUtils.info(TAG, "==========true=======");
            if (serviceFragment == null) return;
            serviceFragment.selectPage(2);
        } else if ("cancel".equals(isOver)) {
            LogUtils.info(TAG, "=======cancel==========");
            if (serviceFragment == null) return;
            serviceFragment.selectPage(0);
        }
    }


    private void initTitleBar() {
        tvOaPlanListTitle.setText("服务列表");
        llOaPlanRight.setVisibility(View.GONE);
    }

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    /**
     * Wired by the generated binding class through a debouncing click listener on ll_btn_oa_back.
     */
    @OnClick(R.id.ll_btn_oa_back)
    public void onViewClicked() {
        finish();
    }
}
