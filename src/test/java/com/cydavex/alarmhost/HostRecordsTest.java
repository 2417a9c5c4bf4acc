/*
 * Checks that the host's alarm history and operation log pages, opened as tiles from the detail
 * screen, list what the server holds: two seeded alarms and the one arming done in the test.
 */
package com.cydavex.alarmhost;

import android.support.v7.widget.RecyclerView;

import com.cydavex.alarmhost.alarmrecord.AlarmRecordActivity;
import com.cydavex.alarmhost.index.DeviceDetailActivity;
import com.cydavex.alarmhost.operaterecord.OperateRecordActivity;
import com.cydavex.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HostRecordsTest extends HostScreens {

    @Test
    public void alarmHistoryAndOperationLogShow() {
        String dev = userWithHost("erin@example.com");
        server.addAlarm(dev, "Burglary", "Zone 3 alarm");
        server.addAlarm(dev, "Tamper", "Host cover opened");
        DeviceDetailActivity detail = openHost("erin@example.com");
        // Arming away here creates the only operation-log entry, credited to the logged-in user.
        control(detail, R.id.tv_alarm_detail_away_arm, R.string.set_success);

        AlarmRecordActivity alarms = openTile(detail, R.string.alarm_detail_alarm_record, AlarmRecordActivity.class);
        RecyclerView rv = alarms.findViewById(R.id.rv_alarm_alarm_record_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Alarms are listed newest first, so the second one added, "Tamper", is row 0. Each row
        // shows the message as its title and the alarm type in the user field.
        assertEquals("Host cover opened", text(row(rv, 0), R.id.tv_alarm_record_rv_item_title));
        assertEquals("Tamper", text(row(rv, 0), R.id.tv_alarm_record_rv_item_user));
        assertEquals("Zone 3 alarm", text(row(rv, 1), R.id.tv_alarm_record_rv_item_title));

        OperateRecordActivity log = openTile(detail, R.string.alarm_detail_operating_record, OperateRecordActivity.class);
        RecyclerView ops = log.findViewById(R.id.rv_alarm_operate_record);
        waitFor(() -> ops.getAdapter().getItemCount() == 1);
        // The log row shows the action as its title and the account that did it.
        assertEquals("Arm away", text(row(ops, 0), R.id.tv_alarm_record_rv_item_title));
        assertEquals("erin@example.com", text(row(ops, 0), R.id.tv_alarm_record_rv_item_user));
    }
}
