/*
 * Connects the add screen's layout to its activity. Fourteen fields are filled by id with type
 * checks, and four text views (tv_add, tv_add_fa, tv_add3, tv_ok) all forward clicks to the single
 * onViewClicked, which therefore has to tell them apart by view id. Each clickable view is also
 * held in a field of this class so unbind can remove its listener after clearing the activity's
 * fields. Binding stops on the first id that is absent or of the wrong type.
 */
package com.chat.assistant.activity;

import android.view.View;
import android.widget.CheckBox;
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

public class FhtAddActivity_ViewBinding implements Unbinder {
  private FhtAddActivity target;

  /**
   * Held only to detach its listener in unbind; the same view is also stored in target.tv_add.
   */
  private View addView;

  private View addFaView;

  private View add3View;

  private View okView;

  @UiThread
  public FhtAddActivity_ViewBinding(FhtAddActivity target) {
    // Uses the window's decor view as the search root, so this constructor works only after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FhtAddActivity_ViewBinding(final FhtAddActivity target, View source) {
    this.target = target;

    View view;
    target.tb_bar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tb_bar'", TitleBar.class);
    target.spinner_app1 = Utils.findRequiredViewAsType(source, R.id.spinner_app1, "field 'spinner_app1'", NiceSpinner.class);
    target.ll_users = Utils.findRequiredViewAsType(source, R.id.ll_users, "field 'll_users'", WrapLayout.class);
    target.et_new_user = Utils.findRequiredViewAsType(source, R.id.et_new_user, "field 'et_new_user'", EditText.class);
    // findRequiredView throws with the given description if the id is missing. castView then
    // checks the type, so a layout change that swaps this TextView for another widget fails here
    // rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    addView = view;
    // The debouncing listener ignores a second click that arrives while the previous one is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinner_app2 = Utils.findRequiredViewAsType(source, R.id.spinner_app2, "field 'spinner_app2'", NiceSpinner.class);
    target.ll_users_fa = Utils.findRequiredViewAsType(source, R.id.ll_users_fa, "field 'll_users_fa'", WrapLayout.class);
    target.et_new_user_fa = Utils.findRequiredViewAsType(source, R.id.et_new_user_fa, "field 'et_new_user_fa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_fa, "field 'tv_add_fa' and method 'onViewClicked'");
    target.tv_add_fa = Utils.castView(view, R.id.tv_add_fa, "field 'tv_add_fa'", TextView.class);
    addFaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_key = Utils.findRequiredViewAsType(source, R.id.ll_key, "field 'll_key'", WrapLayout.class);
    target.et_key = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'et_key'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add3, "field 'tv_add3' and method 'onViewClicked'");
    target.tv_add3 = Utils.castView(view, R.id.tv_add3, "field 'tv_add3'", TextView.class);
    add3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ok shares the handler with the three add buttons; only the view passed in p0 separates
    // confirm from add.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.receive_status = Utils.findRequiredViewAsType(source, R.id.receive_status, "field 'receive_status'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FhtAddActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_bar = null;
    target.spinner_app1 = null;
    target.ll_users = null;
    target.et_new_user = null;
    target.tv_add = null;
    target.spinner_app2 = null;
    target.ll_users_fa = null;
    target.et_new_user_fa = null;
    target.tv_add_fa = null;
    target.ll_key = null;
    target.et_key = null;
    target.tv_add3 = null;
    target.tv_ok = null;
    target.receive_status = null;

    // Listeners are removed because each anonymous one holds the activity. Leaving them on the
    // views would keep a reference from each view back to the activity.
    addView.setOnClickListener(null);
    addView = null;
    addFaView.setOnClickListener(null);
    addFaView = null;
    add3View.setOnClickListener(null);
    add3View = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
