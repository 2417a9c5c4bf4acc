/*
 * Shared constants for the alarm app: timeouts, feature flags, request codes, resource-id tables,
 * zone-state display tables, host type codes and the screen classes each host type lists. As
 * interface members, the plain fields are implicitly public static final and the nested classes
 * are implicitly public static. System_Set.isMonitor is a non-final static, so a change to it is
 * seen everywhere in the process.
 */
package com.cydavex.utils;

import com.cydavex.alarmhost.accessories.AccessoriesListActivity;
import com.cydavex.alarmhost.accessories.doorsensor.DoorSensorActivity;
import com.cydavex.alarmhost.accessories.infrared.InfraRedActivity;
import com.cydavex.alarmhost.accessories.keyboard.KeyBoardActivity;
import com.cydavex.alarmhost.accessories.littlesiren.WirlessIndoorActivity;
import com.cydavex.alarmhost.accessories.norcontrol.NorControlListActivity;
import com.cydavex.alarmhost.accessories.nordetector.NorDetectorActivity;
import com.cydavex.alarmhost.accessories.norrfid.NorRfidListActivity;
import com.cydavex.alarmhost.accessories.relay.RelayListActivity;
import com.cydavex.alarmhost.accessories.sgw01control.RemoteControlActivity;
import com.cydavex.alarmhost.accessories.siren.WiressSirenActivity;
import com.cydavex.alarmhost.accessories.smartsiren.OutDoorSirenActivity;
import com.cydavex.alarmhost.accessories.smartsocket.SmartSocketActivity;
import com.cydavex.alarmhost.accessories.smokesensor.SmokeSensorActivity;
import com.cydavex.alarmhost.accessories.vibration.VibrationSensorActivity;
import com.cydavex.alarmhost.accessories.w7socket.SocketListActivity;
import com.cydavex.alarmhost.accessories.water.WaterSensorActivity;
import com.cydavex.alarmhost.alarmrecord.AlarmRecordActivity;
import com.cydavex.alarmhost.linkage.LinkageActivity;
import com.cydavex.alarmhost.operaterecord.OperateRecordActivity;
import com.cydavex.wifi.R;

public interface AlarmSmartConstants {

    int CancelEnroll_Result = 100006;

    /**
     * Periods are in milliseconds, so 180 * 1000L = 180000. The L suffix makes the product a long.
     */
    long Period180s = 180 * 1000L;
    long Period30s = 30 * 1000L;
    long Period20s = 20 * 1000L;
    boolean Is_Smart = true;

    /**
     * Of these four flags, only IsZh is true.
     */
    boolean IsTr = false;
    boolean IsMx = false;
    boolean IsZh = true;
    boolean IsDe = false;

    /**
     * A static interface method that always returns true. Callers cannot turn it off at run time.
     */
    static boolean isTimerGetStatus() {
        return true;
    }

    int REQUESTCODE = 1000;
    int RESPONSECODE = 1005;

    int DomainType = 1;

    String[] Terminal_Type_Array = new String[]{"0", "2", "4", "6", "8"};

    /**
     * Takes index 1 of the array, so TerminalType is "2".
     */
    String TerminalType = Terminal_Type_Array[1];

    /**
     * Holds 23 ids, formitem1 to formitem23 in order, so index i maps to formitem i+1.
     */
    int[] List_Item_Id = new int[]{R.id.formitem1, R.id.formitem2, R.id.formitem3, R.id.formitem4, R.id.formitem5, R.id.formitem6, R.id.formitem7, R.id.formitem8,
            R.id.formitem9, R.id.formitem10, R.id.formitem11, R.id.formitem12, R.id.formitem13, R.id.formitem14, R.id.formitem15, R.id.formitem16, R.id.formitem17, R.id.formitem18,
            R.id.formitem19, R.id.formitem20, R.id.formitem21, R.id.formitem22, R.id.formitem23};

