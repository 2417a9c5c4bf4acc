/*
 * Edits one alarm phone entry of a device through six form items held in the base class's
 * optionList. The entry is chosen by a position string read from the launching intent.
 * initComponent_ attaches editors that change only local values, getSettingParams asks for the
 * entry's parameters, and parseGetResult copies the returned values into the items with matching
 * ParaIDs. Nothing is sent until the top-right check icon is pressed. That sends every item's
 * value in one setTerminalPara request and closes the screen when the reply is "0".
 */
package com.cydavex.alarmhost.devsetting.alarm;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.ListUtis;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DevPhoneSetActivity extends BaseWifiSetActivity {


    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;

    String mPosition;

    @Override
    public void initComponent_() {
        super.initComponent_();
        // mPosition has already been filled by getLastIntentData, so for position "3" the title is
        // the phone-number label followed by "3".
        tvTopBar.setText(getString(R.string.alarm_phone_NO) + mPosition);
        ivTopRightMenu.setVisibility(View.VISIBLE);
        ivTopRightMenu.setImageResource(R.drawable.checked);

        // The dialog caps input at 20 characters, and confirming only stores the text in item 0;
        // no request is made here.
        optionList[0].setFormListener((view, v) -> CommanDialog.showInputDialog(mContext, getString(R.string.alarm_phone_NO), optionList[0].getValue(), "", 20, fm, 2, true, new DialogInputInface() {
            @Override
            public void onclickOk(String content) {
                optionList[0].setValue(content);
            }

            @Override
            public void onClickCancel() {

            }
        }));
        // Item 1 is a choice list built for this device, and the picked entry's content becomes
        // its value.
        optionList[1].setList_key(ListUtis.getAlarmTypeList(device, mContext));
        optionList[1].setOptionKeyListener((position, content, key) -> {
            optionList[1].setValue(content);
        });

        // items 2..5 are switches
        for (int i = 0; i < 4; i++) {
            // index is a fresh final copy on each pass, so each lambda keeps its own item: i from
            // 0 to 3 maps to items 2, 3, 4 and 5.
            final int index = i + 2;
            optionList[index].setSwitchListener(b -> {
                optionList[index].setValue(b);
            });
        }
    }

    @Override
    protected void getLastIntentData(Intent intent) {
        super.getLastIntentData(intent);
        mPosition = intent.getStringExtra("position");
    }

    @Override
    protected int getOptionItemNum() {
        // Six items are needed because indexes 0 to 5 are used in initComponent_.
        return 6;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_phone_set;
    }

    @Override
    public void getSettingParams(ArrayList<HashMap<String, String>> list) {
        // Asks for group "2" at mPosition with parameter IDs 1 to 6, one per form item.
        list.add(HYStringUtils.getMapWithAll("2", mPosition, "1,2,3,4,5,6"));
    }


    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        // If no phone parameter list comes back, the form keeps its current values.
        if (response.body().value.getPhoneParaList() == null) {
            return;
        }
        List<ParaIDBean> list = response.body().value.getPhoneParaList();
        for (int i = 0; i < list.size(); i++) {
            String paraId = list.get(i).getParaID();
            // Every item is checked for each returned ParaID. An ID that matches no item is
            // dropped, and if an ID appears twice, the last value wins.
            for (FormItem fo : optionList) {
                if (paraId.equals(fo.getParaID())) {
                    fo.setValue(list.get(i).getParaValue());
                }
            }
        }
    }

    @Override
    protected String getParaFormat() {
        return "1";
    }

    @OnClick({R.id.iv_top_right_menu, R.id.iv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_right_menu:
                // Builds one map per item in optionList order, each holding group "2", mPosition,
                // the item's ParaID and its current value.
                ArrayList<HashMap<String, String>> paraValueList = new ArrayList<>();
                for (FormItem fi : optionList) {
                    paraValueList.add(HYStringUtils.getMapWithAllPlus("2", mPosition, fi.getParaID(), fi.getValue()));
                }
                DirectionRequest.setTerminalPara(mActivity, true,device.getDeviceId(), getParaFormat(), paraValueList, response -> {
                    // A null reply does nothing. "0" means the change was accepted, so the screen
                    // closes. Any other value shows the failure toast and leaves the edits on
                    // screen.
                    if (response.body().value == null) {
                        return;
                    }
                    if (response.body().value.equals("0")) {
                        ToastUtils.toastShort(mContext, getString(R.string.change_success));
                        finish();
                    } else {
                        ToastUtils.toastShort(mContext, getString(R.string.change_fail));
                    }
                });
                break;

        }
    }

}
