// Stand-in for the HF SmartLink SDK: sends WiFi credentials to modules waiting in SmartLink mode.
package com.hiflying.smartlink;

import android.content.Context;

public interface ISmartLinker {

    void setOnSmartLinkListener(OnSmartLinkListener listener);

    void start(Context context, String password, String ssid);

    void stop();

    boolean isSmartLinking();
}
