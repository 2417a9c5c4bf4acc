/*
 * Backs WIFI setting pages: it binds getOptionItemNum FormItems, found by
 * AlarmSmartConstants.List_Item_Id, into optionList. Their values are reloaded on every resume and
 * on swipe, and single items or whole lists are written back. A read sends maps for the visible
 * items only. getApiIndex picks the endpoint: 27 uses the terminal status call, and other values
 * use the parameter call with getParaFormat. Replies go to parseGetResult or parseGetOneResult,
 * which do nothing unless a subclass overrides them.
 */
package com.cydavex.wifi.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.net.DirectionCallBack;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description:All Setting page contains ListItem<Label,Value> for WIFI
 */
public abstract class BaseWifiSetActivity extends BaseAlarmActivity {
    public FormItem[] optionList;
    protected SwipeRefreshLayout reFresh;
    protected ImageView iv_back;
    protected ImageView iv_right;

    /**
     * Also bounds how many entries of List_Item_Id are used, so it must not exceed that array's
     * length.
     */
    protected abstract int getOptionItemNum();

    protected int getSendItemNum() {
        return 1;
    }

    protected int getApiIndex() {
        return 0;
    }

    protected String getParaFormat() {
        return "0";
    }

    @Override
    protected void initComponent() {
        if (getOptionItemNum() > 0) {
            // With index 27 no optionList is created, because reads go through the status
            // endpoint.
            if (getApiIndex() == 27) {
                //27使用状态接口，不绑定选项
            } else {
                optionList = new FormItem[getOptionItemNum()];
                for (int i = 0; i < optionList.length; i++) {
                    optionList[i] = (FormItem) findViewById(AlarmSmartConstants.List_Item_Id[i]);
                }
            }
        }

        iv_back = (ImageView) findViewById(R.id.iv_top_back);
        iv_right = (ImageView) findViewById(R.id.iv_top_right_menu);
        iv_back.setOnClickListener(view -> finish());

        initComponent_();
        reFresh = findViewById(R.id.refresh);
        reFresh.setColorSchemeResources(R.color.colorTabBlue);
        if (!reFresh.isRefreshing()) {
            // A swipe reloads with iscache false, while onResume uses true.
            reFresh.setOnRefreshListener(() -> {
                getSettingParams(false);
            });
        }
    }

    public void initComponent_() {
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after onCreate, which gives the initial
        // load.
        super.onResume();
        getSettingParams(true);
    }

    /**
     * Each reply stops the swipe spinner and then parses. For index 27, the status reply also
     * triggers a zone-name request whose reply is ignored here.
     */
    public void getSettingParams(boolean iscache) {
        ArrayList<HashMap<String, String>> mapList = new ArrayList<>();
        getSettingParams(mapList);
        if (getApiIndex() == 27) {
            //获取状态值
            DirectionRequest.getTerminalStatus(mActivity, iscache, device.getDeviceId(), mapList, response -> {
                reFresh.isRefreshing();
                reFresh.setRefreshing(false);
                //paras Response
                parseGetOneResult(response);
                //获取防区名称
                DirectionRequest.getTerminalZoneName(mActivity, false, device.getDeviceId(), response1 -> {
                });
            });
        } else {
            DirectionRequest.getTerminalPara(mActivity, iscache, device.getDeviceId(), getParaFormat(), mapList, response -> {
                reFresh.isRefreshing();
                reFresh.setRefreshing(false);
                //paras Response
                parseGetResult(response);
            });
        }
    }



    /**
     * Sends a caller-built list as it is, in one request, with this page's parameter format and
     * iscache false.
     */
    public synchronized void setSettingParams(ArrayList<HashMap<String, String>> mapList, final DirectionCallBack directionCallBack) {
        DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), getParaFormat(), mapList, directionCallBack);
    }

    /**
     * An item of -1 means no explicit value. setIndex is used directly as an index into
     * optionList.
     */
    public void setSettingParams(int setIndex, int item, final DirectionCallBack directionCallBack) {
        ArrayList<HashMap<String, String>> mapList = new ArrayList<>();
        if (item == -1) {
            mapList.add(optionList[setIndex].getMapWithIdPlus());
        } else {
            mapList.add(optionList[setIndex].getMapWithIdPlus(item));
        }
        DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), getParaFormat(), mapList, directionCallBack);
    }

    /**
     * A null item sends getMapWithIdPlus() and any other string sends getMapWithIdPlus(item).
     */
    public void setSettingParams(int setIndex, String item, final DirectionCallBack directionCallBack) {
        ArrayList<HashMap<String, String>> mapList = new ArrayList<>();
        if (item == null) {
            mapList.add(optionList[setIndex].getMapWithIdPlus());
        } else {
            mapList.add(optionList[setIndex].getMapWithIdPlus(item));
        }
        DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), getParaFormat(), mapList, directionCallBack);
    }

    /**
     * Appends to the caller's list and skips any row that is not VISIBLE, whether INVISIBLE or
     * GONE. For example, three rows with the second one GONE give two maps.
     */
    public void getSettingParams(ArrayList<HashMap<String, String>> mapList) {
        for (int i = 0; i < getOptionItemNum(); i++) {
            if (optionList[i].getVisibility() == View.VISIBLE) {
                mapList.add(optionList[i].getMapWithId());
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to put the returned values into optionList.
     */
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
    }

    protected void parseGetOneResult(Response<ResponseBean> response) {
    }

    protected void parseSetResult(Response<ResponseBean> response) {
    }
}
