// Stand-in for the HF SmartLink SDK: a device module (MAC, IP) and the credentials it received.
package com.hiflying.smartlink;

public class SmartLinkedModule {

    private final String mac;
    private final String ip;
    private String receivedSsid;
    private String receivedPassword;

    public SmartLinkedModule(String mac, String ip) {
        this.mac = mac;
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }

    public String getReceivedSsid() {
        return receivedSsid;
    }

    public String getReceivedPassword() {
        return receivedPassword;
    }

    public void receive(String ssid, String password) {
        this.receivedSsid = ssid;
        this.receivedPassword = password;
    }
}
