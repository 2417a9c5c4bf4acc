/*
 * A process-wide holder for one WiFiDevInfos, so one screen can set it and another can read it. It
 * is null until setWiFiDevInfos is called.
 */
package com.cydavex.utils;

import com.cydavex.utils.alarmentity.WiFiDevInfos;

public class AddDevCenter {
    private WiFiDevInfos wiFiDevInfos ;
    private static volatile AddDevCenter instance;
    private AddDevCenter(){}

    public WiFiDevInfos getWiFiDevInfos() {
        return wiFiDevInfos;
    }

    public void setWiFiDevInfos(WiFiDevInfos wiFiDevInfos) {
        this.wiFiDevInfos = wiFiDevInfos;
    }

    /**
     * Double-checked locking: volatile makes sure other threads see a fully built instance. The
     * lock is taken only while the instance is still null.
     */
    public static AddDevCenter getInstance(){
        if (instance == null){
            synchronized (AddDevCenter.class){
                if (instance == null){
                    instance = new AddDevCenter();
                }
            }
        }
        return instance;

    }
}
