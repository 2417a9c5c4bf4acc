/*
 * Binds the views of WiressSirenActivity into its fields and routes taps on the back and add
 * buttons to onViewClicked. It must be built after the activity's layout is set, because each
 * lookup is required and throws when the view is missing. unbind reverses the work: it clears the
 * fields and detaches both click listeners, and it throws if called a second time.
 */
package com.cydavex.alarmhost.accessories.siren;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class WiressSirenActivity_ViewBinding implements Unbinder {
    private WiressSirenActivity target;
    /**
     * Kept so unbind can detach the listener set on the back button; the next field does the same
     * for the add button.
     */
    private View view2131296665;
    private View view2131296666;

    public WiressSirenActivity_ViewBinding(WiressSirenActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public WiressSirenActivity_ViewBinding(final WiressSirenActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        view2131296665 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
        target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
        view2131296666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvAlarmNorSiren = Utils.findRequiredViewAsType(source, R.id.rv_alarm_nor_siren, "field 'rvAlarmNorSiren'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WiressSirenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind hits the check above and throws.
        this.target = null;

        target.ivTopBack = null;
        target.tvTopBar = null;
        target.ivTopRightMenu = null;
        target.rvAlarmNorSiren = null;
        target.refresh = null;

        view2131296665.setOnClickListener(null);
        view2131296665 = null;
        view2131296666.setOnClickListener(null);
        view2131296666 = null;
    }
}
