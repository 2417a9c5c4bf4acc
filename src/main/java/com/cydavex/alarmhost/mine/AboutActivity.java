/*
 * About page. It reads this app's versionName from the package manager and puts it into the
 * about_version text, then gives each of the four link rows a listener that opens its own page.
 */
package com.cydavex.alarmhost.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.cydavex.alarmhost.mine.about.AboutPrivacyActivity;
import com.cydavex.alarmhost.mine.about.AboutShareActivity;
import com.cydavex.alarmhost.mine.about.ImprintActivity;
import com.cydavex.alarmhost.mine.about.TermsActivity;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseActivity;

/**
 * About page: shows the app version and opens the privacy, imprint, terms and share pages.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView tvTopBar = findViewById(R.id.tv_top_bar);
        tvTopBar.setText(R.string.about_title);
        findViewById(R.id.iv_top_back).setOnClickListener(view -> finish());

        // Stays empty if the package lookup fails, so the version line then shows the format text
        // with no number.
        String version = "";
        try {
            // The lookup is for this app's own package, so NameNotFoundException is not expected
            // here; it is caught only because the method declares it.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        TextView tvVersion = findViewById(R.id.tv_about_version);
        // about_version is a format string with the version as its argument.
        tvVersion.setText(getString(R.string.about_version, version));

        // None of the link rows call finish, so back from the opened page returns here.
        findViewById(R.id.tv_about_privacy).setOnClickListener(view -> startActivity(new Intent(mContext, AboutPrivacyActivity.class)));
        findViewById(R.id.tv_about_imprint).setOnClickListener(view -> startActivity(new Intent(mContext, ImprintActivity.class)));
        findViewById(R.id.tv_about_terms).setOnClickListener(view -> startActivity(new Intent(mContext, TermsActivity.class)));
        findViewById(R.id.tv_about_share).setOnClickListener(view -> startActivity(new Intent(mContext, AboutShareActivity.class)));
    }
}
