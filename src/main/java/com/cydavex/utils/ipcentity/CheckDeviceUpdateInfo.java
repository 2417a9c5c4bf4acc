/*
 * Carries the result of a device update check: a contact id, an int result, and the current and
 * upgrade version strings. Fields are stored and returned exactly as given, so unlike the other
 * holders here a null string stays null through the getters.
 */
package com.cydavex.utils.ipcentity;

public class CheckDeviceUpdateInfo {
    private String contactId;
    private int result;
    private String cur_version;
    private String upg_version;

    public CheckDeviceUpdateInfo(String contactId, int result, String cur_version, String upg_version) {
        this.contactId = contactId;
        this.result = result;
        this.cur_version = cur_version;
        this.upg_version = upg_version;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }


    public String getCur_version() {
        return cur_version;
    }

    public void setCur_version(String cur_version) {
        this.cur_version = cur_version;
    }

    public String getUpg_version() {
        return upg_version;
    }

    public void setUpg_version(String upg_version) {
        this.upg_version = upg_version;
    }

    @Override
    public String toString() {
        // Quotes the three string fields but not result, so a null version prints as 'null' inside
        // quotes.
        return "CheckDeviceUpdateInfo{" +
                "contactId='" + contactId + '\'' +
                ", result=" + result +
                ", cur_version='" + cur_version + '\'' +
                ", upg_version='" + upg_version + '\'' +
                '}';
    }
}
