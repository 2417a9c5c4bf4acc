/*
 * Factory methods that build one dialog each, set its title and content, show it at once and
 * return it so the caller can dismiss it or keep a reference. Each title comes from string
 * resources.
 */
package com.cydavex.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydavex.utils.widget.ConfirmDialog;
import com.cydavex.utils.widget.ConfirmOrCancelDialog;
import com.cydavex.utils.widget.PromptDialog;
import com.cydavex.wifi.R;

/**
 * 对话框生产工具
 */

public class IpcDialog {

    /**
     * A single-button notice placed at the top of the screen; no click listener is attached here.
     */
    public static ConfirmDialog createNoWifiDialog(final Context context) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(context.getResources().getString(R.string.please_connect_wifi));
        confirmDialog.setGravity(Gravity.TOP);
        confirmDialog.setTxButton(context.getResources().getString(R.string.i_get_it));
        confirmDialog.show();
        return confirmDialog;
    }

    /**
     * The caller's listener handles Yes, and No only dismisses the dialog. The two color selectors
     * style the Yes and No buttons.
     */
    public static ConfirmOrCancelDialog createNoWifiPwdDialog(final Context context, View.OnClickListener onClickListener) {
        final ConfirmOrCancelDialog confirmDialog = new ConfirmOrCancelDialog(context, R.color.selector_blue_text_button, R.color.selector_gray_text_button);
        confirmDialog.setTitle(context.getResources().getString(R.string.wifi_no_pwd));
        confirmDialog.setTextYes(context.getResources().getString(R.string.ok));
        confirmDialog.setTextNo(context.getResources().getString(R.string.exit));
        confirmDialog.setOnYesClickListener(onClickListener);
        confirmDialog.setOnNoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
        return confirmDialog;
    }

    /**
     * A null callback is replaced by an empty listener, so setconnectFailListener always receives
     * a non-null object.
     */
    public static PromptDialog createConnFailDialog(Context context, PromptDialog.connectFailListener callback) {
        PromptDialog failDialog = new PromptDialog(context);
        failDialog.setTitle(context.getResources().getString(R.string.conn_fail) + "?");
        // Inflated with no parent; addView then places the view in the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialg_connect_fail, null);
        failDialog.addView(view);
        if (callback == null) {
            callback = new PromptDialog.connectFailListener() {
                @Override
                public void onTryWird() {
                }

                @Override
                public void onTryAgain() {
                }
            };
        }
        failDialog.setconnectFailListener(callback);
        failDialog.show();
        return failDialog;
    }

    /**
     * Reuses the connection-failure help layout but renumbers its lines to follow on from the
     * first dialog.
     */
    public static PromptDialog createConnFailDialog2(Context context) {
        PromptDialog failDialog2 = new PromptDialog(context);
        failDialog2.setTitle(context.getResources().getString(R.string.conn_fail) + "?");
        View view = LayoutInflater.from(context).inflate(R.layout.dialg_connect_fail2, null);
        TextView tx_know5 = view.findViewById(R.id.tx_know5);
        TextView tx_know6 = view.findViewById(R.id.tx_know6);
        TextView tx_know7 = view.findViewById(R.id.tx_know7);
        TextView tx_know8 = view.findViewById(R.id.tx_know8);
        // The line gets a "5." prefix. replace changes every occurrence of the digit in each text,
        // not only the leading number.
        tx_know5.setText("5." + tx_know5.getText().toString());
        tx_know6.setText(tx_know6.getText().toString().replace("1", "6"));
        tx_know7.setText(tx_know7.getText().toString().replace("3", "7"));
        tx_know8.setText(tx_know8.getText().toString().replace("4", "8"));
        failDialog2.addView(view);
        failDialog2.show();
        return failDialog2;
    }

    /**
     * A password-help dialog with fixed layout content and no listener.
     */
    public static PromptDialog createConnFailDialog3(Context context) {
        PromptDialog failDialog = new PromptDialog(context);
        failDialog.setTitle(context.getResources().getString(R.string.forget_pwd));
        View view = LayoutInflater.from(context).inflate(R.layout.dialg_connect_pwd, null);
        failDialog.addView(view);
        failDialog.show();
        return failDialog;
    }

    /**
     * Shows the camera Wi-Fi requirements layout, with no buttons wired here.
     */
    public static PromptDialog createWifiReqDialog(Context context) {
        PromptDialog failDialog2 = new PromptDialog(context);
        failDialog2.setTitle(context.getResources().getString(R.string.camera_wifi_require));
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wifi_require, null);
        failDialog2.addView(view);
        failDialog2.show();
        return failDialog2;
    }

    /**
     * Unlike the others, the view is inflated before the title is set; the result is the same.
     */
    public static PromptDialog createNoVoiceDialog(Context context) {
        PromptDialog dialog = new PromptDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_no_listen, null);
        dialog.setTitle(context.getResources().getString(R.string.not_listen_connect_voice));
        dialog.addView(view);
        dialog.show();
        return dialog;
    }

    /**
     * Informs the user that the device is missing from the list, using a fixed layout.
     */
    public static PromptDialog createNoDevDialog(Context context) {
        PromptDialog dialog = new PromptDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_not_in_list_ap, null);
        dialog.setTitle(context.getResources().getString(R.string.device_not_in_list));
        dialog.addView(view);
        dialog.show();
        return dialog;
    }
}
