/*
 * Wires MessageTransferActivity's views to its fields and its four clickable views to
 * onViewClicked, and undoes that in unbind. The constructor looks up every view under a root view
 * and stores it in the target. The clickable views are also kept here so their listeners can be
 * removed later. unbind can run only once, and after it the activity's view fields are null.
 */
package com.chat.assistant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chat.assistant.R;
import com.chat.assistant.view.WrapLayout;
import com.chat.assistant.view.spinner.NiceSpinner;
import com.hjq.bar.TitleBar;

public class MessageTransferActivity_ViewBinding implements Unbinder {
  private MessageTransferActivity target;

  private View viewTvOk;
  private View viewTvAdd;
  private View viewTvTime1;
  private View viewTvTime2;

  @UiThread
  public MessageTransferActivity_ViewBinding(MessageTransferActivity target) {
    // When no root is given, the activity window's decor view is used, so every id is searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageTransferActivity_ViewBinding(final MessageTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is not found or the
    // view has another type.
    target.tb_bar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tb_bar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    viewTvOk = view;
    // The debouncing listener drops repeated taps that arrive before the previous one has finished
    // dispatching. It then forwards the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_users = Utils.findRequiredViewAsType(source, R.id.ll_users, "field 'll_users'", WrapLayout.class);
    target.et_new_user = Utils.findRequiredViewAsType(source, R.id.et_new_user, "field 'et_new_user'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinner_app1 = Utils.findRequiredViewAsType(source, R.id.spinner_app1, "field 'spinner_app1'", NiceSpinner.class);
    target.spinner_app2 = Utils.findRequiredViewAsType(source, R.id.spinner_app2, "field 'spinner_app2'", NiceSpinner.class);
    view = Utils.findRequiredView(source, R.id.tv_time1, "field 'tv_time1' and method 'onViewClicked'");
    target.tv_time1 = Utils.castView(view, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    viewTvTime1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time2, "field 'tv_time2' and method 'onViewClicked'");
    target.tv_time2 = Utils.castView(view, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    viewTvTime2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTransferActivity target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_bar = null;
    target.tv_ok = null;
    target.ll_users = null;
    target.et_new_user = null;
    target.tv_add = null;
    target.spinner_app1 = null;
    target.spinner_app2 = null;
    target.tv_time1 = null;
    target.tv_time2 = null;

    // Listeners are detached from the kept views so they no longer hold a reference back to the
    // activity.
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvTime1.setOnClickListener(null);
    viewTvTime1 = null;
    viewTvTime2.setOnClickListener(null);
    viewTvTime2 = null;
  }
}
