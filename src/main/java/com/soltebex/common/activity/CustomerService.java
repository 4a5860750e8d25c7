/*
 * Shows a customer-service web page in a WebView, loaded from the configured base URL plus a fixed
 * path. A title-bar button closes the screen, while the hardware back key first steps back through
 * the page history. The webView field is set in onCreate and is then used by onKeyDown.
 */
package com.soltebex.common.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;

/**
 * Describe：客户服务
 */

public class CustomerService extends AutoLoginAppCompatAty {
    TextView backButton;

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title window feature has to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customeserice);
        webView = findViewById(R.id.two_webView);
        initBackButton();
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Returning false lets the WebView load the clicked link itself, so navigation stays
        // inside this view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadUrlInThread(view,url);
                return false;
            }
        });
        // The address follows ApiUrls.defaultBaseUrl, which DevSettingAty can rewrite, so the page
        // comes from whichever server is configured.
        webView.loadUrl(ApiUrls.defaultBaseUrl+"/Service/Company");
    }

    public void loadUrlInThread( final WebView webView,final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }
    /**
     * The title-bar button closes the activity directly, skipping the web history that the back
     * key walks.
     */
    private void initBackButton() {
        backButton = findViewById(R.id.list_back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerService.this.finish();
            }
        });

    }
    /**
     * 在APP内部进行加载的Client。
     */
    private class InWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. Only when nothing is left to go back to does the
        // next branch close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) { //表示按返回键 并且可以后退
            webView.goBack();   //后退
            return true;    //已处理
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) ) { //表示按返回键
            CustomerService.this.finish();   //关闭activity
        }
        return false;
    }
}
