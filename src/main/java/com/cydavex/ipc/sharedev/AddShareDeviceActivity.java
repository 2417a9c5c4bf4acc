/*
 * Shows a shared device's ID and remark name, lets the user edit the name, and saves a changed
 * name to the server. onCreate binds the views, reads the device info passed in the intent, and
 * then fills the screen. The click handler does one of four things: closes the screen, rejects an
 * empty name, closes without a request when the name is unchanged, or sends a modify request whose
 * reply decides whether the screen closes.
 */
package com.cydavex.ipc.sharedev;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.libhttp.entity.DeviceSync;
import com.libhttp.entity.GetSharedDeviceInfoResult;
import com.libhttp.entity.OptionDeviceResult;
import com.libhttp.subscribers.SubscriberListener;
import com.p2p.core.P2PSpecial.HttpSend;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.Utils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

public class AddShareDeviceActivity extends BaseIpcActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvSharedevAddDeviceId;
    EditText editSharedevAddDeviceName;
    TextView tvSharedevAddDeviceAdd;
    /**
     * Device info supplied by the caller through the intent; both initUI and the save path read
     * it, so it must be set before either runs.
     */
    GetSharedDeviceInfoResult infoResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_share_device);
        ButterKnife.bind(this);
        // Must come before initUI, which dereferences infoResult to fill the ID label and the name
        // field.
        getLastClassIntent();
        initUI();
    }

    private void initUI() {
        tvTopBar.setText(getString(R.string.link_share_dev));
        // The label is the dev_id string followed directly by the device ID, with no separator
        // added here.
        tvSharedevAddDeviceId.setText(getString(R.string.dev_id)+infoResult.getDeviceID());
        editSharedevAddDeviceName.setText(infoResult.getDeviceRemarkName());

    }

    private void getLastClassIntent() {
        infoResult = (GetSharedDeviceInfoResult) getIntent().getSerializableExtra("GetSharedDeviceInfoResult");
    }


    /**
     * Click target for the back icon and the add button, wired up by the binding class; any other
     * view ID falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_sharedev_addDevice_add:
                if (TextUtils.isEmpty(editSharedevAddDeviceName.getText().toString())) {
                    editSharedevAddDeviceName.setError(getString(R.string.input_contact_name));
                } else {
                    // Submitting the name that is already stored just closes the screen, so no
                    // request is sent when nothing changed.
                    if(editSharedevAddDeviceName.getText().toString().equals(infoResult.getDeviceRemarkName())){
                        finish();
                    }else{
                        // The request carries the device ID and guest key from the intent data,
                        // the current time from Utils.getTime, and the edited name.
                        HttpSend.getInstance().modifyDevice(new DeviceSync(infoResult.getDeviceID(),infoResult.getGuestKey(),Utils.getTime(),editSharedevAddDeviceName.getText().toString()),new SubscriberListener<OptionDeviceResult>(){
                            @Override
                            public void onStart() {
                                if(progressDialog!=null){
                                    progressDialog.show();
                                }
                            }

                            @Override
                            public void onNext(OptionDeviceResult optionDeviceResult) {
                                if(progressDialog!=null){
                                    progressDialog.dismiss();
                                }
                                // Only an error code of "0" counts as success and closes the
                                // screen; any other code shows a failure toast and leaves the user
                                // here to try again.
                                if(optionDeviceResult.getError_code().equals("0")){
                                    ToastUtils.toastShort(mContext,R.string.add_success);
                                    finish();
                                }else {
                                    ToastUtils.toastShort(mContext,getString(R.string.change_fail));
                                }
                            }

                            @Override
                            public void onError(String error_code, Throwable e) {
                                if(progressDialog!=null){
                                    progressDialog.dismiss();
                                }
                            }
                        });
                    }
                }
                break;
        }
    }
}
