/*
 * Socket settings screen that sends two SMS commands: type 0 is a two-value setting and type 1 is
 * a timed schedule with a week list. Both the prefix and the visibility of the timing section
 * depend on devInfo.isW20(), and 518C devices get an extra limit on smsList[0]. The week list
 * lives in bean and checkedFlags and changes through a day dialog. It is saved to storage only
 * when type 1 is submitted, and values are saved under getClassName() plus the index before being
 * joined into the message.
 */
package com.cydavex.sms.access;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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

public class SmsSocketW20518CActivity extends GsmSmsBaseActivity {
    ArmTimerBean bean = new ArmTimerBean();
    private boolean[] checkedFlags = {true, true, true, true, true, true, true};  //重复

    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    /**
     * Section holding the timing rows; it is hidden for devices that are not W20.
     */
    @BindView(R.id.ll_sms_timing_socket)
    LinearLayout llSmsTimingSocket;

    @Override
    protected String getClassName() {
        return "SmsSocketW20518CActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_socket_w20518_c;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.smart_socket);
        if (!devInfo.isW20()) {
            llSmsTimingSocket.setVisibility(View.GONE);
        }
        bean.setWeekList("1111111");
        // Entry 6 shows the every-day text before any saved list is loaded.
        smsList[6].setValue(bean.getWeeklist(mContext));
        String weeklist = SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + "weeklist");
        if (!weeklist.equals("")) {
            bean.setWeekList(weeklist);
            smsList[6].setValue(bean.getWeeklist(mContext));
            // Keeps the dialog ticks in step with the restored string.
            checkedFlags = HYStringUtils.binToArray(weeklist);
        }
        smsList[6].setFormListener((dialog, which) -> {
            List<ZoneHomeListInfo> mList = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                mList.add(new ZoneHomeListInfo(checkedFlags[i]));
            }
            CommanDialog.showWeekListDialog(mContext, getString(R.string.repeat), mList, fm,
                    (weeklist1, flags) -> {
                        checkedFlags = flags;
                        bean.setWeekList(weeklist1);
                        smsList[6].setValue(bean.getWeeklist(mContext));
                    });
        });
        if (devInfo.is518C()) {
            // This limit applies only when devInfo reports a 518C.
            smsList[0].setmMax(16);
        }
    }

    @Override
    protected int getSmsItemNum() {
        // submitBtnClick reads smsList indexes 0 to 7.
        return 8;
    }

    @Override
    protected int getSendSmsItemNum() {
        return 2;
    }


    @Override
    protected String getSendSMSCode(int type) {
        // The codes end with a comma because values are appended straight after them.
        if (type == 0) {
            if (devInfo.isW20()) {
                return ",45,";
            }
            return ",50,";
        }
        return ",46,";

    }

    @Override
    public void submitBtnClick(int type) {
        switch (type) {
            case 0:
                StringBuilder sb0 = new StringBuilder(getSendSMSCode(type));
                for (int i = 0; i < 2; i++) {
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
                    sb0.append(smsList[i].getValue());
                    sb0.append(",");
                }
                MessageCenter.getInstance().SendMessagePlus(sb0.substring(0, sb0.length() - 1), this);
                break;
            case 1:
                // Entries 4 and 5 must differ, and the week list must hold at least one day,
                // before anything is sent or saved.
                if (smsList[5].getValue().equals(smsList[4].getValue())) {
                    ToastUtils.toastShort(mContext, R.string.select_different_time);
                    return;
                }
                if (bean.getWeekList().equals("0000000")) {
                    ToastUtils.toastShort(mContext, R.string.please_select_date);
                    return;
                }
                // Entry 7 goes straight after the code, ahead of entries 2 to 6, so the message
                // reads code, 7, 2, 3, 4, 5, days.
                StringBuilder sb1 = new StringBuilder(getSendSMSCode(type) + smsList[7].getValue() + ",");
                for (int i = 2; i < 7; i++) {
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
                    // For entry 6 the message gets the 1-based numbers of the chosen days, and the
                    // raw string is stored under "weeklist". For example, "0110000" gives "23".
                    if (i == 6){
                        char[] charArray = bean.getWeekList().toCharArray();
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < charArray.length; j++) {
                            if (Character.toString(charArray[j]).equals("1")) {
                                sb.append(j + 1);
                            }
                        }
                        SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + "weeklist", bean.getWeekList());
                        sb1.append(sb);
                        sb1.append(",");
                    } else {
                        SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + "7", smsList[7].getValue());
                        sb1.append(smsList[i].getValue());
                        sb1.append(",");
                    }
                }
                // Drops the comma appended after the day numbers.
                MessageCenter.getInstance().SendMessagePlus(sb1.substring(0, sb1.length() - 1), this);

                break;
        }
    }
}
