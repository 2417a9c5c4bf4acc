/*
 * Screen that shows card details for a CCID in a WebView. onCreate binds the views, sets the
 * title, reads the "CCID" intent extra and then calls initData. initData configures the WebView
 * and loads a fixed query page with the CCID appended. The back icon's click, wired in the binding
 * class, finishes the screen.
 */
package com.cydavex.alarmhost.devsetting.sysinform;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseActivity;

public class CcidSearchActivity extends BaseActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    WebView fullWebView;
    ImageView ivTopRightMenu;
    TextView tvTopRightMenu;
    String str_ccid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ccid_search);
        ButterKnife.bind(this);
        tvTopBar.setText("卡信息查询");
        // Read before initData builds the URL. If the extra is absent, string concatenation
        // appends the text "null".
        str_ccid = getIntent().getStringExtra("CCID");
        initData();
    }

    protected void initData() {
        fullWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the navigation, so links tapped inside the page do not
                // load.
                return true;
            }
        });
        WebSettings settings = fullWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        // A cached copy is served only while it is still valid. Otherwise the network is used.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//把html中的内容放大webview
        settings.setDisplayZoomControls(true);//true,会出现放大缩小的按钮
        settings.setDefaultFontSize(12);//设置字体大小
        String urlString = "http://www.bonlink.com.cn/m2m/CardInfo/cardInfoForPhone?orgId=YOUR_ORG_ID&cardStr=" + str_ccid;
        fullWebView.loadUrl(urlString);
    }

    public void onViewClicked() {
        finish();
    }
}
