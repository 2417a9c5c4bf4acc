/*
 * Shows a bottom popup with six cyclic wheels sharing one list of numbers from minValue1 to
 * maxValue1, and returns the six selected indexes joined as a string. The constructor only stores
 * its arguments. createDialog builds the list, presets each wheel from defaultValue through
 * HYStringUtils.getInt at positions 0 to 5, sets line spacing and shows the popup. The getters are
 * private, so getDataString is the only way to read the choice, and it and finish need
 * createDialog to have run. labelString is accepted but not stored.
 */
package com.cydavex.utils.widget.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.wifi.R;

import java.util.ArrayList;
import java.util.List;

public class Num6WheelView {
    /**
     * Inclusive bounds of the listed numbers; min 0 and max 9 give ten entries.
     */
    int maxValue1;
    int minValue1;
    private Context context;
    private PopupWindow dialog;
    private WheelView dataWheelView1;
    private WheelView dataWheelView2;
    private WheelView dataWheelView3;
    private WheelView dataWheelView4;
    private WheelView dataWheelView5;
    private WheelView dataWheelView6;
    private View view;
    private String defaultValue;
    public TextView okButton,cancelButton;

    private String titleString;
    public Num6WheelView(View view, String title, String labelString, Context context, int max, int min, String defaultValue) {
        this.titleString = title;
        this.context = context;
        this.maxValue1 = max;
        this.minValue1 = min;
        this.defaultValue = defaultValue;
        this.view=view;
    }

    public void createDialog() {
        List<String> data1=new ArrayList<>();

        // If minValue1 exceeds maxValue1 the loop adds nothing and the list is empty.
        for (int i = minValue1; i <= maxValue1; i++) {
            data1.add(i + "");
        }

        View view = LayoutInflater.from(context).inflate(R.layout.layout_num6_wheel, null);
        dataWheelView1 = (WheelView) view.findViewById(R.id.wheelView1);
        dataWheelView2 = (WheelView) view.findViewById(R.id.wheelView2);
        dataWheelView3 = (WheelView) view.findViewById(R.id.wheelView3);
        dataWheelView4 = (WheelView) view.findViewById(R.id.wheelView4);
        dataWheelView5 = (WheelView) view.findViewById(R.id.wheelView5);
        dataWheelView6 = (WheelView) view.findViewById(R.id.wheelView6);
        TextView titleTextView = (TextView)view.findViewById(R.id.tv_wheelview_title);
        titleTextView.setText(titleString);
        // Each of the six wheels is set up the same way: the shared list, cyclic scrolling, a
        // preset from its own position in defaultValue, and a 2.2 line spacing multiplier.
        dataWheelView1.setAdapter(new ArrayWheelAdapter(data1));
        dataWheelView1.setCyclic(true);
        // The getInt result is an index into data1, not a value from it; the two agree only when
        // minValue1 is 0.
        dataWheelView1.setCurrentItem(HYStringUtils.getInt(defaultValue,0));
        dataWheelView1.setLineSpacingMultiplier(2.2f);

        dataWheelView2.setAdapter(new ArrayWheelAdapter(data1));
        dataWheelView2.setCurrentItem(HYStringUtils.getInt(defaultValue,1));
        dataWheelView2.setCyclic(true);
        dataWheelView2.setLineSpacingMultiplier(2.2f);

        dataWheelView3.setAdapter(new ArrayWheelAdapter(data1));
        dataWheelView3.setCurrentItem(HYStringUtils.getInt(defaultValue,2));
        dataWheelView3.setCyclic(true);
        dataWheelView3.setLineSpacingMultiplier(2.2f);

        dataWheelView4.setAdapter(new ArrayWheelAdapter(data1));
        dataWheelView4.setCurrentItem(HYStringUtils.getInt(defaultValue,3));
        dataWheelView4.setCyclic(true);
        dataWheelView4.setLineSpacingMultiplier(2.2f);

        dataWheelView5.setAdapter(new ArrayWheelAdapter(data1));
        dataWheelView5.setCurrentItem(HYStringUtils.getInt(defaultValue,4));
        dataWheelView5.setCyclic(true);
        dataWheelView5.setLineSpacingMultiplier(2.2f);

        dataWheelView6.setAdapter(new ArrayWheelAdapter(data1));
        dataWheelView6.setCurrentItem(HYStringUtils.getInt(defaultValue,5));
        dataWheelView6.setCyclic(true);
        dataWheelView6.setLineSpacingMultiplier(2.2f);

        dialog = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With the background drawable set below, a touch outside the popup dismisses it.
        dialog.setOutsideTouchable(true);
        dialog.setContentView(view);
        dialog.setBackgroundDrawable(context.getDrawable(R.color.colorThinGray));
        dialog.setAnimationStyle(R.style.pop_bottom_normal);
        okButton=view.findViewById(R.id.tv_wheel_ok);
        cancelButton=view.findViewById(R.id.tv_wheel_cancel);
        // Anchored to the view passed to the constructor, not the inflated content.
        dialog.showAtLocation(this.view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        okButton.setText(context.getString(R.string.ok));
        cancelButton.setText(context.getString(R.string.cancel));
        // Cancel only dismisses; nothing is reported back.
        cancelButton.setOnClickListener((view1)->{
            dialog.dismiss();
        });
    }


    /**
     * Returns the wheel index, not the label; with minValue1 10, index 0 stands for the label
     * "10".
     */
    private int getData1CurrentItem() {
        return dataWheelView1.getCurrentItem();
    }
    private int getData2CurrentItem() {
        return dataWheelView2.getCurrentItem();
    }
    private int getData3CurrentItem() {
        return dataWheelView3.getCurrentItem();
    }
    private int getData4CurrentItem() {
        return dataWheelView4.getCurrentItem();
    }
    private int getData5CurrentItem() {
        return dataWheelView5.getCurrentItem();
    }
    private int getData6CurrentItem() {
        return dataWheelView6.getCurrentItem();
    }



    public String getDataString() {
        // Joins the six indexes with no separator: with minValue1 0 and maxValue1 9, wheels at 1
        // to 6 give "123456", while an index above 9 adds two characters.
        return "" + getData1CurrentItem() + getData2CurrentItem() + getData3CurrentItem() + getData4CurrentItem()+getData5CurrentItem()+getData6CurrentItem();
    }

    /**
     * Needs createDialog to have run; it closes the popup without reading the wheels.
     */
    public void finish() {
        dialog.dismiss();
    }
}
