// 替身：未提供的第三方库 com.hjq.bar（TitleBar），按本应用的调用写成
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.chat.assistant.R;

/**
 * 标题栏：左边（返回箭头 + 文字）、中间标题、右边文字，点击时回调 {@link OnTitleBarListener}。
 * 布局里用 app:title、app:leftTitle、app:rightTitle 设置文字。
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = dp(15);
        mLeftView = newText(Gravity.START | Gravity.CENTER_VERTICAL, 15, Color.parseColor("#666666"), pad);
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material), null, null, null);
        mTitleView = newText(Gravity.CENTER, 18, Color.parseColor("#222222"), 0);
        mRightView = newText(Gravity.END | Gravity.CENTER_VERTICAL, 15, Color.parseColor("#666666"), pad);

        // Only the three text attributes are read here. Other attributes of the library's
        // TitleBar, such as its icon and colour settings, have no effect in this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mLeftView.setText(a.getString(R.styleable.TitleBar_leftTitle));
        mTitleView.setText(a.getString(R.styleable.TitleBar_title));
        mRightView.setText(a.getString(R.styleable.TitleBar_rightTitle));
        a.recycle();

        // 真库默认是白底、高度同 ActionBar
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setMinimumHeight(dp(56));
    }

    private TextView newText(int gravity, int sp, int color, int pad) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setSingleLine(true);
        view.setPadding(pad, 0, pad, 0);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 设置点击监听
     */
    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 设置标题
     */
    public TitleBar setTitle(int id) {
        mTitleView.setText(id);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }
}
