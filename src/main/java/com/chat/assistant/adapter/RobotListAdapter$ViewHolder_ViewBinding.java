/*
 * Looks up the six views of a RobotListAdapter.ViewHolder in an inflated row and stores them in
 * the holder: two text labels, two edit fields and two image buttons. unbind nulls them all.
 */
package com.chat.assistant.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chat.assistant.R;

public class RobotListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RobotListAdapter.ViewHolder target;

  @UiThread
  public RobotListAdapter$ViewHolder_ViewBinding(RobotListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name if the row lacks that id or holds a
    // view of another type there.
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.et_question = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'et_question'", EditText.class);
    target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", EditText.class);
    target.iv_update = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'iv_update'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second unbind call finds null and throws instead of
    // clearing twice.
    RobotListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_question = null;
    target.tv_answer = null;
    target.et_question = null;
    target.et_answer = null;
    target.iv_update = null;
    target.iv_delete = null;
  }
}
