/*
 * Holds a GSM device's ID, phone number, nickname, password and icon, mostly in public fields, and
 * derives the model and icon from the ID string. Model checks test four-character prefixes of
 * idString, and these prefixes differ from Device's: "0002" is H3 here but W20 there.
 * saveInfoString flattens four fields into one "∫"-separated line. Every prefix check calls
 * startsWith, so idString must be non-null.
 */
package com.cydavex.utils.okbean;

import android.app.Activity;

import com.cydavex.utils.GsmConstants;

public class GsmDeviceInfo {
    public String idString;     //设备ID号
    public String phoneString;  //设备手机号
    public String nickNameString;   //设备别名
    public String passwordString;   //设备初始密码
    public int device_icon;   //设备头像
    public String saveFileNameString;   //保存文件名

    public int getDevice_icon() {
        return device_icon;
    }

    public void setDevice_icon(int device_icon) {
        this.device_icon = device_icon;
    }

    public String getNickNameString() {
        return nickNameString;
    }

    public void setNickNameString(String nickNameString) {
        this.nickNameString = nickNameString;
    }
    /**
     * Joins id, phone, nickname and password with "∫", as in "0003∫123∫Home∫888888". A null field
     * appears as the text "null", and device_icon and saveFileNameString are left out.
     */
    public String saveInfoString(){
        String retString = "";
        retString = retString + idString;
        retString = retString + "∫";
        retString = retString + phoneString;
        retString = retString + "∫";
        retString = retString + nickNameString;
        retString = retString + "∫";
        retString = retString + passwordString;
        return retString;
    }
    /**
     * Matches a substring of the nickname only, case-sensitively.
     */
    public boolean contains(String searchString){
        return nickNameString.contains(searchString);
    }
    /**
     * Parses the whole ID as decimal, so "0003" gives 3. An unparsable ID, or a value not below
     * the Icon_Id length, falls back to 0.
     */
    private int getIndexById(){
        int posIndex = 0;
        try{
            posIndex = Integer.parseInt(idString);
        }
        catch (Exception e){
        }
        if(posIndex >= GsmConstants.DeviceInfo.Icon_Id.length){
            return 0;
        }
        else{
            return posIndex;
        }
    }
    public int getDevIconID() {
        return GsmConstants.DeviceInfo.Icon_Id[getIndexById()];
    }
    public String getPhoneString() {
        return phoneString == null ? "" : phoneString;
    }

    public void setPhoneString(String phoneString) {
        this.phoneString = phoneString == null ? "" : phoneString;
    }

    public boolean isW20(){
        return idString.startsWith("0000");
    }

    public boolean isW7(){
        return idString.startsWith("0001");
    }

    public boolean isH3() {
        return idString.startsWith("0002");
    }

    public boolean isH5() {
        return idString.startsWith("0003");
    }
    public boolean isH7() {
        return idString.startsWith("0004");
    }
    /**
     * isH35 covers H3 and H5, and isH357 adds H7; is518ABC covers "0005" to "0007", and is518All
     * also adds "0008".
     */
    public boolean isH35() {
        return ( idString.startsWith("0002")) || ( idString.startsWith("0003"));
    }
    private boolean isH57() {
        return ( idString.startsWith("0003")) || ( idString.startsWith("0004"));
    }
    public boolean isH357() {
        return ( idString.startsWith("0002")) || ( idString.startsWith("0003")) || ( idString.startsWith("0004"));
    }
    public boolean is518A(){
        return idString.startsWith("0005");
    }
    public boolean is518B(){
        return idString.startsWith("0006");
    }
    public boolean is518C(){
        return idString.startsWith("0007");
    }
    public boolean is518P(){
        return idString.startsWith("0008");
    }
    public boolean is518ABC(){
        if(idString.startsWith("0005") || idString.startsWith("0006") || idString.startsWith("0007") ){
            return true;
        }
        else{
            return false;
        }
    }

    public boolean is518All(){
        boolean withGSM = false;
        if(idString.startsWith("0005") || idString.startsWith("0006") || idString.startsWith("0007") || idString.startsWith("0008") ){
            withGSM = true;
        }
        return withGSM;
    }

    /**
     * Matches "0010" and "0011"; isW7's "0001" check does not catch them, because startsWith
     * compares all four characters.
     */
    public boolean is518DE(){
        return idString.startsWith("0010") || idString.startsWith("0011");
    }

    public boolean isSGW01(){
        return idString.startsWith("0009");
    }

    /**
     * Sets defaults: ID "0009" makes isSGW01 true, the nickname is "0000", and device_icon stays
     * 0.
     */
    public GsmDeviceInfo() {
        idString = "0009";
        phoneString = "";
        passwordString = "";
        nickNameString = "0000";
        saveFileNameString = "0002zzzzz";
    }

    /**
     * id must be non-null, because startsWith is called on it. IDs starting with "0002" or "0003"
     * get the password "888888", and all others get "". nickNameString is not set here, so it
     * stays null.
     */
    public GsmDeviceInfo(Activity activity, String id) {
        this.idString = id;
        phoneString = "";
        passwordString = "";
        if(this.idString.startsWith("0002") || this.idString.startsWith("0003")){
            passwordString = "888888";
        }
    }

    /**
     * Leaves out device_icon.
     */
    @Override
    public String toString() {
        return "GsmDeviceInfo{" +
                "idString='" + idString + '\'' +
                ", phoneString='" + phoneString + '\'' +
                ", nickNameString='" + nickNameString + '\'' +
                ", passwordString='" + passwordString + '\'' +
                ", saveFileNameString='" + saveFileNameString + '\'' +
                '}';
    }
}
