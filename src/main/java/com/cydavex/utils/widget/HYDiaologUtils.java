/*
 * Static helpers that open modal pickers and pass the user's choice on. One family builds
 * Android-PickerView option or time pickers with a shared look (black OK and cancel text, light
 * grey background, white title bar, 2.3 line spacing in most of them). These deliver the choice
 * through OptionInface, OptionKeyInface, TimeInface or OnTimeSelectListener, or write it straight
 * into an SmsItem with setValue. The other family wraps the NumN wheel dialogs from the wheel
 * package: each method creates the dialog and wires its OK button to read getDataString, hand the
 * string on and then call finish. Every method returns right after showing the dialog, and the
 * result arrives later in the listener. Where a current value is available, the initial wheel
 * position is found by matching it against the option labels.
 */
package com.cydavex.utils.widget;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.okbean.KeyValueBean;
import com.cydavex.utils.widget.formitem.BaseItem;
import com.cydavex.utils.widget.formitem.SmsItem;
import com.cydavex.utils.widget.wheel.Num2TimerWheelView;
import com.cydavex.utils.widget.wheel.Num3WheelView;
import com.cydavex.utils.widget.wheel.Num4TimerWheelView;
import com.cydavex.utils.widget.wheel.Num4WheelView;
import com.cydavex.utils.widget.wheel.Num6WheelView;
import com.cydavex.utils.widget.wheel.Num8WheelView;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.MyApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class HYDiaologUtils {


    /**
     * The initial row comes from matching the trimmed text of textView against stringArr through
     * HYStringUtils.getArrayIndex; without a textView the picker starts on row 0.
     */
    public static void showSingleChoiceDialog(Context ff, String title, final String[] stringArr, TextView textView, final OptionInface oface) {
        int currentSelectItemIndex = 0;
        if (textView != null) {
            String currentString = textView.getText().toString().trim();
            currentSelectItemIndex = HYStringUtils.getArrayIndex(stringArr, currentString);
        }
        showSingleChoiceDialog(ff, title, stringArr, currentSelectItemIndex, textView, oface);
    }

    /**
     * Shows a single wheel over stringArr with currentSelectItemIndex preselected; on confirm,
     * oface receives the chosen string and its index.
     */
    public static void showSingleChoiceDialog(Context ff, String title, final String[] stringArr, int currentSelectItemIndex, TextView textView, final OptionInface oface) {
        final String[] tmpStringArr = stringArr;
        // Arrays.asList gives a fixed-size list view backed by stringArr, which the picker uses as
        // its only column.
        List<String> tmpList = Arrays.asList(stringArr);

        OptionsPickerView pvOptions = new OptionsPickerBuilder(ff, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the selected row of the first and only column, so it indexes
                // stringArr directly.
                String text = tmpStringArr[options1];
                oface.onOptionClick(text, options1);
            }
        })
                .setTitleText(title)
                .setLineSpacingMultiplier(2.3f)
                .setCyclic(false, false, false)
                .setSubmitText(ff.getString(R.string.ok))
                .setCancelText(ff.getString(R.string.cancel))
                .setLabels("", "", "")
                .isCenterLabel(true)
                .setSubmitColor(0xFF000000)
                .setBgColor(0xFFEFEFF4)
                .setTitleBgColor(0xFFFFFFFF)
                .setCancelColor(0xFF000000)
                .setSelectOptions(currentSelectItemIndex)
                .build();

        // The data is supplied after build, and before show, so the wheel is populated when it
        // first appears.
        pvOptions.setPicker(tmpList);
        pvOptions.show();
        // Tapping outside dismisses this picker; showSMSSingleChoiceDialog and the number and time
        // wheels do not set this.
        pvOptions.setDialogOutSideCancelable();
    }


    /**
     * Preselects the row matching textView's text like showSingleChoiceDialog, but on confirm
     * writes the chosen index, not the text, into item as a decimal string.
     */
    public static void showSMSSingleChoiceDialog(Context ff, String title, TextView textView, final String[] stringArr, final SmsItem item) {
        int currentSelectItemIndex = 0;
        if (textView != null) {
            String currentString = textView.getText().toString().trim();
            currentSelectItemIndex = HYStringUtils.getArrayIndex(stringArr, currentString);
        }
        List<String> tmpList = Arrays.asList(stringArr);
        final String[] tmpStringArr = stringArr;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ff, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String text = tmpStringArr[options1];
                // Choosing the third entry, for example, stores "2".
                item.setValue("" + options1);
            }
        })
                .setTitleText(title)
                .setBgColor(0xFFEFEFF4)
                .setTitleBgColor(0xFFFFFFFF)
                .setLineSpacingMultiplier(2.3f)
                .setCyclic(false, false, false)
                .setSubmitText(ff.getString(R.string.ok))
                .setCancelText(ff.getString(R.string.cancel))
                .isCenterLabel(true)
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .setSelectOptions(currentSelectItemIndex)
                .build();

        pvOptions.setPicker(tmpList);
        pvOptions.show();
    }

    /**
     * The wheel shows each KeyValueBean's getMsg, but on confirm item receives the chosen bean's
     * getId, so the displayed text and the stored value can differ; the caller supplies the row to
     * preselect.
     */
    public static void showSmsKeySingleDialog(Context ff, String title, final List<KeyValueBean> aList, int currentSelectItemIndex, final SmsItem item) {
        List<String> tmpList = new ArrayList<String>();
        for (int i = 0; i < aList.size(); i++) {
            tmpList.add(aList.get(i).getMsg());
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(ff, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = aList.get(options1).getId();
                String name = aList.get(options1).getMsg();

                item.setValue(text);

            }
        })
                .setTitleText(title)
                .setLineSpacingMultiplier(2.3f)
                .setCyclic(false, false, false)
                .setSubmitText(ff.getString(R.string.ok))
                .setCancelText(ff.getString(R.string.cancel))
                .setLabels("", "", "")
                .isCenterLabel(true)
                .setSubmitColor(0xFF000000)
                .setBgColor(0xFFEFEFF4)
                .setTitleBgColor(0xFFFFFFFF)
                .setCancelColor(0xFF000000)
                .setSelectOptions(currentSelectItemIndex)
                .build();

        pvOptions.setPicker(tmpList);
        pvOptions.show();
        pvOptions.setDialogOutSideCancelable();
    }

    /**
     * Same list as showSmsKeySingleDialog, but the callback receives the row index, the bean's id
     * and its message instead of an SmsItem being updated.
     */
    public static void showKeySingleDialog(Context ff, String title, final List<KeyValueBean> aList, int currentSelectItemIndex, final OptionKeyInface oface) {
        List<String> tmpList = new ArrayList<String>();
        for (int i = 0; i < aList.size(); i++) {
            tmpList.add(aList.get(i).getMsg());
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(ff, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = aList.get(options1).getId();
                // Both id and message are looked up again from aList with the confirmed row index.
                oface.OptionKeyClick(options1, text, aList.get(options1).getMsg());
            }
        })
                .setTitleText(title)
                .setLineSpacingMultiplier(2.3f)
                .setCyclic(false, false, false)
                .setSubmitText(ff.getString(R.string.ok))
                .setCancelText(ff.getString(R.string.cancel))
                .setLabels("", "", "")
                .isCenterLabel(true)
                .setSubmitColor(0xFF000000)
                .setBgColor(0xFFEFEFF4)
                .setTitleBgColor(0xFFFFFFFF)
                .setCancelColor(0xFF000000)
                .setSelectOptions(currentSelectItemIndex)
                .build();

        pvOptions.setPicker(tmpList);
        pvOptions.show();
        pvOptions.setDialogOutSideCancelable();
    }
