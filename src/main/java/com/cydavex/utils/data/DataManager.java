/*
 * Static methods over one SQLite database that getDb opens lazily, and every public method calls
 * getDb first with any Context. Alarm records are written through recordValues and read back
 * through readRecord. Account filtering goes through userClause and args, which must be used
 * together so that the placeholders and the argument list line up. Each linkage call hands its
 * work to a new LinkageDB over the same database. Cursors are closed before the methods return.
 */
package com.cydavex.utils.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's database: camera alarm records (alarm_record) and camera-to-host links (LinkageDB).
 * Records belong to an account (activeUser), which may be null.
 */
public class DataManager {
    private static final String DB_NAME = "cydavex.db";
    /**
     * Raising this runs onUpgrade, which drops both tables and creates them again, so every stored
     * record and link is lost.
     */
    private static final int DB_VERSION = 1;

    private static final String ALARM_TABLE = "alarm_record";
    private static final String ID = "id";
    private static final String ALARM_TIME = "alarmTime";
    private static final String DEVICE_ID = "deviceId";
    private static final String ALARM_TYPE = "alarmType";
    private static final String ACTIVE_USER = "activeUser";
    private static final String SENSOR_NAME = "sensorName";
    private static final String GROUP = "alarmGroup";
    /**
     * GROUP is a reserved SQL word, so the group and item fields are stored under the prefixed
     * names alarmGroup and alarmItem.
     */
    private static final String ITEM = "alarmItem";
    private static final String PICTURE_PATH = "alarmPictruePath";

    /**
     * Created once by getDb and kept for the life of the process; because getDb is synchronized,
     * two threads cannot make two helpers.
     */
    private static SQLiteOpenHelper helper;

