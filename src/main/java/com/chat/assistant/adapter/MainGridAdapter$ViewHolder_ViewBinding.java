/*
 * Looks up the four views of a MainGridAdapter.ViewHolder inside an inflated grid cell and stores
 * them in the holder's fields. unbind later clears those fields again.
 */
package com.chat.assistant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chat.assistant.R;

public class MainGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainGridAdapter.ViewHolder target;

  @UiThread
  public MainGridAdapter$ViewHolder_ViewBinding(MainGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has another type, and the
    // message names the quoted field. A cell layout without any of these four views therefore
    // fails as soon as it is bound.
    target.view_item = Utils.findRequiredViewAsType(source, R.id.view_item, "field 'view_item'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.open_close_robot = Utils.findRequiredViewAsType(source, R.id.open_close_robot, "field 'open_close_robot'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGridAdapter.ViewHolder target = this.target;
    // unbind sets target to null first, so a second call finds null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_item = null;
    target.name = null;
    target.open_close_robot = null;
    target.image = null;
  }
}
