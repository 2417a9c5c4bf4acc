/*
 * Backs a screen for one accessory of the current device: it shows the accessory's name and MAC,
 * polls status values into textItemList and loads setting values into formItemList. initComponent
 * reads the accessory from SmartCenter and binds the header views. It then runs the subclass hook
 * initComponent_, so subclasses can assign both arrays, and starts the first status request. Each
 * status reply is parsed and may chain into a settings request, depending on isPull and two
 * overridable hooks. While a request is in flight the shared DirectionRequest.isSetPara flag is
 * raised, and an optional Timer skips its polling tick during that time.
 */
package com.cydavex.wifi.base;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.SmartCenter;
import com.cydavex.utils.net.DirectionCallBack;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.Accessories;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseAccessoriesActivity extends BaseAlarmActivity {
    protected TextView tv_title;
    protected ImageView iv_back, iv_right;
    protected SwipeRefreshLayout reFresh;
    protected FormItem tv_mac;
    protected FormItem[] textItemList;
    public FormItem[] formItemList;
    /**
     * True for the first load and for swipe refreshes. The status reply then also fetches settings
     * when isPullGetSetParams allows it, and clears the flag. Timer ticks and onPause set it to
     * false.
     */
    protected boolean isPull = false;
    /**
     * Set in onResume and cleared in onPause, so timer ticks post nothing while the screen is in
     * the background.
     */
    protected boolean isRunning = false;
    public Accessories acces;
    /**
     * Created only when AlarmSmartConstants.isTimerGetStatus() is true, and cancelled in
     * onDestroy.
     */
    private Timer statusTimer;
    /**
     * Runs on the Timer's own thread, so it only posts a message and leaves the request to the
     * handler.
     */
    protected TimerTask statusTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (isRunning && !DirectionRequest.isSetPara) {
                statusTimerHandler.sendEmptyMessage(Handle_Message_Update1);
            }
        }
    };
    /**
     * A Handler built without a Looper binds to the thread that constructs the activity, so
     * getStateParams runs there rather than on the timer thread.
     */
    protected Handler statusTimerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Handle_Message_Update1) {
                // Timer refreshes count as non-manual: settings are then fetched only if
                // isTimerGetSetParams returns true, and iscache is false.
                isPull = false;
                getStateParams(false);
            }
        }
    };

    @Override
    protected void initComponent() {
        // The accessory is used at once below, so one must be selected in SmartCenter before this
        // screen opens.
        acces = SmartCenter.getInstance().getAcces();

        iv_back = findViewById(R.id.iv_top_back);
        iv_right = findViewById(R.id.iv_top_right_menu);
        tv_title = findViewById(R.id.tv_top_bar);
        tv_mac = findViewById(R.id.tv_access_mac);
        reFresh = findViewById(R.id.refresh);

        tv_title.setText(acces.getName());
        tv_mac.setValue(acces.getMac());
        tv_mac.setValueColor(R.color.colorGray);


        iv_back.setOnClickListener(view -> finish());
        // Set before the first load so that its reply also fetches settings. initComponent_ runs
        // between this line and the load, so subclasses can bind textItemList and formItemList
        // before any reply is parsed.
        isPull = true;
        initComponent_();
        getStateParams(true);
        reFresh.setColorSchemeResources(R.color.colorTabBlue);
        if (!reFresh.isRefreshing()) {
            reFresh.setOnRefreshListener(() -> {
                isPull = true;
                getStateParams(false);
            });
        }
        // An accessory with type index 4 is polled every 30 seconds and any other type every 180
        // seconds. The first tick comes one full period after start.
        if (AlarmSmartConstants.isTimerGetStatus()) {
            statusTimer = new Timer();
            if (acces.getTypeIndex() == 4) {
                //30秒
                statusTimer.schedule(statusTimerTask, 30 * 1000, 30 * 1000);
            } else {
                //3分钟
                statusTimer.schedule(statusTimerTask, 180 * 1000, 180 * 1000);
            }
        }
    }

    public void initComponent_() {
    }

    /**
     * Raises isSetPara before the request and lowers it in the reply, stops any swipe spinner,
     * then fills the status rows. On a manual load with default hooks, settings are fetched and
     * isPull is cleared. On a timer load with default hooks, nothing more is requested. The
     * iscache flag is passed unchanged to the chained settings request.
     */
    public void getStateParams(boolean iscache) {
        DirectionRequest.isSetPara = true;
        DirectionRequest.getTerminalPara9013(mActivity, iscache, device.getDeviceId(), acces.getMac(), isPull, response -> {
            DirectionRequest.isSetPara = false;
            if (reFresh != null && reFresh.isRefreshing())
                reFresh.setRefreshing(false);
            parseGetStateResult(response);

            if (isPull) {
                if (isPullGetSetParams()) {
                    getSettingParams(iscache);
                }
                isPull = false;
            } else if (isTimerGetSetParams()) {
                getSettingParams(iscache);
            }
        });
    }

    protected boolean isPullGetSetParams() {
        return true;
    }

    //设置非手动刷新状态时是否获取已设置的参数列表，供子类重写
    protected boolean isTimerGetSetParams() {
        return false;
    }


    /**
     * Sends one map per form item, built by getMapWithId, in a single request, and routes the
     * reply to parseGetParamaterResult. It returns without a request while formItemList is unset.
     */
    public void getSettingParams(boolean iscache) {
        ArrayList<HashMap<String, String>> mapList = new ArrayList<>();
        try {
            if (formItemList == null | formItemList.equals(""))
                return;
        } catch (Exception e) {
            return;
        }
        for (FormItem item : formItemList) {
            mapList.add(item.getMapWithId());
        }
        DirectionRequest.isSetPara = true;
        DirectionRequest.getTerminalPara9011(mActivity, iscache, device.getDeviceId(), acces.getKind(), acces.getMac(), mapList, response -> {
            DirectionRequest.isSetPara = false;
            parseGetParamaterResult(response);
        });
    }

    /**
     * Writes one form item, with iscache always false. A setIndex at or past the array length is
     * ignored. A null value sends getMapWithIdPlus() and any other value sends
     * getMapWithIdPlus(value).
     */
    public void setSettingParams(int setIndex, String value, final DirectionCallBack directionCallBack) {
        if (setIndex >= formItemList.length) {
            return;
        }
        ArrayList<HashMap<String, String>> sendData = new ArrayList<>();
        if (value == null) {
            sendData.add(formItemList[setIndex].getMapWithIdPlus());
        } else {
            sendData.add(formItemList[setIndex].getMapWithIdPlus(value));
        }

        DirectionRequest.setTerminalPara9010(mActivity, false, device.getDeviceId(), acces.getKind(), acces.getMac(), sendData, directionCallBack);
    }

    //同时发送参考项和设置项的参数
    public void setSettingNameParams(int setIndex, int refIndex, String value, final DirectionCallBack directionCallBack) {
        if (setIndex >= formItemList.length) {
            return;
        }
        ArrayList<HashMap<String, String>> sendData = new ArrayList<>();
        // The reference item's own map goes first, followed by the set item, in the same request.
        sendData.add(formItemList[refIndex].getMapWithIdPlus());
        if (value == null) {
            sendData.add(formItemList[setIndex].getMapWithIdPlus());
        } else {
            sendData.add(formItemList[setIndex].getMapWithIdPlus(value));
        }

        DirectionRequest.setTerminalPara9010(mActivity, false, device.getDeviceId(), acces.getKind(), acces.getMac(), sendData, directionCallBack);
    }

    /**
     * An item of -1 stands for no explicit value, like null in the String overload.
     */
    public void setSettingParams(int setIndex, int item, final DirectionCallBack directionCallBack) {
        if (setIndex >= formItemList.length) {
            return;
        }
        ArrayList<HashMap<String, String>> sendData = new ArrayList<>();
        if (item == -1) {
            sendData.add(formItemList[setIndex].getMapWithIdPlus());
        } else {
            sendData.add(formItemList[setIndex].getMapWithIdPlus(item));
        }

        DirectionRequest.setTerminalPara9010(mActivity, false, device.getDeviceId(), acces.getKind(), acces.getMac(), sendData, directionCallBack);
    }

    public void setSettingParams(int setIndex, final DirectionCallBack directionCallBack) {
        setSettingParams(setIndex, null, directionCallBack);
    }

    /**
     * Handles the status reply by parameter ID. ID "1" is kept for the battery checks after the
     * loop. ID "2" is shown as a percentage in textItemList[1], green above 30 and red otherwise:
     * "45" gives a green "45%", while "30" or an unparsable value (left at 0) gives red. ID "4" is
     * converted by HYStringUtils.toVoltageValue into textItemList[0]. This method needs at least
     * two entries in textItemList.
     */
    protected void parseGetStateResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        if (textItemList == null) {
            return;
        }
        if (response.body().value == null) {
            return;
        }
        if (response.body().value.getParaList() == null) {
            return;
        }
        List<ParaIDBean> list = response.body().value.getParaList();
        int i;
        // Stays the empty default when the reply has no non-empty ID "1" entry, and the battery
        // checks below then receive that default.
        String paraValue = "";
        for (i = 0; i < list.size(); i++) {
            if ("1".equals(list.get(i).getParaID())) {
                if (!TextUtils.isEmpty(list.get(i).getParaValue())) {
                    paraValue = list.get(i).getParaValue();
                }
            } else if ("2".equals(list.get(i).getParaID())) {
                if (!TextUtils.isEmpty(list.get(i).getParaValue())) {
                    int value = 0;
                    try {
                        value = Integer.parseInt(list.get(i).getParaValue());
                    } catch (Exception e) {
                    }
                    if (value > 30) {
                        textItemList[1].setValueColor(R.color.colorGreen);
                    } else {
                        textItemList[1].setValueColor(R.color.colorRed);
                    }
                    textItemList[1].setValue(list.get(i).getParaValue() + "%");
                }
            } else if ("4".equals(list.get(i).getParaID())) {
                if (!TextUtils.isEmpty(list.get(i).getParaValue())) {
                    //转成电压显示
                    String value01 = HYStringUtils.toVoltageValue(list.get(i).getParaValue());
                    textItemList[0].setValue(value01);
                }
            }
        }
        // The suffix is appended to whatever textItemList[0] shows at this point, which is the
        // fresh voltage only when ID "4" came in this reply.
        if (!Accessories.isUseBattery(paraValue)) {
            textItemList[0].setValue(getString(R.string.unused));
            textItemList[0].setValueColor(R.color.colorGray);
            textItemList[0].setStartIcon(R.drawable.no_power_66);
        } else {
            if (Accessories.isLowPower(paraValue)) {
                textItemList[0].setValue(textItemList[0].getValue() + ", " + getString(R.string.Lower));
                textItemList[0].setValueColor(R.color.colorRed);
                textItemList[0].setStartIcon(R.drawable.low_power_66_red);
            } else {
                textItemList[0].setValue(textItemList[0].getValue() + ", " + getString(R.string.Normal));
                textItemList[0].setValueColor(R.color.colorGreen);
                textItemList[0].setStartIcon(R.drawable.full_power_66_green);
            }
        }
    }

    /**
     * For each returned entry, only the first form item with the same ParaID receives the value.
     * Empty values leave the item as it was, and IDs with no matching item are dropped.
     */
    protected void parseGetParamaterResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        if (formItemList == null) {
            return;
        }
        if (response.body().value == null) {
            return;
        }
        if (response.body().value.getParaList() == null) {
            return;
        }
        String kuangId, kuangValue;

        for (int kuangIndex = 0; kuangIndex < response.body().value.getParaList().size(); kuangIndex++) {
            kuangId = response.body().value.getParaList().get(kuangIndex).getParaID();
            kuangValue = response.body().value.getParaList().get(kuangIndex).getParaValue();
            for (FormItem item : formItemList) {
                if (kuangId.equals(item.getParaID())) {
                    if (!TextUtils.isEmpty(kuangValue)) {
                        item.setValue(kuangValue);//找到对应的值，显示参数
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        isRunning = true;
        // On the first resume, isPull is still true from initComponent, so the initial load is not
        // repeated. After a pause has cleared the flag, every resume reloads status with iscache
        // set to true.
        if (!isPull) {
            getStateParams(true);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        isRunning = false;
        isPull = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops new ticks. Removing the handler's messages below also drops
        // updates already posted, so no request starts after destroy.
        if (statusTimer != null) {
            statusTimer.cancel();
            statusTimer = null;
        }
        statusTimerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The message code the timer task posts and the handler matches.
     */
    protected static final int Handle_Message_Update1 = 0x20180705;
}
