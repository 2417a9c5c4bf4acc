/*
 * Shows and edits four user-password settings for one entry on the alarm host. The entry number
 * comes from the launching intent and is turned into a one-based string that keys every read and
 * write request. initComponent finds the four form items, loads their current values through
 * getZoneState and attaches an edit listener to each. Each listener puts its item into a loading
 * state and sends one parameter through setSettingParams; a reply value of "0" stores the new
 * value with a success toast, and any other value shows a failure toast. Pull-to-refresh repeats
 * the read without the blocking dialog.
 */
package com.cydavex.alarmhost.devsetting;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionCallBack;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Desc    : 密码表
 */
public class DevPwdTableTwoActivity extends BaseAlarmActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Four items in the order of AlarmSmartConstants.List_Item_Id: indexes 0, 2 and 3 are option
     * pickers, and index 1 is the wheel-entered password.
     */
    FormItem[] formItemList;
    /**
     * One-based entry number as text, for example intent position 2 becomes "3"; it is shared by
     * every request this screen sends.
     */
    String position;

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_pwd_table_two;
    }

    @Override
    protected void getLastIntentData(Intent intent) {
        super.getLastIntentData(intent);
        tvTopBar.setText(intent.getStringExtra("title"));
        // A missing "position" extra falls back to 0, so the entry becomes "1".
        position = "" + (intent.getIntExtra("position", 0) + 1);
    }

    @Override
    protected void initComponent() {
        formItemList = new FormItem[4];
        for (int i = 0; i < formItemList.length; i++) {
            // List_Item_Id must hold at least four ids, or this indexing fails.
            formItemList[i] = (FormItem) findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }
        // On 518E and 518D hosts the pickers at indexes 2 and 3 allow values up to 64.
        if (device.is518E() | device.is518D()) {
            formItemList[2].setmMax(64);
            formItemList[3].setmMax(64);
        }
        // The first read shows the blocking dialog; refreshes pass false and rely on the swipe
        // spinner instead.
        getZoneState(true);
        refresh.setColorSchemeResources(R.color.colorTabBlue);
        if (!refresh.isRefreshing()) {
            refresh.setOnRefreshListener(() -> {
                getZoneState(false);
            });
        }
        // The lambda's position parameter hides the entry-number field, so the chosen option index
        // is what gets sent and then shown as text.
        formItemList[0].setOptionListener((title, position) -> {
            formItemList[0].setPbOn();
            formItemList[0].setTvalueoff();
            setSettingParams(0, position, response -> {
                formItemList[0].setPbOff();
                formItemList[0].setTvalueOn();
                // A reply without a value only clears the loading state; there is no toast and the
                // old value stays.
                if (response.body().value == null)
                    return;
                if (response.body().value.equals("0")) {
                    formItemList[0].setValue("" + position);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });
        });

        formItemList[1].setFormListener((dialog, position1) -> {//用户密码
            // The wheel dialog is anchored to the first child of the content frame and starts from
            // the item's current value.
            HYDiaologUtils.showNumWheel4Dialog(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), getString(R.string.user_pwd), mContext, 9, 0, formItemList[1].getValue(), new DialogInputInface() {
                @Override
                public void onclickOk(String input) {
                    formItemList[1].setPbOn();
                    formItemList[1].setTvalueoff();
                    setSettingParams(1, input, response -> {
                        formItemList[1].setPbOff();
                        formItemList[1].setTvalueOn();
                        if (response.body().value == null)
                            return;
                        if (response.body().value.equals("0")) {
                            formItemList[1].setValue(input);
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
        });
        // Items 2 and 3 share one listener body, and index is copied into a fresh local so each
        // lambda captures its own item. Unlike item 0, these send and store the option title
        // rather than its position.
        for(int i=0;i<2;i++) {
            int index = 2+i;
            formItemList[index].setOptionListener((title, position1) -> {
                formItemList[index].setPbOn();
                formItemList[index].setTvalueoff();
                setSettingParams(index, title, response -> {
                    formItemList[index].setPbOff();
                    formItemList[index].setTvalueOn();
                    if (response.body().value == null)
                        return;
                    if (response.body().value.equals("0")) {
                        formItemList[index].setValue(title);
                        ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                    }
                });
            });
        }
    }

    /**
     * Both overloads build the same one-entry request from the item's own parameter map, keyed by
     * "9" and the entry number, and send it to the device. An index past the array returns without
     * sending or calling back, so the caller's loading state is never cleared.
     */
    public void setSettingParams(int position, int value, DirectionCallBack back) {
        if (position >= formItemList.length) {
            return;
        }
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
        arrayList.add(formItemList[position].getMapWithAllPlus("9", this.position, value));
        DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), "1", arrayList, back);
    }

    public void setSettingParams(int position, String value, DirectionCallBack back) {
        if (position >= formItemList.length) {
            return;
        }
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
        arrayList.add(formItemList[position].getMapWithAllPlus("9", this.position, value));
        DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), "1", arrayList, back);
    }

    private void getZoneState(boolean isShowDialog) {
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
        arrayList.add(HYStringUtils.getMapWithAll("9", position, "0"));
        DirectionRequest.getTerminalPara(mActivity, isShowDialog, device.getDeviceId(),
                "1", arrayList, response -> {
                    // The spinner is stopped first, so it also ends when the reply carries no
                    // list.
                    if (refresh.isRefreshing() && refresh != null) {
                        refresh.setRefreshing(false);
                    }
                    if (response.body().value.getUserPwdParaList() == null) {
                        return;
                    }
                    List<ParaIDBean> paraList = response.body().value.getUserPwdParaList();
                    // Each returned parameter goes to the first form item with the same paraID.
                    // Ids with no matching item are ignored, and items with no returned id keep
                    // their value.
                    for (int j = 0; j < paraList.size(); j++) {
                        String paraId = paraList.get(j).getParaID();
                        String paramValue = paraList.get(j).getParaValue();
                        for (int i = 0; i < formItemList.length; i++) {
                            if (paraId.equals(formItemList[i].getParaID())) {
                                formItemList[i].setValue(paramValue);
                                break;
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.iv_top_back, R.id.iv_top_right_menu})
    public void onViewClicked(View view) {
        // Back closes the screen; the right menu icon is also routed here but matches no case.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }
}
