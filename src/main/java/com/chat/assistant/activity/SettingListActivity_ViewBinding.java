/*
 * Looks up the SettingListActivity views by id and stores them in the activity's fields. The three
 * tab rows send their clicks to the single onViewClicked, which tells them apart by view id.
 * unbind clears every field and removes the three listeners, keeping each clickable view in its
 * own field so it can still be reached afterwards.
 */
package com.chat.assistant.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chat.assistant.R;
import com.hjq.bar.TitleBar;

public class SettingListActivity_ViewBinding implements Unbinder {
  private SettingListActivity target;

  private View llRobotView;

  private View llTimerView;

  private View llFhtView;

  @UiThread
  public SettingListActivity_ViewBinding(SettingListActivity target) {
    // The decor view is the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingListActivity_ViewBinding(final SettingListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, so a layout change that drops one of these ids fails here.
    target.tbBar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tbBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_robot, "field 'll_robot' and method 'onViewClicked'");
    target.ll_robot = Utils.castView(view, R.id.ll_robot, "field 'll_robot'", LinearLayout.class);
    llRobotView = view;
    // Each tab row gets its own debouncing listener, but all three call the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timer, "field 'll_timer' and method 'onViewClicked'");
    target.ll_timer = Utils.castView(view, R.id.ll_timer, "field 'll_timer'", LinearLayout.class);
    llTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fht, "field 'll_fht' and method 'onViewClicked'");
    target.ll_fht = Utils.castView(view, R.id.ll_fht, "field 'll_fht'", LinearLayout.class);
    llFhtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_layout is the container into which setFragmentPosition adds the fragments.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tv_robot = Utils.findRequiredViewAsType(source, R.id.tv_robot, "field 'tv_robot'", TextView.class);
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    target.tv_fht = Utils.findRequiredViewAsType(source, R.id.tv_fht, "field 'tv_fht'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingListActivity target = this.target;
    // Unbinding twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBar = null;
    target.ll_robot = null;
    target.ll_timer = null;
    target.ll_fht = null;
    target.ll_layout = null;
    target.tv_robot = null;
    target.tv_timer = null;
    target.tv_fht = null;

    // Listeners are cleared through the saved views; the activity's fields were nulled above, and
    // each anonymous listener still holds the activity.
    llRobotView.setOnClickListener(null);
    llRobotView = null;
    llTimerView.setOnClickListener(null);
    llTimerView = null;
    llFhtView.setOnClickListener(null);
    llFhtView = null;
  }
}
