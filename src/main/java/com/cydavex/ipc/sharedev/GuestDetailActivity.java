/*
 * Shows one guest of a shared device (remark name, nickname, guest ID, add time) and a read-only
 * list of five permissions decoded from a bit mask. It lets the owner rename the guest, change the
 * permissions or delete the guest. The device ID and the guest record arrive in the intent and
 * must be read before the UI is filled. Each change sends one request through HttpSend, and the
 * returned error code decides whether the screen is updated, the main or login interface opens, or
 * the activity closes. list_guest is shared between the displayed list and the permission dialog.
 */
package com.cydavex.ipc.sharedev;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.libhttp.entity.GetGuestListResult;
import com.libhttp.entity.HttpResult;
import com.libhttp.entity.ModifyPermissionResult;
import com.libhttp.subscribers.SubscriberListener;
import com.p2p.core.P2PSpecial.HttpSend;
import com.cydavex.utils.AppManager;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.ApWiFiInfo;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.DialogUtil;
import com.cydavex.utils.widget.GuestPermissionInface;
import com.cydavex.utils.widget.RecyclerView4ScrollView;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

import java.util.ArrayList;
import java.util.List;

public class GuestDetailActivity extends BaseIpcActivity {

    ConstraintLayout gl1;
    TextView tvTopBar;
    ImageView ivTopBack;
    ImageView ivTopRightMenu;
    ImageView photo;
    TextView tvSharedevDetailName1;
    TextView txt1;
    ImageView ivSharedevDetailEditName;
    TextView tvSharedevDetailId2;
    TextView tvSharedevDetailName2;
    TextView tvSharedevDetailPermissionSet;
    RecyclerView4ScrollView rvGuestPermission;
    TextView tvSharedevDetailDelete;
    TextView tvSharedevDetailTime;


