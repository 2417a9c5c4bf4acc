/*
 * A static holder for one shared account string, written and read from anywhere.
 */
package com.cydavex.utils.widget.data;

/**
 * Camera-cloud account of the logged-in user; alarm records are stored and read under it.
 */
public class NpcCommon {
    public static String mThreeNum;
}
