/*
 * Shows a fixed learning site in a JavaScript-enabled WebView and keeps link navigation inside
 * that WebView. The back key steps through the WebView's history and closes the screen once there
 * is none left.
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

public class PowerSchool extends AutoLoginAppCompatAty{
    WebView webView;
    TextView backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_school);

        webView=(WebView)findViewById(R.id.two_webView);
        WebSettings s=webView.getSettings();
        s.setJavaScriptEnabled(true);

        webView.loadUrl("http://www.learning-site.example/default.htm");
        webView.setWebViewClient(new PowerSchoolWebViewClient());
        initBackButton();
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
        //点击回退按钮时，如果有浏览记录则返回上一页面
        if (keyCode==KeyEvent.KEYCODE_BACK&&webView.canGoBack()){
            webView.goBack();
            return true;
        }
        if (keyCode==KeyEvent.KEYCODE_BACK){
            finish();
        }
        return false;
    }
    private class PowerSchoolWebViewClient extends WebViewClient{//继承类
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,String url){
            view.loadUrl(url);
            return true;
        }
    }

}
