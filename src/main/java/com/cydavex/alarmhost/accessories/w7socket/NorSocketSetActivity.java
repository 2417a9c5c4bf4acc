/*
 * Shows and edits the settings of one socket accessory on an alarm host device, held in eight form
 * rows looked up through AlarmSmartConstants.List_Item_Id. On start, getSocketState requests all
 * eight parameters for this socket. It writes each returned value into the row whose parameter ID
 * matches, then calls setFormItemShow to show or hide the time and weekday rows by the mode value
 * in row 4. Each row's listener sends its changed value through a setSettingParams overload and
 * locks the row while the request runs. The row keeps the new value only when the reply's value is
 * "0". A separate button sends a countdown command built from SmsItem1 and SmsItem2.
 */
package com.cydavex.alarmhost.accessories.w7socket;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionCallBack;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.smsbean.ZoneHomeListInfo;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.ListUtis;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.utils.widget.formitem.SmsItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class NorSocketSetActivity extends BaseAlarmActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_socket_linkage)
    TextView tvSocketLinkage;
    @BindView(R.id.tv_socket_down)
    TextView tvSocketDown;
    @BindView(R.id.SmsItem1)
    SmsItem SmsItem1;
    @BindView(R.id.SmsItem2)
    SmsItem SmsItem2;
    @BindView(R.id.tv_nor_sorket_time_down)
    TextView tvNorSorketTimeDown;
    @BindView(R.id.ll_timedown)
    LinearLayout llTimedown;
    /**
     * Eight rows indexed 0 to 7. The same index is the position passed to setSettingParams, is
     * matched against reply parameter IDs in getSocketState, and is switched on in
     * setFormItemShow, so the rows must be filled in initComponent before any reply arrives.
     */
    private FormItem[] formItemList;
    /**
     * One-based socket number as text, sent as the target of every request.
     */
    private String mPosition;//前端下标
    /**
     * Seven weekday flags for row 7. They are set from the device reply in getSocketState or from
     * the dialog selection, and read each time the weekday dialog opens.
     */
    private boolean[] checkedFlags;//闹钟每周标记点

    @Override
    protected int getContentView() {
        return R.layout.activity_nor_socket_set;
    }

    @Override
    protected void getLastIntentData(Intent intent) {
        super.getLastIntentData(intent);
        tvTopBar.setText(intent.getStringExtra("title"));
        // Converts the caller's zero-based index to one-based text: position 0 or a missing extra
        // gives "1", position 2 gives "3".
        mPosition = (intent.getIntExtra("position", 0) + 1) + "";
    }

    @Override
    protected void initComponent() {
        // Filled in List_Item_Id order, so index i here is the row index every listener and
        // setSettingParams call relies on.
        formItemList = new FormItem[8];
        for (int i = 0; i < formItemList.length; i++) {
            formItemList[i] = findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }
        // Row 1's selectable keys depend on the device model.
        formItemList[1].setList_key(ListUtis.getSocketLinkageList(device, mContext));

        //这些型号最大值是99
        if (device.is518E() | device.is518D())
            formItemList[2].setmMax(99);
        if (device.is518C())
            formItemList[2].setmMax(99);
        // W1 devices show row 3 and give the mode row 4 a different entry list.
        if (device.isW1()) {
            formItemList[3].setVisibility(View.VISIBLE);
            formItemList[4].setEntries(getResources().getStringArray(R.array.socket_type_sg_sms));
        }
        //查询设置
        getSocketState(true);
        refresh.setColorSchemeResources(R.color.colorTabBlue);
        // A pull to refresh repeats the same query as the first load but passes false for isShow.
        if (!refresh.isRefreshing()) {
            refresh.setOnRefreshListener(() -> {
                getSocketState(false);
            });
        }
        // Switch rows lock themselves (progress on, toggle off) until the reply arrives. The
        // visible state changes only when the reply value is "0"; a null value just unlocks the
        // row and keeps its old state.
        formItemList[0].setSwitchListener((newState) -> {
            formItemList[0].setPbOn();
            formItemList[0].setTbOff();
            int mValue = !newState ? 1 : 0;  //发送的是反向值
            setSettingParams(0, (mValue), (response) -> {
                formItemList[0].setPbOff();
                formItemList[0].setTbOn();
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    formItemList[0].setValue(newState);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // Sends the option key rather than the displayed name, and stores that key on success.
        formItemList[1].setOptionKeyListener((position, key, name) -> {
            formItemList[1].setPbOn();
            formItemList[1].setTvalueoff();
            setSettingParams(1, (key), (response) -> {
                formItemList[1].setPbOff();
                formItemList[1].setTvalueOn();
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    formItemList[1].setValue((key));
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        formItemList[2].setOptionListener((data, position) -> {
            formItemList[2].setPbOn();
            formItemList[2].setTvalueoff();
            setSettingParams(2, (data), (response) -> {
                formItemList[2].setPbOff();
                formItemList[2].setTvalueOn();
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    formItemList[2].setValue(data);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // Same pattern as row 0, including the inverted value. It uses the int overload, so the
        // position 3 branch of the String overload is not reached from here.
        formItemList[3].setSwitchListener((newState) -> {
            formItemList[3].setPbOn();
            formItemList[3].setTbOff();
            int mValue = !newState ? 1 : 0;
            setSettingParams(3, (mValue), (response) -> {
                formItemList[3].setPbOff();
                formItemList[3].setTbOn();
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    formItemList[3].setValue(newState);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // Row 4 holds the mode. It sends the chosen option index and stores it as text. After
        // success it recomputes which time and weekday rows are visible, because setFormItemShow
        // reads row 4.
        formItemList[4].setOptionListener((data, position) -> {
            formItemList[4].setPbOn();
            formItemList[4].setTvalueoff();
            setSettingParams(4, ((position)), (response) -> {
                formItemList[4].setPbOff();
                formItemList[4].setTvalueOn();
                if (response.body().value == null) return;
                if (response.body().value.equals("0")) {
                    formItemList[4].setValue((position) + "");
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    setFormItemShow();
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });
        // Rows 5 and 6 are time inputs that must differ. A value equal to the other row's current
        // value is refused with a toast while that other row is visible. For example, entering
        // 0800 while a visible row 6 shows 0800 is refused.
        formItemList[5].setOnDialogInputInface(new DialogInputInface() {
            @Override
            public void onclickOk(final String value) {
                if (formItemList[6].getVisibility()==View.VISIBLE &value.equals(formItemList[6].getValue())) {
                    ToastUtils.toastShort(mContext, getString(R.string.select_different_time));
                    return;
                }
                formItemList[5].setPbOn();
                formItemList[5].setTvalueoff();
                setSettingParams(5, (value), (response) -> {
                    formItemList[5].setPbOff();
                    formItemList[5].setTvalueOn();
                    if (response.body().value == null) return;
                    if (response.body().value.equals("0")) {
                        formItemList[5].setValue(value + "");
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            }

            @Override
            public void onClickCancel() {
            }
        });
        formItemList[6].setOnDialogInputInface(new DialogInputInface() {
            @Override
            public void onclickOk(final String value) {
                if (formItemList[5].getVisibility()==View.VISIBLE &value.equals(formItemList[5].getValue())) {
                    ToastUtils.toastShort(mContext, getString(R.string.select_different_time));
                    return;
                }
                formItemList[6].setPbOn();
                formItemList[6].setTvalueoff();
                setSettingParams(6, (value), (response) -> {
                    formItemList[6].setPbOff();
                    formItemList[6].setTvalueOn();
                    if (response.body().value == null) return;
                    if (response.body().value.equals("0")) {
                        formItemList[6].setValue(value + "");
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            }

            @Override
            public void onClickCancel() {
            }
        });
        // Builds one dialog entry per day from checkedFlags, so checkedFlags must already hold at
        // least seven flags when the row is clicked.
        formItemList[7].setFormListener((data1, position) -> {
            List<ZoneHomeListInfo> modeList = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                ZoneHomeListInfo mZoneHomeListInfo = new ZoneHomeListInfo(checkedFlags[i]);
                modeList.add(mZoneHomeListInfo);
            }
            CommanDialog.showWeekListDialog(mContext, getString(R.string.week_list), modeList, fm, (data, selectedFlags) -> {
                // The dialog reports the selection as a seven-character string. All zeros means no
                // day was picked, and it is rejected before anything is sent.
                if (data.equals("0000000")) {
                    ToastUtils.toastShort(mContext, R.string.please_select_date);
                    return;
                }
                // checkedFlags takes the new selection before the request, so it holds that
                // selection even if the device refuses it; the row text changes only on success.
                checkedFlags = selectedFlags;
                formItemList[7].setPbOn();
                formItemList[7].setTvalueoff();
                setSettingParams(7, (data), (response1) -> {
                    formItemList[7].setPbOff();
                    formItemList[7].setTvalueOn();
                    if (response1.body().value == null) return;
                    if (response1.body().value.equals("0")) {
                        formItemList[7].setValue(HYStringUtils.getWeekInfo(mContext, checkedFlags));
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });
        });
        tvNorSorketTimeDown.setOnClickListener(v -> {
            // "2400" counts as no time chosen. Otherwise the value is split as HHMM, so "0930"
            // sends hour "09" and minute "30". SmsItem2 must therefore hold at least four
            // characters.
            if (SmsItem2.getValue().equals("2400")) {
                ToastUtils.toastShort(mContext, getString(R.string.please_select_time));
                return;
            }
            DirectionRequest.sendRemoteControlPlus26(mActivity, true, device.getDeviceId(), mPosition, "22", SmsItem1.getValue(), SmsItem2.getValue().substring(0, 2), SmsItem2.getValue().substring(2, 4), response -> {
                    if(response.body().value.equals("0")){
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    }else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                }
            );
        });
    }

    /**
     * Writes one row's value as an int. W5 devices pass "5" instead of "6" as the first argument
     * to the row's map builder. A position at or beyond the row count returns before any request,
     * so the callback never runs and the row stays locked.
     */
    public void setSettingParams(int position, int value, DirectionCallBack back) {
        String setPara = device.isW5() ? "5" : "6";
        if (position >= formItemList.length) return;
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        HashMap<String, String> mHashMap = formItemList[position].getMapWithAllPlus(setPara, mPosition, value);
        list.add(mHashMap);
        DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), "1", list, back);
    }

    /**
     * Always passes "6". For position 3 it ignores value and builds the map with getMapWithAll and
     * the fixed "5". Out-of-range positions return without a request, as in the int overload.
     */
    public void setSettingParams(int position, String value, DirectionCallBack back) {
        if (position >= formItemList.length) return;
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        HashMap<String, String> mHashMap;
        if (position == 3) {
            mHashMap = formItemList[3].getMapWithAll("6", mPosition, "5");
        } else
            mHashMap = formItemList[position].getMapWithAllPlus("6", mPosition, value);
        list.add(mHashMap);
        DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), "1", list, back);
    }

    private void getSocketState(boolean isShow) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        // Requests all eight parameter IDs in one call, so a single reply can fill every row.
        HashMap<String, String> mHashMap = HYStringUtils.getMapWithAll("6", mPosition, "1,2,3,4,5,6,7,8");
        list.add(mHashMap);
        DirectionRequest.getTerminalPara(mActivity, isShow, device.getDeviceId(), "1", list, response -> {
            // The refresh spinner stops before the data checks, so it ends even when the reply
            // carries nothing usable.
            if (refresh.isRefreshing() && refresh != null) {
                refresh.setRefreshing(false);
            }
            // A null value or parameter list returns early, leaving every row and its visibility
            // unchanged.
            if (response.body().value == null || response.body().value.getIntelligentParaList() == null) return;
            List<ParaIDBean> para = response.body().value.getIntelligentParaList();
            for (int i = 0; i < para.size(); i++) {
                String key = para.get(i).getParaID();
                String value = para.get(i).getParaValue();
                // Each returned ID goes to the first row whose parameter ID matches; IDs that
                // match no row are skipped. Row 7's raw value is converted to weekday flags, which
                // the weekday dialog also reads, and the row shows them as day text.
                for (int j = 0; j < 8; j++) {
                    if (key.equals(formItemList[j].getParaID())) {
                        if (j == 7) {//星期
                            checkedFlags = HYStringUtils.binToArray(value);
                            String initStr = HYStringUtils.getWeekInfo(mContext, checkedFlags);
                            formItemList[j].setValue(initStr);
                        } else {
                            formItemList[j].setValue(value);
                        }
                        break;
                    }
                }
            }
            // Runs after all values are written, because visibility depends on the mode just
            // loaded into row 4.
            setFormItemShow();
        });
    }

    //根据模式显示时间和星期项
    public void setFormItemShow() {
        Log.e("setFormItemShow: ", "" + formItemList[4].getValue());
        // Only the texts "00" to "05" map to a mode. Any other text keeps index -1, no case below
        // matches, and visibility stays as it was.
        int index = -1;
        switch (formItemList[4].getValue()) {
            case "00":
                index = 0;
                break;
            case "01":
                index = 1;
                break;
            case "02":
                index = 2;
                break;
            case "03":
                index = 3;
                break;
            case "04":
                index = 4;
                break;
            case "05":
                index = 5;
                break;
        }
        // In modes 0 to 2 the rows depend on the model. On W1, mode 0 and mode 1 show both time
        // rows, and mode 2 also shows the weekday row. On other models, mode 0 shows none of the
        // three rows, mode 1 only row 5, and mode 2 only row 6. Modes 3 and 4 show both time rows,
        // and mode 5 shows all three, on every model.
        switch (index) {
            case 0:
                if (device.isW1()) {
                    formItemList[5].setVisibility(View.VISIBLE);
                    formItemList[6].setVisibility(View.VISIBLE);
                    formItemList[7].setVisibility(View.GONE);
                } else {
                    formItemList[5].setVisibility(View.GONE);
                    formItemList[6].setVisibility(View.GONE);
                    formItemList[7].setVisibility(View.GONE);
                }
                break;
            case 1:
                if (device.isW1()) {
                    formItemList[5].setVisibility(View.VISIBLE);
                    formItemList[6].setVisibility(View.VISIBLE);
                    formItemList[7].setVisibility(View.GONE);
                } else {
                    formItemList[5].setVisibility(View.VISIBLE);
                    formItemList[6].setVisibility(View.GONE);
                    formItemList[7].setVisibility(View.GONE);
                }
                break;
            case 2:
                if (device.isW1()) {
                    formItemList[5].setVisibility(View.VISIBLE);
                    formItemList[6].setVisibility(View.VISIBLE);
                    formItemList[7].setVisibility(View.VISIBLE);
                } else {
                    formItemList[5].setVisibility(View.GONE);
                    formItemList[6].setVisibility(View.VISIBLE);
                    formItemList[7].setVisibility(View.GONE);
                }
                break;
            case 3:
            case 4:
                formItemList[5].setVisibility(View.VISIBLE);
                formItemList[6].setVisibility(View.VISIBLE);
                formItemList[7].setVisibility(View.GONE);
                break;
            case 5:
                formItemList[5].setVisibility(View.VISIBLE);
                formItemList[6].setVisibility(View.VISIBLE);
                formItemList[7].setVisibility(View.VISIBLE);
                break;
        }
    }


    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        // Back closes this screen without sending anything.
        finish();
    }

}
