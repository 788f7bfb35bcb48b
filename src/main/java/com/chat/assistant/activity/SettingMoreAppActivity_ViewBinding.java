/*
 * Looks up the title bar, the edit toggle and the two app grids of SettingMoreAppActivity by id
 * and stores them in its fields; unbind clears them. No click listeners are set here, because the
 * activity wires its title bar and edit toggle itself in initData.
 */
package com.chat.assistant.activity;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chat.assistant.R;
import com.chat.assistant.view.MyGridView;
import com.hjq.bar.TitleBar;

public class SettingMoreAppActivity_ViewBinding implements Unbinder {
  private SettingMoreAppActivity target;

  @UiThread
  public SettingMoreAppActivity_ViewBinding(SettingMoreAppActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMoreAppActivity_ViewBinding(SettingMoreAppActivity target, View source) {
    this.target = target;

    target.tb_bar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tb_bar'", TitleBar.class);
    target.text_edit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'text_edit'", CheckedTextView.class);
    target.grid_up = Utils.findRequiredViewAsType(source, R.id.grid_up, "field 'grid_up'", MyGridView.class);
    target.grid_down = Utils.findRequiredViewAsType(source, R.id.grid_down, "field 'grid_down'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMoreAppActivity target = this.target;
    // A second unbind call throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_bar = null;
    target.text_edit = null;
    target.grid_up = null;
    target.grid_down = null;
  }
}
