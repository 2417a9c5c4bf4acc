/*
 * Builds the network-centre settings form on the shared GSM SMS base and attaches pickers and
 * input dialogs to its nine items. On submit it sends one comma-separated command led by code 61
 * and saves every item's value. initComponent gives items 2 to 7 a dialog each. It shows either
 * the IP item (5) or the domain item (6), depending on the link-way choice stored in item 2, and
 * that choice also decides what submitBtnClick checks and sends. Saved values are keyed in SPUtils
 * by the class name plus the item index.
 */
package com.cydavex.sms.sys;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsNetCenterActivity extends GsmSmsBaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_sms_net_center;
    }

    @Override
    protected String getClassName() {
        return "SmsNetCenterActivity";
    }

    @Override
    protected int getSmsItemNum() {
        // Nine form items; the fixed indices 0 to 8 used below assume this count.
        return 9;
    }

    @Override
    protected String getSendSMSCode(int index) {
        // Same code for every index; submitBtnClick places it at the front of the message.
        return "61";
    }

    TextView tvTopBar;
    /**
     * Link-way choice from the dialog.
     */
    int index;

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.net_center);
        // On 518C devices item 0 is hidden, but submitBtnClick still sends and saves its value.
        if (devInfo.is518C()) {
            smsList[0].setVisibility(View.GONE);
        }
        //设置网络号位数选择
        smsList[3].setValueHint(getString(R.string.please_choose_net_number));
        // Opens a number wheel seeded with the item's current value; only OK writes the pick back,
        // and cancel leaves the item unchanged.
        smsList[3].setFormListener((itemValue, smsItemNum) -> {
            ViewGroup msgView = findViewById(android.R.id.content);
            View rootView = msgView.getChildAt(0);
            HYDiaologUtils.showNumWheel3Dialog(rootView, getString(R.string.net_number), mContext, 9, 0, smsList[3].getValue(), new DialogInputInface() {
                @Override
                public void onclickOk(String value) {
                    smsList[3].setValue(value);
                }

                @Override
                public void onClickCancel() {

                }
            });
        });
        smsList[4].setValueHint(getString(R.string.please_choose_accout));

        //设置用户数
        smsList[4].setFormListener((itemValue, smsItemNum) -> {
            ViewGroup msgView = findViewById(android.R.id.content);
            View rootView = msgView.getChildAt(0);
            HYDiaologUtils.showNumWheel4Dialog(rootView, getString(R.string.account), mContext, 9, 0, smsList[4].getValue(), new DialogInputInface() {
                @Override
                public void onclickOk(String value) {
                    smsList[4].setValue(value);
                }

                @Override
                public void onClickCancel() {

                }
            });
        });
        //设置ip选择
        smsList[5].setValueHint(getString(R.string.please_input_ip));
        // IP item, visible only when the link way is 0; the dialog result is stored as typed.
        smsList[5].setFormListener((itemValue, smsItemNum) ->
                CommanDialog.showInputIPDialog(getString(R.string.ip_address), fm, smsList[5].getValue(), new DialogInputInface() {
                    @Override
                    public void onclickOk(String value) {
                        smsList[5].setValue(value);
                    }

                    @Override
                    public void onClickCancel() {

                    }
                }));
        //设置端口数
        smsList[7].setValueHint(getString(R.string.please_input_port));
        smsList[7].setFormListener((itemValue, smsItemNum) ->
                CommanDialog.showInputDialog(mContext, smsList[7].getTitle(), smsList[7].getValue(), getString(R.string.please_input_port), 5, fm, 2, true, new DialogInputInface() {
                    @Override
                    public void onclickOk(String value) {
                        // Caps the port at 65535: 70000 becomes "65535" while 8080 is kept.
                        // parseInt throws NumberFormatException on empty or non-numeric text.
                        if (Integer.parseInt(value) > 65535) {
                            smsList[7].setValue("65535");
                        } else
                            smsList[7].setValue(value);
                    }

                    @Override
                    public void onClickCancel() {

                    }
                }));

        //设置域名属性
        smsList[6].setFormListener((itemValue, smsItemNum) -> CommanDialog.showInputDialog(mContext, smsList[6].getTitle(), smsList[6].getValue(), "proxy.example.com", 30, fm, 1, true, new DialogInputInface() {
            @Override
            public void onclickOk(String value) {
                smsList[6].setValue(value);
            }

            @Override
            public void onClickCancel() {

            }
        }));
        //网络链接方式
        smsList[2].setFormListener((itemValue, smsItemNum) -> {
            // Choice 0 shows the IP item and hides the domain item, and any other choice does the
            // reverse. The position is stored as text in item 2, so later checks compare against
            // "0" and "1".
            HYDiaologUtils.showSingleChoiceDialog(mContext, smsList[2].getTitle(), mContext.getResources().getStringArray(R.array.link_way), tvTopBar, (items, which) -> {
                if (which == 0) {
                    smsList[5].setVisibility(View.VISIBLE);
                    smsList[6].setVisibility(View.GONE);
                } else {
                    smsList[5].setVisibility(View.GONE);
                    smsList[6].setVisibility(View.VISIBLE);
                }
                smsList[2].setValue(which + "");
                index = which;
            });

        });
        // Restores the same visibility from item 2's stored value when the screen opens; any value
        // other than "1", including empty, shows the IP item.
        if (smsList[2].getValue().equals("1")) {
            Log.e("initComponent: ", "执行1");
            smsList[5].setVisibility(View.GONE);
            smsList[6].setVisibility(View.VISIBLE);
        } else {
            Log.e("initComponent: ", "执行0");
            smsList[5].setVisibility(View.VISIBLE);
            smsList[6].setVisibility(View.GONE);
        }
    }

    @Override
    public void submitBtnClick(int smsItemNum) {
        // The IP is required only when the link way is "0", while the port is required in every
        // case; either gap shows a toast and sends nothing.
        if (smsList[2].getValue().equals("0") & smsList[5].getValue().equals("")) {
            ToastUtils.toastShort(mContext, getString(R.string.please_input_ip));
        } else if (smsList[7].getValue().equals("")) {
            ToastUtils.toastShort(mContext, getString(R.string.please_input_port));
        } else {
            // No comma separates the code from item 0's value, so item 0 "1" starts the message as
            // ",611,". Item 8 comes next, ahead of items 1 to 7, and both are sent and saved
            // whatever their visibility.
            StringBuilder sendmessageNew = new StringBuilder("," + getSendSMSCode(0) + smsList[0].getValue() + ",");
            sendmessageNew.append(smsList[8].getValue() + ",");
            SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + 0, smsList[0].getValue());
            SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + 8, smsList[8].getValue());
            // Items 1 to 7: hidden items are left out of the message but are still saved.
            for (int i = 1; i < smsList.length - 1; i++) {
                // Only visible items add their value and a comma, so just one of the IP or domain
                // items goes out; every item is still saved.
                if (smsList[i].getVisibility() == View.VISIBLE) {
                    if (i == 2) {
                        //链接方式发送所选序号
                        sendmessageNew.append(smsList[2].getValue() + ",");
                    } else {
                        sendmessageNew.append(smsList[i].getValue() + ",");
                    }
                }
                SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + i, smsList[i].getValue());
            }
            MessageCenter.getInstance().SendMessagePlus(sendmessageNew.substring(0, sendmessageNew.length() - 1), this);
        }


    }

}
