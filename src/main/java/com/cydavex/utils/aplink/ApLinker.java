package com.cydavex.utils.aplink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Links a host to the home Wi-Fi through the host's own AP. One run, on a worker thread:
 * SCAN_AP (the AP must be in the phone's Wi-Fi scan) -> CONNECT_AP (the phone joins the host's AP
 * and the sender opens its connection) -> CONFIG_AP (sends {"cmd":"config","ssid":..,"password":..})
 * -> RESTART_AP (sends {"cmd":"restart"}) -> CONNECT_ORIGINAL_AP (the connection to the AP is closed
 * and the phone goes back to its Wi-Fi, also after a failed step) -> FIND_DEVICE (the host's MAC
 * and IP, sent back in its replies {"result":0,"mac":..,"ip":..}) -> onLinked, onFinished. A failed
 * step reports its LinkingError; a reply that does not come in time, or a run longer than TIMEOUT
 * ms, reports onTimeOut. All callbacks arrive on the main thread; none arrive after stop().
 */
public class ApLinker {
    /**
     * Longest time one run may take, in milliseconds.
     */
    private static final int TIMEOUT = 60000;
    private static ApLinker instance;

    private final Context mContext;
    private final WifiManager mWifiManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IApLinkSender mSender;
    private OnLinkListener mListener;
    private String mSsid;
    private String mPassword;
    private String mApSsid;
    private String mApPassword;
    private volatile boolean mLinking = false;
    private volatile int mRun = 0;

    private static class LinkMessage {
        String cmd;
        String ssid;
        String password;

        LinkMessage(String cmd, String ssid, String password) {
            this.cmd = cmd;
            this.ssid = ssid;
            this.password = password;
        }
    }

    private static class LinkReply {
        int result = -1;
        String mac;
        String ip;
    }

    private ApLinker(Context context) {
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    }

    public static synchronized ApLinker getInstance(Context context) {
        if (instance == null) {
            instance = new ApLinker(context);
        }
        return instance;
    }

    public void init() {
        if (mSender == null) {
            mSender = new JsonApLinkSender(mContext, new PlainApLinkEncrypter());
        }
    }

    public void setOnLinkListener(OnLinkListener listener) {
        mListener = listener;
    }