//loop 为 true 时个位数前补0
//twoBit 返回值是否转为2位数
    public static void showNumWheelDialog(Context ff, boolean loop, String title, BaseItem item, int minnum, int maxnum, boolean twoBit, final OptionInface oface) {
        // Labels run from minnum to maxnum inclusive; with loop set, values below 10 get a leading
        // zero, so minnum 0 and maxnum 59 give "00".."09", "10".."59". If minnum is larger than
        // maxnum the list is empty.
        final List<String> stringArr = new ArrayList<String>();
        if (loop) {
            for (int i = minnum; i <= maxnum; i++) {
                if (i < 10) {
                    stringArr.add("0" + i);
                } else {
                    stringArr.add("" + i);
                }
            }
        } else {
            for (int i = minnum; i <= maxnum; i++) {
                stringArr.add("" + i);
            }
        }

        // Preselects the first label equal to item.getValue(), otherwise row 0; without loop a
        // stored "05" does not match the label "5" and the wheel starts at the top.
        int currentSelectItemIndex = 0;
        for (int i = 0; i < stringArr.size(); i++) {
            if (item.getValue().equals(stringArr.get(i))) {
                currentSelectItemIndex = i;
                break;
            }
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(ff, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String text = stringArr.get(options1);
                // With twoBit the label is passed through HYStringUtils.getTwoBitStr before
                // reaching oface; the index passed along is unchanged.
                if (twoBit) {
                    String re = HYStringUtils.getTwoBitStr(stringArr.get(options1));
                    oface.onOptionClick(re, options1);
                } else {
                    oface.onOptionClick(text, options1);
                }
            }
        })
                .setTitleText(title)
                .setCyclic(true, false, false)
                .setSubmitText(ff.getString(R.string.ok))
                .setCancelText(ff.getString(R.string.cancel))
                .setLineSpacingMultiplier(2.3f)
                .isCenterLabel(true)
                .setSubmitColor(0xFF000000)
                .setBgColor(0xFFEFEFF4)
                .setTitleBgColor(0xFFFFFFFF)
                .setCancelColor(0xFF000000)
                .setSelectOptions(currentSelectItemIndex)
                .build();

        pvOptions.setPicker(stringArr);
        pvOptions.show();
    }

    /**
     * Labels are always unpadded here; zeroPad affects only how the stored value is matched and
     * what is written back into item.
     */
    public static void showSMSNumWheelDialog(Context ff, String title, final SmsItem item, int minnum, int maxnum, final boolean zeroPad) {
        final List<String> stringArr = new ArrayList<String>();
        for (int i = minnum; i <= maxnum; i++) {
            stringArr.add("" + i);
        }


        int currentSelectItemIndex = 0;
        for (int i = 0; i < stringArr.size(); i++) {
            boolean selcted;
            // For the first ten rows with zeroPad set, the stored value is compared with a "0"
            // added in front of the label, so with minnum 0 a stored "07" selects row 7.
            if (i < 10 & zeroPad) {
                selcted = item.getValue().equals("0" + stringArr.get(i));
            } else {
                selcted = item.getValue().equals(stringArr.get(i));
            }
            if (selcted) {
                currentSelectItemIndex = i;
                break;
            }
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(ff, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String text = stringArr.get(options1);
                // With zeroPad the label goes through HYStringUtils.getTwoBitStr before being
                // stored in item.
                if (zeroPad) {
                    text = HYStringUtils.getTwoBitStr(stringArr.get(options1));
                }
                item.setValue(text);
            }
        })
                .setTitleText(title)
                .setCyclic(false, false, false)
                .setSubmitText(ff.getString(R.string.ok))
                .setCancelText(ff.getString(R.string.cancel))
                .setLineSpacingMultiplier(2.3f)
                .isCenterLabel(true)
                .setSubmitColor(0xFF000000)
                .setBgColor(0xFFEFEFF4)
                .setTitleBgColor(0xFFFFFFFF)
                .setCancelColor(0xFF000000)
                .setSelectOptions(currentSelectItemIndex)
                .build();
        pvOptions.setPicker(stringArr);
        pvOptions.show();
    }

    public static void showTimeDialog(Context ff, String title, boolean yymmdd, OnTimeSelectListener listener) {
        // The six flags switch on the year, month, day, hour, minute and second columns in that
        // order: by default only hour and minute are shown, and with yymmdd only year, month and
        // day.
        boolean[] deafultType = new boolean[]{false, false, false, true, true, false};
        boolean[] type = yymmdd ? new boolean[]{true, true, true, false, false, false} : deafultType;
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 January 2010 to 31 December
        // 2030; set leaves the time-of-day fields at their current values.
        startDate.set(2010, 0, 1);
        endDate.set(2030, 11, 31);

        // The wheels open on the current date and time, wrap around because of isCyclic(true), and
        // the chosen date reaches the caller's OnTimeSelectListener.
        TimePickerView pvTime = new TimePickerBuilder(ff, listener)
                .setType(type)
                .setTitleText(title)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setLabel("year", "mon", "day", "h", "min", "sec")
                .setSubmitText(ff.getString(R.string.ok))
                .setCancelText(ff.getString(R.string.cancel))
                .setLineSpacingMultiplier(2.3f)
                .isCenterLabel(true)
                .isCyclic(true)
                .setBgColor(0xFFEFEFF4)
                .setTitleBgColor(0xFFFFFFFF)
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .build();
        pvTime.show();
    }

    public static void showTimeSecondDialog(Context ff, String title, boolean yymmdd, OnTimeSelectListener listener) {
        // Identical to showTimeDialog except that the default layout also shows a seconds column.
        boolean[] deafultType = new boolean[]{false, false, false, true, true, true};
        boolean[] type = yymmdd ? new boolean[]{true, true, true, false, false, false} : deafultType;
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        endDate.set(2030, 11, 31);

        TimePickerView pvTime = new TimePickerBuilder(ff, listener)
                .setType(type)
                .setTitleText(title)
                .setLabel("year", "mon", "day", "h", "min", "sec")
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setSubmitText(ff.getString(R.string.ok))
                .setCancelText(ff.getString(R.string.cancel))
                .setLineSpacingMultiplier(2.3f)
                .isCenterLabel(true)
                .isCyclic(true)
                .setBgColor(0xFFEFEFF4)
                .setTitleBgColor(0xFFFFFFFF)
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .build();
        pvTime.show();
    }


    public static void showTimeThreeDialog(Context ff, String title, boolean yymmdd, OnTimeSelectListener listener) {
        boolean[] deafultType = new boolean[]{false, false, false, true, true, true};
        // The default layout shows hour, minute and second; with yymmdd only month and day are
        // shown, without a year column.
        boolean[] type = yymmdd ? new boolean[]{false, true, true, false, false, false} : deafultType;
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        endDate.set(2030, 11, 31);

        TimePickerView pvTime = new TimePickerBuilder(ff, listener)
                .setType(type)
                .setTitleText(title)
                .setLabel("year", "mon", "day", "h", "min", "sec")
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setSubmitText(ff.getString(R.string.ok))
                .setCancelText(ff.getString(R.string.cancel))
                .setLineSpacingMultiplier(2.3f)
                .isCenterLabel(true)
                .isCyclic(true)
                .setBgColor(0xFFEFEFF4)
                .setTitleBgColor(0xFFFFFFFF)
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .build();
        pvTime.show();
    }


    public static void showSMSInputDialog(FragmentManager fm, String title, String defaultStr, int maxLen, String hint, final SmsItem smsItem) {
        // Opens a plain-text input dialog on the application-wide MyApp.mmcontext through the
        // given FragmentManager, with defaultStr prefilled and input limited by maxLen; OK writes
        // the entered string into smsItem and cancel leaves it unchanged.
        CommanDialog.showInputDialog(MyApp.mmcontext, title, hint, defaultStr, maxLen, fm, InputType.TYPE_CLASS_TEXT, false, new DialogInputInface() {
            @Override
            public void onclickOk(String inpuString) {
                smsItem.setValue(inpuString);
            }

            @Override
            public void onClickCancel() {

            }
        });
    }


    public static void showTimeWheelDialog(Context ff, String title, final TimeInface oface) {
        // Builds two zero-padded columns, hours "00".."23" and minutes "00".."59"; the picker
        // always opens on 00:00 because currentSelectItemIndex stays 0.
        final List<String> nameList = new ArrayList<String>();
        List<String> ageList = new ArrayList<String>();

        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                nameList.add("0" + i);
            } else {
                nameList.add("" + i);
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                ageList.add("0" + i);
            } else {
                ageList.add("" + i);
            }
        }


        int currentSelectItemIndex = 0;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ff, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // option2 is the row chosen in the second column, so oface receives hour label and
                // index followed by minute label and index.
                oface.onOptionClick(nameList.get(options1), options1, ageList.get(option2), option2);
            }
        })
                .setTitleText(title)
                .setCyclic(false, false, false)
                .setSubmitText(ff.getString(R.string.ok))
                .setCancelText(ff.getString(R.string.cancel))
                .setLineSpacingMultiplier(1.8f)
                .isCenterLabel(true)
                .setSubmitColor(0xFF000000)
                .setBgColor(0xFFF5F5F5)
                .setTitleBgColor(0xFFFFFFFF)
                .setCancelColor(0xFF000000)
                .setSelectOptions(currentSelectItemIndex)
                .build();

        // setNPicker makes the columns independent of each other; the null third list leaves only
        // two columns.
        pvOptions.setNPicker(nameList, ageList, null);
        pvOptions.show();
    }

    public static void showNumWheel6Dialog(View f, String title, Context f2, int min, int max, String des, final DialogInputInface diface) {
        // Each wheel-dialog helper follows the same order: construct, createDialog, then attach
        // the OK handler, which reads getDataString, passes the string on and only then calls
        // finish.
        final Num6WheelView inputDialog = new Num6WheelView(f, title, "", f2, min, max, des);
        inputDialog.createDialog();
        inputDialog.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = inputDialog.getDataString();
                diface.onclickOk(str);
                inputDialog.finish();
            }
        });
    }


    public static void showSMSNumWheel6Dialog(View f, String title, Context f2, int min, int max, String des, final SmsItem diface) {
        // Same as showNumWheel6Dialog, but the string is written into the SmsItem instead of going
        // to a callback.
        final Num6WheelView inputDialog = new Num6WheelView(f, title, "", f2, min, max, des);
        inputDialog.createDialog();
        inputDialog.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = inputDialog.getDataString();
                diface.setValue(str);
                inputDialog.finish();
            }
        });
    }

    public static void showSMSNumWheel8Dialog(View f, String title, Context f2, int min, int max, String des, final SmsItem diface) {
        // Eight-wheel version of showSMSNumWheel6Dialog.
        final Num8WheelView inputDialog = new Num8WheelView(f, title, "", f2, min, max, des);
        inputDialog.createDialog();
        inputDialog.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = inputDialog.getDataString();
                diface.setValue(str);
                inputDialog.finish();
            }
        });
    }

    public static void showNumWheel8Dialog(View f, String title, Context f2, int min, int max, String des, final DialogInputInface diface) {
        // Eight-wheel version of showNumWheel6Dialog, reporting through DialogInputInface.
        final Num8WheelView inputDialog = new Num8WheelView(f, title, "", f2, min, max, des);
        inputDialog.createDialog();
        inputDialog.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = inputDialog.getDataString();
                diface.onclickOk(str);
                inputDialog.finish();
            }
        });
    }

    public static void showNumWheel4Dialog(View f, String title, Context f2, int min, int max, String des, final DialogInputInface diface) {
        // Four-wheel version of showNumWheel6Dialog.
        final Num4WheelView inputDialog = new Num4WheelView(f, title, "", f2, min, max, des);
        inputDialog.createDialog();
        inputDialog.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = inputDialog.getDataString();
                diface.onclickOk(str);
                inputDialog.finish();
            }
        });
    }

    public static void showNumWheel3Dialog(View f, String title, Context f2, int min, int max, String des, final DialogInputInface diface) {
        // Three-wheel version of showNumWheel6Dialog.
        final Num3WheelView inputDialog = new Num3WheelView(f, title, "", f2, min, max, des);
        inputDialog.createDialog();
        inputDialog.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = inputDialog.getDataString();
                diface.onclickOk(str);
                inputDialog.finish();
            }
        });
    }

    public static void showTimeWheel2Dialog(View f, String title, Context f2, int min, int max, String des, final OptionInface diface) {
        final Num2TimerWheelView inputDialog = new Num2TimerWheelView(f, title, "", f2, min, max, des);
        inputDialog.createDialog();
        inputDialog.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = inputDialog.getDataString();
                // OptionInface expects an index, but this dialog has no single selected row, so 0
                // is always passed.
                diface.onOptionClick(str, 0);
                inputDialog.finish();
            }
        });
    }


    public static void showSMSTimeWheel2Dialog(View f, final SmsItem item, String title, Context f2, int min, int max, String des) {
        // Same as showTimeWheel2Dialog, with the SmsItem taking the string and the item coming
        // second in the parameter list.
        final Num2TimerWheelView inputDialog = new Num2TimerWheelView(f, title, "", f2, min, max, des);
        inputDialog.createDialog();
        inputDialog.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = inputDialog.getDataString();
                item.setValue(str);
                inputDialog.finish();
            }
        });
    }


    public static void showNumWheel4TimeDialog(View f, Context f2, String des, final DialogInputInface diface) {
        final Num4TimerWheelView inputDialog = new Num4TimerWheelView(f, f2, des);
        inputDialog.createDialog();
        inputDialog.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = inputDialog.getDataString();
                // The OK button reports the time read from the wheels.
                diface.onclickOk(str);
                inputDialog.finish();
            }
        });
        // Tapping the title reports the fixed string "2400" instead of the wheel value and closes
        // the dialog.
        inputDialog.titleTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = "2400";
                diface.onclickOk(str);
                inputDialog.finish();
            }
        });
    }

    public static void showSMSNumWheel4TimeDialog(View f, Context f2, String des, final SmsItem item) {
        final Num4TimerWheelView inputDialog = new Num4TimerWheelView(f, f2, des);
        inputDialog.createDialog();
        inputDialog.okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = inputDialog.getDataString();
                // Same OK handling as showNumWheel4TimeDialog, writing into item.
                item.setValue(str);
                inputDialog.finish();
            }
        });
        // Tapping the title stores the fixed "2400" in item, as in showNumWheel4TimeDialog.
        inputDialog.titleTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str = "2400";
                item.setValue(str);
                inputDialog.finish();
            }
        });
    }


}
