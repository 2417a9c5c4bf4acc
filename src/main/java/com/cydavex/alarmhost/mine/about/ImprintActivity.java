/*
 * Shows the imprint page in a WebView. onCreate binds the views with ButterKnife, sets the title,
 * then initData enables JavaScript and pop-up windows, installs plain clients and loads a single
 * fixed web address. The back icon calls onViewClicked, which closes the activity.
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

public class ImprintActivity extends BaseActivity {


    ImageView ivTopBack;
    WebView webAbout;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvTopRightMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imprint);
        // Has to come before tvTopBar and webAbout are used, since those fields stay null until
        // the binding runs.
        ButterKnife.bind(this);
        tvTopBar.setText(R.string.imprint);//版权声明
        initData();
    }


    /**
     * Runs through the binding's debounced click listener on the back icon.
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

        // Keeps page navigation inside this WebView rather than handing it off to another app.
        webAbout.setWebViewClient(new WebViewClient());
        webAbout.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // A remote page, so it renders only when the device has network access. The other about
        // pages use bundled assets.
        webAbout.loadUrl("https://vendor.example/impressum/");

    }

}
