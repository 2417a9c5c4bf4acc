/*
 * Screen that shows and sets a camera's date, time and UTC time zone through P2PHandler, with
 * results arriving at tag-annotated @Subscribe methods. On creation it builds the 24 zone labels,
 * requests the device time and settings, and shows a progress dialog that the get-result handlers
 * dismiss. Picking a date or a time formats it with getTime, stores it in str_setTime and sends
 * it. Picking a zone stores its label and sends its list index. The set-result handlers then show
 * the stored value on success, and the top-right icon repeats the initial requests.
 */
package com.cydavex.ipc.device.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.p2p.core.P2PHandler;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 设备时间页面
 */

public class TimeSettingActivity extends BaseIpcActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    FormItem formitemCalendar;
    FormItem formitemTime;
    FormItem formitemTimeZone;
    boolean[] isDate = new boolean[]{true, true, true, false, false, false};
    /**
     * Zone list index, taken from the device or from the last pick; it preselects the picker.
     */
    int option_index;
    private boolean isRegFilter = false;
    /**
     * Zone labels at indexes 0 to 23, from "UTC -11" to "UTC 12"; the device exchanges the index,
     * not the label.
     */
    private List<String> list_timeZone = new ArrayList<>();
    String str_deviceId;
    String str_devciePwd;
    /**
     * Holds the sent time until the set result arrives; vRetSetDeviceTimeResult reads it, so that
     * result must follow a pick.
     */
    String str_setTime;       //设置的时间
    String str_setTimeZone;      //设置的时区

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_setting);
        ButterKnife.bind(this);
        initui();
    }

    private void initui() {
        tvTopBar.setText(R.string.device_time);
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.refresh);
        str_deviceId = stateInfo.getContactIds();
        str_devciePwd = stateInfo.getStr_devciePwd();
        // Offsets -11 through 12 give 24 entries, so index 11 is "UTC 0".
        for (int i = -11; i < 13; i++) {
            String temp = i + "";
            if (i >= 0) temp = i + "";
            list_timeZone.add("UTC" + " " + temp);
        }

        P2PHandler.getInstance().getDeviceTime(str_deviceId, str_devciePwd, 0);
        P2PHandler.getInstance().getNpcSettings(str_deviceId, str_devciePwd, 0);
        if (progressDialog != null) progressDialog.show();
        // The date row and the time row both send a full date and time from getTime; only the
        // boolean passed to showTimeDialog differs between the two dialogs.
        formitemCalendar.setFormListener((dialog, which) ->
                HYDiaologUtils.showTimeDialog(mContext, formitemCalendar.getTitle(), true, (date, v) -> {
                    str_setTime = getTime(date);
                    Log.e("onTimeSelect: ", str_setTime);
                    P2PHandler.getInstance().setDeviceTime(str_deviceId, str_devciePwd, str_setTime, 0);
                    formitemCalendar.setPbOn();
                    formitemCalendar.setTvalueoff();
                }));
        formitemTime.setFormListener((dialog, which) ->
                HYDiaologUtils.showTimeDialog(mContext, formitemTime.getTitle(), false, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        str_setTime = getTime(date);
                        Log.e("onTimeSelect: ", str_setTime);
                        P2PHandler.getInstance().setDeviceTime(str_deviceId, str_devciePwd, str_setTime, 0);
                        formitemTime.setTvalueoff();
                        formitemTime.setPbOn();
                    }
                }));
        formitemTimeZone.setFormListener((dialog, which) -> {
            showTimeZoneDialog();
        });
    }

    /**
     * ACK_DEVICE_SET_DEVICE_TIME : 获取系统时间
     * ACK_DEVICE_SET_DEVICE_SET_TIME ：设置系统时间
     * ACK_DEVICE_SET_DEVICE_SET_TIMEZONE：设置时区
     */
    @Subscribe(tags = {@Tag("ACK_DEVICE_SET_DEVICE_TIME"),
            @Tag("ACK_DEVICE_SET_DEVICE_SET_TIME"),@Tag("ACK_DEVICE_SET_DEVICE_SET_TIMEZONE")})
    public void CommandSendStatus(Integer status) {//指令发送状态回调
        // Any status other than 9997 dismisses the dialog and shows an error toast.
        if (status != 9997) {
            if (progressDialog != null) progressDialog.dismiss();
            ToastUtils.toastError(this, status);
        }
    }

    /**
     * 获取时区
     */
    @Subscribe(tags = {@Tag("DEVICE_SET_DEVICE_TIMEZONE")})
    public void vRetGetTimeZone(Integer index) {// 获取设备时区，参数: 时区
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        option_index = index;
        // Maps the device index back to a label the same way the list is built, so index 0 shows
        // "UTC -11" and index 14 shows "UTC 3".
        formitemTimeZone.setValue("UTC " + (index - 11));
    }
    @Subscribe(tags = {@Tag("DEVICE_SET_DEVICE_TIME")})
    public void vRetGetDeviceTimeResult(String time) {// 获取设备时间，参数: 时间字符串
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Expects the date in the first ten characters and the time from index 11, the same layout
        // getTime produces; a string shorter than 11 characters would throw.
        formitemCalendar.setValue(time.substring(0, 10));
        formitemTime.setValue(time.substring(11));
    }

    @Subscribe(tags = {@Tag("DEVICE_SET_DEVICE_SET_TIME")})
    public void vRetSetDeviceTimeResult(Integer sucess) {//  设置设备时间结果
        // Both rows are reset because either one may have sent the time.
        formitemCalendar.setTvalueOn();
        formitemTime.setTvalueOn();
        formitemTime.setPbOff();
        formitemCalendar.setPbOff();
        if (sucess == 0) {
            // On success both rows show parts of str_setTime: the 16-character yyyy-MM-dd HH:mm
            // string split before index 10 and from index 11.
            formitemCalendar.setValue(str_setTime.substring(0, 10));
            formitemTime.setValue(str_setTime.substring(11));
            ToastUtils.toastShort(this, getString(R.string.set_success));
        } else
            ToastUtils.toastShort(this, getString(R.string.set_defeat));
    }


    @Subscribe(tags = {@Tag("DEVICE_SET_DEVICE_SET_TIMEZONE")})
    public void vRetSetTimeZone(Integer sucess) { //  设置设备时间Zone
        formitemTimeZone.setTvalueOn();
        formitemTimeZone.setPbOff();
        if (sucess == 0) {
            ToastUtils.toastShort(this, getString(R.string.set_success));
            // Shows the label picked in the dialog, which was stored before sending.
            formitemTimeZone.setValue(str_setTimeZone);
        } else
            ToastUtils.toastShort(this, getString(R.string.set_defeat));
    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_menu:
                // Refresh repeats both initial requests and shows the dialog again; back finishes
                // the screen.
                P2PHandler.getInstance().getDeviceTime(str_deviceId, str_devciePwd, 0);
                P2PHandler.getInstance().getNpcSettings(str_deviceId, str_devciePwd, 0);
                if (progressDialog != null)
                    progressDialog.show();
                break;
        }
    }

    /**
     * 时区选择对话框
     */
    private void showTimeZoneDialog() {
        // options1 is the list index, saved both as a label and as option_index, which also
        // preselects this picker next time; the index is what setTimeZone sends.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            str_setTimeZone = list_timeZone.get(options1);
            option_index = options1;
            int temp = Integer.parseInt(list_timeZone.get(options1).substring(4));
            formitemTimeZone.setPbOn();
            formitemTimeZone.setTvalueoff();
            Log.e("showTimeZoneDialog: ", options1 + "");
            P2PHandler.getInstance().setTimeZone(str_deviceId, str_devciePwd, options1, 0);
        }).setSubmitText(getString(R.string.ok))
                .setCancelText(getString(R.string.cancel))
                .setCyclic(false, false, false)
                .setSubmitColor(Color.BLACK)
                .setLineSpacingMultiplier(2.3f)
                .setBgColor(0xffefeff4)
                .setTitleBgColor(Color.WHITE)
                .isCenterLabel(true)
                .setSelectOptions(option_index)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .build();
        // The picker shows the labels built in initui.
        pvOptions.setPicker(list_timeZone);
        pvOptions.show();
    }

    /**
     * Formats the date as yyyy-MM-dd HH:mm in the phone's default zone, giving 16 characters with
     * the date ending at index 10 and the time starting at index 11, as the result handlers
     * expect.
     */
    final String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date_str = format.format(date);
        return date_str;
    }

}
