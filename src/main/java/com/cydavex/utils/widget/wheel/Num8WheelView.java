/*
 * Shows a bottom popup with eight cyclic wheels, each listing the integers 0 to maxValue as text,
 * and lets the caller read back the chosen numbers. The constructor only stores settings;
 * createDialog inflates the layout, fills and positions every wheel, shows the popup and wires
 * Cancel to dismiss it. The wheel fields exist only after createDialog, so the getters,
 * getDataString and finish must be called after it. The OK button gets no listener here; it is a
 * public field so code outside can attach one once createDialog has returned.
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

/**
 * 弹出式数字选择框，八个循环滚轮，每个滚轮取值 0 到 maxValue
 */

public class Num8WheelView {
    private WheelView dataWheelView1;
    private WheelView dataWheelView2;
    private WheelView dataWheelView3;
    private WheelView dataWheelView4;
    private WheelView dataWheelView5;
    private WheelView dataWheelView6;
    private WheelView dataWheelView7;
    private WheelView dataWheelView8;


    private TextView titleTextView;
    private String titleString;
    private String labelString;
    private Context context;
    public TextView okButton;
    public TextView cancelButton;
    private PopupWindow dialog;
    private View view;

    public int maxValue;
    public int minValue;
    public String defaultValue;

    /**
     * The view is only used later as the anchor whose window the popup is shown over.
     */
    public Num8WheelView(View view, String titleString, String labelString, Context context, int maxValue, int minValue, String defaultValue) {
        super();
        this.titleString = titleString;
        this.labelString = labelString;
        this.context = context;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.defaultValue = defaultValue;
        this.view =view;
    }

    public void createDialog() {

        // Item i holds the text of i, so a wheel's current index is also the number it shows; with
        // maxValue 9 the list is "0" to "9", ten items.
        List<String> list = new ArrayList<String>();
        for (int i = 0; i <= maxValue; i++) {
            list.add(i+"");
        }

        // Inflated with a null parent because the PopupWindow, not a view group, hosts this
        // layout.
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_num8_wheel, null);
        dataWheelView1 = (WheelView) mView.findViewById(R.id.wheelView1);
        dataWheelView2 = (WheelView) mView.findViewById(R.id.wheelView2);
        dataWheelView3 = (WheelView) mView.findViewById(R.id.wheelView3);
        dataWheelView4 = (WheelView) mView.findViewById(R.id.wheelView4);
        dataWheelView5 = (WheelView) mView.findViewById(R.id.wheelView5);
        dataWheelView6 = (WheelView) mView.findViewById(R.id.wheelView6);
        dataWheelView7 = (WheelView) mView.findViewById(R.id.wheelView7);
        dataWheelView8 = (WheelView) mView.findViewById(R.id.wheelView8);
        titleTextView = (TextView) mView.findViewById(R.id.tv_wheelview_title);
        titleTextView.setText(titleString);

        // All eight wheels share one list, since each adapter only reads it.
        dataWheelView1.setAdapter(new ArrayWheelAdapter<String>(list));
        dataWheelView1.setCyclic(true);//循环继续
        // Wheel n takes its start index from HYStringUtils.getInt(defaultValue, n-1), so positions
        // 0 to 7 of defaultValue feed wheels 1 to 8 in order.
        dataWheelView1.setCurrentItem(HYStringUtils.getInt(defaultValue,0));//设置当前值
        dataWheelView1.setLineSpacingMultiplier(2.2f);
        dataWheelView2.setAdapter(new ArrayWheelAdapter<String>(list));
        dataWheelView2.setCurrentItem(HYStringUtils.getInt(defaultValue,1));//设置当前值
        dataWheelView2.setCyclic(true);
        dataWheelView2.setLineSpacingMultiplier(2.2f);

        dataWheelView3.setAdapter(new ArrayWheelAdapter<String>(list));
        dataWheelView3.setCurrentItem(HYStringUtils.getInt(defaultValue,2));//设置当前值
        dataWheelView3.setCyclic(true);
        dataWheelView3.setLineSpacingMultiplier(2.2f);

        dataWheelView4.setAdapter(new ArrayWheelAdapter<String>(list));
        dataWheelView4.setCurrentItem(HYStringUtils.getInt(defaultValue,3));//设置当前值
        dataWheelView4.setCyclic(true);
        dataWheelView4.setLineSpacingMultiplier(2.2f);

        dataWheelView5.setAdapter(new ArrayWheelAdapter<String>(list));
        dataWheelView5.setCurrentItem(HYStringUtils.getInt(defaultValue,4));//设置当前值
        dataWheelView5.setCyclic(true);
        dataWheelView5.setLineSpacingMultiplier(2.2f);

        dataWheelView6.setAdapter(new ArrayWheelAdapter<String>(list));
        dataWheelView6.setCurrentItem(HYStringUtils.getInt(defaultValue,5));//设置当前值
        dataWheelView6.setCyclic(true);
        dataWheelView6.setLineSpacingMultiplier(2.2f);

        dataWheelView7.setAdapter(new ArrayWheelAdapter<String>(list));
        dataWheelView7.setCurrentItem(HYStringUtils.getInt(defaultValue,6));//设置当前值
        dataWheelView7.setCyclic(true);
        dataWheelView7.setLineSpacingMultiplier(2.2f);

        dataWheelView8.setAdapter(new ArrayWheelAdapter<String>(list));
        dataWheelView8.setCurrentItem(HYStringUtils.getInt(defaultValue,7));//设置当前值
        dataWheelView8.setCyclic(true);
        dataWheelView8.setLineSpacingMultiplier(2.2f);

        // Full screen width, and only as tall as the wheels and buttons need.
        dialog = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches are passed to the popup, which together with the background set below
        // lets a tap outside the panel close it.
        dialog.setOutsideTouchable(true);
        dialog.setContentView(mView);
        dialog.setBackgroundDrawable(context.getDrawable(R.color.colorThinGray));
        dialog.setAnimationStyle(R.style.pop_bottom_normal);

        okButton = (TextView) mView.findViewById(R.id.tv_wheel_ok);
        cancelButton = (TextView) mView.findViewById(R.id.tv_wheel_cancel);
        // Shown over the anchor view's window, pinned to the bottom edge and centred, with no
        // offset.
        dialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        okButton.setText(context.getString(R.string.ok));
        cancelButton.setText(context.getString(R.string.cancel));
        // Cancel only dismisses; the wheel positions stay readable afterwards through the getters.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns the selected index, which equals the displayed number because the list starts at 0.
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

    public int getData5CurrentItem() {
        return dataWheelView5.getCurrentItem();
    }

    public int getData6CurrentItem() {
        return dataWheelView6.getCurrentItem();
    }

    public int getData7CurrentItem() {
        return dataWheelView7.getCurrentItem();
    }

    public int getData8CurrentItem() {
        return dataWheelView8.getCurrentItem();
    }

    /**
     * Joins the eight indices with no separator, so wheels set to 1,2,3,4,5,6,7,8 give "12345678",
     * and all at 0 give "00000000".
     */
    public String getDataString(){
        return getData1CurrentItem()+""+getData2CurrentItem()+""+getData3CurrentItem()+""+getData4CurrentItem()+""+getData5CurrentItem()
                +""+getData6CurrentItem()+""+getData7CurrentItem()+""+getData8CurrentItem();
    }


    /**
     * Needs createDialog to have run first, since dialog is only created there.
     */
    public void finish(){
        dialog.dismiss();
    }
}
