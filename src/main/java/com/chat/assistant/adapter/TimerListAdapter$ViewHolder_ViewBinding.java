/*
 * Looks up the nine views of a TimerListAdapter.ViewHolder in an inflated timer row and stores
 * them in the holder. These are two action images, the app icon and name, the title image and
 * text, and the time, repeat and users labels. unbind nulls them again.
 */
package com.chat.assistant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chat.assistant.R;

public class TimerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimerListAdapter.ViewHolder target;

  @UiThread
  public TimerListAdapter$ViewHolder_ViewBinding(TimerListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the row has no view with that id or the
    // view has another type. A layout that drops one of these ids therefore fails as soon as a row
    // is bound.
    target.iv_update = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'iv_update'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.iv_app_icon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'iv_app_icon'", ImageView.class);
    target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_chongfu = Utils.findRequiredViewAsType(source, R.id.tv_chongfu, "field 'tv_chongfu'", TextView.class);
    target.tv_users = Utils.findRequiredViewAsType(source, R.id.tv_users, "field 'tv_users'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_update = null;
    target.iv_delete = null;
    target.iv_app_icon = null;
    target.tv_app_name = null;
    target.iv_title = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_chongfu = null;
    target.tv_users = null;
  }
}
