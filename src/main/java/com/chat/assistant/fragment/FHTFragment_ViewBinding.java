/*
 * Connects FHTFragment's lvList field to the lv_list view in the inflated layout and clears it
 * again on unbind.
 */
package com.chat.assistant.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chat.assistant.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FHTFragment_ViewBinding implements Unbinder {
  private FHTFragment target;

  @UiThread
  public FHTFragment_ViewBinding(FHTFragment target, View source) {
    this.target = target;

    // Throws with a message naming field 'lvList' if the layout has no lv_list view or it is not
    // an XRecyclerView.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FHTFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
  }
}
