/*
 * Shows one share of a device that was given to another user and lets the owner change its
 * permission level or revoke it. getLastIntentData reads the share from the "List_Guest" extra,
 * and initComponent reads that object, so it relies on the extra having been read first. Picking
 * an option posts the share's deviceUserID with the option to the edit endpoint. The delete button
 * asks for confirmation, posts the deviceUserID to the remove endpoint, and on status 200 sets
 * result 1005 and closes.
 */
package com.cydavex.alarmhost.sharedev;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.AlarmShareBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.HashMap;

/**
 * 我分享给别人的设备
*/
public class ShareDeatailActivity extends BaseAlarmActivity {

    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView txt1;
    ImageView photo;
    TextView tvSharedevDetailName1;
    TextView tvSharedevDetailTime;
    ConstraintLayout gl1;
    TextView tvSharedevDetailDevName;
    TextView tvSharedevDetailId2;
    TextView tvSharedevDetailDelete;
    FormItem formitemShare;
    ImageView ivTopBack;
    AlarmShareBean alarmShareBean;
    /**
     * Starts empty and is replaced from the share_permission string array in initComponent.
     */
    String[] permissions = {};
    @Override
    protected int getContentView() {
        return R.layout.activity_share_deatail;
    }

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.guest_set);
        // Labels are built by joining a localized prefix with the share's value, for example the
        // share-user prefix followed by the user name.
        tvSharedevDetailName1.setText(getString(R.string.shre_user)+alarmShareBean.getUserName());
        tvSharedevDetailTime.setText(getString(R.string.share_time)+alarmShareBean.getShareTime());
        tvSharedevDetailDevName.setText(alarmShareBean.getDeviceName());
        tvSharedevDetailId2.setText(alarmShareBean.getDeviceNO());
        permissions=getResources().getStringArray(R.array.share_permission);
        formitemShare.setValue(alarmShareBean.getShareRight());
        formitemShare.setOptionListener((value, option) -> {
            // While the request runs, the form item shows progress and hides its value; both
            // onSuccess and onError put it back.
            formitemShare.setPbOn();
            formitemShare.setTvalueoff();
            HashMap<String, Object> map = new HashMap<>();
            map.put("deviceUserID", alarmShareBean.getDeviceUserID());
            // The option is sent as a string, made by appending an empty string.
            map.put("allPermissions", option + "");
            OkUtil.postRequest(ResouceConstants.editShare(), mContext, mContext, map, new JsonCallback<ResponseBean>(mActivity,true) {
                @Override
                public void onSuccess(Response<ResponseBean> response) {
                    formitemShare.setPbOff();
                    formitemShare.setTvalueOn();
                    // The displayed value changes only on status 200; otherwise the old value
                    // stays and a failure toast is shown.
                    if (response.body().statusCode == 200){
                        formitemShare.setValue(option+"");
                        ToastUtils.toastShort(mContext, getString(R.string.set_success));
                    }else{
                        ToastUtils.toastShort(mContext,getString(R.string.set_defeat));
                    }
                }

                @Override
                public void onError(Response<ResponseBean> response) {
                    super.onError(response);
                    formitemShare.setPbOff();
                    formitemShare.setTvalueOn();
                }
            });
        });
    }

    @Override
    protected void getLastIntentData(Intent intent) {
        super.getLastIntentData(intent);
        alarmShareBean = (AlarmShareBean) intent.getSerializableExtra("List_Guest");
    }

    /**
     * The right menu icon is bound to this method too, but it has no case here, so its clicks do
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_sharedev_detail_delete:
                // The warning message is the clear_content text, the user name and a question
                // mark; only the OK button sends the request.
                CommanDialog.showDangerousDialog(getString(R.string.warning), getString(R.string.clear_content)+alarmShareBean.getUserName()+"?", fm, new DialogClickface() {

                    @Override
                    public void onclickOk() {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("deviceUserID", alarmShareBean.getDeviceUserID());
                        OkUtil.postRequest(ResouceConstants.setRemoveShareDev(), mActivity, mActivity, map, new JsonCallback<ResponseBean>(mActivity,true) {
                            @Override
                            public void onSuccess(Response<ResponseBean> response) {
                                if (response.body().statusCode == 200){
                                    ToastUtils.toastShort(mContext,getString(R.string.set_success));
                                    // Result code 1005 is set only after a 200 reply and before
                                    // finish, so the caller gets it only when removal succeeded.
                                    setResult(1005);
                                    finish();
                                }else{
                                    ToastUtils.toastShort(mContext,getString(R.string.set_defeat));
                                }
                            }
                        });
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });


                break;
        }
    }
}
