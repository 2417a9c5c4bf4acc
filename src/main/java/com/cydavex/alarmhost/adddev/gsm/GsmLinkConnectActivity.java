/*
 * Shows a form for adding a GSM device record or editing one, with a nickname, a phone number and
 * a password. Each value is entered through a dialog. On confirm, the form is validated and its
 * values are written into the GsmDeviceInfo taken from MessageCenter, which is then passed to
 * GsmDataDBTools to add or edit the record. The intent extras "isEdit" and "position" pick the
 * mode and a device-type index. That index is shared by AlarmSmartConstants.DeviceInfo.Type_all
 * and icons_all. Positions 2 and 3 hide the password row and store the fixed password "888888"
 * instead.
 */
package com.cydavex.alarmhost.adddev.gsm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydavex.utils.AlarmSmartConstants;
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

/**
 * Device type comes from an integer index rather than a type object, so the layout, the validation
 * and the save path all branch on the numbers 2 and 3.
 */
public class GsmLinkConnectActivity extends BaseSmsActivity{
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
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
    /**
     * Index from the "position" extra, defaulting to 0, used both into icons_all and into
     * Type_all, so it must be a valid index for both arrays.
     */
    int position;
    /**
     * Shared record held by MessageCenter; every save writes into this same object before handing
     * it to the database helper.
     */
    private GsmDeviceInfo devInfo;
    GsmDevType gsmDevType;
    /**
     * Parallel to Type_all by index: entry i is the icon for Type_all[i], so indices 8 and 9 show
     * the same drawable and eleven entries must stay in step with that array.
     */
    int[] icons_all = new int[]{R.drawable.w20_true, R.drawable.w7_true, R.drawable.h3_tue,
            R.drawable.h5_true, R.drawable.h7_true, R.drawable.gsm_dev_list_icon_518,
            R.drawable.gsm_dev_list_icon_518b, R.drawable.mydev_icon518c_online,
            R.drawable.gsm_518d_true, R.drawable.gsm_518d_true, R.drawable.sgw01_ture
    };
    int[] icons_de = new int[]{R.drawable.w20_true, R.drawable.h7_true, R.drawable.w7_true,
            R.drawable.sgw01_ture
    };
    int[] icons_tr = new int[]{ R.drawable.h7_true_tr, R.drawable.w7_true_tr, R.drawable.gsm_518a_tr, R.drawable.gsm_518c_tr};

    @Override
    protected int getContentView() {
        return R.layout.activity_gsm_link_connect;
    }

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.add_device);
        tvSmsAddDev.setText(R.string.add_device);
        SmsItem2.setValueHint(getString(R.string.input_contact_name));
        SmsItem3.setValueHint(getString(R.string.add_dev_tips3));
        SmsItem4.setValueHint(getString(R.string.adddev_gprslink_setapn_inputprogramPassword));
        // A missing extra means add mode with position 0, so the first icon and type are used.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        position = getIntent().getIntExtra("position", 0);
        // Set from the position first; in edit mode the loop below may replace it with the icon
        // matching the stored id.
        imageView2.setImageResource(icons_all[position]);
        devInfo = MessageCenter.getInstance().getDev();
        if (isEdit) {
            tvTopBar.setText(R.string.edit_dev_information);
            tvSmsAddDev.setText(R.string.device_information);
            SmsItem2.setValue(devInfo.nickNameString);
            SmsItem3.setValue(devInfo.phoneString);
            SmsItem4.setValue(devInfo.passwordString);
            tvSmsAddDev.setText(R.string.edit_dev_information);
            // The non-short-circuit | evaluates both equals calls, so idString must be non-null
            // here or this throws.
            if (devInfo.idString.equals("0002") | devInfo.idString.equals("0003")) {
                SmsItem4.setVisibility(View.GONE);
            }
            // Finds the stored id's index in Type_all to pick its icon; with no match the
            // position-based icon stays, and with duplicate ids the last match wins.
            for (int i = 0; i < AlarmSmartConstants.DeviceInfo.Type_all.length; i++) {
                if (AlarmSmartConstants.DeviceInfo.Type_all[i].equals(devInfo.idString)){
                    imageView2.setImageResource(icons_all[i]);
                }
            }
        }
        // The MessageCenter singleton keeps a reference to this activity as its context.
        MessageCenter.getInstance().context = this;
        // Applies in both modes, so in edit mode the row can be hidden by either the stored id or
        // the position.
        if (position == 2|  position == 3) {
            SmsItem4.setVisibility(View.GONE);
        }
        // OK copies the typed text back into the row, and cancel leaves the old value untouched.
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
            // The first child of the content frame is the anchor view the wheel dialog is shown
            // against.
            ViewGroup view = findViewById(android.R.id.content);
            View v = view.getChildAt(0);
            // The wheel dialog starts from the row's current value, and OK replaces the value with
            // the selection.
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

    /**
     * Handles the back arrow and the confirm button; the binding class routes both clicks here.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_sms_add_dev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_sms_add_dev:
                // Checks run in order name, phone, password, and only the first empty field is
                // reported; for example a name "Home" with an empty phone shows only add_dev_tips3
                // and saves nothing.
                if (SmsItem2.getValue().equals("")) {
                    ToastUtils.toastShort(mContext, getString(R.string.add_dev_tips2));
                } else if (SmsItem3.getValue().equals("")) {
                    ToastUtils.toastShort(mContext, getString(R.string.add_dev_tips3));
                } else if (SmsItem4.getValue().equals("") & position != 2 &position != 3) {
                    ToastUtils.toastShort(mContext, getString(R.string.add_dev_tips4));
                } else {
                    // Name and phone are written into the shared record before the mode is
                    // checked, so both add and edit store them.
                    devInfo.nickNameString = SmsItem2.getValue();
                    devInfo.phoneString = SmsItem3.getValue();
                    if (isEdit) {
                        // In edit mode the password rule follows the position extra, not the
                        // stored idString that chose row visibility above.
                        if (position == 2| position == 3) {
                            devInfo.passwordString = "888888";
                        }else{
                            devInfo.passwordString = SmsItem4.getValue();
                        }

                        //修改设备备注接口
                        GsmDataDBTools.editDeviceInfo(this, devInfo);
                        // The edit path shows a toast and closes at once, setting no result code,
                        // unlike the add path.
                        ToastUtils.toastShort(mContext, getString(R.string.change_success));
                        finish();
                    } else {
                        // A new record takes its type id from the same position that chose the
                        // icon.
                        devInfo.idString = AlarmSmartConstants.DeviceInfo.Type_all[position];
                        if (position == 2| position == 3) {
                            devInfo.passwordString = "888888";
                        }else{
                            devInfo.passwordString = SmsItem4.getValue();
                        }
                        //添加设备接口
                        GsmDeviceInfoTools.initNewDeviceInfo(devInfo);
                        // Stored after GsmDeviceInfoTools has processed the record, so the
                        // database receives any changes that helper makes.
                        GsmDataDBTools.addDeviceInfo(this, devInfo);
                        // The screen stays open until the dialog's OK; cancel does nothing and
                        // leaves the form showing.
                        CommanDialog.showInformationDialog(getString(R.string.tishi), getString(R.string.add_success), fm, new DialogClickface() {
                            @Override
                            public void onclickOk() {
                                // Result code 1005 lets the calling screen know a device was
                                // added.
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
        }
    }

}
