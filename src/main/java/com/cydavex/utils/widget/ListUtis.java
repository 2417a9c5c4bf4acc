/*
 * Builds the fixed option lists that the settings and add-device screens need for each alarm
 * model. Most methods take a Device or a GsmDeviceInfo, test its model checks in a chain of
 * if/else branches, and return a new list of key/label pairs. The key is the code string for that
 * option and the label is read from the Context's string resources. Key formats differ by family:
 * plain decimal, single characters up to a letter, or two-digit zero-padded. Other methods return
 * menu entries or add-device types. No state is kept between calls, so the methods can be called
 * in any order.
 */
package com.cydavex.utils.widget;

import android.content.Context;

import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.alarmentity.DevMenuInfos;
import com.cydavex.utils.alarmentity.GsmDevType;
import com.cydavex.utils.alarmentity.WiFiDevInfos;
import com.cydavex.utils.okbean.Device;
import com.cydavex.utils.okbean.GsmDeviceInfo;
import com.cydavex.utils.okbean.KeyValueBean;
import com.cydavex.wifi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static methods and declares no fields. Each method allocates its list on every call and
 * returns it, so callers may change the result without affecting later calls.
 */
public class ListUtis {

    //W21（有线）, WIFI设备区域类型
    public static List<KeyValueBean> getZoneTypeList(Device device, Context context) {
        //防区类型定义如下：0是禁止、1是延时防区、2是即时防区、3是周边防区、4是火警防区、5是气体防区、6是静音警报、7是紧急按钮、8是医疗警报、9是门铃响，。10是智能插座11是外出语音提醒
        List<KeyValueBean> zones = new ArrayList<>();
        zones.clear();
        // Branches are tested from top to bottom and the first true one wins. The single | is not
        // short-circuit, so every model check in a condition is called even after one has returned
        // true. A device that matches no branch gets an empty list, so callers must handle a list
        // of size 0.
        if (device.isW20()  |  device.isW5()   |   device.isW7()  |  device.isW21()  |  device.isW1()  |  device.is518F()) {
            // Keys are the zone-type codes as decimal strings, and labels come from the given
            // Context, so the text follows the app locale while the key stays fixed. In this
            // family key 0 is Disable. Other families put the same labels under different keys, so
            // never map a label or a key from one family's list onto another's.
            zones.add(new KeyValueBean("0", context.getString(R.string.zone_Disable)));
            zones.add(new KeyValueBean("1", context.getString(R.string.zone_Delay)));
            zones.add(new KeyValueBean("2", context.getString(R.string.zone_Burglar)));
            zones.add(new KeyValueBean("3", context.getString(R.string.zone_Perimeter)));
            zones.add(new KeyValueBean("4", context.getString(R.string.zone_Fire)));
            zones.add(new KeyValueBean("5", context.getString(R.string.zone_Gas)));
            zones.add(new KeyValueBean("6", context.getString(R.string.zone_Silent)));
            zones.add(new KeyValueBean("7", context.getString(R.string.zone_SOS)));
            zones.add(new KeyValueBean("8", context.getString(R.string.zone_Medical)));
            zones.add(new KeyValueBean("9", context.getString(R.string.zone_Doorbe)));
            zones.add(new KeyValueBean("10", context.getString(R.string.zone_Smart)));
            // The outing-reminder entry, key 11, is left out when the device reports W20 hardware
            // V10 or V20, or is a W5 or a W21. Any other device that reached this branch gets 12
            // entries, keys 0 to 11, instead of 11. The & operator is not short-circuit, so all
            // four checks run every time.
            if(!device.isW20HardV10() & !device.isW20HardV20() & !device.isW5() & !device.isW21()) {
                zones.add(new KeyValueBean("11", context.getString(R.string.zone_Outing_reminder)));
            }
        } else if (device.isSGW01()) {
            // SGW01 shifts the numbering: Delay is key 0, and Disable moves to the last key, 13.
            // It adds Water Leakage at 8 and Arm/Disarm at 11, which gives 14 entries with
            // contiguous keys 0 to 13.
            zones.add(new KeyValueBean("0", context.getString(R.string.zone_Delay)));
            zones.add(new KeyValueBean("1", context.getString(R.string.zone_Burglar)));
            zones.add(new KeyValueBean("2", context.getString(R.string.zone_Perimeter)));
            zones.add(new KeyValueBean("3", context.getString(R.string.zone_Fire)));
            zones.add(new KeyValueBean("4", context.getString(R.string.zone_Gas)));
            zones.add(new KeyValueBean("5", context.getString(R.string.zone_Silent)));
            zones.add(new KeyValueBean("6", context.getString(R.string.zone_SOS)));
            zones.add(new KeyValueBean("7", context.getString(R.string.zone_Medical)));
            zones.add(new KeyValueBean("8", context.getString(R.string.zone_Water_Leakage)));
            zones.add(new KeyValueBean("9", context.getString(R.string.zone_Doorbe)));
            zones.add(new KeyValueBean("10", context.getString(R.string.zone_Smart)));
            zones.add(new KeyValueBean("11", context.getString(R.string.zone_Arm_DisArm)));
            zones.add(new KeyValueBean("12", context.getString(R.string.zone_Outing_reminder)));
            zones.add(new KeyValueBean("13", context.getString(R.string.zone_Disable)));
        } else if (device.is518C()) {
            // 518C uses its own set of types, adding Day/Night, normal silent, audible, key switch
            // and two-way, and drops SOS and smart socket. It has 13 entries with contiguous keys
            // 0 to 12.
            zones.add(new KeyValueBean("0", context.getString(R.string.zone_Disable)));
            zones.add(new KeyValueBean("1", context.getString(R.string.zone_Delay)));
            zones.add(new KeyValueBean("2", context.getString(R.string.zone_Burglar)));
            zones.add(new KeyValueBean("3", context.getString(R.string.zone_Perimeter)));
            zones.add(new KeyValueBean("4", context.getString(R.string.zone_Day_Night)));
            zones.add(new KeyValueBean("5", context.getString(R.string.zone_nor_silent)));
            zones.add(new KeyValueBean("6", context.getString(R.string.zone_Audible)));
            zones.add(new KeyValueBean("7", context.getString(R.string.zone_Fire)));
            zones.add(new KeyValueBean("8", context.getString(R.string.zone_Gas)));
            zones.add(new KeyValueBean("9", context.getString(R.string.zone_Medical)));
            zones.add(new KeyValueBean("10", context.getString(R.string.zone_Doorbe)));
            zones.add(new KeyValueBean("11", context.getString(R.string.zone_Key_Switch)));
            zones.add(new KeyValueBean("12", context.getString(R.string.zone_Two_Way)));
        } else if (device.is518D() | device.is518E()) {
            // 518D and 518E start with the same first twelve types as 518C, keys 0 to 11, then add
            // the key-triggered types and a voice prompt.
            zones.add(new KeyValueBean("0", context.getString(R.string.zone_Disable)));
            zones.add(new KeyValueBean("1", context.getString(R.string.zone_Delay)));
            zones.add(new KeyValueBean("2", context.getString(R.string.zone_Burglar)));
            zones.add(new KeyValueBean("3", context.getString(R.string.zone_Perimeter)));
            zones.add(new KeyValueBean("4", context.getString(R.string.zone_Day_Night)));
            zones.add(new KeyValueBean("5", context.getString(R.string.zone_nor_silent)));
            zones.add(new KeyValueBean("6", context.getString(R.string.zone_Audible)));

            zones.add(new KeyValueBean("7", context.getString(R.string.zone_Fire)));
            zones.add(new KeyValueBean("8", context.getString(R.string.zone_Gas)));
            zones.add(new KeyValueBean("9", context.getString(R.string.zone_Medical)));
            zones.add(new KeyValueBean("10", context.getString(R.string.zone_Doorbe)));
            zones.add(new KeyValueBean("11", context.getString(R.string.zone_Key_Switch)));
            // Keys jump from 11 to 13, and no entry is keyed 12, so from here on an entry's
            // position is one less than its key: position 12 holds key 13 and position 17 holds
            // key 18. Look entries up by key, not by index.
            zones.add(new KeyValueBean("13", context.getString(R.string.zone_key_fire)));//key_Fire
            zones.add(new KeyValueBean("14", context.getString(R.string.zone_key_violence)));//key_Violence
            zones.add(new KeyValueBean("15", context.getString(R.string.zone_key_quake)));//key_Quake
            zones.add(new KeyValueBean("16", context.getString(R.string.zone_key_air_raid)));//key_AirRaid
            zones.add(new KeyValueBean("17", context.getString(R.string.zone_key_medical)));//key_medical
            zones.add(new KeyValueBean("18", context.getString(R.string.zone_Voice_prompt)));//VoicePrompt
        }
        // The returned list is empty for any Device for which none of the model checks above is
        // true.
        return zones;
    }

