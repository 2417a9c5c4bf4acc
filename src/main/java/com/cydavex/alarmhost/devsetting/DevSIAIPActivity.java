/*
 * Edits one group of a device's terminal parameters, sent with format "1", as 19 form rows that
 * are each tied by a fixed array index to one parameter. initComponent binds the rows, applies
 * per-device visibility and calls initUI, which gives each row a listener. Each listener asks for
 * a value, shows progress, writes one parameter through setSIA_IP_Params and stores the new value
 * only when the reply value is "0". parseGetResult fills the rows from a fetched parameter list,
 * picks which of the IP or host rows is shown, and decides whether the key row starts in text or
 * hex mode. The key length position, the hex key in str_HEX and the isChceked flag are shared by
 * the length row, the key row and the radio group, so the stored key is re-padded whenever its
 * length changes.
 */
package com.cydavex.alarmhost.devsetting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cydavex.utils.AlarmSmartConstants;
import com.cydavex.utils.AsciiUtils;
import com.cydavex.utils.HYStringUtils;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.net.DirectionCallBack;
import com.cydavex.utils.net.DirectionRequest;
import com.cydavex.utils.okbean.ParaIDBean;
import com.cydavex.utils.okbean.ResponseBean;
import com.cydavex.utils.okbean.ResponseBean02;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.DialogUtil;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.utils.widget.ListUtis;
import com.cydavex.utils.widget.formitem.FormItem;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.BaseWifiSetActivity;

import butterknife.BindView;
import butterknife.OnClick;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Depends on the base activity for device, mContext, mActivity, fm, reFresh and the fetch hooks it
 * overrides; only the row wiring and the key handling are defined here.
 */
