/*
 * Looks up the RobotAddActivity views by id, stores them in the activity's fields, and sends
 * clicks on the submit button to the activity's onViewClicked. unbind reverses this by clearing
 * those fields and the button's listener. The one-argument constructor searches the window's decor
 * view, so the activity's content view must already be set when it runs.
 */
package com.chat.assistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chat.assistant.R;
import com.hjq.bar.TitleBar;

public class RobotAddActivity_ViewBinding implements Unbinder {
  private RobotAddActivity target;

  private View butSubmitView;

  @UiThread
  public RobotAddActivity_ViewBinding(RobotAddActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RobotAddActivity_ViewBinding(final RobotAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.but_submit, "field 'but_submit' and method 'onViewClicked'");
    target.but_submit = Utils.castView(view, R.id.but_submit, "field 'but_submit'", Button.class);
    butSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap on submit calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_answers = Utils.findRequiredViewAsType(source, R.id.et_answers, "field 'et_answers'", EditText.class);
    target.et_questions = Utils.findRequiredViewAsType(source, R.id.et_questions, "field 'et_questions'", EditText.class);
    target.tb_bar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tb_bar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RobotAddActivity target = this.target;
    // A second unbind call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_submit = null;
    target.et_answers = null;
    target.et_questions = null;
    target.tb_bar = null;

    // The listener is removed through the saved view, because the activity's own field was cleared
    // just above; the anonymous listener holds the activity through its captured target.
    butSubmitView.setOnClickListener(null);
    butSubmitView = null;
  }
}
