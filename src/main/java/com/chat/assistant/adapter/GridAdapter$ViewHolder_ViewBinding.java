/*
 * Finds the five views of a GridAdapter.ViewHolder inside a grid cell view and stores them in the
 * holder, then clears them again on unbind. The constructor must run first, and unbind may run
 * only once per binding.
 */
package com.chat.assistant.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chat.assistant.R;

public class GridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridAdapter.ViewHolder target;

  @UiThread
  public GridAdapter$ViewHolder_ViewBinding(GridAdapter.ViewHolder target, View source) {
    this.target = target;

    // Ids and field names differ here: name fills textContent, open_close_robot fills checkBox,
    // image fills imageView, iv_add fills add and iv_del fills del; a missing or wrongly typed
    // view fails at bind time.
    target.textContent = Utils.findRequiredViewAsType(source, R.id.name, "field 'textContent'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.open_close_robot, "field 'checkBox'", CheckBox.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'add'", ImageView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContent = null;
    target.checkBox = null;
    target.imageView = null;
    target.add = null;
    target.del = null;
  }
}
