/*
 * Single-method interface, so callers can pass a lambda.
 */
package com.cydavex.utils.widget;

/**
 * An option was picked: its text and index.
 */
public interface OptionInface {
    void onOptionClick(String text, int index);
}
