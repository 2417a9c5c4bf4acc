/*
 * Lets the user edit names for 16 zones and sends them to the device two per SMS, using command
 * code 24. initComponent depends on the base class having filled smsList. It then titles each row
 * "zone N" and gives each row an input dialog that writes the typed name back into that row.
 * submitBtnClick(i) sends the names of zones 2i+1 and 2i+2 and saves each one under getClassName()
 * plus its index. getSendSmsItemNum returns 8, which matches 16 rows at two per message.
 */
package com.cydavex.sms.access;

import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsZoneNameActivity extends GsmSmsBaseActivity {


    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_zone_name;
    }

    @Override
    protected void initComponent() {
        // Must come first, because smsList is used right below.
        super.initComponent();
        tvTopBar.setText(R.string.edit_zone_name);
        for (int i = 0; i < getSmsItemNum(); i++) {
            smsList[i].setTvTitle(getString(R.string.zone) + (i + 1));
            smsList[i].setValueHint(getString(R.string.please_input_new_name));
            // Copy of i, because the lambda and the dialog callback need an effectively final
            // index.
            final int a = i;
            smsList[a].setFormListener((dialogInterface, i1) -> {
                CommanDialog.showInputDialog(mContext, smsList[a].getTitle(), smsList[a].getValue(), getString(R.string.please_input_new_name), 15,fm, 1, false, new DialogInputInface() {
                    @Override
                    public void onclickOk(String string) {
                        smsList[a].setValue(string);
                    }

                    @Override
                    public void onClickCancel() {
                    }
                });
            });
        }
    }


    @Override
    public void submitBtnClick(int i) {
        // each message carries two zone names
        int pos = i * 2;
        // For example, i = 0 with names A and B gives ",241,A,B," here, then ",241,A,B" once the
        // last comma is cut.
        StringBuilder sB = new StringBuilder("," + getSendSMSCode(i) + (i + 1) + ",");
        for (int j = 0; j < 2; j++) {
            // The key is the class name plus the row index, so zone 4 is stored as
            // "SmsZoneNameActivity3".
            SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + (pos + j), smsList[pos + j].getValue());
            sB.append(smsList[pos + j].getValue()).append(",");
        }
        // The substring drops the trailing comma left by the loop.
        MessageCenter.getInstance().SendMessagePlus(
                sB.substring(0, sB.length() - 1), SmsZoneNameActivity.this);
    }

    @Override
    protected String getClassName() {
        return "SmsZoneNameActivity";
    }

    @Override
    protected String getSendSMSCode(int i) {
        return "24";
    }

    @Override
    protected int getSendSmsItemNum() {
        return 8;
    }

    @Override
    protected int getSmsItemNum() {
        return 16;
    }

}
