/*
 * Tests push messages end to end: settings on the push page, custom messages that open the alarm
 * screen, opened notifications that open the notice screen, and stopping a sounding alarm from the
 * Mine tab. Every MediaPlayer the app creates is collected, so sounding checks the newest one.
 * vibrating reads the vibrator shadow. resetAlarm runs before and after each test and once
 * mid-test. It winds down the alarm screen's timer threads and restores the static switches, which
 * otherwise keep values between tests.
 */
package com.cydavex.mine;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.CheckBox;

import cn.jpush.android.api.JPushInterface;

import com.cydavex.alarmhost.mine.SysJpushSetActivity;
import com.cydavex.jpush.MessageActivity;
import com.cydavex.jpush.MyReceiver;
import com.cydavex.jpush.NoticeActivity;
import com.cydavex.login.LoginActivity;
import com.cydavex.test.AppTest;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.globe.PlaySoundUtil;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages as they arrive through the push stand-in, with the phone's alarm tone and vibrator.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {
    Application app;
    MainActivity main;
    /**
     * Filled by the create listener in creation order; only the last player decides whether the
     * alarm is sounding.
     */
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        server.addUser(MineTest.USER, MineTest.PWD);
        // the phone's alarm tone (10 min long)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        // The alarm tone is given a 600000 ms length, so playback never ends by itself within a
        // test. Only the alarm time or a user action stops it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        resetAlarm();
    }

    /** Ends the alarm screen's timer threads and puts its switches back to a new start's values. */
    @After
    public void resetAlarm() {
        // Zero alarm time lets the running timer threads finish. The sleep gives them time to
        // notice, and the idle runs whatever they posted to the main thread before the defaults
        // are restored.
        MessageActivity.alarmTime = 0;
        try {
            Thread.sleep(250);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        PlaySoundUtil.stopPlaySound();
        MessageActivity.isLooping = false;
        MessageActivity.isSiriSound = true;
        MessageActivity.isVbrator = true;
        // These restore the static defaults for each test: sound and vibration on, push alarms on,
        // 20000 ms alarm time.
        MessageActivity.alarmTime = 20000;
        MyReceiver.isPushAlarm = true;
        AlarmSmartConstants.System_Set.isMonitor = false;
    }

    boolean sounding() {
        // False when no player was ever created, so the check is safe before the first alarm.
        return !players.isEmpty() && shadowOf(players.get(players.size() - 1)).getState() == ShadowMediaPlayer.State.STARTED;
    }

    boolean vibrating() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    /** A custom push message arrives and opens the alarm screen. */
    MessageActivity alarmArrives(String text) {
        // The extras carry the device number that the alarm screen is expected to use. The screen
        // is taken from the main activity's started intents.
        JPushInterface.deliverMessage(app, text, "{\"deviceNO\":\"H100\"}");
        return next(main, MessageActivity.class);
    }

    @Test
    public void pushSettingsHoldAndTheNextAlarmFollowsThem() {
        main = mainTab(MineTest.USER, MineTest.PWD, R.id.rb_main_mine);
        tapRow(main, R.id.formitem6);
        SysJpushSetActivity set = next(main, SysJpushSetActivity.class);
        click(set, R.id.cb_push_vibrate);
        click(set, R.id.tv_push_alarm_time);
        pick(0);
        // Picker index 0 sets a 10 s alarm time, and vibration was just unticked.
        assertTrue(text(set, R.id.tv_push_alarm_time).endsWith("10 s"));

        MessageActivity alarm = alarmArrives("Zone 1 alarm");
        long started = System.currentTimeMillis();
        waitFor(this::sounding);
        assertFalse(vibrating());
        waitFor(() -> !sounding());
        // The tone must last about the chosen 10 s. The 9000 ms bound leaves a second of slack for
        // thread timing.
        assertTrue(System.currentTimeMillis() - started >= 9000);
        alarm.finish();

        // With push alarms unticked, a new message must start no screen at all.
        click(set, R.id.cb_push_alarm);
        JPushInterface.deliverMessage(app, "Zone 2 alarm", null);
        waitFor(() -> true);
        assertNull(startedScreen(set));

        // A new instance of the settings page must read back the stored choices: alarm and
        // vibration off, sound still on.
        SysJpushSetActivity again = start(SysJpushSetActivity.class, new Intent(app, SysJpushSetActivity.class));
        assertFalse(((CheckBox) again.findViewById(R.id.cb_push_alarm)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_push_vibrate)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_push_sound)).isChecked());

        // a new start of the app reads them back on the login screen: push stays off
        resetAlarm();
        LoginActivity login = start(LoginActivity.class, null);
        JPushInterface.deliverMessage(app, "Zone 3 alarm", null);
        waitFor(() -> true);
        assertNull(startedScreen(login));
    }

    @Test
    public void pushAlarmSoundsVibratesAndSearchOpensMain() {
        main = mainTab(MineTest.USER, MineTest.PWD, R.id.rb_main_mine);
        MessageActivity alarm = alarmArrives("Zone 3 alarm");
        assertEquals("Zone 3 alarm", text(alarm, R.id.tv_message_alarmcontent));
        // Both the tone and the vibrator are awaited because the alarm screen starts them after it
        // opens.
        waitFor(() -> sounding() && vibrating());

        click(alarm, R.id.tv_message_search);
        Intent next = nextStarted(alarm);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(alarm.isFinishing());
        // Searching must finish the alarm screen, open the main screen and silence both outputs.
        assertFalse(sounding() || vibrating());
    }

    @Test
    public void openedNotificationShowsNotice() {
        main = mainTab(MineTest.USER, MineTest.PWD, R.id.rb_main_mine);
        JPushInterface.openNotification(app, 7, "Front door opened", "{\"deviceNO\":\"H100\"}");
        NoticeActivity notice = next(main, NoticeActivity.class);
        assertEquals("Front door opened", text(notice, R.id.tv_notice_message));
        // The notice screen lists each extra as "key: value".
        assertEquals("deviceNO: H100", text(notice, R.id.tv_notice_extras));
    }

    @Test
    public void mineTabStopsSoundingAlarm() {
        main = mainTab(MineTest.USER, MineTest.PWD, R.id.rb_main_mine);
        alarmArrives("Zone 4 alarm");
        waitFor(() -> sounding() && vibrating());

        // The close-alarm control on the Mine tab must stop the alarm without the alarm screen
        // being touched.
        click(main, R.id.tv_mine_close_alarm);
        assertFalse(sounding() || vibrating());
    }
}
