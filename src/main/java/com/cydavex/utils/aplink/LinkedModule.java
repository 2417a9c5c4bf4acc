/*
 * Holds the two strings set once in the constructor, which only the getters and toString read.
 * serialVersionUID is fixed so that a serialized instance still reads back after the class is
 * rebuilt.
 */
package com.cydavex.utils.aplink;

import java.io.Serializable;

/**
 * The host found at the end of an AP link: its MAC and its IP on the home network. Passed to the
 * bind screen as an Intent extra, so it is Serializable.
 */
public class LinkedModule implements Serializable {
    private static final long serialVersionUID = 1L;
    private String mac;
    private String ip;

    public LinkedModule(String mac, String ip) {
        this.mac = mac;
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }

    @Override
    public String toString() {
        return "LinkedModule{" +
                "mac='" + mac + '\'' +
                ", ip='" + ip + '\'' +
                '}';
    }
}
