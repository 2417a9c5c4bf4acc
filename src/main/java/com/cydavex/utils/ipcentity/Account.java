/*
 * Groups account values as public strings that callers read and write directly, with no getters,
 * checks or null mapping.
 */
package com.cydavex.utils.ipcentity;

public class Account {
    public String three_number;
    public String email;
    public String phone;
    public String accessKey;
    public String sessionId;
    public String rCode1;
    public String rCode2;
    public String countryCode;

    public Account(){

    }

    /**
     * Sets every field except accessKey, which stays null until assigned directly; the no-arg
     * constructor leaves all fields null.
     */
    public Account(String three_number, String email,
                   String phone, String sessionId,
                   String rCode1, String rCode2, String countryCode) {
        this.three_number = three_number;
        this.email = email;
        this.phone = phone;
        this.sessionId = sessionId;
        this.rCode1 = rCode1;
        this.rCode2 = rCode2;
        this.countryCode = countryCode;
    }
}