    /**
     * Holds 19 ids, SmsItem1 to SmsItem19. The trailing comma adds no element.
     */
    int[] List_SMS_Item_Id = new int[]{R.id.SmsItem1, R.id.SmsItem2, R.id.SmsItem3, R.id.SmsItem4,
            R.id.SmsItem5, R.id.SmsItem6, R.id.SmsItem7, R.id.SmsItem8, R.id.SmsItem9, R.id.SmsItem10,
            R.id.SmsItem11, R.id.SmsItem12, R.id.SmsItem13, R.id.SmsItem14, R.id.SmsItem15, R.id.SmsItem16, R.id.SmsItem17, R.id.SmsItem18, R.id.SmsItem19,};

    /**
     * Eight send ids in order, sms01 to sms08.
     */
    int[] List_SMS_Send_Id = new int[]{R.id.tv_sms_send_sms01, R.id.tv_sms_send_sms02,
            R.id.tv_sms_send_sms03, R.id.tv_sms_send_sms04,
            R.id.tv_sms_send_sms05, R.id.tv_sms_send_sms06,
            R.id.tv_sms_send_sms07, R.id.tv_sms_send_sms08};

    /**
     * Six text ids, textItem1 to textItem6.
     */
    int[] List_Text_Id = new int[]{R.id.textItem1, R.id.textItem2, R.id.textItem3, R.id.textItem4, R.id.textItem5, R.id.textItem6};

    /**
     * Three image ids, imageItem2, imageItem6 and imageItem9, which are not a consecutive run.
     */
    int[] List_Image_ANId = new int[]{R.id.imageItem2, R.id.imageItem6, R.id.imageItem9};

    /**
     * Show_Icon, Show_Color and Zone_state each hold nine entries, so one state index from 0 to 8
     * can pick an icon, a color and a label. Index 8 reuses the icon of index 4.
     */
    int[] Show_Icon = new int[]{R.drawable.lib_hy_icon_shape_0disable, R.drawable.lib_hy_icon_shape_1ok, R.drawable.lib_hy_icon_shape_2fault, R.drawable.lib_hy_icon_shape_3door,
            R.drawable.lib_hy_icon_shape_4alarm, R.drawable.lib_hy_icon_shape_5bypass, R.drawable.lib_hy_icon_shape_6lowpower, R.drawable.lib_hy_icon_shape_7offline, R.drawable.lib_hy_icon_shape_4alarm};
    /**
     * Index 8 reuses the red of index 4, and index 7 shares the gray of index 0.
     */
    int[] Show_Color = new int[]{R.color.colorGray, R.color.colorGreen, R.color.lib_hy_zone_2red, R.color.lib_hy_zone_3purple,
            R.color.lib_hy_zone_4red, R.color.lib_hy_zone_5orange, R.color.lib_hy_zone_6yellow, R.color.colorGray, R.color.lib_hy_zone_4red,};

    /**
     * Host type codes are four-digit strings, so "0001" and "1" are different values.
     */
    class DeviceInfo {

        public static final String TYPE_518C = "0007";//主机518C
        public static final String TYPE_518D = "0010";//主机518D
        public static final String TYPE_518E = "0011";//主机518E
        public static final String TYPE_W1 = "0012";//wifi版主机
        public static final String TYPE_518B = "0006";//主机518B
        public static final String TYPE_518P = "0008";//主机518P
        public static final String TYPE_518 = "0005";//主机518
        public final static String TYPE_H5 = "0003";
        public final static String TYPE_W7 = "0001";
        public final static String TYPE_W20 = "0000";
        public final static String TYPE_H3 = "0002";
        public final static String TYPE_H7 = "0004";

        /**
         * TYPE_SGW01 and TYPE_Def have the same value, "0009", so that code alone cannot tell them
         * apart.
         */
        public static final String TYPE_SGW01 = "0009";
        public static final String TYPE_Def = "0009";

        public static final String[] Type_tr = new String[]{TYPE_H7, TYPE_W7, TYPE_518, TYPE_518C};
        /**
         * Type_de ends with TYPE_Def, that is "0009".
         */
        public static final String[] Type_de = new String[]{TYPE_W20, TYPE_H7, TYPE_W7, TYPE_Def};

        /**
         * Eleven codes. TYPE_W1 ("0012") and TYPE_518P ("0008") are not among them, and TYPE_SGW01
         * is present only through TYPE_Def's equal value.
         */
        public static final String[] Type_all = new String[]{TYPE_W20, TYPE_W7, TYPE_H3, TYPE_H5, TYPE_H7, TYPE_518, TYPE_518B, TYPE_518C, TYPE_518D,TYPE_518E, TYPE_Def};
    }

