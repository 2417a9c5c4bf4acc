// Stand-in for the JPush SDK: no push server, so tags and notification styles go nowhere; the
// registration id is made once per install. Tests deliver pushes with deliverMessage/
// openNotification, which send the broadcasts the app's receiver handles.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            // Unlike the JPush SDK, where the id comes from its server and may be empty before
            // registration, this makes one at once: the first 18 hex characters of a random UUID,
            // kept in prefs so later calls return the same id.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    /**
     * Unlike the SDK, no tag operation result is ever reported back to a JPushMessageReceiver.
     */
    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void cleanTags(Context context, int sequence) {
    }

    public static void setPushNotificationBuilder(int builderId, BasicPushNotificationBuilder builder) {
    }

    /** Test hook: a custom message arrives. */
    public static void deliverMessage(Context context, String message, String extrasJson) {
        Intent intent = pushIntent(context, ACTION_MESSAGE_RECEIVED, extrasJson);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }

    /** Test hook: the user taps a notification. */
    public static void openNotification(Context context, int notificationId, String alert, String extrasJson) {
        Intent intent = pushIntent(context, ACTION_NOTIFICATION_OPENED, extrasJson);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_ALERT, alert);
        context.sendBroadcast(intent);
    }

    private static Intent pushIntent(Context context, String action, String extrasJson) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        return intent;
    }
}
