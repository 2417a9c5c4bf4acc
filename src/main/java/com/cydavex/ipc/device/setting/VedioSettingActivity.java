/*
 * Lets the user view and change a camera's recording settings over the P2P link: video quality,
 * record type, remote-record switch, record length, timed record window, SD-card capacity and
 * SD-card format. Each control sends a P2PHandler request and marks its FormItem busy. The answer
 * arrives later as an RxBus event to a tagged handler, which clears the busy state and shows the
 * value or a toast. Set-result events carry only a status code, so the values the user picked are
 * cached in fields such as video_type, alarm_time, isOnOff and str_Timing_time.
 */
package com.cydavex.ipc.device.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.p2p.core.P2PHandler;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.ipcentity.IPMACInfo;
import com.cydavex.utils.ipcentity.SDCardInfo;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.DialogUtil;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

public class VedioSettingActivity extends BaseIpcActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.formitem_vedioQuality)
    FormItem formitemVedioQuality;
    @BindView(R.id.formitem_memoryCapacity)
    FormItem formitemMemoryCapacity;
    @BindView(R.id.formitem_surplus_capacity)
    FormItem formitemSurplusCapacity;
    @BindView(R.id.formitem_video_Switch)
    FormItem formitemVideoSwitch;
    @BindView(R.id.formitem_video_Duration)
    FormItem formitemVideoDuration;
    @BindView(R.id.formitem_vedio_Timingy)
    FormItem formitemVedioTimingy;
    @BindView(R.id.formitem_vedio_Type)
    FormItem formitemVedioType;
    @BindView(R.id.tv_device_set_vedio_format_sd_card)
    TextView tvDeviceSetVedioFormatSdCard;
    @BindView(R.id.txt1)
    TextView txt1;
    /**
     * Device id and password taken from stateInfo and passed with every P2PHandler call.
     */
    String str_devciePwd, str_deviceId;
    /**
     * Switch state last requested by the user; it is shown on the form item only when the device
     * reports success.
     */
    boolean isOnOff = false;
    /**
     * str_Timing_time holds the record window as HH:MM-HH:MM text; the four str_time fields are
     * its zero-padded parts while the picker dialog is open.
     */
    String str_Timing_time, str_time1, str_time2, str_time3, str_time4;
    /**
     * Start hour, start minute, end hour and end minute of the record window, edited by the four
     * number pickers.
     */
    int time1, time2, time3, time4;
    /**
     * video_type and alarm_time hold the last option positions chosen for record type and record
     * length; the matching set-result handler shows them on success.
     */
    int video_type, alarm_time, video_quality;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio_setting);
        ButterKnife.bind(this);
        initUI();

    }

    /**
     * Fills the option lists, requests the current settings and installs the listeners. It uses
     * the bound views, so it must run after ButterKnife.bind.
     */
    protected void initUI() {

        // Array order is the position each option listener sends to the device, so reordering
        // these strings changes the value that gets set.
        String[] fineness = {getResources().getString(R.string.speed), getResources().getString(R.string.LD),
                getResources().getString(R.string.SD), getResources().getString(R.string.HD),
                getResources().getString(R.string.FHD)};
        String[] durations = {getResources().getString(R.string.one_minute), getResources().getString(R.string.two_minute),
                getResources().getString(R.string.three_minute)};
        String[] types = {getResources().getString(R.string.Manual_video), getResources().getString(R.string.Alarm_video),
                getResources().getString(R.string.Timing_video)};
        tvTopBar.setText(R.string.vedio_set);
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.refresh);
        // Every request below and every listener uses this id and password.
        str_deviceId = stateInfo.getContactIds();
        str_devciePwd = stateInfo.getStr_devciePwd();
        formitemVedioQuality.setEntries(fineness);
        formitemVideoDuration.setEntries(durations);
        formitemVedioType.setEntries(types);
        //获取视频设置状态
        P2PHandler.getInstance().getSdCardCapacity(str_deviceId, str_devciePwd, 0);
        P2PHandler.getInstance().getNpcSettings(str_deviceId, str_devciePwd, 0);
        P2PHandler.getInstance().getVideoQuality(str_deviceId, str_devciePwd, 0);
        // The first result or ACK handler to run dismisses the dialog; it does not wait for all
        // three requests to answer.
        if (progressDialog != null) {
            progressDialog.show();
        }
        // Marks the item busy and sends the chosen position; vRetVideoQuality is the only handler
        // that sets this item's value.
        formitemVedioQuality.setOptionListener((v, position) -> {
            formitemVedioQuality.setPbOn();
            formitemVedioQuality.setTvalueoff();
            P2PHandler.getInstance().setVideoQuality(str_deviceId, str_devciePwd, position, 0);
            video_type = position;

        });
        // Disables the toggle and shows progress until a remote-record result re-enables it; the
        // device receives 1 for on and 0 for off.
        formitemVideoSwitch.setSwitchListener(isOn -> {

            formitemVideoSwitch.setTbOff();
            formitemVideoSwitch.setPbOn();
            isOnOff = isOn;
            Log.e("initUI: ", "" + isOnOff);
            P2PHandler.getInstance().setRemoteRecord(str_deviceId, str_devciePwd, (isOnOff ? 1 : 0), 0);
        });
        // Sends the chosen length position; if the device accepts it, vRetSetRecordTimeResult
        // shows alarm_time.
        formitemVideoDuration.setOptionListener((v, position) -> {
            formitemVideoDuration.setPbOn();
            formitemVideoDuration.setTvalueoff();
            P2PHandler.getInstance().setRecordTime(str_deviceId, str_devciePwd, position, 0);
            alarm_time = position;
        });
        // Tapping the timed-record item opens the start/end picker dialog instead of an option
        // list.
        formitemVedioTimingy.setFormListener((dialog, which) -> {
            showTimingDialog();
        });
        // The type position decides which one of the switch, length and timed items is visible
        // once the device confirms the change.
        formitemVedioType.setOptionListener((v, position) -> {
            formitemVedioType.setPbOn();
            formitemVedioType.setTvalueoff();
            P2PHandler.getInstance().setRecordType(str_deviceId, str_devciePwd, position, 0);
            video_type = position;
        });
    }

    /**
     * Receives the status codes for every ACK tag listed, covering both get and set commands.
     */
    @Subscribe(tags = {@Tag("ACK_vRetGetSDCard"), @Tag("ACK_vRetGetNpcSettings"), @Tag("ACK_vRetSetNpcSettingsRecordType"),
            @Tag("ACK_vRetSetRemoteRecord"), @Tag("ACK_vRetSetNpcSettingsRecordTime"),
            @Tag("ACK_vRetSdFormat"), @Tag("ACK_vRetGetVideoQuality"),
            @Tag("ACK_vRetSetVideoQuality"), @Tag("ACK_vRetSetNpcSettingsRecordPlanTime")})
    public void CommandSendStatus(Integer status) {
        // 9997: the command is still being sent
        if (status == 9997) {
            return;
        }
        // Any other status ends the wait and is passed to toastError.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.toastError(VedioSettingActivity.this, status);
    }


    /**
     * Shows total and free space from the result, each with an M suffix; results 7580 and 1200
     * show as 7580M and 1200M.
     */
    @Subscribe(tags = {@Tag("vRetGetSdCard")})
    public void vRetGetSdCard(SDCardInfo sdCardInfo) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        formitemMemoryCapacity.setValue(sdCardInfo.getResult1() + "M");
        formitemSurplusCapacity.setValue(sdCardInfo.getResult2() + "M");
    }


    @Subscribe(tags = {@Tag("vRetSdFormat")})
    public void vRetSdFormat(Integer result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Only results 80, 81, 82 and 103 produce a message; any other result only closes the
        // dialog.
        if (result == 80) {
            ToastUtils.toastShort(VedioSettingActivity.this, getString(R.string.format_success));
        } else if (result == 81) {
            ToastUtils.toastShort(VedioSettingActivity.this, getString(R.string.format_fail));
        } else if (result == 82) {
            ToastUtils.toastShort(VedioSettingActivity.this, getString(R.string.SD_card_no_exist));
        } else if (result == 103) {
            ToastUtils.toastShort(VedioSettingActivity.this, getString(R.string.videoing_cant_format));
        }
    }






    /**
     * Syncs the type item and shows only the control that applies: type 0 shows the remote-record
     * switch, 1 the record length and 2 the timed window. Any other value hides all three.
     */
    @Subscribe(tags = {@Tag("vRetGetRecordTypeResult")})
    public void vRetGetRecordTypeResult(Integer type) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        video_type = type;
        formitemVedioType.setValue(video_type + "");
        formitemVideoSwitch.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        formitemVideoDuration.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        formitemVedioTimingy.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(tags = {@Tag("vRetSetRecordTypeResult")})
    public void vRetSetRecordTypeResult(Integer result) {

        formitemVedioType.setPbOff();
        formitemVedioType.setTvalueOn();
        // The result is only a status, so on 0 the visibility and value are rebuilt from
        // video_type, the position the user chose. On failure the layout and value are left as
        // they were.
        if (result == 0) {
            ToastUtils.toastShort(VedioSettingActivity.this, getString(R.string.set_success));
            formitemVideoSwitch.setVisibility(video_type == 0 ? View.VISIBLE : View.GONE);
            formitemVideoDuration.setVisibility(video_type == 1 ? View.VISIBLE : View.GONE);
            formitemVedioTimingy.setVisibility(video_type == 2 ? View.VISIBLE : View.GONE);
            formitemVedioType.setValue(video_type + "");

        } else {
            ToastUtils.toastShort(VedioSettingActivity.this, getString(R.string.set_defeat));
        }
    }

    /**
     * Re-enables the switch and sets it on only when the device reports 1.
     */
    @Subscribe(tags = {@Tag("vRetGetRemoteRecordResult")})
    public void vRetGetRemoteRecordResult(Integer result) {
        formitemVideoSwitch.setTbOn();
        formitemVideoSwitch.setPbOff();
        formitemVideoSwitch.setValue(result == 1);
    }

    @Subscribe(tags = {@Tag("vRetSetRemoteRecordResult")})
    public void vRetSetRemoteRecordResult(Integer result) {
        formitemVideoSwitch.setTbOn();
        formitemVideoSwitch.setPbOff();
        if (result == 0) {
            ToastUtils.toastShort(VedioSettingActivity.this, getString(R.string.set_success));
            // Shows isOnOff, the state the user requested; on failure the switch is re-enabled but
            // its value is not set.
            formitemVideoSwitch.setValue(isOnOff);
        } else {
            ToastUtils.toastShort(VedioSettingActivity.this, getString(R.string.set_defeat));
        }
    }

    /**
     * Shows the record length position stored on the device, as text.
     */
    @Subscribe(tags = {@Tag("vRetGetRecordTimeResult")})
    public void vRetGetRecordTimeResult(Integer i) {
        formitemVideoDuration.setPbOff();
        formitemVideoDuration.setTvalueOn();
        formitemVideoDuration.setValue(i + "");
    }

    @Subscribe(tags = {@Tag("vRetSetRecordTimeResult")})
    public void vRetSetRecordTimeResult(Integer result) {
        formitemVideoDuration.setPbOff();
        formitemVideoDuration.setTvalueOn();
        if (result == 0) {
            ToastUtils.toastShort(VedioSettingActivity.this, getString(R.string.set_success));
            // Shows alarm_time, the position the length listener sent.
            formitemVideoDuration.setValue(alarm_time + "");
        } else {
            ToastUtils.toastShort(VedioSettingActivity.this, getString(R.string.set_defeat));
        }
    }

    @Subscribe(tags = {@Tag("vRetGetRecordPlanTimeResult")})
    public void vRetGetRecordPlanTimeResult(String recordPlanTime) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Cached so that showTimingDialog can preset its pickers from it and
        // vRetSetRecordPlanTimeResult can show it.
        str_Timing_time = recordPlanTime;
        formitemVedioTimingy.setValue(recordPlanTime);
    }

    @Subscribe(tags = {@Tag("vRetVideoQuality")})
    public void vRetVideoQuality(IPMACInfo ipmacInfo) {
        formitemVedioQuality.setPbOff();
        formitemVedioQuality.setTvalueOn();
        Log.e("ceshi ", ipmacInfo.toString());
        // Quality is read from the third byte of the returned data and shown as its integer
        // position.
        formitemVedioQuality.setValue((int) ipmacInfo.getData()[2] + "");
    }

    @Subscribe(tags = {@Tag("vRetSetRecordPlanTimeResult")})
    public void vRetSetRecordPlanTimeResult(Integer result) {
        formitemVedioTimingy.setTvalueOn();
        formitemVedioTimingy.setPbOff();
        if (result == 0) {
            ToastUtils.toastShort(VedioSettingActivity.this, getString(R.string.set_success));
            // showTimingDialog writes the new window into str_Timing_time before sending it, so on
            // success this only displays it.
            formitemVedioTimingy.setValue(str_Timing_time);
        } else {
            ToastUtils.toastShort(VedioSettingActivity.this, getString(R.string.set_defeat));
        }
    }

    /**
     * Handles all three click targets that the binding routes here.
     */
    @OnClick({R.id.iv_top_back, R.id.iv_top_right_menu, R.id.tv_device_set_vedio_format_sd_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_menu:
                // Refresh requests getSdCardCapacity and getNpcSettings again, and the progress
                // dialog stays up until a handler dismisses it.
                P2PHandler.getInstance().getSdCardCapacity(str_deviceId, str_devciePwd, 0);
                P2PHandler.getInstance().getNpcSettings(str_deviceId, str_devciePwd, 0);
                if (progressDialog != null) {
                    progressDialog.show();
                }
                break;
            case R.id.tv_device_set_vedio_format_sd_card:
                showDangerousDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a four-picker dialog for the timed record window, preset from str_Timing_time, and
     * sends the edited window when OK is tapped.
     */
    public void showTimingDialog() {
        DialogUtil dUtil = new DialogUtil();
        dUtil.show(getSupportFragmentManager(), null);
        // The view is built in this callback, so the pickers and buttons are looked up in the
        // newly inflated layout each time the dialog creates its view.
        dUtil.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_number_picker_time, container, false);
            NumberPicker numberPicker1 = (NumberPicker) view.findViewById(R.id.numberpicker1);
            NumberPicker numberPicker2 = (NumberPicker) view.findViewById(R.id.numberpicker2);
            NumberPicker numberPicker3 = (NumberPicker) view.findViewById(R.id.numberpicker3);
            NumberPicker numberPicker4 = (NumberPicker) view.findViewById(R.id.numberpicker4);
            // Pickers 1 and 3 take hours from 0 to 23 and pickers 2 and 4 take minutes from 0 to
            // 59, for the start and end of the window.
            numberPicker1.setMaxValue(23);
            numberPicker1.setMinValue(0);
            numberPicker2.setMaxValue(59);
            numberPicker2.setMinValue(0);
            numberPicker3.setMaxValue(23);
            numberPicker3.setMinValue(0);
            numberPicker4.setMaxValue(59);
            numberPicker4.setMinValue(0);
            // Expects str_Timing_time in HH:MM-HH:MM form with two-digit fields. For 08:30-17:45,
            // substrings 0–2, 3–5, 6–8 and 9–11 give 8, 30, 17 and 45.
            time1 = Integer.parseInt(str_Timing_time.substring(0, 2));
            time2 = Integer.parseInt(str_Timing_time.substring(3, 5));
            time3 = Integer.parseInt(str_Timing_time.substring(6, 8));
            time4 = Integer.parseInt(str_Timing_time.substring(9, 11));
            // Padding rebuilds the two-digit parts, so 8 becomes 08 and 30 stays 30. These values
            // are used if the user taps OK without moving a picker.
            if (time1 < 10) {
                str_time1 = "0" + time1;
            } else {
                str_time1 = "" + time1;
            }
            if (time2 < 10) {
                str_time2 = "0" + time2;
            } else {
                str_time2 = "" + time2;
            }
            if (time3 < 10) {
                str_time3 = "0" + time3;
            } else {
                str_time3 = "" + time3;
            }
            if (time4 < 10) {
                str_time4 = "0" + time4;
            } else {
                str_time4 = "" + time4;
            }
            Log.e("LL", time1 + "" + time2 + "" + time3 + "" + time4);
            numberPicker1.setValue(time1);
            numberPicker2.setValue(time2);
            numberPicker3.setValue(time3);
            numberPicker4.setValue(time4);
            // Each picker keeps its int and its padded text in step as the user scrolls, so OK
            // reads the current values.
            numberPicker1.setOnValueChangedListener((picker, oldVal, newVal) -> {
                time1 = newVal;
                if (time1 < 10) {
                    str_time1 = "0" + time1;
                } else {
                    str_time1 = "" + time1;
                }
            });
            numberPicker2.setOnValueChangedListener((picker, oldVal, newVal) -> {
                time2 = newVal;
                if (time2 < 10) {
                    str_time2 = "0" + time2;
                } else {
                    str_time2 = "" + time2;
                }
            });
            numberPicker3.setOnValueChangedListener((picker, oldVal, newVal) -> {
                time3 = newVal;
                if (time3 < 10) {
                    str_time3 = "0" + time3;
                } else {
                    str_time3 = "" + time3;
                }
            });
            numberPicker4.setOnValueChangedListener((picker, oldVal, newVal) -> {
                time4 = newVal;
                if (time4 < 10) {
                    str_time4 = "0" + time4;
                } else {
                    str_time4 = "" + time4;
                }
            });
            // Both buttons share this listener; only OK sends the window, and either button closes
            // the dialog.
            View.OnClickListener clickListener = v -> {
                switch (v.getId()) {
                    case R.id.tv_numberPicker_ok:
                        // Joins the parts as start-end; 08, 30, 17 and 45 give 08:30-17:45, the
                        // same form the parsing above expects.
                        str_Timing_time = str_time1 + ":" + str_time2 + "-" + str_time3 + ":" + str_time4;
                        P2PHandler.getInstance().setRecordPlanTime(str_deviceId, str_devciePwd, str_Timing_time, 0);
                        formitemVedioTimingy.setPbOn();
                        formitemVedioTimingy.setTvalueoff();
                        break;
                    default:
                        break;
                }
                dUtil.dismiss();
            };
            TextView cencel = (TextView) view.findViewById(R.id.tv_numberPicker_cancel);
            TextView ok = (TextView) view.findViewById(R.id.tv_numberPicker_ok);
            cencel.setText(R.string.cancel);
            ok.setText(R.string.ok);
            cencel.setOnClickListener(clickListener);
            ok.setOnClickListener(clickListener);
            return view;
        });
    }

    /**
     * @details format SDCard warn
     */
    private void showDangerousDialog() {
        // Asks for confirmation first. Cancel does nothing; only OK shows the progress dialog and
        // sends the format request, whose answer arrives in vRetSdFormat.
        CommanDialog.showDangerousDialog(getString(R.string.warning),
                getString(R.string.warn_SDcard_message),
                getSupportFragmentManager(),
                new DialogClickface() {
                    @Override
                    public void onclickOk() {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                        P2PHandler.getInstance().setSdFormat(str_deviceId, str_devciePwd, 16, 0);
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
    }
}
