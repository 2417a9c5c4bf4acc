/*
 * Binds KeyBoardActivity's llKeyboard field to the ll_keyboard view and clears it on unbind. The
 * one-argument constructor searches the window's decor view. unbind nulls the stored target first,
 * so a second call throws IllegalStateException.
 */
package com.cydavex.alarmhost.accessories.keyboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class KeyBoardActivity_ViewBinding implements Unbinder {
    private KeyBoardActivity target;

    @UiThread
    public KeyBoardActivity_ViewBinding(KeyBoardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KeyBoardActivity_ViewBinding(KeyBoardActivity target, View source) {
        this.target = target;

        target.llKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'llKeyboard'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KeyBoardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llKeyboard = null;
    }
}
