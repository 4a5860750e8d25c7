/*
 * Shows the server's "/Report/RunData" page in a WebView with JavaScript enabled, keeping links
 * inside the view. The hardware back key steps back through web history before closing, while the
 * on-screen back control closes at once.
 */
package com.soltebex.common.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.ApiUrls;

public class Statistics extends AutoLoginAppCompatAty {

    WebView webView;
    TextView backButton;




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE); //隐去它的标题栏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statistics);
        //获得网页的控件id
        webView = (WebView) findViewById(R.id.two_webView);
        //支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        //加载需要显示的网页
        webView.loadUrl(ApiUrls.defaultBaseUrl+"/Report/RunData");
        //设置Web视图
        webView.setWebViewClient(new OverrideUrlClient());
        initBackButton();
	}

	private void initBackButton() {

        backButton = (TextView)findViewById(R.id.list_back_btn);
		backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   finish();
            }
        });

	}



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if(keyCode == KeyEvent.KEYCODE_BACK
                && webView.canGoBack()){
            webView.goBack();
            return true;

        }
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }
        return false;
    }




    private class OverrideUrlClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
