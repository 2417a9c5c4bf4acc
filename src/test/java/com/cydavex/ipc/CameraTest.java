/*
 * Exercises the camera side of the app under Robolectric: live view, snapshots and clips, arm and
 * door control from live view, recordings search and playback, alarm screens and the P2P link.
 * Each test logs a new user in with one camera through mainScreenWithCamera, then lets the device
 * list run its P2P service. It drives pages with AppTest helpers, while the per-camera record from
 * P2PHandler (lastPtz, defence, pwd, recordings) and the cloud server show what the app sent.
 * freshCameras resets live-view state and storage first, and openLiveView and openRecordings chain
 * the screens that later tests start from.
 */
package com.cydavex.ipc;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.cydavex.alarmhost.mine.SysJpushSetActivity;
import com.cydavex.ipc.device.RecordFilesActivity;
import com.cydavex.ipc.device.alarm.AlarmWithPictrueActivity;
import com.cydavex.ipc.device.playback.PlayBackActivity;
import com.cydavex.ipc.device.player.MonitoerActivity;
import com.cydavex.ipc.sdk.P2PConnect;
import com.cydavex.test.AppTest;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.data.AlarmRecord;
import com.cydavex.utils.data.DataManager;
import com.cydavex.utils.data.LinkageInfo;
import com.cydavex.utils.widget.control.MonitorRangeSeekBar;
import com.cydavex.utils.widget.data.NpcCommon;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MainActivity;
import com.p2p.core.P2PHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// live view decodes a colour resource as a bitmap; on a device BitmapFactory answers null, as the native mode does
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest extends AppTest {
    /**
     * The camera's P2P id, device password and display name; the name is what live view and the
     * alarm screen show as their titles.
     */
    static final String CAM = "7012345", CAM_PWD = "4321", CAM_NAME = "Front door";

    @Before
    public void freshCameras() {
        // Mounted external storage, where snapshots, clips and alarm pictures are written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a fresh app process: no live view running
        P2PConnect.setPlaying(false);
        P2PConnect.setCurrent_state(P2PConnect.P2P_STATE_NONE);
        // the phone can tell its orientation, so live view follows it
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /**
     * The sensor service whose listeners the live-view test expects to be empty after the page
     * closes.
     */
    private static SensorManager sensors() {
        return RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
    }

    /** A new user whose account holds the camera; logs in and opens the main screen (device list). */
    private MainActivity logInWithCamera(String user) {
        // The account password is fixed and only the user differs, so each test gets its own
        // account.
        return mainScreenWithCamera(user, "secret1", CAM, CAM_PWD, CAM_NAME);
    }

    /** Runs the service the device list started, comes back to the list and waits for the camera row. */
    private static RecyclerView cameraList(MainActivity main) {
        // The service the list started is run by hand, then the list is resumed so that it redraws
        // with the camera.
        runP2pService();
        comeBack(main);
        RecyclerView cameras = main.findViewById(R.id.rv_device_smart_camera);
        // One row means the account's camera has been loaded.
        waitFor(() -> cameras.getChildCount() == 1);
        return cameras;
    }

    /** From the device list: taps the camera; live view opens and calls it a second later. */
    private static MonitoerActivity openLiveView(MainActivity main) {
        cameraList(main).getChildAt(0).performClick();
        MonitoerActivity monitor = next(main, MonitoerActivity.class);
        // Live view calls the camera a second after opening, so the clock is moved on by that
        // much.
        idle(1000);
        return monitor;
    }

    private static void waitConnected(MonitoerActivity live) {
        // Connected means the snapshot button is enabled and the error/progress layout is gone.
        waitFor(() -> live.findViewById(R.id.iv_device_player_vertical_cut).isEnabled()
                && live.findViewById(R.id.rl_prgError).getVisibility() == View.GONE);
    }

    @Test
    public void liveViewConnectsAndItsControlsWork() {
        MonitoerActivity live = openLiveView(logInWithCamera("dave@example.com"));
        waitConnected(live);
        assertEquals(CAM_NAME, text(live, R.id.tv_vertical_top_bar));
        // The viewer-count line shows one viewer.
        assertEquals(live.getString(R.string.look_peopel) + 1, text(live, R.id.tv_device_player_vertical_number));
        // the saved sharpness (SD) is applied once connected
        waitFor(() -> "SD".equals(text(live, R.id.iv_device_player_vertical_ratio)));
        // the speed timer fills its line every 3 s, from 6 s on
        waitFor(() -> text(live, R.id.tv_device_player_vertical_speed).endsWith("B/s"));

        // Choosing HD in the sharpness popup relabels the button.
        press(live, R.id.iv_device_player_vertical_ratio);
        popup().findViewById(R.id.tv_pop_HD).performClick();
        waitFor(() -> "HD".equals(text(live, R.id.iv_device_player_vertical_ratio)));

        // mute, then unmute back to the earlier level; the volume keys are left to the system
        AudioManager audio = live.getSystemService(AudioManager.class);
        // Level 5 is the one that unmuting, and leaving the page muted, must restore.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        press(live, R.id.iv_device_player_vertical_volume);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(live.findViewById(R.id.iv_device_player_vertical_volume).isSelected());
        press(live, R.id.iv_device_player_vertical_volume);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(live.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        // Recording marks its button as selected.
        press(live, R.id.iv_device_player_vertical_recording);
        assertTrue(live.findViewById(R.id.iv_device_player_vertical_recording).isSelected());

        // pan/tilt: the right-hand sector of the round menu sends direction 3, the left one 2
        View round = live.findViewById(R.id.round_view);
        // A touch at 90% of the width at mid-height lands in the right sector and one at 10% in
        // the left; the camera's lastPtz keeps the last direction received.
        touch(round, round.getWidth() * 0.9f, round.getHeight() / 2f);
        assertEquals(3, P2PHandler.camera(CAM).lastPtz);
        touch(round, round.getWidth() * 0.1f, round.getHeight() / 2f);
        assertEquals(2, P2PHandler.camera(CAM).lastPtz);

        // Pause toggles, so two presses leave the button unselected again.
        press(live, R.id.iv_device_player_vertical_pause);
        assertTrue(live.findViewById(R.id.iv_device_player_vertical_pause).isSelected());
        press(live, R.id.iv_device_player_vertical_pause);
        assertFalse(live.findViewById(R.id.iv_device_player_vertical_pause).isSelected());

        // leaving the page muted puts the volume back and stops following the orientation
        press(live, R.id.iv_device_player_vertical_volume);
        close(live);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(shadowOf(sensors()).getListeners().isEmpty());
    }

    @Test
    public void snapshotAndClipLandInScreenshotsTab() {
        MonitoerActivity live = openLiveView(logInWithCamera("erin@example.com"));
        waitConnected(live);
        // a dialog over the page pauses it without stopping it: the picture goes on
        pauseAndResume(live);
        // A snapshot still works after the pause, since the picture keeps running.
        press(live, R.id.iv_device_player_vertical_cut);
        waitFor(() -> live.getString(R.string.screenshot_success).equals(ShadowToast.getTextOfLatestToast()));
        // The first video press starts a clip and shows the recording dot; the second ends it with
        // a toast that begins with the video_over text.
        press(live, R.id.iv_device_player_vertical_video);
        assertEquals(live.getString(R.string.start_video), ShadowToast.getTextOfLatestToast());
        assertTrue(live.findViewById(R.id.ll_device_player_point).isShown());
        press(live, R.id.iv_device_player_vertical_video);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(live.getString(R.string.video_over)));
        // The clock is moved five seconds on before the screenshot folder is read.
        idle(5000);

        File[] files = new File(Environment.getExternalStorageDirectory(), "screenshot").listFiles();
        // The folder holds two files, the snapshot and the clip.
        assertEquals(2, files.length);
        MainActivity main = start(MainActivity.class, new Intent(live, MainActivity.class));
        // The main screen's screenshot tab lists the same two items.
        press(main, R.id.rb_main_screenshot);
        RecyclerView shots = main.findViewById(R.id.rv_fragment_vedio_list);
        waitFor(() -> shots.getAdapter().getItemCount() == 2);
    }

    @Test
    public void armDisarmAndOpenLinkedDoorFromLiveView() {
        MainActivity main = logInWithCamera("frank@example.com");
        // A host on the same account, linked to the camera through a LinkageInfo row, is the
        // target of the arm and door buttons.
        String dev = hostOnAccount("frank@example.com", "H100", "00:11:22:33:44:55", null, "1234");
        LinkageInfo link = new LinkageInfo();
        link.ipcId = CAM;
        link.devId = dev;
        DataManager.insertLinkageInfo(main, link);
        MonitoerActivity live = openLiveView(main);
        waitConnected(live);

        // Once the button shows selected, the camera's defence flag reads 1; the second press
        // clears both, and the flag reads 0.
        press(live, R.id.iv_device_player_vertical_arm);
        waitFor(() -> live.findViewById(R.id.iv_device_player_vertical_arm).isSelected());
        assertEquals(1, P2PHandler.camera(CAM).defence);
        press(live, R.id.iv_device_player_vertical_arm);
        waitFor(() -> !live.findViewById(R.id.iv_device_player_vertical_arm).isSelected());
        assertEquals(0, P2PHandler.camera(CAM).defence);

        // The door button opens a dialog; its first option sends a remote-control request to the
        // cloud carrying control type 32 and the linked host's id.
        press(live, R.id.iv_device_player_vertical_door);
        tapInDialog(R.id.tv_dialog_linkage_01);
        waitFor(() -> server.lastRequest("devremoteControl") != null);
        String door = server.lastRequest("devremoteControl");
        assertTrue(door, door.contains("\"controlType\":\"32\"") && door.contains(dev));
        waitFor(() -> live.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recordingsListFilterAndPlayBack() {
        MonitoerActivity live = openLiveView(logInWithCamera("gina@example.com"));
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, Calendar.MARCH, 1, 10, 0, 0);
        // Three recordings on consecutive days at 10:00, lasting 60, 90 and 120 seconds; the first
        // two are type A and the third type M.
        P2PHandler.addRecording(CAM, day.getTime(), 60, 'A');
        day.add(Calendar.DAY_OF_MONTH, 1);
        // The second recording's name is kept, to check at the end that it is still on the camera.
        String second = P2PHandler.addRecording(CAM, day.getTime(), 90, 'A');
        day.add(Calendar.DAY_OF_MONTH, 1);
        P2PHandler.addRecording(CAM, day.getTime(), 120, 'M');
        // The list is used only once all three are listed.
        RecordFilesActivity records = openRecordings(live, 3);
        RecyclerView rows = records.findViewById(R.id.rv_device_record_files);

        // filter: alarm recordings from 2024-03-02 00:00 to 2024-03-03 23:59
        press(records, R.id.iv_top_right_menu);
        View pop = popup();
        pop.findViewById(R.id.ll_video_type).performClick();
        // Type item 2 selects alarm recordings, as the row title checked below shows.
        pick(2);
        pop.findViewById(R.id.ll_start_time).performClick();
        pick(2024 - 2010, 2, 1, 0, 0);
        pop.findViewById(R.id.ll_end_time).performClick();
        pick(2024 - 2010, 2, 2, 23, 59);
        pop.findViewById(R.id.tv_record_pop_search).performClick();
        // Only the second recording passes: the first lies before the start time and the third is
        // not an alarm recording.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The adapter count changes before the rows are laid out, so the test waits for both.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals(records.getString(R.string.Alarm_video),
                text(rows.getChildAt(0), R.id.tv_device_record_rv_item_title));
        assertTrue(text(rows.getChildAt(0), R.id.tv_device_record_rv_item_time)
                .endsWith("2024-03-02"));

        // back to all three, then play the newest (120 s) one
        press(records, R.id.iv_top_right_menu);
        pop = popup();
        pop.findViewById(R.id.ll_video_type).performClick();
        pick(0);
        pop.findViewById(R.id.ll_start_time).performClick();
        pick(2024 - 2010, 1, 0, 0, 0);
        pop.findViewById(R.id.ll_end_time).performClick();
        pick(2024 - 2010, 2, 2, 23, 59);
        pop.findViewById(R.id.tv_record_pop_search).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        waitFor(() -> rows.getChildCount() == 3);
        // Rows run newest first, so row 0 is the 120 s recording.
        rows.getChildAt(0).performClick();
        Intent play = nextStarted(records);
        assertEquals(PlayBackActivity.class.getName(), play.getComponent().getClassName());

        PlayBackActivity player = start(PlayBackActivity.class, play);
        MonitorRangeSeekBar bar = player.findViewById(R.id.seek_bar);
        // The seek bar's maximum is the length in seconds of the file playing.
        waitFor(() -> bar.getAbsoluteMaxValue() == 120);
        // Next steps to the older 90 s file and previous back to the 120 s one.
        press(player, R.id.next);
        waitFor(() -> bar.getAbsoluteMaxValue() == 90);
        press(player, R.id.previous);
        waitFor(() -> bar.getAbsoluteMaxValue() == 120);
        press(player, R.id.next);
        waitFor(() -> bar.getAbsoluteMaxValue() == 90);

        // jump: a tap in the middle of the bar seeks there
        touch(bar, bar.getWidth() / 2f, bar.getHeight() / 2f);
        // Half of the 90 s bar is 45; up to 3 seconds either way allows for playback moving on.
        waitFor(() -> Math.abs(bar.getSelectedMaxValue() - 45) <= 3);

        // fast play on, then off again
        press(player, R.id.fast);
        waitFor(() -> fastLayoutShown(player));
        press(player, R.id.fast);
        waitFor(() -> !fastLayoutShown(player));

        press(player, R.id.pause);
        // Paused, the button shows the playing_start image.
        waitFor(() -> shadowOf(((ImageView) player.findViewById(R.id.pause)).getDrawable()).getCreatedFromResId() == R.drawable.playing_start);
        // Playing back leaves the recording on the camera.
        assertTrue(P2PHandler.camera(CAM).recordings.contains(second));
    }

    /** The recordings list that live view's playback button opens, once it lists that many recordings. */
    private static RecordFilesActivity openRecordings(MonitoerActivity live, int count) {
        waitConnected(live);
        // The playback button starts the recordings list; live view is closed before that list is
        // started from the captured intent.
        press(live, R.id.iv_device_player_full_vertical_playback);
        Intent list = nextStarted(live);
        close(live);
        RecordFilesActivity records = start(RecordFilesActivity.class, list);
        RecyclerView rows = records.findViewById(R.id.rv_device_record_files);
        // The list is returned only once it holds the expected number of recordings.
        waitFor(() -> rows.getAdapter().getItemCount() == count);
        return records;
    }

    private static boolean fastLayoutShown(PlayBackActivity player) {
        ViewGroup layout = player.findViewById(R.id.playback_layout);
        // Returns the visibility of the first PlayBackFastLayout child; false when the layout has
        // none.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof com.cydavex.utils.widget.PlayBackFastLayout) return child.getVisibility() == View.VISIBLE;
        }
        return false;
    }

    @Test
    public void cameraAlarmOpensScreenStoresRecordAndFollowsSoundSettings() {
        MainActivity main = logInWithCamera("hank@example.com");
        cameraList(main);
        // the user turned the alarm sound off and left vibration on
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer the app creates is collected, so an empty list later shows that no
        // alarm sound played.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Unchecking the sound box in the push settings turns the alarm sound off.
        SysJpushSetActivity settings = start(SysJpushSetActivity.class, null);
        ((CheckBox) settings.findViewById(R.id.cb_push_sound)).setChecked(false);

        // Raises a type 2 alarm from the camera; raiseAlarm must report true.
        assertTrue(P2PHandler.raiseAlarm(CAM, 2, true));
        AlarmWithPictrueActivity screen = next(main, AlarmWithPictrueActivity.class);
        assertEquals(CAM_NAME, text(screen, R.id.tv_device_alarm_title));

        // the picture is fetched from the camera and stored with the record
        AlarmRecord[] record = new AlarmRecord[1];
        waitFor(() -> {
            // The wait ends once the active user has a record and that record has a picture path.
            List<AlarmRecord> list = DataManager.findAlarmRecordByActiveUser(screen, NpcCommon.mThreeNum, new int[]{0, 20});
            record[0] = list.isEmpty() ? null : list.get(0);
            return record[0] != null && !record[0].alarmPictruePath.isEmpty();
        });
        assertEquals(CAM, record[0].deviceId);
        assertEquals(2, record[0].alarmType);
        File picture = new File(record[0].alarmPictruePath);
        assertTrue(picture.isFile());
        // The picture is stored on external storage, under allarmimage/ followed by the camera id.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "allarmimage/" + CAM), picture.getParentFile());
        waitFor(() -> ((ImageView) screen.findViewById(R.id.iv_device_alarm_picture)).getDrawable() != null);

        android.os.Vibrator vibrator = screen.getSystemService(android.os.Vibrator.class);
        // The phone vibrates while no player was created: sound off, vibration on.
        waitFor(() -> shadowOf(vibrator).isVibrating());
        assertTrue(players.isEmpty());

        press(main, R.id.rb_main_alarm_record);
        RecyclerView alarms = main.findViewById(R.id.rv_warn_instance);
        // The alarm record tab lists the stored alarm.
        waitFor(() -> alarms.getAdapter().getItemCount() == 1);
        press(screen, R.id.tv_device_alarm_close);
        // The close button finishes the alarm screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backgroundServiceReconnectsP2PFromSavedLogin() {
        MainActivity main = logInWithCamera("ivy@example.com");
        // Before the list's service runs, no P2P link is up.
        assertEquals(0, P2PHandler.getInstance().getP2PLinkOK());
        // the link is up: back on the list, the camera shows with its status
        cameraList(main);
        assertEquals(1, P2PHandler.getInstance().getP2PLinkOK());
        // The P2P side logs in with the user id saved in SPUtils.
        assertEquals(SPUtils.getInstance().getString("UserId"), NpcCommon.mThreeNum);
    }

    // ---- rules and error paths the jobs rest on ----

    @Test
    public void wrongSavedPasswordAsksForItAndTheTypedOneConnects() {
        MainActivity main = logInWithCamera("jack@example.com");
        // the camera's password was changed on the camera itself
        P2PHandler.camera(CAM).pwd = "8888";
        MonitoerActivity live = openLiveView(main);
        // The saved password fails, so live view asks for one; typing the camera's new password
        // lets it connect.
        typeInDialog("8888");
        waitConnected(live);
    }

    @Test
    public void alarmDuringLiveViewIsNeitherStoredNorShown() {
        MonitoerActivity live = openLiveView(logInWithCamera("kate@example.com"));
        waitConnected(live);
        assertTrue(P2PHandler.raiseAlarm(CAM, 2, true));
        // The looper is drained so any posted work has run before checking that an alarm from the
        // camera being watched left no screen and no stored record.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(startedScreen(live));
        assertTrue(DataManager.findAlarmRecordByActiveUser(live, NpcCommon.mThreeNum, new int[]{0, 20}).isEmpty());
    }

    @Test
    public void recordSearchNeedsTypeAndTwoTimesAndPlaybackStopsAtListEnds() {
        MonitoerActivity live = openLiveView(logInWithCamera("liam@example.com"));
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, Calendar.MARCH, 1, 10, 0, 0);
        // Two type M recordings of 60 and 90 seconds on consecutive days.
        P2PHandler.addRecording(CAM, day.getTime(), 60, 'M');
        day.add(Calendar.DAY_OF_MONTH, 1);
        P2PHandler.addRecording(CAM, day.getTime(), 90, 'M');
        RecordFilesActivity records = openRecordings(live, 2);
        RecyclerView rows = records.findViewById(R.id.rv_device_record_files);

        press(records, R.id.iv_top_right_menu);
        View pop = popup();
        // Searching with nothing picked asks for a type first.
        pop.findViewById(R.id.tv_record_pop_search).performClick();
        assertEquals(records.getString(R.string.add_dev_tips1), ShadowToast.getTextOfLatestToast());
        pop.findViewById(R.id.ll_video_type).performClick();
        pick(1);
        pop.findViewById(R.id.ll_start_time).performClick();
        // Start and end both picked with pick() and no arguments are refused as the same time, and
        // the list keeps its two rows.
        pick();
        pop.findViewById(R.id.ll_end_time).performClick();
        pick();
        pop.findViewById(R.id.tv_record_pop_search).performClick();
        assertEquals(records.getString(R.string.select_different_time), ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows.getAdapter().getItemCount());

        waitFor(() -> rows.getChildCount() == 2);
        // Row 1 is the older 60 s file, the last in the list.
        rows.getChildAt(1).performClick();
        PlayBackActivity player = next(records, PlayBackActivity.class);
        MonitorRangeSeekBar bar = player.findViewById(R.id.seek_bar);
        waitFor(() -> bar.getAbsoluteMaxValue() == 60);
        // There is no older file, so next only shows a toast.
        press(player, R.id.next);
        assertEquals(player.getString(R.string.no_next_file), ShadowToast.getTextOfLatestToast());
        press(player, R.id.previous);
        waitFor(() -> bar.getAbsoluteMaxValue() == 90);
        // At the newest file previous is refused too; after the looper runs, the bar still shows
        // 90 s.
        press(player, R.id.previous);
        assertEquals(player.getString(R.string.no_previous_file), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(90, (int) bar.getAbsoluteMaxValue());
    }
}
