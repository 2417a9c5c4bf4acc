/*
 * Configures a timed arm/disarm schedule sent by SMS. Row 0 picks a timer slot, rows 1 to 4 hold
 * values, and row 5 holds the repeat weekdays. initComponent hides rows per device model and
 * restores the saved weekday choice, and the row-5 dialog updates bean and checkedFlags together.
 * submitBtnClick checks that at least one day is picked, saves the values, and builds one
 * comma-separated command.
 */
package com.cydavex.sms.index;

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

public class SmsTimeArmDisarmActivity extends GsmSmsBaseActivity {

    @Override
    protected int getSmsItemNum() {
        return 6;
    }


    @Override
    protected String getClassName() {
        return "SmsTimeArmDisarmActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_time_arm_disarm;
    }

    TextView tvTopBar;

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.alarm_detail_Timed_arm_disarm);

        if (devInfo.isSGW01()) {
            // On SGW01, setmMax(4) is applied to row 0, the row whose value picks one of four slot
            // codes.
            smsList[0].setmMax(4);
        }

        // Rows hidden here are skipped in submitBtnClick, so they drop out of both the saved
        // values and the command.
        if (devInfo.isH35() | devInfo.is518ABC()) {
            smsList[1].setVisibility(View.GONE);
            smsList[2].setVisibility(View.GONE);
            if (devInfo.isH35())
                smsList[0].setVisibility(View.GONE);
        } else if (devInfo.isW7() | devInfo.isW20() | devInfo.isH7()) {
            smsList[2].setVisibility(View.GONE);
        } else if (devInfo.isSGW01()) {
            smsList[1].setVisibility(View.GONE);
        }
        // The default is every day, "1111111". A saved non-empty string replaces it, and
        // binToArray turns that string into checkedFlags so the dialog reopens with the same days
        // ticked.
        smsList[5].setValue(getString(R.string.every_day));
        bean.setWeekList("1111111");
        String weeklist = SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + "weeklist");
        if (!weeklist.equals("")) {
            bean.setWeekList(weeklist);
            smsList[5].setValue(bean.getWeeklist(mContext));
            checkedFlags = HYStringUtils.binToArray(weeklist);
        }

        // The dialog gets seven entries built from checkedFlags. On confirm, both the flags and
        // the bean's day string are replaced, which keeps the two in step.
        smsList[5].setFormListener((dialog, which) -> {

            List<ZoneHomeListInfo> weekList = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                weekList.add(new ZoneHomeListInfo(checkedFlags[i]));
            }

            CommanDialog.showWeekListDialog(mContext, getString(R.string.repeat), weekList, fm, (weekListsStr, checkedFlags1) -> {
                checkedFlags = checkedFlags1;
                bean.setWeekList(weekListsStr);
                smsList[5].setValue(bean.getWeeklist(mContext));
            });
        });
    }

    /**
     * Both fields are initialised at construction, before initComponent uses them, even though
     * they are declared below it.
     */
    ArmTimerBean bean = new ArmTimerBean();
    private boolean[] checkedFlags = new boolean[]{true, true, true, true, true, true, true};

    @Override
    protected String getSendSMSCode(int position) {
        // H3 and H5 use plain "29" with no slot digit. Otherwise row 0 values "1" to "4" give
        // "291" to "294". Any other value, including empty, leaves dex at 0 and gives "291".
        if (devInfo.isH3() | devInfo.isH5()) {
            return "29";
        } else {
            String sendSms = "";
            int dex = 0;
            switch (smsList[0].getValue()) {
                case "1":
                    dex = 0;
                    break;
                case "2":
                    dex = 1;
                    break;
                case "3":
                    dex = 2;
                    break;
                case "4":
                    dex = 3;
                    break;
            }
            switch (dex) {
                case 0:
                    sendSms = "291";
                    break;
                case 1:
                    sendSms = "292";
                    break;
                case 2:
                    sendSms = "293";
                    break;
                case 3:
                    sendSms = "294";
                    break;
            }

            return sendSms;
        }
    }

    @Override
    public void submitBtnClick(int position) {
        // An all-zero day string means no day was chosen, so only the toast shows and nothing is
        // saved or sent.
        if (bean.getWeekList().equals("0000000")) {
            ToastUtils.toastShort(mContext, R.string.please_select_date);
            return;
        }
        SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + 0, smsList[0].getValue());
        // The code always comes from row 0, and the position argument is not used.
        StringBuilder sb = new StringBuilder("," + getSendSMSCode(0) + ",");
        for (int i = 1; i < smsList.length; i++) {
            if (smsList[i].getVisibility() == View.VISIBLE) {
                // Row 5 sends day numbers, not the bit string, so "1000001" becomes "17". With row
                // 0 set to "2" and rows 1, 3 and 4 visible as "a", "b" and "c", the command is
                // ",292,a,b,c,17" once the trailing comma is cut.
                if (i == 5) {
                    StringBuilder weeklists = new StringBuilder();
                    if (bean.getWeekList() != null) {
                        char[] weeks = bean.getWeekList().toCharArray();
                        for (int j = 0; j < weeks.length; j++) {
                            if (Character.toString(weeks[j]).equals("1"))
                                weeklists.append(j + 1);
                        }
                    }
                    // The raw bit string is saved so that initComponent can restore it later.
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + "weeklist", bean.getWeekList());
                    sb.append(weeklists);
                    sb.append(",");
                } else {
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
                    sb.append(smsList[i].getValue());
                    sb.append(",");
                }
            }
        }
        MessageCenter.getInstance().SendMessagePlus(sb.substring(0, sb.length() - 1), this);
    }
}
