/*
 * Shows and edits the alarm device's date, time and time zone. onStart fetches the device time
 * whenever the screen becomes visible, and pull-to-refresh calls the same getDeviceTime with its
 * first-load flag false. For 518D, 518E and 518F models the date and time rows open pickers whose
 * Date is sent as yyyyMMddHHmmss through setDeviceTime, with the row in a progress state until the
 * reply arrives. The time zone row opens TimeZoneActivity, and its value comes from mapping the
 * reply's remark to a string resource.
 */
package com.cydavex.alarmhost.devsetting;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DevTimeActivity extends BaseAlarmActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    FormItem formitem1;
    FormItem formitem2;
    FormItem formitem3;

    SwipeRefreshLayout refresh;


    @Override
    protected int getContentView() {
        return R.layout.activity_dev_time;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the values refresh after returning from TimeZoneActivity.
        getDeviceTime(true);
    }

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.device_time);

        //SwipeRefreshLayout加载状态
        refresh.setColorSchemeResources(R.color.colorBlue);
        if (!refresh.isRefreshing()) {//正在刷新中 不在进入刷新
            refresh.setOnRefreshListener(() -> getDeviceTime(false));
        }

        // 518D and 518E hide the time zone row, though its listener is still set below.
        if (device.is518D() | device.is518E()) {//隐藏时区
            formitem3.setVisibility(View.GONE);
        }


        // Other models get no listeners on rows 1 and 2, so those rows only display values.
        if (device.is518D() | device.is518E() | device.is518F()) {

            // 设置设备日期
            formitem1.setFormListener((dialog, event) -> HYDiaologUtils.showTimeDialog(mContext,
                    getString(R.string.device_calendar), true, (date, view) -> {

                        // The value is hidden behind a progress indicator while the request runs;
                        // the reply callback reverses this before checking the result.
                        formitem1.setPbOn();
                        formitem1.setTvalueoff();

                        // The full timestamp is sent even though the row shows only yyyy-MM-dd;
                        // e.g. a picked time of 14:03:07 ends the string with "140307".
                        String timeStr = getTime2(date);

                        DirectionRequest.setDeviceTime(mActivity, false, device.getDeviceId(), "1", timeStr, response -> {

                            formitem1.setPbOff();
                            formitem1.setTvalueOn();

                            if (response.body().value == null) {
                                return;
                            }
                            if (response.body().value.equals("0")) {
                                // The row text changes only when the device replies "0"; any other
                                // value keeps the old text.
                                formitem1.setValue(getTime1(date));
                                ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                            } else {
                                ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                            }
                        });
                    }));

            // 设置设备时间
            formitem2.setFormListener((dialog, event) -> {
                // The whole Date is still sent, but this row displays only HH:mm:ss.
                HYDiaologUtils.showTimeSecondDialog(mContext,
                        getString(R.string.device_calendar), false, (date, view) -> {

                            formitem2.setPbOn();
                            formitem2.setTvalueoff();

                            String timeStr = getTime2(date);

                            DirectionRequest.setDeviceTime(mActivity, false, device.getDeviceId(), "1", timeStr, response -> {

                                formitem2.setPbOff();
                                formitem2.setTvalueOn();

                                if (response.body().value == null) {
                                    return;
                                }
                                if (response.body().value.equals("0")) {
                                    formitem2.setValue(getTime(date));
                                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                                } else {
                                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                                }
                            });
                        });
            });
        }

        // 选择时区
        formitem3.setFormListener((dialog, event) -> startActivity(new Intent(this, TimeZoneActivity.class)));

    }

    /**
     * 获取设备时间
     */
    public void getDeviceTime(boolean isFirst) {

        // isFirst is passed through to the request: onStart sends true and the refresh listener
        // false.
        DirectionRequest.getDeviceTime(mActivity, isFirst, device.getDeviceId(), response -> {
            if (refresh.isRefreshing() & refresh != null) {
                refresh.setRefreshing(false);
            }

            // The value is read as date and time split by a space; null or "0" returns early,
            // which also skips the time zone row.
            String timeZone = (String) response.body().value;

            if (timeZone == null || timeZone.equals("0")) {
                return;
            }
            // A value without a space sets row 1 to the whole string, then s[1] throws and the
            // exception is swallowed.
            try {
                String[] s = timeZone.split(" ");
                formitem1.setValue(s[0]);
                formitem2.setValue(s[1]);
            } catch (Exception e) {
            }

            String timeZoneDownString = null;
            try {
                // Slashes in remark become underscores to form a resource name, e.g.
                // "Europe/Paris" becomes "Europe_Paris".
                String strKey = response.body().remark.replace("/", "_");

                // An unknown name gives id 0 and getString then throws, as does a null remark; the
                // catch leaves the value null, which is passed to setValue.
                timeZoneDownString = getString(getResources().getIdentifier(strKey, "string", getPackageName()));
            } catch (Exception e) {
            }
            formitem3.setValue(timeZoneDownString);

        });
    }


    /**
     * Only the back icon is handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Each helper builds a new SimpleDateFormat in the default locale and time zone; HH gives
     * 24-hour time.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示

        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

        return format.format(date);
    }

    private String getTime1(Date date) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        return format.format(date);
    }

    private String getTime2(Date date) {

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

        return format.format(date);
    }


}
