/*
 * Base for wheel adapters: subclasses give the item count and each item's text, and the base keeps
 * the context and a text size shared by all items.
 */
package com.chat.assistant.view.datepicker.wheelview.adapter;

import android.content.Context;
import android.util.TypedValue;

/**
 * 滚轮文字适配器基类
 */
public abstract class AbstractWheelTextAdapter {
    protected Context context;
    //文字大小（像素）
    private int textSize;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
        // The default is 16sp converted to pixels for the current display at construction.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 项数
     */
    public abstract int getItemsCount();

    /**
     * 第index项显示的文字
     */
    public abstract CharSequence getItemText(int index);

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
