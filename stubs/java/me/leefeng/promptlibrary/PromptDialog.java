// 替身：未提供的第三方库 me.leefeng.promptlibrary（PromptDialog），按本应用的调用写成
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 提示框：加载中、成功提示、警告确认框、底部选项框。同一时间只显示一个，新的会替换旧的。
 * 点击按钮先关闭提示框，再回调按钮的监听。
 */
public class PromptDialog {

    /**
     * 成功提示自动消失的时间（毫秒）
     */
    private static final long SUCCESS_DURATION = 1000;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Builder alertBuilder = new Builder();
    private Dialog current;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * 选项框、确认框按钮文字的样式
     */
    public Builder getAlertDefaultBuilder() {
        return alertBuilder;
    }

    /**
     * 显示加载中（转圈 + 文字）
     */
    public void showLoading(String msg) {
        LinearLayout content = column(Gravity.CENTER);
        content.addView(new ProgressBar(activity));
        if (!TextUtils.isEmpty(msg)) {
            content.addView(text(msg, 15, Color.DKGRAY));
        }
        show(content, true, Gravity.CENTER);
    }

    /**
     * 显示成功提示，稍后自动消失
     */
    public void showSuccess(String msg) {
        LinearLayout content = column(Gravity.CENTER);
        content.addView(text("✓", 36, Color.parseColor("#4CAF50")));
        content.addView(text(msg, 15, Color.DKGRAY));
        final Dialog dialog = show(content, true, Gravity.CENTER);
        handler.postDelayed(() -> {
            if (current == dialog) {
                dismiss();
            }
        }, SUCCESS_DURATION);
    }

    /**
     * 警告确认框：提示语，下面一排按钮
     */
    public void showWarnAlert(String text, PromptButton... buttons) {
        LinearLayout content = column(Gravity.CENTER);
        content.addView(text(text, 16, Color.BLACK));
        LinearLayout row = new LinearLayout(activity);
        for (PromptButton button : buttons) {
            row.addView(button(button), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        show(content, false, Gravity.CENTER);
    }

    /**
     * 底部选项框：标题（为空时不显示）、各选项，最下面是第一个按钮（取消）
     */
    public void showAlertSheet(String title, boolean cancelable, PromptButton cancel, PromptButton... items) {
        LinearLayout content = column(Gravity.CENTER_HORIZONTAL);
        if (!TextUtils.isEmpty(title)) {
            content.addView(text(title, 14, Color.GRAY));
        }
        for (PromptButton item : items) {
            content.addView(button(item), fullWidth());
        }
        content.addView(button(cancel), fullWidth());
        Dialog dialog = show(content, cancelable, Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 关闭当前的提示框
     */
    public void dismiss() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }

    private Dialog show(View content, boolean cancelable, int gravity) {
        dismiss();
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable && gravity == Gravity.BOTTOM);
        dialog.getWindow().setGravity(gravity);
        dialog.setOnDismissListener(d -> {
            if (current == d) {
                current = null;
            }
        });
        current = dialog;
        dialog.show();
        return dialog;
    }

    private LinearLayout column(int gravity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(gravity);
        int pad = dp(16);
        layout.setPadding(pad, pad, pad, pad);
        return layout;
    }

    private TextView text(String msg, float sp, int color) {
        TextView view = new TextView(activity);
        view.setText(msg);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(8), 0, dp(8));
        return view;
    }

    private Button button(final PromptButton button) {
        Button view = new Button(activity);
        view.setText(button.getText());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, alertBuilder.textSize);
        view.setTextColor(alertBuilder.textColor);
        view.setOnClickListener(v -> {
            dismiss();
            if (button.getListener() != null) {
                button.getListener().onClick(button);
            }
        });
        return view;
    }

    private LinearLayout.LayoutParams fullWidth() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    /**
     * 按钮文字的大小（sp）和颜色
     */
    public static class Builder {
        private float textSize = 16;
        private int textColor = Color.DKGRAY;

        public Builder textSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }
    }
}
