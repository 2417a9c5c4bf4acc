/*
 * Reports whether a string is null, empty or only whitespace.
 */
package com.cydavex.jpush;

import android.text.TextUtils;

/**
 * Helpers for the push receiver.
 */
public class ExampleUtil {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s) || s.trim().length() == 0;
    }
}
