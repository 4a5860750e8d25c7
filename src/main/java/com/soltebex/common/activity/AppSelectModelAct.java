/*
 * Lists the current user's modules in a vertical list, lets the user submit the checked ones, and
 * on success saves module flags and opens the main screen. onCreate binds the views, fills
 * allModules and checkedModules from AppState.currentUser, and then builds AppModelRlvAdapter over
 * those same list objects; pull to refresh refills them in place. The confirm click collects the
 * checked module ids and sends them through LoginRepository.fetchModules. That request is bound to
 * the activity's DESTROY event, so its callbacks stop once the screen is destroyed.
 */
package com.soltebex.common.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.AppModelRlvAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.UserAndModulesBean;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.observable.LoginRepository;
import com.soltebex.common.event.LoginEvent;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.LogUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择要使用的功能模块
 */

public class AppSelectModelAct extends AutoLoginAppCompatAty {

    private static final String TAG = "AppSelectModelAct";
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
    @BindView(R.id.ll_oa_plan_right)
    LinearLayout llOaPlanRight;
    @BindView(R.id.rlv_app_model)
    RecyclerView rlvAppModel;
    @BindView(R.id.sfl_app_model)
    SmartRefreshLayout sflAppModel;

    private LinearLayoutManager linearLayoutManager;
    private AppModelRlvAdapter adapter;
    /**
     * 所有模块
     */
    private List<UserAndModulesBean> allModules = new ArrayList<>();
    /**
     * 已经选择的模块
     */
    private List<UserAndModulesBean> checkedModules = new ArrayList<>();
    /**
     * 要更改的模块ids
     */
    private List<Integer> selectedModuleIds = new ArrayList<>();
    @BindView(R.id.tv_btn_select_model)
    TextView tvBtnSelectModel;
    private Unbinder unbinder;

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_app_select_model);

        // Views must be bound before initTitleBar and initRecyclerView touch them.
        unbinder = ButterKnife.bind(this);
        initTitleBar();
        readUserModules();
        initRecyclerView();
    }


    @OnClick({R.id.ll_btn_oa_back, R.id.tv_btn_select_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_oa_back:
                finish();
                break;
            case R.id.tv_btn_select_model:
                submitSelectedModules();
                break;
        }
    }


    /**
     * Refills both lists in place because the adapter holds the same objects. A null currentUser
     * leaves them unchanged, and a null or empty module list leaves them empty. The refresh
     * spinner is stopped in every case.
     */
    private void readUserModules() {
        UserInfo value = AppState.currentUser;
        if (null != value) {
            allModules.clear();
            checkedModules.clear();
            List<UserAndModulesBean> userAndModules = value.getUserAndModules();
            if (null != userAndModules && userAndModules.size() > 0) {
                allModules.addAll(userAndModules);
                for (UserAndModulesBean bean : userAndModules) {
                    // checkedModules shares bean objects with allModules instead of copying them.
                    if (bean.isIsCheck()) {
                        checkedModules.add(bean);
                    }
                }
            }

            // Null during onCreate, because initRecyclerView runs only after this read; the
            // adapter then picks up the already-filled lists.
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }

        finishRefresh();
    }

    private void initRecyclerView() {
        if (null == linearLayoutManager) {
            linearLayoutManager = new LinearLayoutManager(this);
            rlvAppModel.setLayoutManager(linearLayoutManager);
        }

        if (null == adapter) {
            // Created once; it receives the same list instances that readUserModules clears and
            // refills.
            adapter = new AppModelRlvAdapter<>(allModules, this, checkedModules, 1);
            rlvAppModel.setAdapter(adapter);
        }

        // Load-more is off, so the list only changes through pull to refresh.
        sflAppModel.setEnableLoadmore(false);
        sflAppModel.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // Refreshing only re-reads AppState.currentUser.
            readUserModules();
        });
        sflAppModel.setEnableOverScrollBounce(false);
    }

    private void initTitleBar() {
        llOaPlanRight.setVisibility(View.GONE);
        tvOaPlanListTitle.setText("\u529f\u80fd\u6a21\u5757\u914d\u7f6e");
    }


    private void finishRefresh() {
        // Guards against sflAppModel having been nulled by unbind.
        if (null != sflAppModel)
            sflAppModel.finishRefresh();
    }

    /**
     * Requires at least one checked module; otherwise only a toast is shown. selectedModuleIds is
     * rebuilt on each submit and null entries are skipped, so checked ids 2 and 5 send [2, 5].
     */
    private void submitSelectedModules() {
        if (null != checkedModules && checkedModules.size() > 0) {
            selectedModuleIds.clear();
            showProgress(false, "\u6b63\u5728\u914d\u7f6e\u529f\u80fd\u6a21\u5757");
            for (UserAndModulesBean checkedModule : checkedModules) {
                if (null != checkedModule) {
                    selectedModuleIds.add(checkedModule.getModuleId());
                }
            }
            // bindUntilEvent ends the subscription on DESTROY, so neither callback runs after the
            // screen is destroyed, and hideProgress and the navigation never act on a finished
            // activity.
            LoginRepository.fetchModules(selectedModuleIds).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(result -> {
                hideProgress();
                LogUtils.debugWithTag(TAG, "=========result====" + result);
                // Only Code 1 counts as success. Any other code just hides the progress and saves
                // nothing.
                if (result.Code == 1) {
                    //是否开启权限显示功能，初始化为false
                    SpfHelper.putBoolean2("userModulFuction", "isOpenFunction", false);
                    SpfHelper.putBoolean2("user", "user_isauto_login", true);
                    //设置配置的功能的状态，改变功能的显示
                    AppState.currentUser.setUserAndModules(allModules);
                    //设置机组列表模块需要的功能显示
                    for (int i = 0; i < checkedModules.size(); i++) {
                        UserAndModulesBean bean = checkedModules.get(i);
                        if (null != bean && bean.getModuleId() == 5) {
                            SpfHelper.putBoolean2("userModulFuction", "isGensetList", true);
                            break;
                        } else {
                            LogUtils.debugWithTag(TAG, "==========\u6dfb\u52a0\u673a\u7ec4\u5217\u8868\u6a21\u5757=========");
                            if (i == checkedModules.size() - 1) {
                                SpfHelper.putBoolean2("userModulFuction", "isGensetList", false);
                            }
                        }
                    }

                    // The main screen is started before this one finishes, and LoginEvent(true) is
                    // posted afterwards.
                    Intent intent = new Intent(AppSelectModelAct.this, MainV3Activity.class);
                    startActivity(intent);
                    finish();
                    EventBus.getDefault().post(new LoginEvent(true));
                }
            }, throwable -> {
                // On failure the screen stays open with its selection intact, so the user can try
                // again.
                hideProgress();
                LogUtils.debugWithTag(TAG, "=========\u914d\u7f6e\u5931\u8d25====");
                ThrowableExtension.printStackTrace(throwable);
            });
        } else {
            Toast.makeText(AppSelectModelAct.this, "\u81f3\u5c11\u9009\u53d6\u4e00\u4e2a\u6a21\u5757", Toast.LENGTH_SHORT).show();
        }
    }
}
