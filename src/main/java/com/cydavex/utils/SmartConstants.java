/*
 * Holds the app's shared constants: integer codes for login, device, defence, update and P2P
 * states, broadcast action names built on PACKAGE_NAME, intent and SharedPreferences key strings,
 * device type codes with drawable and string resource ids, and the acknowledgement codes that
 * ToastUtils.toastError reads. Fields declared directly in the interface are implicitly public
 * static final, and nested classes are implicitly public static. Fields inside those nested
 * classes take only the modifiers written on them. Sys_Data also carries two mutable static flags
 * that any caller may read or overwrite.
 */
package com.cydavex.utils;

import com.cydavex.login.LoginActivity;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MainActivity;

/**
 * [常量]
 */
public interface SmartConstants
{
    /**
     * Ends with a dot so the action names below read as "com.cydavex.wifi.EXIT_ADD_DEVICE".
     * Changing it renames every prefixed action, so senders and receivers must be built from the
     * same value.
     */
    static final String PACKAGE_NAME = "com.cydavex.wifi.";
    
    /**
     * The two IPC codes differ (12125 here, 12123 for the request), so a comparison against one
     * never matches the other.
     */
    static final int IPC_ResultCode = 12125;
    /** 重置网络设置时发送的请求码*/
    static final int IPC_RrequestCode = 12123;
    
    /** 用户账号类型 -- 0:电话; 1:邮箱*/
    class LoginType
    {
        public static final int PHONE = 0;
        public static final int EMAIL = 1;
    }
    
    /** 设备状态 -- 0:离线  1:在线*/
    class DeviceState
    {
        public static final int OFFLINE = 0;
        public static final int ONLINE = 1;
    }

    /** 安防 状态 -- 0:关闭  1:开启  2:加载中  3:密码错误  4:网络错误  5:无权限*/
    class DefenceState
    {
        /**
         * Only 0 and 1 are settled on/off values, while 2 to 5 describe a pending or failed query,
         * so a check for DEFENCE_STATE_ON alone reads every value from 2 to 5 as not on.
         */
        public static final int DEFENCE_STATE_OFF = 0;
        public static final int DEFENCE_STATE_ON = 1;
        public static final int DEFENCE_STATE_LOADING = 2;
        public static final int DEFENCE_STATE_WARNING_PWD = 3;
        public static final int DEFENCE_STATE_WARNING_NET = 4;
        public static final int DEFENCE_NO_PERMISSION = 5;
    }

    /** 设备升级定义*/
    class DEVICE_UPDATE {
        /**
         * The update codes are not consecutive (54, 58, 1, -1, 0, 72) but are all distinct, so one
         * result integer matches at most one of them, and a new code must avoid all six values.
         */
        public static final int IS_LATEST_VERSION = 54;

        public static final int OTHER_WAS_CHECKING = 58;

        public static final int HAVE_NEW_VERSION = 1;

        public static final int UNKNOWN = -1;

        public static final int DO_UPDATE_SUCCESS = 0;
        /** 已经从SD卡下载 */
        public static final int HAVE_NEW_IN_SD = 72;
    }

    /** 添加设备之后设备的状态 -- 0: 未设置密码  1: 已设置密码  2: wifi热点模式  3: 未知 */
    class DeviceFlag
    {
        public static final int UNSET_PASSWORD = 0;
        public static final int ALREADY_SET_PASSWORD = 1;
        // wifi热点模式
        public static final int AP_MODE = 2;
        /** 设备未初始化(flag=3)，APP处理时有UNKNOW的情况要处理*/
        public static final int UNKNOW = 3;
    }
    // wifi热点模式
    class APmodeState
    {
        /**
         * Values 0 to 2 also appear in DeviceFlag, NetworkMode and P2P_TYPE, so which class a code
         * belongs to has to come from context, not from the number.
         */
        public static final int LINK = 0;
        public static final int UNLINK = 1;
        public static final int NO_SEARCH = 2;
    }
    /** 添加设备的网络模式 -- 0:wifi  1:wire*/
    class NetworkMode
    {
        public static final int WIFI = 0;
        public static final int WIRE = 1;
    }

