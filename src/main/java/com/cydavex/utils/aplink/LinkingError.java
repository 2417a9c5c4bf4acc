package com.cydavex.utils.aplink;

/**
 * @desc 在联机配置过程中的错误
 */
public enum LinkingError {
    /**
     * 没有Wifi连接
     */
    NO_VALID_WIFI_CONNECTION,
    /**
     * SSID对应的AP未找到
     */
    AP_NOT_FOUND,
    /**
     * 连接SSID对应的AP失败
     */
    AP_CONNECT_FAILED,
    /**
     * 配置AP失败
     */
    AP_CONFIG_FAILED,
    /**
     * 重启AP失败
     */
    AP_RESTART_FAILED,
    /**
     * 重新连接原来的AP失败
     */
    CONNECT_ORIGINAL_AP_FAILED,
    /**
     * 查找设备失败
     */
    FIND_DEVICE_FAILED
}
