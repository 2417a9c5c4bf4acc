// Replacement for pickerview (not served by any registry): settings collected by the builders.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentTitle = "";
    public String textContentConfirm = "OK";
    public String textContentCancel = "Cancel";
    public int textColorConfirm = Color.BLACK;
    public int textColorCancel = Color.BLACK;
    public int bgColorTitle = Color.WHITE;
    public int bgColorWheel = Color.WHITE;
    public float lineSpacingMultiplier = 1.6f;

    // options picker
    public String[] labels = new String[3];
    public boolean[] cyclics = new boolean[3];
    public int option1;

    // time picker: year, month, day, hour, minute, second
    public boolean[] type = {true, true, true, false, false, false};
    public String[] timeLabels = new String[6];
    public boolean cyclic;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
