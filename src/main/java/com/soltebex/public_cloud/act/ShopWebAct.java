/*
 * Shows the shop page in an embedded WebView, titled in the header, with JavaScript on and the
 * page scaled to the screen width. Links clicked in the page stay inside this WebView. The system
 * back key first steps back through the page history and closes the screen only when there is none
 * left.
 */
package com.soltebex.public_cloud.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;

@SuppressLint("SetJavaScriptEnabled")
public class ShopWebAct extends AutoLoginAppCompatAty {

    private static final String TAG = "ShopWebAct";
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

        ButterKnife.bind(this);
        initTitleBar();
        initWebView();
    }

    private void initTitleBar() {
        tvName.setText("商城");
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first; only when there is no earlier page does it finish
        // the activity. Keys other than back return false so they go unhandled here.
        if (keyCode == KeyEvent.KEYCODE_BACK && webViewStatistic.canGoBack()) {
            webViewStatistic.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }else {
            if(keyCode == KeyEvent.KEYCODE_BACK){
                finish();

            }
        }
        return false;
    }
    private void initWebView() {
        WebSettings webSettings = webViewStatistic.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With a wide viewport plus overview mode, pages wider than the screen start zoomed out to
        // fit its width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webViewStatistic.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webViewStatistic.setWebViewClient(new WebViewClient() {
            //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.infoWithTag(TAG, "====url===" + url);
                loadUrlAsync(view, url);
                // Returning false lets this WebView load the URL itself rather than handing it to
                // an external browser.
                return false;
            }
        });
        webViewStatistic.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        String url = "https://shop.example/";
        LogUtils.infoWithTag(TAG, "====url===" + url);
        webViewStatistic.loadUrl(url);
    }

    public void loadUrlAsync(WebView webView, String url) {
        new Thread(() -> webView.loadUrl(url));
    }
}
