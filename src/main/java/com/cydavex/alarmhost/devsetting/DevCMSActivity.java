/*
 * Edits eleven device parameters, each shown as one row of optionList from the base activity.
 * initComponent_ attaches a listener to each row: the user picks or types a value, the row swaps
 * its value for a progress indicator, and setSettingParams sends the value. The reply restores the
 * row and shows a toast. A reply value of "0" counts as success, and it is the only case in which
 * a row's shown value changes. parseGetResult fills the rows from a fetched parameter list, and
 * both it and the row-5 handler decide which of rows 8 and 9 is visible.
 */
package com.cydavex.alarmhost.devsetting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.List;

public class DevCMSActivity extends BaseWifiSetActivity {
    @Override
    protected String getParaFormat(){
        return "2";
    };
    @Override
    protected int getOptionItemNum(){
        return 11;
    };

    /**
     * DevCMSActivity_ViewBinding fills these fields from the layout and nulls them again on
     * unbind.
     */
    ImageView ivTopBack;
    TextView tvTopBar;
    ImageView ivTopRightMenu;

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_cmd;
    }

    @Override
    public void initComponent_() {
        // The base setup runs before any row listener below is attached.
        super.initComponent_();
        tvTopBar.setText(R.string.cms_set);
        // Row 0 sends the chosen option's value, while row 5 sends the option's position.
        optionList[0].setOptionListener((value, position) -> {
            optionList[0].setPbOn();//加载
            optionList[0].setTvalueoff();//隐藏控件
            // The row is restored before the result is checked, so it leaves the loading state on
            // every reply, including one with a null value.
            setSettingParams(0, value, antwresponse -> {
                optionList[0].setPbOff();
                optionList[0].setTvalueOn();
                // A null value ends the handler with the old value still shown and no toast.
                if (antwresponse.body().value == null){
                    return;
                }
                if (antwresponse.body().value.equals("0")){
                    optionList[0].setValue(value);
                    ToastUtils.toastShort(mActivity,getString(R.string.set_success));
                }else {
                    ToastUtils.toastShort(mActivity,getString(R.string.set_defeat));
                }
            });
        });
        // Rows 1 to 3 share one free-text handler. finalI copies the loop index because the
        // lambdas and the anonymous class need an effectively final variable.
        for (int i = 1; i <= 3; i++){
            final  int finalI = i;
            optionList[finalI].setFormListener((popupwindow_position, value) -> CommanDialog.showInputDialog(mContext, optionList[finalI].getTitle(), optionList[finalI].getValue(), "", 50, fm, 1, true, new DialogInputInface() {
                @Override
                public void onclickOk(String content) {
                    optionList[finalI].setTvalueoff();
                    optionList[finalI].setPbOn();
                    // The typed text is sent unchanged, and the row shows it only after a "0"
                    // reply.
                    setSettingParams(finalI, content, antwresponse -> {
                        optionList[finalI].setTvalueOn();
                        optionList[finalI].setPbOff();
                        if (antwresponse.body().value == null){
                            return;
                        }
                        if (antwresponse.body().value.equals("0")){
                            optionList[finalI].setValue(content);
                            ToastUtils.toastShort(mActivity,getString(R.string.set_success));
                        }else {
                            ToastUtils.toastShort(mActivity,getString(R.string.set_defeat));
                        }
                    });
                }

                @Override//点击取消按钮时的操作
                public void onClickCancel() {

                }
            }));
        }
        // Row 4 is a switch, and its toggle is disabled while the request runs and enabled again
        // when the reply arrives.
        optionList[4].setSwitchListener(checked -> {
            optionList[4].setPbOn();//加载
            optionList[4].setTbOff();
            // The request carries -1 and not the switch state; the row stores checked only after a
            // "0" reply.
            setSettingParams(4, -1, antwresponse -> {
                optionList[4].setPbOff();
                optionList[4].setTbOn();
                if (antwresponse.body().value == null){
                    return;
                }
                if (antwresponse.body().value.equals("0")){
                    optionList[4].setValue(checked);
                    ToastUtils.toastShort(mActivity,getString(R.string.set_success));
                }else {
                    ToastUtils.toastShort(mActivity,getString(R.string.set_defeat));
                }
            });
        });
        optionList[5].setOptionListener((value, position) -> {
            optionList[5].setPbOn();//加载
            optionList[5].setTvalueoff();//隐藏控件
            // Row 5 sends the option's position and stores it as a string, so parseGetResult can
            // compare it with "1".
            setSettingParams(5, position, antwresponse -> {
                optionList[5].setPbOff();
                optionList[5].setTvalueOn();
                if (antwresponse.body().value == null){
                    return;
                }
                if (antwresponse.body().value.equals("0")){
                    optionList[5].setValue(""+position);
                    // Position 1 shows row 9 and hides row 8, and every other position does the
                    // reverse, so position 0 shows row 8. This matches the check at the end of
                    // parseGetResult.
                    if (position == 1)
                    {
                        optionList[8].setVisibility(View.GONE);
                        optionList[9].setVisibility(View.VISIBLE);

                    }
                    else
                    {
                        optionList[8].setVisibility(View.VISIBLE);
                        optionList[9].setVisibility(View.GONE);
                    }

                    ToastUtils.toastShort(mActivity,getString(R.string.set_success));
                }else {
                    ToastUtils.toastShort(mActivity,getString(R.string.set_defeat));
                }
            });
        });
        // Row 6 opens a number wheel; OK sends the picked value and Cancel leaves the row
        // untouched.
        optionList[6].setValueHint(getString(R.string.please_choose_net_number));
        // The wheel is anchored on the first child of the content view and starts from the row's
        // current value.
        optionList[6].setFormListener((popupwindow_position, value) -> HYDiaologUtils.showNumWheel3Dialog(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), getString(R.string.net_number), mContext,9,  0, optionList[6].getValue(), new DialogInputInface() {
            @Override//点击确定按钮时的操作,获取从滚轮选择器返回的值
            public void onclickOk(String content) {
                optionList[6].setPbOn();//加载
                optionList[6].setTvalueoff();//隐藏控件
                setSettingParams(6, content, antwresponse -> {
                    optionList[6].setPbOff();
                    optionList[6].setTvalueOn();
                    if (antwresponse.body().value == null){
                        return;
                    }
                    if (antwresponse.body().value.equals("0")){
                        optionList[6].setValue(content);
                        ToastUtils.toastShort(mActivity,getString(R.string.set_success));
                    }else {
                        ToastUtils.toastShort(mActivity,getString(R.string.set_defeat));
                    }
                });
            }

            @Override//点击取消按钮时的操作
            public void onClickCancel() {

            }
        }));
        //网络账户
        optionList[7].setValueHint(getString(R.string.please_choose_accout));
        // Row 7 follows the same flow as row 6, but through showNumWheel4Dialog and under the
        // account title.
        optionList[7].setFormListener((popupwindow_position, value) -> HYDiaologUtils.showNumWheel4Dialog(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), getString(R.string.account), mContext,9,  0, optionList[7].getValue(), new DialogInputInface() {
            @Override//点击确定按钮时的操作,获取从滚轮选择器返回的值
            public void onclickOk(String content) {
                optionList[7].setPbOn();//加载
                optionList[7].setTvalueoff();//隐藏控件
                setSettingParams(7, content, antwresponse -> {
                    optionList[7].setPbOff();
                    optionList[7].setTvalueOn();
                    if (antwresponse.body().value == null){
                        return;
                    }
                    if (antwresponse.body().value.equals("0")){
                        optionList[7].setValue(content);
                        ToastUtils.toastShort(mActivity,getString(R.string.set_success));
                    }else {
                        ToastUtils.toastShort(mActivity,getString(R.string.set_defeat));
                    }
                });
            }

            @Override//点击取消按钮时的操作
            public void onClickCancel() {

            }
        }));
        //IP地址
        optionList[8].setValueHint(getString(R.string.please_input_ip));
        // Row 8 uses showInputIPDialog, filled in advance with the row's current value, and sends
        // the returned text unchanged.
        optionList[8].setFormListener((popupwindow_position, value) -> CommanDialog.showInputIPDialog(getString(R.string.ip_address), fm, optionList[8].getValue(),new DialogInputInface() {
            @Override//点击确定按钮时，获取文本框的内容
            public void onclickOk(String content) {
                optionList[8].setPbOn();//加载
                optionList[8].setTvalueoff();//隐藏控件
                setSettingParams(8, content, antwresponse -> {
                    optionList[8].setPbOff();
                    optionList[8].setTvalueOn();
                    if (antwresponse.body().value == null){
                        return;
                    }
                    if (antwresponse.body().value.equals("0")){
                        optionList[8].setValue(content);
                        ToastUtils.toastShort(mActivity,getString(R.string.set_success));
                    }else {
                        ToastUtils.toastShort(mActivity,getString(R.string.set_defeat));
                    }
                });
            }
            @Override//点击取消按钮时的操作
            public void onClickCancel() {

            }
        }));
        //网络地址
        optionList[9].setFormListener((popupwindow_position, value) -> CommanDialog.showInputDialog(mContext, optionList[9].getTitle(),optionList[9].getValue(), "proxy.example.com", 30, fm, 1, true, new DialogInputInface() {
            @Override
            public void onclickOk(String content) {
                optionList[9].setPbOn();
                optionList[9].setTvalueoff();
                setSettingParams(9, content, antwresponse -> {
                    optionList[9].setPbOff();
                    optionList[9].setTvalueOn();
                    if (antwresponse.body().value == null){
                        return;
                    }
                    if (antwresponse.body().value.equals("0")){
                        optionList[9].setValue(content);
                        ToastUtils.toastShort(mActivity,getString(R.string.set_success));
                    }else {
                        ToastUtils.toastShort(mActivity,getString(R.string.set_defeat));
                    }
                });
            }

            @Override//点击取消按钮时的操作
            public void onClickCancel() {

            }
        }));
        //端口
        optionList[10].setValueHint(getString(R.string.please_input_port));
        // Row 10 takes the port through an input dialog, and the clamp below runs before the row
        // enters its loading state.
        optionList[10].setFormListener((popupwindow_position, value) -> CommanDialog.showInputDialog(mContext, optionList[10].getTitle(), optionList[10].getValue(), getString(R.string.please_input_port), 5, fm, 2, true, new DialogInputInface() {
            @Override//点击确定按钮时，获取文本框的内容
            public void onclickOk(String content) {
                boolean empty = content.equals("");
                boolean isnull = content == null;
                // Clamp the port to its maximum value
                if (!(empty | isnull) && Integer.parseInt(content) > 65535) {
                    // Values above the largest port are clamped, so "70000" is sent and shown as
                    // "65535", while values up to 65535 pass through unchanged.
                    content = "65535";
                }
                optionList[10].setTvalueoff();
                optionList[10].setPbOn();
                // content may be reassigned above, so the lambda captures this effectively final
                // copy, which is also the value shown after success.
                String finalContent = content;
                setSettingParams(10, content, antwresponse -> {
                    optionList[10].setTvalueOn();
                    optionList[10].setPbOff();
                    if (antwresponse.body().value == null){
                        return;
                    }
                    if (antwresponse.body().value.equals("0")){
                        optionList[10].setValue(finalContent);
                        ToastUtils.toastShort(mActivity,getString(R.string.set_success));
                    }else {
                        ToastUtils.toastShort(mActivity,getString(R.string.set_defeat));
                    }
                });
            }
            @Override//点击取消按钮时的操作
            public void onClickCancel() {

            }
        }));

    }

    /**
     * Handles the reply to the base's parameter fetch by copying each value into the row whose
     * paraID matches.
     */
    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        // Without a list nothing is updated, including the visibility of rows 8 and 9.
        if (response.body().value.getParaList() == null) {
            return;
        }
        List<ParaIDBean> paraList = response.body().value.getParaList();
        // Each returned parameter is matched by paraID against the rows in index order. The first
        // matching row takes the value and the search stops, and IDs that match no row are
        // ignored.
        for (int i = 0; i < paraList.size(); i++){
            String paraId = paraList.get(i).getParaID();
            for (int j = 0; j < getOptionItemNum(); j++){
                if (paraId.equals(optionList[j].getParaID())){
                    optionList[j].setValue(paraList.get(i).getParaValue());
                    break;
                }
            }

        }

        // This runs after all values are copied, so row 5's fetched value decides visibility: "1"
        // shows row 9 and hides row 8, and any other value shows row 8 and hides row 9.
        if (optionList[5].getValue().equals("1")){
            optionList[8].setVisibility(View.GONE);
            optionList[9].setVisibility(View.VISIBLE);
        }
        else{
            optionList[8].setVisibility(View.VISIBLE);
            optionList[9].setVisibility(View.GONE);
        }
    }
}
