/*
 * Socket settings screen that turns form values into comma-separated SMS commands and stores each
 * value locally. initComponent restores a saved seven-day week list and wires up a day-picker
 * dialog. The dialog only updates bean and checkedFlags; the list is written to storage only when
 * submitBtnClick type 1 runs. Each submit type reads a fixed range of smsList entries, saves them
 * under getClassName() plus the index, joins them after a code prefix and hands the text to
 * MessageCenter.
 */
package com.cydavex.sms.access;

import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.ArmTimerBean;
import com.cydavex.utils.smsbean.ZoneHomeListInfo;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.ListUtis;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SmsSocketSGActivity extends GsmSmsBaseActivity {
    /**
     * Holds the current week list as a seven-character string of 0 and 1, one character per day,
     * starting as every day.
     */
    ArmTimerBean bean = new ArmTimerBean();
    /**
     * Tick states fed to the day dialog, kept in step with bean so that reopening the dialog shows
     * the last choice.
     */
    private boolean[] checkedFlags = {true, true, true, true, true, true, true};  //重复

    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected String getClassName() {
        return "SmsSocketSGActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_socket_sg;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.smart_socket);
        // Shows the every-day label until a stored week list replaces it below.
        smsList[8].setValue(getString(R.string.every_day));
        bean.setWeekList("1111111");
        String weeklist = SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + "weeklist");
        if (!weeklist.equals("")){
            bean.setWeekList(weeklist);
            smsList[8].setValue(bean.getWeeklist(mContext));
            // Rebuilds the dialog ticks from the stored string so they agree with bean.
            checkedFlags = HYStringUtils.binToArray(weeklist);
        }
        smsList[8].setFormListener((dialog, which) -> {
            List<ZoneHomeListInfo> mList = new ArrayList<>();
            // Builds seven entries, one per day, in the same order as the week-list characters.
            for (int i = 0; i < 7; i++) {
                mList.add(new ZoneHomeListInfo(checkedFlags[i]));
            }
            CommanDialog.showWeekListDialog(mContext, getString(R.string.repeat), mList, fm,
                    (weeklist1, flags) -> {
                        checkedFlags = flags;
                        bean.setWeekList(weeklist1);
                        smsList[8].setValue(bean.getWeeklist(mContext));
                    });
        });
    }

    @Override
    protected void initUIBefore() {
        // smsList[11] falls in the range 9 to 12 that submit type 2 sends.
        smsList[11].setList_key(ListUtis.getSmsSocketLinkageList(devInfo, mContext));
    }

    @Override
    protected int getSmsItemNum() {
        // submitBtnClick reads smsList indexes 0 through 18.
        return 19;
    }

    @Override
    protected int getSendSmsItemNum() {
        return 5;
    }

    @Override
    protected String getSendSMSCode(int type) {
        // Returns the same code for every type; submitBtnClick writes its own prefixes and does
        // not call this.
        return "25";
    }

    @Override
    public void submitBtnClick(int type) {
        switch (type) {
            case 0:
                // Every case ends its builder with a comma, and the final substring drops that
                // last comma. For example, ",50,a,b,c," becomes ",50,a,b,c".
                StringBuilder sb0 = new StringBuilder(",50,");
                for (int i = 0; i < 3; i++) {
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
                    sb0.append(smsList[i].getValue());
                    sb0.append(",");
                }
                MessageCenter.getInstance().SendMessagePlus(sb0.substring(0, sb0.length() - 1), this);
                break;
            case 1:
                // An all-zero week list means no day is chosen, so nothing is sent or saved.
                if (bean.getWeekList().equals("0000000")) {
                    ToastUtils.toastShort(mContext, R.string.please_select_date);
                    return;
                }
                StringBuilder sb1 = new StringBuilder(",52,");
                for (int i = 3; i < 9; i++) {
                    // For entry 8 the command gets the 1-based numbers of the chosen days instead
                    // of the display text. For example, "1010001" gives "137".
                    if (i == 8){
                        char[] charArray = bean.getWeekList().toCharArray();
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < charArray.length; j++) {
                            if (Character.toString(charArray[j]).equals("1")) {
                                sb.append(j + 1);
                            }
                        }
                        // For entry 8 only the raw week list is stored, under the "weeklist" key
                        // that initComponent reads back.
                        SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + "weeklist", bean.getWeekList());
                        sb1.append(sb);
                        sb1.append(",");
                        continue;
                    }
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
                    sb1.append(smsList[i].getValue());
                    sb1.append(",");
                }
                MessageCenter.getInstance().SendMessagePlus(sb1.substring(0, sb1.length() - 1), this);
                break;
            case 2:
                StringBuilder sb2 = new StringBuilder(",51,");
                for (int i = 9; i < 13; i++) {
                    sb2.append(smsList[i].getValue());
                    sb2.append(",");
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
                }
                MessageCenter.getInstance().SendMessagePlus(sb2.substring(0, sb2.length() - 1), this);
                break;
            case 3:
                // A single-value command, so no builder or trailing comma is needed.
                SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + 13, smsList[13].getValue());
                MessageCenter.getInstance().SendMessagePlus(",73," + smsList[13].getValue(), this);
                break;
            case 4:
                StringBuilder sb4 = new StringBuilder(",63,");
                for (int i = 14; i < 19; i++) {
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
                    sb4.append(smsList[i].getValue());
                    sb4.append(",");
                }
                MessageCenter.getInstance().SendMessagePlus(sb4.substring(0, sb4.length() - 1), this);
                break;
        }

    }
}
