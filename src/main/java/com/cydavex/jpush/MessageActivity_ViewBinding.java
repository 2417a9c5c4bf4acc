/*
 * Connects a MessageActivity's layout views to its fields and sends clicks on five of them to the
 * single onViewClicked method, which tells them apart by id. The five are the back arrow,
 * top-right menu, cancel, camera and search views. The constructor looks up each view by id in the
 * given root, casts it into the matching field, and keeps every clickable view in its own field so
 * unbind can later detach its listener. unbind clears the target first, then nulls the seven
 * activity fields and removes the five listeners, leaving the activity with no view references.
 */
package com.cydavex.jpush;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydavex.wifi.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View ivTopBackView;

  private View ivTopRightMenuView;

  private View tvMessageCancelView;

  private View tbMessageCameraView;

  private View tvMessageSearchView;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches from the window's decor view, so the content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception built from this description when the id is absent from
    // the layout, so a renamed layout id breaks binding immediately rather than at click time.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so rapid repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views bound only as fields get no listener, so no reference to them is kept for unbind.
    target.tvTopBar = Utils.findRequiredViewAsType(source, R.id.tv_top_bar, "field 'tvTopBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right_menu, "field 'ivTopRightMenu' and method 'onViewClicked'");
    target.ivTopRightMenu = Utils.castView(view, R.id.iv_top_right_menu, "field 'ivTopRightMenu'", ImageView.class);
    ivTopRightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMessageAlarmcontent = Utils.findRequiredViewAsType(source, R.id.tv_message_alarmcontent, "field 'tvMessageAlarmcontent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_message_cancel, "field 'tvMessageCancel' and method 'onViewClicked'");
    target.tvMessageCancel = Utils.castView(view, R.id.tv_message_cancel, "field 'tvMessageCancel'", TextView.class);
    tvMessageCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_message_camera, "field 'tbMessageCamera' and method 'onViewClicked'");
    target.tbMessageCamera = Utils.castView(view, R.id.tb_message_camera, "field 'tbMessageCamera'", TextView.class);
    tbMessageCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_search, "field 'tvMessageSearch' and method 'onViewClicked'");
    target.tvMessageSearch = Utils.castView(view, R.id.tv_message_search, "field 'tvMessageSearch'", TextView.class);
    tvMessageSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind on the same binding throws here, because the first one already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopBar = null;
    target.ivTopRightMenu = null;
    target.tvMessageAlarmcontent = null;
    target.tvMessageCancel = null;
    target.tbMessageCamera = null;
    target.tvMessageSearch = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivTopRightMenuView.setOnClickListener(null);
    ivTopRightMenuView = null;
    tvMessageCancelView.setOnClickListener(null);
    tvMessageCancelView = null;
    tbMessageCameraView.setOnClickListener(null);
    tbMessageCameraView = null;
    tvMessageSearchView.setOnClickListener(null);
    tvMessageSearchView = null;
  }
}
