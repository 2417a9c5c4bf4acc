/*
 * A process-wide holder that lets screens share a Context, the current friend state object and a
 * selected index. It is created lazily through double-checked locking; the setters do no
 * synchronization, so the fields hold whatever was last written.
 */
package com.cydavex.utils;

import android.content.Context;

import com.cydavex.utils.ipcentity.FriendStateInfo;

public class IpcCenter {
    /**
     * volatile makes other threads see the fully built object once the double-checked null test
     * passes.
     */
    private static volatile IpcCenter instance;

    private Context context;

    private IpcCenter() {
    }

    private FriendStateInfo stateInfo;
    /**
     * -1 until a caller sets a selection.
     */
    private int index = -1;

    public FriendStateInfo getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(FriendStateInfo stateInfo) {
        this.stateInfo = stateInfo;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public static IpcCenter getInstance() {
        if (instance == null) {
            synchronized (IpcCenter.class) {
                if (instance == null) {
                    instance = new IpcCenter();
                }
            }
        }
        return instance;
    }

}
