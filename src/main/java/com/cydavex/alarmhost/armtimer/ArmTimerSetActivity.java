/*
 * Edits one timed arm/disarm schedule for the current device and sends it to the device in a
 * single request. The schedule arrives as an ArmTimerBean intent extra, or a new bean is made that
 * covers every weekday. Four form items show the arm type, the weekdays, the open time and the
 * close time, and each one is edited through its own dialog. The bean's week string and
 * checkedFlags must stay in step: the week dialog reads the flags and writes both values back.
 * Tapping the check icon validates the form and pushes the four values as terminal parameters.
 */
package com.cydavex.alarmhost.armtimer;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.ArmTimerBean;
import com.cydavex.utils.smsbean.ZoneHomeListInfo;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

public class ArmTimerSetActivity extends BaseAlarmActivity {

    /**
     * Replaced in getLastIntentData, where it becomes null if the extra is absent; initComponent
     * then builds a fresh all-days bean.
     */
    ArmTimerBean bean = new ArmTimerBean();

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;

    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;

    @BindView(R.id.formitem1)
    FormItem formitem1;

    @BindView(R.id.formitem2)
    FormItem formitem2;

    @BindView(R.id.formitem3)
    FormItem formitem3;

    @BindView(R.id.formitem4)
    FormItem formitem4;

    /**
     * One flag per weekday, seven in all, mirroring the bean's week string; it seeds the week
     * dialog each time that dialog opens.
     */
    private boolean[] checkedFlags;

    @Override
    protected void getLastIntentData(Intent intent) {
        super.getLastIntentData(intent);
        // getSerializableExtra returns null when the "ArmTimerBean" extra is missing, which leaves
        // both bean and checkedFlags null until initComponent's else branch fills them.
        bean = (ArmTimerBean) intent.getSerializableExtra("ArmTimerBean");
        if (bean != null) {
            // Turns the stored week string into the boolean array the week dialog expects.
            checkedFlags = HYStringUtils.binToArray(bean.getWeekList());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_arm_timer_set;
    }

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.alarm_detail_Timed_arm_disarm);
        // Only the arm type item is hidden; save still reads formitem1's value and sends it as
        // parameter "6".
        if(device.isW20()&& !device.isSocketWithTime()){
            formitem1.setVisibility(View.GONE);
        }

        if(device.is518C() |device.isW21()|device.isW5()
                |device.is518E()|device.is518D() ){
            formitem1.setVisibility(View.GONE);
        }



        // A saved schedule shows its stored values; a new one only gets the default "1111111"
        // week, with seven true flags kept in step with it.
        if (bean != null) {
            formitem1.setValue(bean.getArmType());
            formitem2.setValue(bean.getWeeklist(mContext));
            formitem3.setValue(bean.getOpenTime());
            formitem4.setValue(bean.getCloseTime());
        } else {
            bean = new ArmTimerBean();
            bean.setWeekList("1111111");
            checkedFlags = new boolean[]{true, true, true, true, true, true, true};
            formitem2.setValue(bean.getWeeklist(mContext));
        }

        // The option ID is stored as text because save sends formitem1's value string as-is.
        formitem1.setOptionListener((optionName, optionID) -> {
            formitem1.setValue(optionID + "");
        });

        formitem3.setOnDialogInputInface(new DialogInputInface() {
            @Override
            public void onclickOk(String value) {
                 formitem3.setValue(value);
            }

            @Override
            public void onClickCancel() {

            }
        });

        formitem4.setOnDialogInputInface(new DialogInputInface() {
            @Override
            public void onclickOk(String value) {
                formitem4.setValue(value);
            }

            @Override
            public void onClickCancel() {

            }
        });


        // Rebuilds the seven-entry list from checkedFlags on each open, so the dialog shows the
        // current selection; ArmTimerSetActivity.this.fm is the activity's field, not the lambda's
        // fm parameter.
        formitem2.setFormListener((fm, alpha) -> {
            List<ZoneHomeListInfo> weekList = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                weekList.add(new ZoneHomeListInfo(checkedFlags[i]));
            }
            CommanDialog.showWeekListDialog(mContext, getString(R.string.week_list), weekList, ArmTimerSetActivity.this.fm, (bina, checked) -> {
                // The callback hands back both the week string and the flags, and both are stored
                // so the bean and the next dialog agree.
                bean.setWeekList(bina);
                formitem2.setValue(bean.getWeeklist(mContext));
                checkedFlags = checked;
            });
        });

        // The check icon turns the top-right menu into the save action handled in onViewClicked.
        ivTopRightMenu.setImageResource(R.drawable.checked);
        ivTopRightMenu.setVisibility(View.VISIBLE);

    }


    @OnClick({R.id.iv_top_back, R.id.iv_top_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_menu:

                // Rejects the form when both times read "2400", showing the please-select-time
                // message.
                if (formitem3.getValue().equals("2400") & formitem4.getValue().equals("2400")) {
                    ToastUtils.toastShort(mContext,getString(R.string.please_select_time));
                    return;
                }
                // Open and close times must differ, e.g. 0800 and 0800 is refused.
                if (formitem3.getValue().equals(formitem4.getValue())) {
                    ToastUtils.toastShort(mContext, getString(R.string.select_different_time));
                    return;
                }

                // At least one weekday must be selected before saving.
                if (bean.getWeekList().equals("0000000")) {
                    ToastUtils.toastShort(mContext, getString(R.string.please_select_date));
                    return;
                }

                ArrayList<HashMap<String, String>> valueList = new ArrayList<>();
                valueList.clear();
                // Four entries share the leading "3" and the bean's group, and differ in the third
                // argument: "2" open time, "3" close time, "4" week string, "6" arm type.
                valueList.add(HYStringUtils.getMapWithAllPlus("3", bean.getGroup(), "2", formitem3.getValue()));
                valueList.add(HYStringUtils.getMapWithAllPlus("3", bean.getGroup(), "3", formitem4.getValue()));
                valueList.add(HYStringUtils.getMapWithAllPlus("3", bean.getGroup(), "4", bean.getWeekList()));
                valueList.add(HYStringUtils.getMapWithAllPlus("3", bean.getGroup(), "6", formitem1.getValue()));

                DirectionRequest.setTerminalPara(mActivity, true, device.getDeviceId(), "1", valueList,
                        (response) -> {
                            // A reply with no value returns silently, which leaves the screen open
                            // with no message.
                            if (response.body().value == null) {
                                return;
                            }
                            // Only "0" counts as success and closes the screen; any other value
                            // keeps the edits on screen for another try.
                            if (response.body().value.equals("0")) {
                                ToastUtils.toastShort(mContext, getString(R.string.set_success));
                                finish();
                            } else {
                                ToastUtils.toastShort(mContext, getString(R.string.set_defeat));
                            }

                        });


                break;
        }
    }

    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HHmm");
        return format.format(date);
    }


}
