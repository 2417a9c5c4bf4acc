// Stand-in for the EMTMF sound-wave provisioning SDK: nothing is ever sent in-process, so there is
// nothing to stop.
package com.lsemtmf.genersdk.tools.emtmf;

import android.content.Context;

public class EMTMFSDK {

    private static EMTMFSDK instance;

    private EMTMFSDK() {
    }

    public static synchronized EMTMFSDK getInstance(Context context) {
        if (instance == null) {
            instance = new EMTMFSDK();
        }
        return instance;
    }

    public void stopSend() {
    }
}
