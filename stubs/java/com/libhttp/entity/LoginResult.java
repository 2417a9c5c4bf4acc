// Stand-in for the camera cloud client library: LoginResult, the account and P2P session given at login.
package com.libhttp.entity;

public class LoginResult extends HttpResult {
    private final String UserID, P2PVerifyCode1, P2PVerifyCode2, SessionID, SessionID2;

    public LoginResult(String error_code, String userId, String verifyCode1, String verifyCode2, String sessionId, String sessionId2) {
        super(error_code);
        UserID = userId;
        P2PVerifyCode1 = verifyCode1;
        P2PVerifyCode2 = verifyCode2;
        SessionID = sessionId;
        SessionID2 = sessionId2;
    }

    public String getUserID() {
        return UserID;
    }

    public String getP2PVerifyCode1() {
        return P2PVerifyCode1;
    }

    public String getP2PVerifyCode2() {
        return P2PVerifyCode2;
    }

    public String getSessionID() {
        return SessionID;
    }

    public String getSessionID2() {
        return SessionID2;
    }
}
