/*
 * Implements a four-box IPv4 address input by inflating a layout into this LinearLayout and
 * binding one EditText per octet. Each box's TextWatcher copies its trimmed text into iPValue.
 * Once an octet grows past two characters or gets a dot, the watcher normalizes it, writes it back
 * and moves focus to the next box. Every getter and validator reads iPValue, not the widgets. A
 * focus listener records which box is focused so dispatchKeyEvent can step focus backwards on
 * delete, and setIP writes values into both the array and the boxes.
 */
package com.cydavex.utils.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cydavex.wifi.R;

/**
 * 自定义编辑文本框用来显示IP
 */
public class IPEditText extends LinearLayout {

    /*ID数组*/
    private static final int[] Edit_Id = {R.id.ip_editText1, R.id.ip_editText2,
            R.id.ip_editText3, R.id.ip_editText4};
    /*编辑文本框数组*/
    private EditText[] editList = new EditText[4];
    /*值数组*/
    private String[] iPValue = {"", "", "", ""};
    /*焦点标记数组*/
    private boolean[] isFocus = {false, false, false, false};

    public IPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        //加载自定义IP编辑文本框的布局文件
        View view = LayoutInflater.from(context).inflate(
                R.layout.gsm_view_ip_edittext, this);
        // The loop index is the octet position, so the order of Edit_Id decides which box holds
        // the first octet.
        for (int i = 0; i < 4; i++) {//循环设置编辑文本框
            this.editList[i] = view.findViewById(Edit_Id[i]);
            setIPEditTextListener(context, i);
        }
    }

    /**
     * 设置编辑文本框的相关监听事件
     */
    private void setIPEditTextListener(Context context, final int position) {
        editList[position].addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared first so that a box emptied by the user leaves "" in the array.
                iPValue[position] = "";
                if (s != null && s.length() > 0) {
                    iPValue[position] = s.toString().trim();
                    //调整输入法当输入的字符串超过2位或者有"."时焦点自动向下移动
                    if (iPValue[position].length() > 2 || iPValue[position].contains(".")) {
                        // Examples: "192" stays and advances; "1921" parses above 255 and becomes
                        // "255"; "1." becomes "1"; a lone "." becomes "0". Only a third character
                        // or a dot triggers this, so "12" stays put.
                        iPValue[position] = iPValue[position].replace(".", "");
                        if (iPValue[position].length() == 0)
                            iPValue[position] = "0";
                        else if (!isValidIp(position))
                            iPValue[position] = "255";
                        //防止焦点被清除
                        if (position < 3) {
                            // Box 3 is last, so a completed fourth octet keeps focus.
                            editList[position + 1].setFocusable(true);
                            editList[position + 1].requestFocus();
                        }
                    }
                } else if (position > 0 && start == 0 && s.length() == 0) {//当用户把焦点所在的字符删除时焦点前移
                    moveBeforeFocus(position);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Replaces the box text with the normalized value and puts the cursor at its end,
                // so "1921" typed by the user shows as "255".
                if (position < 4) {
                    //为了避免死循环，删除该编辑文本框的文本监听事件
                    editList[position].removeTextChangedListener(this);
                    //设置默认的编辑文本
                    editList[position].setText(iPValue[position]);
                    //设置默认的选中位置
                    editList[position].setSelection(iPValue[position].length());
                    editList[position].addTextChangedListener(this);
                }
            }

        });
        // Keeps isFocus in step with the boxes for dispatchKeyEvent.
        editList[position].setOnFocusChangeListener((v, hasFocus) -> isFocus[position] = hasFocus);
    }

    /**
     * 返回IP对应位置的文本
     */
    public String getText(int position) {
        // Any position above 3 returns the fourth octet, while a negative position throws
        // ArrayIndexOutOfBoundsException.
        if (position < 4) {
            return iPValue[position];
        } else {
            return iPValue[3];
        }
    }

    /**
     * 判断IP是否为空
     */
    public boolean isEmpty() {
        // True when at least one box is empty, so a partly filled address counts as empty.
        for (int i = 0; i < 4; i++) {
            if (TextUtils.isEmpty(iPValue[i]))
                return true;
        }
        return false;
    }

    /**
     * 判断IP某个EditText是否合法
     */
    private boolean isValidIp(int position) {
        if (position > 3)
            return false;
        if (iPValue[position].length() == 0)
            return false;
        try {
            // Accepts only text that Integer.parseInt reads as 0 to 255. A parse failure such as
            // "abc" counts as invalid instead of propagating.
            int val = Integer.parseInt(iPValue[position]);
            if (val > 255 || val < 0)
                return false;
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    /**
     * 判断IP是否合法
     */
    public boolean isValidIp() {
        // A completely blank field counts as valid. An empty first box with any other box filled
        // fails. Otherwise every box must hold 0 to 255, so "10..0.1" fails.
        if (TextUtils.isEmpty(iPValue[0])) {
            for (int i = 1; i < 4; i++) {
                if (!TextUtils.isEmpty(iPValue[i]))
                    return false;
            }
        } else {
            for (int i = 0; i < 4; i++) {
                if (!isValidIp(i))
                    return false;
            }
        }
        return true;
    }

    /**
     * 获取IP，如不合法，返回""
     */
    public String getIP() {
        for (int i = 0; i < 4; i++) {
            if (!isValidIp(i))
                return "";
        }
        return iPValue[0] + "." + iPValue[1] + "." + iPValue[2] + "." + iPValue[3];
    }

    /**
     * 设置ip值
     */
    public void setIP(String str) {
        // Text without a dot, such as "10", clears all four boxes.
        if (TextUtils.isEmpty(str) || !str.contains(".")) {// 如未获取到ip
            for (int i = 0; i < 4; i++) {
                iPValue[i] = "";
                editList[i].setText(iPValue[i]);
            }
        } else {
            // The split drops trailing empty strings, so "1.2.3." gives three parts and box 3
            // keeps its old value. Five or more parts change nothing. Each setText fires the
            // TextWatcher, so a "300" part is stored as "255".
            String[] strArray = str.split("\\.");
            switch (strArray.length) {
                // 非ip地址，无须处理
                default:
                    break;
                // switch流程特征，case自上而下执行
                case 4:
                    iPValue[3] = strArray[3].trim();
                    editList[3].setText(iPValue[3]);
                case 3:
                    iPValue[2] = strArray[2].trim();
                    editList[2].setText(iPValue[2]);
                case 2:
                    iPValue[1] = strArray[1].trim();
                    editList[1].setText(iPValue[1]);
                case 1:
                    iPValue[0] = strArray[0].trim();
                    editList[0].setText(iPValue[0]);
                    break;
            }
        }
    }

    /**
     * 拦截删除键时的处理
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // Pressing delete in an empty box 1 to 3 moves focus to the previous box before
                // the key is passed on to the parent dispatch.
                for (int i = 1; i < 4; i++) {//焦点不在第一位，输入值为空时焦点向前移动
                    if (isFocus[i] && iPValue[i].length() == 0) {
                        moveBeforeFocus(i - 1);
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 焦点位置往前移动
     */
    private void moveBeforeFocus(int position) {
        // Any exception from setSelection is ignored, so focus still moves even if the cursor
        // cannot be placed.
        this.editList[position].setFocusable(true);
        this.editList[position].requestFocus();
        //保证光标位置不变化，光标实在最后一个字符后面
        try {
            this.editList[position].setSelection(iPValue[position].length());
        } catch (Exception e) {
        }
    }

}