    //短信/网关设备区域类型
    public static List<KeyValueBean> getSmsZoneTypeList(GsmDeviceInfo device, Context context) {
        //防区类型定义如下：0是禁止、1是延时防区、2是即时防区、3是周边防区、4是火警防区、
        // 5是气体防区、6是静音警报、7是紧急按钮、8是医疗警报、9是门铃响、10是智能插座

        List<KeyValueBean> zones = new ArrayList<>();
        zones.clear();
        // Works like getZoneTypeList but for GsmDeviceInfo. Each family writes its keys in its own
        // text form, and a model that matches no branch gets an empty list. W20 and W7 get the
        // same eleven types as the Device version, but without the outing reminder.
        if (device.isW20() | device.isW7()) {
            zones.add(new KeyValueBean("0", context.getString(R.string.zone_Disable)));
            zones.add(new KeyValueBean("1", context.getString(R.string.zone_Delay)));
            zones.add(new KeyValueBean("2", context.getString(R.string.zone_Burglar)));
            zones.add(new KeyValueBean("3", context.getString(R.string.zone_Perimeter)));
            zones.add(new KeyValueBean("4", context.getString(R.string.zone_Fire)));
            zones.add(new KeyValueBean("5", context.getString(R.string.zone_Gas)));
            zones.add(new KeyValueBean("6", context.getString(R.string.zone_Silent)));
            zones.add(new KeyValueBean("7", context.getString(R.string.zone_SOS)));
            zones.add(new KeyValueBean("8", context.getString(R.string.zone_Medical)));
            zones.add(new KeyValueBean("9", context.getString(R.string.zone_Doorbe)));
            // The smart-socket key is the single character a rather than 10, so every key in this
            // family is one character long. Compare keys as strings; parsing them as decimal would
            // fail on a.
            zones.add(new KeyValueBean("a", context.getString(R.string.zone_Smart)));
         } else if (device.isSGW01()) {
            // SGW01 keeps the order it has in getZoneTypeList but uses single characters: 0 to 9,
            // then a, b and c. Disable is last, at key c.
            zones.add(new KeyValueBean("0", context.getString(R.string.zone_Delay)));
            zones.add(new KeyValueBean("1", context.getString(R.string.zone_Burglar)));
            zones.add(new KeyValueBean("2", context.getString(R.string.zone_Perimeter)));
            zones.add(new KeyValueBean("3", context.getString(R.string.zone_Fire)));
            zones.add(new KeyValueBean("4", context.getString(R.string.zone_Gas)));
            zones.add(new KeyValueBean("5", context.getString(R.string.zone_Silent)));
            zones.add(new KeyValueBean("6", context.getString(R.string.zone_SOS)));
            zones.add(new KeyValueBean("7", context.getString(R.string.zone_Medical)));
            zones.add(new KeyValueBean("8", context.getString(R.string.zone_Water_Leakage)));
            zones.add(new KeyValueBean("9", context.getString(R.string.zone_Doorbe)));
            zones.add(new KeyValueBean("a", context.getString(R.string.zone_Smart)));
            zones.add(new KeyValueBean("b", context.getString(R.string.zone_Arm_DisArm)));
            zones.add(new KeyValueBean("c", context.getString(R.string.zone_Disable)));

        } else if (device.is518C() | device.is518A() | device.is518B()) {
            // 518C, 518A and 518B share one list with two-character keys 00 to 12. A padded key
            // such as 05 is not equal to an unpadded 5 in a string comparison, so values taken
            // from the Device version of this list do not match these keys.
            zones.add(new KeyValueBean("00", context.getString(R.string.zone_Disable)));
            zones.add(new KeyValueBean("01", context.getString(R.string.zone_Delay)));
            zones.add(new KeyValueBean("02", context.getString(R.string.zone_Burglar)));
            zones.add(new KeyValueBean("03", context.getString(R.string.zone_Perimeter)));
            zones.add(new KeyValueBean("04", context.getString(R.string.zone_Day_Night)));
            zones.add(new KeyValueBean("05", context.getString(R.string.zone_nor_silent)));
            zones.add(new KeyValueBean("06", context.getString(R.string.zone_Audible)));

            zones.add(new KeyValueBean("07", context.getString(R.string.zone_Fire)));
            zones.add(new KeyValueBean("08", context.getString(R.string.zone_Gas)));
            zones.add(new KeyValueBean("09", context.getString(R.string.zone_Medical)));
            zones.add(new KeyValueBean("10", context.getString(R.string.zone_Doorbe)));
            zones.add(new KeyValueBean("11", context.getString(R.string.zone_Key_Switch)));
            zones.add(new KeyValueBean("12", context.getString(R.string.zone_Two_Way)));
        } else if (device.isH3() | device.isH5()) {
            // H3 and H5 have no Disable entry: key 0 is Delay, and the eight entries run from 0 to
            // 7.
            zones.add(new KeyValueBean("0", context.getString(R.string.zone_Delay)));
            zones.add(new KeyValueBean("1", context.getString(R.string.zone_Burglar)));
            zones.add(new KeyValueBean("2", context.getString(R.string.zone_Perimeter)));
            zones.add(new KeyValueBean("3", context.getString(R.string.zone_Fire)));
            zones.add(new KeyValueBean("4", context.getString(R.string.zone_Gas)));
            zones.add(new KeyValueBean("5", context.getString(R.string.zone_Silent)));
            zones.add(new KeyValueBean("6", context.getString(R.string.zone_SOS)));
            zones.add(new KeyValueBean("7", context.getString(R.string.zone_Medical)));
        } else if (device.isH7()) {
            // H7 extends the H3/H5 list with two doorbell types at keys 8 and 9, then puts Disable
            // at key a, for eleven entries.
            zones.add(new KeyValueBean("0", context.getString(R.string.zone_Delay)));
            zones.add(new KeyValueBean("1", context.getString(R.string.zone_Burglar)));
            zones.add(new KeyValueBean("2", context.getString(R.string.zone_Perimeter)));
            zones.add(new KeyValueBean("3", context.getString(R.string.zone_Fire)));
            zones.add(new KeyValueBean("4", context.getString(R.string.zone_Gas)));
            zones.add(new KeyValueBean("5", context.getString(R.string.zone_Silent)));
            zones.add(new KeyValueBean("6", context.getString(R.string.zone_SOS)));
            zones.add(new KeyValueBean("7", context.getString(R.string.zone_Medical)));
            zones.add(new KeyValueBean("8", context.getString(R.string.zone_Doorbell_notice)));
            zones.add(new KeyValueBean("9", context.getString(R.string.zone_Doorbell_Alarm)));
            zones.add(new KeyValueBean("a", context.getString(R.string.zone_Disable)));

        }else if(device.is518DE()) {
            // The 518DE list matches the 518D/518E list of getZoneTypeList with every key
            // zero-padded to two characters. It likewise has no key 12, so position 12 holds key
            // 13.
            zones.add(new KeyValueBean("00", context.getString(R.string.zone_Disable)));
            zones.add(new KeyValueBean("01", context.getString(R.string.zone_Delay)));
            zones.add(new KeyValueBean("02", context.getString(R.string.zone_Burglar)));
            zones.add(new KeyValueBean("03", context.getString(R.string.zone_Perimeter)));
            zones.add(new KeyValueBean("04", context.getString(R.string.zone_Day_Night)));
            zones.add(new KeyValueBean("05", context.getString(R.string.zone_nor_silent)));
            zones.add(new KeyValueBean("06", context.getString(R.string.zone_Audible)));
            zones.add(new KeyValueBean("07", context.getString(R.string.zone_Fire)));
            zones.add(new KeyValueBean("08", context.getString(R.string.zone_Gas)));
            zones.add(new KeyValueBean("09", context.getString(R.string.zone_Medical)));
            zones.add(new KeyValueBean("10", context.getString(R.string.zone_Doorbe)));
            zones.add(new KeyValueBean("11", context.getString(R.string.zone_Key_Switch)));
            zones.add(new KeyValueBean("13", context.getString(R.string.zone_key_fire)));//key_Fire
            zones.add(new KeyValueBean("14", context.getString(R.string.zone_key_violence)));//key_Violence
            zones.add(new KeyValueBean("15", context.getString(R.string.zone_key_quake)));//key_Quake
            zones.add(new KeyValueBean("16", context.getString(R.string.zone_key_air_raid)));//key_AirRaid
            zones.add(new KeyValueBean("17", context.getString(R.string.zone_key_medical)));//key_medical
            zones.add(new KeyValueBean("18", context.getString(R.string.zone_Voice_prompt)));//VoicePrompt
        }
        return zones;
    }

