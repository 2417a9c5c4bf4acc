/*
 * Immutable: getReason never returns null, while the code is returned exactly as given.
 */
package com.cydavex.utils.ipcentity;

/**
 * Why a camera session was refused: a reason text and its code (0 = wrong password).
 */
public class RejectInfo {
    private String reason;
    private int reason_code;

    public RejectInfo(String reason, int reason_code) {
        this.reason = reason;
        this.reason_code = reason_code;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    /**
     * Test this code rather than the reason text to tell a wrong password apart.
     */
    public int getReason_code() {
        return reason_code;
    }
}
