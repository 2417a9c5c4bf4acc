/*
 * Builds the account and settings screen: initView finds ten FormItem rows by the ids in
 * AlarmSmartConstants.List_Item_Id, fills them and the account labels from values stored through
 * SPUtils, and attaches a listener to each. Switch and option rows write their new value back
 * under the same SPUtils key they were read from, so the screen shows the stored state the next
 * time it is created. The language row posts the chosen language to the server, and only switches
 * the app language and stores it once the response reports status 200. The other rows open
 * activities, and logout asks for confirmation first.
 */
package com.cydavex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.alarmhost.adddev.gprs.GPRSLinkSetApnActivity;
import com.cydavex.alarmhost.mine.AboutActivity;
import com.cydavex.alarmhost.mine.NetDiagnosisActivity;
import com.cydavex.alarmhost.mine.SysJpushSetActivity;
import com.cydavex.alarmhost.mine.SysPermissionSetAC;
import com.cydavex.login.ChangePwdActivity;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.AppManager;
import com.cydavex.utils.ResouceConstants;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.Utils;
import com.cydavex.utils.globe.PlaySoundUtil;
import com.cydavex.utils.globe.VibratorUtil;
import com.cydavex.utils.net.JsonCallback;
import com.cydavex.utils.net.OkUtil;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.User;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogClickface;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment {
    LinearLayout ll_camera;
    /**
     * Row views indexed 0-9 in the order of AlarmSmartConstants.List_Item_Id; each index is tied
     * below to one setting, e.g. 1 live-view mute, 2 playback mute, 3 sharpness, 4 language.
     */
    FormItem[] formItem;

    /**
     * Entries offered by the language row (index 4); the chosen string is passed to
     * Utils.getLangCode and Utils.switchLanguage and stored as KEY_CURRENT_LANGUAGE.
     */
    String[] language = {"简体中文", "English", "Deutsch", "Español", "Türkçe", "Tiếng Việt", "Italiano", "Ελληνικά", "Polska", "Русский", "Svenska", "Français"};
    String[] language_DE = {"English", "Deutsch"};
    String[] language_MX = {"English", "Español"};
    String[] language_TR = {"English", "Türkçe"};

    /**
     * Device counts per list, read from the SPUtils keys ListIpc, ListAlarm and ListGsm with 0 as
     * default; only their sum is shown.
     */
    int int_ipc;
    int int_alarm;
    int int_gsm;

    /**
     * Logged-in user read from SPUtils under "user"; when it is null the account label keeps its
     * layout text.
     */
    User user;

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        TextView tvCount = view.findViewById(R.id.tv_mine_account);
        TextView tvBindDev = view.findViewById(R.id.tv_bind_dev);
        ll_camera = view.findViewById(R.id.ll_camera);
        // The array size must match the number of ids taken from List_Item_Id, and each cast
        // assumes the view with that id is a FormItem.
        formItem = new FormItem[10];
        for (int i = 0; i < formItem.length; i++) {
            formItem[i] = (FormItem) view.findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }
        formItem[1].setValue(SPUtils.getInstance().getBoolean("IsViewMute", false));
        formItem[2].setValue(SPUtils.getInstance().getBoolean("IsPlaybackMute", false));
        // Sharpness is stored as an int and shown as its decimal string, e.g. a stored 2 displays
        // "2"; it shows "0" when never set.
        formItem[3].setValue(SPUtils.getInstance().getInt("Sharpness", 0) + "");

        TextView tv_mine_exitLog = view.findViewById(R.id.tv_mine_exit_log);

        int_ipc = SPUtils.getInstance().getInt("ListIpc", 0);
        int_alarm = SPUtils.getInstance().getInt("ListAlarm", 0);
        int_gsm = SPUtils.getInstance().getInt("ListGsm", 0);
        user = ((User) SPUtils.getInstance().getObject("user"));
        if (user != null) {
            tvCount.setText(user.getUserName());
        }

        // Example: 1 GSM, 2 alarm and 3 IPC devices fill the string's placeholder with 6.
        tvBindDev.setText(getString(R.string.bind_dev_tips, int_gsm + int_alarm + int_ipc));
        formItem[0].setFormListener((dialog, which) -> Utils.goNextActivityWithInfo(getActivity(), ChangePwdActivity.class, 0));


        // Logout goes through a confirmation dialog; only its OK button calls
        // AppManager.exitLogin, and cancel does nothing.
        tv_mine_exitLog.setOnClickListener(v -> {
            CommanDialog.showDangerousDialog(getString(R.string.warning), getString(R.string.mind_exit_login), getChildFragmentManager(), new DialogClickface() {
                @Override
                public void onclickOk() {
                    AppManager.exitLogin();
                }

                @Override
                public void onClickCancel() {

                }
            });
        });

        // Stops any alarm sound and vibration that is currently running, through the shared
        // PlaySoundUtil and VibratorUtil.
        view.findViewById(R.id.tv_mine_close_alarm).setOnClickListener(v -> {
            PlaySoundUtil.stopPlaySound();
            VibratorUtil.stopVibrate(getActivity());
        });

        // Updates the row and persists the switch, so initView reads the same value on the next
        // creation.
        formItem[1].setSwitchListener((b) -> {
            formItem[1].setValue(b);
            SPUtils.getInstance().put("IsViewMute", b);
        });

        formItem[2].setSwitchListener((b) -> {
            formItem[2].setValue(b);
            SPUtils.getInstance().put("IsPlaybackMute", b);
        });

        formItem[3].setOptionListener((String fuction, int value) -> {
            formItem[3].setValue(value + "");
            SPUtils.getInstance().put("Sharpness", value);
        });


        formItem[4].setEntries(language);
        String currentLanguage = SPUtils.getInstance().getString("KEY_CURRENT_LANGUAGE", "");
        // The language row is hidden, though its entries, value and listener are still set.
        formItem[4].setVisibility(View.GONE);
        formItem[4].setValue(currentLanguage);
        // Server round trip first: the app language and the stored KEY_CURRENT_LANGUAGE change
        // only after a 200 status; any other status shows change_fail and leaves the current
        // language as it was.
        formItem[4].setOptionListener((String fuction, int value) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("languageCodeId", Utils.getLangCode(fuction));
            OkUtil.postRequest(ResouceConstants.setModifyLanguage(), getContext(), getContext()
                    , map, new JsonCallback<ResponseBean>(getActivity(), true) {
                        @Override
                        public void onSuccess(Response<ResponseBean> response) {
                            if (response.body().statusCode == 200) {
                                Utils.switchLanguage(getContext(), fuction, false);
                                SPUtils.getInstance().put("KEY_CURRENT_LANGUAGE", fuction);
                            } else {
                                ToastUtils.toastShort(getContext(), getString(R.string.change_fail));
                            }
                        }
                    });


        });

        // Rows 5 to 9 each start one activity with no extras.
        formItem[5].setFormListener((dialog, which) -> {
            Intent intent = new Intent(getContext(), SysJpushSetActivity.class);
            startActivity(intent);
        });
        formItem[6].setFormListener((dialog, which) -> {
            Intent intent = new Intent(getContext(), GPRSLinkSetApnActivity.class);
            startActivity(intent);
        });
        formItem[7].setFormListener((dialog, which) -> {
            Intent intent = new Intent(getContext(), AboutActivity.class);
            startActivity(intent);
        });

        formItem[8].setFormListener((dialog, which) -> {
            Intent intent = new Intent(getContext(), SysPermissionSetAC.class);
            startActivity(intent);
        });
        formItem[9].setFormListener((dialog, which) -> {
            Intent intent = new Intent(getContext(), NetDiagnosisActivity.class);
            startActivity(intent);
        });

    }

}
