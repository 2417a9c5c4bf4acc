/*
 * Shows the same add-or-edit form for a GSM device record, with nickname, phone and password rows.
 * Here the device type comes from a serialized GsmDevType passed in the intent, not from an index.
 * Confirming validates the rows and writes them into the shared GsmDeviceInfo from MessageCenter,
 * then stores it through GsmDataDBTools. Both add and edit end in a dialog whose OK sets result
 * 1005 and closes. Type ids "0002" and "0003" hide the password row and store the fixed password
 * "888888".
 */
package com.cydavex.alarmhost.adddev.gsm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.alarmentity.GsmDevType;
import com.cydavex.utils.okbean.GsmDeviceInfo;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.GsmDataDBTools;
import com.cydavex.utils.widget.GsmDeviceInfoTools;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.utils.widget.formitem.SmsItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseSmsActivity;

public class GsmLinkNewActivity extends BaseSmsActivity{
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.tv_top_right_menu)
    TextView tvTopRightMenu;
    @BindView(R.id.SmsItem2)
    SmsItem SmsItem2;
    @BindView(R.id.SmsItem3)
    SmsItem SmsItem3;
    @BindView(R.id.SmsItem4)
    SmsItem SmsItem4;
    @BindView(R.id.tv_sms_add_dev)
    TextView tvSmsAddDev;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    private boolean isEdit;
    private GsmDeviceInfo devInfo;
    /**
     * Read from the "gsmDeviceList" extra in initComponent and dereferenced there and in
     * onViewClicked, so that extra must always be supplied.
     */
    GsmDevType gsmDevType;

    @Override
    protected int getContentView() {
        return R.layout.activity_gsm_link_new;
    }

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.add_device);
        tvSmsAddDev.setText(R.string.add_device);
        SmsItem2.setValueHint(getString(R.string.input_contact_name));
        SmsItem3.setValueHint(getString(R.string.add_dev_tips3));
        SmsItem4.setValueHint(getString(R.string.adddev_gprslink_setapn_inputprogramPassword));
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        gsmDevType = (GsmDevType) getIntent().getSerializableExtra("gsmDeviceList");
        // The type's icon is shown first; in edit mode it is replaced by the stored record's own
        // icon.
        imageView2.setImageResource(gsmDevType.getIcon());
        devInfo = MessageCenter.getInstance().getDev();
        if (isEdit) {
            tvTopBar.setText(R.string.edit_dev_information);
            tvSmsAddDev.setText(R.string.device_information);
            SmsItem2.setValue(devInfo.nickNameString);
            SmsItem3.setValue(devInfo.phoneString);
            SmsItem4.setValue(devInfo.passwordString);
            tvSmsAddDev.setText(R.string.edit_dev_information);
            // Uses | without short-circuit, so both comparisons run and idString must be non-null.
            if (devInfo.idString.equals("0002") | devInfo.idString.equals("0003")) {
                SmsItem4.setVisibility(View.GONE);
            }
            // The icon comes from the record itself here, with no lookup table.
            imageView2.setImageResource(devInfo.getDevIconID());
        }
        // The MessageCenter singleton holds this activity as its context.
        MessageCenter.getInstance().context = this;
        // This check runs in both modes, so in edit mode either the stored id or the passed type
        // id can hide the password row.
        if (gsmDevType.getId().equals("0002") | gsmDevType.getId().equals("0003")) {
            SmsItem4.setVisibility(View.GONE);
        }
        // OK writes the entered text into the row, and cancel keeps the previous value.
        SmsItem2.setFormListener((formItem, index) -> {
            CommanDialog.showInputDialog(mContext, SmsItem2.getTitle(), SmsItem2.getValue(), getString(R.string.add_dev_tips2), 30, fm, 1, false, new DialogInputInface() {
                @Override
                public void onclickOk(String pwd) {
                    SmsItem2.setValue(pwd);
                }

                @Override
                public void onClickCancel() {

                }
            });
        });
        SmsItem3.setFormListener((formItem, index) -> {
                CommanDialog.showInputDialog(mContext, SmsItem3.getTitle(), SmsItem3.getValue(), getString(R.string.add_dev_tips3), 20, fm, 2, false, new DialogInputInface() {
                    @Override
                    public void onclickOk(String pwd) {
                        SmsItem3.setValue(pwd);
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
        });
        SmsItem4.setFormListener((formItem, index) -> {
            // The content frame's first child anchors the wheel dialog.
            ViewGroup view = findViewById(android.R.id.content);
            View v = view.getChildAt(0);
            // The wheel starts at the current password, and OK replaces it with the chosen value.
            HYDiaologUtils.showNumWheel6Dialog(v, getString(R.string.dev_pwd), mContext, 9, 0, SmsItem4.getValue(), new DialogInputInface() {
                @Override
                public void onclickOk(String value) {
                    SmsItem4.setValue(value);
                }

                @Override
                public void onClickCancel() {

                }
            });
        });
    }

    @OnClick({R.id.iv_top_back, R.id.tv_sms_add_dev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_sms_add_dev:
                // Validation stops at the first empty field in the order name, phone, password,
                // showing one toast and saving nothing.
                if (SmsItem2.getValue().equals("")) {
                    ToastUtils.toastShort(mContext, getString(R.string.add_dev_tips2));
                } else if (SmsItem3.getValue().equals("")) {
                    ToastUtils.toastShort(mContext, getString(R.string.add_dev_tips3));
                } else if (SmsItem4.getValue().equals("") & !gsmDevType.getId().equals("0002") & !gsmDevType.getId().equals("0003")) {
                    ToastUtils.toastShort(mContext, getString(R.string.add_dev_tips4));
                } else {
                    devInfo.nickNameString = SmsItem2.getValue();
                    devInfo.phoneString = SmsItem3.getValue();
                    if (isEdit) {
                        // In edit mode the fixed password depends on the stored record's id, while
                        // in add mode it depends on the passed type, so the two can differ if the
                        // two ids disagree.
                        if (devInfo.idString.equals("0002") | devInfo.idString.equals("0003")) {
                            devInfo.passwordString = "888888";
                        } else {
                            devInfo.passwordString = SmsItem4.getValue();
                        }
                        GsmDataDBTools.editDeviceInfo(this, devInfo);
                        // Unlike the index-based screen, an edit also waits for the dialog's OK
                        // before setting 1005 and closing; cancel keeps the form open.
                        CommanDialog.showInformationDialog(getString(R.string.tishi), getString(R.string.change_success), fm, new DialogClickface() {
                            @Override
                            public void onclickOk() {
                                setResult(1005);
                                finish();
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        });
                    } else {
                        if (gsmDevType.getId().equals("0002")|gsmDevType.getId().equals("0003")) {
                            devInfo.passwordString = "888888";
                        }else{
                            devInfo.passwordString = SmsItem4.getValue();
                        }
                        // The new record's type id is set before GsmDeviceInfoTools processes it,
                        // so that helper sees the final id and password.
                        devInfo.idString = gsmDevType.getId();
                        GsmDeviceInfoTools.initNewDeviceInfo(devInfo);
                        GsmDataDBTools.addDeviceInfo(this, devInfo);
                        CommanDialog.showInformationDialog(getString(R.string.tishi), getString(R.string.add_success), fm, new DialogClickface() {
                            @Override
                            public void onclickOk() {
                                setResult(1005);
                                finish();
                            }

                            @Override
                            public void onClickCancel() {
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

}
