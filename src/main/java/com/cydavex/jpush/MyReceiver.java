/*
 * Receives JPush broadcasts and reacts by action: custom messages open the alarm screen
 * MessageActivity, incoming notifications briefly wake the screen, and opened notifications launch
 * NoticeActivity with the push extras. onReceive first logs the registration id and all extras. It
 * then installs a notification builder with a custom icon, auto-cancel and default sound,
 * vibration and lights, and only after that branches on the action. App-wide static flags decide
 * whether a custom message raises the alarm. A helper can also forward a custom message as a local
 * broadcast while the app is in the foreground.
 */
package com.cydavex.jpush;

import android.app.KeyguardManager;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.wifi.R;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Read by processCustomMessage; local forwarding happens only while this is true.
     */
    public static boolean isForeground = false;//应用程序是否处于前置

    //是否接收推送   - 默认接收所有
    public static boolean isReceive = true;

    /**
     * Together with AlarmSmartConstants.System_Set.isMonitor, decides whether a custom message
     * opens MessageActivity.
     */
    public static boolean isPushAlarm = true;//是否进行推送报警跳转

    int  [] share_photo = {    //推送消息的头像，
            R.mipmap.ic_launcher_smart,R.mipmap.ic_launcher_zh,R.mipmap.ic_launcher_mx,R.mipmap.ic_launcher,R.mipmap.ic_launcher_tr};

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("获取TaggetRegistrationID",JPushInterface.getRegistrationID(context)+"+");
        // The try covers everything below, so any exception, such as printBundle meeting a
        // broadcast with no extras, silently ends handling of that broadcast.
        try {
            Bundle bundle = intent.getExtras();
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
            //自定义推送消息图标
            builder.statusBarDrawable = share_photo[1];

            //点击消息后消失
            builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //自己消失
            //设置通知栏消息默认样式
            builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  // 铃声、震动与指示灯都要
            // Re-registered as builder id 1 on every broadcast, before the action is examined.
            JPushInterface.setPushNotificationBuilder(1, builder);
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

                // The alarm opens only when isMonitor is false and isPushAlarm is true; the single
                // & evaluates both operands, which here are plain fields with no side effects.
                if(!AlarmSmartConstants.System_Set.isMonitor & isPushAlarm ){
                    dealWithOwnDefineMessage(context, bundle);
                }
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
                dealWithCommonMessage(context, bundle);//一般消息处理
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                dealWithCommonMessageClick(context, bundle);//一般消息处理

            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Each extra is read with the getter that fits its key's known type; other keys fall
            // through to the generic get.
            switch (key) {
                   case JPushInterface.EXTRA_NOTIFICATION_ID:
                    sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
                    break;
                case JPushInterface.EXTRA_CONNECTION_CHANGE:
                    sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
                    break;
                // The JSON extras string is expanded one entry per line, e.g. {"a":"1","b":"2"}
                // adds "key:<key>, value: [a - 1]" and the same for b; an empty string skips the
                // key via continue, and invalid JSON logs an error and adds nothing.
                case JPushInterface.EXTRA_EXTRA:
                    if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                        Logger.i(TAG, "This message has no Extra data");
                        continue;
                    }

                    try {
                        JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                        Iterator<String> it = json.keys();

                        while (it.hasNext()) {
                            String myKey = it.next();
                            sb.append("\nkey:" + key + ", value: [" +
                                    myKey + " - " + json.optString(myKey) + "]");
                        }
                    } catch (JSONException e) {
                        Logger.e(TAG, "Get message extra JSON error!");
                    }

                    break;
                default:
                    sb.append("\nkey:" + key + ", value:" + bundle.get(key));
                    break;
            }
        }
        return sb.toString();
    }

    //前台时以本地广播转发自定义消息
    private void processCustomMessage(Context context, Bundle bundle) {
        // Does nothing in the background; otherwise the message text goes under KEY_MESSAGE and,
        // when the extras parse as a non-empty JSON object, the raw extras string under
        // KEY_EXTRAS.
        if (MyReceiver.isForeground) {
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Intent msgIntent = new Intent(MESSAGE_RECEIVED_ACTION);
            msgIntent.putExtra(KEY_MESSAGE, message);
            if (!ExampleUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra(KEY_EXTRAS, extras);
                    }
                } catch (JSONException e) {
                }
            }
            // Sent through LocalBroadcastManager, so only receivers in this process registered for
            // MESSAGE_RECEIVED_ACTION see it; extras that fail to parse are left out, but the
            // message still goes.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }

    /**
     * 处理一般消息
     */
    public void dealWithCommonMessage(Context context, Bundle bunlde) {
        String msgContent = bunlde.getString(JPushInterface.EXTRA_ALERT);

        //拿到PowerManager
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        //拿到KeyguardManager
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        //解锁屏幕禁用关键字屏幕锁定
        KeyguardManager.KeyguardLock mKeyguardLock = mKeyguardManager.newKeyguardLock("");
        // The keyguard is disabled only for the moment of waking the screen and is re-enabled
        // right after.
        mKeyguardLock.disableKeyguard();
        //唤醒屏幕
        PowerManager.WakeLock mWakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken; 600000 ms is only a
        // ceiling, since the release on the next line drops the lock at once, so the screen is
        // woken but not held on.
        mWakeLock.acquire(600000);//最长10分钟，随即释放
        mWakeLock.release();
        mKeyguardLock.reenableKeyguard();

    }
    //推送消息点击后跳转Activity
    public void dealWithCommonMessageClick(Context context, Bundle bundle) {
        Intent msgIntent = new Intent(context, NoticeActivity.class);
        msgIntent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not an Activity, and
        // starting an activity from such a context without it throws.
        msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(msgIntent);

    }

    //通知消息直接跳转Activity
    public void dealWithOwnDefineMessage(Context context, Bundle bundle) {
        Intent jPushIntent = new Intent(context,MessageActivity.class);
        // All push extras are copied, EXTRA_MESSAGE among them, so MessageActivity can show the
        // message text.
        jPushIntent.putExtras(bundle);
        jPushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(jPushIntent);
    }


}
