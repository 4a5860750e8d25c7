/*
 * Shows a generator set's statistics page inside a WebView. onCreate binds the views, reads the
 * "genset" extra to set the title and gensetId, and then builds the DataHistoryMobile URL from
 * that id and loads it. The back key walks the WebView's history before it closes the screen.
 * Without the extra, the title keeps its layout text and the page loads with gid=0.
 */
package com.soltebex.genset.activity;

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
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.genset.bean.Generatorset;

/**
 * 统计
 */

@SuppressLint("SetJavaScriptEnabled")
public class NewStatisticWebAct extends AutoLoginAppCompatAty {


    private static final String TAG = "NewStatisticWebAct";
    @BindView(R.id.common_title_RL)
    RelativeLayout commonTitleRL;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.web_view_statistic)
    WebView webViewStatistic;
    /**
     * Stays null, and gensetId stays 0, when the intent has no "genset" extra.
     */
    private Generatorset genset;
    private int gensetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_statistic_web);
        ButterKnife.bind(this);
        // This must run before initWebView(), which reads gensetId to build the URL.
        readIntentExtras();
        initWebView();
    }

    private void readIntentExtras() {
        genset = (Generatorset) getIntent().getSerializableExtra("genset");
        if (genset != null) {
            // For example, a display name "G1" gives the title "G1-统计".
            tvName.setText(genset.getDisplayName()+"-统计");
            gensetId = genset.getID();
        }
        LogUtils.infoWithTag(TAG,"========getDisplayName========"+tvName+"==gensetID==="+gensetId);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
        }
    }

    //监听返回按钮，返回至上一个浏览页面并阻止关闭
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press goes back in the page history while there is one; only with no history left
        // does the screen close.
        if(keyCode == KeyEvent.KEYCODE_BACK && webViewStatistic.canGoBack()) {
            webViewStatistic.goBack();
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }

        // Other keys return false without calling super, which reports them as unhandled.
        return false;
    }

    private void initWebView() {
        //加载URL
        webViewStatistic.getSettings().setJavaScriptEnabled(true);
        webViewStatistic.getSettings();
        // Overview mode together with a wide viewport zooms the page out to fit the screen width.
        webViewStatistic.getSettings().setLoadWithOverviewMode(true);
        webViewStatistic.getSettings().setUseWideViewPort(true);
        webViewStatistic.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);//设置滚动条样式
        webViewStatistic.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.infoWithTag(TAG,"====url==="+url);
                loadUrlAsync(view, url);
                // Returning false lets the WebView load the clicked URL itself, inside this same
                // view.
                return false;
            }
        });

        webViewStatistic.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        // For example, gensetId 12 gives ApiUrls.defaultBaseUrl +
        // "GeneratorSet/DataHistoryMobile?gid=12".
        String url = ApiUrls.defaultBaseUrl + "GeneratorSet/DataHistoryMobile?gid="+gensetId;
        LogUtils.infoWithTag(TAG,"====url==="+url);
        webViewStatistic.loadUrl(url);
    }


    public void loadUrlAsync(final WebView mWebView, final String url) {
        Thread t=new Thread(()->{
            mWebView.loadUrl(url);
        });
    }

}
