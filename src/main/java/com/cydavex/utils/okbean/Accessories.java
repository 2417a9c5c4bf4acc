/*
 * Holds one alarm accessory record: kind, numeric type code, MAC, name, online status, timestamp,
 * a status bitfield string, three extra fields and a power flag. It turns the type code into
 * display data. getTypeIndex maps the type to an index from 0 to 9. That index picks a label from
 * Name and a pair of drawables from Icon: the even slot when status is "1", the odd slot
 * otherwise. The static is... helpers parse a decimal status string and test one bit each. Most
 * getters and setters turn null into an empty string.
 */
package com.cydavex.utils.okbean;

import android.content.Context;
import android.text.TextUtils;

import com.cydavex.utils.HYStringUtils;
import com.cydavex.wifi.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Accessories implements Serializable {
    private static final long serialVersionUID = -4877468282091309965L;
    /**
     * status alone decides isOnline; stutes is a separate string with its own accessors and is not
     * read by any instance method here.
     */
    private String kind, type, mac, name, status, time, stutes;
    private String other1, other2, other3;
    /**
     * Two entries per type index, online image first and offline image second, so this array must
     * stay exactly twice as long as Name (20 against 10) and in the same order.
     */
    private static final int[] Icon = {R.drawable.accessories_png_remotectl2, R.drawable.accessories_png_remotectl2,
            R.drawable.door_magnetic_on, R.drawable.accessories_png_door_sensor2,
            R.drawable.infrared_sensor_on, R.drawable.accessories_png_motion_sensor2,
            R.drawable.accessories_png_siren_outdoor2, R.drawable.accessories_png_siren_outdoor2,
            R.drawable.smart_socket_pic, R.drawable.smart_socket_pic,
            R.drawable.accessories_png_siren_little_senso, R.drawable.accessories_png_siren_little_senso,
            R.drawable.vibration_sensor_on, R.drawable.zhendong,
            R.drawable.water_sensor_pic, R.drawable.water_sensor_pic,
            R.drawable.smart_keyboard, R.drawable.smart_keyboard,
            R.drawable.smokesensor, R.drawable.smokesensor};

    /**
     * Indexed directly by getTypeIndex, so the order must match its flags: slot 0 is type 1, slot
     * 1 is type 3, and so on up to slot 9 for type 5.
     */
    private static final int[] Name = { R.string.control, R.string.door_sensor,
            R.string.infrared, R.string.smart_sensor,
            R.string.smart_socket, R.string.smart_indoor_siren,
            R.string.smart_vibration, R.string.water_sensor,
            R.string.smart_keyboard,R.string.smoke_sensor};
    /**
     * getControlValue returns this array itself, not a copy, so writes by a caller change it for
     * every user.
     */
    public static final String[] ControlValue = { "1", "1", "2", "2", "2", "2", "2", "10", "5", "5", "4", "2", "2", "2", "2"};

    /**
     * Stamps time with the current system time from HYStringUtils; the six-argument form takes the
     * time from the caller instead. Both leave stutes and other1 to other3 null.
     */
    public Accessories(String kind, String type, String mac, String name, String status) {
        this.kind = kind;
        this.type = type;
        this.mac = mac;
        this.name = name;
        this.status = status;
        this.time = HYStringUtils.getSystemTime();
    }

    public Accessories(String kind, String type, String mac, String name, String status, String time) {
        this.kind = kind;
        this.type = type;
        this.mac = mac;
        this.name = name;
        this.status = status;
        this.time = time;
    }

    public String getKind() {
        return kind == null ? "" : kind;
    }

    public void setKind(String kind) {
        this.kind = kind == null ? "" : kind;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public String getMac() {
        return mac == null ? "" : mac;
    }

    public void setMac(String mac) {
        this.mac = mac == null ? "" : mac;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }

    public String getStutes() {
        return stutes == null ? "" : stutes;
    }

    public void setStutes(String stutes) {
        this.stutes = stutes == null ? "" : stutes;
    }

    /**
     * Instance flag changed only through setPower; it is separate from the static isPower(String),
     * which tests a status bit.
     */
    private boolean isPower;
    public boolean isPower() {
        return isPower;
    }

    public void setPower(boolean power) {
        isPower = power;
    }

    // 配件类型
    public static String[] getControlValue() {
        return ControlValue;
    }

    public static int[] getIcon() {
        return Icon;
    }

    /**
     * Maps the type code to a dense index: 1→0, 3→1, 4→2, 12→3, 20→4, 11→5, 14→6, 8→7, 10→8, 5→9.
     * Empty, non-numeric or unlisted codes all fall back to 0, so such devices take the first
     * label and icons. Example: type "20" gives 4, which is Icon[8] online and Icon[9] offline.
     */
    public int getTypeIndex() {
        int flag = 0;
        if (!TextUtils.isEmpty(type)) {
            int kind = 0;
            try {
                kind = Integer.parseInt(type);
            } catch (Exception e) {
            }
            if (kind == 1) {
                flag = 0;
            } else if (kind == 3) {
                flag = 1;
            } else if (kind == 4) {
                flag = 2;
            } else if (kind == 12) {
                flag = 3;
            } else if (kind == 20) {
                flag = 4;
            } else if (kind == 11) {
                flag = 5;
            } else if (kind == 14) {
                flag = 6;
            } else if (kind == 8) {
                flag = 7;
            } else if (kind == 10) {
                flag = 8;
            } else if (kind == 5) {
                flag = 9;
            }
        }
        return flag;
    }

    /**
     * True only for type code 20, which has index 4.
     */
    public boolean showPowerIcon() {
        return getTypeIndex() == 4;

    }

    /**
     * Parses time as "yyyy-MM-dd HH:mm:ss" in the default time zone and returns epoch seconds as
     * an int for ordering. An empty or malformed time prints the exception and returns 0, which is
     * below any parsed time after 1970.
     */
    public int getSortInt() {
        Calendar calendar = Calendar.getInstance();
        int timeInt = 0;
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(getTime()));
            timeInt = (int) (calendar.getTimeInMillis() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInt;
    }

    public String getProductName(Context mContext) {
        // Uses the same index as the icon, so an unknown type gets the first label.
        return mContext.getString(Name[getTypeIndex()]);
    }

    public int getImageRes() {
        // Example: index 2 while online reads Icon[4], and reads Icon[5] while offline.
        return isOnline() ? Icon[getTypeIndex() * 2] : Icon[getTypeIndex() * 2 + 1];
    }

    public boolean isOnline() {
        // Only the exact string "1" means online; null (mapped to "") or any other value is
        // offline.
        return "1".equals(getStatus());
    }

    public String getMacInfo() {
        return "MAC:" + getMac();
    }

    public String getStateInfo(Context mContext) {
        // Result is the state-tip prefix followed by the online or offline label.
        StringBuilder state = new StringBuilder(mContext.getString(R.string.mydev_devlist_statetip));
        if (isOnline()) {
            state.append(mContext.getString(R.string.on_line));
        } else {
            state.append(mContext.getString(R.string.off_line));
        }
        return state.toString();
    }

    // 是否开
    public static boolean isDoorOpen(String stutes) {
        // Tests bit 24 (16777216) of the decimal value. No decimal below 16777216 has that bit,
        // and every number with it has at least eight digits, so the length check drops nothing
        // true. A parse failure leaves 0, which gives false. Example: "16777216" gives true,
        // "16777215" gives false.
        boolean isOpen = false;
        if (stutes != null && stutes.length() >= 8) {
            int value = 0;
            try {
                value = Integer.parseInt(stutes);
            } catch (Exception e) {
            }
            isOpen = (((value >> 24) & 1) == 1);
        }
        return isOpen;
    }

    //低电量
    public static boolean isLowPower(String stutes) {
        // Tests bit 9 (512). The three-digit minimum matches 512, the smallest value with that
        // bit.
        boolean isOpen = false;
        if (stutes != null && stutes.length() >= 3) {
            int value = 0;
            try {
                value = Integer.parseInt(stutes);
            } catch (Exception e) {
            }
            isOpen = (((value >> 9) & 1) == 1);
        }
        return isOpen;
    }

    //电池供电
    public static boolean isUseBattery(String stutes) {
        // Tests bit 14 (16384). The five-digit minimum matches 16384.
        boolean isOpen = false;
        if (stutes != null && stutes.length() >= 5) {
            int value = 0;
            try {
                value = Integer.parseInt(stutes);
            } catch (Exception e) {
            }
            isOpen = (((value >> 14) & 1) == 1);
        }
        return isOpen;
    }

    //外接
    public static boolean isUseAC(String stutes) {
        // Tests bit 13 (8192); the length check only rules out one- and two-digit strings.
        boolean isOpen = false;
        if (stutes != null && stutes.length() >= 3) {
            int value = 0;
            try {
                value = Integer.parseInt(stutes);
            } catch (Exception e) {
            }
            isOpen = (((value >> 13) & 1) == 1);
        }
        return isOpen;
    }
    //外接供电正常
    public static boolean isNormalAC(String stutes) {
        // Tests bit 8 (256). Example: "256" or "768" gives true and "512" gives false.
        boolean isOpen = false;
        if (stutes != null && stutes.length() >= 3) {
            int value = 0;
            try {
                value = Integer.parseInt(stutes);
            } catch (Exception e) {
            }
            isOpen = (((value >> 8) & 1) == 1);
        }
        return isOpen;
    }


    //供电正常
    public static boolean isNormalStatus(String stutes) {
        // Tests bit 11 (2048).
        boolean isOpen = false;
        if (stutes != null && stutes.length() >= 3) {
            int value = 0;
            try {
                value = Integer.parseInt(stutes);
            } catch (Exception e) {
            }
            isOpen = (((value >> 11) & 1) == 1);
        }
        return isOpen;
    }
    //供电正常
    public static boolean isPower(String stutes) {
        // Tests the same bit 24 as isDoorOpen, with a five-digit minimum instead of eight; the
        // results are the same because any value with bit 24 has eight digits.
        boolean isOpen = false;
        if (stutes != null && stutes.length() >= 5) {
            int value = 0;
            try {
                value = Integer.parseInt(stutes);
            } catch (Exception e) {
            }
            isOpen = (((value >> 24) & 1) == 1);
        }
        return isOpen;
    }

    /**
     * Runs with no null or length check. A null or non-numeric string makes parseInt throw, which
     * is caught and leaves 0, so the result is false. Tests bit 2 (4). Example: "4" or "12" gives
     * true.
     */
    public static boolean isSysAlarm(String stutes) {
        boolean isOpen = false;
        int value = 0;
        try {
            value = Integer.parseInt(stutes);
        } catch (Exception e) {
        }
        isOpen = (((value >> 2) & 1) == 1);
        return isOpen;
    }

    //防拆报警
    public static boolean isTamperAlarm(String stutes) {
        // Tests bit 10 (1024). The four-digit minimum matches 1024.
        boolean isOpen = false;
        if (stutes != null && stutes.length() >= 4) {
            int value = 0;
            try {
                value = Integer.parseInt(stutes);
            } catch (Exception e) {
            }
            isOpen = (((value >> 10) & 1) == 1);
        }
        return isOpen;
    }



    /**
     * True only when other1 is exactly "1"; null or empty gives false.
     */
    public boolean getOther1IsOn() {
        if (TextUtils.isEmpty(other1)) {
            return false;
        }
        return other1.equals("1");
    }

    public String getOther1() {
        return other1;
    }

    public void setOther1(String other1) {
        this.other1 = other1;
    }

    /**
     * An unset or empty other2 reads as "00:00"; otherwise HYStringUtils.strAddDivide formats the
     * stored value.
     */
    public String getOther2Time() {
        if (TextUtils.isEmpty(other2)) {
            return "00:00";
        } else {
            return HYStringUtils.strAddDivide(other2);
        }
    }

    public String getOther2() {
        return other2;
    }

    public void setOther2(String other2) {
        this.other2 = other2;
    }

    public String getOther3() {
        return other3;
    }

    public void setOther3(String other3) {
        this.other3 = other3;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so unset ones show as "null". It leaves out stutes, other1 to
        // other3 and isPower.
        return "Accessories [kind=" + kind + ", type=" + type + ", mac=" + mac + ", name=" + name + ", status=" + status
                + ", time=" + time + "]";
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
