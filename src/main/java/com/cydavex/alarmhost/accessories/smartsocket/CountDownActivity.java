/*
 * Shows and sets a countdown timer on a smart socket accessory. Preset rows and a time wheel write
 * a four-digit hour-then-minute string such as "0030" into formitem3, which is the one value sent
 * to the device, and mirror it in the clock text. Start sends that value; end resets it to "0000"
 * and sends it. getSettingParams reads the run state and then the stored time, and updates the
 * clock, buttons and state labels. A Timer repeats that read every 30 s, but only while the screen
 * is resumed and the static DirectionRequest.isSetPara flag is false.
 */
package com.cydavex.alarmhost.accessories.smartsocket;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.SmartCenter;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.Accessories;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class CountDownActivity extends BaseAlarmActivity {

    /**
     * This is the message code posted from the timer thread. It only has to match the case in
     * statusTimerHandler.
     */
    protected static final int Handle_Message_Update1 = 0x20180709;
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvAccessoriesSmartsocketCountDownClock;
    FormItem formitem1;
    FormItem formitem2;
    FormItem formitem3;
    FormItem formitem4;
    FormItem formitem5;
    LinearLayout ll;
    TextView tvAccessoriesSmartsocketCountDownStart;
    TextView tvAccessoriesSmartsocketCountDownState;
    TextView tvAccessoriesSmartsocketCountDownEnd;
    TextView text1;

    /**
     * The accessory picked elsewhere is taken from SmartCenter, and its kind and MAC go into every
     * request.
     */
    Accessories acces;
    /**
     * This is true only between onResume and onPause, and it gates the timer's polling.
     */
    protected boolean isRunning = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_count_down;
    }

    @Override
    protected void initComponent() {
        acces = SmartCenter.getInstance().getAcces();
        tvTopBar.setText(R.string.count_down);
        // Each preset row writes its time into formitem3 and shows the colon form in the clock.
        // For example, formitem4 gives "0100" and "01:00".
        formitem1.setFormListener((dialog, which) -> {
            formitem3.setValue("0001");
            tvAccessoriesSmartsocketCountDownClock.setText("00:01");
        });
        formitem2.setFormListener((dialog, which) -> {
            formitem3.setValue("0005");
            tvAccessoriesSmartsocketCountDownClock.setText("00:05");
        });
        formitem3.setFormListener((dialog, which) -> {
            formitem3.setValue("0030");
            tvAccessoriesSmartsocketCountDownClock.setText("00:30");

        });
        formitem4.setFormListener((dialog, which) -> {
            formitem3.setValue("0100");
            tvAccessoriesSmartsocketCountDownClock.setText("01:00");

        });
        formitem5.setFormListener((dialog, which) -> {
            // The wheel joins the hour and minute strings into formitem3, and the clock shows them
            // through HYStringUtils.strAddDivide.
            HYDiaologUtils.showTimeWheelDialog(mContext, getString(R.string.count_down), (currHour, currhIndex,
                                                                                         minute, currMinuteIndex) -> {
                String time = HYStringUtils.strAddDivide(currHour + minute);
                tvAccessoriesSmartsocketCountDownClock.setText(time);
                formitem3.setValue(currHour + minute);
            });
        });

        formitem3.isValueOff();
        // The first read shows a progress dialog, unlike the silent timer reads.
        getSettingParams(true);
        // statusTimerTask runs on the Timer's own thread, first after 20000 ms and then every
        // 30000 ms. The task can be scheduled only once, which is why it is scheduled here.
        new Timer().schedule(statusTimerTask, 20000, 30000);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_accessories_smartsocket_count_down_start:
                // "0000" means no countdown, so start does nothing until a time is chosen.
                if (formitem3.getValue().equals("0000")) {
                    return;
                }
                setSettingParams();
                break;
            case R.id.tv_accessories_smartsocket_count_down_end:
                // A warning dialog asks first; OK clears the time to "0000" and sends it, which
                // stops the countdown, and cancel leaves everything unchanged.
                CommanDialog.showDangerousDialog(getString(R.string.warning), getString(R.string.cancel_timer_tips),
                        fm, new DialogClickface() {
                            @Override
                            public void onclickOk() {
                                formitem3.setValue("0000");
                                setSettingParams();
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        });
                break;
        }
    }


    /**
     * Setting isSetPara pauses polling while the write is in flight. Only formitem3's
     * getMapWithIdPlus map is sent.
     */
    public void setSettingParams() {
        DirectionRequest.isSetPara = true;
        ArrayList<HashMap<String, String>> list_data = new ArrayList<>();
        list_data.add(formitem3.getMapWithIdPlus());
        DirectionRequest.setTerminalPara9010(mActivity, true, device.getDeviceId(),
                acces.getKind(), acces.getMac(), list_data,
                response -> {
                    // The flag is cleared before the null check so polling resumes even when the
                    // reply is empty.
                    DirectionRequest.isSetPara = false;
                    if (response.body().value == null) {
                        return;
                    }
                    if (response.body().value.equals("0")) {
                        // A non-zero time shows the running-state labels, and "0000" hides them. A
                        // fresh read then updates the buttons and clock.
                        if (!formitem3.getValue().equals("0000")) {
                            text1.setVisibility(View.VISIBLE);
                            tvAccessoriesSmartsocketCountDownState.setVisibility(View.VISIBLE);
                        } else {
                            text1.setVisibility(View.GONE);
                            tvAccessoriesSmartsocketCountDownState.setVisibility(View.GONE);
                        }
                        getSettingParams(true);
                        ToastUtils.toastShort(mContext, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mContext, getString(R.string.set_defeat));
                    }
                });
    }

    /**
     * The two reads are chained: getTerminalPara9011 is issued only inside the getTerminalPara9013
     * callback, and isSetPara stays set until the second reply arrives. isShow controls whether
     * progress is shown.
     */
    public void getSettingParams(boolean isShow) {
        DirectionRequest.isSetPara = true;
        ArrayList<HashMap<String, String>> list_data = new ArrayList<>();
        list_data.add(formitem3.getMapWithId());

        /**获取智能插座运行状态*/
        DirectionRequest.getTerminalPara9013(mActivity, isShow, device.getDeviceId(), acces.getMac(), true,
                response -> {
                    // The run state is parsed first, so the state label is updated even if the
                    // time read later returns nothing.
                    parseGetStateResult(response);
            /**获取设置时间参数*/
                    DirectionRequest.getTerminalPara9011(mActivity, isShow,
                            device.getDeviceId(), acces.getKind(), acces.getMac(), list_data,
                            response2 -> {
                                DirectionRequest.isSetPara = false;
                                if (response2.body().value == null) {
                                    return;
                                }
                                if (response2.body().value.getParaList() == null) {
                                    return;
                                }
                                List<ParaIDBean> list = response2.body().value.getParaList();

                                for (int i = 0; i < list.size(); i++) {
                                    String paraID = list.get(i).getParaID();
                                    String paraValue = list.get(i).getParaValue();
                                    // Only the entry with ParaID "9" carries the countdown time.
                                    if (paraID.equals("9")) {
                                        formitem3.setValue(paraValue);
                                        tvAccessoriesSmartsocketCountDownClock.setText(HYStringUtils.strAddDivide(paraValue));
                                        Log.e("paraValue", paraValue);
                                        // "0000" means stopped, which shows start and re-enables
                                        // the rows. Any other value means running, which shows end
                                        // and disables the rows through refreshButtonView.
                                        if (paraValue.equals("0000")) {
                                            tvAccessoriesSmartsocketCountDownClock.setText("00:00");
                                            refreshButtonView(false);
                                            text1.setVisibility(View.GONE);
                                            tvAccessoriesSmartsocketCountDownState.setVisibility(View.GONE);
                                        } else {
                                            tvAccessoriesSmartsocketCountDownClock.setText(HYStringUtils.strAddDivide(paraValue));
                                            refreshButtonView(true);
                                            text1.setVisibility(View.VISIBLE);
                                            tvAccessoriesSmartsocketCountDownState.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            });
                });
    }

    @Override
    protected void onResume() {
        isRunning = true;
        // A flag left set by a request cut short elsewhere would block polling for good, so it is
        // cleared on entry and exit.
        if (DirectionRequest.isSetPara) {
            DirectionRequest.isSetPara = false;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        isRunning = false;
        if (DirectionRequest.isSetPara) {
            DirectionRequest.isSetPara = false;
        }
        super.onPause();
    }

    protected TimerTask statusTimerTask = new TimerTask() {
        @Override
        public void run() {

            // The task runs off the main thread, so it only posts a message and leaves the read to
            // the handler.
            if (isRunning && DirectionRequest.isSetPara != true) {
                statusTimerHandler.sendEmptyMessage(Handle_Message_Update1);
            }

        }
    };

    /**
     * This Handler is created while the activity is built, so it uses the main thread's looper,
     * and the UI work in getSettingParams runs there.
     */
    protected Handler statusTimerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Handle_Message_Update1:
                    getSettingParams(false);
                    break;
            }
        }
    };

    protected void parseGetStateResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        if (response.body().value == null) {
            return;
        }
        // The loop has no break, so the last entry with ParaID "1" and a non-empty value wins. If
        // there is none, value stays empty.
        List<ParaIDBean> list = response.body().value.getParaList();
        String value = "";
        for (int i = 0; i < list.size(); i++) {
            if ("1".equals(list.get(i).getParaID())) {
                if (!TextUtils.isEmpty(list.get(i).getParaValue())) {
                    value = list.get(i).getParaValue();
                }
            }
        }
        Log.e("parseGetStateResult", value + "+");
        // A true result from Accessories.isDoorOpen shows the close string, and any other result
        // shows the open string.
        if (Accessories.isDoorOpen(value)) {
            tvAccessoriesSmartsocketCountDownState.setText(getString(R.string.close));
        } else {
            tvAccessoriesSmartsocketCountDownState.setText(getString(R.string.open));
        }
    }

    /**
     * true means running: it hides start, shows end and disables all five rows. false does the
     * reverse.
     */
    public void refreshButtonView(boolean start) {
        Boolean bo = false;
        if (start) {
            bo = true;
            tvAccessoriesSmartsocketCountDownStart.setVisibility(View.GONE);
            tvAccessoriesSmartsocketCountDownEnd.setVisibility(View.VISIBLE);
            formitem1.setDisclickAll(bo);
            formitem2.setDisclickAll(bo);
            formitem3.setDisclickAll(bo);
            formitem4.setDisclickAll(bo);
            formitem5.setDisclickAll(bo);
        } else {
            tvAccessoriesSmartsocketCountDownStart.setVisibility(View.VISIBLE);
            tvAccessoriesSmartsocketCountDownEnd.setVisibility(View.GONE);
            formitem1.setDisclickAll(bo);
            formitem2.setDisclickAll(bo);
            formitem3.setDisclickAll(bo);
            formitem4.setDisclickAll(bo);
            formitem5.setDisclickAll(bo);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the task stops it posting to the handler after the activity is gone.
        if (statusTimerTask != null) {
            statusTimerTask.cancel();
        }
    }
}
