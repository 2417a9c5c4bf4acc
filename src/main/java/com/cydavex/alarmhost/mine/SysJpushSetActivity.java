/*
 * Push alarm settings page. It reads the logged-in user's id, loads three switches and the sound
 * duration from SPUtils under keys with that id as prefix, and shows them. Each change is written
 * back under the same key and copied at once into the static flags on MyReceiver and
 * MessageActivity, so it takes effect without waiting for the next login.
 */
package com.cydavex.alarmhost.mine;

import android.widget.CheckBox;
import android.widget.TextView;

import com.cydavex.jpush.MessageActivity;
import com.cydavex.jpush.MyReceiver;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.okbean.User;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

/**
 * Push alarm settings of the logged-in user: whether a pushed alarm opens the alarm screen, and
 * whether and how long that screen vibrates and plays sound. The values are stored under the keys
 * LoginActivity.goToMainPage reads at login and also applied at once.
 */
public class SysJpushSetActivity extends BaseAlarmActivity {

    /**
     * Looked up in initComponent and also used by showAlarmTime.
     */
    TextView tvPushAlarmTime;

    /**
     * Key prefix; the keys are per user.
     */
    String userId = "";
    /**
     * Sound durations offered, in milliseconds.
     */
    private final long[] alarmTimes = {10000, 20000, 30000, 60000};

    @Override
    protected int getContentView() {
        return R.layout.activity_sys_jpush_set;
    }

    @Override
    protected void initComponent() {
        TextView tvTopBar = findViewById(R.id.tv_top_bar);
        tvTopBar.setText(R.string.push_set_title);
        findViewById(R.id.iv_top_back).setOnClickListener(view -> finish());
        CheckBox cbPushAlarm = findViewById(R.id.cb_push_alarm);
        CheckBox cbPushVibrate = findViewById(R.id.cb_push_vibrate);
        CheckBox cbPushSound = findViewById(R.id.cb_push_sound);
        tvPushAlarmTime = findViewById(R.id.tv_push_alarm_time);

        // The stored login user; only its id is used here.
        User user = (User) SPUtils.getInstance().getObject("user");
        if (user != null) {
            userId = user.getUserID();
        }
        // Defaults match the ones used at login.
        cbPushAlarm.setChecked(SPUtils.getInstance().getBoolean(userId + "HyDB_pushAlarm", true));
        cbPushVibrate.setChecked(SPUtils.getInstance().getBoolean(userId + "HyDB_isVbrator", true));
        cbPushSound.setChecked(SPUtils.getInstance().getBoolean(userId + "HyDB_isSiriSound", true));
        // The default of 30000 shows as 30 seconds.
        showAlarmTime(SPUtils.getInstance().getLong(userId + "HyDB_alarmTime", 30000));

        // The listeners are attached after setChecked above, so loading the stored values does not
        // write them back or touch the static flags.
        cbPushAlarm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put(userId + "HyDB_pushAlarm", isChecked);
            // A static flag, so the receiver sees the change at once.
            MyReceiver.isPushAlarm = isChecked;
        });
        cbPushVibrate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put(userId + "HyDB_isVbrator", isChecked);
            MessageActivity.isVbrator = isChecked;
        });
        cbPushSound.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put(userId + "HyDB_isSiriSound", isChecked);
            MessageActivity.isSiriSound = isChecked;
        });
        tvPushAlarmTime.setOnClickListener(view -> {
            // The list is rebuilt on each tap from alarmTimes, e.g. 20000 becomes the label for 20
            // seconds.
            String[] entries = new String[alarmTimes.length];
            int current = 0;
            for (int i = 0; i < alarmTimes.length; i++) {
                entries[i] = getString(R.string.push_alarm_time_seconds, alarmTimes[i] / 1000);
                // The preselected entry is the value in MessageActivity.alarmTime, not the stored
                // one; if it matches none of the four, the first entry (10 seconds) is
                // preselected.
                if (alarmTimes[i] == MessageActivity.alarmTime) {
                    current = i;
                }
            }
            HYDiaologUtils.showSingleChoiceDialog(mContext, getString(R.string.push_alarm_time), entries, current, null, (text, index) -> {
                // Stored as a long, the type LoginActivity reads it with.
                SPUtils.getInstance().put(userId + "HyDB_alarmTime", alarmTimes[index]);
                // Also copied into the static field, so the alarm screen uses the new duration
                // without a new login.
                MessageActivity.alarmTime = alarmTimes[index];
                showAlarmTime(alarmTimes[index]);
            });
        });
    }

    private void showAlarmTime(long alarmTime) {
        // Integer division turns milliseconds into whole seconds, e.g. 60000 shows as 60.
        tvPushAlarmTime.setText(getString(R.string.push_alarm_time) + ": " + getString(R.string.push_alarm_time_seconds, alarmTime / 1000));
    }
}
