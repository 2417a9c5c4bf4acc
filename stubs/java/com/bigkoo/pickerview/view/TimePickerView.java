// Replacement for pickerview (not served by any registry): picks a date/time with one wheel per
// field shown (year, month, day, hour, minute, second), kept within the range date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final int[] minValues = new int[6];
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        // The day wheel always runs from 1 to 31 here, unlike pickerview, which resizes it to the
        // length of the chosen month; onSubmit instead clamps the day to the month's last day.
        int[] maxValues = {endYear, 12, 31, 23, 59, 59};
        int[] minimums = {startYear, 1, 1, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            minValues[i] = minimums[i];
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            value = Math.max(minimums[i], Math.min(value, maxValues[i]));
            NumericWheelAdapter adapter = new NumericWheelAdapter(minimums[i], maxValues[i]);
            if (options.type[i]) {
                wheels[i] = addWheel(adapter, value - minimums[i], options.cyclic, options.timeLabels[i]);
            } else {
                // hidden fields keep the value of the start date
                wheels[i] = new WheelView(options.context);
                wheels[i].setAdapter(adapter);
                wheels[i].setCurrentItem(value - minimums[i]);
            }
        }
    }

    private int valueOf(int i) {
        return minValues[i] + wheels[i].getCurrentItem();
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener == null) return;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(valueOf(0), valueOf(1) - 1, 1, valueOf(3), valueOf(4), valueOf(5));
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(valueOf(2), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (options.startDate != null && calendar.before(options.startDate)) {
            calendar.setTimeInMillis(options.startDate.getTimeInMillis());
        } else if (options.endDate != null && calendar.after(options.endDate)) {
            calendar.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        options.timeSelectListener.onTimeSelect(calendar.getTime(), v);
    }
}
