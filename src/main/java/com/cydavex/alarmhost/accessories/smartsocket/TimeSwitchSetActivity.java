/*
 * Edits one smart-socket timer: it takes the timer passed in the intent, shows its repeat mode,
 * weekdays, open time and close time in four form rows, and on the confirm icon sends them to the
 * device in one request. getLastIntentData must run before initComponent, because initComponent
 * reads socketTimer and checkedFlags, and the title set there needs tvTopBar already bound.
 * checkedFlags is the one shared weekday state: the mode picker and the week dialog both replace
 * it, and saving turns it back into a bit string.
 */
package com.cydavex.alarmhost.accessories.smartsocket;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.SmartCenter;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.Accessories;
import com.cydavex.utils.okbean.ArmTimerBean;
import com.cydavex.utils.okbean.SocketTimer;
import com.cydavex.utils.smsbean.ZoneHomeListInfo;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//定时时间点设置
public class TimeSwitchSetActivity extends BaseAlarmActivity {


    TextView tvTopBar;
    ImageView ivTopRightMenu;
    ImageView ivTopBack;
    FormItem[] formItems;
    int position;
    SocketTimer socketTimer;
    String replace;
    /**
     * One flag per weekday, seven in all, in the order of the bit strings; saving reads this
     * array, not the text of the week row.
     */
    private boolean[] checkedFlags;
    ArmTimerBean bean = new ArmTimerBean();
    protected Accessories acces;

    @Override
    protected void initComponent() {
        acces = SmartCenter.getInstance().getAcces();
        // Rows 0 to 3 are mode, weekdays, open time and close time, taken in that order from the
        // id list; all indexes below rely on it.
        formItems = new FormItem[4];
        for (int i = 0; i < formItems.length; i++) {
            formItems[i] = (FormItem) findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }
        formItems[0].setValue(socketTimer.getModeIndex() + "");
        formItems[1].setValue(SocketTimer.getWeekInfo(mContext, checkedFlags));
        formItems[2].setValue(socketTimer.getOpenTime());
        formItems[3].setValue(socketTimer.getCloseTime());
        // A preset mode (below 4) fixes the weekdays, so the week row is locked; from mode 4 up
        // the user picks the days.
        if (socketTimer.getModeIndex() < 4) {
            formItems[1].setDisclickAll(true);
        } else {
            formItems[1].setDisclickAll(false);
        }
        formItems[0].setOptionListener((value, index) -> {
            formItems[0].setValue(index + "");
            String weeklist = "";
            // Each preset maps to a fixed pattern, e.g. index 2 gives "1111100"; for index 4 and
            // up weeklist stays empty and the current checkedFlags are kept for editing.
            if (index == 0) {
                weeklist = "0000000";
            } else if (index == 1) {
                weeklist = "1111111";
            } else if (index == 2) {
                weeklist = "1111100";
            } else if (index == 3) {
                weeklist = "0000011";
            }
            if (index < 4) {
                checkedFlags = HYStringUtils.binToArray(weeklist);
                formItems[1].setValue(SocketTimer.getWeekInfo(mContext, checkedFlags));
                formItems[1].setDisclickAll(true);
            } else {
                formItems[1].setDisclickAll(false);
            }
        });
        // The time dialogs only write the chosen text back into the row; cancel leaves the old
        // value.
        formItems[2].setOnDialogInputInface(new DialogInputInface() {
            @Override
            public void onclickOk(String value) {
                formItems[2].setValue(value);
            }

            @Override
            public void onClickCancel() {

            }
        });
        formItems[3].setOnDialogInputInface(new DialogInputInface() {
            @Override
            public void onclickOk(String value) {
                formItems[3].setValue(value);
            }

            @Override
            public void onClickCancel() {

            }
        });
        // The dialog opens pre-ticked from checkedFlags; its callback replaces checkedFlags, so
        // the save step sees the new days.
        formItems[1].setFormListener((value, position) -> {
            getResources().getStringArray(R.array.timeritemview_week);
            List<ZoneHomeListInfo> list = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                list.add(new ZoneHomeListInfo(checkedFlags[i]));
            }
            CommanDialog.showWeekListDialog(mContext, getString(R.string.repeat), list, fm, (binValue, nums) -> {
                checkedFlags = nums;
                bean.setWeekList(binValue);
                formItems[1].setValue(bean.getWeeklist(mContext));
            });
        });
        // The top-right icon acts as the save button, and its clicks reach onViewClicked.
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.checked);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_time_switch_set;
    }

    @Override
    protected void getLastIntentData(Intent intent) {
        // The list screen passes a two-digit number such as "01", which is appended to the title.
        tvTopBar.setText(getString(R.string.timing) + " " + intent.getStringExtra("position"));
        socketTimer = (SocketTimer) intent.getSerializableExtra("SocketTimer");
        // Decoded once here; from then on checkedFlags, not socketTimer, holds the weekdays.
        checkedFlags = HYStringUtils.binToArray(socketTimer.getWeekList());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_menu:
                // Identical open and close times are rejected before anything is sent.
                if (formItems[2].getValue().equals(formItems[3].getValue())) {
                    ToastUtils.toastShort(mContext, getString(R.string.select_different_time));
                    return;
                }
                String weeklist = HYStringUtils.arrayToBin(checkedFlags);
                Log.e("重复的值: ", formItems[0].getValue());
                if (weeklist.equals("0000000") & !formItems[0].getValue().equals("00")) {
                    ToastUtils.toastShort(mContext, R.string.please_select_date);
                    return;
                }
                // Every mode above 1 goes out as 2: mode 0 is sent as 0, 1 as 1, and 3 or 4 as 2,
                // so the finer choice survives only in the week string.
                int index = formItems[0].getValueInt();
                index = index > 1 ? 2 : index;
                // Parameters 11 to 14 of the timer's group carry mode, open time, close time and
                // weekday bits.
                ArrayList<HashMap<String, String>> params_list = new ArrayList<>();
                params_list.add(HYStringUtils.getMapWithAllPlus("1", socketTimer.getGroup(), "11", index + ""));
                params_list.add(HYStringUtils.getMapWithAllPlus("1", socketTimer.getGroup(), "12", formItems[2].getValue()));
                params_list.add(HYStringUtils.getMapWithAllPlus("1", socketTimer.getGroup(), "13", formItems[3].getValue()));
                params_list.add(HYStringUtils.getMapWithAllPlus("1", socketTimer.getGroup(), "14", weeklist));
                DirectionRequest.setTerminalPara9015P(mActivity, true, device.getDeviceId(), acces.getMac(), params_list,
                        (response) -> {
                            // A null value gives no toast and keeps the screen open; "0" closes
                            // it, anything else shows a failure toast and lets the user retry.
                            if (response.body().value != null) {
                                if (response.body().value.equals("0")) {
                                    ToastUtils.toastShort(mContext, getString(R.string.set_success));
                                    finish();
                                } else {
                                    ToastUtils.toastShort(mContext, getString(R.string.set_defeat));
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }
}
