/*
 * Shows and edits the users stored on an accessory: it reads each user's password and permission
 * level from the terminal, lists them, and writes changes back one field at a time. onResume and
 * pull-to-refresh both call getListDataInfo, which refills list_user from the reply and redraws.
 * Tapping a row opens a two-item menu. Each choice sends one setting through setSettingParams and
 * updates the matching list entry only when the reply value is "0". Loading relies on acces, and
 * row binding on stringArray, both set in initComponent.
 */
package com.cydavex.alarmhost.accessories.keyboard;

import android.annotation.SuppressLint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.SmartCenter;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.net.DirectionCallBack;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.Accessories;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.UserPermissionBean;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.DialogUtil;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserPermissionActivity extends BaseAlarmActivity {

    /**
     * Shared by the adapter, the loader and both edit callbacks; row position i is user number i+1
     * in the requests.
     */
    List<UserPermissionBean> list_user = new ArrayList<>();
    BaseRecyclerAdapter<UserPermissionBean> baseRecyclerAdapter;
    Accessories acces;

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.rv_access_keyboard_user)
    RecyclerView rvAccessKeyboardUser;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_permission;
    }

    /**
     * Permission labels; a parsed level indexes it directly, and a picked label's index is sent as
     * the new level.
     */
    String[] stringArray;

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.user_pwd);
        acces = SmartCenter.getInstance().getAcces();
        stringArray = getResources().getStringArray(R.array.user_permission_list);
        refresh.setColorSchemeResources(R.color.colorBlue);
        if (!refresh.isRefreshing()) {
            // Pull-to-refresh reloads without a progress dialog, since the spinner already shows
            // activity.
            refresh.setOnRefreshListener(() -> getListDataInfo(false));
        }
        setRV();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with a progress dialog each time the screen comes to the front.
        getListDataInfo(true);
    }

    private void setRV() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<UserPermissionBean>(mContext, list_user) {

            @Override
            @SuppressLint("SetTextI18n")
            protected void bindData(RecyclerViewHolder holder, int i, UserPermissionBean userPermissionBean) {
                holder.setVisibility(R.id.tv_foritem_title, true);
                holder.setVisibility(R.id.tv_foritem_intro, true);
                holder.setVisibility(R.id.iv_foritem_righticon, true);
                // The zero is always prefixed: row 0 shows the user label plus " 01", and row 9
                // shows " 010".
                holder.setText(R.id.tv_foritem_title, getString(R.string.user) + " 0" + (i + 1));
                holder.setText(R.id.tv_foritem_intro, getString(R.string.user_pwd) + ": " + userPermissionBean.getUserPwd());
                // Unparsable levels fall back to 0, and levels of 3 or more show the third label:
                // "1" shows stringArray[1] and "5" shows stringArray[2].
                int level = 0;
                try {
                     level = Integer.parseInt(userPermissionBean.getLevel());
                } catch (Exception ignore) {

                }
                holder.setText(R.id.tv_foritem_value, stringArray[level >= 3 ? 2 : level]);
            }

            @Override
            protected int getItemLayoutId(int i) {
                return R.layout.layout_view_foritem;
            }
        };
        rvAccessKeyboardUser.setLayoutManager(new LinearLayoutManager(mContext));
        rvAccessKeyboardUser.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener((view, i) -> showItemClickDialog(i));
    }


    public void getListDataInfo(boolean showProgress) {

        ArrayList<HashMap<String, String>> paraList = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        // Requests parameters 1 and 2 of type 2, sort 0; the reply is read as consecutive pairs,
        // one pair per user.
        map.put("paraType", "2");
        map.put("paraSort", "0");
        map.put("paraID", "1,2");
        paraList.add(map);

        DirectionRequest.getTerminalPara9016(mActivity, showProgress, device.getDeviceId(), acces.getMac(), paraList, response -> {
            // Stops the pull-to-refresh spinner before any check on the reply's content.
            if (refresh != null && refresh.isRefreshing()) {
                refresh.setRefreshing(false);
            }
            if (response.body().value == null) return;
            if (response.body().value.getParaList() == null) return;
            List<ParaIDBean> paraIDBeans = response.body().value.getParaList();

            // Cleared only after the reply is known to hold a list, so a reply with no value or
            // list keeps the old rows.
            list_user.clear();
            // Entries 2i and 2i+1 make user i; with 5 entries, 2 users are built and the fifth is
            // ignored.
            for (int i = 0; i < paraIDBeans.size() / 2; i++) {
                list_user.add(new UserPermissionBean(paraIDBeans.get(2 * i).getParaValue(), paraIDBeans.get(2 * i + 1).getParaValue()));
            }
            baseRecyclerAdapter.notifyDataSetChanged();
        });
    }

    private void showItemClickDialog(int i) {
        final DialogUtil dialogUtil = new DialogUtil();
        dialogUtil.show(fm, null);
        dialogUtil.setCancelable(true);
        dialogUtil.setDialogListener((inflater, container, savedInstanceState) -> {
            View v = inflater.inflate(R.layout.layout_dialog_acc_menu, container, false);
            View.OnClickListener onClickListener = v1 -> {
                // Either choice opens its own dialog and then falls through to dismiss this menu.
                switch (v1.getId()) {
                    case R.id.tv_dialog_first:
                        // The wheel starts from the user's current password and is attached to the
                        // first child of the activity's content view.
                        HYDiaologUtils.showNumWheel4Dialog(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), getString(R.string.pwd_set), mContext, 9, 0, list_user.get(i).getUserPwd(), new DialogInputInface() {
                            @Override
                            public void onclickOk(String mRet) {
                                ArrayList<HashMap<String, String>> paraList = new ArrayList<>();
                                // Writes field 2 of user i+1; the new password reaches the list
                                // only after the terminal replies "0".
                                paraList.add(HYStringUtils.getMapWithAllPlus("2", (i + 1) + "", "2", mRet + ""));
                                setSettingParams(paraList, response -> {
                                    if (response.body().value == null) return;
                                    if (response.body().value.equals("0")) {
                                        list_user.get(i).setUserPwd(mRet);
                                        baseRecyclerAdapter.notifyDataSetChanged();
                                    }
                                });
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        });
                        break;
                    case R.id.tv_dialog_second:
                        // Preselects the current level in the choice dialog, or 0 when it cannot
                        // be parsed.
                        int level = 0;
                        try {
                            level = Integer.parseInt(list_user.get(i).getLevel());
                        } catch (Exception ignore) {

                        }
                        HYDiaologUtils.showSingleChoiceDialog(mContext, getString(R.string.permission_set), stringArray, level, tvTopBar, (dialogInterface, which) -> {
                            ArrayList<HashMap<String, String>> paraList = new ArrayList<>();
                            // The picked label's index becomes the new level, written as field 1
                            // of user i+1.
                            paraList.add(HYStringUtils.getMapWithAllPlus("2", (i + 1) + "", "1", which + ""));//level
                            setSettingParams(paraList, response -> {
                                if (response.body().value == null) return;
                                if (response.body().value.equals("0")) {
                                    list_user.get(i).setLevel(which + "");
                                    baseRecyclerAdapter.notifyDataSetChanged();
                                }
                            });
                        });
                        break;
                }
                dialogUtil.dismiss();
            };
            TextView tv1 = v.findViewById(R.id.tv_dialog_first);
            TextView tv2 = v.findViewById(R.id.tv_dialog_second);
            tv1.setText(R.string.pwd_set);
            tv2.setText(R.string.permission_set);
            tv1.setOnClickListener(onClickListener);
            tv2.setOnClickListener(onClickListener);
            return v;
        });
    }

    public void setSettingParams(ArrayList<HashMap<String, String>> paraList, DirectionCallBack callBack) {
        // Always shows a progress dialog; each caller's callback decides what the reply means.
        DirectionRequest.setTerminalPara9015P(mActivity, true, device.getDeviceId(), acces.getMac(), paraList, callBack);
    }

    @OnClick({R.id.iv_top_back, R.id.iv_top_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

}
