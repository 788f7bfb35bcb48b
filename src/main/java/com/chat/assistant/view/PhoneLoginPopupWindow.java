/*
 * Builds a focusable pop-up in code showing the phone number, a login button and a link to other
 * sign-in ways. The button only calls the listener and leaves dismissing to the caller, while the
 * link only dismisses. The pop-up spans the full width, sizes its height to its content and draws
 * on a transparent background so the rounded white card shows.
 */
package com.chat.assistant.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 本机号码一键登录弹窗：显示本机号码，点击“本机号码一键登录”回调登录
 */
public class PhoneLoginPopupWindow extends PopupWindow {

    /**
     * 确认登录回调
     */
    public interface OnLoginClickListener {
        void onLogin();
    }

    /**
     * listener must not be null: the button click calls it without a check.
     */
    public PhoneLoginPopupWindow(Context context, OnLoginClickListener listener, String phoneNumber) {
        super(context);
        // 20dp padding on every side of the card; dp truncates, so 20dp at density 2.75 is 55px.
        int padding = dp(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 10));
        root.setBackground(bg);

        TextView tvTitle = new TextView(context);
        tvTitle.setText("本机号码");
        tvTitle.setTextColor(Color.parseColor("#999999"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        root.addView(tvTitle);

        TextView tvPhone = new TextView(context);
        tvPhone.setText(phoneNumber);
        tvPhone.setTextColor(Color.parseColor("#333333"));
        tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvPhone.setPadding(0, dp(context, 10), 0, dp(context, 20));
        root.addView(tvPhone);

        Button btnLogin = new Button(context);
        btnLogin.setText("本机号码一键登录");
        btnLogin.setTextColor(Color.WHITE);
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setColor(Color.parseColor("#3F7BFF"));
        btnBg.setCornerRadius(dp(context, 22));
        btnLogin.setBackground(btnBg);
        btnLogin.setOnClickListener(v -> listener.onLogin());
        // Full-width button, 44dp tall, with a 22dp corner radius, half its height, giving round
        // ends.
        root.addView(btnLogin, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));

        TextView tvOther = new TextView(context);
        tvOther.setText("其他方式登录");
        tvOther.setTextColor(Color.parseColor("#666666"));
        tvOther.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvOther.setPadding(0, dp(context, 16), 0, 0);
        // This link only dismisses; no callback reports it.
        tvOther.setOnClickListener(v -> dismiss());
        root.addView(tvOther);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable lets the pop-up receive key events, so Back can close it.
        setFocusable(true);
    }

    /**
     * Truncates to int: 10dp at density 2.75 is 27.5 and becomes 27px.
     */
    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
