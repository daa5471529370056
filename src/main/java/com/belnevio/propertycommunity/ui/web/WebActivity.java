package com.belnevio.propertycommunity.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

/**
 * Shows a web page: notices and web menu items. Bundle keys "adUrl" (the page), "title" and
 * "isShowToolBar". Back goes back in the page history first.
 */
public class WebActivity extends BaseActivity {

    private WebView webView;

    public static void start(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle.getBoolean("isShowToolBar")) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(bundle.getString("title", ""));
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        webView = (WebView) findViewById(R.id.activity_web_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(bundle.getString("adUrl"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
