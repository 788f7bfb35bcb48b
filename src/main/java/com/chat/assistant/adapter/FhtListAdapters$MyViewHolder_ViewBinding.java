/*
 * Looks up the nine views of an FhtListAdapters.MyViewHolder by resource id inside the inflated
 * item view and stores each one in the holder field of the same name. unbind later sets those
 * fields back to null. The constructor fills the holder, and unbind may then run once per binding.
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

public class FhtListAdapters$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private FhtListAdapters.MyViewHolder target;

  @UiThread
  public FhtListAdapters$MyViewHolder_ViewBinding(FhtListAdapters.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if source has no view with the id or the view is not of the
    // given class, so these ids must stay in step with the item layout; the quoted text names the
    // field in that error.
    target.iv_app_icon_left = Utils.findRequiredViewAsType(source, R.id.iv_app_icon_left, "field 'iv_app_icon_left'", ImageView.class);
    target.tv_app_name_left = Utils.findRequiredViewAsType(source, R.id.tv_app_name_left, "field 'tv_app_name_left'", TextView.class);
    target.ll_users_left = Utils.findRequiredViewAsType(source, R.id.ll_users_left, "field 'll_users_left'", TextView.class);
    target.iv_app_icon_right = Utils.findRequiredViewAsType(source, R.id.iv_app_icon_right, "field 'iv_app_icon_right'", ImageView.class);
    target.tv_app_name_right = Utils.findRequiredViewAsType(source, R.id.tv_app_name_right, "field 'tv_app_name_right'", TextView.class);
    target.ll_users_right = Utils.findRequiredViewAsType(source, R.id.ll_users_right, "field 'll_users_right'", TextView.class);
    target.key_work = Utils.findRequiredViewAsType(source, R.id.key_work, "field 'key_work'", TextView.class);
    target.iv_update = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'iv_update'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FhtListAdapters.MyViewHolder target = this.target;
    // Any later call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_app_icon_left = null;
    target.tv_app_name_left = null;
    target.ll_users_left = null;
    target.iv_app_icon_right = null;
    target.tv_app_name_right = null;
    target.ll_users_right = null;
    target.key_work = null;
    target.iv_update = null;
    target.iv_delete = null;
  }
}
