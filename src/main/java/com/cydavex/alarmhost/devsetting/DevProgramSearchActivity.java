/*
 * Lets the user read and write a device's program parameters by address. Picking an address in
 * formitem1 immediately calls submitBtnClick, which posts a query command and shows the returned
 * value in formitem2. The two SmsItem rows collect an address and a data string; the send button
 * checks both and posts a set command through DirectionRequest. Both commands are JSON strings
 * placed under parameter ID "255" in the request's parameter list.
 */
package com.cydavex.alarmhost.devsetting;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.utils.widget.formitem.SmsItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc: 程序操作
 */

public class DevProgramSearchActivity extends BaseAlarmActivity {


    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    @BindView(R.id.formitem1)
    FormItem formitem1;
    @BindView(R.id.formitem2)
    FormItem formitem2;
    @BindView(R.id.tv_sms_send_sms01)
    TextView tvSmsSendSms01;

    /**
     * Two rows: the address at index 0 and the data at index 1.
     */
    protected SmsItem[] smsList;

    @Override
    protected void initComponent() {
        tvTopBar.setText(R.string.progress_oprate);
        // Confirming the wheel both stores the address and sends the query, so each pick refreshes
        // formitem2; cancel leaves everything as it was.
        formitem1.setFormListener((dialog, which) -> {
            HYDiaologUtils.showNumWheel3Dialog(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                    getString(R.string.user_pwd), mContext,9, 0, formitem1.getValue(), new DialogInputInface() {
                        @Override
                        public void onclickOk(String msg) {
                            formitem1.setValue(msg);
                            submitBtnClick();
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
        });
        // The array is created here, before any listener below reads it, so only the first two ids
        // in AlarmSmartConstants.List_SMS_Item_Id are used.
        smsList =new SmsItem[2];
        for (int i = 0; i <smsList.length ; i++) {
            smsList[i] =(SmsItem)findViewById(AlarmSmartConstants.List_SMS_Item_Id[i]);
        }
        smsList[0].setValueHint(getString(R.string.please_input_order_address));
        smsList[0].setFormListener((dialog, which) -> {
            HYDiaologUtils.showNumWheel3Dialog(((ViewGroup)findViewById(android.R.id.content)).getChildAt(0),
                    getString(R.string.order_address), mContext, 9, 0, smsList[0].getValue(), new DialogInputInface() {
                        @Override
                        public void onclickOk(String msg) {
                            smsList[0].setValue(msg);
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });

        });

        smsList[1].setValueHint(getString(R.string.please_input_order_data));
        smsList[1].setFormListener((dialog, which) -> {
            // The data is free text typed on a text keyboard, unlike the address, which comes from
            // the same kind of number wheel as formitem1.
            CommanDialog.showInputDialog(mContext, smsList[1].getTitle(),  smsList[1].getValue(),
                    getString(R.string.please_input_order_data),
                    25, fm, InputType.TYPE_CLASS_TEXT, false, new DialogInputInface() {
                        @Override
                        public void onclickOk(String msg) {
                            smsList[1].setValue(msg);
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
        });
    }

    /**
     * Builds a single-entry parameter list; for example, address 12 gives
     * {"dataType":"cmdProgramPara","cmdType":"query","cmdAddress":"12"} with paraFormat "0".
     */
    public void submitBtnClick() {
        ArrayList<Map<String, String>> paraList = new ArrayList<>();
        paraList.add(HYStringUtils.getMapWithIDPlus("255", String.format("{\"dataType\":\"cmdProgramPara\",\"cmdType\":\"query\",\"cmdAddress\":\"%s\"}", formitem1.getValue())));

        Map<String, Object> params = new HashMap<>();
        params.put("deviceID", device.getDeviceId());
        params.put("paraList", paraList);
        params.put("paraFormat", "0");
        // Progress shows on formitem2 until the reply arrives.
        formitem2.setPbOn();
        OkUtil.postRequest(ResouceConstants.setTerminalPara(),
                mContext,mContext, params,

                new JsonCallback<ResponseBean<ResponseBean02<List<ParaIDBean>>>>(mActivity,false) {
                    @Override
                    public void onSuccess(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
                        List<ParaIDBean> paraList = response.body().value.getParaList();

                        // Progress is cleared before the null check, so a reply with no list still
                        // stops the spinner. Only the first entry's value is displayed.
                        formitem2.setPbOff();
                        if (paraList == null) {
                            return;
                        }
                        formitem2.setValue(paraList.get(0).getParaValue());
                    }
                });

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_dev_program_search;
    }

    @OnClick({R.id.iv_top_back, R.id.iv_top_right_menu, R.id.tv_sms_send_sms01})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;

            case R.id.tv_sms_send_sms01:
                // An empty address or empty data shows that row's hint as the toast and sends
                // nothing.
                if (TextUtils.isEmpty(smsList[0].getValue())) {
                    ToastUtils.toastShort(mContext, smsList[0].getValueHint());
                    return;
                }
                if (TextUtils.isEmpty(smsList[1].getValue())) {
                    ToastUtils.toastShort(mContext, smsList[1].getValueHint());
                    return;
                }
                ArrayList<HashMap<String, String>> paraList = new ArrayList<>();
                // '*' is sent as 'A'; backslashes and quotes are escaped for the JSON string
                String data = smsList[1].getValue().replace("*", "A")
                        .replace("\\", "\\\\").replace("\"", "\\\"");
                // Example: address 7 and data 1*2 give
                // {"dataType":"cmdProgramPara","cmdType":"set","cmdAddress":"7","cmdData":"1A2"}.
                paraList.add(HYStringUtils.getMapWithIDPlus("255", String.format("{\"dataType\":\"cmdProgramPara\",\"cmdType\":\"set\",\"cmdAddress\":\"%s\",\"cmdData\":\"%s\"}", smsList[0].getValue(),data)));
                DirectionRequest.setTerminalPara(mActivity, true, device.getDeviceId(), "0", paraList, response -> {
                    // A reply value of "0" means the set succeeded; a null value shows no toast at
                    // all.
                    if (response.body().value == null) {
                        return;
                    }
                    if (response.body().value.equals("0")) {
                        ToastUtils.toastShort(mContext, getString(R.string.set_success));
                    } else {
                        ToastUtils.toastShort(mContext, getString(R.string.set_defeat));
                    }
                });

                break;
        }
    }
}
