/*
 * Edits one block of zone settings held in seven smsList rows and sends it as a ",61," SMS.
 * initUIBefore loads device-dependent zone-type choices from ListUtis into row 2. initComponent
 * gives row 6 a text input dialog and turns row 0 into an action that sends ",71," plus row 1's
 * value. submitBtnClick joins the visible rows 1–6 into the message and saves the values of all
 * six rows under getClassName() plus the row index, whether they are visible or not.
 */
package com.cydavex.sms.access;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.widget.CommanDialog;
import com.cydavex.utils.widget.DialogInputInface;
import com.cydavex.utils.widget.ListUtis;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsZoneSgw01Activity extends GsmSmsBaseActivity {



    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_zone_sgw01;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.zone);
        // Row 6 takes free text through a dialog that writes the entered value back into the row.
        smsList[6].setValueHint(getString(R.string.please_input_new_name));
        smsList[6].setFormListener((dialogInterface, i) -> {
            CommanDialog.showInputDialog(mContext,smsList[6].getTitle(),smsList[6].getValue()
                    ,getString(R.string.please_input_new_name),15,fm,1,false,new DialogInputInface(){
                        @Override
                        public void onclickOk(String string) {
                            smsList[6].setValue(string);
                        }

                        @Override
                        public void onClickCancel() {
                        }
                    });
        });
        smsList[0].setFormListener((dialog, which) -> {
            // Tapping row 0 sends the current row 1 value at once and saves nothing.
            MessageCenter.getInstance().SendMessagePlus(",71," + smsList[1].getValue(),mContext);
        });

    }

    @Override
    protected void initUIBefore() {
        // The choice list depends on devInfo, so different devices can offer different zone types.
        smsList[2].setList_key(ListUtis.getSmsZoneTypeList(devInfo, mContext));
    }
    @Override
    public void submitBtnClick(int i) {
        // For example, with rows 1–6 visible and holding a to f, the result is ",61,a,b,c,d,e,f".
        StringBuilder sB = new StringBuilder(",61" + ",");
        // Starts at 1 because row 0 is the send action, not a value.
        for (int j = 1; j < smsList.length; j++) {
            // Hidden rows are left out of the text, which shifts the positions of the later
            // fields, but their values are still saved below.
            if (smsList[j].getVisibility() == View.VISIBLE)
                sB.append(smsList[j].getValue()).append(",");
            SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + j, smsList[j].getValue());
        }
        // Cuts the trailing comma; if no row is visible, ",61," becomes ",61".
        MessageCenter.getInstance().SendMessagePlus(sB.substring(0, sB.length() - 1), SmsZoneSgw01Activity.this);
    }

    @Override
    protected String getClassName() {
        return "SmsZoneSgw01Activity";
    }

    @Override
    protected String getSendSMSCode(int i) {
        // Ignores i; submitBtnClick writes the 61 prefix itself.
        return "61";
    }

    @Override
    protected int getSmsItemNum() {
        return 7;
    }

}
