/*
 * Shows the privacy policy inside a WebView. In onCreate, ButterKnife.bind fills the view fields
 * and sets up the back button, the title is set, and initData then configures the WebView and
 * loads one entry of the urls array. Tapping the back icon calls onViewClicked, which closes the
 * screen. The static MediaStore lookup helper shares no state with the rest of the class.
 */
package com.cydavex.alarmhost.mine.about;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseActivity;

import java.io.File;

public class AboutPrivacyActivity extends BaseActivity {

    ImageView ivTopBack;
    WebView webAbout;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvTopRightMenu;

    /**
     * Candidate policy pages, mostly bundled assets. initData only ever loads index 1, so changing
     * which page is shown means changing that index or this array, and the index must stay within
     * the array's five entries.
     */
    String[] urls = {"file:///android_asset/privacy_en.html", "file:///android_asset/privacy_zh.html", "file:///android_asset/privacy_en.html", "https://vendor.example/datenschutz-app/", "file:///android_asset/privacy_en.html"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_privacy);
        // Must run before tvTopBar or webAbout are touched, because until the binding runs every
        // view field is still null and the next lines would throw NullPointerException.
        ButterKnife.bind(this);
        tvTopBar.setText(R.string.privacy_policy);//隐私政策
        initData();
    }

    // Looks up the MediaStore content Uri of a file, or null if it is not indexed
    private static Uri getFileContentUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        // Matches rows whose DATA column equals the absolute path exactly, so a relative or
        // differently normalised path finds nothing and the method returns null.
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns._ID}, MediaStore.Files.FileColumns.DATA + "=? ", new String[]{filePath}, null);
        Uri uri = null;
        if (cursor != null) {
            // With no matching row, moveToFirst is false and uri stays null. With several matches,
            // only the first row's id is used.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                uri = MediaStore.Files.getContentUri("external", id);
            }
            // Closed on both the hit and the miss path, so the cursor never outlives the call.
            cursor.close();
        }
        return uri;
    }

    /**
     * Wired to the back icon by the binding's click listener, so closing the screen depends on
     * that listener being in place.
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

        // With a WebViewClient set, links clicked inside the page load in this WebView instead of
        // being handed to another app.
        webAbout.setWebViewClient(new WebViewClient());
        webAbout.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webAbout.loadUrl(urls[1]);

    }
}
