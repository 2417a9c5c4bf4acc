/*
 * Displays the terms of use from a bundled asset page in a WebView. onCreate binds three views
 * through ButterKnife, sets the title, and initData configures JavaScript and window support
 * before loading the page. onViewClicked, reached from the back icon, finishes the activity.
 */
package com.cydavex.alarmhost.mine.about;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseActivity;

public class TermsActivity extends BaseActivity {


    ImageView ivTopBack;
    WebView webAbout;
    TextView tvTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        // Without this call tvTopBar and webAbout would still be null when the next lines use
        // them.
        ButterKnife.bind(this);
        tvTopBar.setText(R.string.terms_of_use);//使用条款
        initData();
    }


    /**
     * Triggered from the back icon's click listener set up in the binding.
     */
    public void onViewClicked() {
        finish();
    }

    protected void initData() {
        WebSettings webSettings = webAbout.getSettings();
//如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

//支持Js开启Widow
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);

        // Keeps link clicks inside this WebView instead of opening another app.
        webAbout.setWebViewClient(new WebViewClient());
        webAbout.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // The page is read from the app's assets, so it loads with no network connection.
        webAbout.loadUrl("file:///android_asset/terms_de.html");

    }

}