public class DevSIAIPActivity extends BaseWifiSetActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;
    @BindView(R.id.iv_top_right_menu)
    ImageView ivTopRightMenu;
    /**
     * rb_0 selects text display of the key and rb_1 selects hex display; the key row reads rb1 to
     * choose both the dialog and the form of the value it shows.
     */
    @BindView(R.id.rb_0)
    RadioButton rb0;
    @BindView(R.id.rb_1)
    RadioButton rb1;

    /**
     * Filled in the order of AlarmSmartConstants.List_Item_Id, and every listener and
     * parseGetResult reach rows by these fixed positions, so reordering that id table moves
     * settings between rows.
     */
    protected FormItem[] optionList;

    @BindView(R.id.rg_dialog_inpu)
    RadioGroup rgDialogInpu;

    @Override
    protected int getContentView() {
        return R.layout.activity_siaip;
    }

    /**
     * Sizes optionList and bounds the matching loop in parseGetResult, so List_Item_Id must hold
     * at least 19 ids.
     */
    @Override
    protected int getOptionItemNum() {
        return 19;
    }


    /**
     * Same format string that setSIA_IP_Params passes when it writes a parameter.
     */
    @Override
    protected String getParaFormat() {
        return "1";
    }

    @Override
    protected void initComponent() {
        // Each slot is looked up by id before any listener touches it, so initUI can only run
        // after this loop.
        optionList = new FormItem[getOptionItemNum()];
        for (int i = 0; i < optionList.length; i++) {
            optionList[i] = findViewById(AlarmSmartConstants.List_Item_Id[i]);
        }

        reFresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        reFresh.setColorSchemeResources(R.color.colorTabBlue);
        if (!reFresh.isRefreshing()) {
            // A pull to refresh re-fetches through the base activity's boolean overload of
            // getSettingParams; the listener is attached only if no refresh is already running at
            // this point.
            reFresh.setOnRefreshListener(() -> getSettingParams(false));
        }
        tvTopBar.setText(R.string.sia_ip_set);
        // Row 13 starts switched off until parseGetResult supplies the device's value.
        optionList[13].setValue("0");
        // The choices for row 1 depend on the device, and the device kinds below hide row 1, with
        // W1 also hiding row 18; hidden rows still get listeners and still receive fetched values.
        optionList[1].setList_key(ListUtis.getSIANetwayList(device, mContext));
        if (device.isW1()) {
            optionList[1].setVisibility(View.GONE);
            optionList[18].setVisibility(View.GONE);
        }
        if (device.isW7()) {
            optionList[1].setVisibility(View.GONE);
        }
        if (device.isSGW01()) {
            optionList[1].setVisibility(View.GONE);
        }
        if (device.isW20()) {
            optionList[1].setVisibility(View.GONE);
        }
        initUI();
    }

    /**
     * Gate for the radio group listener: parseGetResult clears it while it calls check(), so those
     * programmatic checks do not convert the displayed key. It starts false, so mode changes do
     * nothing until the first load.
     */
    boolean isChceked = false;

    /**
     * Every row follows one cycle: lock the row (toggle off or value hidden) and show progress,
     * send the single parameter, then unlock, toast the outcome and store the new value only when
     * the reply value is "0". A failed write therefore leaves the old value on screen.
     */
    private void initUI() {
        //事件监听
        optionList[0].setSwitchListener(isOn -> {
            optionList[0].setTbOff();
            optionList[0].setPbOn();

            // Switch rows send "1" for on and "0" for off; rows 13, 17 and 18 repeat this pattern.
            setSIA_IP_Params(0, isOn ? "1" : "0", response -> {
                optionList[0].setTbOn();
                optionList[0].setPbOff();
                ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                if (response.body().value.equals("0")) {
                    optionList[0].setValue(isOn);
                }
            });
        });
        // Row 1 sends the key of the chosen entry, not its label or position.
        optionList[1].setOptionKeyListener((index, key, value) -> {
            optionList[1].setPbOn();
            optionList[1].setTvalueoff();
            setSIA_IP_Params(1, key, response -> {
                optionList[1].setPbOff();
                optionList[1].setTvalueOn();
                ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                if (response.body().value.equals("0")) {
                    optionList[1].setValue(key);
                }
            });
        });
        // Rows 2, 3 and 11 send the chosen position as a string, so the second entry sends "1",
        // while rows 15 and 16 send the option text itself.
        optionList[2].setOptionListener((value, index) -> {
            optionList[2].setPbOn();
            optionList[2].setTvalueoff();
            setSIA_IP_Params(2, index + "", response -> {
                optionList[2].setPbOff();
                optionList[2].setTvalueOn();
                ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                if (response.body().value.equals("0")) {
                    optionList[2].setValue(index + "");
                }
            });
        });
        optionList[3].setOptionListener((value, index) -> {
            optionList[3].setPbOn();
            optionList[3].setTvalueoff();
            setSIA_IP_Params(3, index + "", response -> {
                optionList[3].setPbOff();
                optionList[3].setTvalueOn();
                ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                if (response.body().value.equals("0")) {
                    optionList[3].setValue(index + "");
                    // Position 0 shows the IP row 4 and any other position shows the host row 5;
                    // parseGetResult applies the same split from the fetched value, where "1"
                    // means host.
                    if (index == 0) {
                        optionList[4].setVisibility(View.VISIBLE);
                        optionList[5].setVisibility(View.GONE);
                    } else {
                        optionList[4].setVisibility(View.GONE);
                        optionList[5].setVisibility(View.VISIBLE);
                    }
                }
            });
        });
        optionList[4].setValueHint(getString(R.string.please_input_ip));
        // The IP dialog is prefilled with the row's current value, and on OK the entered text is
        // sent unchanged.
        optionList[4].setFormListener(((value, index) -> CommanDialog.showInputIPDialog(getString(R.string.ip_address), fm, optionList[4].getValue(), new DialogInputInface() {
            @Override
            public void onclickOk(String content) {

                optionList[4].setPbOn();
                optionList[4].setTvalueoff();
                setSIA_IP_Params(4, content, response -> {
                    optionList[4].setPbOff();
                    optionList[4].setTvalueOn();
                    ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                    if (response.body().value.equals("0")) {
                        optionList[4].setValue(content);
                    }
                });
            }

            @Override
            public void onClickCancel() {
            }
        })));

        // Host entries are capped at 30 characters by the dialog; the other arguments are
        // interpreted by CommanDialog.
        optionList[5].setFormListener(((value, index) -> CommanDialog.showInputDialog(mContext, optionList[5].getTitle(), optionList[5].getValue(), "proxy.example.com", 30, fm, 1, true, new DialogInputInface() {
            @Override
            public void onclickOk(String content) {
                optionList[5].setPbOn();
                optionList[5].setTvalueoff();
                setSIA_IP_Params(5, content, response -> {
                    optionList[5].setPbOff();
                    optionList[5].setTvalueOn();
                    ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                    if (response.body().value.equals("0")) {
                        optionList[5].setValue(content);
                    }
                });
            }

            @Override
            public void onClickCancel() {
            }
        })));
        optionList[6].setFormListener(((value, index) -> CommanDialog.showInputDialog(mContext, optionList[6].getTitle(), optionList[6].getValue(), getString(R.string.please_input_port), 5, fm, 2, false, new DialogInputInface() {
            @Override
            public void onclickOk(String content) {

                boolean isempty = (content.equals("")) | (content == null);
                // Ports above 65535 are clamped before sending, so entering 70000 writes and shows
                // "65535".
                if (Integer.parseInt(content) > 65535) {
                    content = "65535";
                }

                optionList[6].setPbOn();
                optionList[6].setTvalueoff();
                // num is an effectively final copy, which the reply lambda needs because content
                // may be reassigned above.
                String num = content;
                setSIA_IP_Params(6, content, response -> {
                    optionList[6].setPbOff();
                    optionList[6].setTvalueOn();
                    ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                    if (response.body().value.equals("0")) {
                        optionList[6].setValue(num);
                    }
                });

            }

            @Override
            public void onClickCancel() {
            }
        })));
        // Row 7 only shows a fixed label and gets no listener here.
        optionList[7].setValue("ADM-CID");
        // The account is chosen on a wheel dialog anchored to the activity's root content view,
        // and the picked text is sent as is.
        optionList[8].setFormListener(((value, index) -> HYDiaologUtils.showNumWheel6Dialog(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), getString(R.string.account), mContext, 9, 0, optionList[8].getValue(), new DialogInputInface() {
            @Override
            public void onclickOk(String content) {
                optionList[8].setPbOn();
                optionList[8].setTvalueoff();
                String num = content;
                setSIA_IP_Params(8, content, response -> {
                    optionList[8].setPbOff();
                    optionList[8].setTvalueOn();
                    ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                    if (response.body().value.equals("0")) {
                        optionList[8].setValue(num);
                    }
                });
            }

            @Override
            public void onClickCancel() {
            }
        })));
        // Rows 9 and 10 use the local showInputDialog with a 6-character cap and check set to
        // true, so an empty entry is accepted and then sent as "0".
        optionList[9].setFormListener(((value, index) -> showInputDialog(mActivity, getString(R.string.hint_aes_6), optionList[9].getValue(), getString(R.string.hint_aes_6), 6, getSupportFragmentManager(), true, new DialogInputInface() {
            @Override
            public void onclickOk(String content) {

                if (content == null || content.equals("")) {
                    content = "0";
                }
                optionList[9].setPbOn();
                optionList[9].setTvalueoff();
                String num = content;
                setSIA_IP_Params(9, content, response -> {
                    optionList[9].setPbOff();
                    optionList[9].setTvalueOn();
                    ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                    if (response.body().value.equals("0")) {
                        optionList[9].setValue(num);
                    }
                });
            }

            @Override
            public void onClickCancel() {
            }
        })));
        optionList[10].setFormListener(((value, index) -> showInputDialog(mActivity, getString(R.string.hint_aes_6), optionList[10].getValue(), getString(R.string.hint_aes_6), 6, getSupportFragmentManager(), true, new DialogInputInface() {
            @Override
            public void onclickOk(String content) {

                if (content == null || content.equals("")) {
                    content = "0";
                }
                optionList[10].setPbOn();
                optionList[10].setTvalueoff();
                String num = content;
                setSIA_IP_Params(10, content, response -> {
                    optionList[10].setPbOff();
                    optionList[10].setTvalueOn();
                    ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                    if (response.body().value.equals("0")) {
                        optionList[10].setValue(num);
                    }
                });
            }

            @Override
            public void onClickCancel() {
            }
        })));

        // The key dialog follows the display mode. In hex mode (rb_1) the allowed length is twice
        // the text-mode length for the same Index_length, because each byte takes two hex digits:
        // 0 or 1 gives 32 hex or 16 text characters, 2 gives 48 or 24, and 3 gives 64 or 32.
        optionList[12].setFormListener((value, index) -> {
            if (rb1.isChecked()) {
                showInputTxtDialog(mActivity, optionList[12].getTitle(), optionList[12].getValue(), getString(((Index_length == 0) | (Index_length == 1)) ? R.string.hint_aes_32 : (Index_length == 2) ? R.string.hint_aes_48 : R.string.hint_aes_64), ((Index_length == 0) | (Index_length == 1)) ? 32 : (Index_length == 2) ? 48 : 64,
                        getSupportFragmentManager(), true, new DialogInputInface() {
                            @Override
                            public void onclickOk(String content) {
                                // Hex entries are sent exactly as typed and, on success, become
                                // the stored str_HEX.
                                optionList[12].setPbOn();
                                optionList[12].setTvalueoff();
                                setSIA_IP_Params(12, content, response -> {
                                    optionList[12].setPbOff();
                                    optionList[12].setTvalueOn();
                                    ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                                    if (response.body().value.equals("0")) {
                                        optionList[12].setValue(content);
                                        str_HEX = content;
                                    }
                                });
                            }

                            @Override
                            public void onClickCancel() {
                            }
                        });
            } else {
                showInputTxt22Dialog(mContext, optionList[12].getTitle(), optionList[12].getValue(), getString((Index_length == 0) | (Index_length == 1) ? R.string.hint_aes_16 : (Index_length == 2) ? R.string.hint_aes_24 : R.string.hint_aes_32_txt), ((Index_length == 0) | (Index_length == 1)) ? 16 : (Index_length == 2) ? 24 : 32,
                        fm, true, new DialogInputInface() {
                            @Override
                            public void onclickOk(String content) {
                                optionList[12].setPbOn();
                                optionList[12].setTvalueoff();
                                // In text mode the typed text goes through AsciiUtils.parseAscii;
                                // that result is sent and kept in str_HEX, while the row keeps
                                // showing the typed text.
                                String num = AsciiUtils.parseAscii(content);

                                setSIA_IP_Params(12, num, response -> {
                                    optionList[12].setPbOff();
                                    optionList[12].setTvalueOn();
                                    ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                                    if (response.body().value.equals("0")) {
                                        optionList[12].setValue(content);
                                        str_HEX = num;
                                    }
                                });
                            }

                            @Override
                            public void onClickCancel() {
                            }
                        });
            }
        });
        optionList[13].setSwitchListener(isOn -> {
            optionList[13].setTbOff();
            optionList[13].setPbOn();

            setSIA_IP_Params(13, isOn ? "1" : "0", response -> {
                optionList[13].setTbOn();
                optionList[13].setPbOff();
                ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                if (response.body().value.equals("0")) {
                    optionList[13].setValue(isOn);
                }
            });
        });
        // The interval is clamped to 1..65535 before sending, so "0" is written as "1" and "70000"
        // as "65535".
        optionList[14].setFormListener(((value, index) -> CommanDialog.showInputDialog(mContext, optionList[14].getTitle(), optionList[14].getValue(), "1～65535 " + getString(R.string.minute), 5, fm, 2, false, new DialogInputInface() {
            @Override
            public void onclickOk(String content) {

                if (HYStringUtils.getParseInt(content) > 65535) {
                    content = "65535";
                } else if (HYStringUtils.getParseInt(content) < 1) {
                    content = "1";
                }
                optionList[14].setPbOn();
                optionList[14].setTvalueoff();
                String num = content;
                setSIA_IP_Params(14, content, response -> {
                    optionList[14].setPbOff();
                    optionList[14].setTvalueOn();
                    ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                    if (response.body().value.equals("0")) {
                        optionList[14].setValue(num);
                    }
                });
            }

            @Override
            public void onClickCancel() {
            }
        })));
        // Rows 15 and 16 send the selected option text as the parameter value.
        optionList[15].setOptionListener((value, index) -> {
            optionList[15].setPbOn();
            optionList[15].setTvalueoff();
            setSIA_IP_Params(15, value, response -> {
                optionList[15].setPbOff();
                optionList[15].setTvalueOn();
                ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                if (response.body().value.equals("0")) {
                    optionList[15].setValue(value);
                }
            });
        });
        optionList[16].setOptionListener(((value, index) -> {
            optionList[16].setPbOn();
            optionList[16].setTvalueoff();
            setSIA_IP_Params(16, value, response -> {
                optionList[16].setPbOff();
                optionList[16].setTvalueOn();
                ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                if (response.body().value.equals("0")) {
                    optionList[16].setValue(value);
                }
            });
        }));

        optionList[17].setSwitchListener(isOn -> {
            optionList[17].setTbOff();
            optionList[17].setPbOn();
            setSIA_IP_Params(17, isOn ? "1" : "0", response -> {
                optionList[17].setTbOn();
                optionList[17].setPbOff();
                ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                if (response.body().value.equals("0")) {
                    optionList[17].setValue(isOn);
                }
            });
        });
        optionList[18].setSwitchListener(isOn -> {
            optionList[18].setTbOff();
            optionList[18].setPbOn();
            setSIA_IP_Params(18, isOn ? "1" : "0", response -> {
                optionList[18].setTbOn();
                optionList[18].setPbOff();
                ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                if (response.body().value.equals("0")) {
                    optionList[18].setValue(isOn);
                }
            });
        });
        // A successful length change re-sizes the stored key with a second write of parameter 12:
        // str_HEX gets zero digits appended and is cut to 32, 48 or 64 hex characters. For
        // example, a 32-character key switched to position 2 becomes that key followed by 16
        // zeros, and a 64-character key switched to position 1 keeps only its first 32 digits.
        optionList[11].setOptionListener((value, index) -> {
            optionList[11].setPbOn();
            optionList[11].setTvalueoff();
            setSIA_IP_Params(11, index + "", response -> {
                optionList[11].setPbOff();
                optionList[11].setTvalueOn();
                ToastUtils.toastResult(mContext, response.body().value.equals("0"));
                if (response.body().value.equals("0")) {
                    optionList[11].setValue(index + "");
                    // Index_length is updated before the re-padding, so the key dialog afterwards
                    // offers lengths that match the new position.
                    Index_length = index;
                    if (index == 2) {
                        // Progress on row 12 is posted with runOnUiThread before the key write is
                        // sent.
                        runOnUiThread(() -> {
                            optionList[12].setPbOn();
                            optionList[12].setTvalueoff();
                        });
                        str_HEX = str_HEX + "000000000000000000000000000000000000000000000000";
                        setSIA_IP_Params(12, str_HEX.substring(0, 48), response2 -> {
                            // The reply to the key write is not inspected; whenever it arrives,
                            // str_HEX is replaced with the truncated key and the row shows it as
                            // hex or decoded text according to rb1.
                            str_HEX = str_HEX.substring(0, 48);
                            String ascii = null;
                            try {
                                ascii = hex2String(str_HEX);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            optionList[12].setValue(rb1.isChecked() ? str_HEX : ascii);
                            optionList[12].setPbOff();
                            optionList[12].setTvalueOn();
                        });
                    }
                    // Positions 0 and 1 both use a 32-digit key.
                    if (((index == 0) | (index == 1))) {
                        runOnUiThread(() -> {
                            optionList[12].setPbOn();
                            optionList[12].setTvalueoff();
                        });
                        str_HEX = str_HEX + "000000000000000000000000000000000000000000000000";
                        setSIA_IP_Params(12, str_HEX.substring(0, 32), response2 -> {
                            str_HEX = str_HEX.substring(0, 32);
                            String ascii = null;
                            try {
                                ascii = hex2String(str_HEX);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            optionList[12].setValue(rb1.isChecked() ? str_HEX : ascii);
                            optionList[12].setPbOff();
                            optionList[12].setTvalueOn();
                        });
                    }
                    if (index == 3) {
                        runOnUiThread(() -> {
                            optionList[12].setPbOn();
                            optionList[12].setTvalueoff();
                        });
                        str_HEX = str_HEX + "0000000000000000000000000000000000000000000000000000000000000000";
                        setSIA_IP_Params(12, str_HEX.substring(0, 64), response2 -> {
                            str_HEX = str_HEX.substring(0, 64);
                            String ascii = null;
                            try {
                                ascii = hex2String(str_HEX);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            optionList[12].setValue(rb1.isChecked() ? str_HEX : ascii);
                            optionList[12].setPbOff();
                            optionList[12].setTvalueOn();
                        });
                    }
                    // Position 0 also hides the key row and the mode radios and sends an empty
                    // key, after which str_HEX and the row are cleared; this request is sent in
                    // addition to the padded 32-digit write above.
                    if (index == 0) {
                        rgDialogInpu.setVisibility(View.GONE);
                        optionList[12].setVisibility(View.GONE);

                        setSIA_IP_Params(12, "", response2 -> {
                            optionList[12].setValue("");
                            str_HEX = "";
                        });
                    } else {
                        rgDialogInpu.setVisibility(View.VISIBLE);
                        optionList[12].setVisibility(View.VISIBLE);
                    }

                }
            });
        });
        // Switching the mode changes only how the stored str_HEX is displayed, and nothing is
        // sent. rb_1 shows the hex digits, and rb_0 shows them decoded as ASCII, so "4142" shows
        // as "AB".
        rgDialogInpu.setOnCheckedChangeListener((group, checkedId) -> {
            if (!isChceked) {
                return;
            }
            switch (checkedId) {
                case R.id.rb_1:
                    optionList[12].setValue(str_HEX);
                    break;
                case R.id.rb_0:
                    String ascii = null;
                    try {
                        // For an empty or odd-length str_HEX, hexString2Bytes returns null, the
                        // String constructor throws, and ascii stays null.
                        ascii = hex2String(str_HEX);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    optionList[12].setValue(ascii);
                    break;
            }
        });
    }

    /**
     * str_HEX holds the key in hex whatever the display mode; str_ACSII is set only when
     * parseGetResult finds a text-length key.
     */
    String str_ACSII, str_HEX;
    /**
     * Key length position, 0 to 3, copied from row 11 after a successful change and from fetched
     * parameter "12"; it selects the dialog lengths and the padding size.
     */
    int Index_length = 0;
    ArrayList<HashMap<String, String>> paramList = new ArrayList<>();

    /**
     * Chains hexString2Bytes and bytes2String; a null byte array from the first step makes the
     * second throw.
     */
    public String hex2String(String hexString) throws Exception {
        byte[] bytes = hexString2Bytes(hexString);
        return bytes2String(bytes);
    }

    /**
     * Turns each pair of hex digits into one byte: the high digit's index in the catalogue shifted
     * left by four bits, ORed with the low digit's index. For example "4a" is upper-cased to "4A"
     * and gives 4<<4 | 10 = 74. Null, empty or odd-length input returns null.
     */
    public byte[] hexString2Bytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        int length = hexString.length();
        if (length % 2 != 0) {
            return null;
        }
        String catalogue = "0123456789ABCDEF";
        hexString = hexString.toUpperCase();
        int divide = length / 2;
        byte[] bytes = new byte[divide];
        char[] hexBytes = hexString.toCharArray();
        for (int i = 0; i < divide; i++) {
            int pos = i * 2;
            // A character outside 0-9 and A-F has index -1, and because every bit of -1 is set,
            // the resulting byte comes out negative instead of raising an error.
            bytes[i] = (byte) (catalogue.indexOf(hexBytes[pos]) << 4 | catalogue.indexOf(hexBytes[pos + 1]));
        }
        return bytes;
    }

    /**
     * Decodes as US-ASCII, so bytes of 0x80 and above become the replacement character.
     */
    public String bytes2String(byte[] bytes) throws Exception {
        return new String(bytes, StandardCharsets.US_ASCII);
    }


    @Override
    protected void parseGetResult(Response<ResponseBean<ResponseBean02<List<ParaIDBean>>>> response) {
        // Each fetched ParaIDBean is compared with every row's paraID, and its value is written
        // into each row that matches. Unknown ids are ignored, and an empty or null list changes
        // nothing, including the visibility and mode logic below.
        List<ParaIDBean> sipParaList = response.body().value.getSipParaList();
        if (sipParaList != null && sipParaList.size() > 0) {
            for (int i = 0; i < sipParaList.size(); i++) {
                String paraID = sipParaList.get(i).getParaID();
                String paraValue = sipParaList.get(i).getParaValue();
                for (int j = 0; j < getOptionItemNum(); j++) {
                    if (paraID.equals(optionList[j].getParaID())) {
                        // Every branch sets the value. The "12" branch also records the key length
                        // and shows or hides the key row and the radios, with "0" meaning hidden.
                        if (paraID.equals("10") | paraID.equals("11")) {
                            optionList[j].setValue(paraValue);
                        } else if (paraID.equals("12")) {
                            optionList[j].setValue(paraValue);
                            Index_length = HYStringUtils.getParseInt(paraValue);
                            if (paraValue.equals("0")) {
                                rgDialogInpu.setVisibility(View.GONE);
                                optionList[12].setVisibility(View.GONE);
                            } else {
                                rgDialogInpu.setVisibility(View.VISIBLE);
                                optionList[12].setVisibility(View.VISIBLE);
                            }
                        } else {
                            optionList[j].setValue(paraValue);
                        }
                    }
                }
            }
            // A row 3 value of "1" shows the host row, and any other value shows the IP row.
            if (optionList[3].getValue().equals("1")) {
                optionList[4].setVisibility(View.GONE);
                optionList[5].setVisibility(View.VISIBLE);
            } else {
                optionList[4].setVisibility(View.VISIBLE);
                optionList[5].setVisibility(View.GONE);
            }
            // Cleared so that the check() calls below do not reach the radio listener's
            // conversion.
            isChceked = false;
            //判断ACSII和HEX
            if ((optionList[12].getValue().length() == 16) | (optionList[12].getValue().length() == 24) | ((optionList[12].getValue().length() == 32) && (Index_length == 3))) {
                rgDialogInpu.check(R.id.rb_0);
                str_ACSII = optionList[12].getValue();
                str_HEX = AsciiUtils.parseAscii(str_ACSII);
            } else {
                rgDialogInpu.check(R.id.rb_1);
                str_HEX = optionList[12].getValue();
            }
            // From here on, user mode changes convert the displayed key again.
            isChceked = true;

        }
    }

    /**
     * Adds one entry, built by HYStringUtils.getMapWithAll from "12", "1" and "0", to the list the
     * caller passes in.
     */
    @Override
    public void getSettingParams(ArrayList<HashMap<String, String>> paramList) {
        paramList.add(HYStringUtils.getMapWithAll("12", "1", "0"));
    }

    /**
     * The back arrow closes the screen without sending anything.
     */
    @OnClick(R.id.iv_top_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    /**
     * Builds an input dialog inside a DialogUtil fragment, creating the view in the dialog
     * listener callback. Input is capped at interval characters, and the keyboard is requested 300
     * ms later so the field is attached before it takes focus. With check set to true, the entry
     * is passed on even when empty; with false, an empty entry shows a toast and keeps the dialog
     * open.
     */
    public void showInputDialog(Context context, String title, String message, String hint, int interval, FragmentManager fm, boolean check, DialogInputInface listener) {
        final DialogUtil dg = new DialogUtil();
        dg.show(fm, null);
        // Non-cancelable, so only the two buttons close the dialog and each close goes through the
        // listener.
        dg.setCancelable(false);
        dg.setDialogListener((inflater, arg1, arg2) -> {
            View v = inflater.inflate(R.layout.layout_dialog_input_ll, arg1, false);
            EditText editInput = (EditText) v.findViewById(R.id.edit_dialog_input_message);

            editInput.setHint(hint);
            editInput.setText(message);

            // Places the caret after the prefilled text, so message must not be null.
            editInput.setSelection(message.length());
            editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(interval)});
            new Handler().postDelayed(() -> {
                editInput.setFocusable(true);
                editInput.setFocusableInTouchMode(true);
                editInput.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editInput, 0);
            }, 300);
            View.OnClickListener onClickListener = arg0 -> {
                switch (arg0.getId()) {
                    case R.id.tv_dialog_input_cancel:
                        listener.onClickCancel();
                        dg.dismiss();
                        break;
                    case R.id.tv_dialog_input_ok:
                        if (check) {
                            listener.onclickOk(editInput.getText().toString());
                            dg.dismiss();
                        } else {
                            if (editInput.getText().toString().length() > 0) {
                                listener.onclickOk(editInput.getText().toString());
                                dg.dismiss();
                            } else {
                                ToastUtils.toastShort(context, R.string.no_empty);
                            }
                        }
                        break;
                }
            };
            TextView tvCancel = (TextView) v.findViewById(R.id.tv_dialog_input_cancel);
            TextView tvConfirm = (TextView) v.findViewById(R.id.tv_dialog_input_ok);
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_dialog_input_Title);
            tvCancel.setText(R.string.cancel);
            tvConfirm.setText(R.string.ok);
            tvTitle.setText(title);
            tvCancel.setOnClickListener(onClickListener);
            tvConfirm.setOnClickListener(onClickListener);
            return v;
        });
    }

    /**
     * Same dialog as showInputDialog, except that OK is enabled only when the field is empty or
     * holds interval characters, which means exactly full because the length filter stops at
     * interval. For interval 32, twenty digits grey OK out, while zero or thirty-two digits enable
     * it.
     */
    public void showInputTxtDialog(Context context, String title, String message, String hint, int interval, FragmentManager fm, boolean check, DialogInputInface listener) {
        final DialogUtil dg = new DialogUtil();
        dg.show(fm, null);
        dg.setCancelable(false);
        dg.setDialogListener((inflater, arg1, arg2) -> {
            View v = inflater.inflate(R.layout.layout_dialog_input_ll, arg1, false);
            EditText editInput = (EditText) v.findViewById(R.id.edit_dialog_input_message);
            editInput.setHint(hint);
            editInput.setText(message);
            editInput.setSelection(message.length());
            editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(interval)});
            new Handler().postDelayed(() -> {
                editInput.setFocusable(true);
                editInput.setFocusableInTouchMode(true);
                editInput.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editInput, 0);
            }, 300);
            View.OnClickListener onClickListener = arg0 -> {
                switch (arg0.getId()) {
                    case R.id.tv_dialog_input_cancel:
                        listener.onClickCancel();
                        dg.dismiss();
                        break;
                    case R.id.tv_dialog_input_ok:
                        if (check) {
                            listener.onclickOk(editInput.getText().toString());
                            dg.dismiss();
                        } else {
                            if (editInput.getText().toString().length() > 0) {
                                listener.onclickOk(editInput.getText().toString());
                                dg.dismiss();
                            } else {
                                ToastUtils.toastShort(context, R.string.no_empty);
                            }
                        }
                        break;
                }
            };
            TextView tvCancel = (TextView) v.findViewById(R.id.tv_dialog_input_cancel);
            TextView tvConfirm = (TextView) v.findViewById(R.id.tv_dialog_input_ok);
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_dialog_input_Title);
            tvCancel.setText(R.string.cancel);
            tvConfirm.setText(R.string.ok);
            tvTitle.setText(title);
            tvCancel.setOnClickListener(onClickListener);
            tvConfirm.setOnClickListener(onClickListener);
            // The initial OK state comes from the prefilled text, and the watcher below
            // re-evaluates it after each edit.
            if (editInput.getText().length() == 0 || editInput.getText().length() >= interval) {
                tvConfirm.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                tvConfirm.setEnabled(true);
            } else {
                tvConfirm.setTextColor(getResources().getColor(R.color.colorGray));
                tvConfirm.setEnabled(false);
            }
            editInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (editInput.getText().length() == 0 || editInput.getText().length() >= interval) {
                        tvConfirm.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                        tvConfirm.setEnabled(true);
                    } else {
                        tvConfirm.setTextColor(getResources().getColor(R.color.colorGray));
                        tvConfirm.setEnabled(false);
                    }
                }
            });
            return v;
        });
    }

    /**
     * Variant of showInputTxtDialog that uses the layout_dialog_input layout, forces plain text
     * input and focuses after 100 ms instead of 300; OK follows the same empty-or-full rule.
     */
    public void showInputTxt22Dialog(Context context, String title, String message, String hint, int interval, FragmentManager fm, boolean check, DialogInputInface listener) {
        final DialogUtil dg = new DialogUtil();
        dg.show(fm, null);
        dg.setCancelable(false);
        dg.setDialogListener((inflater, arg1, arg2) -> {
            View v = inflater.inflate(R.layout.layout_dialog_input, arg1, false);
            EditText editInput = (EditText) v.findViewById(R.id.edit_dialog_input_message);
            editInput.setInputType(InputType.TYPE_CLASS_TEXT);
            editInput.setHint(hint);
            editInput.setText(message);
            editInput.setSelection(message.length());
            editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(interval)});
            new Handler().postDelayed(() -> {
                editInput.setFocusable(true);
                editInput.setFocusableInTouchMode(true);
                editInput.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editInput, 0);
            }, 100);
            View.OnClickListener onClickListener = arg0 -> {
                switch (arg0.getId()) {
                    case R.id.tv_dialog_input_cancel:
                        listener.onClickCancel();
                        dg.dismiss();
                        break;
                    case R.id.tv_dialog_input_ok:
                        if (check) {
                            listener.onclickOk(editInput.getText().toString());
                            dg.dismiss();
                        } else {
                            if (editInput.getText().toString().length() > 0) {
                                listener.onclickOk(editInput.getText().toString());
                                dg.dismiss();
                            } else {
                                ToastUtils.toastShort(context, R.string.no_empty);
                            }
                        }
                        break;
                }
            };
            TextView tvCancel = (TextView) v.findViewById(R.id.tv_dialog_input_cancel);
            TextView tvConfirm = (TextView) v.findViewById(R.id.tv_dialog_input_ok);
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_dialog_input_Title);
            tvCancel.setText(R.string.cancel);
            tvConfirm.setText(R.string.ok);
            tvTitle.setText(title);
            tvCancel.setOnClickListener(onClickListener);
            tvConfirm.setOnClickListener(onClickListener);
            if (editInput.getText().length() == 0 || editInput.getText().length() >= interval) {
                tvConfirm.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                tvConfirm.setEnabled(true);
            } else {
                tvConfirm.setTextColor(getResources().getColor(R.color.colorGray));
                tvConfirm.setEnabled(false);
            }
            editInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (editInput.getText().length() == 0 || editInput.getText().length() >= interval) {
                        tvConfirm.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                        tvConfirm.setEnabled(true);
                    } else {
                        tvConfirm.setTextColor(getResources().getColor(R.color.colorGray));
                        tvConfirm.setEnabled(false);
                    }
                }
            });
            return v;
        });
    }

    /**
     * Returns the length of the first clip item's text, or 0 when there is no clip or it has no
     * items.
     */
    public int getSysClipboardText() {
        //获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 获取剪贴板的剪贴数据集
        ClipData clipData = cm.getPrimaryClip();
        if (clipData != null && (clipData.getItemCount() > 0)) {
            // 从数据集中获取（粘贴）第一条文本数据
            CharSequence text = clipData.getItemAt(0).getText();
            return text.length();
        } else {
            return 0;
        }
    }

    /**
     * Writes one row's parameter. An index at or past the row count returns without sending and
     * without calling listenr. Otherwise the row builds its map with getMapWithAllPlus from "12",
     * "1" and the value, and DirectionRequest.setTerminalPara sends it for the current device with
     * format "1". listenr receives the response, which callers treat as success when its value is
     * "0".
     */
    public void setSIA_IP_Params(int index, String value, DirectionCallBack listenr) {
        if (index >= optionList.length) {
            return;
        }
        // A fresh local list rather than the paramList field, so each call sends exactly one
        // parameter.
        ArrayList<HashMap<String, String>> paramList = new ArrayList<>();
        paramList.add(optionList[index].getMapWithAllPlus("12", "1", value));
        DirectionRequest.setTerminalPara(mActivity, false, device.getDeviceId(), "1", paramList, listenr);
    }

}
