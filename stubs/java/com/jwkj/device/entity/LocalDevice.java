// Stand-in for the camera add-device library: LocalDevice, a camera that answered on the local network.
package com.jwkj.device.entity;

public class LocalDevice implements Comparable<LocalDevice> {
    private final String id, ip;
    private final int flag;

    /** flag: 1 the camera has a password, 0 it still needs one. */
    public LocalDevice(String id, String ip, int flag) {
        this.id = id;
        this.ip = ip;
        this.flag = flag;
    }

    public String getId() {
        return id;
    }

    public String getIP() {
        return ip;
    }

    public int getFlag() {
        return flag;
    }

    @Override
    public int compareTo(LocalDevice o) {
        return id.compareTo(o.id);
    }

    @Override
    public String toString() {
        return "LocalDevice{id=" + id + ", ip=" + ip + ", flag=" + flag + "}";
    }
}
