/*
 * A WebView that draws its own horizontal progress bar as a child view, keeps that bar at the top
 * of the visible area while scrolling, and hides it when loading reaches 100. init() must run
 * after construction, because it creates the bar and installs both nested clients, and
 * onScrollChanged reads the bar without a null check. The chrome client injects script that hides
 * three page elements. The view client replaces a failed page with a short message, and the back
 * key walks page history first.
 */
package com.raldelor.xunpao.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.raldelor.xunpao.R;

import java.lang.ref.WeakReference;

public class CustomWebView extends WebView{
    /**
     * Created in init(), repositioned on every scroll and updated by the chrome client.
     */
    private ProgressBar progressBar;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init(){
        progressBar = new ProgressBar(getContext(),null, android.R.attr.progressBarStyleHorizontal);
        // The bar is full width, 10 pixels tall and placed at (0, 0). These params fit because
        // WebView is an AbsoluteLayout, and onScrollChanged casts back to this type.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 10, 0, 0));
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.progress_bar_states);
        progressBar.setProgressDrawable(drawable);

        addView(progressBar);
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        this.setWebViewClient(new ProgressWebViewClient());
        this.setWebChromeClient(new ProgressChromeClient(this));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // keep the progress bar pinned to the top of the visible area
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        // Offsetting by the scroll position keeps the bar on screen. For example, a scroll to
        // y=300 puts the bar at y=300.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is consumed only when there is history to return to.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.canGoBack()) {
            this.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private static class ProgressWebViewClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only INVISIBLE becomes VISIBLE; a GONE view stays hidden.
            if (view.getVisibility() == INVISIBLE) {
                view.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Host lookup failures get a network message and every other error code gets a
            // not-found message, loaded in place of the page.
            String message = errorCode == WebViewClient.ERROR_HOST_LOOKUP?"您的网络不可用，请检查网络链接...":"抱歉，该内容不存在或已被删除";
            view.loadData(message, "text/html; charset=UTF-8", null);
        }

    }

    private static class ProgressChromeClient extends WebChromeClient{
        /**
         * Held weakly; each use checks get() for null.
         */
        private WeakReference<CustomWebView> webViewRef;

        public ProgressChromeClient(CustomWebView webView) {
            this.webViewRef = new WeakReference<>(webView);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // hide the page's header, footer and pager
            if (newProgress > 25) {
                // Runs on every callback above 25, so the script may execute several times per
                // load.
                view.loadUrl("javascript:(function() { " +
                        "document.getElementsByClassName('m-top-bar')[0].style.display='none'; " +
                        "document.getElementsByClassName('m-footer')[0].style.display='none';"+
                        "document.getElementsByClassName('m-page')[0].style.display='none';"+
                        "})()");
            }

            if(webViewRef.get() != null) {
                // At 100 the bar is hidden. A lower value such as 60 reshows a gone bar and sets
                // its progress to 60.
                if (newProgress == 100) {
                    webViewRef.get().progressBar.setVisibility(GONE);
                } else {
                    if (webViewRef.get().progressBar.getVisibility() == GONE) {
                        webViewRef.get().progressBar.setVisibility(VISIBLE);
                    }
                    webViewRef.get().progressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
