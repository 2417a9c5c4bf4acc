/*
 * Screen for a camera's sound volume, video format and image flip settings: it sends requests
 * through the P2PHandler singleton and shows the results delivered to its @Subscribe methods by
 * tag. On creation it binds the views, reads the device id and password from stateInfo, asks for
 * the current settings and shows a progress dialog that the get-result handlers dismiss. Each user
 * change is sent at once and its pending value kept in a field. The matching set-result handler
 * shows that value on success or, for volume, restores the last reported level on failure.
 */
package com.cydavex.ipc.device.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.p2p.core.P2PHandler;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

/**
 * 声音，画面调节
 */

public class SoundPictureSettingActivity extends BaseIpcActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    SeekBar seekbDeviceSetSoundVolume;
    FormItem formitemVideo;
    FormItem formitemTurnOver;

    /**
     * Credentials for every P2PHandler call; they must be read before any request is sent, which
     * is why onCreate calls getLastClassInent before ininUI.
     */
    String str_deviceId;
    String str_devciePwd;

    /**
     * Last volume level reported by the device, used to roll the seek bar back when a set fails.
     */
    int seek_progress;
    /**
     * Volume requested by the last drag, shown by vRetSetVolumeResult only once the device accepts
     * it.
     */
    int seek_progress_after;
    FormItem formitemSoundVolum;

    /**
     * Flip state: set to the requested value when the switch changes and to the device's value on
     * a get result; setImageReverse displays it on success.
     */
    boolean isTurnOver = false;
    /**
     * Requested or reported video format index, displayed after a successful set.
     */
    int video_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_picture_setting);
        // Binding must run before ininUI, which dereferences the bound views.
        ButterKnife.bind(this);

        getLastClassInent();
        ininUI();
    }

    private void getLastClassInent() {
        str_deviceId = stateInfo.getContactIds();
        str_devciePwd = stateInfo.getStr_devciePwd();
    }

    private void ininUI() {
        tvTopBar.setText(R.string.sound_picture);
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.refresh);

        P2PHandler.getInstance().getNpcSettings(str_deviceId, str_devciePwd, 0);
        if (progressDialog != null) progressDialog.show();
        seekbDeviceSetSoundVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The level is sent only when the drag ends, so one request goes out per gesture
                // rather than one per progress step.
                P2PHandler.getInstance().setVideoVolume(str_deviceId, str_devciePwd, seekBar.getProgress(), 0);
                seek_progress_after = seekBar.getProgress();
                if (progressDialog != null) progressDialog.show();
            }
        });
        formitemVideo.setOptionListener((dialog, which) -> {
            // The setPbOn and setTvalueoff calls here are undone by setTvalueOn and setPbOff in
            // setVideoFormatResult.
            formitemVideo.setPbOn();
            formitemVideo.setTvalueoff();
            // which is the chosen option index and is sent to the device unchanged as the format
            // value.
            video_type = which;
            P2PHandler.getInstance().setVideoFormat(str_deviceId, str_devciePwd, which, 0);
        });
        formitemTurnOver.setSwitchListener(isChecked -> {
            formitemTurnOver.setPbOn();
            formitemTurnOver.setTbOff();
            isTurnOver = isChecked;
            // The device takes the flip as 1 for on and 0 for off.
            P2PHandler.getInstance().setImageReverse(str_deviceId, str_devciePwd, isChecked ? 1 : 0, 0);
        });
    }

    @Subscribe(tags = {
            @Tag("ACK_vRetSetNpcSettingsVideoFormat"),
            @Tag("ACK_vRetGetNpcSettings"),
            @Tag("ACK_vRetSetImageReverse"),
            @Tag("ACK_vRetSetNpcSettingsVideoVolume")
    })
    public void CommandSendStatus(Integer status) {//指令发送状态回调
        // Any status other than 9997 ends the wait and shows an error toast; 9997 leaves the
        // progress dialog showing.
        if (status != 9997) {
            if (progressDialog != null) progressDialog.dismiss();
            ToastUtils.toastError(this, status);
        }
    }

    @Subscribe(tags = {@Tag("vRetGetVideoFormatResult")})
    public void getVideoFormatResult(Integer videoFormat) {//获取视频制式
        if (progressDialog != null) progressDialog.dismiss();
        video_type = videoFormat;
        // The raw format number is shown as text, so 1 becomes "1".
        formitemVideo.setValue(videoFormat + "");
    }

    @Subscribe(tags = {@Tag("vRetSetVideoFormatResult")})
    public void setVideoFormatResult(Integer setVideoFormat) {//设置视频制式
        formitemVideo.setTvalueOn();
        formitemVideo.setPbOff();
        // 0 means success here; the value shown is video_type, the index picked before sending,
        // because this result carries no format.
        if (setVideoFormat == 0) {
            ToastUtils.toastShort(this, getString(R.string.set_success));
            formitemVideo.setValue(video_type + "");
        } else
            ToastUtils.toastShort(this, getString(R.string.set_defeat));
    }

    @Subscribe(tags = {@Tag("vRetGetImageReverseResult")})
    public void vRetGetImageReverseResult(Integer i) {//获取翻转模式
        if (progressDialog != null) progressDialog.dismiss();
        // Any nonzero value counts as flipped.
        isTurnOver = i != 0;
        formitemTurnOver.setValue(isTurnOver);
    }


    @Subscribe(tags = {@Tag("vRetSetImageReverse")})
    public void setImageReverse(Integer i) {//设置翻转模式
        formitemTurnOver.setPbOff();
        formitemTurnOver.setTbOn();
        if (i == 0) {
            ToastUtils.toastShort(this, getString(R.string.set_success));
            formitemTurnOver.setValue(isTurnOver);
        } else
            ToastUtils.toastShort(this, getString(R.string.set_defeat));
    }

    @Subscribe(tags = {@Tag("vRetGetVideoVolumeResult")})
    public void vRetGetVideoVolumeResult(Integer i) {//获取调节音量
        if (progressDialog != null) progressDialog.dismiss();
        seek_progress = i;
        // Levels below 9 show as the level times 11 percent, so 5 gives "55%" and 8 gives "88%"; 9
        // and above show "100%".
        formitemSoundVolum.setValue(i < 9 ? i * 11 + "%" : "100%");
        seekbDeviceSetSoundVolume.setProgress(i);
    }

    @Subscribe(tags = {@Tag("vRetSetVolumeResult")})
    public void vRetSetVolumeResult(Integer status) {//设置调节音量
        if (progressDialog != null) progressDialog.dismiss();
        if (status == 0) {
            ToastUtils.toastShort(this, getString(R.string.set_success));
            formitemSoundVolum.setValue(seek_progress_after < 9 ? seek_progress_after * 11 + "%" : "100%");
        } else {
            // On failure the bar goes back to seek_progress, the level from the last get result,
            // because the drag has already moved it.
            seekbDeviceSetSoundVolume.setProgress(seek_progress);
            ToastUtils.toastShort(this, getString(R.string.set_defeat));
        }
    }


    /**
     * Back finishes the screen; refresh repeats the initial settings request and shows the dialog
     * again; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_top_right_menu:    //刷新
                P2PHandler.getInstance().getNpcSettings(str_deviceId, str_devciePwd, 0);
                if (progressDialog != null)
                    progressDialog.show();
                break;
        }
    }
}
