/*
 * Relay SMS screen with twelve items in three submit groups. Position 0 sends code 56 with items 0
 * to 2, position 1 sends code 58 with items 3 to 6 plus the chosen weekdays, and position 2 sends
 * code 57 with items 8 to 11. The weekday choice is kept twice: in bean as a seven-character 0/1
 * mask and in checkedFlags as matching booleans. initPart2 restores both from SPUtils, the item 7
 * dialog updates both, and submit position 1 reads the mask and saves it.
 */
package com.cydavex.sms.access;

import android.widget.TextView;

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

/**
 * 继电器
 */
public class SmsRelayActivity extends GsmSmsBaseActivity {
    TextView tvTopBar;

    /**
     * Holds the weekday mask; initPart2 sets it to "1111111" before any stored mask is applied.
     */
    ArmTimerBean bean = new ArmTimerBean();
    /**
     * One flag per day, in mask order. All true matches the every-day default, and these flags
     * seed the dialog's check states.
     */
    private boolean[] checkedFlags =new boolean[]{true,true,true,true,true,true,true};
    @Override
    protected String getClassName() {
        return "SmsRelayActivity";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_relay;
    }

    @Override
    protected int getSmsItemNum() {
        return 12;
    }

    @Override
    protected String getSendSMSCode(int followPosition) {
        // Maps 1 to 52, 2 to 51 and anything else to 50. submitBtnClick does not call this; it
        // writes its own prefixes 56, 58 and 57.
        if (followPosition==1)
        return "52";
        if (followPosition==2)
        return "51";
        return "50";
    }

    @Override
    protected int getSendSmsItemNum() {
        return 3;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        initTopBar();
        initPart2();
    }

    @Override
    protected void initUIBefore() {
        super.initUIBefore();
        // Fills item 10's selectable keys from the device info, using the same ListUtis list as
        // the smart socket screen.
        smsList[10].setList_key(ListUtis.getSmsSocketLinkageList(devInfo,mContext));
    }

    private void initPart2() {
        smsList[9].setTvIntro(R.string.linkage_set_alarm_relay_intro);
        smsList[10].setTvIntro(R.string.linkage_zone_alarm_relay_intro);
        getResources().getStringArray(R.array.timeritemview_week);
        smsList[7].setValue(getString(R.string.every_day));
        bean.setWeekList("1111111");
        // An empty string means nothing is saved, so the every-day default stays. The key is
        // written only by submit position 1, so a dialog choice that is never submitted is not
        // restored.
        String string = SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + "weeklist");
        if (!string.equals("")) {//持久化处理
            bean.setWeekList(string);
            smsList[7].setValue(bean.getWeeklist(mContext));
            checkedFlags = HYStringUtils.binToArray(string);
        }
        // Opening item 7 builds seven ZoneHomeListInfo entries from checkedFlags, so the dialog
        // shows the current days. The callback replaces both the flags and the mask and refreshes
        // the displayed text.
        smsList[7].setFormListener((dialog, which) -> {
            List<ZoneHomeListInfo> list = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                list.add(new ZoneHomeListInfo(checkedFlags[i]));
            }
            CommanDialog.showWeekListDialog(mContext, getString(R.string.repeat), list, fm,(name,list1) -> {
                checkedFlags=list1;
                bean.setWeekList(name);
                smsList[7].setValue(bean.getWeeklist(mContext));
            });
        });
    }

    /**
     * 设置副标题
     */
    private void initTopBar() {
        tvTopBar.setText(R.string.relay);

    }
    @Override
    public void submitBtnClick(final int followPosition) {
        switch (followPosition) {
            case 0:
                StringBuilder stringBuilder= new StringBuilder(",56,");

                for (int i = 0; i <3; i++) {

                    // All three values are sent and stored whatever their visibility. Example: a,
                    // b, c give ",56,a,b,c".
                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
                    stringBuilder.append(smsList[i].getValue());
                    stringBuilder.append(",");

                }
                stringBuilder.delete(stringBuilder.length()-1,stringBuilder.length());
                MessageCenter.getInstance().SendMessagePlus(stringBuilder.toString(), this);
                break;
            case 1:
                // Items 5 and 6 must differ and at least one day must be chosen. Either failure
                // shows a toast and sends nothing.
                if (smsList[5].getValue().equals(smsList[6].getValue())){
                    ToastUtils.toastShort(mContext,R.string.select_different_time);
                    return;
                }
                if(bean.getWeekList().equals("0000000")){
                    ToastUtils.toastShort(mContext,R.string.please_select_date);
                    return;
                }

                stringBuilder= new StringBuilder(",58,");
                // Items 3 to 6 are sent as entered; at i == 7 the weekday mask is sent in place of
                // item 7's display text.
                for (int i = 3; i < 8; i++) {
                    if (i==7){
                        char[] weekArray=bean.getWeekList().toCharArray();
                        StringBuilder weekBuilder=new StringBuilder();
                        // Each '1' at index j adds the digit j+1. Example: "1010100" gives "135",
                        // so the message ends with ",135".
                        for (int j=0;j<weekArray.length;j++){
                            if (Character.toString(weekArray[j]).equals("1")){
                                weekBuilder.append(j+1);
                            }
                        }
                        // Saves the mask itself, not the digit string, because initPart2 reads it
                        // back as a mask.
                        SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + "weeklist", bean.getWeekList());
                        stringBuilder.append(weekBuilder);
                        stringBuilder.append(",");

                    }else {

                        stringBuilder.append(smsList[i].getValue());
                        stringBuilder.append(",");

                        SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
                    }
                }
                // Removes the trailing comma, e.g. ",58,v3,v4,v5,v6,135," becomes
                // ",58,v3,v4,v5,v6,135".
                stringBuilder.delete(stringBuilder.length()-1,stringBuilder.length());
                MessageCenter.getInstance().SendMessagePlus(stringBuilder.toString(), this);

                break;
            case 2:
                stringBuilder= new StringBuilder(",57,");
                // Items 8 to 11 are sent in order, and each is also stored under its index.
                for (int i = 8; i < 12; i++) {

                    SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
                    stringBuilder.append(smsList[i].getValue());
                    stringBuilder.append(",");

                }
                stringBuilder.delete(stringBuilder.length()-1,stringBuilder.length());
                MessageCenter.getInstance().SendMessagePlus(stringBuilder.toString(), this);
                break;
            default:
                break;

        }

    }

}
