/*
 * Builds the device information screen: a fixed three-row list of serial number, hardware version
 * and firmware version, a language picker, a rename field, shortcuts to module query, CCID search
 * and a QR code, and a status list filled from the server. initComponent_ picks the language
 * entries and the visible items from the device model, then creates both adapters before starting
 * the status request, because the request callback notifies baseinfoAdapter. 518D and 518E models
 * use getControlList12, which fills separate form items; every other model uses getControlList,
 * which fills list_query. The language value is read back through parseGetResult and written
 * through setSettingParams with parameter 0.
 */
package com.cydavex.alarmhost.devsetting;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.lzy.okgo.model.Response;
import com.cydavex.alarmhost.devsetting.sysinform.CcidSearchActivity;
import com.cydavex.alarmhost.devsetting.sysinform.ModuleQueryActivity;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.SmartCenter;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.alarmentity.DevMenuInfos;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.RelayBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.okbean.StatusInormationInfo;
import com.cydavex.utils.okbean.SysInformationInfo;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.RecyclerView4ScrollView;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevInformationActivity extends BaseWifiSetActivity {

    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.formitem1)
    FormItem formitem1;
    @BindView(R.id.formitem2)
    FormItem formitem2;
    @BindView(R.id.rv_alarm_devset_information)
    RecyclerView4ScrollView rvAlarmDevsetInformation;
    @BindView(R.id.rv_dev_sys_query)
    RecyclerView4ScrollView rvDevSysQuery;
    @BindView(R.id.formitem3)
    FormItem formitem3;
    @BindView(R.id.formitem_ac)
    FormItem formitemAc;
    @BindView(R.id.formitem_battery)
    FormItem formitemBattery;
    @BindView(R.id.formitem_voltage)
    FormItem formitemVoltage;
    @BindView(R.id.formitem_signal)
    FormItem formitemSignal;
    @BindView(R.id.formitem_temperature)
    FormItem formitemTemperature;
    @BindView(R.id.ll_518DE)
    LinearLayout ll518DE;
    @BindView(R.id.formitem_ccid)
    FormItem formitemCcid;
    @BindView(R.id.formitem_qrcode)
    FormItem formitemQrcode;


    /**
     * Rows of the first list, added once by setRv from the icons and name arrays.
     */
    List<DevMenuInfos> list_information = new ArrayList<>();
    BaseRecyclerAdapter<DevMenuInfos> baseRecyclerAdapter;
    BaseRecyclerAdapter<RelayBean> baseinfoAdapter;
    /**
     * icons and name are parallel: index i gives the icon and the label of row i. setRv loops over
     * icons.length, so name must be at least as long.
     */
    int[] icons =
            {
                    R.drawable.barcode_66_black,
                    R.drawable.firmware_66_gray,
                    R.drawable.ota_66_red,
            };
    int[] name =
            {
                    R.string.serial_NO,
                    R.string.hardware_version,
                    R.string.firmware_version,
            };
    /**
     * Per-model language choices for formitem1; initComponent_ picks one, and a chosen name is
     * turned into a code by Utils.getLangCode before it is sent.
     */
    String[] lang_h3 = {"简体中文", "English", "Tiếng Việt", "Nederlands", "Türkçe", "Español", "Suomi"};
    String[] lang_h5 = {"简体中文", "English", "Tiếng Việt", "Nederlands", "Türkçe", "Español", "Deutsch", "Français", "Suomi", "Русский", "Italiano"};
    String[] lang_h7w7 = {"简体中文", "English", "Español", "Dansk", "Deutsch", "Türkçe", "Italiano", "Nederlands", "Tiếng Việt"};
    String[] lang_w7_V20= {"简体中文", "English", "Deutsch"};
    String[] lang_w20= {"简体中文", "English", "Tiếng Việt", "Nederlands", "Español", "Deutsch", "Français", "Suomi", "Русский", "Italiano", "Svenska", "Norsk","Ελληνικά","Dansk"};
    String[] lang_518a = {"简体中文", "English", "Tiếng Việt", "Türkçe", "Italiano"};
    String[] lang_518b = {"简体中文", "English"};
    String[] lang_518c = {"简体中文", "English", "Tiếng Việt", "Türkçe"};
    String[] lang_w1 = {"简体中文", "English", "Deutsch"};
    String[] lang_518F = {"简体中文", "English"};
    String[] lang_sg = {"English","Deutsch"};
    /**
     * Texts for the value column of the first list, indexed by row position; initComponent_
     * replaces it with the device number, hardware version and software version.
     */
    String[] values = new String[5];
    /**
     * parseGetResult uses the device's stored parameter value directly as an index here, so the
     * order of this array decides which name is shown for each value, e.g. "9" shows "Deutsch".
     */
    String[] language = {"简体中文", "English", "繁体中文", "Nederlands",
            "Türkçe", "Italiano", "Español", "Ελληνικά", "Tiếng Việt", "Deutsch", "Français",
            "Suomi", "Русский", "Dansk", "Svenska", "Norsk", "Polska"};
    /**
     * Rows of the status list; getControlList clears and refills it, and baseinfoAdapter draws it.
     */
    List<RelayBean> list_query = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_dev_information;
    }

    @Override
    protected int getOptionItemNum() {
        return 1;
    }

    /**
     * The first matching model check chooses the language entries, so SGW01 wins over the later
     * checks; W7 is split again on hardware V20. A model that matches none keeps the picker's
     * existing entries.
     */
    @Override
    public void initComponent_() {
        super.initComponent_();
        if (device.isSGW01()) {
            formitem1.setEntries(lang_sg);
        } else
            if (device.isW20()) {
            formitem1.setEntries(lang_w20);
        } else if (device.is518C()) {
            formitem1.setEntries(lang_518c);
        } else if (device.isW7()) {
                if(device.isW7HardV20()){
                    formitem1.setEntries(lang_w7_V20);
                }else{
                    formitem1.setEntries(lang_h7w7);
                }
            } else if (device.isW1()) {
            formitem1.setEntries(lang_w1);
        } else if (device.is518F()) {
            formitem1.setEntries(lang_518F);
        }
        if(device!=null) {
            values = new String[]{device.getDeviceNO(),device.getHardVersion(),device.getSoftVersion()};
        }
        // Both adapters exist before any status request is sent, so the callbacks can always
        // notify them.
        setRv();
        setRVTwo();
        tvTopBar.setText(R.string.device_information);

        if(device.isW21()|device.isW5()){
            formitem1.setVisibility(View.GONE);
        }


        // 518D and 518E hide the language picker, request status types 12 and 11, and show the
        // power, battery, signal, temperature, CCID and QR code items. Other models request the
        // generic status list with isShow set to false.
        if (device.is518D() | device.is518E()) {
            formitem1.setVisibility(View.GONE);
            getControlList12();
            formitemCcid.setVisibility(View.VISIBLE);
            ll518DE.setVisibility(View.VISIBLE);
            formitemQrcode.setVisibility(View.VISIBLE);
            formitemQrcode.setValue(getString(R.string.messagepush_searchBtn));
        } else {
            getControlList(false);
        }
        if(device.is518F()){

        }

       // Picking a language shows the progress state and sends parameter 0 with the language code.
       // A reply value of "0" counts as success and stores the chosen index as a string; any other
       // value shows a failure toast; a null value only ends the progress state.
       formitem1.setOptionListener((name,which)->{
            formitem1.setPbOn();
            formitem1.setTvalueoff();
        setSettingParams(0, Utils.getLangCode(name), response -> {
            formitem1.setPbOff();
            formitem1.setTvalueOn();
            if (response.body().value == null) {
                return;
            }
            if(response.body().value.equals("0")){
                formitem1.setValue(which+"");
                ToastUtils.toastShort(mActivity, getString(R.string.set_success));
            }else{
                ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
            }
        });
        });
        formitem2.setValue(device.getDeviceName());
        // Renaming opens an input dialog prefilled with the current name and posts the device id
        // with the new name.
        formitem2.setFormListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CommanDialog.showInputDialog(mContext, getString(R.string.rename), device.getDeviceName(), "", 30, fm, 1, false, new DialogInputInface() {
                    @Override
                    public void onclickOk(String value) {
                        //修改设备名字
                        Map<String, Object> map = new HashMap<>();
                        map.put("deviceID", device.getDeviceId());
                        map.put("deviceName", value);
                        OkUtil.postRequest(ResouceConstants.setModifyDevName(), this, mContext, map, new JsonCallback<ResponseBean>(mActivity, true) {
                            @Override
                            public void onSuccess(Response<ResponseBean> response) {
                                // Only status code 200 applies the name: the label, the local
                                // device object and the device held by SmartCenter are all
                                // updated, so they stay in step.
                                if (response.body().statusCode == 200) {
                                    formitem2.setValue(value);
                                    ToastUtils.toastShort(mContext, getString(R.string.set_success));
                                    device.setDeviceName(value);
                                    SmartCenter.getInstance().setDev(device);
                                } else {
                                    ToastUtils.toastShort(mContext, getString(R.string.set_defeat));
                                }
                            }
                        });

                    }

                    @Override
                    public void onClickCancel() {

                    }
                });

            }
        });
        // The module query item is shown only for 518C, although its click listener is set for
        // every model.
        if (device.is518C() ) {
            formitem3.setVisibility(View.VISIBLE);
        }
        formitem3.setFormListener((dialog, which) -> {
            startActivity(new Intent(this, ModuleQueryActivity.class));
        });
        // The CCID currently shown, filled in by getControlList12, is passed to the search screen
        // as the "CCID" extra.
        formitemCcid.setFormListener((dialog, which) -> {
            Intent intent = new Intent(this, CcidSearchActivity.class);
            intent.putExtra("CCID", formitemCcid.getValue());
            startActivity(intent);
        });
        // Shows the device's QR code image in a dialog; neither button does anything beyond
        // closing it.
        formitemQrcode.setFormListener((dialog, which) -> {
            CommanDialog.showImageDialog(getString(R.string.wechat_code), device.getQrcode(), fm, new DialogClickface() {
                @Override
                public void onClickCancel() {

                }

                @Override
                public void onclickOk() {

                }
            });
        });
    }

    /**
     * Builds one row per icon and binds each row's value text from values[position].
     */
    private void setRv() {
        //选项
        for (int i = 0; i < icons.length; i++) {
            list_information.add(new DevMenuInfos(name[i], icons[i], null));
        }
        baseRecyclerAdapter = new BaseRecyclerAdapter<DevMenuInfos>(mContext, list_information) {
            @Override
            protected void bindData(RecyclerViewHolder holder, int position, DevMenuInfos item) {
                holder.setDrawable(R.id.iv_command_icon, item.getIcon());
                holder.setText(R.id.tv_command_name, getString(item.getName()));
                TextView tv = (TextView) holder.getView(R.id.tv_command_value);
                // The bound is 4 because values starts with five slots.
                if (position <= 4) {
                    tv.setText(values[position]);
                }
            }

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_icon_name_arrow;
            }
        };
        rvAlarmDevsetInformation.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAlarmDevsetInformation.setAdapter(baseRecyclerAdapter);
    }

    /**
     * The status list renders each row by its position, not by its state id, so the order in which
     * getControlList adds rows decides the wording and colour of each row.
     */
    public void setRVTwo() {
        baseinfoAdapter = new BaseRecyclerAdapter<RelayBean>(mContext, list_query) {
            @Override
            protected int getItemLayoutId(int position) {
                return R.layout.layout_view_foritem;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, RelayBean item) {
                holder.setVisibility(R.id.tv_foritem_title, true);
                holder.setText(R.id.tv_foritem_title, item.getSwitchName());
                holder.setVisibility(R.id.tv_foritem_value, true);
                // Rows 0–4 and 7 show zone_state_02 in red for state 1 and zone_state_01 in green
                // otherwise. Row 8 is the signal row. Rows 5 and 6 show "has" or "hasnt".
                if ((position <= 4) | (position == 7)) {
                    if (item.getStateValue() == 1) {
                        holder.setText(R.id.tv_foritem_value, getString(R.string.zone_state_02));
                        holder.setTextColor(mContext, R.id.tv_foritem_value, R.color.colorRed);
                    } else {
                        holder.setText(R.id.tv_foritem_value, getString(R.string.zone_state_01));
                        holder.setTextColor(mContext, R.id.tv_foritem_value, R.color.colorGreen);
                    }
                } else if (position == 8) {
                    String strSignal = "";
                    // Signal 0 shows no signal in red, 1 or 2 show low signal, and any other value
                    // shows high signal in green.
                    if (item.getStateValue() == 0) {
                        strSignal = getString(R.string.no_signal);
                        holder.setTextColor(mContext, R.id.tv_foritem_value, R.color.colorRed);
                    } else if ((item.getStateValue() == 1) | (item.getStateValue() == 2)) {
                        strSignal = getString(R.string.low_signal);
                        holder.setTextColor(mContext, R.id.tv_foritem_value, R.color.colorThinBlack);
                    } else {
                        holder.setTextColor(mContext, R.id.tv_foritem_value, R.color.colorGreen);
                        strSignal = getString(R.string.high_signal);
                    }
                    holder.setText(R.id.tv_foritem_value, strSignal);
                } else {
                    if (item.getStateValue() == 1) {
                        holder.setText(R.id.tv_foritem_value, getString(R.string.has));
                        holder.setTextColor(mContext, R.id.tv_foritem_value, R.color.colorRed);
                    } else {
                        holder.setText(R.id.tv_foritem_value, getString(R.string.hasnt));
                        holder.setTextColor(mContext, R.id.tv_foritem_value, R.color.colorGreen);
                    }
                }

                // Rows are hidden per model by zeroing the item's size. Each branch also restores
                // WRAP_CONTENT and MATCH_PARENT, because view holders are recycled and a reused
                // row would otherwise stay hidden.
                if ((device.isW20() )| (device.isW7()) | (device.isW1())) {
                    // W20, W7 and W1 hide rows 2, 4, 5, 6 and 7. Row 3 gives (false | false) &
                    // true, so it stays visible, and so does row 8.
                    if (((position == 2) | (position > 3)) & (position < 8)) {
                        final ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                    } else {
                        final ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
                // W21 and W5 show only rows 0–2.
                if ((device.isW21()|device.isW5())) {
                    if (position > 2) {
                        final ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                    } else {
                        final ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
                // 518C and SGW01 hide rows 3–7 and keep rows 0–2 and the signal row 8.
                if ((device.is518C()| device.isSGW01()) ) {
                    if ((position > 2) & (position < 8)) {
                        final ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                    } else {
                        final ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
                if ((device.is518D()) | (device.is518E())) {
                    if ((position > 2) & (position < 8)) {
                        final ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                    } else {
                        final ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
                // 518F hides only rows 2, 4 and 5.
                if ((device.is518F())) {
                    if ((position == 2)|(position==4)|(position==5)) {
                        final ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                    } else {
                        final ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }


            }
        };
        rvDevSysQuery.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvDevSysQuery.setAdapter(baseinfoAdapter);
    }


    /**
     * formitem1's parameter map is the only entry this screen adds to the parameter list.
     */
    @Override
    public void getSettingParams(ArrayList<HashMap<String, String>> params) {
        params.add(formitem1.getMapWithId());
    }

    /*
     * Queries the terminal's system state and fills the status list
     */
    public void getControlList(boolean isShow) {
        // Asks for state type "1" of this device; isShow is handed straight to JsonCallback.
        List<Map<String, String>> lis = new ArrayList<>();
        lis.add(HYStringUtils.getMapWithType("1"));
        Map<String, Object> map = new HashMap<>();
        map.put("deviceID", device.getDeviceId());
        map.put("stateList", lis);
        OkUtil.postRequest(ResouceConstants.getTerminalStatus(), mContext, mContext, map, new JsonCallback<ResponseBean<ResponseBean02>>(mActivity, isShow) {
            @Override
            public void onSuccess(Response<ResponseBean<ResponseBean02>> response) {
                // The list is cleared before the checks below, and the early returns skip
                // notifyDataSetChanged.
                list_query.clear();
                if (response.body().value == null) {
                    return;
                }
                if ((response.body().value.getSysStateList() == null)) {
                    return;
                }

                String str = response.body().value.getSysStateList().toString();
                // Gson reads the list's string form as an array, and only its first object is used.
                JsonArray sysStates = new Gson().fromJson(str, JsonArray.class);
                if (sysStates == null || sysStates.size() == 0) {
                    return;
                }
                // Only the device state list and the signal state list of the first entry are
                // used.
                SysInformationInfo sysInformationInfo = new Gson().fromJson(sysStates.get(0), SysInformationInfo.class);
                List<RelayBean> list_deviceState;
                List<RelayBean> list_signal;
                list_deviceState = sysInformationInfo.getDeviceState();
                list_signal = sysInformationInfo.getSignalState();

                // Device state entry 0 is skipped: entries 1–8 become rows 0–7, labelled from
                // sys_deviceState_list[i]. For example, six entries give rows 0–4 only. The signal
                // row then comes next, so it lands at position 8, and gets the signal wording,
                // only when all eight rows were added.
                for (int i = 0; i < 8; i++) {
                    if ((i + 1) < list_deviceState.size()) {
                        list_query.add(new RelayBean(list_deviceState.get(i + 1).getStateID(),
                                list_deviceState.get(i + 1).getStateValue(), getResources().getStringArray(R.array.sys_deviceState_list)[i]));
                    }
                }
                // The first signal entry is always appended last and labelled with index 8 of the
                // same string array.
                list_query.add(new RelayBean(list_signal.get(0).getStateID(),
                        list_signal.get(0).getStateValue(), getResources().getStringArray(R.array.sys_deviceState_list)[8]));
                baseinfoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Asks for state types "12" and "11" in one request, with isShow false, and copies the AC,
     * battery, voltage, signal, temperature and CCID values into their form items; a null value
     * leaves them unchanged.
     */
    public void getControlList12() {
        List<Map<String, String>> lis = new ArrayList<>();
        lis.add(HYStringUtils.getMapWithType("12"));
        lis.add(HYStringUtils.getMapWithType("11"));
        Map<String, Object> map = new HashMap<>();
        map.put("deviceID", device.getDeviceId());
        map.put("stateList", lis);
        OkUtil.postRequest(ResouceConstants.getTerminalStatus(), mContext, mContext, map, new JsonCallback<ResponseBean<StatusInormationInfo>>(mActivity, false) {
            @Override
            public void onSuccess(Response<ResponseBean<StatusInormationInfo>> response) {
                StatusInormationInfo info = response.body().value;
                if (info == null) {
                    return;
                }
                formitemAc.setValue(info.getAcState());
                formitemBattery.setValue(info.getBatteryState());
                formitemVoltage.setValue(info.getBatteryVoltage());
                formitemSignal.setValue(info.getGsmSignal());
                formitemTemperature.setValue(info.getTemperature());
                formitemCcid.setValue(info.getCCID());

            }
        });
    }

    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        // Any failure while reading the first parameter value, such as a null body, an empty list
        // or a non-numeric text, is swallowed and leaves index at 0, which shows the first
        // language.
        int index = 0;
        try{
            index=Integer.parseInt(response.body().value.getParaList().get(0).getParaValue());
        }catch (Exception e){
        }
        formitem1.setValue(language[index]);
    }
}
