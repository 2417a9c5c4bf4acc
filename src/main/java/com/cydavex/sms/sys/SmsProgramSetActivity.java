/*
 * Screen with two rows on the shared SMS settings base: an order address picked on a number wheel
 * and order data typed into a text dialog. submitBtnClick() requires both values before it builds
 * a comma-separated message. The message starts with code 40 and lists the visible row values. It
 * also stores every row value in preferences, keyed by class name and index, and passes the text
 * to MessageCenter with this activity.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsProgramSetActivity extends GsmSmsBaseActivity {

    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_program_set;
    }

    @Override
    protected int getSmsItemNum() {
        // Index 0 is the address and index 1 is the data, and submitBtnClick() checks both rows by
        // these indexes.
        return 2;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.program_set);
        smsList[0].setValueHint(getString(R.string.please_input_order_address));
        smsList[0].setFormListener((dialog, which) ->
                HYDiaologUtils.showNumWheel3Dialog(((ViewGroup) (findViewById(android.R.id.content))).getChildAt(0), getString(R.string.order_address),
                        mContext, 9, 0, smsList[0].getValue(), new DialogInputInface() {
                            @Override
                            public void onclickOk(String string) {
                                smsList[0].setValue(string);
                            }

                            @Override
                            public void onClickCancel() {
                            }
                        })
        );
        smsList[1].setValueHint(getString(R.string.please_input_order_data));
        smsList[1].setFormListener((dialog, which) ->
                CommanDialog.showInputDialog(mContext, smsList[1].getTitle(), smsList[1].getValue(), getString(R.string.please_input_order_data), 25, fm, 2, false, new DialogInputInface() {
                    @Override
                    public void onclickOk(String string) {
                        smsList[1].setValue(string);
                    }

                    @Override
                    public void onClickCancel() {
                    }
                })
        );
    }

    @Override
    public void submitBtnClick(int btnId) {
        // The address is checked before the data, so when both are empty only the address toast
        // appears.
        if (smsList[0].getValue().equals("")) {
            ToastUtils.toastShort(mContext, getString(R.string.please_input_order_address));
            return;
        }
        // A missing data value also stops the method before anything is saved or sent.
        if (smsList[1].getValue().equals("")) {
            ToastUtils.toastShort(mContext, getString(R.string.please_input_order_data));
            return;
        }
        // Example: address 005 and data 12 build ",40,005,12,", which is trimmed to ",40,005,12"
        // below.
        StringBuilder builder = new StringBuilder("," + getSendSMSCode(0) + ",");
        for (int i = 0; i < smsList.length; i++) {
            if (smsList[i].getVisibility() == View.VISIBLE) {
                builder.append(smsList[i].getValue()).append(",");
            }
            // Every row is saved, including hidden ones, under keys such as
            // SmsProgramSetActivity1.
            SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
        }
        // Removes the trailing comma, which is always present because the prefix and each value
        // end in one.
        String sendStr = builder.substring(0, builder.length() - 1);
        MessageCenter.getInstance().SendMessagePlus(sendStr, this);
    }

    @Override
    protected String getSendSMSCode(int index) {
        // Fixed code for every index.
        return "40";
    }


    @Override
    protected String getClassName() {
        return "SmsProgramSetActivity";
    }
}
