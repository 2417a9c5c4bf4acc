/*
 * DialogFragment whose content view comes from a DialogListener given after construction; it shows
 * no title, uses a light Holo dialog theme, and clears the window background so the inflated
 * layout supplies its own look.
 */
package com.cydavex.utils.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**用于显示一个对话框
 */
public class DialogUtil extends DialogFragment {
    private View view;
    private DialogUtil.DialogListener dialogListener;
    public interface DialogListener{
        View creatDialogView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth); // 替换Theme主题
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the view only on the first call and only if a listener is set; otherwise it
        // returns null and the dialog has no content.
        if (view == null) {
            if (dialogListener != null) {
                view = dialogListener.creatDialogView(inflater, container, savedInstanceState);
                getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                return  view;
            }
        }
        return null;
    }

    public void setDialogListener(DialogListener listener) {
        dialogListener = listener;
    }
}
