/*
 * Looks up the feedback screen's four views by id, checks each one's type, and stores them in the
 * activity's fields; unbind clears them again. No click listeners are attached here, so unbind has
 * nothing to detach.
 */
package com.chat.assistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chat.assistant.R;
import com.chat.assistant.view.spinner.NiceSpinner;
import com.hjq.bar.TitleBar;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the whole window from its decor view, so the activity's content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted description if the id is absent or the view has another
    // type.
    target.tb_bar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tb_bar'", TitleBar.class);
    target.spinner_type = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinner_type'", NiceSpinner.class);
    target.but_submit = Utils.findRequiredViewAsType(source, R.id.but_submit, "field 'but_submit'", Button.class);
    target.et_questions = Utils.findRequiredViewAsType(source, R.id.et_questions, "field 'et_questions'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_bar = null;
    target.spinner_type = null;
    target.but_submit = null;
    target.et_questions = null;
  }
}
