/*
 * Adapts an array to the wheel, showing each element's text.
 */
package com.chat.assistant.view.datepicker.wheelview.adapter;

import android.content.Context;

/**
 * 数组滚轮适配器
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        // An out-of-range index gives null instead of throwing.
        if (index < 0 || index >= items.length) {
            return null;
        }
        T item = items[index];
        // Other types go through String.valueOf, so a null element shows as the text null.
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }
}
