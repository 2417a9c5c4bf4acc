/*
 * Shows a help page inside a WebView. initComponent sets the title text and then calls initData,
 * which turns on JavaScript and script-opened windows, attaches default WebView and Chrome
 * clients, and loads one bundled asset page picked from urls by a fixed index. The back arrow is
 * wired by PermissionHelpAC_ViewBinding to onViewClicked, which closes the screen.
 */
package com.cydavex.alarmhost.mine.permission;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

public class PermissionHelpAC extends BaseAlarmActivity {

    /**
     * View fields are filled in by PermissionHelpAC_ViewBinding and reset to null by its unbind.
     */
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvTopRightMenu;
    WebView webPermission;
    /**
     * Local asset pages addressed by position; initData reads index 1.
     */
    String[] urls = {"file:///android_asset/message_en.html", "file:///android_asset/message_zh.html"
            , "file:///android_asset/message_en.html", "file:///android_asset/message_en.html", "file:///android_asset/message_en.html"};

    @Override
    protected int getContentView() {
        return R.layout.activity_permission_help_ac;
    }

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.per_open_help);
        initData();
    }

    protected void initData() {
        WebSettings webSettings = webPermission.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webPermission.setWebViewClient(new WebViewClient());
        webPermission.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webPermission.loadUrl(urls[1]);
    }

    public void onViewClicked() {
        finish();
    }
}
