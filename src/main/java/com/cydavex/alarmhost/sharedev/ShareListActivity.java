/*
 * Shows which users the current device is shared with, and lets the owner share it with another
 * user. On every start it posts a request for share records, keeps those whose device number
 * matches this device and refreshes the list. It then updates the used and remaining counts
 * against a limit of 10. Tapping a row opens a detail screen for that record. The share button
 * opens a dialog, and the dialog's result is posted as a new share permission; a 200 status
 * reloads the list. The view fields are filled in by ShareListActivity_ViewBinding.
 */
package com.cydavex.alarmhost.sharedev;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.AlarmShareBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareListActivity extends BaseAlarmActivity {

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    TextView tvSharedevGuestListDevId;
    TextView tvSharedevGuestListShareNum;
    TextView tvSharedevGuestListNoShareNum;
    TextView tvSharedevGuestListShare;
    ConstraintLayout glSecond;
    TextView text;
    RecyclerView rvSharedevGuestList;
    /**
     * The adapter's backing list. It is cleared and refilled in place rather than replaced, and
     * item clicks read from it by adapter position.
     */
    private List<AlarmShareBean> list_guest = new ArrayList<>();
    private BaseRecyclerAdapter<AlarmShareBean> baseRecyclerAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_share_list;
    }

    @Override
    protected void initComponent() {
        tvTopBar.setText(getString(R.string.share_manage));
        tvSharedevGuestListDevId.setText(getString(R.string.device) + ":" + device.getDeviceName());
        setRV();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including on return from the detail screen opened below, so the
        // list is refreshed without showing a progress indicator.
        getShareList(false);
    }

    private void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<AlarmShareBean>(mContext, list_guest) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_guestlist;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, AlarmShareBean useIotClientInfo) {
                holder.setText(R.id.tv_guest_rv_item_name, useIotClientInfo.getUserName());
                holder.setText(R.id.tv_guest_rv_item_time, useIotClientInfo.getShareTime());
            }

        };
        rvSharedevGuestList.setLayoutManager(new LinearLayoutManager(mContext));
        rvSharedevGuestList.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mContext, ShareDeatailActivity.class);
            // putExtra only accepts a Serializable or Parcelable object here, so AlarmShareBean
            // must implement one of them.
            intent.putExtra("List_Guest", list_guest.get(position));
            startActivityForResult(intent, 1000);
        });
    }

    public void getShareList(boolean showProgress) {
        HashMap<String, Object> params = new HashMap<>();
        // Only the first page of up to 25 records is requested, so records beyond it are never
        // counted or shown.
        params.put("pageNum", "1");
        params.put("numPerPage", "25");
        OkUtil.postRequest(ResouceConstants.getShareList(), mActivity, mContext, params, new JsonCallback<ResponseBean<List<AlarmShareBean>>>(mActivity, showProgress) {
            @Override
            public void onSuccess(Response<ResponseBean<List<AlarmShareBean>>> response) {
                // A null value returns early and leaves the previous list and counters unchanged.
                if (response.body().value == null) return;
                List<AlarmShareBean> list_sharedev = response.body().value;
                list_guest.clear();
                for (int i = 0; i < list_sharedev.size(); i++) {
                    if (list_sharedev.get(i).getDeviceNO().equals(device.getDeviceNO())) {
                        list_guest.add(list_sharedev.get(i));
                    }
                }
                baseRecyclerAdapter.notifyDataSetChanged();
                tvSharedevGuestListShareNum.setText(list_guest.size() + "");
                // Remaining shares are 10 minus the count, clamped at zero. For example, 3 guests
                // show "7", and 12 guests show "0" instead of "-2".
                tvSharedevGuestListNoShareNum.setText((10 - list_guest.size() >= 0 ? (10 - list_guest.size()) : 0) + "");
                // At 10 or more guests the share button is greyed and made non-clickable. This
                // method has no branch that re-enables it.
                if (list_guest.size() >= 10) {
                    tvSharedevGuestListShare.setBackgroundResource(R.drawable.bg_shape_gray);
                    tvSharedevGuestListShare.setClickable(false);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_sharedev_guestList_share:
                // The dialog passes back the entered user name and a numeric right, which is
                // turned into a string for the request.
                CommanDialog.showShareDevDialog(getString(R.string.share), "", fm, 1, (shareUserName, shareRight) -> {
                    setSharePermission(shareUserName, "" + shareRight);
                });
                break;
        }
    }

    public void setSharePermission(String userName, String shareRight) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceID", device.getDeviceId());
        params.put("userName", userName);
        params.put("shareRight", shareRight);
        OkUtil.postRequest(ResouceConstants.setShareDevToFamily(), mContext, mContext, params, new JsonCallback<ResponseBean>(mActivity, true) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                // Only status 200 shows the success toast and reloads the list. Any other status
                // is silently ignored here.
                if (response.body().statusCode == 200) {
                    ToastUtils.toastShort(mContext, getString(R.string.set_success));
                    getShareList(false);
                }
            }
        });
    }
}
