/*
 * Shows the current user's modules as a three-column grid with an icon for each module, lets the
 * user submit the checked ones, and on success saves module flags and opens the main screen.
 * onCreate binds the views, fills allModules and checkedModules from AppState.currentUser, and
 * then builds the grid adapter over those same list objects. Pull to refresh refills the lists in
 * place. The confirm click turns checkedModules into selectedModuleIds and sends them through
 * LoginRepository.fetchModules. The destroyed flag set in onDestroy makes both callbacks return
 * early once the screen is gone.
 */
package com.soltebex.common.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.soltebex.common.adapter.AppModelFirstRlvAdapter;
import com.soltebex.common.api.AppState;
import com.soltebex.common.bean.UserAndModulesBean;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.observable.LoginRepository;
import com.soltebex.common.event.LoginEvent;
import com.soltebex.common.keys.SpfHelper;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.SpacingItemDecoration;
import com.soltebex.oa.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen that lists the user's modules from AppState.currentUser in a three-column grid. It sends the
 * checked module ids, and on a result code of 1 it stores module flags and opens MainV3Activity.
 */
public class AppFirstSelectModelAct extends AutoLoginAppCompatAty {

    private static final String TAG = "AppFirstSelectModelAct";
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

    private GridLayoutManager gridLayoutManager;
    private AppModelFirstRlvAdapter adapter;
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
    /**
     * Set once the screen is destroyed, so late module results are ignored.
     */
    private boolean destroyed;

    @Override
    protected boolean shouldAutoLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_app_select_model);

        // Binding must come first, because initTitleBar and initRecyclerView dereference bound views.
        unbinder = ButterKnife.bind(this);
        initTitleBar();
        // This runs before initRecyclerView, so adapter is still null and the notify is skipped. The
        // adapter created next reads the already-filled lists.
        readUserModules();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so a fetchModules callback that arrives after this point
        // skips hideProgress, the preference writes and the navigation.
        destroyed = true;
        super.onDestroy();
    }


    @OnClick({R.id.ll_btn_oa_back, R.id.tv_btn_select_model})
    public void onViewClicked(View view) {
        // Only the two ids in the @OnClick list reach here; any other id falls through the switch
        // and does nothing.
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
     * Rebuilds allModules and checkedModules in place rather than replacing them, because the
     * adapter holds these same list objects. When currentUser is null, both lists keep their
     * previous contents. When its module list is null or empty, they are left empty. In every case
     * the refresh spinner is stopped at the end.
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
                    // Assigns the grid icon by module id. Ids 1 to 6 each get their own drawable,
                    // and any other id keeps whatever resource the bean already had; for example,
                    // a bean with moduleId 4 gets icon_function_engneer.
                    switch (bean.getModuleId()) {
                        case 1:
                            bean.setFunctionResourceId(R.drawable.icon_oa);
                            break;
                        case 2:
                            bean.setFunctionResourceId(R.drawable.icon_order_management);
                            break;
                        case 3:
                            bean.setFunctionResourceId(R.drawable.icon_function_manager);
                            break;
                        case 4:
                            bean.setFunctionResourceId(R.drawable.icon_function_engneer);
                            break;
                        case 5:
                            bean.setFunctionResourceId(R.drawable.icon_user);
                            break;
                        case 6:
                            bean.setFunctionResourceId(R.drawable.icon_function_user);
                            break;
                    }
                    // The checked state comes from each bean, so checkedModules holds the same
                    // bean objects as allModules, not copies.
                    if (bean.isIsCheck()) {
                        checkedModules.add(bean);
                    }
                }
            }

            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }

        finishRefresh();
    }

    private void initRecyclerView() {
        if (null == gridLayoutManager) {
            // Three columns, so for example seven modules lay out as rows of 3, 3 and 1.
            gridLayoutManager = new GridLayoutManager(this, 3);
            rlvAppModel.setLayoutManager(gridLayoutManager);
        }

        if (null == adapter) {
            // The adapter receives the same allModules and checkedModules instances that
            // readUserModules clears and refills.
            adapter = new AppModelFirstRlvAdapter<>(allModules, this, checkedModules, 1);
            rlvAppModel.setAdapter(adapter);
            // The spacing decoration is added only inside this null check, so a second call to
            // initRecyclerView does not stack extra spacing; the 10 dp gap is converted to pixels
            // for the current screen density.
            rlvAppModel.addItemDecoration(new SpacingItemDecoration(DensityUtil.dp2px(this, 10.0F)));
        }

        // Load-more paging is turned off, so the list is only refreshed by pulling down.
        sflAppModel.setEnableLoadmore(false);
        sflAppModel.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // A pull to refresh only reloads from AppState.currentUser and makes no request.
            readUserModules();
        });
        sflAppModel.setEnableOverScrollBounce(false);
    }

    private void initTitleBar() {
        llOaPlanRight.setVisibility(View.GONE);
        tvOaPlanListTitle.setText("\u529f\u80fd\u6a21\u5757\u914d\u7f6e");
    }


    private void finishRefresh() {
        // sflAppModel becomes null once unbind clears the bound fields, so this check keeps a late
        // refresh from throwing.
        if (null != sflAppModel)
            sflAppModel.finishRefresh();
    }

    /**
     * Requires at least one checked module; otherwise only a toast is shown. Ids are collected
     * fresh into selectedModuleIds on each submit and null entries are skipped, so checked beans
     * with ids 1 and 5 send [1, 5].
     */
    private void submitSelectedModules() {
        if (null != checkedModules && checkedModules.size() > 0) {
            selectedModuleIds.clear();
            // The progress dialog is hidden again in both the success and the error callback,
            // unless the screen has been destroyed by then.
            showProgress(false, "\u6b63\u5728\u914d\u7f6e\u529f\u80fd\u6a21\u5757");
            for (UserAndModulesBean checkedModule : checkedModules) {
                if (null != checkedModule) {
                    selectedModuleIds.add(checkedModule.getModuleId());
                }
            }
            LoginRepository.fetchModules(selectedModuleIds).subscribe(result -> {
                if (destroyed) {
                    return;
                }
                hideProgress();
                LogUtils.debugWithTag(TAG, "=========result====" + result);
                // Only Code 1 counts as success. Any other code hides the progress and leaves the
                // user on this screen with nothing saved.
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
                    // posted last for any subscribers.
                    Intent intent = new Intent(AppFirstSelectModelAct.this, MainV3Activity.class);
                    startActivity(intent);
                    finish();
                    EventBus.getDefault().post(new LoginEvent(true));
                }
            }, throwable -> {
                if (destroyed) {
                    return;
                }
                // On error nothing is saved and the screen stays open, so the user can submit
                // again.
                hideProgress();
                LogUtils.debugWithTag(TAG, "=========\u914d\u7f6e\u5931\u8d25====");
                ThrowableExtension.printStackTrace(throwable);
            });
        } else {
            Toast.makeText(AppFirstSelectModelAct.this, "\u81f3\u5c11\u9009\u53d6\u4e00\u4e2a\u6a21\u5757", Toast.LENGTH_SHORT).show();
        }
    }
}
