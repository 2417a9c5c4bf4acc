/*
 * Shows a bottom popup with three cyclic wheels that share one list of the numbers 0 to maxValue,
 * and returns the three selected indexes joined as one string. createDialog builds the wheels,
 * presets each from defaultValue through HYStringUtils.getInt at positions 0, 1 and 2, and shows
 * the popup. It must run before the getters or finish, which read the wheels and popup it creates.
 * Callers add their own listener to okButton once createDialog has assigned it.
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

public class Num3WheelView {
    public int maxValue;
    public int minValue;
    public String defaultValue;
    private Context context;
    private PopupWindow dialog;
    private WheelView dataWheelView1;
    private WheelView dataWheelView2;
    private WheelView dataWheelView3;
    private String titleString;
    private String labelString;

    private View view;
    private TextView titleTextView;
    public TextView okButton,cancelButton;
    public Num3WheelView(View view, String title, String labelString, Context context, int maxValue, int minValue, String defaultValue) {
        this.titleString = title;
        this.labelString = labelString;
        this.context = context;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.defaultValue = defaultValue;
        this.view=view;
    }

    public void createDialog() {
        // Entry i is the text of i, so a wheel's index equals the number it shows.
        List<String> list = new ArrayList<>();
        for (int i = 0; i <=maxValue; i++) {
            list.add(i + "");
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_num3_wheel, null);

        dataWheelView1 = (WheelView) view.findViewById(R.id.wheelView1);
        dataWheelView2 = (WheelView) view.findViewById(R.id.wheelView2);
        dataWheelView3 = (WheelView) view.findViewById(R.id.wheelView3);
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



    public int getData1CurrentItem() {
        return dataWheelView1.getCurrentItem();
    }
    public int getData2CurrentItem() {
        return dataWheelView2.getCurrentItem();
    }
    public int getData3CurrentItem() {
        return dataWheelView3.getCurrentItem();
    }



    public String getDataString() {
        // Joins the indexes with no separator: 1, 2 and 3 give "123", and with maxValue above 9 an
        // index such as 12 adds two characters.
        return "" + getData1CurrentItem() + getData2CurrentItem() + getData3CurrentItem();
    }

    public void finish() {
        dialog.dismiss();
    }
}
