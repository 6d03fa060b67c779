package com.raldelor.xunpao.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.widget.CustomWebView;

/**
 * Shows either an HTML string or a URL, passed in the "key" extra, in a web view.
 */
public class RisaActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.web_container)
    FrameLayout mWebContainer;
    CustomWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risa);
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The application context keeps the web view from holding on to this activity.
        webView = new CustomWebView(getApplicationContext());
        mWebContainer.addView(webView);
        webView.init();

        if (getIntent().hasExtra("title")) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        }

        mToolbar.requestFocus();

        String content = getIntent().getStringExtra("key");
        if (!TextUtils.isEmpty(content)) {
            // Type "CONTENT" loads the extra as HTML; anything else treats it as a URL. An empty
            // extra loads nothing.
            if (TextUtils.equals(getIntent().getStringExtra("type"), "CONTENT")) {
                webView.loadData(content, "text/html; charset=UTF-8", null);
            } else {
                webView.loadUrl(content);
            }
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Detaching before destroy; errors here are logged so super.onDestroy still runs.
            mWebContainer.removeView(webView);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up steps back through web history first and closes the screen only when there is
                // none.
                if (webView.canGoBack()) {
                    webView.goBack();
                    handled = true;
                    break;
                }
                finish();
                // falls through to the default handling
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
