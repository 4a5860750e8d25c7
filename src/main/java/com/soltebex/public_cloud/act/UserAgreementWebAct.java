/*
 * Shows the monitoring service agreement in a WebView under a title bar whose back button closes
 * the screen. onCreate inflates the layout, binds the views, sets the title, then sets up the
 * WebView and loads the agreement page from a path appended to ApiUrls.serverBaseUrl. Links
 * clicked inside the page open in the same WebView. The back key first steps back through the
 * WebView's page history and finishes the activity only when there is no earlier page.
 */
package com.soltebex.public_cloud.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.utils.LogUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

@SuppressLint("SetJavaScriptEnabled")
public class UserAgreementWebAct extends RxAppCompatActivity {
    private static final String TAG = "UserAgreementWebAct";
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.common_title_RL)
    RelativeLayout commonTitleRL;
    @BindView(R.id.web_view_statistic)
    WebView webViewStatistic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_statistic_web);
        // Binding must run before initTitle and initWebView, because both use the bound view
        // fields, which stay null until then.
        ButterKnife.bind(this);

        initTitle();
        initWebView();
    }



    private void initTitle() {
        tvName.setText("机组监控服务协议");
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press while the WebView has history goes back one page and is consumed, so the
        // activity stays open; for example, after following two links, two presses return to the
        // agreement page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webViewStatistic.canGoBack()) {
            webViewStatistic.goBack();
            return true;
        }
        // Reached only when there is no page history, so this back press closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
        }
        // Keys other than back are reported as not handled.
        return false;
    }

    private void initWebView() {
        webViewStatistic.getSettings().setJavaScriptEnabled(true);
        webViewStatistic.getSettings();
        // Overview mode with a wide viewport scales the page to fit the screen width.
        webViewStatistic.getSettings().setLoadWithOverviewMode(true);
        webViewStatistic.getSettings().setUseWideViewPort(true);
        webViewStatistic.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webViewStatistic.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                LogUtils.infoWithTag(TAG, "====url===" + url);
                loadUrlAsync(view, url);
                return false;
            }

        });

        webViewStatistic.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
        // The agreement lives under a fixed path on the configured server, so the page follows
        // whichever server the base URL points to.
        String url = ApiUrls.serverBaseUrl + "Account/UserProtocol";
        LogUtils.infoWithTag(TAG, "====url===" + url);
        webViewStatistic.loadUrl(url);
    }

    public void loadUrlAsync(final WebView view, final String url) {
        Runnable load = () -> view.loadUrl(url);

        new Thread(load);
    }
}
