/*
 * Binds the activity's five views by id into its fields and routes taps on the back and menu icons
 * to onViewClicked through debounced click listeners. The one-argument constructor uses the
 * window's decor view as the search root. unbind nulls the target and the fields and removes both
 * click listeners. A second call to unbind throws because the target is already gone.
 */
package com.cydavex.ipc.device;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class RecordFilesActivity_ViewBinding implements Unbinder {
    private RecordFilesActivity target;

    /**
     * Kept so that unbind can remove the click listeners.
     */
    private View ivTopBackView;
    private View ivTopRightMenuView;

    @UiThread
    public RecordFilesActivity_ViewBinding(RecordFilesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordFilesActivity_ViewBinding(final RecordFilesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
        target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
        ivTopRightMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvDeviceRecordFiles = Utils.findRequiredViewAsType(source, R.id.rv_device_record_files, "field 'rvDeviceRecordFiles'", RecyclerView.class);
        target.llRecordTips = Utils.findRequiredViewAsType(source, R.id.ll_record_tips, "field 'llRecordTips'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecordFilesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopBar = null;
        target.ivTopRightMenu = null;
        target.rvDeviceRecordFiles = null;
        target.llRecordTips = null;

        // Removing the listeners stops taps from reaching the released activity.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        ivTopRightMenuView.setOnClickListener(null);
        ivTopRightMenuView = null;
    }
}
