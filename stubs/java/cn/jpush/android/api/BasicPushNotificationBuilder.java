// Stand-in for the JPush SDK: how pushed notifications are styled (set by the app, not used in-process).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    /**
     * setPushNotificationBuilder in this stub drops the builder, so these values never take
     * effect, unlike the JPush SDK, which styles notifications with them.
     */
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
