// Stand-in for the HF SmartLink SDK: instead of multicasting, start() hands the credentials to the
// in-memory modules registered with addWaitingModule(); each one links (onLinked, then onCompleted
// on the main thread). With no module waiting it keeps listening until stop() or until TIMEOUT_MS
// have passed, then reports onTimeOut on the main thread.
package com.hiflying.smartlink.v7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;

import java.util.ArrayList;
import java.util.List;

public class MulticastSmartLinker implements ISmartLinker {

    private static final long POLL_MILLIS = 500;
    /** How long a round listens for a module before onTimeOut. */
    public static long TIMEOUT_MS = 60000;
    private static MulticastSmartLinker instance;
    private static final List<SmartLinkedModule> waitingModules = new ArrayList<>();
    private static final List<SmartLinkedModule> linkedModules = new ArrayList<>();

    private volatile OnSmartLinkListener listener;
    private volatile boolean linking;
    private int round;

    public static synchronized ISmartLinker getInstance() {
        if (instance == null) {
            instance = new MulticastSmartLinker();
        }
        return instance;
    }

    /** Test hook: a device at this MAC/IP is in SmartLink mode, waiting for credentials. */
    public static void addWaitingModule(String mac, String ip) {
        synchronized (waitingModules) {
            waitingModules.add(new SmartLinkedModule(mac, ip));
        }
    }

    /** Test hook: no module waiting or linked, the default time-out. */
    public static void reset() {
        synchronized (waitingModules) {
            waitingModules.clear();
            linkedModules.clear();
        }
        TIMEOUT_MS = 60000;
    }

    /** Test hook: the modules that have received credentials, with what they received. */
    public static List<SmartLinkedModule> getLinkedModules() {
        synchronized (waitingModules) {
            return new ArrayList<>(linkedModules);
        }
    }

    @Override
    public void setOnSmartLinkListener(OnSmartLinkListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void start(Context context, final String password, final String ssid) {
        linking = true;
        final int thisRound = ++round;
        final Handler main = new Handler(Looper.getMainLooper());
        final long end = System.currentTimeMillis() + TIMEOUT_MS;
        new Thread(() -> {
            while (isCurrent(thisRound)) {
                if (System.currentTimeMillis() >= end) {
                    main.post(() -> timeOut(thisRound));
                    return;
                }
                try {
                    Thread.sleep(POLL_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
                final List<SmartLinkedModule> found = new ArrayList<>();
                synchronized (waitingModules) {
                    if (!isCurrent(thisRound)) return;
                    for (SmartLinkedModule module : waitingModules) {
                        module.receive(ssid, password);
                        found.add(module);
                    }
                    waitingModules.clear();
                    linkedModules.addAll(found);
                }
                if (!found.isEmpty()) {
                    main.post(() -> deliver(thisRound, found));
                    return;
                }
            }
        }).start();
    }

    private synchronized boolean isCurrent(int thisRound) {
        return linking && round == thisRound;
    }

    private void deliver(int thisRound, List<SmartLinkedModule> found) {
        if (!isCurrent(thisRound)) return;
        synchronized (this) {
            linking = false;
        }
        OnSmartLinkListener current = listener;
        if (current == null) return;
        for (SmartLinkedModule module : found) {
            current.onLinked(module);
        }
        current.onCompleted();
    }

    private void timeOut(int thisRound) {
        if (!isCurrent(thisRound)) return;
        synchronized (this) {
            linking = false;
        }
        OnSmartLinkListener current = listener;
        if (current != null) current.onTimeOut();
    }

    @Override
    public synchronized void stop() {
        linking = false;
    }

    @Override
    public boolean isSmartLinking() {
        return linking;
    }
}
