// Replacement for pickerview (not served by any registry): picks one row from each of up to three lists.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final List<WheelView> wheels = new ArrayList<>();

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        setNPicker(options1Items, null, null);
    }

    /** Independent wheels: every row of one list goes with every row of the others. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheelsLayout.removeAllViews();
        wheels.clear();
        List<List<T>> lists = new ArrayList<>();
        lists.add(options1Items);
        lists.add(options2Items);
        lists.add(options3Items);
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i) == null) continue;
            // Only the first wheel takes a start row from the options; the second and third always
            // start at 0, unlike pickerview, whose setSelectOptions can also set the second and
            // third rows.
            int current = i == 0 ? options.option1 : 0;
            wheels.add(addWheel(new ArrayWheelAdapter<>(lists.get(i)), current, options.cyclics[i], options.labels[i]));
        }
    }

    public void setDialogOutSideCancelable() {
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener == null) return;
        int[] selected = new int[3];
        for (int i = 0; i < wheels.size(); i++) {
            selected[i] = wheels.get(i).getCurrentItem();
        }
        options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
    }
}