    /**
     * WIFI_METHOD is 1 and WIRE_METHOD is 2, while NetworkMode uses 0 and 1 for the same pair, so
     * a value from one class cannot be passed where the other is expected.
     */
    class AddDeviceMethod
    {
        public static final int WIFI_METHOD = 1;
        public static final int WIRE_METHOD = 2;
    }

    /** P2P连接的方式 -- 0:呼叫  1:监听  2:回放*/
    class P2P_TYPE
    {
        public static final int P2P_TYPE_CALL = 0;
        public static final int P2P_TYPE_MONITOR = 1;
        public static final int P2P_TYPE_PLAYBACK = 2;
    }

    /** 广播Action*/
    class Action
    {
        /** 刷新报警信息*/
        public static final String REFRESH_ALARM_MESSAGE = PACKAGE_NAME+"REFRESH_ALARM_MESSAGE";
        /** 刷新MyContacts好友请求列表*/
        public static final String REFRESH_CONTANTS = PACKAGE_NAME+"refresh.contants";
        /** 本地设备搜索结束*/
        public static final String LOCAL_DEVICE_SEARCH_END = PACKAGE_NAME+"LOCAL_DEVICE_SEARCH_END";
        /** 添加新设备的报警信息*/
        public static final String MONITOR_NEWDEVICEALARMING = PACKAGE_NAME+"MONITOR_NEWDEVICEALARMING";
        /** 刷新最新报警通知*/
        public static final String ACTION_REFRESH_NEARLY_TELL = PACKAGE_NAME+"ACTION_REFRESH_NEARLY_TELL";
        /** radar设置wifi成功/失败*/
        public static final String RADAR_SET_WIFI_SUCCESS = PACKAGE_NAME+"RADAR_SET_WIFI_SUCCESS";
        /**
         * Like its success partner it carries the PACKAGE_NAME prefix, so a receiver must register
         * the full prefixed string, not the bare suffix.
         */
        public static final String RADAR_SET_WIFI_FAILED = PACKAGE_NAME+"RADAR_SET_WIFI_FAILED";
        /** 断网接收广播*/
        public static final String ACTION_NETWORK_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
        /** 退出添加设备相关界面*/
        public static final String EXIT_ADD_DEVICE = PACKAGE_NAME+"EXIT_ADD_DEVICE";
        /** 添加好友成功*/
        public static final String ADD_CONTACT_SUCCESS = PACKAGE_NAME+"ADD_CONTACT_SUCCESS";
        /** 刷新记录*/
        public static final String REFRESH_ALARM_RECORD = PACKAGE_NAME+"REFRESH_ALARM_RECORD";
    }

    /** Activity名*/
    class Page
    {
        /**
         * These fields have no access modifier, so they are visible only inside
         * com.cydavex.utils.
         */
        static final Class<?> Login = LoginActivity.class;
        static final Class<?> Home = MainActivity.class;
    }
    /** 用来定义返回值的eventtype*/
    class P2P_ACTION
    {
/**====================P2P 设置设备功能=====与设备通讯部分============================*/
        /** 校验密码*/
        public static final String ACK_RET_CHECK_PASSWORD = PACKAGE_NAME +"ACK_RET_CHECK_PASSWORD";

        /** 获取的设备网络参数*/
        public static final String DEVICE_INFORMATION_IP_MAC = "DEVICE_INFORMATION_IP_MAC";
        /** 获取的设备当前时间*/
        public static final String DEVICE_SET_DEVICE_TIME = "DEVICE_SET_DEVICE_TIME";
        /** 获取的设备当前时区*/
        public static final String DEVICE_SET_DEVICE_TIMEZONE = "DEVICE_SET_DEVICE_TIMEZONE";

        /** 获取设备好友状态回调*/
        public static final String DEVICE_FRIEND_STATE = "DEVICE_FRIEND_STATE";

