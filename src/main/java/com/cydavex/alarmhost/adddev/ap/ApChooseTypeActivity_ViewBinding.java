/*
 * Binds ApChooseTypeActivity's fields to layout views by id. Clicks on the back arrow, both
 * link-type cards and the top-right text are sent to its onViewClicked. Each clickable view is
 * kept in its own field so unbind can clear its listener after nulling the activity's references.
 * A binding can be unbound only once.
 */
package com.cydavex.alarmhost.adddev.ap;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class ApChooseTypeActivity_ViewBinding implements Unbinder {
  private ApChooseTypeActivity target;

  private View ivTopBackView;
  private View smartView;
  private View quickView;
  private View tvTopRightMenuView;

  public ApChooseTypeActivity_ViewBinding(ApChooseTypeActivity target) {
    // Roots the lookups at the decor view, so the layout has to be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApChooseTypeActivity_ViewBinding(final ApChooseTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The smart and quick cards are cast to ConstraintLayout; if the layout gives those ids
    // another view type, castView throws at bind time.
    view = Utils.findRequiredView(source, R.id.cc_ap_choosetype_smart, "field 'ccApChoosetypeSmart' and method 'onViewClicked'");
    target.ccApChoosetypeSmart = Utils.castView(view, R.id.cc_ap_choosetype_smart, "field 'ccApChoosetypeSmart'", ConstraintLayout.class);
    smartView = view;
    // Debounced like the other three listeners. Each forwards the clicked view so onViewClicked
    // can tell the cards apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_ap_choosetype_quick, "field 'ccApChoosetypeQuick' and method 'onViewClicked'");
    target.ccApChoosetypeQuick = Utils.castView(view, R.id.cc_ap_choosetype_quick, "field 'ccApChoosetypeQuick'", ConstraintLayout.class);
    quickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    // The top-right text is both a bound field, made visible in initComponent, and a click source
    // that ends the flow with 1005.
    view = Utils.findRequiredView(source, R.id.tv_top_right_menu, "field 'tvTopRightMenu' and method 'onViewClicked'");
    target.tvTopRightMenu = Utils.castView(view, R.id.tv_top_right_menu, "field 'tvTopRightMenu'", TextView.class);
    tvTopRightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApChooseTypeActivity target = this.target;
    // Clearing target first makes a second call throw here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.ccApChoosetypeSmart = null;
    target.ccApChoosetypeQuick = null;
    target.tvTopBar = null;
    target.tvTopRightMenu = null;

    // Detaching the listeners drops the references they hold to the activity through the captured
    // target.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    smartView.setOnClickListener(null);
    smartView = null;
    quickView.setOnClickListener(null);
    quickView = null;
    tvTopRightMenuView.setOnClickListener(null);
    tvTopRightMenuView = null;
  }
}
