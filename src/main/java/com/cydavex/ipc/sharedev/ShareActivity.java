/*
 * Lets the user choose guest permissions, turns the choice into a numeric permission code, asks
 * the server for an invite link with that code and shows part of the link as a QR code. onCreate
 * reads the device id from the intent. initUI then opens the permission dialog, and its callback
 * computes the code and calls getInViteCode. The refresh icon spins and repeats the request with
 * the last computed code. If no code has been computed yet, a default is used.
 */
package com.cydavex.ipc.sharedev;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.libhttp.entity.GetInviteCodeResult;
import com.libhttp.subscribers.SubscriberListener;
import com.p2p.core.P2PSpecial.HttpSend;
import com.cydavex.utils.AppManager;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.ApWiFiInfo;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;
import com.cydavex.zxing.encoding.EncodingHandler;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseIpcActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    ImageView ivSharedevSharePic;
    ImageView ivSharedevShareRefresh;
    /**
     * Five permission entries with their initial selection. The dialog callback reads them by
     * position 0 to 4, so their order matters.
     */
    List<ApWiFiInfo> list_guest = new ArrayList<>();
    String str_permission;
    /**
     * Candidate logos for the center of the QR code; only index 1 is used.
     */
    int[] share_photo = new int[]{R.mipmap.ic_launcher_smart, R.mipmap.ic_launcher_zh,
            R.mipmap.ic_launcher_mx, R.mipmap.ic_launcher, R.mipmap.ic_launcher_tr};
    private String str_deviceId;
    private String str_deviceName;
    ObjectAnimator animator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        getLastClassInten();
        initUI();
    }

    private void initUI() {
        list_guest.add(new ApWiFiInfo(getString(R.string.permission_shake), true));
        list_guest.add(new ApWiFiInfo(getString(R.string.permission_voice), true));
        list_guest.add(new ApWiFiInfo(getString(R.string.permission_placback), true));
        list_guest.add(new ApWiFiInfo(getString(R.string.arm_diarm_permission), false));
        list_guest.add(new ApWiFiInfo(getString(R.string.permission_device_message), false));
        tvTopBar.setText(getString(R.string.share_face));
        // One full turn over 800 ms, played again on each refresh click.
        animator = ObjectAnimator.ofFloat(ivSharedevShareRefresh, "rotation", 0f, 360f);
        animator.setDuration(800);
        CommanDialog.showGuestPermission(mContext, getString(R.string.permission_set), list_guest, getSupportFragmentManager(), list -> {
            // 获取权限码
            for (int i = 50; i < 1000; i++) {
                // Finds the smallest i from 50 up where bit 0 is 1, bit 1 is 0 and bit 2 is 1,
                // bits 3 to 6 match entries 0 to 3, and bit 8 matches entry 4; bit 7 is left free.
                // With the initial selection (true, true, true, false, false) the result is
                // 1+4+8+16+32 = 61. With nothing selected, the smallest match, 5, is below 50, so
                // the loop moves on to 5+128 = 133.
                if ((((i & 1) == 1) & ((i & (1 << 1)) == 0) & ((i & (1 << 2)) != 0) & (list.get(0).isSelect() == ((i & (1 << 3)) != 0)) &
                        (list.get(1).isSelect() == ((i & (1 << 4)) != 0)) & (list.get(2).isSelect() == ((i & (1 << 5)) != 0))
                        & (list.get(3).isSelect() == ((i & (1 << 6)) != 0))
                        & (list.get(4).isSelect() == ((i & (1 << 8)) != 0)))) {
                    // Kept so a refresh reuses the same code; it stays null until the dialog
                    // returns.
                    str_permission = i + "";
                    Log.e("initUI: ", str_permission);
                    getInViteCode(i + "");
                    // Stops at the first match, so the smallest qualifying code is the one sent.
                    break;
                }
            }
        });
    }


    private void getLastClassInten() {
        Intent intent = getIntent();
        // GuestListActivity puts this extra as "DeviceId"; it is null if the extra is missing.
        str_deviceId = intent.getStringExtra("DeviceId");
    }


    public void getInViteCode(String permission) {
        // Example: a refresh before the dialog has returned sends "61", which is also the code the
        // initial selection produces.
        permission = TextUtils.isEmpty(permission) ? "61" : permission;
        HttpSend.getInstance().getInviteCodeByMode(str_deviceId, permission, "1", new SubscriberListener<GetInviteCodeResult>() {
            @Override
            public void onStart() {
                if (progressDialog != null) progressDialog.show();
            }

            @Override
            public void onNext(GetInviteCodeResult getInviteCodeResult) {
                if (progressDialog != null) progressDialog.dismiss();
                switch (getInviteCodeResult.getError_code()) {
                    case "0":
                        Log.e("onNext: ", getInviteCodeResult.getShareLink().toString());

                        // start is the first '&' and start1 the next '&' after it; start2 is where
                        // the fixed prefix begins. The prefix literal is 53 characters long and
                        // contains an '&' itself. So when the link begins with the prefix, the
                        // substring runs from just after the prefix to the following '&'. Example:
                        // the prefix followed by "AB12&x" gives start 41 and start1 57, and the QR
                        // code encodes "AB12".
                        int start = getInviteCodeResult.getShareLink().indexOf("&");
                        int start1 = getInviteCodeResult.getShareLink().indexOf("&", start + 1);
                        int start2 = getInviteCodeResult.getShareLink().indexOf("http://share.cloud-links.net/Share?Type=1&InviteCode=");
                        // Builds a 600 by 600 QR code with the share_photo[1] logo, decoding the
                        // logo from resources on every response.
                        Bitmap bitmap = EncodingHandler.createQRCode(getInviteCodeResult.getShareLink().substring(start2 + 53, start1), 600, 600, BitmapFactory.decodeResource(getResources(), share_photo[1]));
                        ivSharedevSharePic.setImageBitmap(bitmap);

                        break;
                    case "10902012":
                        // For this code the user is sent to the login screen and no QR code is
                        // drawn.
                        AppManager.goToLoginInterface();
                        break;
                }


            }

            @Override
            public void onError(String code, Throwable cause) {
                if (progressDialog != null) progressDialog.dismiss();
                // The error code string itself is shown as the toast text.
                ToastUtils.toastShort(mContext, code);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_sharedev_share_refresh:
                // The rotation starts before the request and always runs its 800 ms, whenever the
                // response arrives.
                animator.start();
                getInViteCode(str_permission);
                break;
        }
    }

}
