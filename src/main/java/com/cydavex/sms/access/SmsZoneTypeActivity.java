/*
 * Edits the types of 16 zones and sends them to the device eight per SMS with code 23, so
 * getSendSmsItemNum returns 2. initUIBefore gives every row its device-dependent choice list from
 * ListUtis and, for some device kinds, a default value. initComponent titles the rows "zone N" and
 * restores any values saved under getClassName() plus the index. submitBtnClick(i) sends zones
 * 8i+1 to 8i+8 and saves each value under that same key.
 */
package com.cydavex.sms.access;

import android.widget.TextView;

import butterknife.BindView;

import com.cydavex.utils.MessageCenter;
import com.cydavex.utils.SPUtils;
import com.cydavex.utils.widget.ListUtis;
import com.cydavex.wifi.R;
import com.cydavex.wifi.base.GsmSmsBaseActivity;

public class SmsZoneTypeActivity extends GsmSmsBaseActivity {

    @BindView(R.id.tv_top_bar)
    TextView tvTopBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_sms_zone_type;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTopBar.setText(R.string.edit_zone_type);
        for (int i = 0; i < 16; i++) {
            smsList[i].setTvTitle(getString(R.string.zone) + (i + 1));
            // An empty stored string means no value was saved, so the row keeps its default.
            if (!SPUtils.getInstance(devInfo.saveFileNameString, mContext).getString(getClassName() + i).
                    equals("")) {
                smsList[i].setValue(SPUtils.getInstance(devInfo.saveFileNameString, mContext)
                        .getString(getClassName() + i));
            }
        }
    }

    @Override
    protected void initUIBefore() {
        super.initUIBefore();
        for (int i = 0; i < 16; i++) {
            smsList[i].setList_key(ListUtis.getSmsZoneTypeList(devInfo, mContext));
            // For these device kinds, each zone defaults to burglar: "02", or "2" in the
            // one-character keys of W20/W7.
            if (devInfo.is518ABC() | devInfo.isW20() | devInfo.isW7()|devInfo.is518DE()) {
                // The non-short-circuit | on booleans calls every check, but the outcome is the
                // same as with ||.
                smsList[i].setDefValue(devInfo.isW20() | devInfo.isW7() ? "2" : "02");
            }
        }
    }

    @Override
    public void submitBtnClick(int i) {
        // each message carries eight zone types
        int pos = i * 8;
        // For example, i = 1 gives ",232," followed by the values of zones 9–16, ending as
        // ",232,v9,…,v16" after the last comma is cut.
        StringBuilder sB = new StringBuilder("," + getSendSMSCode(i) + (i + 1) + ",");
        for (int j = 0; j < 8; j++) {
            sB.append(smsList[pos + j].getValue()).append(",");
            // Uses the same key that initComponent reads back, so the screen reopens with these
            // values.
            SPUtils.getInstance(devInfo.saveFileNameString, mContext).put(getClassName() + (pos + j), smsList[pos + j].getValue());
        }
        MessageCenter.getInstance().SendMessagePlus(sB.substring(0, sB.length() - 1), SmsZoneTypeActivity.this);
    }

    @Override
    protected String getClassName() {
        return "SmsZoneTypeActivity";
    }

    @Override
    protected String getSendSMSCode(int i) {
        return "23";
    }

    @Override
    protected int getSendSmsItemNum() {
        return 2;
    }

    @Override
    protected int getSmsItemNum() {
        return 16;
    }

}
