/*
 * Fills the password-reset activity's five fields by id with type checks and routes clicks on
 * btn_ok and tv_get_yzm to onViewClicked. tb_bar is bound as a field only, with no listener here.
 * unbind clears the fields first, then detaches both listeners.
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

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  private View btnOkView;

  /**
   * tv_get_yzm has no matching activity field, so this is the only reference used to detach its
   * listener.
   */
  private View getYzmView;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // Roots the lookup at the window's decor view, so the layout has to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
    target.et_get_yzm = Utils.findRequiredViewAsType(source, R.id.et_get_yzm, "field 'et_get_yzm'", EditText.class);
    target.et_user_new_pass = Utils.findRequiredViewAsType(source, R.id.et_user_new_pass, "field 'et_user_new_pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    // Debouncing keeps a fast double tap on confirm from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tb_bar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tb_bar'", TitleBar.class);
    // Bound for its click only. The description names just the method, so a missing id is reported
    // that way.
    view = Utils.findRequiredView(source, R.id.tv_get_yzm, "method 'onViewClicked'");
    getYzmView = view;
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
    ForgetPassActivity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_phone = null;
    target.et_get_yzm = null;
    target.et_user_new_pass = null;
    target.btn_ok = null;
    target.tb_bar = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    getYzmView.setOnClickListener(null);
    getYzmView = null;
  }
}
