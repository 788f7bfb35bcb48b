/*
 * Connects a LoginActivity to its layout. The constructor looks up each required view by id and
 * assigns it to the activity's field, and for the four clickable views it installs a debouncing
 * listener that forwards to onViewClicked. unbind reverses all of this: it nulls the fields and
 * detaches the listeners.
 */
package com.chat.assistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chat.assistant.R;
import com.chat.assistant.view.CustomizePasEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and unbind uses that to refuse a second call.
   */
  private LoginActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners.
   */
  private View view7f0802c4;

  private View view7f0802b8;

  private View view7f080090;

  private View view7f080208;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A temporary reused for each clickable view in turn.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // text names the field in that error.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", CustomizePasEditText.class);
    target.et_user_pass = Utils.findRequiredViewAsType(source, R.id.et_user_pass, "field 'et_user_pass'", CustomizePasEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    view7f0802c4 = view;
    // Each click is forwarded to onViewClicked, which tells the four views apart by id; the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tv_forget' and method 'onViewClicked'");
    target.tv_forget = Utils.castView(view, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    view7f0802b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "field 'phone_login' and method 'onViewClicked'");
    target.phone_login = Utils.castView(view, R.id.phone_login, "field 'phone_login'", TextView.class);
    view7f080208 = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.et_user_name = null;
    target.et_user_pass = null;
    target.tv_register = null;
    target.tv_forget = null;
    target.btn_login = null;
    target.phone_login = null;

    // Clearing the listeners drops their references to the activity.
    view7f0802c4.setOnClickListener(null);
    view7f0802c4 = null;
    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
    view7f080208.setOnClickListener(null);
    view7f080208 = null;
  }
}
