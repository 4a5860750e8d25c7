/*
 * Shows the server's login page in a full-screen WebView with JavaScript enabled, and passes
 * downloads to other apps. The WebChromeClient drives a thin progress bar while pages load. The
 * WebViewClient shows a modal loading dialog for each link followed inside the page and closes it
 * when the page finishes. The back key steps back through the WebView history and closes the
 * screen only when there is no history left; the back image closes it at once.
 */
package com.soltebex.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.utils.LogUtils;

@SuppressLint("SetJavaScriptEnabled")
public class Cloud extends Activity {
    private static final String TAG = "Cloud";

    WebView webView;
    ImageView backButton;
    ProgressBar progressBar;
    ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar must be removed before any content is set, so this runs ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud);
        webView = (WebView) findViewById(R.id.two_webView);
        progressBar = (ProgressBar) findViewById(R.id.pg_bar);
        // 如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webView.getSettings().setJavaScriptEnabled(true);
        initBackButton();
        webView.getSettings();

        // Together these settings lay pages out at their own viewport width and start zoomed out
        // to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // 滚动条
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Webview点击超链接，不打开浏览器
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Closes any dialog still open from an earlier navigation; the new one closes when
                // its page finishes. Returning false lets the WebView load the URL itself.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                loadUrlWithDialog(view, url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the page has finished and the bar is hidden; any other value shows it.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        // 设置下载监听器
        webView.setDownloadListener(new DownloadHandler());

        // The first page is the login path under ApiUrls.serverBaseUrl.
        webView.loadUrl(ApiUrls.serverBaseUrl + "Account/Login");
    }

    /**
     * Shows a new loading dialog and loads url on the UI thread. progressDialog keeps only the
     * latest dialog, so the WebViewClient can close it.
     */
    public void loadUrlWithDialog(final WebView view, final String url) {
        runOnUiThread(() -> {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.loading));
            view.loadUrl(url);
        });
    }

    private void initBackButton() {
        backButton = (ImageView) findViewById(R.id.list_back_btn);
        backButton.setOnClickListener(v -> Cloud.this.finish());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves through the page history, and the key is reported as handled.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Other keys, and back with no history, return false, so the default key handling still
        // runs.
        return false;
    }

    /**
     * 使用Webview进行文件下载
     */
    private class DownloadHandler implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            LogUtils.infoWithTag(TAG, "===url=" + url);
            // An empty or null URL starts nothing.
            if (!TextUtils.isEmpty(url)) {
                // The URL is dropped only when both Patterns.WEB_URL and URLUtil.isValidUrl reject
                // it.
                if (!Patterns.WEB_URL.matcher(url).matches() && !URLUtil.isValidUrl(url)) {
                    return;
                }
                Uri uri = Uri.parse(url);
                // The download is handed to whichever app handles ACTION_VIEW for that URL; this
                // screen saves nothing itself.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }
    }

    /**
     * Keeps links inside the WebView by loading each URL there and reporting it as handled.
     */
    private class WebUrlClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