    public void setSsid(String ssid) {
        mSsid = ssid;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setApSsid(String apSsid) {
        mApSsid = apSsid;
    }

    public void setApPassword(String apPassword) {
        mApPassword = apPassword;
    }

    public boolean isSmartLinking() {
        return mLinking;
    }

    public synchronized void start() {
        if (mLinking) {
            return;
        }
        init();
        mLinking = true;
        final int run = ++mRun;
        final String ssid = mSsid == null ? "" : mSsid;
        final String password = mPassword == null ? "" : mPassword;
        final String apSsid = mApSsid;
        final String apPassword = mApPassword;
        reportWifiBeforeLink(run);
        mHandler.postDelayed(() -> {
            if (run == mRun && mLinking) {
                stopRun();
                if (mListener != null) {
                    mListener.onTimeOut();
                }
            }
        }, TIMEOUT);
        new Thread(() -> link(run, ssid, password, apSsid, apPassword), "ApLinker").start();
    }

    public synchronized void stop() {
        if (mLinking) {
            stopRun();
        }
    }

    public synchronized void destroy() {
        stop();
        mListener = null;
        mSender = null;
        synchronized (ApLinker.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private void stopRun() {
        mLinking = false;
        mRun++;
        mHandler.removeCallbacksAndMessages(null);
        if (mSender != null) {
            mSender.destroy();
        }
    }

    private void reportWifiBeforeLink(int run) {
        WifiInfo wifiInfo = mWifiManager == null ? null : mWifiManager.getConnectionInfo();
        String ssid = wifiInfo == null || wifiInfo.getSSID() == null ? "" : wifiInfo.getSSID().replace("\"", "");
        boolean isValid = mWifiManager != null && mWifiManager.isWifiEnabled() && wifiInfo != null && wifiInfo.getNetworkId() != -1;
        post(run, false, () -> mListener.onWifiConnectivityChangedBeforeLink(isValid, ssid, wifiInfo));
    }

    private void link(int run, String ssid, String password, String apSsid, String apPassword) {
        IApLinkSender sender = mSender;
        if (sender == null) {
            return;
        }
        progress(run, LinkingProgress.SCAN_AP);
        if (TextUtils.isEmpty(apSsid) || !isApInScan(run, apSsid)) {
            error(run, LinkingError.AP_NOT_FOUND);
            return;
        }
        progress(run, LinkingProgress.CONNECT_AP);
        WifiInfo home = mWifiManager.getConnectionInfo();
        int homeNetwork = home == null ? -1 : home.getNetworkId();
        if (!joinAp(apSsid, apPassword)) {
            error(run, LinkingError.AP_CONNECT_FAILED);
            return;
        }
        LinkingError failure = LinkingError.AP_CONNECT_FAILED;
        Exception cause = null;
        LinkReply config = null;
        LinkReply restart = null;
        boolean back = false;
        try {
            // The phone may still be joining the AP: the connection is tried again until it opens
            // or the run ends.
            while (true) {
                try {
                    sender.init();
                    break;
                } catch (Exception e) {
                    if (run != mRun) {
                        throw e;
                    }
                    Thread.sleep(1000);
                }
            }
            progress(run, LinkingProgress.CONFIG_AP);
            failure = LinkingError.AP_CONFIG_FAILED;
            config = sender.send(new LinkMessage("config", ssid, password), LinkReply.class);
            if (config == null || config.result != 0) {
                throw new Exception("config refused");
            }
            progress(run, LinkingProgress.RESTART_AP);
            failure = LinkingError.AP_RESTART_FAILED;
            restart = sender.send(new LinkMessage("restart", null, null), LinkReply.class);
            if (restart == null || restart.result != 0) {
                throw new Exception("restart refused");
            }
            failure = null;
        } catch (Exception e) {
            cause = e;
        } finally {
            synchronized (this) {
                if (run == mRun || !mLinking) {
                    sender.destroy();
                    back = homeNetwork == -1 || mWifiManager.enableNetwork(homeNetwork, true);
                }
            }
        }
        if (failure != null) {
            fail(run, cause, failure);
            return;
        }
        progress(run, LinkingProgress.CONNECT_ORIGINAL_AP);
        if (!back) {
            error(run, LinkingError.CONNECT_ORIGINAL_AP_FAILED);
            return;
        }
        progress(run, LinkingProgress.FIND_DEVICE);
        String mac = !TextUtils.isEmpty(restart.mac) ? restart.mac : config.mac;
        String ip = !TextUtils.isEmpty(restart.ip) ? restart.ip : config.ip;
        if (TextUtils.isEmpty(mac)) {
            error(run, LinkingError.FIND_DEVICE_FAILED);
            return;
        }
        LinkedModule module = new LinkedModule(mac, ip);
        post(run, false, () -> mListener.onLinked(module));
        post(run, true, () -> mListener.onFinished());
    }

    /**
     * Scans for the AP and waits for the results of that scan, until the run ends; a scan that
     * does not start leaves the last results.
     */
    private boolean isApInScan(int run, String apSsid) {
        CountDownLatch scanned = new CountDownLatch(1);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                scanned.countDown();
            }
        };
        mContext.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        try {
            if (mWifiManager.startScan()) {
                while (!scanned.await(1, TimeUnit.SECONDS) && run == mRun) {
                }
            }
        } catch (InterruptedException e) {
            return false;
        } finally {
            mContext.unregisterReceiver(receiver);
        }
        List<ScanResult> results = mWifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (apSsid.equals(result.SSID)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Puts the phone on the host's AP: open when it has no password, WPA otherwise.
     */
    private boolean joinAp(String apSsid, String apPassword) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + apSsid + "\"";
        if (TextUtils.isEmpty(apPassword)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + apPassword + "\"";
        }
        int id = mWifiManager.addNetwork(config);
        return id != -1 && mWifiManager.enableNetwork(id, true);
    }

    private void progress(int run, LinkingProgress progress) {
        post(run, false, () -> mListener.onProgress(progress));
    }

    private void error(int run, LinkingError error) {
        post(run, true, () -> mListener.onError(error));
    }

    private void fail(int run, Exception e, LinkingError error) {
        if (e instanceof SocketTimeoutException) {
            post(run, true, () -> mListener.onTimeOut());
        } else {
            error(run, error);
        }
    }

    /**
     * Runs the callback on the main thread if this run is still the current one; a last callback
     * ends the run first.
     */
    private void post(int run, boolean last, Runnable callback) {
        mHandler.post(() -> {
            if (run != mRun || !mLinking) {
                return;
            }
            if (last) {
                stopRun();
            }
            if (mListener != null) {
                callback.run();
            }
        });
    }
}
