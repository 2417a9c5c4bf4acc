/*
 * Gateway smart socket page. It finds the three value rows and the three navigation rows by index,
 * and it mirrors the socket's on/off flag (acces.isPower()) in both the switch and row 2. The flag
 * changes in only two places: the device accepting a toggle command, and a state reply whose
 * paraID "1" entry is read in parseGetStateResult. Both then call showPowerState so the switch and
 * the row agree.
 */
package com.cydavex.alarmhost.accessories.smartsocket;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Switch;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.Accessories;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAccessoriesActivity;

import java.util.List;

/**
 * Gateway smart socket page: power and signal rows, the socket's on/off state with a switch, and
 * rows opening the timer, countdown and power usage pages.
 */
public class SmartSocketActivity extends BaseAccessoriesActivity {

    /**
     * Mirrors acces.isPower() and is never left on a value the device has not confirmed.
     */
    Switch swSmartsocketPower;

    /**
     * Pages opened by rows formitem1 to formitem3, in that order.
     */
    private static final Class<?>[] SUB_ACTIVITY_CLASSES = {
            TimerSwitchActivity.class,
            CountDownActivity.class,
            PowerQueryActivity.class
    };

    @Override
    public void initComponent_() {
        // Row 0 power supply and row 1 signal are filled by the base class, row 2 is the on/off
        // state.
        textItemList = new FormItem[3];
        // Index i picks the i-th id of AlarmSmartConstants.List_Text_Id, so that array needs at
        // least three entries, and its third id must be the on/off row that showPowerState writes.
        for (int i = 0; i < 3; i++) {
            textItemList[i] = findViewById(AlarmSmartConstants.List_Text_Id[i]);
        }
        // The same index i picks the row id from List_Item_Id and the page class, so List_Item_Id
        // must hold at least as many ids as SUB_ACTIVITY_CLASSES, in the same order.
        for (int i = 0; i < SUB_ACTIVITY_CLASSES.length; i++) {
            // A final copy per pass, so each row's listener opens its own page and not the class
            // from the last pass.
            final Class<?> target = SUB_ACTIVITY_CLASSES[i];
            FormItem item = findViewById(AlarmSmartConstants.List_Item_Id[i]);
            item.setFormListener((dialog, which) -> startActivity(new Intent(mContext, target)));
        }

        swSmartsocketPower = findViewById(R.id.sw_smartsocket_power);
        // Shows the state already held in acces until a state reply or a toggle reply changes it.
        swSmartsocketPower.setChecked(acces.isPower());
        swSmartsocketPower.setOnClickListener(view -> {
            // The switch keeps the known state until the device accepts the change.
            swSmartsocketPower.setChecked(acces.isPower());
            // Same toggle command as the switch in the accessory list.
            DirectionRequest.sendRemoteControlPlus26(mActivity, true, device.getDeviceId(), "0", "30", acces.getMac(), "2", null, response -> {
                // A reply with no value changes nothing and shows no toast; the switch keeps the
                // state it was reset to.
                if (response.body().value == null) {
                    return;
                }
                // "0" means the device took the toggle, so the local flag is flipped rather than
                // re-read: off becomes on and on becomes off.
                if (response.body().value.equals("0")) {
                    acces.setPower(!acces.isPower());
                    showPowerState();
                    ToastUtils.toastShort(mContext, getString(R.string.change_success));
                } else {
                    ToastUtils.toastShort(mContext, getString(R.string.change_fail));
                }
            });
        });
    }

    @Override
    protected void parseGetStateResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        // The base class handles the reply first; this override only adds the socket's on/off
        // flag.
        super.parseGetStateResult(response);
        if (response.body().value == null || response.body().value.getParaList() == null) {
            return;
        }
        // If no entry has paraID "1" with a non-empty value, value stays empty and is still passed
        // to Accessories.isDoorOpen.
        String value = "";
        // Every matching entry overwrites value, so when paraID "1" appears twice the last
        // non-empty one wins.
        for (ParaIDBean bean : response.body().value.getParaList()) {
            if ("1".equals(bean.getParaID()) && !TextUtils.isEmpty(bean.getParaValue())) {
                value = bean.getParaValue();
            }
        }
        // Read the way the accessory list reads the power flag.
        acces.setPower(Accessories.isDoorOpen(value));
        showPowerState();
    }

    /**
     * Writes the flag into the switch, the row text (open or close) and the row colour (green or
     * gray), so all three always show the same state.
     */
    private void showPowerState() {
        swSmartsocketPower.setChecked(acces.isPower());
        textItemList[2].setValue(getString(acces.isPower() ? R.string.open : R.string.close));
        textItemList[2].setValueColor(acces.isPower() ? R.color.colorGreen : R.color.colorGray);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_smart_socket;
    }
}