    String str_deviceId;
    /**
     * Guest record from the caller; after a successful rename its name is updated locally, so the
     * edit dialog reopens with the new value.
     */
    GetGuestListResult.GuestListBean guestListBean;
    BaseQuickAdapter<ApWiFiInfo, BaseViewHolder> baseQuickAdapter;
    /**
     * Permission rows in the fixed order setRv adds them; the permission code search reads them by
     * index and assumes this order.
     */
    List<ApWiFiInfo> list_guest = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_detail);
        ButterKnife.bind(this);
        // Must run before initUI, which dereferences guestListBean.
        getLastClassInten();
        initUI();

    }

    private void initUI() {
        tvTopBar.setText(getString(R.string.guest_set));
        // The label is the add_time string followed by the creation time exactly as the record
        // holds it; no formatting is applied here.
        tvSharedevDetailTime.setText(getString(R.string.add_time)+guestListBean.getCreateTime());
        tvSharedevDetailName1.setText(guestListBean.getName());
        tvSharedevDetailName2.setText(guestListBean.getNickName());
        tvSharedevDetailId2.setText(guestListBean.getGuestID());
        setRv();
    }

    private void getLastClassInten() {
        str_deviceId = getIntent().getStringExtra("DeviceId");
        guestListBean = (GetGuestListResult.GuestListBean) getIntent().getSerializableExtra("List_Guest");
    }

    private void setRv() {
        // A row is on when its bit is set in the permission mask, using 0x8, 0x10, 0x20, 0x40 and
        // 0x100 in row order. For example, a mask of 0x48 (72) turns on rows one and four and
        // leaves the other three off.
        long permissions = guestListBean.getPermission();
        list_guest.add(new ApWiFiInfo(getString(R.string.permission_shake), (permissions& 0x8)!=0));
        list_guest.add(new ApWiFiInfo(getString(R.string.permission_voice), (permissions& 0x10)!=0));
        list_guest.add(new ApWiFiInfo(getString(R.string.permission_placback), (permissions& 0x20)!=0));
        list_guest.add(new ApWiFiInfo(getString(R.string.arm_diarm_permission), (permissions& 0x40)!=0));
        list_guest.add(new ApWiFiInfo(getString(R.string.permission_device_message), (permissions& 0x100)!=0));
        baseQuickAdapter = new BaseQuickAdapter<ApWiFiInfo, BaseViewHolder>(R.layout.layout_view_foritem, list_guest) {
            @Override
            protected void convert(BaseViewHolder helper, ApWiFiInfo item) {
                helper.setVisible(R.id.tv_foritem_title,true);
                helper.setVisible(R.id.tv_foritem_value,true);
                helper.setText(R.id.tv_foritem_title, item.getWifiName());
                helper.setText(R.id.tv_foritem_value, item.isSelect() ? GuestDetailActivity.this.getString(R.string.open) : GuestDetailActivity.this.getString(R.string.close));
                helper.setTextColor(R.id.tv_foritem_value,R.color.colorGray);
            }

        };
        rvGuestPermission.setLayoutManager(new LinearLayoutManager(mContext));
        rvGuestPermission.setAdapter(baseQuickAdapter);
    }


    /**
     * Handles back, rename, permission and delete clicks wired up by the binding; any other ID is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_sharedev_detail_edit_name:
                // The dialog starts from the current remark name; only onclickOk sends a request,
                // and cancelling does nothing.
                CommanDialog.showInputDialog(mContext, getString(R.string.edit_note), guestListBean.getName(), "", 20, getSupportFragmentManager(), 1, false, new DialogInputInface() {
                    @Override
                    public void onclickOk(final String trim) {
                        HttpSend.getInstance().modifyVisitorRemarkName(str_deviceId,guestListBean.getGuestID(),trim,new SubscriberListener<HttpResult>(){

                            @Override
                            public void onStart() {
                                progressDialog.show();
                            }

                            @Override
                            public void onNext( HttpResult httpResult) {
                                if(progressDialog!=null&&progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                                // On "0" the new name is saved to the record and the title label;
                                // on "10902012" the main interface opens; any other code leaves
                                // the old name on screen.
                                String error_code = httpResult.getError_code();
                                switch (error_code){
                                    case "0":
                                        ToastUtils.toastShort(mContext,R.string.change_success);
                                        guestListBean.setName(trim);
                                        tvSharedevDetailName1.setText(trim);
                                        break;
                                    case "10902012":
                                        AppManager.goToMainInterface();
                                        break;
                                }
                            }

                            @Override
                            public void onError( String error_code, Throwable e) {
                                if(progressDialog!=null&&progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
                break;
            case R.id.tv_sharedev_detail_permission_set:
                // The dialog receives list_guest, so it opens with the current on/off state of
                // each row.
                CommanDialog.showGuestPermission(mContext, getString(R.string.permission_set), list_guest, getSupportFragmentManager(), new GuestPermissionInface() {
                    @Override
                    public void onOkClick(final List<ApWiFiInfo> list_data) {
                        // pick the first permission code from 100 whose bits match the selected options
                        for (int i = 100; i < 1000; i++) {
                            // Each option is compared with its bit from setRv, and bit 0x2 must be
                            // clear. The single & evaluates all five comparisons, so list_data
                            // must hold at least five rows. With nothing selected the first match
                            // is 128, because 100 through 127 all have 0x40 set. With all five
                            // selected the first match is 376 (0x178).
                            if((i&0x2)==0&
                                    (list_data.get(0).isSelect()==((i&0x8)!=0))&
                                    (list_data.get(1).isSelect()==((i&0x10)!=0))&
                                    (list_data.get(2).isSelect()==((i&0x20)!=0))&
                                    (list_data.get(3).isSelect()==((i&0x40)!=0))&
                                    (list_data.get(4).isSelect()==((i&0x100)!=0))){
                                Log.e("onOkClick: ",i+"+");
                                // The chosen code is sent to the server as a decimal string, for
                                // example "128".
                                HttpSend.getInstance().modifyPermission(str_deviceId, guestListBean.getGuestID(), "" + i, new SubscriberListener<ModifyPermissionResult>() {


                                    @Override
                                    public void onStart() {
                                        Log.e("zxy", "onStart: modifyPermission");
                                        progressDialog.show();
                                    }

                                    @Override
                                    public void onNext( ModifyPermissionResult modifyPermissionResult) {

                                        if(progressDialog!=null&&progressDialog.isShowing()){
                                            progressDialog.dismiss();
                                        }
                                        Log.e("zxy", "onNext: modifyPermission:" + modifyPermissionResult.getError_code());
                                        String error_code = modifyPermissionResult.getError_code();
                                        // On "0" the confirmed rows become list_guest and the list
                                        // is redrawn; on "10902012" the main interface opens; any
                                        // other code changes nothing on screen.
                                        switch(error_code){
                                            case "10902012":
                                                AppManager.goToMainInterface();
                                                break;
                                            case "0":
                                                ToastUtils.toastShort(mContext,R.string.change_success);
                                                list_guest= list_data;
                                                baseQuickAdapter.notifyDataSetChanged();
                                                break;
                                        }

                                    }

                                    @Override
                                    public void onError( String error_code, Throwable e) {
                                        Log.e("zxy", "onError: modifyPermission:" + error_code);
                                        if(progressDialog!=null&&progressDialog.isShowing()){
                                            progressDialog.dismiss();
                                        }
                                    }
                                });
                                // Leaves the search after the first matching code, so at most one
                                // request is sent per confirmation.
                                break;
                            }

                        }
                    }
                });
                break;
            case R.id.tv_sharedev_detail_delete:
                showDangerousDialog();
                break;
        }
    }

    /**
     * Asks for confirmation before deleting. The dialog is made non-cancelable, so back presses
     * and outside touches are ignored and the user must pick one of its two buttons.
     */
    private void showDangerousDialog() {
        DialogUtil dialogUtil = new DialogUtil();
        dialogUtil.show(getSupportFragmentManager(), null);
        dialogUtil.setCancelable(false);

        dialogUtil.setDialogListener(new DialogUtil.DialogListener() {
            @Override
            public View creatDialogView(LayoutInflater inflater, ViewGroup variable, Bundle savedInstanceState) {
                View view = inflater.inflate(R.layout.layout_dialog_yes_or_no, variable, false);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_dialog_Yes_Or_No_cancel:
                                dialogUtil.dismiss();
                                break;
                            case R.id.tv_dialog_Yes_Or_No_ok:
                                dialogUtil.dismiss();
                                deleteGuest();
                                break;
                        }
                    }
                };
                TextView tv_cancel = (TextView) view.findViewById(R.id.tv_dialog_Yes_Or_No_cancel);
                TextView tv_ok = (TextView) view.findViewById(R.id.tv_dialog_Yes_Or_No_ok);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_dialog_Yes_Or_No_Title);
                TextView tv_msg = (TextView) view.findViewById(R.id.tv_dialog_Yes_Or_No_message);
                tv_cancel.setText(R.string.cancel);
                tv_ok.setText(R.string.ok);
                tv_title.setText(R.string.warning);
                tv_msg.setText(R.string.guest_del_message);
                tv_cancel.setOnClickListener(listener);
                tv_ok.setOnClickListener(listener);

                return view;
            }
        });

    }

    /**
     * Deletes this guest from the device. On "0" it shows a toast and closes the screen; on
     * "10902012" it opens the login interface, unlike the other requests, which open the main
     * interface. Other codes and failures only dismiss the progress dialog.
     */
    public void deleteGuest() {
        HttpSend.getInstance().deleteGuestInfo(str_deviceId, guestListBean.getGuestID(), new SubscriberListener<HttpResult>() {
            @Override
            public void onStart() {
                if(progressDialog!=null){
                    progressDialog.show();
                }
            }

            @Override
            public void onNext( HttpResult deleteGuestInfoResult) {
                if(progressDialog!=null&&progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                String error_code = deleteGuestInfoResult.getError_code();
                switch (error_code){
                    case "0":
                        ToastUtils.toastShort(mContext,getString(R.string.delete_success));
                        finish();
                        break;
                    case "10902012":
                        AppManager.goToLoginInterface();
                        break;
                }

            }

            @Override
            public void onError( String error_code, Throwable e) {
                if(progressDialog!=null&&progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
        });
    }


}
