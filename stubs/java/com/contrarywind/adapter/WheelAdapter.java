// Replacement for the WheelView library (not served by any registry): items shown by a WheelView.
package com.contrarywind.adapter;

/**
 * This stub has no indexOf method, unlike the library's WheelAdapter, which declares one.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