    int[] Zone_state = new int[]{R.string.zone_state_00, R.string.zone_state_01, R.string.zone_state_02, R.string.zone_state_03, R.string.zone_state_04, R.string.zone_state_05, R.string.zone_state_06, R.string.zone_state_07, R.string.fangchai};

    //主机
    class System_Set {
        /**
         * A mutable static field, so a value written anywhere is what every later reader sees.
         */
        public  static boolean  isMonitor= false;
        public static final Class<?>[] Classdev = new Class<?>[]{
                NorRfidListActivity.class,AccessoriesListActivity.class,
                AlarmRecordActivity.class, OperateRecordActivity.class};

        /**
         * Ten accessory screens, with no null slots.
         */
        public static final Class<?>[] Classaccessories = new Class<?>[]{
                RemoteControlActivity.class, DoorSensorActivity.class, InfraRedActivity.class, OutDoorSirenActivity.class, SmartSocketActivity.class,
                WirlessIndoorActivity.class, VibrationSensorActivity.class, WaterSensorActivity.class, KeyBoardActivity.class, SmokeSensorActivity.class};

        /**
         * In every per-host array from here on, a null slot sits just before AlarmRecordActivity.
         * Code that indexes these arrays must treat null as a position with no screen class.
         */
        public static final Class<?>[] Classdev_w7_V2 = new Class<?>[]{
                RelayListActivity.class, SocketListActivity.class, NorControlListActivity.class, NorRfidListActivity.class,
                NorDetectorActivity.class, null, AlarmRecordActivity.class, OperateRecordActivity.class};
        /**
         * Classdev_w7 and Classdev_w5 hold the same seven entries in the same order.
         */
        public static final Class<?>[] Classdev_w7 = new Class<?>[]{
                SocketListActivity.class, NorControlListActivity.class, NorRfidListActivity.class,
                NorDetectorActivity.class, null, AlarmRecordActivity.class, OperateRecordActivity.class};

        public static final Class<?>[] Classdev_w1 = new Class<?>[]{
                SocketListActivity.class, NorControlListActivity.class, NorRfidListActivity.class, NorDetectorActivity.class,
                WiressSirenActivity.class, null, AlarmRecordActivity.class, OperateRecordActivity.class};

        public static final Class<?>[] Classdev_w5 = new Class<?>[]{
                SocketListActivity.class, NorControlListActivity.class, NorRfidListActivity.class,
                NorDetectorActivity.class, null, AlarmRecordActivity.class, OperateRecordActivity.class};

        /**
         * Nine entries: indexes 4 and 8 are null, and index 7 is LinkageActivity.
         */
        public static final Class<?>[] Classdev_w20 = new Class<?>[]{
                SocketListActivity.class, NorControlListActivity.class, NorRfidListActivity.class,
                NorDetectorActivity.class, null, AlarmRecordActivity.class, OperateRecordActivity.class,
                LinkageActivity.class, null};


        public static final Class<?>[] Classdev_518c = new Class<?>[]{
                RelayListActivity.class, SocketListActivity.class, NorControlListActivity.class,
                NorDetectorActivity.class, WiressSirenActivity.class, null, AlarmRecordActivity.class, OperateRecordActivity.class};

        public static final Class<?>[] Classdev_518de = new Class<?>[]{
                SocketListActivity.class, NorControlListActivity.class, NorDetectorActivity.class,
                WiressSirenActivity.class, null, AlarmRecordActivity.class, OperateRecordActivity.class};

        /**
         * The shortest table, with six entries and its null at index 3.
         */
        public static final Class<?>[] Classdev_518F = new Class<?>[]{
                RelayListActivity.class, NorControlListActivity.class,
                NorDetectorActivity.class,null, AlarmRecordActivity.class, OperateRecordActivity.class};

    }

    class AddDeviceMethod {
        /**
         * The two add-device modes, as ints 0 and 1.
         */
        public static final int ADD_Smart = 0;
        public static final int ADD_AP = 1;
    }
}
