/*
 * Initialises the static Context holders and the two image libraries once per process, before any
 * activity is created.
 */
package com.cydavex.wifi.base;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Application class. app and mmcontext give code without an Activity (P2P callbacks, AppManager,
 * dialogs) a Context; both are set before any screen is created.
 */
public class MyApp extends Application {
    public static MyApp app;
    public static Context mmcontext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both static fields are assigned here, so code that reads them later depends on this
        // onCreate having run.
        app = this;
        mmcontext = getApplicationContext();
        // SimpleDraweeView in the add-device screens needs Fresco, and VedioNewFragment shows its
        // thumbnails through the universal image loader.
        Fresco.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
