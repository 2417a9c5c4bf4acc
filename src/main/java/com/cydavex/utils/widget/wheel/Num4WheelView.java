/*
 * Shows a bottom popup with four cyclic wheels, each listing the digits 0 to 9, and returns the
 * selection as a four-digit string. createDialog presets each wheel from defaultValue through
 * HYStringUtils.getInt at positions 0 to 3 and shows the popup anchored to the constructor's view.
 * The getters and finish use the wheels and popup built there, so createDialog must run first.
 * Callers attach their own handler to okButton after it is assigned. maxValue, minValue and
 * labelString are stored but not read here.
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

public class Num4WheelView {
    public int maxValue;
    public int minValue;
    public String defaultValue;
    private Context context;
    private PopupWindow dialog;
    private WheelView dataWheelView1;
    private WheelView dataWheelView2;
    private WheelView dataWheelView3;
    private WheelView dataWheelView4;
    private String titleString;
    private String labelString;

    private View view;
    private TextView titleTextView;
    public TextView okButton,cancelButton;
    public Num4WheelView(View view, String title, String labelString, Context context, int maxValue, int minValue, String defaultValue) {
        this.titleString = title;
        this.labelString = labelString;
        this.context = context;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.defaultValue = defaultValue;
        this.view=view;
    }

    public void createDialog() {
        List<String> list = new ArrayList<>();
        // Ten entries, so each index equals the digit shown and each wheel yields one character.
        for (int i = 0; i <10; i++) {
            list.add(i + "");
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_num4_wheel, null);

        dataWheelView1 = (WheelView) view.findViewById(R.id.wheelView1);
        dataWheelView2 = (WheelView) view.findViewById(R.id.wheelView2);
        dataWheelView3 = (WheelView) view.findViewById(R.id.wheelView3);
        dataWheelView4 = (WheelView) view.findViewById(R.id.wheelView4);
        titleTextView=view.findViewById(R.id.tv_wheelview_title);
        titleTextView.setText(titleString);
        dataWheelView1.setAdapter(new ArrayWheelAdapter(list));
        dataWheelView1.setCyclic(true);
        // The value from HYStringUtils.getInt is used directly as the wheel index.
        int intA=HYStringUtils.getInt(defaultValue,0);
        dataWheelView1.setCurrentItem(intA);

        dataWheelView2.setAdapter(new ArrayWheelAdapter(list));
        dataWheelView2.setCurrentItem(HYStringUtils.getInt(defaultValue,1));
        dataWheelView2.setCyclic(true);

        dataWheelView3.setAdapter(new ArrayWheelAdapter(list));
        dataWheelView3.setCurrentItem(HYStringUtils.getInt(defaultValue,2));
        dataWheelView3.setCyclic(true);

        dataWheelView4.setAdapter(new ArrayWheelAdapter(list));
        dataWheelView4.setCurrentItem(HYStringUtils.getInt(defaultValue,3));
        dataWheelView4.setCyclic(true);

        dialog = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With the background drawable set below, a touch outside the popup dismisses it.
        dialog.setOutsideTouchable(true);
        dialog.setContentView(view);
        dialog.setBackgroundDrawable(context.getDrawable(R.color.colorThinGray));
        dialog.setAnimationStyle(R.style.pop_bottom_normal);
        // Anchored to the view passed to the constructor, not the inflated content.
        dialog.showAtLocation(this.view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        okButton=view.findViewById(R.id.tv_wheel_ok);
        cancelButton=view.findViewById(R.id.tv_wheel_cancel);
        okButton.setText(context.getString(R.string.ok));
        cancelButton.setText(context.getString(R.string.cancel));
        // Cancel only dismisses; nothing is reported back.
        cancelButton.setOnClickListener((view1)->{
            dialog.dismiss();
        });
    }



    /**
     * Entry i is the text of i, so the index is the digit itself.
     */
    public int getData1CurrentItem() {
        return dataWheelView1.getCurrentItem();
    }
    public int getData2CurrentItem() {
        return dataWheelView2.getCurrentItem();
    }
    public int getData3CurrentItem() {
        return dataWheelView3.getCurrentItem();
    }
    public int getData4CurrentItem() {
        return dataWheelView4.getCurrentItem();
    }



    public String getDataString() {
        // Each index is 0 to 9, so the result is always four characters: 0, 4, 2 and 7 give
        // "0427".
        return "" + getData1CurrentItem() + getData2CurrentItem() + getData3CurrentItem()+getData4CurrentItem();
    }

    /**
     * Needs createDialog to have run; it closes the popup without reading the wheels.
     */
    public void finish() {
        dialog.dismiss();
    }
}
