/*
 * Thin wrapper over SharedPreferences in which every getInstance call makes a new wrapper over the
 * named file. Writes go through put, which chooses how a value is stored by its runtime type and
 * saves it with apply. Reads must use the matching getter: getObject only reads values that put
 * stored as Base64 serialized bytes. deleteFilesByDirectory clears a whole preferences file and
 * removes it from disk.
 */
package com.cydavex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.cydavex.wifi.base.MyApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * SharedPreferences wrapper. getInstance() uses the default file with MyApp.app; a GSM device
 * keeps its own file, named by its saveFileNameString. Serializable values are stored as Base64
 * of their ObjectOutputStream bytes.
 */
public class SPUtils {
    private static final String DEFAULT_FILE = "sp_data";

    private SharedPreferences sp;

    private SPUtils(Context context, String file) {
        // Using the application context means a wrapper never holds an activity; Android returns
        // the same preferences object for the same file name.
        sp = context.getApplicationContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return new SPUtils(MyApp.app, DEFAULT_FILE);
    }

    public static SPUtils getInstance(String file, Context context) {
        return new SPUtils(context, file);
    }

    /**
     * Boolean, Integer, Long and String are stored as themselves; any other Serializable as a
     * Base64 string. null removes the key.
     */
    public void put(String key, Object value) {
        // One editor per call, so each put is saved on its own.
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            // The native types are checked before Serializable, because Integer and Long are
            // Serializable too and would otherwise be stored as Base64.
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Serializable) {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(bos);
                oos.writeObject(value);
                oos.close();
                editor.putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
            } catch (Exception e) {
                e.printStackTrace();
                // When serializing fails, put returns before apply, so the key keeps its previous
                // value.
                return;
            }
        } else {
            // Values that are not Serializable keep only their toString text and cannot be rebuilt
            // as objects.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * "" when the key is absent.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        // As with SharedPreferences itself, a key stored with another type throws
        // ClassCastException instead of returning the default.
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    /**
     * The object stored by put, or null when absent or unreadable.
     */
    public Object getObject(String key) {
        String str = sp.getString(key, null);
        if (str == null) {
            return null;
        }
        try {
            // A string that was not written by the Serializable path fails in Base64 decoding or
            // deserializing and comes back as null.
            byte[] bytes = Base64.decode(str, Base64.NO_WRAP);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * Clears the preferences of that name and deletes its file ("name.xml") in dir.
     */
    public static void deleteFilesByDirectory(File dir, String name) {
        if (name == null) {
            return;
        }
        // commit, unlike apply, finishes the clear before the file is deleted, and the clear
        // happens even when dir is null or not a directory.
        MyApp.app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // The file name follows the "name.xml" form that SharedPreferences uses on disk.
        File file = new File(dir, name + ".xml");
        if (file.exists()) {
            file.delete();
        }
    }
}
