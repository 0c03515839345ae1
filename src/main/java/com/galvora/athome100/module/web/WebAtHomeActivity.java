/*
 * Full-screen WebView page opened through show(), which passes the address in the "url" extra.
 * initData2 finds the views, makes the back row call finish and hands the address to initWeb.
 * initWeb configures JavaScript, DOM storage, zoom and file-URL access, takes the title bar text
 * from the page's own title and loads the page. The nested webViewClient keeps http and https
 * links inside the same WebView and drops any other scheme with a log line.
 */
package com.galvora.athome100.module.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;
import com.galvora.athome100.utils.UIUtils;

/**
 * 用户协议、帮助等到家H5页面 (WebH5Activity shows the shop's pages with it)
 */
public class WebAtHomeActivity extends BaseActivity {

    private WebView wvAthome;
    private TextView tvTitile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_at_home;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        wvAthome = findViewById(R.id.wv_athome);
        tvTitile = findViewById(R.id.tv_titile);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        // A missing extra gives null here.
        initWeb(getIntent().getStringExtra("url"));
    }

    /**
     * 初始化webView
     */
    private void initWeb(String mUrl) {
        WebSettings settings = wvAthome.getSettings();
        settings.setJavaScriptEnabled(true);                        // 设置支持JavaScript脚本
        settings.setUseWideViewPort(true);                          // 将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        wvAthome.setWebViewClient(new webViewClient());
        // 标题取网页自身的标题
        wvAthome.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tvTitile.setText(title);
            }
        });
        wvAthome.loadUrl(mUrl);
    }

    class webViewClient extends WebViewClient {
        //点击网页里面的链接还是在当前的webView里跳转
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!(url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://"))) {
                Log.w("OverrideUrlLoading", "不支持的协议：" + url);
                return true;
            }
            // Loading the link here and returning true keeps it in this WebView instead of handing
            // it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Starts the screen with the address in the "url" extra that initData2 reads, then calls
     * UIUtils.startAnim on the calling activity.
     */
    public static void show(Activity activity, String url) {
        Intent intent = new Intent(activity, WebAtHomeActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }
}
