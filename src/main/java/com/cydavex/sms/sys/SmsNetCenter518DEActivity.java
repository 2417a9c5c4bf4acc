/*
 * A six-item network center screen. Item 3 is an account picked on a numeric wheel, item 4 an IP
 * address typed into an IP dialog, and item 5 a port that is capped at 65535. Submitting needs
 * both the IP and the port. It then sends code 61 followed by "1" and the visible items from index
 * 1 on. Items 1 to 5 are saved whether they are visible or not, and item 0 is neither sent nor
 * saved here.
 */
package com.cydavex.sms.sys;

import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsNetCenter518DEActivity extends GsmSmsBaseActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    TextView tvTopRightMenu;
    ImageView ivTopRightMenu;
    TextView tvSmsSendSms01;

    /**
     * Only the back arrow is handled, and it closes the screen. Any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    @Override
    protected int getSmsItemNum() {
        return 6;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.net_center);

        // This hint is shown while item 3 has no value.
        smsList[3].setValueHint(getString(R.string.please_choose_accout));

        smsList[3].setFormListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Anchored to the first child of the content view and started from the current
                // account. The arguments 9 and 0 are passed through unchanged.
                HYDiaologUtils.showNumWheel6Dialog(
                        ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                        getString(R.string.account),
                        mContext, 9, 0, smsList[3].getValue(), new DialogInputInface() {
                            @Override
                            public void onclickOk(String value) {
                                smsList[3].setValue(value);
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        });
            }
        });

        smsList[4].setValueHint(getString(R.string.please_input_ip));
        // The IP dialog gets the fragment manager and the current value. The confirmed text is
        // stored as it is.
        smsList[4].setFormListener((dialog, which) -> CommanDialog.showInputIPDialog(getString(R.string.ip_address), fm, smsList[4].getValue(), new DialogInputInface() {
            @Override
            public void onclickOk(String value) {
                smsList[4].setValue(value);
            }

            @Override
            public void onClickCancel() {
            }
        }));
        // A numeric input dialog titled with the item's own title. The arguments 5 and true are
        // passed through unchanged.
        smsList[5].setFormListener((dialog, which) ->
                CommanDialog.showInputDialog(mContext, smsList[5].getTitle(), smsList[5].getValue(), getString(R.string.please_input_port), 5, fm, InputType.TYPE_CLASS_NUMBER, true, new DialogInputInface() {
                    @Override
                    public void onclickOk(String value) {
                        // Values above the largest port number are clamped, so 70000 is stored as
                        // 65535.
                        if (Integer.parseInt(value) > 65535) {
                            smsList[5].setValue("65535");
                        } else {
                            smsList[5].setValue(value);
                        }
                    }

                    @Override
                    public void onClickCancel() {

                    }
                }));

    }

    @Override
    public void submitBtnClick(int sessionid) {
        // The IP is checked before the port. The first empty one shows a toast, and nothing is
        // saved or sent.
        if (smsList[4].getValue().equals("")) {
            ToastUtils.toastShort(mContext, getString(R.string.please_input_ip));
        } else if (smsList[5].getValue().equals("")) {
            ToastUtils.toastShort(mContext, getString(R.string.please_input_port));
        } else {
            StringBuilder builder = new StringBuilder("," + getSendSMSCode(0) + "1,");
            for (int i = 1; i < smsList.length; i++) {
                if (smsList[i].getVisibility() == View.VISIBLE) {
                    builder.append(smsList[i].getValue());
                    builder.append(",");
                }
                // Saving happens outside the visibility check, so hidden items are stored too.
                SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
            }
            MessageCenter.getInstance().SendMessagePlus(builder.substring(0, builder.length() - 1), this);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_net_center518_de;
    }

    @Override
    protected String getSendSMSCode(int sessionid) {
        return "61";
    }
}