        /** 设备管理详情*/
        public static final String DEVICE_SET_DEVICE_INFORMATION = "DEVICE_SET_DEVICE_INFORMATION";
        /** 设置设备网络参数*/
        public static final String ACK_DEVICE_SET_DEVICE_INFORMATION = "ACK_DEVICE_SET_DEVICE_INFORMATION";
        /** 设置设备时间*/
        public static final String ACK_DEVICE_SET_DEVICE_SET_TIME = "ACK_DEVICE_SET_DEVICE_SET_TIME";
        /** 设置设备时区*/
        public static final String ACK_DEVICE_SET_DEVICE_SET_TIMEZONE = "ACK_DEVICE_SET_DEVICE_SET_TIMEZONE";
        /** 设置设备时间*/
        public static final String ACK_DEVICE_SET_DEVICE_TIME = "ACK_DEVICE_SET_DEVICE_TIME";
        /** 设置设备时区*/
        public static final String ACK_DEVICE_SET_DEVICE_TIMEZONE = "ACK_DEVICE_SET_DEVICE_TIMEZONE";

        /** 设置设备时间*/
        public static final String DEVICE_SET_DEVICE_SET_TIME = "DEVICE_SET_DEVICE_SET_TIME";
        /** 设置设备时区*/
        public static final String DEVICE_SET_DEVICE_SET_TIMEZONE = "DEVICE_SET_DEVICE_SET_TIMEZONE";
    }
    
    /**
     * Mixes two mutable static flags with string keys; the flags live only in process memory, so
     * they return to their initial values whenever the class is loaded in a new process.
     */
    class Sys_Data
    {
        /**
         * Starts false, as Java does for an unset static boolean, and nothing in this file writes
         * it, so its value is whatever a caller last assigned.
         */
        public static boolean is_P2P_CONNECT;   //P2P是否连接
        /**
         * Writes the prefix out by hand, so it equals PACKAGE_NAME + "P2P_CONNECT" only while
         * PACKAGE_NAME stays "com.cydavex.wifi.".
         */
        public static final String P2P_CONNECT = "com.cydavex.wifi.P2P_CONNECT";
        /** 设备列表传参*/
        public static final String Device_List = "Device_List";
        /** 语言变化*/
        public static final String ChangeLanguage = "HyDB_changeLanguage";
        /**
         * A value saved under one of these keys is found only by the same string, so renaming a
         * key leaves data stored under the old name unread.
         */
        public static final String RememberPwd = "HyDB_isRememberPwd";
        /** 是否是隐私页面*/
        public static final String isPrivacyAcitivity = "isPrivacyAcitivity";
        //存在SharedPreferences中登录页面输入手机号
        public static final String user_phone = "user_phone";
        //存在SharedPreferences中登录页面输入密码
        public static final String user_pwd = "user_pwd";
        // 存在SharedPreferences中登录时的SessionID
        public static final String getSessionID1 = "getSessionID1";
        // 存在SharedPreferences中登录时的SessionID
        public static final String getSessionID2 = "getSessionID2";
        // 存在SharedPreferences中登录时的P2P校验码
        public static final String getP2PVerifyCode1 = "getP2PVerifyCode1";
        public static final String getP2PVerifyCode2 = "getP2PVerifyCode2";
        // 登陆标记
        public static final String UserId = "UserId";
        /** APP语言标记*/
        public final static String Language_Cur = "KEY_CURRENT_LANGUAGE";
        public static final String AutoLogin = "HyDB_isAutoLogin";
        //推送报警显示
        public static final String Msg_PushAlarm = "HyDB_pushAlarm";
        //声音
        public static final String Msg_Sound = "HyDB_isSiriSound";
        //震动
        public static final String Msg_Shake = "HyDB_isVbrator";
        //允许推送的时间
        public static final String Msg_Time = "HyDB_alarmTime";
        //deviceIdET
        public static final String Dev_ID = "IDET";
        /**
         * The stored key strings differ from the field names (Dev_IMEI is "IMEIET"), so reads and
         * writes must go through these constants rather than the field names typed as text.
         */
        public static final String Dev_IMEI = "IMEIET";
        public static final String Dev_ID2 = "IDET2";
        public static final String Dev_IMEI2 = "IMEIET2";
        public static final String Dev_Pwd = "programPwdET";
        public static final String Dev_Pwd2 = "programPwdET2";

        public static final String Dev_Mac2 = "MacET2";

        /**
         * Starts true, unlike is_P2P_CONNECT, so code that reads it before any write sees success.
         */
        public static boolean isIpcLoginSuccess = true;
    }

