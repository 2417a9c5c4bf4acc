/*
 * A five-item screen that sets a linkage output schedule. Items 0 to 3 are plain fields. Item 4 is
 * a weekday choice, held both as a seven-character 0/1 string in an ArmTimerBean and as the
 * parallel checkedFlags array. initComponent restores the saved week string, and the week dialog
 * updates both copies. submitBtnClick checks the input, saves every visible item and sends one
 * comma-separated command that starts with code 37.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.widget.TextView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.ArmTimerBean;
import com.cydavex.utils.smsbean.ZoneHomeListInfo;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SmsLinkageOutputActivity extends GsmSmsBaseActivity {

    TextView tvTopBar;
    /**
     * Holds the week string; getWeeklist(mContext) turns it into the display text for item 4.
     */
    ArmTimerBean bean = new ArmTimerBean();

    @Override
    protected int getSmsItemNum() {
        return 5;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.linkage_output);

        // By default every day is selected, matching the all-true starting value of checkedFlags.
        bean.setWeekList("1111111");
        smsList[4].setValue(bean.getWeeklist(mContext));
        String result = SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + "weeklist");
        if (!result.equals("")) {
            bean.setWeekList(result);
            smsList[4].setValue(bean.getWeeklist(mContext));
            // Rebuilding checkedFlags from the saved string makes the dialog open with the
            // restored days ticked.
            checkedFlags = HYStringUtils.binToArray(result);
        }
        smsList[4].setFormListener((dialog, which) -> {
            List<ZoneHomeListInfo> selectedList = new ArrayList<>();
            // Reads exactly seven flags, so checkedFlags must hold at least seven entries.
            for (int i = 0; i < 7; i++) {
                selectedList.add(new ZoneHomeListInfo(checkedFlags[i]));
            }
            CommanDialog.showWeekListDialog(mContext, getString(R.string.repeat), selectedList, fm, (selectType, selectID) -> {
                // The dialog returns both the flag array and the week string. Both are kept so
                // that the next opening matches the displayed value.
                checkedFlags = selectID;
                bean.setWeekList(selectType);
                smsList[4].setValue(bean.getWeeklist(mContext));
            });
        });
    }

    /**
     * Field initialisers run before initComponent, so this all-days default is in place before the
     * restore step.
     */
    private boolean[] checkedFlags={true,true,true,true,true,true,true};

    @Override
    public void submitBtnClick(int sessionid) {
        // Items 2 and 3 must differ, and at least one day must be chosen. If either check fails, a
        // toast is shown and the method returns without saving or sending.
        if (smsList[2].getValue().equals(smsList[3].getValue())) {
            ToastUtils.toastShort(mContext, R.string.select_different_time);
            return;
        }
        if (bean.getWeekList().equals("0000000")) {
            ToastUtils.toastShort(mContext, R.string.please_select_date);
            return;
        }

        // Starts as ",37,", and each visible item then adds its value and a comma.
        StringBuilder builder = new StringBuilder("," + getSendSMSCode(0) + ",");
        for (int i = 0; i < smsList.length; i++) {
            if (smsList[i].getVisibility() == View.VISIBLE) {
                if (i == 4) {
                    // Turns the day flags into day numbers by position. For example, "1010100"
                    // becomes "135".
                    char[] week = bean.getWeekList().toCharArray();
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int j = 0; j < week.length; j++) {
                        if (Character.toString(week[j]).equals("1")) {
                            stringBuilder.append(j + 1);
                        }
                    }
                    // Saved under "weeklist", the key that initComponent reads back. The other
                    // items are saved under the class name plus their index.
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + "weeklist", bean.getWeekList());
                    builder.append(stringBuilder);
                    builder.append(",");
                } else {
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
                    builder.append(smsList[i].getValue());
                    builder.append(",");
                }
            }
        }
        // Drops the final comma. For example, ",37,a,b,c,d,135," becomes ",37,a,b,c,d,135".
        MessageCenter.getInstance().SendMessagePlus(builder.substring(0, builder.length() - 1), this);
    }

    @Override
    protected String getClassName() {
        return "SmsLinkageOutputActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_linkage_output;
    }

    @Override
    protected String getSendSMSCode(int sessionid) {
        return "37";
    }
}
