/*
 * Single-method callback whose arguments come in the order position, content, key.
 */
package com.cydavex.utils.widget;

/**
 * A key option was picked: its index, id and message.
 */
public interface OptionKeyInface {
    void OptionKeyClick(int position, String content, String key);
}
