/*
 * Item click listener that holds a SmsDetailActivity and ten arrays, nine of classes and one of
 * strings. On each click it passes them, together with the clicked view and position, to the
 * activity's _lambda$setSystemsetRV$3$SmsDetailActivity method.
 */
package com.cydavex.sms.index;

import android.view.View;

import com.cydavex.utils.adapter.BaseRecyclerAdapter;

public final /* synthetic */ class SmsDetailItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final SmsDetailActivity arg$1;
    private final Class[] arg$10;
    private final Class[] arg$11;
    private final Class[] arg$2;
    private final String[] arg$3;
    private final Class[] arg$4;
    private final Class[] arg$5;
    private final Class[] arg$6;
    private final Class[] arg$7;
    private final Class[] arg$8;
    private final Class[] arg$9;

    /**
     * The string array comes second in the parameters and is also forwarded second, right after
     * the first class array.
     */
    public SmsDetailItemClickListener(SmsDetailActivity smsDetailActivity, Class[] clsArr, String[] strArr, Class[] clsArr2, Class[] clsArr3, Class[] clsArr4, Class[] clsArr5, Class[] clsArr6, Class[] clsArr7, Class[] clsArr8, Class[] clsArr9) {
        this.arg$1 = smsDetailActivity;
        this.arg$2 = clsArr;
        this.arg$3 = strArr;
        this.arg$4 = clsArr2;
        this.arg$5 = clsArr3;
        this.arg$6 = clsArr4;
        this.arg$7 = clsArr5;
        this.arg$8 = clsArr6;
        this.arg$9 = clsArr7;
        this.arg$10 = clsArr8;
        this.arg$11 = clsArr9;
    }

    @Override
    public final void onItemClick(View view, int i) {
        // Nothing changes here; what a click does is decided entirely by the activity method.
        this.arg$1._lambda$setSystemsetRV$3$SmsDetailActivity(this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, this.arg$8, this.arg$9, this.arg$10, this.arg$11, view, i);
    }
}
