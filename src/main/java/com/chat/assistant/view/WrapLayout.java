/*
 * Lays out child views left to right in rows, starting a new row when the next child would pass
 * the right edge, with an 8dp gap between children and between rows. setContactData fills it with
 * tag TextViews from a bean list and reports taps by list index to a listener. onMeasure and
 * onLayout apply the same wrap rule, so the measured size fits the rows laid out.
 */
package com.chat.assistant.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chat.assistant.bean.ContactsBean;

import java.util.List;

/**
 * 自动换行的标签布局：子View按行排列，一行放不下时换到下一行
 */
public class WrapLayout extends ViewGroup {
    //标签间距
    private int spacing;
    private MarkClickListener markClickListener;

    /**
     * 标签点击回调
     */
    public interface MarkClickListener {
        void clickMark(int position);
    }

    public WrapLayout(Context context) {
        this(context, null);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    public void setMarkClickListener(MarkClickListener markClickListener) {
        this.markClickListener = markClickListener;
    }

    /**
     * 添加标签，选中的标签高亮显示
     *
     * @param textSize 文字大小（sp）
     * @param type     1显示联系人名称，2显示关键词
     */
    public void setContactData(List<ContactsBean> list, Context context, int textSize, int type) {
        // Tags are appended after any existing children; positions are list indexes, so a second
        // call adds children whose positions restart at 0.
        for (int i = 0; i < list.size(); i++) {
            ContactsBean bean = list.get(i);
            TextView textView = new TextView(context);
            textView.setText(type == 2 ? bean.getKeyword() : bean.getContactName());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setPadding(dp(12), dp(5), dp(12), dp(5));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(14));
            // Checked tags get a filled blue background and white text; unchecked ones get a white
            // fill with a 1dp grey border.
            if (bean.isCheck()) {
                bg.setColor(Color.parseColor("#3F7BFF"));
                textView.setTextColor(Color.WHITE);
            } else {
                bg.setColor(Color.WHITE);
                bg.setStroke(dp(1), Color.parseColor("#CCCCCC"));
                textView.setTextColor(Color.parseColor("#333333"));
            }
            textView.setBackground(bg);
            final int position = i;
            textView.setOnClickListener(v -> {
                // Taps made before a listener is set are ignored.
                if (markClickListener != null) {
                    markClickListener.clickMark(position);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every child stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A child wraps only when the row already holds one, so an over-wide child gets a row
            // to itself. E.g. maxWidth 300, spacing 22 and children 120 wide: 120, then
            // 120+22+120=262 fits, then 262+22+120=404 exceeds, so the third child starts row two.
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                //换行
                height += lineHeight + spacing;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last row, which the loop never closes; with no visible children the height
        // stays 0.
        height += lineHeight;
        // EXACTLY keeps the given width; otherwise the widest row plus padding is used, capped by
        // the given size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
        }
        // resolveSize fits content height plus padding to the height spec.
        setMeasuredDimension(width,
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same rule as onMeasure: x already includes the previous child and one gap, so x + w
            // > maxRight is the row width test, and the first child of a row never wraps.
            if (x > getPaddingLeft() && x + w > maxRight) {
                //换行
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