    private static synchronized SQLiteDatabase getDb(Context context) {
        if (helper == null) {
            // Uses the application context so that the helper, held in a static field, does not
            // keep the caller's Activity alive.
            helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // A HashMap, so the column order of the created table follows the map's
                    // iteration and not the order of these puts.
                    HashMap<String, String> columns = new HashMap<>();
                    columns.put(ID, "integer PRIMARY KEY AUTOINCREMENT");
                    columns.put(ALARM_TIME, "varchar");
                    columns.put(DEVICE_ID, "varchar");
                    columns.put(ALARM_TYPE, "integer");
                    columns.put(ACTIVE_USER, "varchar");
                    columns.put(SENSOR_NAME, "varchar");
                    columns.put(GROUP, "integer");
                    columns.put(ITEM, "integer");
                    columns.put(PICTURE_PATH, "varchar");
                    db.execSQL(SqlHelper.formCreateTableSqlString(ALARM_TABLE, columns));
                    // Both tables are made in the same onCreate, so a fresh database always has
                    // LinkageDB's table too.
                    db.execSQL(LinkageDB.getCreateTableString());
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    db.execSQL(SqlHelper.formDeleteTableSqlString(ALARM_TABLE));
                    db.execSQL(LinkageDB.getDeleteTableSQLString());
                    onCreate(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /**
     * Where-clause part for the account, as a null value cannot be a query parameter.
     */
    private static String userClause(String activeUser) {
        return activeUser == null ? ACTIVE_USER + " IS NULL" : ACTIVE_USER + "=?";
    }

    /**
     * Puts the account first and then the others, matching userClause coming first in every
     * where-clause; a null account adds nothing, as IS NULL has no placeholder. Example:
     * args(null, "20", "0") gives {"20", "0"}, and args("u1", "20", "0") gives {"u1", "20", "0"}.
     */
    private static String[] args(String activeUser, String... others) {
        List<String> list = new ArrayList<>();
        if (activeUser != null) {
            list.add(activeUser);
        }
        for (String other : others) {
            list.add(other);
        }
        return list.toArray(new String[0]);
    }

    /**
     * Reads each column by name, so the table's column order does not matter.
     */
    private static AlarmRecord readRecord(Cursor cursor) {
        AlarmRecord record = new AlarmRecord();
        record.id = cursor.getInt(cursor.getColumnIndex(ID));
        record.alarmTime = cursor.getString(cursor.getColumnIndex(ALARM_TIME));
        record.deviceId = cursor.getString(cursor.getColumnIndex(DEVICE_ID));
        record.alarmType = cursor.getInt(cursor.getColumnIndex(ALARM_TYPE));
        record.activeUser = cursor.getString(cursor.getColumnIndex(ACTIVE_USER));
        record.sensorName = cursor.getString(cursor.getColumnIndex(SENSOR_NAME));
        record.group = cursor.getInt(cursor.getColumnIndex(GROUP));
        record.item = cursor.getInt(cursor.getColumnIndex(ITEM));
        String path = cursor.getString(cursor.getColumnIndex(PICTURE_PATH));
        record.alarmPictruePath = path == null ? "" : path;
        return record;
    }

    /**
     * Leaves out the id, so insert lets SQLite assign it and update never changes it.
     */
    private static ContentValues recordValues(AlarmRecord record) {
        ContentValues values = new ContentValues();
        values.put(ALARM_TIME, record.alarmTime);
        values.put(DEVICE_ID, record.deviceId);
        values.put(ALARM_TYPE, record.alarmType);
        values.put(ACTIVE_USER, record.activeUser);
        values.put(SENSOR_NAME, record.sensorName);
        values.put(GROUP, record.group);
        values.put(ITEM, record.item);
        values.put(PICTURE_PATH, record.alarmPictruePath);
        return values;
    }

    /**
     * The account's records, newest first; limit is {offset, count}.
     */
    public static List<AlarmRecord> findAlarmRecordByActiveUser(Context context, String activeUser, int[] limit) {
        List<AlarmRecord> list = new ArrayList<>();
        // LIMIT takes limit[1] and OFFSET takes limit[0], so limit {20, 10} returns the 21st to
        // 30th newest records.
        Cursor cursor = getDb(context).rawQuery("SELECT * FROM " + ALARM_TABLE + " WHERE "
                        + userClause(activeUser) + " ORDER BY " + ID + " DESC LIMIT ? OFFSET ?",
                args(activeUser, String.valueOf(limit[1]), String.valueOf(limit[0])));
        while (cursor.moveToNext()) {
            list.add(readRecord(cursor));
        }
        cursor.close();
        return list;
    }

    /**
     * The account's record of that device and alarm time, or null.
     */
    public static AlarmRecord findAlarmRecordByDeviceIdAndTime(Context context, String activeUser, String deviceId, String alarmTime) {
        AlarmRecord record = null;
        Cursor cursor = getDb(context).rawQuery("SELECT * FROM " + ALARM_TABLE + " WHERE "
                        + userClause(activeUser) + " AND " + DEVICE_ID + "=? AND " + ALARM_TIME + "=?",
                args(activeUser, String.valueOf(deviceId), String.valueOf(alarmTime)));
        // If several rows share the account, device and time, only the first one the cursor gives
        // is returned.
        if (cursor.moveToFirst()) {
            record = readRecord(cursor);
        }
        cursor.close();
        return record;
    }

    public static void insertAlarmRecord(Context context, AlarmRecord record) {
        // insert returns -1 when it fails, so the record's id is then -1; the long row id is cast
        // to int.
        record.id = (int) getDb(context).insert(ALARM_TABLE, null, recordValues(record));
    }

    public static void updateAlarmRecord(Context context, AlarmRecord record) {
        // Matches by id alone, so the record must come from the table or from insertAlarmRecord;
        // every other column, the account included, is overwritten.
        getDb(context).update(ALARM_TABLE, recordValues(record), ID + "=?",
                new String[]{String.valueOf(record.id)});
    }

    public static void deleteAlarmRecordById(Context context, int id) {
        getDb(context).delete(ALARM_TABLE, ID + "=?", new String[]{String.valueOf(id)});
    }

    /**
     * Deletes all records of the account.
     */
    public static void clearAlarmRecord(Context context, String activeUser) {
        // With a null account this deletes only the rows whose activeUser is NULL, not every row.
        getDb(context).delete(ALARM_TABLE, userClause(activeUser), args(activeUser));
    }

    public static LinkageInfo findLinkageByDeviceId(Context context, String devId) {
        return new LinkageDB(getDb(context)).findRecordByDevID(devId);
    }

    public static LinkageInfo findLinkageByipcID(Context context, String ipcId) {
        return new LinkageDB(getDb(context)).findRecordByIPCid(ipcId);
    }

    public static void insertLinkageInfo(Context context, LinkageInfo linkageInfo) {
        new LinkageDB(getDb(context)).insert(linkageInfo);
    }

    public static void updateLinkage(Context context, LinkageInfo linkageInfo) {
        new LinkageDB(getDb(context)).update(linkageInfo);
    }

    public static void deleteLinkageBydevID(Context context, String devId) {
        new LinkageDB(getDb(context)).deleteBydevid(devId);
    }
}
