/*
 * Shows a bottom popup with an hour wheel of 0 to 23 and a minute wheel of 0 to 59, and returns
 * the hour text followed by the minute text. createDialog presets the hour from defaultValue when
 * HYStringUtils.getTwoInt at position 0 gives less than 24, and otherwise from the device clock.
 * The minute comes from the clock only when defaultValue is "2400". createDialog must run before
 * the getters or finish, and defaultValue must not be null, since equals is called on it.
 */
package com.cydavex.utils.widget.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.view.WheelView;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.wifi.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Num4TimerWheelView {

    private Context context;
    private WheelView dataWheelView1;
    private WheelView dataWheelView2;
    private PopupWindow dialog;
    public String defaultValue;
    private View view;
    public TextView titleTextView;
    public TextView okButton, cancelButton;

    public Num4TimerWheelView(View view, Context context, String defaultValue) {
        this.context = context;
        this.defaultValue = defaultValue;
        this.view = view;
    }

    public void createDialog() {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_num4_time_wheel, null);
        dataWheelView1 = (WheelView) view.findViewById(R.id.wheelView1);
        dataWheelView2 = (WheelView) view.findViewById(R.id.wheelView2);
        titleTextView = view.findViewById(R.id.tv_wheelview_title);
        titleTextView.setText(context.getString(R.string.clear));
        // The adapters start at 0, so each wheel's index equals the hour or minute it shows.
        dataWheelView1.setAdapter(new NumericWheelAdapter(0, 23));
        dataWheelView1.setCyclic(false);


        // Current hour from the device clock; it stays 0 if reading it fails.
        int hour = 0;
        try {
            hour = Integer.parseInt(getTimeHH(new Date()));
        } catch (Exception e) {
        }
        dataWheelView1.setCurrentItem(
                HYStringUtils.getTwoInt(defaultValue, 0) < 24 ? HYStringUtils.getTwoInt(defaultValue, 0) : hour
        );


        dataWheelView2.setAdapter(new NumericWheelAdapter(0, 59));
        dataWheelView2.setCyclic(false);
        int min = 0;
        try {
            min = Integer.parseInt(getTimemm(new Date()));
        } catch (Exception e) {
        }
        // Only the exact text "2400" takes the clock minute; any other value uses
        // HYStringUtils.getTwoInt at position 2.
        if (defaultValue.equals("2400")) {
            dataWheelView2.setCurrentItem(min);
        } else {
            dataWheelView2.setCurrentItem(HYStringUtils.getTwoInt(defaultValue, 2));
        }

        dialog = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOutsideTouchable(true);
        dialog.setContentView(view);
        dialog.setBackgroundDrawable(context.getDrawable(R.color.colorThinGray));
        dialog.setAnimationStyle(R.style.pop_bottom_normal);
        // Anchored to the view passed to the constructor, not the inflated content.
        dialog.showAtLocation(this.view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        okButton = view.findViewById(R.id.tv_wheel_ok);
        cancelButton = view.findViewById(R.id.tv_wheel_cancel);
        okButton.setText(context.getString(R.string.ok));
        cancelButton.setText(context.getString(R.string.cancel));
        cancelButton.setOnClickListener((view1) -> {
            dialog.dismiss();
        });
    }


    public int getData1CurrentItem() {
        return dataWheelView1.getCurrentItem();
    }

    public int getData2CurrentItem() {
        return dataWheelView2.getCurrentItem();
    }


    public String getDataString() {
        // Hour first, then minute, each passed through getTwoBitStr and joined with no separator.
        return HYStringUtils.getTwoBitStr("" + getData1CurrentItem()) + HYStringUtils.getTwoBitStr("" + getData2CurrentItem());
    }

    public void finish() {
        dialog.dismiss();
    }


    private String getTimeHH(Date date) {
        // "HH" gives the 24-hour hour in the device's default time zone, such as "07", which
        // parseInt reads as 7.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH");
        return dateFormat.format(date);
    }

    private String getTimemm(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm");
        return dateFormat.format(date);
    }
}
