/*
 * Wires RegisterActivity's title bar and input views to their fields, and its two clickable views,
 * the code link and the register button, to onViewClicked. unbind clears all of these again. Both
 * clickable views forward debounced taps and are kept here so their listeners can be removed.
 */
package com.chat.assistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chat.assistant.R;
import com.hjq.bar.TitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewTvGetYzm;
  private View viewButRegister;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // When no root is given, ids are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tb_bar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tb_bar'", TitleBar.class);
    // Each of these lookups throws if its id is not found or the view has another type, so the
    // layout must contain every bound view.
    target.et_zsym = Utils.findRequiredViewAsType(source, R.id.et_zsym, "field 'et_zsym'", EditText.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_pass = Utils.findRequiredViewAsType(source, R.id.et_user_pass, "field 'et_user_pass'", EditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
    target.et_get_yzm = Utils.findRequiredViewAsType(source, R.id.et_get_yzm, "field 'et_get_yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_yzm, "field 'tv_get_yzm' and method 'onViewClicked'");
    target.tv_get_yzm = Utils.castView(view, R.id.tv_get_yzm, "field 'tv_get_yzm'", TextView.class);
    viewTvGetYzm = view;
    // The tapped view is passed on, and onViewClicked tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_register, "field 'but_register' and method 'onViewClicked'");
    target.but_register = Utils.castView(view, R.id.but_register, "field 'but_register'", Button.class);
    viewButRegister = view;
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
    RegisterActivity target = this.target;
    // Throws on a second call, since the first call sets target to null. The activity's fields are
    // then nulled and both listeners detached, so nothing here points back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_bar = null;
    target.et_zsym = null;
    target.et_user_name = null;
    target.et_user_pass = null;
    target.et_user_phone = null;
    target.et_get_yzm = null;
    target.tv_get_yzm = null;
    target.but_register = null;

    viewTvGetYzm.setOnClickListener(null);
    viewTvGetYzm = null;
    viewButRegister.setOnClickListener(null);
    viewButRegister = null;
  }
}
