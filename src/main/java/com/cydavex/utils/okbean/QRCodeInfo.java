/*
 * Parses scanned code text of ';'-separated "KEY:value" parts into one shared static instance,
 * filling its id, IMEI, MAC and password fields. isQRCode checks for at least two parts, clears
 * the shared fields, then passes each part to setQRCode. Callers read the result through
 * getInstance, so every parse overwrites what earlier callers saw.
 */
package com.cydavex.utils.okbean;

public class QRCodeInfo {
    public static final long serialVersionUID = -4956211983902092685L;
    public String codeId;
    public String codeImei;
    public String codeMac;
    public String codePwd;
    private static QRCodeInfo instance = new QRCodeInfo();

    public QRCodeInfo() {
        this.codeId = "";
        this.codeImei = "";
        this.codeMac = "";
        this.codePwd = "";
    }

    public static QRCodeInfo getInstance() {
        return instance;
    }

    public static boolean isQRCode(String str) {
        if (str == null || str.trim().isEmpty() || str.equals("")) {
            return false;
        }
        str = str.trim();
        String[] temp = null;
        try {
            temp = str.split(";");
        } catch (Exception e) {
        }
        // A text without ';' splits into one part and is rejected, and the previous values are
        // left intact.
        if (temp == null || temp.length < 2) {
            return false;
        }
        instance.codeId = "";
        instance.codeImei = "";
        instance.codeMac = "";
        instance.codePwd = "";
        for (String vv : temp) {
            setQRCode(vv);
        }
        // Returns true once there are two parts, even if no part matched a known prefix.
        return true;
    }

    public static boolean setQRCode(String str) {
        if (str == null || str.trim().isEmpty() || str.equals("")) {
            return false;
        }
        str = str.trim();
        // Prefixes are case-sensitive and a repeated key keeps its last value; "ID:12" stores
        // "12".
        if (str.startsWith("ID:")) {
            instance.codeId = str.substring(3);
            return true;
        }
        if (str.startsWith("IMEI:")) {
            instance.codeImei = str.substring(5);
            return true;
        }
        if (str.startsWith("MAC:")) {
            instance.codeMac = str.substring(4);
            return true;
        }
        if (str.startsWith("PASSWORD:")) {
            instance.codePwd = str.substring(9);
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return "QRCodeInfo{" +
                "codeId='" + codeId + '\'' +
                ", codeImei='" + codeImei + '\'' +
                ", codeMac='" + codeMac + '\'' +
                ", codePwd='" + codePwd + '\'' +
                '}';
    }
}
