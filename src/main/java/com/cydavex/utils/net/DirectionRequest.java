/*
 * Builds request bodies for device control, status queries, parameter reads and writes, and device
 * clock access, then posts each one through OkUtil.postRequest, passing the Activity twice. Every
 * method fills a fresh HashMap under the server's field names, takes its endpoint from
 * ResouceConstants and wraps the caller's callback in an anonymous JsonCallback whose onSuccess
 * forwards the parsed Response unchanged. Writes and commands reply through DirectionCallBack with
 * a plain ResponseBean, and parameter reads reply through DirectionListCallBack with a
 * ResponseBean02 holding a ParaIDBean list. Nothing is returned, so results reach callers only
 * through these callbacks.
 */
package com.cydavex.utils.net;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DirectionRequest  {
    //设置参数
    public  static boolean isSetPara=false;
    //设备操作的控制指令,控制电器
    public static void sendRemoteControl(final Activity mActivity, final boolean isCancel, String param, String oderNo, String controlType, final DirectionCallBack tempCallBack)
    {
        // Delegates with controlValue and both extra values null, so the body carries only
        // deviceID, orderNO and controlType.
        sendRemoteControl(mActivity, isCancel,param, oderNo, controlType, null,null,null,tempCallBack);
    }



    //设备操作的控制指令,控制电器
    public static void sendRemoteControl(final Activity mActivity, final boolean isCancel, String param, String oderNo, String controlType,String controlValue, final DirectionCallBack tempCallBack)
    {
        // Passes null for controlValue1 and controlValue2, so at most controlValue is added, and
        // only when it is non-empty.
        sendRemoteControl(mActivity, isCancel,param, oderNo, controlType, controlValue,null,null,tempCallBack);
    }

    //设备操作的控制指令,控制电器
    public static void sendRemoteControlPlus26(final Activity mActivity, final boolean isCancel, String param, String oderNo, String controlType,String controlValue,String controlValue1,String controlValue2, final DirectionCallBack tempCallBack)
    {
        // Forwards all three control values to the full overload; apart from its name it behaves
        // exactly like calling sendRemoteControl directly.
        sendRemoteControl(mActivity, isCancel,param, oderNo, controlType, controlValue,controlValue1,controlValue2,tempCallBack);
    }


    /**
     * Every overload ends here. deviceID, orderNO and controlType are always put into the map,
     * even when null, while the control values are optional.
     */
    public static void sendRemoteControl(final Activity mActivity, final boolean isCancel, String param, String oderNo, String controlType, String controlValue,String controlValue1,String controlValue2,final DirectionCallBack tempCallBack) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", param);
        map.put("orderNO", oderNo);
        map.put("controlType", controlType);

        // TextUtils.isEmpty treats null and "" alike. The extra values are checked only inside
        // this block, so they are dropped whenever controlValue is empty: ("", "5", null) sends
        // none of them, while ("1", "5", null) sends controlValue and controlValue1 only.
        if (!TextUtils.isEmpty(controlValue)) {
            map.put("controlValue", controlValue);

            if (!TextUtils.isEmpty(controlValue1)) {
                map.put("controlValue1", controlValue1);
            }
            if (!TextUtils.isEmpty(controlValue2)) {
                map.put("controlValue2", controlValue2);
            }
        }

        // Only onSuccess is overridden here, so tempCallBack is reached only on a successful
        // response; it must be non-null, or the forwarding call throws NullPointerException inside
        // the network callback.
        OkUtil.postRequest(ResouceConstants.setDevAccessorie(), mActivity, mActivity, map, new JsonCallback<ResponseBean>(mActivity,isCancel) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                tempCallBack.callBack(response);
            }
        });
    }


    //主机模式获取指令,获取实时状态
    public static void getTerminalStatus(final Activity mActivity, final boolean isCancel, String param, ArrayList<HashMap<String, String>> stateList, final DirectionCallBack tempCallBack) {
        // stateList is stored by reference and sent as given; this method neither checks nor
        // copies the entries.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", param);
        map.put("stateList", stateList);

        OkUtil.postRequest(ResouceConstants.getTerminalStatus(), mActivity, mActivity, map, new JsonCallback<ResponseBean>(mActivity,isCancel) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                tempCallBack.callBack(response);
            }
        });
    }


    //主机模式获取指令,获取部件防区名称和状态列表
    public static void getTerminalZoneName(final Activity mActivity, final boolean isCancel, String param, final DirectionCallBack tempCallBack) {
        // Only deviceID is sent, and the reply comes back as a plain ResponseBean rather than the
        // list shape used by parameter reads.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", param);

        OkUtil.postRequest(ResouceConstants.getZoneNameList(),mActivity, mActivity, map, new JsonCallback<ResponseBean>(mActivity, isCancel) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                tempCallBack.callBack(response);

            }
        });
    }


    /**
     * Generic parameter read in which the caller supplies both paraFormat and paraList. The
     * numbered variants below post to the same getTerminalPara endpoint but use a fixed paraFormat
     * and their own extra fields.
     */
    public static void getTerminalPara(final Activity mActivity, final boolean isCancel, String param, String paraFormat, ArrayList<HashMap<String, String>> paraList, final DirectionListCallBack tempCallBack) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", param);
        map.put("paraList", paraList);
        map.put("paraFormat", paraFormat);

        OkUtil.postRequest(ResouceConstants.getTerminalPara(), mActivity, mActivity, map, new JsonCallback<ResponseBean<ResponseBean02<List<ParaIDBean>>>>(mActivity, isCancel) {
            @Override
            public void onSuccess(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
                // Logs the body at error level before forwarding it; this is the only method in
                // the class that logs.
                Log.e("response",response.body().toString());
                tempCallBack.callListBack(response);

            }
        });
    }

    // source: true 为 "0"，false 为 "1"
    public static void getTerminalPara9013(final Activity mActivity, final boolean isCancel, String mac, String partsMAC, boolean param, final DirectionListCallBack tempCallBack) {
        // No paraList is sent; the request is identified only by deviceID, the fixed paraFormat,
        // partsMAC and source.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", mac);
        map.put("paraFormat", "36883");
        map.put("partsMAC", partsMAC);
        map.put("source", param ? "0" : "1");

        OkUtil.postRequest(ResouceConstants.getTerminalPara(), mActivity, mActivity, map, new JsonCallback<ResponseBean<ResponseBean02<List<ParaIDBean>>>>(mActivity, isCancel) {
            @Override
            public void onSuccess(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
                tempCallBack.callListBack(response);
             }

        });
    }

    //RT180获取编码
    public static void getTerminalPara9011(final Activity mActivity, final boolean isCancel, String mac, String DeviceTye, String deviceMac, ArrayList<HashMap<String, String>> paraList, final DirectionListCallBack tempCallBack) {

        // deviceID takes mac while partsMAC takes deviceMac, so the two MAC arguments must be
        // passed in this order. Unlike the other reads, this one also sends partsKind, taken from
        // DeviceTye, and a fixed paraID of "0" alongside paraList.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", mac);
        map.put("paraFormat", "36881");
        map.put("partsMAC", deviceMac);
        map.put("partsKind", DeviceTye);
        map.put("paraList", paraList);
        map.put("paraID", "0");

        OkUtil.postRequest(ResouceConstants.getTerminalPara(), mActivity, mActivity, map, new JsonCallback<ResponseBean<ResponseBean02<List<ParaIDBean>>>>(mActivity, isCancel) {
            @Override
            public void onSuccess(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
                tempCallBack.callListBack(response);

            }
        });
    }
    /**
     * 获取ALRM-1 参数
     * @param mac
     * @param partsMAC
     * @param tempCallBack
     */
    public static void getTerminalPara9014(final Activity mActivity, final boolean isCancel, String mac,String partsMAC,final DirectionListCallBack tempCallBack){

        // Sends only the three identifying fields, with no paraList or source.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID",mac);
        map.put("paraFormat","36884");
        map.put("partsMAC",partsMAC);

        OkUtil.postRequest(ResouceConstants.getTerminalPara(),mActivity, mActivity, map, new JsonCallback<ResponseBean<ResponseBean02<List<ParaIDBean>>>>(mActivity, isCancel) {
            @Override
            public void onSuccess(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
                tempCallBack.callListBack(response);
            }
        });
    }


    /**
     * Write counterpart of getTerminalPara: it posts the caller's paraFormat and paraList to the
     * setTerminalPara endpoint, and the reply is a plain ResponseBean rather than a parameter
     * list.
     */
    public static void setTerminalPara(final Activity mActivity, final boolean isCancel, String deviceMac, String paraFormat, ArrayList<HashMap<String, String>> paraList, final DirectionCallBack tempCallBack) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", deviceMac);
        map.put("paraList", paraList);
        map.put("paraFormat", paraFormat);

        OkUtil.postRequest(ResouceConstants.setTerminalPara(), mActivity, mActivity, map, new JsonCallback<ResponseBean>(mActivity, isCancel) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                tempCallBack.callBack(response);

            }
        });

    }

    /**
     * RT180  发送参数
     * @param mActivity
     * @param mac
     * @param partsKind
     * @param partsMAC
     * @param callback
     */
    public static void setTerminalPara9010(final Activity mActivity, final boolean isCancel, String mac,
                                        String partsKind, String partsMAC, ArrayList<HashMap<String, String>> paraList, final DirectionCallBack callback){

        // Besides the fixed paraFormat, the part is named by both partsMAC and partsKind,
        // mirroring the fields sent by the 9011 read.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", mac);
        map.put("paraFormat","36880");
        map.put("partsMAC",partsMAC);
        map.put("partsKind",partsKind);
        map.put("paraList",paraList);

        OkUtil.postRequest(ResouceConstants.setTerminalPara(), mActivity, mActivity, map, new JsonCallback<ResponseBean>(mActivity,false) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                callback.callBack(response);

            }
        });
    }

    /**
     * 发送获取 9016参数
     *
     * @param mac
     */
    public static void getTerminalPara9016(final Activity mActivity, final boolean isCancel, String mac, String partsMAC, ArrayList<HashMap<String, String>> paraList, final DirectionListCallBack callback) {
        // Same body as the 9014 read with paraList added, under its own fixed paraFormat.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", mac);
        map.put("paraFormat", "36886");
        map.put("partsMAC", partsMAC);
        map.put("paraList", paraList);

        OkUtil.postRequest(ResouceConstants.getTerminalPara(), mActivity, mActivity, map, new JsonCallback<ResponseBean<ResponseBean02<List<ParaIDBean>>>>(mActivity, isCancel) {
            @Override
            public void onSuccess(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
                callback.callListBack(response);
            }
        });

    }

    /**
     * 获取设备时间
     */
    public  static void getDeviceTime(final Activity mActivity, final boolean isCancel, String mac, final DirectionCallBack tempCallBack){
        // Only deviceID is sent; the device's time comes back inside the ResponseBean handed to
        // tempCallBack.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID",mac);
        OkUtil.postRequest(ResouceConstants.getDeviceTime(),mActivity, mActivity, map, new JsonCallback<ResponseBean>(mActivity,isCancel) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                tempCallBack.callBack(response);
            }
        });
    }

    /**
     * @param mac {mac}
     * @param setType {setType}
     * @param dateTime {dateTime}
     * @param callback
     */
    public static void setDeviceTime(final Activity mActivity, final boolean isCancel, String mac, String setType, String dateTime, final DirectionCallBack callback) {

        // setType and dateTime are forwarded exactly as given, with no checking or formatting in
        // this method.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID",mac);
        map.put("setType",setType);
        map.put("dateTime",dateTime);

        OkUtil.postRequest(ResouceConstants.setDeviceTime(), mActivity, mActivity, map, new JsonCallback<ResponseBean>(mActivity, isCancel) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                callback.callBack(response);
            }
        });
    }

    /**
    ALRM-1 精灵 发送P
     */
    public static void setTerminalPara9015P(final Activity mActivity, final boolean isCancel, String mac, String partsMAC, ArrayList<HashMap<String, String>> arrayList, final DirectionCallBack tempCallBack) {

        // Fixed-format write through the setTerminalPara endpoint, where the caller's arrayList is
        // sent under the paraList key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceID", mac);
        map.put("paraFormat","36885");
        map.put("partsMAC", partsMAC);
        map.put("paraList", arrayList);

        OkUtil.postRequest(ResouceConstants.setTerminalPara(), mActivity, mActivity, map, new JsonCallback<ResponseBean>(mActivity, isCancel) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                tempCallBack.callBack(response);

            }
        });
    }


    public void getDeviceAlarmSetting(){

    }
}
