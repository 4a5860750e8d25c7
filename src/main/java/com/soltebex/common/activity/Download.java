/*
 * Shows a download page from the service's base address in a full-screen WebView with a back
 * button. onCreate removes the title bar before the base class's onCreate runs, sets the layout,
 * wires the back button and then loads defaultBaseUrl with /Service/Download appended. The
 * hardware back key first walks back through the WebView's history and closes the activity only
 * once there is none left.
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

public class Download extends AutoLoginAppCompatAty {


	/**
	 * 返回
	 */
	TextView backButton;
	WebView webView;
	@SuppressWarnings("javadoc")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this precedes
		// setContentView below.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download);

		webView = (WebView) findViewById(R.id.two_webView);
		// initBackButton looks up list_back_btn, so it needs the layout set above.
		this.initBackButton();
		// 支持插件
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		// 设置WebView的滚动条风格
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// Returning false lets the WebView load the clicked link itself, which keeps navigation
		// inside this page's history for the back key.
		webView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				loadUrlInThread(view, url);
				return false;
			}
		});
		webView.loadUrl(ApiUrls.defaultBaseUrl + "/Service/Download");
	}


	public void loadUrlInThread(final WebView view, final String url) {
		new Thread(new Runnable() {
			public void run() {
				view.loadUrl(url);
			}
		});
	}

	private void initBackButton() {
		backButton = ((TextView) this.findViewById(R.id.list_back_btn));
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back with history goes one page back and consumes the key by returning true.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;

		}
		// Back with no history closes the activity, and returning false still reports the key as
		// unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;

	}


	private class SameViewWebClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
}
