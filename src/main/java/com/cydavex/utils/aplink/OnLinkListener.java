/*
 * Callbacks for one linking run. They report Wi-Fi validity before linking with the earlier SSID
 * and WifiInfo, each LinkingProgress step, a found LinkedModule, a timeout, a LinkingError, and
 * completion.
 */
package com.cydavex.utils.aplink;

import android.net.wifi.WifiInfo;

public interface OnLinkListener {

    /**
     * 联机前Wifi连接状态的变化
     */
    void onWifiConnectivityChangedBeforeLink(boolean isValid, String ssidOfWifiBeforeAnyLink, WifiInfo wifiInfoBeforeLink);

    /**
     * 进度
     */
    void onProgress(LinkingProgress progress);

    /**
     * 找到当前查找的AP/Wifi
     */
    void onLinked(LinkedModule linked);

    /**
     * 查找超时
     */
    void onTimeOut();

    /**
     * 出错
     */
    void onError(LinkingError error);

    /**
     * 联机工作完成
     */
    void onFinished();
}
