/*
 * Builds the full request URLs for each server endpoint by joining a host, a fixed path fragment,
 * an endpoint name and a page suffix. Every getter except the version-data one chooses the host
 * the same way. When SmartConstants.isRegionSel() is true, the public static Server_Type picks one
 * of four hosts. In every other case, including the initial value -1, the getter falls back to
 * Domain_default. Nothing is cached, so whoever sets Server_Type or reassigns a host field must do
 * it before the next getter call for the change to apply.
 */
package com.cydavex.utils;

/**
 * 接口地址
 */

public class ResouceConstants {

    /**
     * The host fields are public, static and not final, and the getters read them on every call.
     * Reassigning one at runtime therefore changes every URL built after that point.
     */
    public static String Domain_Name_Ch = "https://cloudch.alarm-cloud.example";//中国平台 chn
    public static String Domain_Name_De = "https://cloudde.alarm-cloud.example";//欧洲平台  europe
    public static String Domain_Name_Hk = "https://cloudhk.alarm-cloud.example";//美国平台  us
    public static String Domain_auto = "https://cloud.alarm-cloud.example";//自动适配region平台
    /**
     * This copies the reference held by Domain_Name_De once, during class initialization.
     * Reassigning Domain_Name_De later leaves this default unchanged. The line must also stay
     * below Domain_Name_De, or it would read a field that has not yet been assigned.
     */
    public static String Domain_default = Domain_Name_De;//默认欧洲平台


    /**
     * The getters append this fragment directly after a host and put the endpoint name directly
     * after it, with no separator. The leading colon makes 8038 the port of the resulting URL.
     */
    public static String BASE_HOUZUI_HYSOFT = ":8038/hysoft/p";


    /**
     * Being static final and initialized with a literal, this is a compile-time constant, so its
     * value is fixed even where it is used by static initializers declared before or after it.
     */
    public static final String SUFFIX = ".shtml";//后缀
    /**
     * The initial value -1 matches none of the four branches in the getters. Until something
     * assigns 0 to 3, every getter returns a URL on Domain_default, even when region selection is
     * on.
     */
    public static int Server_Type = -1;//0:全球服务器   1:中国服务器    2:欧洲服务器    3:美国服务器




    /**
     * This is evaluated once at class load from Domain_Name_De, not Domain_default, and it ignores
     * Server_Type and region selection. It must stay below BASE_HOUZUI_HYSOFT, which is not a
     * constant and would still be null if declared later.
     */
    private static final String API_RESETPWD_URL = Domain_Name_De + BASE_HOUZUI_HYSOFT + "userresetPassword" + SUFFIX;


