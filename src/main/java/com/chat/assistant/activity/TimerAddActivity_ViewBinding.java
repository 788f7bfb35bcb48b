/*
 * Binds TimerAddActivity's view fields to views found by id under a root view and routes clicks on
 * tv_add, tv_post_time and but_submit to the activity's onViewClicked. The activity's layout must
 * already be set when the constructor runs, because the views are looked up in it. unbind clears
 * every bound field and removes the three click listeners; it may run only once.
 */
package com.chat.assistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chat.assistant.R;
import com.chat.assistant.view.MyGridView;
import com.chat.assistant.view.WrapLayout;
import com.chat.assistant.view.spinner.NiceSpinner;
import com.hjq.bar.TitleBar;

public class TimerAddActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private TimerAddActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View tvAddView;

  private View tvPostTimeView;

  private View butSubmitView;

  @UiThread
  public TimerAddActivity_ViewBinding(TimerAddActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerAddActivity_ViewBinding(final TimerAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.spinner_type = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinner_type'", NiceSpinner.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_users = Utils.findRequiredViewAsType(source, R.id.ll_users, "field 'll_users'", WrapLayout.class);
    target.tb_bar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tb_bar'", TitleBar.class);
    target.et_new_user = Utils.findRequiredViewAsType(source, R.id.et_new_user, "field 'et_new_user'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_post_time, "field 'tv_post_time' and method 'onViewClicked'");
    target.tv_post_time = Utils.castView(view, R.id.tv_post_time, "field 'tv_post_time'", TextView.class);
    tvPostTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_day = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'et_day'", EditText.class);
    target.et_hours = Utils.findRequiredViewAsType(source, R.id.et_hours, "field 'et_hours'", EditText.class);
    target.et_mm = Utils.findRequiredViewAsType(source, R.id.et_mm, "field 'et_mm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_submit, "field 'but_submit' and method 'onViewClicked'");
    target.but_submit = Utils.castView(view, R.id.but_submit, "field 'but_submit'", Button.class);
    butSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_questions = Utils.findRequiredViewAsType(source, R.id.et_questions, "field 'et_questions'", EditText.class);
    target.grid_add_iv = Utils.findRequiredViewAsType(source, R.id.grid_add_iv, "field 'grid_add_iv'", MyGridView.class);
    target.spread_status = Utils.findRequiredViewAsType(source, R.id.spread_status, "field 'spread_status'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled; a second call finds null and throws.
    TimerAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_type = null;
    target.checkbox = null;
    target.tv_add = null;
    target.ll_users = null;
    target.tb_bar = null;
    target.et_new_user = null;
    target.tv_post_time = null;
    target.et_day = null;
    target.et_hours = null;
    target.et_mm = null;
    target.but_submit = null;
    target.et_questions = null;
    target.grid_add_iv = null;
    target.spread_status = null;

    // Removing the listeners drops the views' hold on the activity, which each anonymous listener
    // keeps through the captured target.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvPostTimeView.setOnClickListener(null);
    tvPostTimeView = null;
    butSubmitView.setOnClickListener(null);
    butSubmitView = null;
  }
}
