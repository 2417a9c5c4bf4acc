/*
 * Static helpers that each build and show a dialog that back presses and outside taps cannot
 * close, using DialogUtil in the same order every time: create it, show it through the given
 * FragmentManager, then give it a lambda that inflates a layout, fills its views and wires the
 * clicks. The lambda runs only when DialogUtil builds its view, so every view lookup and listener
 * is set up at that point, and each click handler captures that same dialog in order to dismiss
 * it. Results go back through the caller's callback interfaces as text, a list or a bit string,
 * and the two list dialogs change the caller's list items in place.
 */
package com.cydavex.utils.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.cydavex.utils.ToastUtils;
import com.cydavex.utils.adapter.BaseRecyclerAdapter;
import com.cydavex.utils.adapter.RecyclerViewHolder;
import com.cydavex.utils.okbean.ApWiFiInfo;
import com.cydavex.utils.smsbean.ZoneHomeListInfo;
import com.cydavex.wifi.R;
import com.cydavex.zxing.encoding.EncodingHandler;

import java.util.List;

public class CommanDialog {

    /**
     * 带类型输入的提示框
     */
    public static void showInputDialog(Context mContext, String title, String str, String hintStr, int maxLength, FragmentManager fm
            , final int inputType, final boolean isAllowBlank, final DialogInputInface dialogInputInface) {
        // A new DialogUtil per call; nothing is kept in this class, so each dialog lives only as
        // long as its fragment.
        DialogUtil dialog = new DialogUtil();
        // show() commits a fragment transaction that runs later, so the listener set two lines
        // below is already in place when DialogUtil.onCreateView asks for the view.
        dialog.show(fm, null);
        // Back presses and outside taps do not dismiss the dialog; only the click handlers below
        // call dismiss().
        dialog.setCancelable(false);
        // This lambda is DialogUtil's view factory and runs inside its onCreateView, not now.
        dialog.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_dialog_input, container, false);
            final EditText editText = (EditText) view.findViewById(R.id.edit_dialog_input_message);
            editText.setInputType(inputType);
            editText.setHint(hintStr);
            editText.setText(str);
            // Reads str.length(), so str must not be null; the cursor starts at the end of the
            // preset text.
            editText.setSelection(str.length());
            // The length filter is added after setText, so it limits later edits only, and a
            // preset text longer than maxLength is left as it is.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            // The Handler posts to the looper of the current UI thread; the 100 ms delay lets
            // focus and the keyboard be requested after the view returned below is in the dialog
            // window.
            new Handler().postDelayed(() -> {
                // 获取EditText的焦点
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager)
                        editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editText, 0);
            }, 100);
            View.OnClickListener clickListener = v -> {
                switch (v.getId()) {
                    case R.id.tv_dialog_input_cancel:
                        dialogInputInface.onClickCancel();
                        dialog.dismiss();
                        break;
                    case R.id.tv_dialog_input_ok:
                        // With blanks allowed, OK hands back even an empty string and closes.
                        if (isAllowBlank) {
                            dialogInputInface.onclickOk(editText.getText().toString());
                            dialog.dismiss();
                        } else {
                            // The blank check is by length only, so "  " passes; empty text shows
                            // a toast and leaves the dialog open for another try.
                            if (editText.getText().toString().length() > 0) {
                                dialogInputInface.onclickOk(editText.getText().toString());
                                dialog.dismiss();
                            } else {
                                ToastUtils.toastShort(mContext, R.string.no_empty);
                            }
                        }
                        break;
                }
            };
            TextView txCancel = (TextView) view.findViewById(R.id.tv_dialog_input_cancel);
            TextView txOk = (TextView) view.findViewById(R.id.tv_dialog_input_ok);
            TextView txTitle = (TextView) view.findViewById(R.id.tv_dialog_input_Title);
            txCancel.setText(R.string.cancel);
            txOk.setText(R.string.ok);
            txTitle.setText(title);
            txCancel.setOnClickListener(clickListener);
            txOk.setOnClickListener(clickListener);
            return view;
        });
    }

    /**
     * 输入IP地址的对话框
     */
    public static void showInputIPDialog(String title, FragmentManager fm, String IPStr, final DialogInputInface dialogInputInface) {
        DialogUtil dialog = new DialogUtil();
        dialog.show(fm, null);
        dialog.setCancelable(false);
        dialog.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_dialog_ip, container, false);
            final IPEditText ipEdit = (IPEditText) view.findViewById(R.id.ipedit_dialog_input_message);
            ipEdit.setIP(IPStr);
            ipEdit.setFocusable(true);
            if (IPStr != null && !IPStr.equals("")) {
                ipEdit.setIP(IPStr);
            }
            View.OnClickListener clickListener = v -> {
                switch (v.getId()) {
                    case R.id.tv_dialog_input_ok:
                        // An empty IP on OK closes the dialog without calling the callback.
                        if (ipEdit.getIP().length() > 0) {
                            dialogInputInface.onclickOk(ipEdit.getIP());
                        }
                        break;
                    default:
                        break;
                }
                // Any click closes this dialog, and Cancel closes it without calling
                // onClickCancel.
                dialog.dismiss();
            };
            TextView txCancel = (TextView) view.findViewById(R.id.tv_dialog_input_cancel);
            TextView txOk = (TextView) view.findViewById(R.id.tv_dialog_input_ok);
            TextView txTitle = (TextView) view.findViewById(R.id.tv_dialog_input_Title);
            txCancel.setText(R.string.cancel);
            txOk.setText(R.string.ok);
            txTitle.setText(title);
            txCancel.setOnClickListener(clickListener);
            txOk.setOnClickListener(clickListener);
            return view;
        });
    }

    /**
     * 通用的提示框，只显示确认按钮
     */
    public static void showInformationDialog(String title, String message, FragmentManager fm, final DialogClickface clickface) {
        DialogUtil dialog = new DialogUtil();
        dialog.show(fm, null);
        dialog.setCancelable(false);
        dialog.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_dialog_yes_or_no, container, false);
            View.OnClickListener clickListener = v -> {
                switch (v.getId()) {
                    case R.id.tv_dialog_Yes_Or_No_cancel:
                        clickface.onClickCancel();
                        break;
                    case R.id.tv_dialog_Yes_Or_No_ok:
                        clickface.onclickOk();
                        break;
                }
                dialog.dismiss();
            };
            TextView txCancel = (TextView) view.findViewById(R.id.tv_dialog_Yes_Or_No_cancel);
            TextView txOk = (TextView) view.findViewById(R.id.tv_dialog_Yes_Or_No_ok);
            TextView txTitle = (TextView) view.findViewById(R.id.tv_dialog_Yes_Or_No_Title);
            TextView txMessage = (TextView) view.findViewById(R.id.tv_dialog_Yes_Or_No_message);
            txCancel.setText(R.string.cancel);
            txOk.setText(R.string.ok);
            txTitle.setText(title);
            txMessage.setText(message);
            // With Cancel hidden, only OK can be clicked, so onClickCancel is never reached from
            // this dialog.
            txCancel.setVisibility(View.GONE);
            txCancel.setOnClickListener(clickListener);
            txOk.setOnClickListener(clickListener);
            return view;
        });
    }

    /**
     * 危险操作提示框
     */
    public static void showDangerousDialog(String title, String message, FragmentManager fm, final DialogClickface clickface) {
        // Same layout and handlers as the information dialog, but Cancel stays visible, so either
        // choice is reported before the dialog closes.
        DialogUtil dialog = new DialogUtil();
        dialog.show(fm, null);
        dialog.setCancelable(false);
        dialog.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_dialog_yes_or_no, container, false);
            View.OnClickListener clickListener = v -> {
                switch (v.getId()) {
                    case R.id.tv_dialog_Yes_Or_No_cancel:
                        clickface.onClickCancel();
                        break;
                    case R.id.tv_dialog_Yes_Or_No_ok:
                        clickface.onclickOk();
                        break;
                }
                dialog.dismiss();
            };
            TextView txCancel = (TextView) view.findViewById(R.id.tv_dialog_Yes_Or_No_cancel);
            TextView txOk = (TextView) view.findViewById(R.id.tv_dialog_Yes_Or_No_ok);
            TextView txTitle = (TextView) view.findViewById(R.id.tv_dialog_Yes_Or_No_Title);
            TextView txMessage = (TextView) view.findViewById(R.id.tv_dialog_Yes_Or_No_message);
            txCancel.setText(R.string.cancel);
            txOk.setText(R.string.ok);
            txTitle.setText(title);
            txMessage.setText(message);
            txCancel.setOnClickListener(clickListener);
            txOk.setOnClickListener(clickListener);
            return view;
        });
    }

    /**
     * 加载中对话框
     */
    public static void showLoadingDialog(FragmentManager fm) {
        DialogUtil dialog = new DialogUtil();
        dialog.show(fm, null);
        dialog.setCancelable(false);
        dialog.setDialogListener((inflater, container, savedInstanceState) -> {
            // Only the layout is inflated: no text, no click handlers, and no reference to the
            // dialog is returned to the caller.
            View view = inflater.inflate(R.layout.layout_dialog_yes_or_no, container, false);
            return view;
        });
    }

    /**
     * 显示二维码图片的提示框
     */
    public static void showImageDialog(String title, String message, FragmentManager fm, final DialogClickface clickface) {
        DialogUtil dialog = new DialogUtil();
        dialog.show(fm, null);
        dialog.setCancelable(false);
        dialog.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_dialog_image, container, false);
            View.OnClickListener clickListener = v -> {
                switch (v.getId()) {
                    case R.id.tv_dialog_Yes_Or_No_cancel:
                        clickface.onClickCancel();
                        break;
                    case R.id.tv_dialog_Yes_Or_No_ok:
                        clickface.onclickOk();
                        break;
                }
                dialog.dismiss();
            };
            TextView txCancel = (TextView) view.findViewById(R.id.tv_dialog_Yes_Or_No_cancel);
            TextView txOk = (TextView) view.findViewById(R.id.tv_dialog_Yes_Or_No_ok);
            TextView txTitle = (TextView) view.findViewById(R.id.tv_dialog_Yes_Or_No_Title);
            ImageView txMessage = (ImageView) view.findViewById(R.id.iv_dialog_iamge);
            txCancel.setText(R.string.cancel);
            txOk.setText(R.string.ok);
            txTitle.setText(title);
            try {
                // The message text is encoded as a QR code bitmap, with 800 passed to
                // EncodingHandler as the size.
                Bitmap qrCodeBitmap = EncodingHandler.createQRCode(message, 800);
                txMessage.setImageBitmap(qrCodeBitmap);
            } catch (WriterException e) {
                // If encoding fails, the image view stays empty but the dialog is still shown.
                e.printStackTrace();
            }
            txCancel.setVisibility(View.GONE);
            txCancel.setOnClickListener(clickListener);
            txOk.setOnClickListener(clickListener);
            return view;
        });
    }

    /**
     * 提示框，点击关闭或知道了即消失
     */
    public static void showDuDuTipDialog(FragmentManager fm) {
        DialogUtil dialog = new DialogUtil();
        dialog.show(fm, null);
        dialog.setCancelable(false);
        dialog.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.dialog_no_listen, container, false);
            // Both the close icon and the text dismiss the dialog; no callback is given.
            View.OnClickListener clickListener = v -> {
                dialog.dismiss();
            };
            ImageView iv = (ImageView) view.findViewById(R.id.iv_dialog_close);
            TextView txKnow = (TextView) view.findViewById(R.id.tx_know);
            iv.setOnClickListener(clickListener);
            txKnow.setOnClickListener(clickListener);
            return view;
        });
    }

    /**
     * 分享设备的输入框，可选择分享类型
     */
    public static void showShareDevDialog(final String title, String str,
                                          FragmentManager fm, final int inputType,
                                          final OptionInface dialogOptionInface) {
        DialogUtil dialog = new DialogUtil();
        dialog.show(fm, null);
        dialog.setCancelable(false);
        // A one-element array so the lambdas below can change it; it starts at 0 and changes only
        // when the group reports a new checked id: rb_0 gives 0, rb_1 gives 1.
        final int[] checkType = {0};
        dialog.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_dialog_share_dev, container, false);
            final EditText editText = (EditText) view.findViewById(R.id.edit_dialog_input_message);
            editText.setText(str);
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
            editText.setInputType(inputType);
            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_dialog_inpu);
            final RadioButton rb0 = (RadioButton) view.findViewById(R.id.rb_0);
            final RadioButton rb1 = (RadioButton) view.findViewById(R.id.rb_1);
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.rb_0:
                        checkType[0] = 0;
                        break;
                    case R.id.rb_1:
                        checkType[0] = 1;
                        break;
                }
            });
            View.OnClickListener clickListener = v -> {
                switch (v.getId()) {
                    case R.id.tv_dialog_input_ok:
                        // Empty text closes the dialog without a callback, and Cancel never
                        // reports anything.
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            dialogOptionInface.onOptionClick(editText.getText().toString(), checkType[0]);
                        }
                        break;
                }
                dialog.dismiss();
            };
            TextView txCancel = (TextView) view.findViewById(R.id.tv_dialog_input_cancel);
            TextView txOk = (TextView) view.findViewById(R.id.tv_dialog_input_ok);
            TextView txTitle = (TextView) view.findViewById(R.id.tv_dialog_input_Title);
            txCancel.setText(R.string.cancel);
            txOk.setText(R.string.ok);
            txTitle.setText(title);
            txCancel.setOnClickListener(clickListener);
            txOk.setOnClickListener(clickListener);
            return view;
        });
    }

    /**
     * 访客权限选择列表
     */
    public static void showGuestPermission(Context mContext, final String title, final List<ApWiFiInfo> list,
                                           FragmentManager fm,
                                           final GuestPermissionInface dialogOptionInface) {
        DialogUtil dialog = new DialogUtil();
        dialog.show(fm, null);
        dialog.setCancelable(false);
        dialog.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_rv_list, container, false);
            RecyclerView rvManager = (RecyclerView) view.findViewById(R.id.rv_common_list);
            // The adapter binds straight to the caller's list, so rows show the current isSelect
            // of each item.
            BaseRecyclerAdapter<ApWiFiInfo> mAdapter = new BaseRecyclerAdapter<ApWiFiInfo>(mContext, list) {
                @Override
                protected void bindData(RecyclerViewHolder holder, int position, ApWiFiInfo item) {
                    holder.setSelected(R.id.iv_sms_zone_home_list_rv_item_check, item.isSelect());
                    holder.setText(R.id.tv_sms_zone_home_list_rv_item_title, item.getWifiName());
                }

                @Override
                protected int getItemLayoutId(int viewType) {
                    return R.layout.layout_rv_item_sms_zonehome;
                }
            };
            rvManager.setLayoutManager(new LinearLayoutManager(mContext));
            rvManager.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener((view1, position) -> {
                // Toggles the item in the caller's list and redraws every row; the toggle stays in
                // the list even if Cancel is pressed afterwards.
                list.get(position).setSelect(!list.get(position).isSelect());
                mAdapter.notifyDataSetChanged();
            });
            View.OnClickListener clickListener = v -> {
                switch (v.getId()) {
                    case R.id.tv_dialog_input_ok:
                        // Hands back the whole list, selected and unselected items alike, so the
                        // caller must filter by isSelect.
                        dialogOptionInface.onOkClick(list);
                        break;
                }
                dialog.dismiss();
            };
            TextView txCancel = (TextView) view.findViewById(R.id.tv_dialog_input_cancel);
            TextView txOk = (TextView) view.findViewById(R.id.tv_dialog_input_ok);
            TextView txTitle = (TextView) view.findViewById(R.id.tv_dialog_input_Title);
            txCancel.setText(R.string.cancel);
            txOk.setText(R.string.ok);
            txTitle.setText(title);
            txCancel.setOnClickListener(clickListener);
            txOk.setOnClickListener(clickListener);
            return view;
        });
    }


    /**
     * 显示星期选择
     */
    public static void showWeekListDialog(final Context mContext, final String title, final List<ZoneHomeListInfo> strWeek,
                                          FragmentManager fm,
                                          final WeekListInface weekListInface) {
        // Row i is labelled str[i], so strWeek must follow the order of this array and hold no
        // more items than it.
        final String[] str = mContext.getResources().getStringArray(R.array.timeritemview_week);
        DialogUtil dialog = new DialogUtil();
        dialog.show(fm, null);
        dialog.setCancelable(false);
        dialog.setDialogListener((inflater, container, savedInstanceState) -> {
            View view = inflater.inflate(R.layout.layout_rv_list, container, false);
            RecyclerView rvManager = (RecyclerView) view.findViewById(R.id.rv_common_list);
            BaseRecyclerAdapter<ZoneHomeListInfo> mAdapter = new BaseRecyclerAdapter<ZoneHomeListInfo>(mContext, strWeek) {
                @Override
                protected void bindData(RecyclerViewHolder holder, int position, ZoneHomeListInfo item) {
                    holder.setSelected(R.id.iv_sms_zone_home_list_rv_item_check, item.isSelect());
                    holder.setText(R.id.tv_sms_zone_home_list_rv_item_title, str[position]);
                }

                @Override
                protected int getItemLayoutId(int viewType) {
                    return R.layout.layout_rv_item_sms_zonehome;
                }
            };
            rvManager.setLayoutManager(new LinearLayoutManager(mContext));
            rvManager.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener((view1, position) -> {
                strWeek.get(position).setSelect(!strWeek.get(position).isSelect());
                mAdapter.notifyDataSetChanged();
            });
            View.OnClickListener clickListener = v -> {
                switch (v.getId()) {
                    case R.id.tv_dialog_input_ok:
                        StringBuilder weekS = new StringBuilder();
                        // Fixed at 7 slots, so strWeek may hold at most 7 items; slot i matches
                        // both list item i and character i of the string.
                        boolean[] weeks = new boolean[7];
                        // Example: 7 items with indices 0 and 2 selected give "1010000" and weeks
                        // true at 0 and 2; with fewer items the string is shorter and the unused
                        // slots stay false.
                        for (int i = 0; i < strWeek.size(); i++) {
                            if (strWeek.get(i).isSelect()) {
                                weekS.append("1");
                                weeks[i] = true;
                            } else {
                                weekS.append("0");
                                weeks[i] = false;
                            }
                        }
                        weekListInface.onclickOk(weekS.toString(), weeks);
                        break;
                }
                // Any click closes the dialog; Cancel reports nothing, but the toggles already
                // made in strWeek remain.
                dialog.dismiss();
            };
            TextView txCancel = (TextView) view.findViewById(R.id.tv_dialog_input_cancel);
            TextView txOk = (TextView) view.findViewById(R.id.tv_dialog_input_ok);
            TextView txTitle = (TextView) view.findViewById(R.id.tv_dialog_input_Title);
            txCancel.setText(R.string.cancel);
            txOk.setText(R.string.ok);
            txTitle.setText(title);
            txCancel.setOnClickListener(clickListener);
            txOk.setOnClickListener(clickListener);
            return view;
        });
    }


}
