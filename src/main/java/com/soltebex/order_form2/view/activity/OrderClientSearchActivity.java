/*
 * Shows the client order-search web page inside a WebView with a custom title bar. The title bar's
 * left icon closes the screen, and the page-load progress drives a progress bar that is hidden
 * once loading reaches 100. Navigation between pages goes through the WebViewClient, and the back
 * key steps back through the WebView's history before it closes the activity.
 */
package com.soltebex.order_form2.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;

@SuppressLint("SetJavaScriptEnabled")
public class OrderClientSearchActivity extends Activity {


    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.pg_bar)
    ProgressBar pgBar;
    @BindView(R.id.webView)
    WebView webView;


    //加载样式
    ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_client_search);
        ButterKnife.bind(this);

        initWebView();
        initListeners();

        // Any dialog left from an earlier navigation is dismissed before openUrl is called.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                openUrl(view, url);
                // Returning false lets the WebView load the URL itself as well.
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows only while a page is loading, that is, while progress is below
                // 100.
                if (newProgress == 100) {
                    pgBar.setVisibility(View.GONE);
                } else {
                    pgBar.setVisibility(View.VISIBLE);
                }
            }
        });
        //加载需要显示的网页
        webView.loadUrl(ApiUrls2.orderContractForClientUrl());
    }

    private void initListeners() {
        tvLeft.setOnClickListener(view -> OrderClientSearchActivity.this.finish());
        tvTitleBar.setText(R.string.order_search);
        tvRight.setVisibility(View.GONE);
        tvRight1.setVisibility(View.GONE);
    }


    private void initWebView() {
        // JavaScript is enabled, and the overview mode and wide viewport settings scale the page
        // to fit the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings();
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        //滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

    }

    public void openUrl(final WebView wv, final String url) {
        // The task shows a loading dialog, stores it in progressDialog, and loads the URL into the
        // given WebView.
        new Thread(() -> {
            progressDialog = ProgressDialog.show(
                OrderClientSearchActivity.this,
                null,
                getString(R.string.loading));
            wv.loadUrl(url);

        });
    }

    /**
     * 按返回键，后退webView历史页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves to the previous page while the WebView has history, and it closes the
        // activity when there is none; any other key returns false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
