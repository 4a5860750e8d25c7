/*
 * Shows the information page for one generator unit in a WebView, using a URL built by appending
 * the gensetId intent extra to ApiUrls2.getMobileShareUrl(). JavaScript and fit-to-screen layout
 * are enabled. A progress indicator shown before loading is hidden once page progress reaches 100.
 * Links are left for the WebView itself to load, and downloads with a plausible URL are handed to
 * another app through ACTION_VIEW. The back key steps back through the WebView's history before it
 * closes the page.
 */
package com.soltebex.genset.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.utils.LogUtils;

/**
 * 机组信息网页
 */
@SuppressLint("SetJavaScriptEnabled")
public class GensetDetailWebAct extends AutoLoginAppCompatAty {
    private static final String TAG = "GensetDetailWebAct";

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.common_title_RL)
    RelativeLayout commonTitleRL;
    @BindView(R.id.web_view_statistic)
    WebView webViewStatistic;
    /**
     * Defaults to 0 when the starter sent no gensetId extra, and that 0 is then appended to the
     * page URL.
     */
    private int gensetId;//机组ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_statistic_web);
        ButterKnife.bind(this);
        // This must run before initWebView, which appends gensetId to the page URL.
        readIntentExtras();
        initWebView();
    }

    //读取机组ID并设置标题
    private void readIntentExtras() {
        Intent intent = getIntent();
        gensetId = intent.getIntExtra("gensetId", 0);
        tvName.setText("机组信息");
        LogUtils.infoWithTag(TAG, "========gensetId========" + gensetId);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history, and only when there is none does it close
        // the activity. Returning false for other keys leaves them unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webViewStatistic.canGoBack()) {
            webViewStatistic.goBack();//返回上个页面
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return false;
    }

    private void initWebView() {
        //启用JavaScript
        webViewStatistic.getSettings().setJavaScriptEnabled(true);
        webViewStatistic.getSettings();
        //自适应屏幕
        webViewStatistic.getSettings().setLoadWithOverviewMode(true);
        // Together with overview mode, the wide viewport lays the page out at its declared width
        // and zooms it out to fit the screen.
        webViewStatistic.getSettings().setUseWideViewPort(true);
        //设置滚动条风格
        webViewStatistic.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        //设置webViewClient防止调用系统浏览器
        webViewStatistic.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.infoWithTag(TAG, "====url===" + url);
                loadUrlInThread(view, url);
                // Returning false lets the WebView load the link itself rather than passing it to
                // another app.
                return false;
            }
        });
        webViewStatistic.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtils.infoWithTag(TAG, "====newProgress===" + newProgress);
                // Progress runs from 0 to 100, and only 100 hides the indicator; earlier values
                // are just logged.
                if (newProgress == 100) {
                    // 网页加载完成
                    hideProgress();
                }
            }
        });
        webViewStatistic.setDownloadListener(new DownloadStartListener());
        //加载数据
        String Url = ApiUrls2.getMobileShareUrl() + gensetId;
        LogUtils.infoWithTag(TAG, "====url===" + Url);
        // Shown before loadUrl so that it covers the first load; onProgressChanged hides it at
        // 100.
        showProgress(false, "加载中");
        webViewStatistic.loadUrl(Url);
    }

    public void loadUrlInThread(WebView view, String url) {
        new Thread(() -> view.loadUrl(url));
    }

    /**
     * Sends download requests out of the WebView to whatever app handles ACTION_VIEW for the URL.
     */
    private class DownloadStartListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            LogUtils.infoWithTag(TAG, "===url=" + url);
            // Empty URLs, and URLs matching neither Patterns.WEB_URL nor URLUtil.isValidUrl, are
            // ignored, so nothing is launched for them.
            if (!TextUtils.isEmpty(url) && (Patterns.WEB_URL.matcher(url).matches() || URLUtil.isValidUrl(url))) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }
    }
}
