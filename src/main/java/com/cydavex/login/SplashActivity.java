/*
 * Waits 1.5 seconds on a main-thread Handler, then replaces itself with the login screen.
 * onDestroy clears that Handler so the delayed start never runs after the splash is gone.
 */
package com.cydavex.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;

import butterknife.ButterKnife;

import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseActivity;

/**
 * Launcher screen. It shows the splash background briefly, then opens LoginActivity, whose
 * auto-login goes on to the home screen.
 */
public class SplashActivity extends BaseActivity {

    ConstraintLayout splashBg;

    /**
     * Created while the activity is constructed on the main thread, so the posted runnable also
     * runs there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // finish() after startActivity takes the splash off the back stack, so Back from login
        // does not return to it.
        handler.postDelayed(() -> {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        // Leaving during the delay must not open the login screen afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
