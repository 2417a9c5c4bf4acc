/*
 * Lets the user send one raw program command to the current device. Two form rows collect an
 * address from a number wheel and a data string from a text dialog, and both are only stored in
 * their rows. Tapping the top-right check mark reads both rows, builds a JSON command and sends it
 * through DirectionRequest.setTerminalPara. A toast then reports the result. initComponent must
 * fill smsList before any click is handled, because onViewClicked reads both rows.
 */
package com.cydavex.alarmhost.devsetting;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.utils.widget.formitem.SmsItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;

public class DevProgramSetActivity extends BaseAlarmActivity {


    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    /**
     * Index 0 holds the address row and index 1 holds the data row; onViewClicked relies on this
     * order.
     */
    protected SmsItem[] smsList;

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_program_set;
    }

    @Override
    protected void initComponent() {
        // Only the first two ids of AlarmSmartConstants.List_SMS_Item_Id are looked up, so that
        // array needs at least two entries that exist in this layout.
        smsList = new SmsItem[2];
        for (int i = 0; i < smsList.length; i++) {//加载控件
            this.smsList[i] = ((SmsItem) this.findViewById(AlarmSmartConstants.List_SMS_Item_Id[i]));
        }

        tvTopBar.setText(R.string.program_set);

        this.smsList[0].setValueHint(this.getString(R.string.please_input_order_address));
        this.smsList[0].setFormListener((DialogInterface dialog, int type) -> {
            // The wheel is anchored on the first child of the content root and starts from the
            // row's current value; OK only writes the chosen value back into the row.
            HYDiaologUtils.showNumWheel3Dialog(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0),
                    this.getString(R.string.order_address), this.mContext, 9, 0, smsList[0].getValue(), new DialogInputInface() {
                @Override
                public void onclickOk(String val_str) {
                    smsList[0].setValue(val_str);
                }

                @Override
                public void onClickCancel() {

                }
            });
        });


        this.smsList[1].setValueHint(this.getString(R.string.please_input_order_data));
        this.smsList[1].setFormListener((DialogInterface dialog, int type) -> {
            // OK stores the typed text in the row; nothing is sent until the check mark is tapped.
            CommanDialog.showInputDialog(this.mContext, smsList[1].getTitle(), smsList[1].getValue(), getString(R.string.please_input_order_data), 25, fm, 1, false, new DialogInputInface() {
                @Override
                public void onclickOk(String val_str) {
                    smsList[1].setValue(val_str);
                }

                @Override
                public void onClickCancel() {

                }
            });
        });

        // The top-right icon is turned into the submit button handled in onViewClicked.
        ivTopRightMenu.setImageResource(R.drawable.checked);
        ivTopRightMenu.setVisibility(View.VISIBLE);

    }


    @OnClick({R.id.iv_top_back, R.id.iv_top_right_menu})
    public void onViewClicked(View view) {
        String strOrder;
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_menu:
                ArrayList<HashMap<String, String>> lista = new ArrayList<>();
                // Every "*" in the data is replaced with "A" before sending, so "12*3" goes out as
                // "12A3".
                strOrder = smsList[1].getValue().replace("*", "A");
                // For example, address "5" and data "12*3" give
                // {"dataType":"cmdProgramPara","cmdType":"set","cmdAddress":"5","cmdData":"12A3"}.
                strOrder = String.format("{\"dataType\":\"cmdProgramPara\",\"cmdType\":\"set\",\"cmdAddress\":\"%s\",\"cmdData\":\"%s\"}",
                        smsList[0].getValue(), strOrder);

                // The JSON is placed in a one-entry list under ID "255" for the request.
                HashMap<String, String> map = HYStringUtils.getMapWithIDPlus("255", strOrder);
                lista.add(map);
                DirectionRequest.setTerminalPara(mActivity, true, device.getDeviceId(), "0", lista, response -> {

                    // A null value returns without a toast, so the user sees no result.
                    if (response.body().value == null) {
                        return;
                    }
                    // Only "0" counts as success; any other value shows the failure toast.
                    if (response.body().value.equals("0")) {
                        ToastUtils.toastShort(this.mContext, this.getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(this.mContext, this.getString(R.string.set_defeat));
                    }
                });

                break;

            default:
                break;
        }
    }
}
