/*
 * Shows the guests a device has been shared with, the share counts, and a share button that opens
 * ShareActivity. It also checks that the device has a particular visitor password. The device id
 * and name come from the inherited stateInfo. onCreate binds the views, then fills the header,
 * sets up the adapter and starts the password check. Every onStart fetches the guest list again
 * over HTTP. The password check is asynchronous: the P2P request is answered through the
 * RxBus-tagged methods at the end, which may send a set-password request and resend it.
 */
package com.cydavex.ipc.sharedev;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.libhttp.entity.GetGuestListResult;
import com.libhttp.subscribers.SubscriberListener;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;
import com.cydavex.utils.AppManager;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.ipcentity.ACKinfos;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseIpcActivity;

import java.util.ArrayList;
import java.util.List;

public class GuestListActivity extends BaseIpcActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvSharedevGuestListDevId;
    TextView tvSharedevGuestListShareNum;
    TextView tvSharedevGuestListNoShareNum;
    ConstraintLayout glSecond;
    TextView text;
    RecyclerView rvSharedevGuestList;
    TextView tvSharedevGuestListShare;
    /**
     * Backing list of the adapter. It is cleared and refilled in place, so the adapter keeps the
     * same instance and only needs a notify.
     */
    private List<GetGuestListResult.GuestListBean> list_guest = new ArrayList<>();

    private BaseRecyclerAdapter<GetGuestListResult.GuestListBean> baseRecyclerAdapter;
    private String str_deviceId;
    private String str_deviceName;
    /**
     * The share button's original background, saved before any result can replace it with the gray
     * shape, so it can be restored when sharing is possible again.
     */
    private Drawable shareBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_list);
        ButterKnife.bind(this);
        getLastClassInten();
        initUI();
    }

    private void initUI() {
        tvTopBar.setText(getString(R.string.share_manage));
        // Relies on getLastClassInten having filled str_deviceName, which the call order in
        // onCreate ensures.
        tvSharedevGuestListDevId.setText(getString(R.string.device) + ":" + str_deviceName);
        shareBackground = tvSharedevGuestListShare.getBackground();
        setRV();
        checkVisitorPwd();
    }

    private void setVisitorPwd() {
        // This dialog is dismissed when vRetSetVisitorDevicePassword arrives or when any
        // guest-list response comes in.
        if (progressDialog != null) progressDialog.show();
        // Sends the same value that getVistorPwd compares against, so once the device reports it,
        // no further set request is made.
        P2PHandler.getInstance().setDeviceVisitorPassword(stateInfo.getContactIds(), stateInfo.getStr_devciePwd(), "1122123", 0);
    }

    private void checkVisitorPwd() {
        // The reply does not return here; it arrives later as the RxBus event that getVistorPwd
        // handles.
        P2PHandler.getInstance().getNpcSettings(stateInfo.getContactIds(), stateInfo.getStr_devciePwd(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Runs on every start, not only the first, so the counts and the list reflect changes made
        // in the screens this activity opens.
        getGuestList();
        super.onStart();
    }

    private void getLastClassInten() {
        str_deviceName = stateInfo.getRemarkName();
        str_deviceId = stateInfo.getContactIds();
    }

    private void setRV() {
        // bindData fills each row from the bean at the same position in list_guest.
        baseRecyclerAdapter = new BaseRecyclerAdapter<GetGuestListResult.GuestListBean>(mContext, list_guest) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, GetGuestListResult.GuestListBean item) {
                holder.setText(R.id.tv_guest_rv_item_name, item.getName());
                holder.setText(R.id.tv_guest_rv_item_time, item.getCreateTime());
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_guestlist;
            }
        };
        rvSharedevGuestList.setLayoutManager(new LinearLayoutManager(mContext));
        rvSharedevGuestList.setAdapter(baseRecyclerAdapter);

        // The position indexes list_guest directly. This matches the rows because the adapter was
        // built on this same list.
        baseRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mContext, GuestDetailActivity.class);
            intent.putExtra("DeviceId", str_deviceId);
            // Passing the bean as an extra requires its type to be Serializable or Parcelable.
            intent.putExtra("List_Guest", list_guest.get(position));
            startActivity(intent);
        });
    }

    public void getGuestList() {
        HttpSend.getInstance().getGuestList(str_deviceId, new SubscriberListener<GetGuestListResult>() {
            @Override
            public void onStart() {
                if (progressDialog != null) progressDialog.show();
            }

            @Override
            public void onNext(GetGuestListResult getGuestListResult) {
                if (progressDialog != null) progressDialog.dismiss();
                // Only "0" and "10902012" are handled. Any other code only dismisses the dialog,
                // and the previous list stays on screen.
                switch (getGuestListResult.getError_code()) {
                    case "0":
                        // Cleared right before the refill, so repeated fetches from onStart never
                        // add duplicate rows.
                        list_guest.clear();
                        // Concatenating with an empty string turns the number into text; passing
                        // an int to setText would be read as a string resource id.
                        tvSharedevGuestListShareNum.setText("" + getGuestListResult.getGuestCount());
                        tvSharedevGuestListNoShareNum.setText("" + getGuestListResult.getCanShareCount());
                        Log.e("分享列表", getGuestListResult.getGuestList().toString());
                        list_guest.addAll(getGuestListResult.getGuestList());
                        baseRecyclerAdapter.notifyDataSetChanged();
                        // Example: a result with canShareCount 0 grays the button and makes it
                        // unclickable. A later result with 2 restores the saved background and
                        // makes it clickable again.
                        if (getGuestListResult.getCanShareCount() == 0) {
                            tvSharedevGuestListShare.setBackgroundResource(R.drawable.bg_shape_gray);
                            tvSharedevGuestListShare.setClickable(false);
                        } else {
                            tvSharedevGuestListShare.setBackground(shareBackground);
                            tvSharedevGuestListShare.setClickable(true);
                        }
                        break;
                    case "10902012":
                        // For this code the user is sent to the login screen and the list is left
                        // untouched.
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

    /**
     * Called through GuestListActivity_ViewBinding. Ids other than the back icon and the share
     * button are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // onNext makes this button unclickable while canShareCount is zero.
            case R.id.tv_sharedev_guestList_share:
                Intent intent = new Intent(mContext, ShareActivity.class);
                intent.putExtra("DeviceId", str_deviceId);
                startActivity(intent);

                break;
        }
    }

    @Subscribe(tags = @Tag("vRetNPCVistorPwd"))
    public void getVistorPwd(Integer npcSetParm) {
        Log.e("getVistorPwd: ", npcSetParm + "+");
        // Any reported value other than the one setVisitorPwd sends triggers a set request. A
        // matching value ends the check without sending anything.
        if (npcSetParm != 1122123) setVisitorPwd();
    }

    @Subscribe(tags = @Tag("ACK_VRetSetVisitorDevicePassword"))
    public void ACK_vRetSetGuestPassword(ACKinfos returnSetDevPassword) {
        Log.e("设置访客密码回调正式", returnSetDevPassword.toString() + "++");
        // Only 9998 acts, by sending the same set request again; 9997 and 9999 are accepted
        // without action.
        switch (returnSetDevPassword.getResult()) {

            case 9997:

                break;
            case 9998:
                setVisitorPwd();
                break;
            case 9999:

                break;
        }
    }

    @Subscribe(tags = @Tag("vRetSetVisitorDevicePassword"))
    public void vRetSetVisitorDevicePassword(Integer result) {
        // Closes the dialog that setVisitorPwd opened, whatever the result value is.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }
}
