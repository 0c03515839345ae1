/*
 * Shows a news page from a URL in a WebView under a title bar, with an intro animation. The static
 * show method packs the url, the title and the tapped view's screen y into the Intent. initData2
 * reads them back and configures and loads the WebView through initNews. On a first launch it also
 * queues a one-shot pre-draw hook that runs startIntroAnimation. The inner client keeps http and
 * https links inside the WebView and serves asset scripts for marked requests. Its two animations
 * run in sequence: the content first stretches open, then the web view slides up.
 */
package com.galvora.athome100.module.store.activity.socialnews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvora.athome100.R;
import com.galvora.athome100.comment.base.BaseActivity;

import java.io.IOException;

/**
 * All four bound views must exist in activity_social_news, because the binding class looks each
 * one up as required.
 */
public class SocialNewsActivity extends BaseActivity {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.wv_news)
    WebView wvNews;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_titile)
    TextView tvTitile;

    /**
     * Screen y, in pixels, of the view that opened this screen. It becomes the vertical pivot of
     * the stretch animation, and it is 0 when the extra is missing.
     */
    private int drawingStartLocation;
    public static final String ARG_DRAWING_START_LOCATION = "arg_drawing_start_location";
    /**
     * Marker searched for in request URLs. Everything after its first occurrence is treated as a
     * path inside the app's assets.
     */
    private static final String INJECTION_TOKEN = "**injection**";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_news;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

        String mUrl = getIntent().getStringExtra("url");
        String mTitle = getIntent().getStringExtra("title");
        tvTitile.setText(mTitle);
        initNews(mUrl);

        // This is read before the pre-draw callback can fire, so startIntroAnimation always sees
        // the value from the Intent.
        drawingStartLocation = getIntent().getIntExtra(ARG_DRAWING_START_LOCATION, 0);
        // A null bundle means a fresh launch. After a recreation such as rotation, the intro is
        // not replayed and the views keep their default scale and offset.
        if (savedInstanceState == null) {
            llContent.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself first, so the animation starts exactly
                            // once, on the first frame after layout.
                            llContent.getViewTreeObserver().removeOnPreDrawListener(this);
                            startIntroAnimation();
                            // Returning true lets this first frame draw, and it draws already at
                            // the 0.1 scale set in startIntroAnimation.
                            return true;
                        }
                    });
        }
    }

    /**
     * 初始化webView
     */
    @SuppressLint("JavascriptInterface")
    private void initNews(String mUrl) {
        // All settings are applied before loadUrl, so the first page already loads with them.
        WebSettings settings = wvNews.getSettings();
        settings.setJavaScriptEnabled(true);                        // 设置支持JavaScript脚本
        settings.setUseWideViewPort(true);                          // 将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染优先级

        // 支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);                      // 设置内置的缩放控件
        settings.setDisplayZoomControls(false);

        // 其它细节操作
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 使用默认缓存策略
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");// 设置编码格式
        settings.setAllowContentAccess(true); // 允许访问内容提供者
        settings.setAllowFileAccess(true); // 设置可以访问文件
        // Together with the next line, pages loaded from file URLs may not read other files or
        // other origins, even though plain file access is on.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //开启dom
        wvNews.getSettings().setDomStorageEnabled(true);
        wvNews.addJavascriptInterface(this, "android");
        wvNews.loadUrl(mUrl);

        // Installed after loadUrl has been called. Link clicks and resource requests from the page
        // then go through webViewClient.
        wvNews.setWebViewClient(new webViewClient());
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Keeps navigation inside this WebView and replaces marked script requests with bundled
     * assets.
     */
    class webViewClient extends WebViewClient {
        //重写WebViewClient方法，使点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!(url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://"))) {
                Log.w("OverrideUrlLoading", "不支持的协议：" + url);
                return true;
            } else {
                // The link loads in this WebView. The method still returns true, so the WebView
                // does not also handle the same URL on its own.
                view.loadUrl(url);
            }
            return true;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        // 将带注入标记的请求替换为assets中的脚本
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // The default response is kept as a fallback. It is returned unchanged when the URL
            // has no marker, when the path is rejected, or when the asset fails to open.
            WebResourceResponse response = super.shouldInterceptRequest(view, url);
            if (url != null && url.contains(INJECTION_TOKEN)) {
                String assetUrl = url.substring(url.indexOf(INJECTION_TOKEN) + INJECTION_TOKEN.length(), url.length());
                if (!isAssetPath(assetUrl)) {
                    Log.w("InterceptRequest", "无效的资源路径：" + assetUrl);
                    return response;
                }
                try {
                    // The stream is handed to the WebView unread. An IOException, such as a
                    // missing asset, leaves the default response in place.
                    response = new WebResourceResponse("application/javascript", "UTF8", getAssets().open(assetUrl));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return response;
        }

        /**
         * Accepts only relative paths with forward slashes. It rejects an empty path, a leading
         * "/", any backslash, and any ".." segment, so "js/../x" fails while "js/..x" passes.
         */
        private boolean isAssetPath(String path) {
            if (path.isEmpty() || path.startsWith("/") || path.contains("\\")) {
                return false;
            }
            // The path is split on "/", so a segment that is exactly ".." stops the path from
            // walking above the assets root.
            for (String segment : path.split("/")) {
                if ("..".equals(segment)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Called from the pre-draw hook, once layout has given llContent its size.
     */
    final void startIntroAnimation() {
        llContent.setScaleY(0.1f);
        // The Intent's screen y is used as the pivot, so the content appears to grow from around
        // the tapped view.
        llContent.setPivotY(drawingStartLocation);
        // The web view starts 200px lower. animateContent brings it back to 0, so the two steps
        // play one after the other.
        wvNews.setTranslationY(200);

        // This runs 200 ms from 0.1 to full height with an accelerating curve. The end listener
        // chains animateContent, so the web view slides only after the stretch finishes.
        llContent.animate()
                .scaleY(1)
                .setDuration(200)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animateContent();
                    }
                })
                .start();

    }

    /**
     * Second step: the web view slides from +200px to 0 over 200 ms, slowing down as it lands.
     */
    private void animateContent() {
        wvNews.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();

    }

    /**
     * locationView must already be laid out, because its on-screen position is read here to become
     * the intro pivot.
     */
    public static void show(Activity activity, View locationView,String url,String title) {
        Intent intent = new Intent(activity, SocialNewsActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);

        int[] startingLocation = new int[2];
        locationView.getLocationOnScreen(startingLocation);
        // Only the y coordinate (index 1) is passed on; x is ignored.
        intent.putExtra(ARG_DRAWING_START_LOCATION, startingLocation[1]);
        activity.startActivity(intent);
        // Passing 0 and 0 turns off the window transition, so the intro animation is the only
        // visible entry effect.
        activity.overridePendingTransition(0, 0);
    }
}
