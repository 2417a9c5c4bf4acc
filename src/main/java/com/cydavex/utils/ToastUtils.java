/*
 * Wraps Android Toast and Log calls so screens can show short or long messages from text or string
 * resource ids, and turns ACK_RESULT codes from SmartConstants into localized error text.
 */
package com.cydavex.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.cydavex.wifi.R;

/**
 * Toast提示语句
 */
public class ToastUtils
{
	// 短时toast
    public static void toastShort(Context context, String msg)
    {
    	Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
	// 短时toast
    public static void toastShort(Context context, int msg)
    {
    	// An int argument selects Toast.makeText's resource-id overload, so msg must be an
    	// R.string id, not a number to print.
    	Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastResult(Context context, boolean isSuccess){
        if (isSuccess)
            Toast.makeText(context, context.getString(R.string.set_success), Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(context, context.getString(R.string.set_defeat), Toast.LENGTH_SHORT).show();
    }
    
    // 长时toast
    public static void toastLong(Context context, String msg)
    {
    	Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
    
    /** 日志输出 统一接口*/
    public static void logE(String tag, String msg)
    {
        Log.e(tag, msg);
    }

    /** 网络返回码的提示*/
    public static void toastError(Context context, int errCode){
        // Only the password, network and permission codes are matched; any other code, including
        // ACK_SUCCESS, shows nothing.
        if (errCode == SmartConstants.ACK_RESULT.ACK_PWD_ERROR){
            ToastUtils.toastShort(context, context.getString(R.string.password_error));
        }else if (errCode == SmartConstants.ACK_RESULT.ACK_NET_ERROR){
            ToastUtils.toastShort(context, context.getString(R.string.net_fail));
        }else if (errCode == SmartConstants.ACK_RESULT.ACK_INSUFFICIENT_PERMISSIONS){
            ToastUtils.toastShort(context, context.getString(R.string.jurisdiction_no_enough));
        }
    }
}
