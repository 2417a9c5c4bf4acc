/*
 * Shows and edits the settings of one alarm-host zone, chosen by the zero-based "position" extra,
 * which becomes the one-based zone number mPosition used in every request. Eleven form rows are
 * looked up from a fixed id table. initComponent shows or hides some rows by device model and
 * gives each editable row a listener that sends one parameter through setSettingParams. Each send
 * puts the row in its busy state, and the callback restores it, applies the new value only when
 * the reply value is "0", and toasts success or failure. getZoneState reads the zone's parameters
 * on each resume and on pull-to-refresh, copies them onto the rows with matching parameter ids,
 * and sets the isCode flag that decides what the enroll button does.
 */
package com.cydavex.alarmhost.accessories.norzone;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydavex.alarmhost.accessories.AddAcceConnectActivity;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionCallBack;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.ListUtis;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseAlarmActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NorZoneSetActivity extends BaseAlarmActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    /**
     * Rows 0 to 10, filled in the order of AlarmSmartConstants.List_Item_Id. A row's index is also
     * the position passed to setSettingParams, so each listener must pass its own row's index.
     */
    FormItem[] formItemList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * One-based zone number as text, for example position 0 gives "1". It is sent as the zone in
     * every read, write and remote command, and is passed on as StateID to the enrollment screen.
     */
    private String mPosition;
    /**
     * Zero-based zone index, used only to decide whether row 7 is shown.
     */
    private int position;
    @BindView(R.id.tv_zone_set_enroll)
    TextView tvZoneSetEnroll;
    @BindView(R.id.tv_zone_del_enroll)
    TextView tvZoneDelEnroll;
    /**
     * True after the last read reported parameter "5" as "1". It switches the enroll button
     * between opening the enrollment screen directly and going through reCode(2).
     */
    boolean isCode;

    @Override
    protected int getContentView() {
        return R.layout.activity_nor_zone_set;
    }

    @Override
    protected void getLastIntentData(Intent lastIntent) {
        Log.e("getLastIntentData: ", lastIntent.getStringExtra("title") + "+");
        tvTopBar.setText(lastIntent.getStringExtra("title"));
        // Example: a "position" extra of 3 gives zone "4". A missing extra defaults to 0, and so
        // to zone "1".
        mPosition = "" + (lastIntent.getIntExtra("position", 0) + 1);
        position = lastIntent.getIntExtra("position", 0);

    }

    @Override
    protected void onResume() {
        // Reloads with the loading indicator (show = true) each time the screen comes back,
        // including after returning from the enrollment screen started below.
        super.onResume();
        getZoneState(true);
    }

    @Override
    protected void initComponent() {
        // The loop takes the first 11 ids from List_Item_Id, so that table must hold at least that
        // many.
        formItemList = new FormItem[11];
        for (int i = 0; i < formItemList.length; i++) {
            formItemList[i] = findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }
        refresh.setColorSchemeResources(R.color.colorTabBlue);
        if (!refresh.isRefreshing()) {
            // Pull-to-refresh reloads without the indicator (show = false). The pull spinner
            // itself is stopped in the getZoneState callback.
            refresh.setOnRefreshListener(() -> getZoneState(false));
        }
        // The zone-type row's choices come from ListUtis for this device model.
        formItemList[2].setList_key(ListUtis.getZoneTypeList(device, mContext));
        // Row 8 only displays the zone number and gets no listener.
        formItemList[8].setValue(mPosition);
        // Model-specific rows: on 518C row 4 is hidden and rows 5 and 6 are shown. Row 7 is shown
        // only for positions 0 to 7, that is zones 1 to 8.
        if (device.is518C()) {
            formItemList[4].setVisibility(View.GONE);
            formItemList[5].setVisibility(View.VISIBLE);
            formItemList[6].setVisibility(View.VISIBLE);
            if (position < 8) {
                formItemList[7].setVisibility(View.VISIBLE);
            }
        }
        // 518D and 518E get the same rows as 518C plus rows 9 and 10.
        if (device.is518D() | device.is518E()) {
            formItemList[4].setVisibility(View.GONE);
            formItemList[5].setVisibility(View.VISIBLE);
            formItemList[6].setVisibility(View.VISIBLE);
            formItemList[9].setVisibility(View.VISIBLE);
            formItemList[10].setVisibility(View.VISIBLE);
            if (position < 8) {
                formItemList[7].setVisibility(View.VISIBLE);
            }
        }
        // 518F only adds rows 9 and 10 and leaves rows 4 to 7 as the layout sets them.
        if (device.is518F()) {
            formItemList[9].setVisibility(View.VISIBLE);
            formItemList[10].setVisibility(View.VISIBLE);
        }
        // Row 0 gets no listener; its value comes only from getZoneState.
        formItemList[0].setDisclick(true);
        // Editing the name opens an input dialog prefilled with the current value. On OK the text
        // is sent as row 1's parameter.
        formItemList[1].
                setFormListener((view, position) ->
                        CommanDialog.showInputDialog(mContext, formItemList[1].getTitle(), formItemList[1].getValue(), getString(R.string.please_input_new_name),
                                30, fm, 1, false, new DialogInputInface() {
                                    @Override
                                    public void onclickOk(String result) {
                                        formItemList[1].setTvalueoff();
                                        formItemList[1].setPbOn();
                                        // Only a reply value of "0" counts as success, and then
                                        // the title bar also takes the new name. A null reply
                                        // value returns after the row is restored, with no toast.
                                        setSettingParams(1, result, response -> {
                                            formItemList[1].setTvalueOn();
                                            formItemList[1].setPbOff();
                                            if (response.body().value == null) {
                                                return;
                                            }
                                            if (response.body().value.equals("0")) {
                                                formItemList[1].setValue(result);
                                                tvTopBar.setText(result);
                                                ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                                            } else {
                                                ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                                            }
                                        });

                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                }));

        // The chosen zone type is sent as its value text. On success the result code 1005 is set
        // for the activity that started this screen.
        formItemList[2].setOptionKeyListener((view1, value, key) -> {
            formItemList[2].setPbOn();
            formItemList[2].setTvalueoff();
            setSettingParams(2, value, response -> {
                formItemList[2].setPbOff();
                formItemList[2].setTvalueOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    formItemList[2].setValue(value);
                    setResult(1005);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));

                }
            });

        });
        formItemList[3].setSwitchListener(isChecked -> {
            formItemList[3].setPbOn();
            formItemList[3].setTbOff();
            // Switch rows send the inverse of the toggle: checked is sent as 0 and unchecked as 1,
            // so turning the switch on sends 0.
            setSettingParams(3, isChecked ? 0 : 1, response -> {
                formItemList[3].setPbOff();
                formItemList[3].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    formItemList[3].setValue(isChecked);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });

        });
        // Same inverted 0/1 encoding as row 3.
        formItemList[4].setSwitchListener(isChecked -> {
            formItemList[4].setPbOn();
            formItemList[4].setTbOff();
            setSettingParams(4, isChecked ? 0 : 1, response -> {
                formItemList[4].setPbOff();
                formItemList[4].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    formItemList[4].setValue(isChecked);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                }
            });

        });
        // Same inverted 0/1 encoding as row 3.
        formItemList[5].setSwitchListener(isChecked -> {
            formItemList[5].setPbOn();
            formItemList[5].setTbOff();
            setSettingParams(5, isChecked ? 0 : 1, response -> {
                formItemList[5].setPbOff();
                formItemList[5].setTbOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    formItemList[5].setValue(isChecked);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));

                }
            });

        });
        // Row 6 sends the chosen option's text and shows that text on success.
        formItemList[6].setOptionListener((value, i) -> {
            formItemList[6].setPbOn();
            formItemList[6].setTvalueoff();
            setSettingParams(6, value, response -> {
                formItemList[6].setPbOff();
                formItemList[6].setTvalueOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    formItemList[6].setValue(value);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));

                }
            });

        });

        // Row 7 sends the option's index rather than its text, and stores the index as the shown
        // value; for example index 2 is sent and kept as "2".
        formItemList[7].setOptionListener((s, index) -> {
            formItemList[7].setPbOn();
            formItemList[7].setTvalueoff();
            setSettingParams(7, index, response -> {
                formItemList[7].setPbOff();
                formItemList[7].setTvalueOn();
                if (response.body().value == null) {
                    return;
                }
                if (response.body().value.equals("0")) {
                    formItemList[7].setValue("" + index);
                    ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                } else {
                    ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));

                }
            });
        });

        // Row 9 edits text the same way as the name row. Unlike row 1, a success does not change
        // the title bar.
        formItemList[9].
                setFormListener((view, position) ->
                        CommanDialog.showInputDialog(mContext, formItemList[9].getTitle(), formItemList[9].getValue(), getString(R.string.please_input_new_name),
                                9, fm, 1, false, new DialogInputInface() {
                                    @Override
                                    public void onclickOk(String result) {
                                        formItemList[9].setTvalueoff();
                                        formItemList[9].setPbOn();
                                        setSettingParams(9, result, response -> {
                                            formItemList[9].setTvalueOn();
                                            formItemList[9].setPbOff();
                                            if (response.body().value == null) {
                                                return;
                                            }
                                            if (response.body().value.equals("0")) {
                                                formItemList[9].setValue(result);
                                                ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                                            } else {
                                                ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                                            }
                                        });

                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                }));
        // Row 10 works like row 9 but passes the same dialog argument as row 1.
        formItemList[10].
                setFormListener((view, position) ->
                        CommanDialog.showInputDialog(mContext, formItemList[10].getTitle(), formItemList[10].getValue(), getString(R.string.please_input_new_name),
                                30, fm, 1, false, new DialogInputInface() {
                                    @Override
                                    public void onclickOk(String result) {
                                        formItemList[10].setTvalueoff();
                                        formItemList[10].setPbOn();
                                        setSettingParams(10, result, response -> {
                                            formItemList[10].setTvalueOn();
                                            formItemList[10].setPbOff();
                                            if (response.body().value == null) {
                                                return;
                                            }
                                            if (response.body().value.equals("0")) {
                                                formItemList[10].setValue(result);
                                                ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                                            } else {
                                                ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));
                                            }
                                        });

                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                }));
        // isCode is false until a read reports the zone as coded. Until then a tap opens the
        // enrollment screen directly, with no command sent first.
        tvZoneSetEnroll.setOnClickListener(view -> {
            if (isCode) {
                reCode(2);
            } else {
                Intent intent = new Intent(mActivity, AddAcceConnectActivity.class);
                intent.putExtra("position", 2);
                intent.putExtra("StateID", mPosition);
                startActivity(intent);
            }
        });
        // Deleting always goes through the confirmation in reCode(1). This button is visible only
        // while the last read set isCode.
        tvZoneDelEnroll.setOnClickListener(view -> reCode(1));
    }


    /**
     * Index 1 deletes and index 2 re-enrolls. After the danger dialog is confirmed, both send the
     * same remote command "14" for this zone. They differ only in the dialog text and in what
     * happens on success: 2 opens the enrollment screen, and 1 toasts and reloads the zone with
     * the indicator.
     */
    public void reCode(final int index) {
        CommanDialog.showDangerousDialog(getString(index == 1 ? R.string.delete : R.string.re_code), index == 1 ? getString(R.string.delete_enroll) + "?" : getString(R.string.re_code_content), fm, new DialogClickface() {
            @Override
            public void onclickOk() {
                DirectionRequest.sendRemoteControlPlus26(mActivity, true, device.getDeviceId(), mPosition, "14", null, null, null, response -> {
                    // A null reply value ends here with no toast; any value other than "0" counts
                    // as failure.
                    if (response.body().value == null) {
                        return;
                    }
                    if (response.body().value.equals("0")) {
                        if (index == 2) {
                            Intent intent = new Intent(mActivity, AddAcceConnectActivity.class);
                            intent.putExtra("position", 2);
                            intent.putExtra("StateID", mPosition);
                            startActivity(intent);
                        } else {
                            ToastUtils.toastShort(mActivity, getString(R.string.set_success));
                            getZoneState(true);

                        }
                    } else {
                        ToastUtils.toastShort(mActivity, getString(R.string.set_defeat));

                    }
                });
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    /**
     * Writes one numeric parameter of this zone. The row's getMapWithAllPlus builds the single
     * entry from "1", the zone number and the value, and setTerminalPara sends it without the
     * blocking indicator. If position is at or past the array end, nothing is sent and the
     * callback never runs.
     */
    public void setSettingParams(int position, int value, DirectionCallBack callBack) {
        if (position >= formItemList.length) {
            return;
        }
        ArrayList<HashMap<String, String>> mapList = new ArrayList<>();
        mapList.add(formItemList[position].getMapWithAllPlus("1", mPosition, value));
        DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), "1", mapList, callBack);
    }

    /**
     * Text overload used by the dialogs and option lists. Apart from the value type it is the same
     * as the int version.
     */
    public void setSettingParams(int position, String value, DirectionCallBack callBack) {
        if (position >= formItemList.length) {
            return;
        }
        ArrayList<HashMap<String, String>> mapList = new ArrayList<>();
        mapList.add(formItemList[position].getMapWithAllPlus("1", mPosition, value));
        DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), "1", mapList, callBack);
    }

    /**
     * Requests this zone's parameters with a single entry for mPosition. show decides whether
     * getTerminalPara shows its indicator: it is true on resume and after a delete, and false on
     * pull-to-refresh.
     */
    private void getZoneState(boolean show) {
        ArrayList<HashMap<String, String>> mapList = new ArrayList<>();
        mapList.add(HYStringUtils.getMapWithAll("1", mPosition, "0"));
        DirectionRequest.getTerminalPara(mActivity, show, device.getDeviceId(), "1", mapList, response -> {
            // The pull spinner is stopped before the reply is checked, so it also stops when the
            // reply is empty.
            if (refresh.isRefreshing()) {
                if (refresh != null) {
                    refresh.setRefreshing(false);
                }
            }
            if (response.body().value == null || response.body().value.getZoneParaList() == null) {
                return;
            }
            List<ParaIDBean> parabeanList = response.body().value.getZoneParaList();
            // Each returned id/value pair goes to the first row with the same getParaID. Pairs
            // with no matching row are ignored.
            for (int i = 0; i < parabeanList.size(); i++) {
                String key = parabeanList.get(i).getParaID();
                String value = parabeanList.get(i).getParaValue();
                for (FormItem formItem : formItemList) {
                    if (!key.equals(formItem.getParaID())) {
                        continue;
                    }
                    // 对码状态
                    if (formItem.getParaID().equals("5")) {
                        // For parameter "5", "1" shows the second enrolling_state label, sets the
                        // button to re-enroll, shows delete and sets isCode. Any other value does
                        // the opposite.
                        if (value.equals("1")) {
                            formItem.setValue(getResources().getStringArray(R.array.enrolling_state)[1]);
                            tvZoneSetEnroll.setText(R.string.re_code);
                            tvZoneDelEnroll.setVisibility(View.VISIBLE);
                            isCode = true;
                        } else {
                            formItem.setValue(getResources().getStringArray(R.array.enrolling_state)[0]);
                            tvZoneSetEnroll.setText(R.string.code);
                            tvZoneDelEnroll.setVisibility(View.GONE);
                            isCode = false;
                        }
                    } else if (formItem.getParaID().equals("1")) {
                        // An empty name falls back to the title bar text, which came from the
                        // "title" extra or from a later successful rename.
                        if (value.equals("")) {
                            value = tvTopBar.getText().toString();
                        }
                        formItem.setValue(value);
                    } else {
                        formItem.setValue(value);
                    }
                    // Stops after the first matching row, so a duplicate parameter id on two rows
                    // fills only the earlier one.
                    break;
                }
            }
        });

    }

    /**
     * Closes the screen when the back arrow is tapped. The click is wired by
     * NorZoneSetActivity_ViewBinding.
     */
    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }
}
