/*
 * Password settings screen with three rows on the shared SMS settings base. Row 0 uses a six-digit
 * wheel, and rows 1 and 2 use four-digit wheels. initComponent() first seeds rows 1 and 2 with
 * defaults. It then applies model-specific titles and a different row 2 default for 518ABC and
 * 518DE devices. Finally, any non-empty value saved in preferences under the class name plus index
 * replaces them. Row 0 gets no default here, and every row reports code 35.
 */
package com.cydavex.sms.sys;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.utils.SPUtils;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.HYDiaologUtils;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsPwdActivity extends GsmSmsBaseActivity {

    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_pwd;
    }

    @Override
    protected int getSmsItemNum() {
        return 3;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.pwd_set);
        // Defaults come first so that the model branch and then the saved values can overwrite
        // them, in that order.
        smsList[1].setValue("1234");
        smsList[2].setValue("1235");

        // The non-short-circuit | evaluates both checks, which gives the same result as || for
        // booleans. Either model group renames rows 1 and 2 to numbered user passwords and
        // replaces the 1235 default with 5678.
        if (devInfo.is518ABC() | devInfo.is518DE()) {
            smsList[1].setTvTitle(getString(R.string.user_pwd) + 1);
            smsList[2].setTvTitle(getString(R.string.user_pwd) + 2);
            smsList[2].setTvIntro(R.string.user_pwd_intro);
            smsList[2].setValue("5678");
        }

        // A stored non-empty value wins over both defaults. For example, "4321" saved under
        // SmsPwdActivity1 replaces 1234, while a stored empty string keeps the default.
        if (!SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + "1").equals("")) {
            smsList[1].setValue(SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + "1"));
        }

        // Same rule for row 2, which overrides 1235 or 5678.
        if (!SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + "2").equals("")) {
            smsList[2].setValue(SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + "2"));
        }

        // The device password uses a six-position wheel anchored on the first child of the content
        // frame.
        smsList[0].setFormListener((dialog, which) ->
                HYDiaologUtils.showNumWheel6Dialog(((ViewGroup) (findViewById(android.R.id.content))).getChildAt(0), getString(R.string.dev_pwd),
                        mContext, 9, 0, smsList[0].getValue(), new DialogInputInface() {
                            @Override
                            public void onclickOk(String string) {
                                smsList[0].setValue(string);
                            }

                            @Override
                            public void onClickCancel() {
                            }
                        })
        );
        // Four-position wheel, seeded with the value chosen above.
        smsList[1].setFormListener((dialog, which) ->
                HYDiaologUtils.showNumWheel4Dialog(((ViewGroup) (findViewById(android.R.id.content))).getChildAt(0), getString(R.string.user_pwd),
                        mContext, 9, 0, smsList[1].getValue(), new DialogInputInface() {
                            @Override
                            public void onclickOk(String string) {
                                smsList[1].setValue(string);
                            }

                            @Override
                            public void onClickCancel() {
                            }
                        })
        );
        smsList[2].setFormListener((dialog, which) ->
                HYDiaologUtils.showNumWheel4Dialog(((ViewGroup) (findViewById(android.R.id.content))).getChildAt(0),
                        devInfo.is518ABC() ? getString(R.string.user_pwd) : getString(R.string.duress_pwd),
                        mContext, 9, 0, smsList[2].getValue(), new DialogInputInface() {
                            @Override
                            public void onclickOk(String string) {
                                smsList[2].setValue(string);
                            }

                            @Override
                            public void onClickCancel() {
                            }
                        })
        );
    }

    @Override
    protected String getSendSMSCode(int index) {
        // The same code is returned for every index.
        return "35";
    }

    @Override
    protected String getClassName() {
        return "SmsPwdActivity";
    }
}
