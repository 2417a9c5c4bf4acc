/*
 * An immutable description of one model, filled once by the constructor. Every String getter
 * returns "" instead of null, so callers can load assets or set text without null checks. typeCode
 * is accepted but not stored.
 */
package com.cydavex.utils.alarmentity;

/**
 * One WiFi host model in the add list. The three file names are assets: the SmartLink guide
 * picture, the AP guide picture and the linking animation; the two texts are the SmartLink and AP
 * guide tips.
 */
public class WiFiDevInfos {
    private int name;
    private int icon;
    private String guide_smart_url;
    private String add_guide_ap_url;
    private String link_WiFi_url;
    private String guide_intros;
    private String guide_intros_ap;
    /**
     * true puts this model's name among the SSID prefixes that WifiTool.accordDevSsid accepts.
     */
    private boolean supportAp;

    public WiFiDevInfos(int name, int icon, String typeCode, String guide_smart_url, String add_guide_ap_url,
                        String link_WiFi_url, String guide_intros, String guide_intros_ap, boolean supportAp) {
        this.name = name;
        this.icon = icon;
        this.guide_smart_url = guide_smart_url;
        this.add_guide_ap_url = add_guide_ap_url;
        this.link_WiFi_url = link_WiFi_url;
        this.guide_intros = guide_intros;
        this.guide_intros_ap = guide_intros_ap;
        this.supportAp = supportAp;
    }

    public int getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getGuide_smart_url() {
        return guide_smart_url == null ? "" : guide_smart_url;
    }

    public String getAdd_guide_ap_url() {
        return add_guide_ap_url == null ? "" : add_guide_ap_url;
    }

    public String getLink_WiFi_url() {
        return link_WiFi_url == null ? "" : link_WiFi_url;
    }

    public String getGuide_intros() {
        return guide_intros == null ? "" : guide_intros;
    }

    public String getGuide_intros_ap() {
        return guide_intros_ap == null ? "" : guide_intros_ap;
    }

    public boolean isSupportAp() {
        return supportAp;
    }
}
