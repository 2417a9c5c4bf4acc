/*
 * Covers the screenshots and alarm-records tabs, using the files and database rows those tabs
 * read. The picture helper writes a small real JPEG with a chosen modification time, so sort order
 * is fixed. The alarm helper inserts a camera alarm row for the current user, pointing at such a
 * picture. Records are cleared before each test because the database outlives a single test.
 */
package com.cydavex.mine;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydavex.ipc.device.alarm.AlarmPictureActivity;
import com.cydavex.test.AppTest;
import com.cydavex.utils.Utils;
import com.cydavex.utils.data.AlarmRecord;
import com.cydavex.utils.data.DataManager;
import com.cydavex.utils.widget.data.NpcCommon;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The screenshots and alarm-records tabs, over the files and records that live view and camera alarms leave.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends AppTest {

    @Before
    public void account() {
        server.addUser(MineTest.USER, MineTest.PWD);
        // the app's database stays open for the whole process, as on a phone
        DataManager.clearAlarmRecord(RuntimeEnvironment.getApplication(), NpcCommon.mThreeNum);
    }

    /** A small picture, written as the camera SDK writes snapshots. */
    static File picture(String path, long modified) throws Exception {
        File file = new File(path);
        // Parent folders are created first, because ImageIO.write fails on a missing directory.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // Setting the time after writing matters; writing would otherwise leave the current time.
        file.setLastModified(modified);
        return file;
    }

    /** A camera alarm as the app records it, with the picture it fetched. */
    static AlarmRecord alarm(String deviceId, long time) throws Exception {
        AlarmRecord record = new AlarmRecord();
        record.alarmTime = String.valueOf(time);
        record.deviceId = deviceId;
        record.alarmType = 2;
        record.activeUser = NpcCommon.mThreeNum;
        record.group = -1;
        record.item = -1;
        // For device 3001003 at 1700000200000 this gives allarmimage/3001003/170000020000001.jpg
        // under external storage.
        record.alarmPictruePath = picture(Environment.getExternalStorageDirectory().getPath() + "/allarmimage/" + deviceId + "/" + time + "01.jpg", time).getPath();
        DataManager.insertAlarmRecord(RuntimeEnvironment.getApplication(), record);
        return record;
    }

    @Test
    public void screenshotsTabShowsSavedSnapshotsAndClips() throws Exception {
        String dir = Utils.getScreenShotPath();
        picture(dir + "/gwell_1700000000000.jpg", 1700000000000L);
        File clip = new File(dir, "gwell_1700000100000.mp4");
        // The clip is an empty file; createNewFile must report a new file and its timestamp must
        // be set for the order check to hold.
        assertTrue(clip.createNewFile() && clip.setLastModified(1700000100000L));

        MainActivity main = mainTab(MineTest.USER, MineTest.PWD, R.id.rb_main_screenshot);
        // Both the jpg and the mp4 are listed, so the empty-list placeholder stays hidden.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_fragment_vedio_list)).getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.l_no_pictrue).getVisibility());
        // newest first; the clip shows the play mark
        assertEquals(View.VISIBLE, item(main, R.id.rv_fragment_vedio_list, 0).findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.GONE, item(main, R.id.rv_fragment_vedio_list, 1).findViewById(R.id.iv_play).getVisibility());
    }

    @Test
    public void alarmRecordsListOpenPictureDeleteOneClearAll() throws Exception {
        alarm("3001001", 1700000000000L);
        alarm("3001002", 1700000100000L);
        AlarmRecord newest = alarm("3001003", 1700000200000L);

        MainActivity main = mainTab(MineTest.USER, MineTest.PWD, R.id.rb_main_alarm_record);
        RecyclerView rv = main.findViewById(R.id.rv_warn_instance);
        // All three rows show, newest time first.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(Utils.ConvertTimeByLong(1700000200000L), text(item(main, R.id.rv_warn_instance, 0), R.id.tv_warn_rv_item_time));

        // the newest picture opens once it has loaded
        Intent[] opened = new Intent[1];
        // Clicking before the picture has loaded starts nothing, so the click repeats until a
        // screen starts. The one-element array carries the intent out, since the lambda can only
        // capture effectively final locals.
        waitFor(() -> {
            item(main, R.id.rv_warn_instance, 0).performClick();
            return (opened[0] = startedScreen(main)) != null;
        });
        assertEquals(AlarmPictureActivity.class.getName(), opened[0].getComponent().getClassName());
        // The picture screen receives the record's stored path under "ImagePath" and shows it.
        assertEquals(newest.alarmPictruePath, opened[0].getStringExtra("ImagePath"));
        AlarmPictureActivity picture = start(AlarmPictureActivity.class, opened[0]);
        assertEquals(View.VISIBLE, picture.findViewById(R.id.pv_alarm_picture_phot).getVisibility());

        // Deleting the middle row (1700000100000) leaves the oldest record at index 1.
        item(main, R.id.rv_warn_instance, 1).performLongClick();
        confirm();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(Utils.ConvertTimeByLong(1700000000000L), text(item(main, R.id.rv_warn_instance, 1), R.id.tv_warn_rv_item_time));

        click(main, R.id.iv_warn_instance_right_menu);
        confirm();
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.l_no_alarm_record).getVisibility());
        // Clearing empties the database too, not just the adapter; the query range {0, 20} must
        // return no rows.
        assertTrue(DataManager.findAlarmRecordByActiveUser(main, NpcCommon.mThreeNum, new int[]{0, 20}).isEmpty());

        // nothing left to clear
        click(main, R.id.iv_warn_instance_right_menu);
        // With nothing left, the clear control shows a toast instead of a dialog.
        assertEquals(main.getString(R.string.no_alarm_record), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenshotsTabSkipsOtherFilesAndKeepsPlaceholder() throws Exception {
        // A png in the screenshot folder is not listed: the count stays 0 and the placeholder
        // shows.
        picture(Utils.getScreenShotPath() + "/gwell_1700000000000.png", 1700000000000L);
        MainActivity main = mainTab(MineTest.USER, MineTest.PWD, R.id.rb_main_screenshot);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rv_fragment_vedio_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.l_no_pictrue).getVisibility());
    }

    @Test
    public void alarmRecordWithoutPictureDoesNotOpenAndCancelKeepsIt() throws Exception {
        AlarmRecord record = alarm("3001001", 1700000000000L);
        record.alarmPictruePath = "";
        // The row is updated in place with an empty path, which is the no-picture case.
        DataManager.updateAlarmRecord(RuntimeEnvironment.getApplication(), record);

        MainActivity main = mainTab(MineTest.USER, MineTest.PWD, R.id.rb_main_alarm_record);
        item(main, R.id.rv_warn_instance, 0).performClick();
        idle(1000);
        // Clicking before and after a second of idle time shows that no load ever makes the record
        // openable.
        item(main, R.id.rv_warn_instance, 0).performClick();
        assertNull(startedScreen(main));

        item(main, R.id.rv_warn_instance, 0).performLongClick();
        // Cancelling the delete dialog must leave the single record in the list.
        tapInDialog(R.id.tv_dialog_Yes_Or_No_cancel);
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv_warn_instance)).getAdapter().getItemCount());
    }
}
