/*
 * Reconnects the P2P layer from stored values. onStartCommand reads two verify codes, two session
 * IDs and a user ID from SPUtils, passes them to P2PHandler.p2pConnect, then records the user ID
 * in NpcCommon.mThreeNum. onDestroy calls p2pDisconnect. onBind returns null, so the service runs
 * only through start requests.
 */
package com.cydavex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.p2p.core.P2PHandler;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.widget.data.NpcCommon;

public class MainService extends Service {
    @Override
    public void onCreate() {
        android.os.Process.myPid();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            int verifyCode1 = SPUtils.getInstance().getInt("getP2PVerifyCode1");
            int verifyCode2 = SPUtils.getInstance().getInt("getP2PVerifyCode2");
            // The session IDs are stored as text. parseLong throws on non-numeric text; the catch
            // below absorbs that, so the connect is skipped.
            long sessionID1 = Long.parseLong(SPUtils.getInstance().getString("getSessionID1").trim());
            // The cast keeps only the low 32 bits of the parsed long; the same holds for the
            // second session ID.
            int sessionID1_1 = (int)sessionID1;
            long sessionID2 = Long.parseLong(SPUtils.getInstance().getString("getSessionID2").trim());
            int sessionID2_1 = (int)sessionID2;
            String userid = SPUtils.getInstance().getString("UserId");
            P2PHandler.getInstance().p2pConnect(userid, sessionID1_1, sessionID2_1, verifyCode1, verifyCode2, 0);
            NpcCommon.mThreeNum = userid;
            android.os.Process.myPid();
        }
        catch (Exception e) {
            // empty catch block
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        P2PHandler.getInstance().p2pDisconnect();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
