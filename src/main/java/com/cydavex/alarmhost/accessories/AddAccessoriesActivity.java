/*
 * Shows the accessory types that can be added, in three four-column grids (control, detector and
 * other), and opens AddAcceConnectActivity for the chosen tile. initComponent fills the three
 * lists from parallel icon and name arrays. The setRv* methods then each build an adapter over one
 * list, attach it and install a click handler. That handler turns the grid position into one
 * running index across all three groups. Results from the connect screen come back through
 * onActivityResult, which either closes this screen with the same code or sends a remote control
 * request for the current device.
 */
package com.cydavex.alarmhost.accessories;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.alarmentity.DevMenuInfos;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.widget.RecyclerView4ScrollView;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.List;

public class AddAccessoriesActivity extends BaseAlarmActivity {

    /**
     * 控制设备列表集合
     */
    List<DevMenuInfos> list_control = new ArrayList<>();
    /**
     * 探测设备列表集合
     */
    List<DevMenuInfos> list_detector = new ArrayList<>();
    /**
     * 其他设备列表集合
     */
    List<DevMenuInfos> list_other = new ArrayList<>();

    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;
    RecyclerView4ScrollView rvAlarmAccessoriesControl;
    RecyclerView4ScrollView rvAlarmAccessoriesDetector;
    RecyclerView4ScrollView rvAlarmAccessoriesOther;

    /**
     * Reassigned by each setRv* call, so after initComponent it holds only the "other" grid's
     * adapter; the first two adapters stay reachable only through their RecyclerViews.
     */
    BaseRecyclerAdapter<DevMenuInfos> baseRecyclerAdapter;

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.add);
        // Icon and name arrays are parallel, with entry i of each describing one tile. Each loop
        // takes its bound from the icon array, so a names array shorter than its icons array would
        // throw ArrayIndexOutOfBoundsException.
        int[] controlIcons = {R.drawable.remote_control_pic_132, R.drawable.frid_pic_132};
        int[] controlNames = {R.string.control, R.string.rfid};


        for (int i = 0; i < controlIcons.length; i++) {
            list_control.add(new DevMenuInfos(controlNames[i], controlIcons[i], null));
        }

        int[] detectorIcons = {R.drawable.infrared_sensor_on, R.drawable.door_magnetic_on, R.drawable.vibration_sensor_on,
                R.drawable.water_sensor_pic, R.drawable.smokesensor};
        int[] detectorNames = {R.string.infrared, R.string.door_sensor, R.string.smart_vibration,
                R.string.water_sensor, R.string.smoke_sensor};
        for (int i = 0; i < detectorIcons.length; i++) {
            list_detector.add(new DevMenuInfos(detectorNames[i], detectorIcons[i], null));
        }

        int[] otherIcons = {R.drawable.smart_socket_pic_132, R.drawable.accessories_png_siren_outdoor2,
                R.drawable.accessories_png_siren_little_senso, R.drawable.smart_keyboard};
        int[] otherNames = {R.string.smart_socket,R.string.smart_sensor,
              R.string.smart_indoor_siren, R.string.smart_keyboard};
        for (int i = 0; i < otherIcons.length; i++) {
            list_other.add(new DevMenuInfos(otherNames[i], otherIcons[i], null));
        }

        // The lists must be filled before these calls, because each adapter is created over its
        // list.
        setRvControl();
        setRvDetector();
        setRvOther();
    }

    public void setRvControl() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<DevMenuInfos>(mContext, list_control) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, DevMenuInfos item) {
                holder.setText(R.id.tv_alarm_detail_rv_item_content, getString(item.getName()));
                holder.setDrawable(R.id.iv_alarm_detail_rv_item_text, item.getIcon());
                // Position 1 (the RFID tile) is collapsed to zero width and height. Only the
                // remote control tile is visible, but both stay in the list and keep their
                // positions, so click indexes are unchanged.
                if (position == 1) {//隐藏
                    ViewGroup.LayoutParams lp = holder.getItemView().getLayoutParams();
                    lp.height = 0;
                    lp.width = 0;
                }
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_alarm_detail_manage;
            }
        };
        // Four columns, vertical: two control tiles take one row, five detectors take two rows and
        // four other tiles take one row.
        GridLayoutManager llm = new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false);
        rvAlarmAccessoriesControl.setLayoutManager(llm);
        rvAlarmAccessoriesControl.setAdapter(baseRecyclerAdapter);


        baseRecyclerAdapter.setOnItemClickListener((itemView, position) -> {
            Intent intent = new Intent(mActivity, AddAcceConnectActivity.class);
            // Control tiles map straight to indexes 0 and 1 of the shared index that
            // AddAcceConnectActivity receives.
            intent.putExtra("position", position);
            startActivityForResult(intent, 1000);
        });
    }

    public void setRvDetector() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<DevMenuInfos>(mContext, list_detector) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, DevMenuInfos item) {
                holder.setText(R.id.tv_alarm_detail_rv_item_content, getString(item.getName()));
                holder.setDrawable(R.id.iv_alarm_detail_rv_item_text, item.getIcon());
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_alarm_detail_manage;
            }
        };
        GridLayoutManager llm = new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false);
        rvAlarmAccessoriesDetector.setLayoutManager(llm);
        rvAlarmAccessoriesDetector.setAdapter(baseRecyclerAdapter);

        baseRecyclerAdapter.setOnItemClickListener((itemView, position) -> {
            Intent intent = new Intent(mActivity, AddAcceConnectActivity.class);
            // Offset by the two control tiles, so detector positions 0..4 become 2..6; for
            // example, the smoke sensor at position 4 is sent as 6.
            intent.putExtra("position", position + 2);
            startActivityForResult(intent, 1000);
        });
    }

    public void setRvOther() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<DevMenuInfos>(mContext, list_other) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, DevMenuInfos item) {
                holder.setText(R.id.tv_alarm_detail_rv_item_content, getString(item.getName()));
                holder.setDrawable(R.id.iv_alarm_detail_rv_item_text, item.getIcon());
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_rv_item_alarm_detail_manage;
            }
        };
        GridLayoutManager llm = new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false);
        rvAlarmAccessoriesOther.setLayoutManager(llm);
        rvAlarmAccessoriesOther.setAdapter(baseRecyclerAdapter);

        baseRecyclerAdapter.setOnItemClickListener((itemView, position) -> {
            Intent intent = new Intent(mActivity, AddAcceConnectActivity.class);
            // Offset by two control tiles plus five detector tiles, so other positions 0..3 become
            // 7..10; for example, the smart keyboard at position 3 is sent as 10. Adding a tile to
            // an earlier list would shift these indexes.
            intent.putExtra("position", position + 7);
            startActivityForResult(intent, 1000);
        });
    }


    public void onViewClicked(View view) {
        // Only the back arrow is acted on here. The binding also routes the right menu icon to
        // this method, and that id matches no case, so it has no effect.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;

        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_accessories;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches only on resultCode, never on the 1000 request code. On 1005 the same code is
        // handed to this screen's own caller before closing, so the add flow unwinds with it.
        if (resultCode == 1005) {
            setResult(1005);
            finish();
        } else if (resultCode == 100006) {
            // Uses the device id of the inherited device field and passes these fixed string
            // arguments. The response body is only logged, and the screen stays open.
            DirectionRequest.sendRemoteControlPlus26(mActivity, false, device.getDeviceId(),
                    "0", "28", "0", null, null, response -> {
                        Log.e("onActivityResult: ",response.body().toString());
                    });
        }
    }
}
