/*
 * Binds the views of the device detail layout to DeviceDetailActivity's fields and sends clicks
 * from eleven of them to the activity's single onViewClicked method. The constructor looks up each
 * view under a root view, casts it to the field's type and keeps its own reference to every
 * clickable view. unbind undoes this: it nulls the activity's fields and then detaches the click
 * listeners through those kept references. unbind works once per binding, and a second call throws
 * IllegalStateException.
 */
package com.cydavex.alarmhost.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.utils.widget.RecyclerView4ScrollView;
import com.cydavex.wifi.R;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private DeviceDetailActivity target;

  /**
   * The clickable views are held here as well as in the activity's fields, so unbind can still
   * reach them to remove listeners after the activity's fields are cleared.
   */
  private View view2131296665;

  private View view2131296666;

  private View view2131297058;

  private View view2131297059;

  private View view2131297063;

  private View view2131297066;

  private View view2131297064;

  private View view2131297060;

  private View view2131297061;

  private View view2131297062;

  private View view2131296813;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's layout must
   * already be set; a required view missing from the hierarchy makes the lookup throw.
   */
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is looked up once with findRequiredView and cast separately, because the
   * same object feeds both the activity field and the listener; the quoted strings only name the
   * field and method in the error message when a lookup or cast fails.
   */
  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296665 = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked with the clicked view, so the activity must
        // tell the actions apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which looks up and casts in one step,
    // and no extra reference is kept for them.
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
    // Start of the arming controls (away arm, home arm, disarm, timed arm/disarm), then the siren
    // and device settings/update entries, each bound the same way as the back button.
    view = Utils.findRequiredView(source, R.id.tv_alarm_detail_away_arm, "field 'tvAlarmDetailAwayArm' and method 'onViewClicked'");
    target.tvAlarmDetailAwayArm = Utils.castView(view, R.id.tv_alarm_detail_away_arm, "field 'tvAlarmDetailAwayArm'", TextView.class);
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_detail_away_home_arm, "field 'tvAlarmDetailAwayHomeArm' and method 'onViewClicked'");
    target.tvAlarmDetailAwayHomeArm = Utils.castView(view, R.id.tv_alarm_detail_away_home_arm, "field 'tvAlarmDetailAwayHomeArm'", TextView.class);
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_detail_disarm, "field 'tvAlarmDetailDisarm' and method 'onViewClicked'");
    target.tvAlarmDetailDisarm = Utils.castView(view, R.id.tv_alarm_detail_disarm, "field 'tvAlarmDetailDisarm'", TextView.class);
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_detail_timed_arm_disarm, "field 'tvAlarmDetailTimedArmDisarm' and method 'onViewClicked'");
    target.tvAlarmDetailTimedArmDisarm = Utils.castView(view, R.id.tv_alarm_detail_timed_arm_disarm, "field 'tvAlarmDetailTimedArmDisarm'", TextView.class);
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_detail_open_siren, "field 'tvAlarmDetailOpenSiren' and method 'onViewClicked'");
    target.tvAlarmDetailOpenSiren = Utils.castView(view, R.id.tv_alarm_detail_open_siren, "field 'tvAlarmDetailOpenSiren'", TextView.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_detail_close_siren, "field 'tvAlarmDetailCloseSiren' and method 'onViewClicked'");
    target.tvAlarmDetailCloseSiren = Utils.castView(view, R.id.tv_alarm_detail_close_siren, "field 'tvAlarmDetailCloseSiren'", TextView.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_detail_dev_set, "field 'tvAlarmDetailDevSet' and method 'onViewClicked'");
    target.tvAlarmDetailDevSet = Utils.castView(view, R.id.tv_alarm_detail_dev_set, "field 'tvAlarmDetailDevSet'", TextView.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_detail_dev_update, "field 'tvAlarmDetailDevUpdate' and method 'onViewClicked'");
    target.tvAlarmDetailDevUpdate = Utils.castView(view, R.id.tv_alarm_detail_dev_update, "field 'tvAlarmDetailDevUpdate'", TextView.class);
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Indicator images, the layout, the label and both lists are bound without listeners; the
    // lists use the project's RecyclerView4ScrollView type, so the layout must declare that class
    // for the cast to succeed.
    target.pointAwayArm = Utils.findRequiredViewAsType(source, R.id.point_away_arm, "field 'pointAwayArm'", ImageView.class);
    target.pointHomeArm = Utils.findRequiredViewAsType(source, R.id.point_home_arm, "field 'pointHomeArm'", ImageView.class);
    target.pointDisarm = Utils.findRequiredViewAsType(source, R.id.point_disarm, "field 'pointDisarm'", ImageView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.ivAlarmDetailDevNew = Utils.findRequiredViewAsType(source, R.id.iv_alarm_detail_dev_new, "field 'ivAlarmDetailDevNew'", ImageView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.rvAlarmDetailManage = Utils.findRequiredViewAsType(source, R.id.rv_alarm_detail_manage, "field 'rvAlarmDetailManage'", RecyclerView4ScrollView.class);
    target.rvAlarmZoneList = Utils.findRequiredViewAsType(source, R.id.rv_alarm_zone_list, "field 'rvAlarmZoneList'", RecyclerView4ScrollView.class);
    target.pgZonelist = Utils.findRequiredViewAsType(source, R.id.pg_zonelist, "field 'pgZonelist'", ProgressBar.class);
    // The refresh image is bound after the lists but, like the top-bar buttons, is clickable and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onViewClicked'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", ImageView.class);
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled first, so any later call to unbind
    // finds null and throws instead of clearing twice.
    DeviceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the view hierarchy; any later
    // access from the activity sees null.
    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvAlarmDetailAwayArm = null;
    target.tvAlarmDetailAwayHomeArm = null;
    target.tvAlarmDetailDisarm = null;
    target.tvAlarmDetailTimedArmDisarm = null;
    target.tvAlarmDetailOpenSiren = null;
    target.tvAlarmDetailCloseSiren = null;
    target.tvAlarmDetailDevSet = null;
    target.tvAlarmDetailDevUpdate = null;
    target.pointAwayArm = null;
    target.pointHomeArm = null;
    target.pointDisarm = null;
    target.linear1 = null;
    target.ivAlarmDetailDevNew = null;
    target.txt2 = null;
    target.rvAlarmDetailManage = null;
    target.rvAlarmZoneList = null;
    target.pgZonelist = null;
    target.refresh = null;

    // Each listener captured the activity, so removing the listeners stops the views from calling
    // back into it and from holding it after unbind.
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
  }
}
