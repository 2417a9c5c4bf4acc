/*
 * Writes and reads lists of FriendStateInfo in the "sp_list" SPUtils file. A new ArrayList is made
 * in both directions, so the caller's list and the stored value are never the same object.
 */
package com.cydavex.utils;

import android.content.Context;

import com.cydavex.utils.ipcentity.FriendStateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves a camera list through SPUtils, e.g. under "Device_List" + user id.
 */
public class SpList {
    private static final String FILE = "sp_list";

    public static void putList(Context context, String key, List<FriendStateInfo> list) {
        SPUtils.getInstance(FILE, context).put(key, list == null ? null : new ArrayList<>(list));
    }

    /**
     * A new modifiable list, or null when nothing is saved under the key.
     */
    @SuppressWarnings("unchecked")
    public static List<FriendStateInfo> getList(Context context, String key) {
        Object object = SPUtils.getInstance(FILE, context).getObject(key);
        // A missing entry, or anything that is not a List, gives null. The element type is not
        // checked, which is why the cast is unchecked.
        if (object instanceof List) {
            return new ArrayList<>((List<FriendStateInfo>) object);
        }
        return null;
    }
}
