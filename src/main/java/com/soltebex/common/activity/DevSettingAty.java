/*
 * Developer settings screen that picks a server from a list fetched over the network and lets the
 * host and port be edited. On save, it writes these values and two switch flags into static
 * configuration and restarts at the login screen. onCreate binds the views, sets up the title bar,
 * switches and save handler, and then starts the asynchronous load. The loaded servers list and
 * the parallel serverNames array are shared with the picker dialog, and selectedIndex tracks the
 * current choice across both.
 */
package com.soltebex.common.activity;

import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.TextViewUtils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.BuildFlavor;
import com.soltebex.common.api.ApiConfig;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.bean.Server;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.view.TitleEditView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class DevSettingAty extends AppCompatActivity {
    @BindView(R.id.et_server)
    TitleEditView etServer;
    @BindView(R.id.et_host)
    EditText etHost;
    @BindView(R.id.et_port)
    EditText etPort;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.sw_start_ad)
    Switch swStartAd;
    @BindView(R.id.sw_project_note)
    Switch swProjectNote;
    /**
     * Filled by loadServers. The dialog indexes into it with selectedIndex, and serverNames
     * matches it position by position.
     */
    private List<Server> servers = new ArrayList<>();
    private String[] serverNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_setting);
        ButterKnife.bind(this);
        // 初始化控件
        initViews();
        // 初始化开关状态
        initSwitches();
        // 设置保存按钮的点击事件
        setupSaveButton();
        // 加载服务器列表
        loadServers();
    }

    private Server selectedServer;
    /**
     * Starts at 0, so if no loaded server matches the current base URL, the picker opens with the
     * first entry checked.
     */
    private int selectedIndex;

    private void loadServers() {
        // Emits the raw response body as a single item. An exception from the request reaches the
        // error handler, which only prints the stack trace.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            String url = ApiConfig.hostBaseUrl + "Api/Organization/GetAllAppConfig";
            subscriber.onNext(BaseRepository.getAsString(url));
        }).map(json -> {
           return GsonUtils.parseResultList((String) json, Server.class);
        })
          .compose(RxSchedulers.applySchedulers())
          .subscribe(result -> {
            Result<List<Server>> res = result;
            // Only a Code of 1 with a non-null list counts as success. Anything else leaves the
            // list empty and serverNames unset.
            if (res.Code == 1 && res.Data != null) {
                servers.addAll(res.Data);
                serverNames = new String[servers.size()];
                // 验证服务器list是否存在当前server
                for(int i = 0 ; i < servers.size() ; i ++) {
                    Server xs = servers.get(i);
                    serverNames[i] = xs.getServerName();

                    String fullserver = "http://" + xs.getServerUrl() + ":" + xs.getServerPort() + "/";

                    // 找到默认的server，然后选择它
                    if(fullserver.equals(ApiUrls.defaultBaseUrl)) {
                        selectedServer = xs;
                        selectedIndex = i;
                    }
                }
                if(selectedServer != null) {
                    etServer.setText(selectedServer.getServerName());
                }
            }
          }, Throwable::printStackTrace);

    }

    private void setupSaveButton() {
        tvRight.setOnClickListener(v -> {
            // Updates the static host, port and base URL so that later requests use the new
            // server, and passes the same host and port to saveDevHost.
            ApiUrls.defaultHost = TextViewUtils.getText((TextView) etHost);
            ApiUrls.defaultPort = TextViewUtils.getText((TextView) etPort);
            ApiUrls.defaultBaseUrl = "http://" + ApiUrls.defaultHost + ":" + ApiUrls.defaultPort + "/";
            ApiConfig.saveDevHost(this, ApiUrls.defaultHost, ApiUrls.defaultPort);
            // The switch values are copied into the BuildFlavor flags only on save, so leaving
            // without saving keeps the old flags.
            BuildFlavor.skipUpdateCheck = swStartAd.isChecked();
            BuildFlavor.enableOfflineMode = swProjectNote.isChecked();
            // 启动登录界面
            Intent intent = new Intent(this, LoginActivity.class);
            // Opens login and then finishes this screen, so back does not return here.
            startActivity(intent);
            finish();
        });
    }

    // 初始化控件
    private void initViews() {
        tvLeft.setOnClickListener(v -> finish());
        tvRight.setText(R.string.save);
        tvRight.setBackgroundColor(Color.TRANSPARENT);
        tvTitleBar.setText(R.string.dev_setting);
    }

    // 初始化开关状态
    private void initSwitches() {
        swProjectNote.setChecked(BuildFlavor.enableOfflineMode);
        swStartAd.setChecked(BuildFlavor.skipUpdateCheck);
    }

    @OnClick(R.id.et_server)
    public void onViewClicked() {
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(serverNames, selectedIndex, (dialog, which) -> {
                    // Picking an item only moves selectedIndex. The fields change when OK is
                    // pressed.
                    selectedIndex = which;
                })
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // This check covers an empty server list, where any index is out of range.
                    if (selectedIndex < 0 || selectedIndex >= servers.size()) {
                        return;
                    }
                    selectedServer = servers.get(selectedIndex);
                    if (selectedServer != null) {
                        etServer.setText(selectedServer.getServerName());
                        // Host and port are filled from the chosen server, so a following save
                        // uses them.
                        etHost.setText(selectedServer.getServerUrl());
                        etPort.setText(selectedServer.getServerPort());
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .create()
                .show();
    }

}
