/*
 * Shared create and destroy hooks for every screen, pairing registration in ActivityCollector on
 * create with removal on destroy so that the registry holds only live screens.
 */
package com.cydavex.wifi.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of all screens. It sets mContext and mActivity before subclass code runs and registers the
 * screen with ActivityCollector. Subclasses set their own layout and bind their own views.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal, finished screens would stay referenced in the static list.
        ActivityCollector.removeActivity(this);
    }
}
