/*
 * Combines a single-line EditText with an eye icon in a horizontal row. Tapping the icon flips the
 * text between masked and shown, tracked by one flag, and hideImg turns the view into a plain text
 * field.
 */
package com.chat.assistant.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 带“显示/隐藏密码”按钮的输入框；hideImg()后作普通文本输入框使用
 */
public class CustomizePasEditText extends LinearLayout {
    private EditText editText;
    private ImageView imageView;
    //密码是否可见
    private boolean visible;

    public CustomizePasEditText(Context context) {
        this(context, null);
    }

    public CustomizePasEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setHintTextColor(Color.parseColor("#999999"));
        // Input starts masked as a password.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Zero width with weight 1 gives the text field all the width the 24dp icon leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        imageView = new ImageView(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        imageView.setImageResource(android.R.drawable.ic_menu_view);
        imageView.setAlpha(0.4f);
        // Each tap toggles visible, swaps the password variation and brightens the icon from 0.4
        // to full opacity while the text shows.
        imageView.setOnClickListener(v -> {
            visible = !visible;
            editText.setInputType(InputType.TYPE_CLASS_TEXT | (visible
                    ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            imageView.setAlpha(visible ? 1f : 0.4f);
            // Puts the cursor back at the end after the input type change.
            editText.setSelection(editText.length());
        });
        addView(imageView, new LayoutParams(size, size));
    }

    /**
     * 隐藏眼睛按钮，内容明文显示（用于账号输入）
     */
    public void hideImg() {
        imageView.setVisibility(GONE);
        // The plain text class without a password variation shows input unmasked; the visible flag
        // is not reset.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public void setEditTextHint(String hint) {
        editText.setHint(hint);
    }

    public void setText(String text) {
        editText.setText(text);
        // Places the cursor after the new text.
        editText.setSelection(editText.length());
    }

    public String getText() {
        return editText.getText().toString();
    }
}
