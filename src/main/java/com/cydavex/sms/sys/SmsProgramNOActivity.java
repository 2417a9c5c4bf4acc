/*
 * Screen with four phone-number rows built on the shared SMS settings base, where getSmsItemNum()
 * reports the row count and initComponent() titles each row and attaches a numeric input dialog to
 * it. On H3 devices the fourth row is hidden. Each dialog's OK callback writes the entered text
 * back into its row, and every row reports command code 20.
 */
package com.cydavex.sms.sys;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsProgramNOActivity extends GsmSmsBaseActivity {

    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_program_no;
    }

    @Override
    protected int getSmsItemNum() {
        // Must agree with the loop bound of 4 in initComponent(), which indexes smsList[0] to
        // smsList[3] directly.
        return 4;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.program_no);
        if (devInfo.isH3()) {
            smsList[3].setVisibility(View.GONE);
        }
        for (int i = 0; i < 4; i++) {
            // Effectively final copy of i, so the lambda and the anonymous class capture this
            // iteration's index rather than the changing loop variable.
            int index = i;
            smsList[i].setTvTitle(getString(R.string.program_no) + (i + 1));
            // The fourth row overrides the numbered title set just above. For example, i = 3 first
            // gets program_no + "4" and is then retitled call_haoma.
            if (i == 3) {
                smsList[3].setTvTitle(getString(R.string.call_haoma));
            }
            smsList[i].setValueHint(getString(R.string.please_input_phone));
            // The dialog opens with the row's current value, limits input to 20 characters and
            // requests a number-only keyboard.
            smsList[i].setFormListener((dialog, which) ->
                    CommanDialog.showInputDialog(mContext, smsList[index].getTitle(), smsList[index].getValue(), getString(R.string.please_input_phone), 20, fm, InputType.TYPE_CLASS_NUMBER, false, new DialogInputInface() {
                        @Override
                        public void onclickOk(String string) {
                            smsList[index].setValue(string);
                        }

                        @Override
                        public void onClickCancel() {
                        }
                    })
            );
        }

    }

    @Override
    protected String getSendSMSCode(int index) {
        // The same code is returned for every index, so the argument has no effect.
        return "20";
    }

    @Override
    protected String getClassName() {
        return "SmsProgramNOActivity";
    }
}
