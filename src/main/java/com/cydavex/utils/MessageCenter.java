/*
 * Singleton that holds the active GSM device record (phone number, password, id, nickname, save
 * file name) and sends commands to that device by SMS. SendMessagePlus shows a bottom popup and
 * dims the window; on Send it opens the system SMS app prefilled for dev.phoneString, so dev must
 * be set before the popup is used. The plain getters and setters read and write fields of whatever
 * dev object is current.
 */
package com.cydavex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydavex.utils.okbean.GsmDeviceInfo;
import com.cydavex.wifi.R;

public class MessageCenter {

    private String fileName;

    public Context context;

    /**
     * Built eagerly; getInstance creates dev if it is null, so even after setDev(null) the next
     * getInstance call supplies an empty GsmDeviceInfo.
     */
    private static MessageCenter instance = new MessageCenter();

    private GsmDeviceInfo dev;

    private MessageCenter() {
    }

    public static MessageCenter getInstance() {
        if (instance.dev == null) {
            instance.dev = new GsmDeviceInfo();
        }
        return instance;
    }

    /**
     * context must be an Activity, because backgroundAlpha casts it. The message is trimmed before
     * any prefix is added.
     */
    public void SendMessagePlus(String message, Context context) {
        message = message.trim();
        final Context context1 = context;
        String sms = message;

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_pop_sms_push, null);
        PopupWindow popWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(contentView);
        TextView mTvPopSmsPushSend = contentView.findViewById(R.id.tv_pop_sms_push_send);
        TextView mTvPopSmsPushCancel = contentView.findViewById(R.id.tv_pop_sms_push_cancel);
        popWindow.setFocusable(true);//要为popWindow设置一个背景才有效
        popWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        // Dims the window to half opacity; the dismiss listener set below restores it to 1.
        backgroundAlpha(context, 0.5f);//0.0-1.0
        popWindow.setAnimationStyle(R.style.pop_bottom_normal);
        popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        //设置pop隐藏监听
        popWindow.setOnDismissListener(() -> backgroundAlpha(context1, 1f));

        // One listener serves both buttons, and both paths end in dismiss, which also triggers the
        // alpha reset.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.tv_pop_sms_push_send:
                    //sms发送
                    if (dev.isH35()) {
                        if (sms.startsWith(",")) {
                            composeMmsMessage(context1, sms.substring(1), null);
                        } else {
                            composeMmsMessage(context1, sms, null);
                        }
                    } else {
                        Log.e("发送内容", sms);
                        composeMmsMessage(context1, dev.passwordString + sms, null);
                    }
                    break;
                case R.id.tv_pop_sms_push_cancel:
                    break;
                default:
                    break;
            }
            popWindow.dismiss();
        };
        mTvPopSmsPushCancel.setOnClickListener(listener);
        mTvPopSmsPushSend.setOnClickListener(listener);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Context context, float bgAlpha) {
        // Throws ClassCastException if the context is not an Activity.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }


    /**
     * 打开短信应用并填入发往设备号码的短信内容
     */
    private void composeMmsMessage(Context context, String message, Uri attachment) {
        // ACTION_SENDTO with an smsto URI opens an SMS app with the body filled in; the user still
        // has to press send. The attachment argument is never read.
        Uri smsToUri = Uri.parse("smsto:" + dev.phoneString);
        Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        mIntent.putExtra("sms_body", message);
        context.startActivity(mIntent);
    }

    /**
     * Sends directly through SmsManager with no user step and no delivery intents; a failure shows
     * an error toast instead of throwing.
     */
    private void SendMessage(String message, Context context) {
        this.context = context;
        try {
            ToastUtils.toastShort(context, context.getString(R.string.gsm_send_sms_tip));
            SmsManager sms = SmsManager.getDefault();
            sms.sendTextMessage(dev.phoneString, null, message, null, null);
        } catch (Exception e) {
            ToastUtils.toastShort(context, context.getString(R.string.MessageCenter_SMS_SendErrorTip));
        }
    }

    public GsmDeviceInfo getDev() {
        return dev;
    }

    public void setDev(GsmDeviceInfo dev) {
        this.dev = dev;
    }

    /**
     * These accessors act on the current dev, so replacing it through setDev changes which record
     * they read and write.
     */
    public void setSaveFileName(String saveFileName) {
        this.dev.saveFileNameString = saveFileName;
    }

    public String getId() {
        return this.dev.idString;
    }

    public void setId(String id) {
        this.dev.idString = id;
    }

    public String getSaveFileName() {
        return this.dev.saveFileNameString;
    }

    /**
     * Appends the activity's simple class name to the save file name, giving a separate name per
     * screen.
     */
    public String getSaveFileFullName(Context context) {
        return this.dev.saveFileNameString + getRunningActivityName(context);
    }

    /**
     * Relies on the default Object.toString form "package.Class@hash", e.g.
     * "com.x.MainActivity@1a2b" gives "MainActivity". A context whose toString has no "@" makes
     * substring throw.
     */
    public static String getRunningActivityName(Context context) {
        String contextString = context.toString();
        return contextString.substring(contextString.lastIndexOf(".") + 1, contextString.indexOf("@"));
    }

    public String getPasswordString() {
        return this.dev.passwordString;
    }

    public void setPasswordString(String passwordString) {
        this.dev.passwordString = passwordString;
    }

    public String getPhoneString() {
        return this.dev.phoneString;
    }

    public void setPhoneString(String phoneString) {
        this.dev.phoneString = phoneString;
    }

    public String getNickNameString() {
        return this.dev.nickNameString;
    }

    public void setNickNameString(String nickNameString) {
        this.dev.nickNameString = nickNameString;
    }

    public String getFileName() {
        // Null, empty or whitespace-only names fall back to "devicelist".
        return fileName == null || fileName.isEmpty() || fileName.trim().length() == 0 ? "devicelist" : fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return "MessageCenter [dev=" + dev + "]";
    }

}