    //W21（有线）, WIFI设备报警类型
    public static List<KeyValueBean> getAlarmTypeList(Device device, Context context) {
        List<KeyValueBean> alarmType = new ArrayList<>();
        alarmType.clear();
        // W5 and W21 get only two choices: disable, and dialling over the wired phone line at key
        // 1. The first true branch wins, so a device that passes these checks never reaches the
        // later branches.
        if (device.isW5() | device.isW21()) {
            //W5只支持 电话报警
            alarmType.add(new KeyValueBean("0", context.getString(R.string.alarm_type_disable)));
            // Each label joins a network-type resource and a method resource with " , " between
            // them, for example the PSTN label, a comma and the dial label. The trailing empty
            // string does not change the text.
            alarmType.add(new KeyValueBean("1", context.getString(R.string.alarm_type_PSTN_Net) + " , " + context.getString(R.string.alarm_type_Dial) + ""));

        } else if (device.is518C()) {
            // 518C gets the full set with contiguous keys 0 to 5: disable, PSTN dial, PSTN CID,
            // GSM dial, GSM SMS and GSM CID.
            alarmType.add(new KeyValueBean("0", context.getString(R.string.alarm_type_disable)));
            alarmType.add(new KeyValueBean("1", context.getString(R.string.alarm_type_PSTN_Net) + " , " + context.getString(R.string.alarm_type_Dial) + ""));

            alarmType.add(new KeyValueBean("2", context.getString(R.string.alarm_type_PSTN_Net) + " , " + context.getString(R.string.alarm_type_cid)));

            alarmType.add(new KeyValueBean("3", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_Dial) + ""));
            alarmType.add(new KeyValueBean("4", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_sms)));
            alarmType.add(new KeyValueBean("5", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_cid)));
        } else if (device.isSGW01()) {
            // SGW01 has no disable entry, and key 0 is GSM SMS. Key 2 joins the SMS and dial
            // labels with " & " after the GSM prefix, giving four entries, keys 0 to 3.
            alarmType.add(new KeyValueBean("0", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_sms)));
            alarmType.add(new KeyValueBean("1", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_Dial) + ""));
            alarmType.add(new KeyValueBean("2", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_sms) + " & " + context.getString(R.string.alarm_type_Dial)));
            alarmType.add(new KeyValueBean("3", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_cid)));

        } else if (device.isW7() | device.isW20() | device.isW1() | device.is518F()) {
            //报警方式 0是禁止、1是有线拨打报警，
            // 2是有线CID 报警，
            // 3是GSM拨打电话报警，
            // 4是GSM短信警报，
            // 5是GSM&SMS+Dial 报警、
            // 6是GSM  CID 报警(上报CID 数据)
            alarmType.add(new KeyValueBean("0", context.getString(R.string.alarm_type_disable)));

            // This family skips keys 1 and 2, so the keys run 0, 3, 4, 5 and, when allowed, 6. The
            // position of an entry does not equal its key: position 1 holds key 3. Callers must
            // match by key when they preselect the current value.
            alarmType.add(new KeyValueBean("3", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_Dial) + ""));
            alarmType.add(new KeyValueBean("4", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_sms)));
            // Key 5 here is the combined SMS and dial option; in the 518D/518E branch below, key 5
            // is GSM CID instead.
            alarmType.add(new KeyValueBean("5", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_sms) + " & " + context.getString(R.string.alarm_type_Dial)));
            // GSM CID, key 6, is added only when both W20 hardware checks are false. Such a device
            // gets five entries; a device that reports W20 hardware V10 or V20 gets four, with
            // keys 0, 3, 4 and 5.
            if(!device.isW20HardV10() & !device.isW20HardV20()) {
                alarmType.add(new KeyValueBean("6", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_cid)));
            }
        }else if (device.is518D() | device.is518E()) {
            //0 是禁止、 1是有线拨打报警， 2是有线CID 报警， 3是GSM拨打电话报警，
            // 4是GSM短信警报， 5是GSM  CID 报警
            alarmType.add(new KeyValueBean("0", context.getString(R.string.alarm_type_disable)));
            // 518D and 518E get keys 0, 3, 4 and 5, where 5 is GSM CID. The same key 5 means SMS &
            // Dial in the W7/W20/W1/518F branch, so a key's meaning depends on the model.
            alarmType.add(new KeyValueBean("3", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_Dial) + ""));
            alarmType.add(new KeyValueBean("4", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_sms)));
            alarmType.add(new KeyValueBean("5", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_cid)));
        }
        return alarmType;
    }

    public static List<KeyValueBean> getSmsAlarmTypeList(GsmDeviceInfo device, Context context) {
        List<KeyValueBean> alarmType = new ArrayList<>();
        alarmType.clear();
        // GsmDeviceInfo version of getAlarmTypeList. 518C and 518A get all six options, keys 0 to
        // 5. 518B appears in the next branch instead, so it gets no PSTN options.
        if (device.is518C() | device.is518A()) {
            //报警方式 0是禁止、1是有线拨打报警，
            // 2是有线CID 报警，
            // 3是GSM拨打电话报警，
            // 4是GSM短信警报，
            // 5是GSM  CID 报警
            alarmType.add(new KeyValueBean("0", context.getString(R.string.alarm_type_disable)));
            // The labels put the network type before the method, joined by " , ", as in
            // getAlarmTypeList. Keys 1 and 2 are the PSTN options and appear only in this branch.
            alarmType.add(new KeyValueBean("1", context.getString(R.string.alarm_type_PSTN_Net) + " , " + context.getString(R.string.alarm_type_Dial) + ""));
            alarmType.add(new KeyValueBean("2", context.getString(R.string.alarm_type_PSTN_Net) + " , " + context.getString(R.string.alarm_type_cid)));
            alarmType.add(new KeyValueBean("3", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_Dial) + ""));
            alarmType.add(new KeyValueBean("4", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_sms)));
            alarmType.add(new KeyValueBean("5", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_cid)));
        } else if (device.is518B() | device.is518DE()) {
            //报警方式 0是禁止、1是有线拨打报警，
            // 2是有线CID 报警，
            // 3是GSM拨打电话报警，
            // 4是GSM短信警报，
            // 5是GSM  CID 报警
            alarmType.add(new KeyValueBean("0", context.getString(R.string.alarm_type_disable)));
            // 518B and the 518DE models offer only GSM methods, so the keys are 0, 3, 4 and 5,
            // with 5 being GSM CID.
            alarmType.add(new KeyValueBean("3", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_Dial) + ""));
            alarmType.add(new KeyValueBean("4", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_sms)));
            alarmType.add(new KeyValueBean("5", context.getString(R.string.alarm_type_GSM_Net) + " , " + context.getString(R.string.alarm_type_cid)));
        } else if (device.isSGW01() | device.isH5() | device.isH7()) {
            //报警方式 0是短信报警，1是拨打电话报警，2是短信加电话报警，3是CID报警
            alarmType.add(new KeyValueBean("0", context.getString(R.string.alarm_type_sms)));
            // SGW01, H5 and H7 use labels without a network prefix and have no disable entry. The
            // keys run 0 to 3: SMS, dial, SMS & dial, then CID.
            alarmType.add(new KeyValueBean("1", context.getString(R.string.alarm_type_Dial)));
            alarmType.add(new KeyValueBean("2", context.getString(R.string.alarm_type_sms) + " & " + context.getString(R.string.alarm_type_Dial)));
            alarmType.add(new KeyValueBean("3", context.getString(R.string.alarm_type_cid)));
        } else if (device.isW7() | device.isW20()) {
            // W7 and W20 on the SMS path get keys 0, 3, 4, 5 and 6, and CID at key 6 is always
            // included here. The Device version drops key 6 for W20 hardware V10 and V20.
            alarmType.add(new KeyValueBean("0", context.getString(R.string.alarm_type_disable)));

            alarmType.add(new KeyValueBean("3", context.getString(R.string.alarm_type_Dial)));
            alarmType.add(new KeyValueBean("4", context.getString(R.string.alarm_type_sms)));
            alarmType.add(new KeyValueBean("5", context.getString(R.string.alarm_type_sms) + " & " + context.getString(R.string.alarm_type_Dial)));

            alarmType.add(new KeyValueBean("6", context.getString(R.string.alarm_type_cid)));
        } else if (device.isH3()) {
            //报警方式 0是短信，1是拨打电话，2是短信和电话
            alarmType.add(new KeyValueBean("0", context.getString(R.string.alarm_type_sms)));
            // H3 gets three entries, keys 0 to 2, with no CID and no disable option.
            alarmType.add(new KeyValueBean("1", context.getString(R.string.alarm_type_Dial)));
            alarmType.add(new KeyValueBean("2", context.getString(R.string.alarm_type_sms) + " & " + context.getString(R.string.alarm_type_Dial)));
        }
        // The result is empty for any GsmDeviceInfo that matches none of the branches.
        return alarmType;
    }

    //是否开启短信或者惯侧告警(信息推送)
    public static List<KeyValueBean> getInforeportTypeList(Device device, Context context) {
        List<KeyValueBean> inforeportType = new ArrayList<>();
        inforeportType.clear();
        //使能位，0表示禁用信息推送，1为使能信息上报
        boolean isW20V1OrV2 = device.isW20HardV10() | device.isW20HardV20();
        // W20 hardware V40, V10 or V20 get only disable and SMS, keys 0 and 1. Every other Device
        // falls to the else branch, even one that matches no model check, so this method never
        // returns an empty list.
        if (device.isW20HardV40() | isW20V1OrV2) {
            //0 禁用短信告警 1开启短信告警
            inforeportType.add(new KeyValueBean("0", context.getString(R.string.alarm_type_disable)));
            inforeportType.add(new KeyValueBean("1", context.getString(R.string.alarm_type_sms)));
        } else {
            inforeportType.add(new KeyValueBean("0", context.getString(R.string.alarm_type_disable)));
            inforeportType.add(new KeyValueBean("1", context.getString(R.string.alarm_type_sms)));
            inforeportType.add(new KeyValueBean("2", context.getString(R.string.alarm_type_cid)));
            // Key 3 joins the SMS and CID labels with " & ", giving four entries, 0 to 3, for the
            // else branch.
            inforeportType.add(new KeyValueBean("3", context.getString(R.string.alarm_type_sms) + " & " + context.getString(R.string.alarm_type_cid)));
        }
        return inforeportType;
    }

    public static List<KeyValueBean> getSmsInforeportTypeList(GsmDeviceInfo device, Context context) {
        List<KeyValueBean> inforeportType = new ArrayList<>();
        inforeportType.clear();
        // H7, W7, W20, SGW01 and any of the 518A/B/C models get all four choices, keys 0 to 3.
        // Unlike the Device version, there is no default branch, so an unmatched model gets an
        // empty list.
        if (device.isH7() | device.isW7() | device.isW20() | device.is518ABC() | device.isSGW01()) {
            inforeportType.add(new KeyValueBean("0", context.getString(R.string.alarm_type_disable)));
            inforeportType.add(new KeyValueBean("1", context.getString(R.string.alarm_type_sms)));
            inforeportType.add(new KeyValueBean("2", context.getString(R.string.alarm_type_cid)));
            inforeportType.add(new KeyValueBean("3", context.getString(R.string.alarm_type_sms) + " & " + context.getString(R.string.alarm_type_cid)));

        } else if (device.isH3()) {
            // H3 gets only disable and SMS.
            inforeportType.add(new KeyValueBean("0", context.getString(R.string.alarm_type_disable)));
            inforeportType.add(new KeyValueBean("1", context.getString(R.string.alarm_type_sms)));
        }else if (device.isH5() ) {
            // H5 adds CID at key 2 but no combined entry, giving three entries.
            inforeportType.add(new KeyValueBean("0", context.getString(R.string.alarm_type_disable)));
            inforeportType.add(new KeyValueBean("1", context.getString(R.string.alarm_type_sms)));
            inforeportType.add(new KeyValueBean("2", context.getString(R.string.alarm_type_cid)));
        }
        return inforeportType;
    }

    //短信的网关设备联动
    public static List<KeyValueBean> getSmsSocketLinkageList(GsmDeviceInfo device, Context context) {
        List<KeyValueBean> socketLinkage = new ArrayList<>();
        socketLinkage.clear();
        // The first two entries are added for every device, even one that matches no branch below,
        // so the list always has at least two entries. Keys in this list are two characters long,
        // so disable is 00 rather than 0.
        socketLinkage.add(new KeyValueBean("00", context.getString(R.string.alarm_type_disable)));
        // Key 99 stands for all sockets; it is the same key that getSocketLinkageList uses for
        // most models.
        socketLinkage.add(new KeyValueBean("99", context.getString(R.string.all_)));

        // W7 and W20 get zones 1 to 32, because the loop stops before 33. That gives 34 entries in
        // all.
        if(device.isW7() | device.isW20() ){
            for (int i = 1; i < 33; i++) {
                // Numbers below 10 get a leading zero so that every key has two characters. For
                // example, i = 7 gives key 07 with the label made of the zone resource plus " 07",
                // and i = 23 gives key 23.
                if(i<10){
                    socketLinkage.add(new KeyValueBean("0" + i, context.getString(R.string.zone) + " " + "0" + i));
                }else{
                    socketLinkage.add(new KeyValueBean("" + i, context.getString(R.string.zone) + " " + i));
                }
            }
        }else if(device.is518A()){
            // 518A lists zones 1 to 16, giving 18 entries with keys 00, 99, and 01 to 16.
            for (int i = 1; i < 17; i++) {
                if(i<10){
                    socketLinkage.add(new KeyValueBean("0" + i, context.getString(R.string.zone) + " " + "0" + i));
                }else{
                    socketLinkage.add(new KeyValueBean("" + i, context.getString(R.string.zone) + " " + i));
                }
            }
        }else if(device.isSGW01()){
            // SGW01 lists zones 1 to 96, giving 98 entries. The highest zone key, 96, stays below
            // the all-sockets key 99.
            for (int i = 1; i < 97; i++) {
                if(i<10){
                    socketLinkage.add(new KeyValueBean("0" + i, context.getString(R.string.zone) + " " + "0" + i));
                }else{
                    socketLinkage.add(new KeyValueBean("" + i, context.getString(R.string.zone) + " " + i));
                }
            }
        }
        return socketLinkage;
    }

    // 设备联动, 0表示关闭设备联动, 99表示联动所有插座，1-32表示对应地址的插座
    public static List<KeyValueBean> getSocketLinkageList(Device device, Context context) {
        List<KeyValueBean> socketLinkage = new ArrayList<>();
        socketLinkage.clear();
        // Device version of the linkage list. Keys are plain decimal with no padding, so disable
        // is 0 and the zone keys are 1, 2 and so on. Every device gets these two entries first.
        socketLinkage.add(new KeyValueBean("0", context.getString(R.string.alarm_type_disable)));
        socketLinkage.add(new KeyValueBean("99", context.getString(R.string.all_)));

        // W7, 518C, W1 and W20 get zones 1 to 32, giving 34 entries. For example, i = 7 gives key
        // 7 with the label made of the zone resource plus " 7".
        if(device.isW7() | device.is518C() | device.isW1() |  device.isW20() ){
            for (int i = 1; i < 33; i++) {
                socketLinkage.add(new KeyValueBean("" + i, context.getString(R.string.zone) + " " + i));
            }
        } else if(device.is518D() | device.is518E()){
            // 518D and 518E get zones 1 to 64, giving 66 entries.
            for (int i = 1; i < 65; i++) {
                socketLinkage.add(new KeyValueBean("" + i, context.getString(R.string.zone) + " " + i));
            }
        } else if(device.isSGW01()){
            // SGW01 gets zones 1 to 96, giving 98 entries; 96 stays below the all-sockets key 99.
            for (int i = 1; i < 97; i++) {
                socketLinkage.add(new KeyValueBean("" + i, context.getString(R.string.zone) + " " + i));
            }
        }else if(device.is518F()){
            // 518F联动所有用255表示
            socketLinkage.clear();
            // 518F first drops the two common entries, then adds disable again with 255 as its
            // all-sockets key. Its zone loop reaches 248, so a 99 entry would share its key with
            // zone 99.
            socketLinkage.add(new KeyValueBean("0", context.getString(R.string.alarm_type_disable)));
            socketLinkage.add(new KeyValueBean("255", context.getString(R.string.all_)));
            // Zones 1 to 248 (the loop stops before 249), giving 250 entries: keys 0, 255, and 1
            // to 248.
            for (int i = 1; i < 249; i++) {
                socketLinkage.add(new KeyValueBean("" + i, context.getString(R.string.zone) + " " + i));
            }
        }
        return socketLinkage;
    }

    //灯光颜色, 0是渐变，2是红色，4是蓝色
    public static List<KeyValueBean> getSensorLightColor(Device device, Context context) {
        List<KeyValueBean> sensorLight = new ArrayList<>();
        sensorLight.clear();
        // Returns the same three entries for every device. The keys are 0, 2 and 4, with no
        // entries for 1 or 3, so they cannot be used as list positions: key 4 is at index 2.
        sensorLight.add(new KeyValueBean("0", context.getString(R.string.color_Gradient)));
        sensorLight.add(new KeyValueBean("2", context.getString(R.string.color_red)));
        sensorLight.add(new KeyValueBean("4", context.getString(R.string.color_Blue)));
        return sensorLight;
    }

    /**
     * 设备管理菜单项定义
     */
    public static List<DevMenuInfos> getDeviceManager(Device device, Context context) {
        List<DevMenuInfos> list = new ArrayList<>();
        list.clear();
        //网关设备管理菜单
        if (device.isSGW01()) {
            // Each branch builds an icon array and a name array that are read in step with an
            // AlarmSmartConstants.System_Set array, so entry i pairs name[i], icon[i] and the
            // constant at index i. The loop bound is the icon array's length, so the other two
            // arrays must be at least as long, or an ArrayIndexOutOfBoundsException is thrown.
            int[] icon = new int[]{
                    R.drawable.frid_pic_132,
                    R.drawable.gas_sensor_132_gray,
                    R.drawable.alarm_report_132,
                    R.drawable.log_132_gray
            };
            int[] name = new int[]{
                    R.string.rfid,
                    R.string.alarm_detail_accessories,
                    R.string.alarm_detail_alarm_record,
                    R.string.alarm_detail_operating_record
            };
            // SGW01 gets four menu entries, built from the first four elements of Classdev.
            for (int i = 0; i < icon.length; i++) {
                list.add(new DevMenuInfos(
                        name[i],
                        icon[i],
                        AlarmSmartConstants.System_Set.Classdev[i])
                );
            }
        } else if (device.isW20()) {
            // W20 gets nine entries. To reorder or insert an item, change all three arrays the
            // same way, or names, icons and Classdev_w20 values will pair wrongly.
            int[] icon = new int[]{
                    R.drawable.smart_socket_pic_132,
                    R.drawable.control_old,
                    R.drawable.frid_pic_132,
                    R.drawable.sensor_132_red,
                    R.drawable.clear_132,
                    R.drawable.alarm_report_132,
                    R.drawable.log_132_gray,
                    R.drawable.camera_66_red,
                    R.drawable.telecon_autodoor};
            int[] name = new int[]{
                    R.string.smart_socket,
                    R.string.control,
                    R.string.rfid,
                    R.string.detector,
                    R.string.clear_access,
                    R.string.alarm_detail_alarm_record,
                    R.string.alarm_detail_operating_record,
                    R.string.linkage_camera,
                    R.string.auto_door
            };

            // The bound is icon.length, 9 here, so Classdev_w20 must have at least nine elements.
            for (int i = 0; i < icon.length; i++) {
                list.add(new DevMenuInfos(
                        name[i],
                        icon[i],
                        AlarmSmartConstants.System_Set.Classdev_w20[i])
                );
            }
        } else if (device.isW5()) {
            // W5 gets seven entries paired with Classdev_w5.
            int[] icon = new int[]{
                    R.drawable.smart_socket_pic_132,
                    R.drawable.control_old,
                    R.drawable.frid_pic_132,
                    R.drawable.sensor_132_red,
                    R.drawable.clear_132,
                    R.drawable.alarm_report_132,
                    R.drawable.log_132_gray};
            int[] name = new int[]{
                    R.string.smart_socket,
                    R.string.control,
                    R.string.rfid,
                    R.string.detector,
                    R.string.clear_access,
                    R.string.alarm_detail_alarm_record,
                    R.string.alarm_detail_operating_record,
            };
            for (int i = 0; i < icon.length; i++) {
                list.add(new DevMenuInfos(
                        name[i],
                        icon[i],
                        AlarmSmartConstants.System_Set.Classdev_w5[i]
                ));
            }

        } else if (device.isW7()) {
            // W7 splits on its hardware version. The V2.0 check adds a relay entry at the front,
            // so each later item moves one index further down, and it reads Classdev_w7_V2 instead
            // of Classdev_w7.
            if (device.isW7HardV20()) {
                //w7V2.0
                int[] icon = new int[]{
                        R.drawable.relay_132,
                        R.drawable.smart_socket_pic,
                        R.drawable.control_old,
                        R.drawable.frid_pic_132,
                        R.drawable.sensor_132_red,
                        R.drawable.clear_132,
                        R.drawable.alarm_report_132,
                        R.drawable.log_132_gray};
                int[] name = new int[]{
                        R.string.relay,
                        R.string.smart_socket,
                        R.string.control,
                        R.string.rfid,
                        R.string.detector,
                        R.string.clear_access,
                        R.string.alarm_detail_alarm_record,
                        R.string.alarm_detail_operating_record
                };
                // Eight entries for W7 V2.0: relay at index 0, smart socket at 1, and so on to the
                // operating record at 7.
                for (int i = 0; i < icon.length; i++) {
                    list.add(new DevMenuInfos(
                            name[i],
                            icon[i],
                            AlarmSmartConstants.System_Set.Classdev_w7_V2[i]
                    ));
                }
            } else {
                // A W7 that fails the V2.0 check gets the same seven items as W5, with a different
                // socket icon and with Classdev_w7 supplying the third value.
                int[] icon = new int[]{
                        R.drawable.smart_socket_pic,
                        R.drawable.control_old,
                        R.drawable.frid_pic_132,
                        R.drawable.sensor_132_red,
                        R.drawable.clear_132,
                        R.drawable.alarm_report_132,
                        R.drawable.log_132_gray};
                int[] name = new int[]{
                        R.string.smart_socket,
                        R.string.control,
                        R.string.rfid,
                        R.string.detector,
                        R.string.clear_access,
                        R.string.alarm_detail_alarm_record,
                        R.string.alarm_detail_operating_record,
                };
                for (int i = 0; i < icon.length; i++) {
                    list.add(new DevMenuInfos(
                            name[i],
                            icon[i],
                            AlarmSmartConstants.System_Set.Classdev_w7[i]
                    ));
                }
            }

        } else if (device.is518C()) {
            // 518C gets eight entries: relay first, and a smart-sensor item in place of RFID.
            int[] dev_icon = new int[]{
                    R.drawable.relay_132,
                    R.drawable.smart_socket_pic,
                    R.drawable.control_old,
                    R.drawable.sensor_132_red,
                    R.drawable.smart_sensor_132_red,
                    R.drawable.clear_132,
                    R.drawable.alarm_report_132,
                    R.drawable.log_132_gray};
            int[] dev_name = new int[]{
                    R.string.relay,
                    R.string.smart_socket,
                    R.string.control,
                    R.string.detector,
                    R.string.smart_sensor,
                    R.string.clear_access,
                    R.string.alarm_detail_alarm_record,
                    R.string.alarm_detail_operating_record
            };
            for (int i = 0; i < dev_icon.length; i++) {
                list.add(new DevMenuInfos(
                        dev_name[i],
                        dev_icon[i],
                        AlarmSmartConstants.System_Set.Classdev_518c[i]
                ));
            }
        } else if (device.is518D() | device.is518E()) {
            // 518D and 518E share seven entries paired with Classdev_518de; this family has no
            // relay and no RFID item.
            int[] dev_icon = new int[]{
                    R.drawable.smart_socket_pic,
                    R.drawable.control_old,
                    R.drawable.sensor_132_red,
                    R.drawable.smart_sensor_132_red,
                    R.drawable.clear_132,
                    R.drawable.alarm_report_132,
                    R.drawable.log_132_gray};
            int[] dev_name = new int[]{
                    R.string.smart_socket,
                    R.string.control,
                    R.string.detector,
                    R.string.smart_sensor,
                    R.string.clear_access,
                    R.string.alarm_detail_alarm_record,
                    R.string.alarm_detail_operating_record
            };
            for (int i = 0; i < dev_icon.length; i++) {
                list.add(new DevMenuInfos(
                        dev_name[i],
                        dev_icon[i],
                        AlarmSmartConstants.System_Set.Classdev_518de[i]
                ));
            }
        } else if (device.isW1()) {
            // W1 gets eight entries: both RFID and smart sensor, but no relay.
            int[] dev_icon = new int[]{
                    R.drawable.smart_socket_pic,
                    R.drawable.control_old,
                    R.drawable.frid_pic_132,
                    R.drawable.sensor_132_red,
                    R.drawable.smart_sensor_132_red,
                    R.drawable.clear_132,
                    R.drawable.alarm_report_132,
                    R.drawable.log_132_gray};
            int[] dev_name = new int[]{
                    R.string.smart_socket,
                    R.string.control,
                    R.string.rfid,
                    R.string.detector,
                    R.string.smart_sensor,
                    R.string.clear_access,
                    R.string.alarm_detail_alarm_record,
                    R.string.alarm_detail_operating_record
            };
            for (int i = 0; i < dev_icon.length; i++) {
                list.add(new DevMenuInfos(
                        dev_name[i],
                        dev_icon[i],
                        AlarmSmartConstants.System_Set.Classdev_w1[i]
                ));
            }
        }else if (device.is518F()) {
            // 518F gets six entries: relay, control, detector, clear, alarm record and operating
            // record.
            int[] dev_icon = new int[]{
                    R.drawable.relay_132,
                    R.drawable.control_old,
                    R.drawable.sensor_132_red,
                    R.drawable.clear_132,
                    R.drawable.alarm_report_132,
                    R.drawable.log_132_gray};
            int[] dev_name = new int[]{
                    R.string.relay,
                    R.string.control,
                    R.string.detector,
                    R.string.clear_access,
                    R.string.alarm_detail_alarm_record,
                    R.string.alarm_detail_operating_record
            };
            for (int i = 0; i < dev_icon.length; i++) {
                list.add(new DevMenuInfos(
                        dev_name[i],
                        dev_icon[i],
                        AlarmSmartConstants.System_Set.Classdev_518F[i]
                ));
            }
        } else {
            // A device that matches none of the earlier checks gets the W5 item set paired with
            // Classdev_w5, so this method always returns a non-empty list.
            int[] dev_icon = new int[]{
                    R.drawable.smart_socket_pic_132,
                    R.drawable.control_old,
                    R.drawable.frid_pic_132,
                    R.drawable.sensor_132_red,
                    R.drawable.clear_132,
                    R.drawable.alarm_report_132,
                    R.drawable.log_132_gray};
            int[] dev_name = new int[]{
                    R.string.smart_socket,
                    R.string.control,
                    R.string.rfid,
                    R.string.detector,
                    R.string.clear_access,
                    R.string.alarm_detail_alarm_record,
                    R.string.alarm_detail_operating_record
            };
            for (int i = 0; i < dev_icon.length; i++) {
                list.add(new DevMenuInfos(
                        dev_name[i],
                        dev_icon[i],
                        AlarmSmartConstants.System_Set.Classdev_w5[i])
                );
            }
        }
        return list;
    }

    //W21（有线）, WIFI设备 TNO, 网络协议设置
    public static List<KeyValueBean> getSIANetwayList(Device device, Context context) {
        List<KeyValueBean> sia_networks = new ArrayList<>();
        sia_networks.clear();
        // 518C offers three transport choices, keys 0 to 2. Their labels are fixed English text
        // rather than string resources, so they stay the same in every locale.
        if (device.is518C()) {
            sia_networks.add(new KeyValueBean("0", "Lan & GPRS"));
            sia_networks.add(new KeyValueBean("1", "Lan"));
            sia_networks.add(new KeyValueBean("2", "GPRS"));
        } else if (device.isW20() | (device.isW1() | device.isSGW01() | device.isW7())) {
            // W20, W1, SGW01 and W7 offer only GPRS, under key 2, the key it has in the 518C list.
            // Any other device gets an empty list.
            sia_networks.add(new KeyValueBean("2", "GPRS"));
        }
        return sia_networks;
    }
    /* ==================配网添加设备 相关code================================================*/

    // 短信设备方式
    public static List<GsmDevType> getSmsAddType() {
        List<GsmDevType> gsmAdd_lists = new ArrayList<>();
        gsmAdd_lists.clear();
        // Each GsmDevType holds a name resource, an icon resource and a four-character type code.
        // This method needs no Context, because it stores resource ids rather than resolved
        // strings.
        gsmAdd_lists.add(new GsmDevType(R.string.W20, R.drawable.w20_true, "0000"));
        gsmAdd_lists.add(new GsmDevType(R.string.W7, R.drawable.w7_true, "0001"));
        gsmAdd_lists.add(new GsmDevType(R.string.H3, R.drawable.h3_tue, "0002"));
        gsmAdd_lists.add(new GsmDevType(R.string.H5, R.drawable.h5_true, "0003"));
        gsmAdd_lists.add(new GsmDevType(R.string.H7, R.drawable.h7_true, "0004"));
        gsmAdd_lists.add(new GsmDevType(R.string.D518A, R.drawable.gsm_dev_list_icon_518, "0005"));
        gsmAdd_lists.add(new GsmDevType(R.string.D518B, R.drawable.gsm_dev_list_icon_518b, "0006"));
        gsmAdd_lists.add(new GsmDevType(R.string.D518C, R.drawable.mydev_icon518c_online, "0007"));
        gsmAdd_lists.add(new GsmDevType(R.string.SGW01, R.drawable.sgw01_ture, "0009"));
        gsmAdd_lists.clear();
        // The returned list is this block of eleven entries, in this order.
        gsmAdd_lists.add(new GsmDevType(R.string.W20, R.drawable.w20_true, "0000"));
        gsmAdd_lists.add(new GsmDevType(R.string.W7, R.drawable.w7_true, "0001"));
        gsmAdd_lists.add(new GsmDevType(R.string.H3, R.drawable.h3_tue, "0002"));
        gsmAdd_lists.add(new GsmDevType(R.string.H5, R.drawable.h5_true, "0003"));
        gsmAdd_lists.add(new GsmDevType(R.string.H7, R.drawable.h7_true, "0004"));
        gsmAdd_lists.add(new GsmDevType(R.string.D518A, R.drawable.gsm_dev_list_icon_518, "0005"));
        gsmAdd_lists.add(new GsmDevType(R.string.D518B, R.drawable.gsm_dev_list_icon_518b, "0006"));
        gsmAdd_lists.add(new GsmDevType(R.string.D518C, R.drawable.mydev_icon518c_online, "0007"));
        // 518D and 518E use the same icon but carry different codes, 0010 and 0011.
        gsmAdd_lists.add(new GsmDevType(R.string.D518D, R.drawable.gsm_518d_true, "0010"));
        gsmAdd_lists.add(new GsmDevType(R.string.D518E, R.drawable.gsm_518d_true, "0011"));
        // SGW01 is last although its code, 0009, is lower than the two before it, so the list
        // order does not follow code order.
        gsmAdd_lists.add(new GsmDevType(R.string.SGW01, R.drawable.sgw01_ture, "0009"));
        return gsmAdd_lists;
    }

    /**===================配网方式选择 相关=====================================================**/
    // WiFi设备添加方式
    public static List<WiFiDevInfos> getWiFiAddType(Context context) {
        List<WiFiDevInfos> wiFiAdd_lists = new ArrayList<>();
        wiFiAdd_lists.clear();
        String ap1_parm, tips_w7sgw01;
        // Two tip strings are read once and reused: ap1_parm for W20 and W21, and tips_w7sgw01 for
        // W7 and SGW01.
        ap1_parm = context.getString(R.string.ap_add_device_w20_tips);
        tips_w7sgw01 = context.getString(R.string.ap_add_device_w7sgw01_tips);

        // Each WiFiDevInfos gets a name resource, an icon resource, a four-character code, three
        // image file names, two tip strings and a boolean flag. W1 reads the W7/SGW01 tip resource
        // directly instead of through tips_w7sgw01, which gives the same text.
        wiFiAdd_lists.add(new WiFiDevInfos(
                R.string.W1,//W1
                R.drawable.w1,
                "0010",
                "w1_device_smart_link.webp",
                "w1_device_smart_link.webp",
                "w1_wifi.webp",
                context.getString(R.string.adddev_wifi_home_tip_w7),
                context.getString(R.string.ap_add_device_w7sgw01_tips),
                true
        ));

        // W20 uses the same image for its first two file names and shares its first tip resource
        // with W21.
        wiFiAdd_lists.add(new WiFiDevInfos(
                R.string.W20,
                R.drawable.w20_true,
                "0002",
                "w20_black_device_link.webp",
                "w20_black_device_link.webp",
                "w20_black_wifi.webp",
                context.getString(R.string.adddev_wifi_home_tip_w20_w21),
                ap1_parm,
                true
        ));

        // W21 has the same tips as W20 but passes false for the flag, while W1, W20, W7 and SGW01
        // pass true.
        wiFiAdd_lists.add(new WiFiDevInfos(
                R.string.W21,
                R.drawable.w21_true,
                "0003",
                "w21_black_device_link.webp",
                "w21_black_device_link.webp",
                "w21_black_wifi.webp",
                context.getString(R.string.adddev_wifi_home_tip_w20_w21),
                ap1_parm,
                false
        ));
        // W5 passes an empty string as its second tip, so a caller that shows that tip gets no
        // text for W5.
        wiFiAdd_lists.add(new WiFiDevInfos(
                R.string.W5,//W5
                R.drawable.w5_true,
                "0001",
                "w5_device_link.webp",
                "w5_device_link.webp",
                "w5_wifi.webp",
                context.getString(R.string.adddev_wifi_home_tip_w5),
                "",
                false
        ));

        wiFiAdd_lists.add(new WiFiDevInfos(
                R.string.W7,//W7
                R.drawable.w7_true,
                "0007",
                "w7_device_link.webp",
                "w7_device_link.webp",
                "w7_wifi.webp",
                context.getString(R.string.adddev_wifi_home_tip_w7),
                tips_w7sgw01,
                true
        ));
        // SGW01 uses code 0101 and the shared W7/SGW01 tip.
        wiFiAdd_lists.add(new WiFiDevInfos(
                R.string.SGW01,//SGW01
                R.drawable.sgw01_ture,
                "0101",
                "sgw01_wifi.webp",
                "sgw01_wifi.webp",
                "sgw001_wifi.webp",
                context.getString(R.string.adddev_wifi_home_tip_sgw01),
                tips_w7sgw01,
                true
        ));
        // The last two entries both use code 1111 and empty strings for every image and tip, so
        // the code alone cannot tell them apart; use the name resource instead.
        wiFiAdd_lists.add(new WiFiDevInfos(
                R.string.Mobile_Alarm,//移动报警器
                R.drawable.mobile_network_green,
                "1111",
                "",
                "",
                "",
                "",
                "",
                false
        ));
        wiFiAdd_lists.add(new WiFiDevInfos(
                R.string.Lan_Alarm,//有线报警器
                R.drawable.lan_120_blue,
                "1111",
                "",
                "",
                "",
                "",
                "",
                false
        ));
        // Returns eight entries in this order: W1, W20, W21, W5, W7, SGW01, mobile alarm and wired
        // alarm.
        return wiFiAdd_lists;
    }
}
