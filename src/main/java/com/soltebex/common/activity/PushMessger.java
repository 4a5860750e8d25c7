/*
 * Shows the page at ApiUrls.defaultBaseUrl in a JavaScript-enabled WebView. The back key steps
 * through the WebView's history and closes the screen once there is none left; the back text
 * button finishes it directly.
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
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.ApiUrls;

public class PushMessger  extends AutoLoginAppCompatAty {
    WebView webView;
    TextView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_managment);

        webView=(WebView)findViewById(R.id.two_webView);
        WebSettings s=webView.getSettings();
        s.setJavaScriptEnabled(true);
        initBackButton();

        webView.getSettings();
        // Draws the scrollbars inside the padding, over the page content.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);   // 设置  滚动条风格
        // Returning false lets the WebView itself load the requested URL.
        webView.setWebViewClient(new WebViewClient(){
                     @Override
                     public boolean shouldOverrideUrlLoading(WebView view, String url)
                      {  loadUrlAsync(view, url);
                                   return false;
                            }
                     }
         );
        webView.loadUrl(ApiUrls.defaultBaseUrl);

    }
    public void loadUrlAsync(final WebView webView, final String url)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                webView.loadUrl(url);
            }
        }
        );
    }

    private void initBackButton() {
        backButton=(TextView)findViewById(R.id.list_back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Back with history goes back one page and consumes the event. Back without history finishes
     * the screen. Every other key returns false, which marks it as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent){

        if (keyCode== KeyEvent.KEYCODE_BACK&&webView.canGoBack()){
            webView.goBack();
            return true;
        }
        if (keyCode==KeyEvent.KEYCODE_BACK){
            finish();
        }
        return false;
    }
    private class PushMessgerWebViewClient extends WebViewClient {//继承类
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            view.loadUrl(url);
            return true;
        }
    }
}
