/*
 * Stores links between an ipcId and a devId in one table of a SQLiteDatabase that the caller opens
 * and hands in. The static methods only build SQL text for creating and dropping the table, so the
 * code that owns the database must run them before any instance method is used. Instance methods
 * insert rows, look one up by either id, and update or delete rows matched by devId. Rows travel
 * in and out as LinkageInfo objects whose public fields are read and written directly.
 */
package com.cydavex.utils.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

public class LinkageDB {
    public final static String TABLE_NAME = "linkage_manager";
    public final static String COLUMN_ID = "id";
    public final static String IPC_ID = "ipcId";
    public final static String DEV_ID = "devId";

    public final static String COLUMN_ID_DATA_TYPE = "integer PRIMARY KEY AUTOINCREMENT";
    public final static String IPC_ID_DATA_TYPE = "varchar";
    public final static String DEV_ID_DATA_TYPE = "varchar";


    /**
     * 持有Database引用
     */
    private SQLiteDatabase myDatabase;


    public LinkageDB(SQLiteDatabase db) {
        myDatabase = db;
    }

    public static String getDeleteTableSQLString() {
        return SqlHelper.formDeleteTableSqlString(TABLE_NAME);
    }

    public static String getCreateTableString() {
        // HashMap keeps no insertion order, so the map passed on does not fix the column order.
        HashMap<String, String> columnsMap = new HashMap<String, String>();
        columnsMap.put(COLUMN_ID, COLUMN_ID_DATA_TYPE);
        columnsMap.put(IPC_ID, IPC_ID_DATA_TYPE);
        columnsMap.put(DEV_ID, DEV_ID_DATA_TYPE);
        return SqlHelper.formCreateTableSqlString(TABLE_NAME, columnsMap);
    }


    public long insert(LinkageInfo linkageInfo) {
        // Stays -1 when the argument is null or the insert breaks a constraint; otherwise it
        // becomes the new row id.
        long ret = -1;

        if (linkageInfo != null) {

            // The id column is left out so the AUTOINCREMENT key assigns it.
            ContentValues values = new ContentValues();
            values.put(IPC_ID, linkageInfo.ipcId);
            values.put(DEV_ID, linkageInfo.devId);

            try {
                ret = myDatabase.insertOrThrow(TABLE_NAME, null, values);

            } catch (SQLiteConstraintException e) {
                e.printStackTrace();
            }

        }

        return ret;
    }

    public LinkageInfo findRecordByDevID(String devID) {
        LinkageInfo linkageInfo = null;
        int id;
        String ipcId, devId;

        Cursor cursor = myDatabase.rawQuery("SELECT * FROM " + TABLE_NAME
                + " WHERE devId=?", new String[]{devID});
        if (cursor != null) {

            // Each matching row overwrites the previous result, so with two rows of devId "A" the
            // second one read is returned; no match leaves null.
            while (cursor.moveToNext()) {
                linkageInfo = new LinkageInfo();
                id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
                devId = cursor.getString(cursor.getColumnIndex(DEV_ID));
                ipcId = cursor.getString(cursor.getColumnIndex(IPC_ID));

                linkageInfo.id = id;
                linkageInfo.devId = devId;
                linkageInfo.ipcId = ipcId;


            }

            cursor.close();
        }
        return linkageInfo;
    }

    public LinkageInfo findRecordByIPCid(String ipcId) {
        LinkageInfo linkageInfo = null;
        int id;
        String devId;

        Cursor cursor = myDatabase.rawQuery("SELECT * FROM " + TABLE_NAME
                + " WHERE ipcId=?", new String[]{ipcId});
        if (cursor != null) {

            // Same last-row-wins rule as the devId lookup; the ipcId parameter is reassigned from
            // the row, which holds the same value.
            while (cursor.moveToNext()) {
                linkageInfo = new LinkageInfo();
                id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
                devId = cursor.getString(cursor.getColumnIndex(DEV_ID));
                ipcId = cursor.getString(cursor.getColumnIndex(IPC_ID));

                linkageInfo.id = id;
                linkageInfo.devId = devId;
                linkageInfo.ipcId = ipcId;


            }

            cursor.close();
        }


        return linkageInfo;
    }


    /**
     * Rows are matched by the devId being written, so this cannot change a devId, and the id field
     * is not used; a null argument throws NullPointerException before the query runs.
     */
    public void update(LinkageInfo linkageInfo) {

        ContentValues values = new ContentValues();
        values.put(IPC_ID, linkageInfo.ipcId);
        values.put(DEV_ID, linkageInfo.devId);

        try {
            myDatabase.update(TABLE_NAME, values, "devId= ?", new String[]{linkageInfo.devId});

        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
        }
    }

    public int deleteBydevid(String devID) {
        // Returns how many rows were removed, 0 when none matched.
        return myDatabase.delete(TABLE_NAME, "devId= ?", new String[]{devID});
    }
}
