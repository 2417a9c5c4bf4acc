/*
 * Shows a bottom popup with two wheels for picking a duration as minutes and seconds between
 * minValue and maxValue, both in seconds, and reports the choice back in seconds. The constructor
 * splits minValue into a first minute and its seconds. createDialog builds the minute list and
 * three second lists, then swaps the second wheel's list whenever the minute changes, so only the
 * edge minutes are clipped. createDialog must run before any getter or finish, since the wheels
 * and popup are built there, and callers attach their own listener to okButton after it is
 * assigned there.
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
import com.cydavex.wifi.R;

import java.util.ArrayList;
import java.util.List;

public class Num2TimerWheelView {
    public int maxValue;
    public int minValue;
    public String defaultValue;
    /**
     * First selectable minute and the seconds within it, split from minValue; for minValue 90
     * these are 1 and 30.
     */
    int min_minuter;
    int min_sec;
    private Context context;
    private WheelView dataWheelView1;
    private WheelView dataWheelView2;
    private PopupWindow dialog;
    private View view;
    private TextView titleTextView;
    private String title;
    private String labelString;

    public TextView okButton,cancelButton;
    public Num2TimerWheelView(View view, String title, String labelString, Context context, int maxValue, int minValue, String defaultValue) {
        this.title = title;
        this.labelString = labelString;
        this.context = context;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.defaultValue = defaultValue;
        this.view=view;
        min_minuter=minValue/60;
        min_sec=minValue%60;
    }

    /**
     * For minValue 90 and maxValue 300 the minute list is 1 to 5, secNum3 is 30 to 59 for minute
     * 1, secNum1 is just 0 for minute 5, and secNum0 is 0 to 59 for the minutes between.
     */
    public void createDialog() {
        List<Integer> dataNum = new ArrayList<>();
        List<Integer> secNum0 = new ArrayList<>();
        List<Integer> secNum1 = new ArrayList<>();
        int maxMinute = maxValue / 60;
        int maxSecond = maxValue % 60;
        List<Integer> secNum3=new ArrayList<>();
        for (int i = min_minuter; i <= maxMinute; i++) {
            dataNum.add(i);
        }
        for(int i=min_sec;i<60;i++){
            secNum3.add(i);
        }
        for (int i = 0; i < 60; i++) {
            secNum0.add(i);
        }
        for (int i = 0; i <= maxSecond; i++) {
            secNum1.add(i);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_num2_wheel, null);

        dataWheelView1 = (WheelView) view.findViewById(R.id.wheelView1);
        dataWheelView2 = (WheelView) view.findViewById(R.id.wheelView2);
        titleTextView=view.findViewById(R.id.tv_wheelview_title);
        titleTextView.setText(title);
        dataWheelView1.setAdapter(new ArrayWheelAdapter(dataNum));
        dataWheelView1.setCyclic(false);
        // The minute wheel's index is the minute minus min_minuter, so a defaultValue of 150 gives
        // minute 2 and index 1.
        dataWheelView1.setCurrentItem(getDefvalueMin()-min_minuter);
        // The max-minute case is tested first, so when the whole range lies within one minute the
        // second wheel gets secNum1, not secNum3.
        if (getDefvalueMin() == maxMinute) {

            dataWheelView2.setAdapter(new ArrayWheelAdapter(secNum1));
            dataWheelView2.setCurrentItem(getDefvalueSec());
            dataWheelView2.setCyclic(false);
        } else if (getDefvalueMin() == min_minuter) {
            dataWheelView2.setAdapter(new ArrayWheelAdapter(secNum3));
            // secNum3 starts at min_sec, so the default seconds are shifted down to become an
            // index.
            dataWheelView2.setCurrentItem(getDefvalueSec()-min_sec);
            dataWheelView2.setCyclic(false);
        } else {
            dataWheelView2.setAdapter(new ArrayWheelAdapter(secNum0));
            dataWheelView2.setCurrentItem(getDefvalueSec());
            dataWheelView2.setCyclic(false);
        }



        dataWheelView1.setOnItemSelectedListener(

                (index) -> {
                    // the minute wheel starts at min_minuter, so the index is offset from the minute value
                    int minute = index + min_minuter;
                    // Selection moves to 0 here because secNum1 can be shorter than the list it
                    // replaces; the other branches keep the current index.
                    if (minute == maxMinute) {
                        dataWheelView2.setAdapter(new ArrayWheelAdapter(secNum1));
                        dataWheelView2.setCurrentItem(0);
                    } else if (minute == min_minuter) {
                        dataWheelView2.setAdapter(new ArrayWheelAdapter(secNum3));
                    } else {
                        dataWheelView2.setAdapter(new ArrayWheelAdapter(secNum0));
                    }
                });

        dialog = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOutsideTouchable(true);
        dialog.setContentView(view);
        // With a background drawable set, setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        dialog.setBackgroundDrawable(context.getDrawable(R.color.colorThinGray));
        dialog.setAnimationStyle(R.style.pop_bottom_normal);
        // this.view is the anchor from the constructor; the local view inflated above is the popup
        // content.
        dialog.showAtLocation(this.view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        okButton=view.findViewById(R.id.tv_wheel_ok);
        cancelButton=view.findViewById(R.id.tv_wheel_cancel);
        okButton.setText(context.getString(R.string.ok));
        cancelButton.setText(context.getString(R.string.cancel));
        cancelButton.setOnClickListener((view1)->{
            dialog.dismiss();
        });
    }

    private void updateCitys() {

    }


    public int getData1CurrentItem() {
        return dataWheelView1.getCurrentItem()+min_minuter;
    }
    /**
     * Adds min_sec back when the minute is min_minuter, undoing the offset of secNum3; otherwise
     * the index is the second itself.
     */
    public int getData2CurrentItem() {
        if (getData1CurrentItem()==min_minuter){
            return dataWheelView2.getCurrentItem()+min_sec;
        }
        return dataWheelView2.getCurrentItem();
    }




    public String getDataString() {
        // Total seconds as text: minute 2 with second 30 gives "150".
        return "" + (getData1CurrentItem() * 60 + getData2CurrentItem());
    }

    public void finish() {
        dialog.dismiss();
    }

    /**
     * Any parse failure, including a null defaultValue, falls back to 0 minutes.
     */
    private int getDefvalueMin() {
        try {
            return Integer.parseInt(defaultValue) / 60;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Any parse failure, including a null defaultValue, falls back to 0 seconds.
     */
    private int getDefvalueSec() {
        try {
            return Integer.parseInt(defaultValue) % 60;
        } catch (Exception e) {
            return 0;
        }
    }
}
