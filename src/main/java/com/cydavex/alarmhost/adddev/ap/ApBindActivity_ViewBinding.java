/*
 * Connects ApBindActivity's view fields to the views in its layout. Clicks on the back arrow, the
 * top-right text and the finish button are routed to its onViewClicked. The constructor looks up
 * every view by id, casting where a typed field is needed, and keeps the three clickable views so
 * unbind can later remove their listeners. unbind nulls the activity's fields and may run only
 * once per binding.
 */
package com.cydavex.alarmhost.adddev.ap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class ApBindActivity_ViewBinding implements Unbinder {
    private ApBindActivity target;

    private View ivTopBackView;
    private View tvTopRightMenuView;
    private View tvBigNextView;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set.
     * ApBindActivity meets this by calling ButterKnife.bind after setContentView.
     */
    public ApBindActivity_ViewBinding(ApBindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApBindActivity_ViewBinding(final ApBindActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the quoted text names
        // the field and method in the error. A layout that drops a view therefore fails here
        // rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        // Each clickable view gets its own debouncing listener that forwards the clicked view, so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
        target.ivTopRightMenu = Utils.findRequiredViewAsType(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu' and method 'onViewClicked'");
        target.tvTopRightMenu = Utils.castView(view, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
        tvTopRightMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.ivLinkResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_link_result_icon, "field 'ivLinkResultIcon'", ImageView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        // view00 and view11 are plain View fields, so they are found without a cast.
        target.view00 = Utils.findRequiredView(source, R.id.view00, "field 'view00'");
        target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
        target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
        view = Utils.findRequiredView(source, R.id.tv_big_next, "field 'tvBigNext' and method 'onViewClicked'");
        target.tvBigNext = Utils.castView(view, R.id.tv_big_next, "field 'tvBigNext'", TextView.class);
        tvBigNextView = view;
        // The finish button's listener is what triggers addDevice, so this debouncing listener
        // guards the add request against taps that follow each other too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    }

    @Override
    public void unbind() {
        ApBindActivity target = this.target;
        // Clearing target on the first call makes a second unbind throw here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopBar = null;
        target.ivTopRightMenu = null;
        target.tvTopRightMenu = null;
        target.text1 = null;
        target.ivLinkResultIcon = null;
        target.imageView3 = null;
        target.view00 = null;
        target.imageView4 = null;
        target.view11 = null;
        target.tvBigNext = null;
        target.tvId = null;
        target.tvMac = null;

        // Listeners are removed through the stored views, which still works even though the
        // activity's own fields were nulled just above.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        tvTopRightMenuView.setOnClickListener(null);
        tvTopRightMenuView = null;
        tvBigNextView.setOnClickListener(null);
        tvBigNextView = null;
    }
}
