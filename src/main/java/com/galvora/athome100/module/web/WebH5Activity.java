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
 * 商城广告、轮播图的H5页面
 */
public class WebH5Activity extends BaseActivity {

    private WebView wvH5;
    private TextView tvTitile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_h5;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        wvH5 = findViewById(R.id.wv_h5);
        tvTitile = findViewById(R.id.tv_titile);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        initWeb(getIntent().getStringExtra("url"));
    }

    /**
     * 初始化webView
     */
    private void initWeb(String mUrl) {
        WebSettings settings = wvH5.getSettings();
        settings.setJavaScriptEnabled(true);                        // 设置支持JavaScript脚本
        settings.setUseWideViewPort(true);                          // 将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        wvH5.setWebViewClient(new webViewClient());
        // 标题取网页自身的标题
        wvH5.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tvTitile.setText(title);
            }
        });
        wvH5.loadUrl(mUrl);
    }

    class webViewClient extends WebViewClient {
        //点击网页里面的链接还是在当前的webView里跳转
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!(url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://"))) {
                Log.w("OverrideUrlLoading", "不支持的协议：" + url);
                return true;
            }
            view.loadUrl(url);
            return true;
        }
    }

    public static void show(Activity activity, String url) {
        Intent intent = new Intent(activity, WebH5Activity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        UIUtils.startAnim(activity);
    }
}