    //用户登录接口
    public static String getLoginUrl() {
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "userlogin" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "userlogin" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "userlogin" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "userlogin" + SUFFIX;
            }
        }
        // This is reached when region selection is off or when Server_Type is anything other than
        // 0 to 3, for example the initial -1. With the initial fields, that gives the
        // Domain_Name_De host.
        return Domain_default + BASE_HOUZUI_HYSOFT + "userlogin" + SUFFIX;
    }


    //查询设备信息（设备列表）
    public static String getDevList() {
        // The device-list URL uses the same four-way host choice as login. Only the endpoint name
        // after the path fragment differs.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devfindDeviceList" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devfindDeviceList" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devfindDeviceList" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devfindDeviceList" + SUFFIX;
            }
        }
        // A Server_Type of 4, or any negative value, falls through to here just like region
        // selection being off.
        return Domain_default + BASE_HOUZUI_HYSOFT + "devfindDeviceList" + SUFFIX;
    }


    //查询设备参数信息（设备详情）
    public static String getTerminalPara() {
        // The branch order has no effect on the result, because the Server_Type values tested are
        // distinct. The value 0 is tested last but still selects Domain_auto.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devgetTerminalPara" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devgetTerminalPara" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devgetTerminalPara" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devgetTerminalPara" + SUFFIX;
            }
        }
        return Domain_default +BASE_HOUZUI_HYSOFT+ "devgetTerminalPara" + SUFFIX;
    }


    //查询防区布撤防
    public static String getArmState() {
        // The arm-state query resolves its host with the same rule, so this URL always goes to the
        // same server as the login URL built with the same settings.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devgetArmStatus" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devgetArmStatus" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devgetArmStatus" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devgetArmStatus" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devgetArmStatus" + SUFFIX;
    }


    //设置防区状态
    public static String setDevAccessorie() {
        // Although the name begins with "set", this only returns the URL of the remote-control
        // endpoint. It sends nothing and changes no state.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devremoteControl" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devremoteControl" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devremoteControl" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devremoteControl" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devremoteControl" + SUFFIX;
    }

    //查询设备固件是否有更新
    public static String getFirmwareUpdateInfo() {
        // The firmware update check resolves its host from Server_Type, unlike getVersionData,
        // which is tied to Domain_Name_Ch.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devcheckFirmwareUpdate" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devcheckFirmwareUpdate" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devcheckFirmwareUpdate" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devcheckFirmwareUpdate" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devcheckFirmwareUpdate" + SUFFIX;
    }

    //设备固件升级
    public static String setFirmwareUpdate() {
        // This builds the firmware upgrade URL with the same host selection as the update check.
        // The two therefore go to one server while the settings stay unchanged between the calls.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devupdateFirmware" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devupdateFirmware" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devupdateFirmware" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devupdateFirmware" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devupdateFirmware" + SUFFIX;
    }


    //查询设备返回信息
    public static String getTerminalRepply() {
        // With Server_Type 3 and region selection on, this returns a URL on Domain_Name_Hk. It
        // ends in "devgetTerminalRepply.shtml", with the endpoint spelled exactly as it appears
        // here.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devgetTerminalRepply" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devgetTerminalRepply" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devgetTerminalRepply" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devgetTerminalRepply" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devgetTerminalRepply" + SUFFIX;
    }


    //查询设备状态信息
    public static String getTerminalStatus() {
        // The device status query follows the same pattern. A change to Server_Type between calls
        // redirects the next status URL to the newly selected host.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devgetTerminalStatus" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devgetTerminalStatus" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devgetTerminalStatus" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devgetTerminalStatus" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devgetTerminalStatus" + SUFFIX;
    }


    //设置设备参数信息
    public static String setTerminalPara() {
        // Setting device parameters only means building the URL here. The request itself is sent
        // elsewhere, using the string this returns.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devsetTerminalPara" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devsetTerminalPara" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devsetTerminalPara" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devsetTerminalPara" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devsetTerminalPara" + SUFFIX;
    }


    //获取历史告警记录（告警日志）
    public static String getHisotyRecord() {
        // The endpoint segment is used exactly as written. Changing its spelling would change the
        // path requested from every one of the five possible hosts.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devalarmHisotyList" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devalarmHisotyList" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devalarmHisotyList" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devalarmHisotyList" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devalarmHisotyList" + SUFFIX;
    }


    //获取操作记录（操作日志）
    public static String getOperRecord() {
        // The operation-log URL is assembled as host + BASE_HOUZUI_HYSOFT + "devdeviceOperateLog"
        // + SUFFIX, with no separator added between the parts.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devdeviceOperateLog" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devdeviceOperateLog" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devdeviceOperateLog" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devdeviceOperateLog" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devdeviceOperateLog" + SUFFIX;
    }

    //添加设备
    public static String setAddDevice() {
        // Adding a device uses the same host choice, so it reaches the server picked for the
        // current session by Server_Type.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devaddDevice" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devaddDevice" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devaddDevice" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devaddDevice" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devaddDevice" + SUFFIX;

    }

    //查询设备时间
    public static String getDeviceTime() {
        // With Server_Type 0 and region selection on, this returns the Domain_auto host followed
        // by ":8038/hysoft/pdevgetDeviceTime.shtml".
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devgetDeviceTime" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devgetDeviceTime" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devgetDeviceTime" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devgetDeviceTime" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devgetDeviceTime" + SUFFIX;
    }

    //设置设备时间
    public static String setDeviceTime() {
        // The endpoint name keeps the capitalization shown in the string. Because the name is
        // concatenated into the path, its exact characters are the ones requested from the server.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devsetDeviceTIme" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devsetDeviceTIme" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devsetDeviceTIme" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devsetDeviceTIme" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devsetDeviceTIme" + SUFFIX;
    }


    //获取设备关联名称
    public static String getZoneNameList() {
        // The zone-name list URL falls back to Domain_default under the same conditions as all the
        // other region-aware getters.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devgetZoneNameList" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devgetZoneNameList" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devgetZoneNameList" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devgetZoneNameList" + SUFFIX;
            }

        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devgetZoneNameList" + SUFFIX;
    }


    //分享设备

    //获取分享列表
    public static String getShareList() {
        // The share-list URL is built the same way. Missing spaces around the plus signs change
        // nothing in the resulting string.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch +BASE_HOUZUI_HYSOFT +"devgetShareList" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devgetShareList" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devgetShareList" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devgetShareList" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devgetShareList" + SUFFIX;
    }


    //移除被分享设备
    public static String setRemoveShareDev() {
        // Removing a share resolves its host from Server_Type, like the other share operations
        // below, so all of them target one server for a given setting.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch +BASE_HOUZUI_HYSOFT+"devremoveShare" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De +BASE_HOUZUI_HYSOFT + "devremoveShare" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devremoveShare" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devremoveShare" + SUFFIX;
            }

        }
        return Domain_default +BASE_HOUZUI_HYSOFT +"devremoveShare" + SUFFIX;
    }

    //分享给家人
    public static String setShareDevToFamily() {
        // Sharing to family uses the same four-way selection, with Domain_default as the fallback
        // when region selection is off.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devshareToFamily" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devshareToFamily" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devshareToFamily" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devshareToFamily" + SUFFIX;
            }

        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devshareToFamily" + SUFFIX;
    }

    //编辑分享设备
    public static String editShare(){
        // Editing a share maps to the "devupdateShareRule" endpoint name, and its host is chosen
        // by the same rule as every other region-aware getter.
        if(SmartConstants.isRegionSel()){
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devupdateShareRule" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devupdateShareRule" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devupdateShareRule" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devupdateShareRule" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devupdateShareRule" + SUFFIX;
    }

    //用户注册接口
    public static String getRegisterUrl() {
        // The registration URL uses the region-aware host. With region selection off, it therefore
        // goes to Domain_default.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "userregedit" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "userregedit" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "userregedit" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "userregedit" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "userregedit" + SUFFIX;
    }

    //用户重置密码
    public static String getResetPwd() {
        // This recomputes the reset-password URL on each call using the current Server_Type. The
        // private API_RESETPWD_URL field, by contrast, is fixed to the Domain_Name_De host.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "userresetPassword" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "userresetPassword" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "userresetPassword" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "userresetPassword" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "userresetPassword" + SUFFIX;
    }

    //用户修改密码（个人中心）
    public static String setModifyPwd(){
        // Changing a password resolves its host like login, so with the same settings both
        // requests reach the same server.
        if(SmartConstants.isRegionSel()){
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "usermodifyPassword" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "usermodifyPassword" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "usermodifyPassword" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "usermodifyPassword" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "usermodifyPassword" + SUFFIX;
    }

    //修改设备名称
    public static String setModifyDevName(){
        // Renaming a device goes through the "devmodifyDeviceName" endpoint, with the usual host
        // selection and default fallback.
        if(SmartConstants.isRegionSel()){
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devmodifyDeviceName" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devmodifyDeviceName" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devmodifyDeviceName" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devmodifyDeviceName" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devmodifyDeviceName" + SUFFIX;
    }

    //注销清除设备连接
    public static String getReleaseConnect() {
        // Releasing the connection builds its URL from the same fields. If it is called after
        // Server_Type changes, it uses the new host, not the one used earlier.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devreleaseConnect" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devreleaseConnect" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devreleaseConnect" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devreleaseConnect" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devreleaseConnect" + SUFFIX;
    }

    //修改语言类型
    public static String setModifyLanguage() {
        // Changing the language type uses the same selection. The value -1 or any unlisted value
        // gives the default host.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "usersetLanguageType" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "usersetLanguageType" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "usersetLanguageType" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "usersetLanguageType" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "usersetLanguageType" + SUFFIX;
    }




    //设置设备时区
    public static String setDeviceTimeZone() {
        // The time-zone URL is assembled like the device-time URLs, differing only in the endpoint
        // name.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "devsetDeviceTimeZone" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "devsetDeviceTimeZone" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "devsetDeviceTimeZone" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "devsetDeviceTimeZone" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "devsetDeviceTimeZone" + SUFFIX;
    }

    //注销接口
    public static String setUserLogout() {
        // Although the name says set, this only returns the logoff endpoint URL, built with the
        // usual region-aware host choice.
        if (SmartConstants.isRegionSel()) {
            if (Server_Type == 1) {
                return Domain_Name_Ch + BASE_HOUZUI_HYSOFT + "userUserLogoff" + SUFFIX;
            } else if (Server_Type == 2) {
                return Domain_Name_De + BASE_HOUZUI_HYSOFT + "userUserLogoff" + SUFFIX;
            } else if (Server_Type == 3) {
                return Domain_Name_Hk + BASE_HOUZUI_HYSOFT + "userUserLogoff" + SUFFIX;
            }else if (Server_Type == 0) {
                return Domain_auto + BASE_HOUZUI_HYSOFT + "userUserLogoff" + SUFFIX;
            }
        }
        return Domain_default + BASE_HOUZUI_HYSOFT + "userUserLogoff" + SUFFIX;
    }

    //版本数据，固定使用中国平台
    public static String getVersionData (){
        // This ignores both SmartConstants.isRegionSel() and Server_Type, so it always uses the
        // current Domain_Name_Ch value. The result is Domain_Name_Ch +
        // ":8038/hysoft/pdevgetVersionData.shtml".
        return Domain_Name_Ch + BASE_HOUZUI_HYSOFT+"devgetVersionData"+ SUFFIX;

    }


}
