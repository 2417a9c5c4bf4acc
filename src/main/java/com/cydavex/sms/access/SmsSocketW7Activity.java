/*
 * Relay-layout settings screen for a socket that sends three SMS commands, one per submit type,
 * each built from a fixed range of smsList entries. initComponent sets intros, limits and the
 * every-day label. It then restores a saved week list into bean and checkedFlags and wires up a
 * day-picker dialog that changes both. Each submit saves its entries under getClassName() plus the
 * index, joins them after a prefix with commas and passes the text to MessageCenter; only type 1
 * saves the week list itself.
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

public class SmsSocketW7Activity extends GsmSmsBaseActivity {
    /**
     * Current week list: seven characters of 0 or 1, one per day, defaulting to every day.
     */
    ArmTimerBean bean = new ArmTimerBean();
    /**
     * Tick states for the day dialog, kept matching bean.
     */
    private boolean[] checkedFlags = {true, true, true, true, true, true, true};  //重复

    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected String getClassName() {
        return "SmsSocketW7Activity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_relay;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.smart_socket);
        smsList[9].setTvIntro(R.string.linkage_set_alarm_socket_intro);
        smsList[10].setTvIntro(R.string.linkage_zone_alarm_socket_intro);
        smsList[7].setValue(getString(R.string.every_day));
        // The same limit is applied to the first entry of each submit range: 0, 3 and 8.
        smsList[0].setmMax(16);
        smsList[3].setmMax(16);
        smsList[8].setmMax(16);
        bean.setWeekList("1111111");
        String weeklist = SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + "weeklist");
        // A non-empty stored list replaces the every-day default and its ticks.
        if (!weeklist.equals("")){
            bean.setWeekList(weeklist);
            smsList[7].setValue(bean.getWeeklist(mContext));
            checkedFlags = HYStringUtils.binToArray(weeklist);
        }
        smsList[7].setFormListener((dialog, which) -> {
            List<ZoneHomeListInfo> mList = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                mList.add(new ZoneHomeListInfo(checkedFlags[i]));
            }
            CommanDialog.showWeekListDialog(mContext, getString(R.string.repeat), mList, fm,
                    (weeklist1, flags) -> {
                        // Only state and display change here; storage is written on submit.
                        checkedFlags = flags;
                        bean.setWeekList(weeklist1);
                        smsList[7].setValue(bean.getWeeklist(mContext));
                    });
        });
    }

    @Override
    protected void initUIBefore() {
        // Entry 10 lies in the type 2 range of 8 to 11.
        smsList[10].setList_key(ListUtis.getSmsSocketLinkageList(devInfo, mContext));
    }

    @Override
    protected int getSmsItemNum() {
        // submitBtnClick uses indexes 0 to 11.
        return 12;
    }

    @Override
    protected int getSendSmsItemNum() {
        return 3;
    }

    @Override
    protected String getSendSMSCode(int type) {
        // submitBtnClick writes matching prefixes itself, with commas, rather than calling this.
        switch (type) {
            case 1:
                return "52";
            case 2:
                return "51";
        }
        return "50";
    }

    @Override
    public void submitBtnClick(int type) {
        switch (type) {
            case 0:
                // Type 0 sends entries 0 to 2; for example, ",50,a,b,c," is trimmed to
                // ",50,a,b,c".
                StringBuilder smsbuilder = new StringBuilder(",50,");
                for (int i = 0; i < 3; i++) {
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
                    smsbuilder.append(smsList[i].getValue());
                    smsbuilder.append(",");
                }
                MessageCenter.getInstance().SendMessagePlus(smsbuilder.substring(0, smsbuilder.length() - 1), this);
                break;
            case 1:
                // No day chosen means nothing is sent or stored.
                if (bean.getWeekList().equals("0000000")) {
                    ToastUtils.toastShort(mContext, R.string.please_select_date);
                    return;
                }
                smsbuilder = new StringBuilder(",52,");
                for (int i = 3; i < 8; i++) {
                    // Entry 7 is replaced by the 1-based numbers of the chosen days, and its raw
                    // string is stored under the "weeklist" key read in initComponent. For
                    // example, "1000001" gives "17".
                    if (i == 7){
                        char[] charArray = bean.getWeekList().toCharArray();
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < charArray.length; j++) {
                            if (Character.toString(charArray[j]).equals("1")) {
                                sb.append(j + 1);
                            }
                        }
                        SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + "weeklist", bean.getWeekList());
                        smsbuilder.append(sb);
                        smsbuilder.append(",");
                    } else {
                        SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
                        smsbuilder.append(smsList[i].getValue());
                        smsbuilder.append(",");
                    }
                }
                MessageCenter.getInstance().SendMessagePlus(smsbuilder.substring(0, smsbuilder.length() - 1), this);
                break;
            case 2:
                // Reuses the same builder variable for the type 2 range, 8 to 11.
                smsbuilder = new StringBuilder(",51,");
                for (int i = 8; i < 12; i++) {
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
                    smsbuilder.append(smsList[i].getValue());
                    smsbuilder.append(",");
                }
                MessageCenter.getInstance().SendMessagePlus(smsbuilder.substring(0, smsbuilder.length() - 1), this);
                break;
        }
    }
}
