// Stand-in for the JPush SDK: receiver for the push service's own callbacks; the in-process
// stand-in sends it none, so it ignores what it gets.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * The SDK's receiver dispatches to its callback methods here; this one calls none.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