    /** 配置WIFI 传递WIFI 名称*/
    class WIFI_CLASS {
        public static final String WiFi_Name = "WIFI_SSID";
        public static final String WiFi_PWD = "WIFI_PWD";
        /**
         * With no modifiers inside a class this is a non-static, non-final, package-private field,
         * so unlike WiFi_Name and WiFi_PWD it is reached through a WIFI_CLASS instance and only
         * from com.cydavex.utils.
         */
        String  WIFI_AP_NAME="WIFI_AP_NAME";
    }


    /** 添加设备传参*/
    class Add_Device
    {
        public static final String gsmDeviceList = "gsmDeviceList";
    }

    /** 设备信息传参*/
    class Device_Data
    {
        public static final String DeviceName = "DeviceName";
        public static final String DeviceId = "DeviceId";
        /** 设备权限*/
        public static final String Device_permission = "Device_permission";
        public static final String Intent_From = "Intent_From";
        public static final String Device_isArm = "Device_isArm";
        public static final String Device_secretKey = "Device_secretKey";
    }

    /** 根据DeviceType显示的设备信息*/
    class Device_Wifi
    {
        /**
         * Type codes are four-character strings, so they match by String equality, which is
         * case-sensitive: "000a" does not equal TYPE_518E.
         */
        public static final String TYPE_W20 = "0002";
        public static final String TYPE_W21 = "0003";
        public static final String TYPE_W7 = "0007";
        public static final String TYPE_W5 = "0001";
        public static final String TYPE_W1 = "0010";
        public static final String TYPE_518C = "0008";
        public static final String TYPE_518D = "0009";
        public static final String TYPE_518E = "000A";
        //珐琅盒
        public static final String TYPE_518F = "0011";
        public static final String TYPE_SGW01 = "0101";
        /**
         * Lists nine of the ten codes above; TYPE_518F is absent, so a search of this array for it
         * finds nothing.
         */
        public static final String[] Device_Type = {TYPE_W20, TYPE_W21, TYPE_W7, TYPE_W5, TYPE_518C, TYPE_SGW01, TYPE_518D, TYPE_518E, TYPE_W1};
        /**
         * Holds ten R.drawable ids, which are ints generated at build time, and gsm_518d_true
         * appears three times.
         */
        public static final int[] Dev_Icon = {R.drawable.w20_true, R.drawable.w21_true, R.drawable.w7_true, R.drawable.w5_true, R.drawable.mydev_icon518c_online, R.drawable.sgw01_ture, R.drawable.gsm_518d_true, R.drawable.gsm_518d_true, R.drawable.w1, R.drawable.gsm_518d_true};
        public static final int[] State_Icon = {R.drawable.circled_wifi_66, R.drawable.circled_lan_66, R.drawable.circled_gprs_66, R.drawable.devlist_state_share, R.drawable.circled_offline_66,R.drawable.devlist_state_share2};
        /**
         * These are R.string ids, not text; they become words through Context.getString or an
         * int-taking overload such as ToastUtils.toastShort(Context, int).
         */
        public static final int Text_Arm1 = R.string.alarm_detail_awayArm;
        public static final int Text_Arm2 = R.string.alarm_detail_HomeArm;
        public static final int Text_Disarm = R.string.alarm_detail_Disarm;
        public static final int Text_Offline = R.string.mydev_devlist_devoffline;
        public static final int Text_State = R.string.mydev_devlist_statetip;
        public static final boolean DEFAULT_STATE = false;
    }

    /**
     * Codes 9995 to 9999 are consecutive; ToastUtils.toastError shows a message for 9999, 9998 and
     * 9996 only, so ACK_DEVICE_OFFLINE and ACK_SUCCESS produce no toast there.
     */
    class ACK_RESULT{
        /** APP返回网络错误9998和密码错误9999*/
        public static final int ACK_DEVICE_OFFLINE = 9995;
        public static final int ACK_INSUFFICIENT_PERMISSIONS = 9996;
        public static final int ACK_SUCCESS = 9997;
        public static final int ACK_NET_ERROR = 9998;
        public static final int ACK_PWD_ERROR = 9999;
    }

    /**
     * A static interface method that always returns true, so any branch on it takes the true side.
     */
    static boolean isRegionSel(){
        return true;
    }
}
