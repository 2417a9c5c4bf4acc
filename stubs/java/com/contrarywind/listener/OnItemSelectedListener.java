// Replacement for the WheelView library (not served by any registry): told when the user picks another row.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
