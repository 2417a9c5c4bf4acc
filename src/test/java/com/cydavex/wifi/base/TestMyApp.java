/*
 * Switches SoLoader to test mode first and only then runs MyApp's own start-up, so the two calls
 * in onCreate must stay in this order.
 */
package com.cydavex.wifi.base;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric picks this up in place of MyApp (Test + the application's name): Fresco's native
 * loader must be put in test mode before MyApp initialises Fresco.
 */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
