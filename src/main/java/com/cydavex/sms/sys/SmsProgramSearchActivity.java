/*
 * Screen with a single order-address row on the shared SMS settings base. Tapping the row opens a
 * number-wheel dialog, and its OK result is stored in the row. submitBtnClick() refuses an empty
 * address. Otherwise it builds a comma-separated message from code 41 and the visible row values,
 * saves every row value under the class name plus its index, and hands the text to MessageCenter
 * together with this activity.
 */
package com.cydavex.sms.sys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsProgramSearchActivity extends GsmSmsBaseActivity {

    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_program_search;
    }

    @Override
    protected int getSmsItemNum() {
        return 1;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.program_search);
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
    }

    @Override
    public void submitBtnClick(int btnId) {
        // Returns before anything is saved or sent, so an empty address leaves preferences
        // untouched.
        if (smsList[0].getValue().equals("")) {
            ToastUtils.toastShort(mContext, getString(R.string.please_input_order_address));
            return;
        }
        // The prefix carries a leading comma. With address 123 the loop produces ",41,123," and
        // the trailing comma is cut below, giving ",41,123".
        StringBuilder builder = new StringBuilder("," + getSendSMSCode(0) + ",");
        for (int i = 0; i < smsList.length; i++) {
            if (smsList[i].getVisibility() == View.VISIBLE) {
                builder.append(smsList[i].getValue()).append(",");
            }
            // Every row is saved, hidden or not, keyed by class name and index, for example
            // SmsProgramSearchActivity0.
            SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
        }
        // Drops the last comma. The builder always ends with one, because both the prefix and each
        // appended value end in a comma.
        String sendStr = builder.substring(0, builder.length() - 1);
        MessageCenter.getInstance().SendMessagePlus(sendStr, this);
    }

    @Override
    protected String getSendSMSCode(int index) {
        // Fixed code for every index.
        return "41";
    }

    @Override
    protected String getClassName() {
        return "SmsProgramSearchActivity";
    }
}
