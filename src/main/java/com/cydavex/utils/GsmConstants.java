/*
 * Holds build-time feature flags and device-type codes with their list icons as compile-time
 * constants. The flags are plain static booleans, so flipping one means rebuilding; the nested
 * holder pairs four-digit type code strings with an icon table.
 */
package com.cydavex.utils;

import com.cydavex.wifi.R;

public class GsmConstants {
    public static final boolean DEBUG = false;

    /**
     * Is_Read 如果是true标示是可以读取读卡器的信息<br>
     */
    public static final boolean Is_Read = false;
    /**
     * DeviceInfo 设备类型和icon
     */
    public static class DeviceInfo {
        /**
         * Type codes are four-digit decimal strings, so compare them with equals rather than by
         * number.
         */
        public static final String TYPE_W20 = "0000";
        public static final String TYPE_W7 = "0001";
        public static final String TYPE_H3 = "0002";
        public static final String TYPE_H5 = "0003";
        public static final String TYPE_H7 = "0004";
        public static final String TYPE_518 = "0005";
        public static final String TYPE_518B = "0006";//518B
        public static final String TYPE_518C = "0007";//518C
        public static final String TYPE_518P = "0008";//518P
        /**
         * TYPE_Def and TYPE_SGW01 share the code "0009", so that value cannot tell the two apart.
         */
        public static final String TYPE_Def = "0009";//默认锯齿图
        public static final String TYPE_SGW01 = "0009";//智能开关 与锯齿图的图片ID一样

        /**
         * Holds 13 drawables, more than the ten distinct codes above; position 9 is the same entry
         * for both types that share "0009".
         */
        public static final int[] Icon_Id = {
                R.drawable.w20_true, R.drawable.w7_true,
                R.drawable.h3_tue, R.drawable.h5_true,
                R.drawable.h7_true, R.drawable.gsm_dev_list_icon_518,
                R.drawable.gsm_dev_list_icon_518b,
                R.drawable.mydev_icon518c_online,
                R.drawable.gsm_dev_list_icon_518, R.drawable.sgw01_ture,
                R.drawable.gsm_518d_true, R.drawable.gsm_518d_true,
                R.drawable.w7_true};
    }
    /**
     * Is_Bar_Them 如果是true标示如果是H7设备则是白色才用Bar白色
     */
    public static final boolean Is_Bar_Them = true;
    /**
     * Is_De 如果是true标示是D版本
     */
    public static final boolean Is_De = true;
    /**
     * Is_Tr 如果是true标示是土耳其版本
     */
    public static final boolean Is_Tr = false;
    /**
     * Is_Mx 如果是true标示是墨西哥版本
     */
    public static final boolean Is_Mx = false;

    /**
     * Is_Fix_ID 如果是true标示需要反光件固定ID
     */
    public static final boolean Is_Fix_ID = false;
}
