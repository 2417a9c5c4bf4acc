package com.cydavex.utils.aplink;

/**
 * @desc 指一次联机配置过程的进度，数值越大表示进度越靠后
 */
public enum LinkingProgress {
    /**
     * 扫描并找到AP
     */
    SCAN_AP,
    /**
     * 连接并创建Socket
     */
    CONNECT_AP,
    /**
     * 配置SSID/Password等信息
     */
    CONFIG_AP,
    /**
     * 重启AP模式(恢复出厂设置)
     */
    RESTART_AP,
    /**
     * 重新连接原来的AP
     */
    CONNECT_ORIGINAL_AP,
    /**
     * 查找设备
     */
    FIND_DEVICE,
}
