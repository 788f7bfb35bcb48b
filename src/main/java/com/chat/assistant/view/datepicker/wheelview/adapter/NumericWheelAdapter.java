/*
 * Maps wheel index i to the integer minValue + i, formatted and then suffixed with the label.
 */
package com.chat.assistant.view.datepicker.wheelview.adapter;

import android.content.Context;

/**
 * 数字滚轮适配器：显示minValue到maxValue的整数，可指定格式和单位
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private int minValue;
    private int maxValue;
    private String format;
    //单位，如“时”“分”
    private String label = "";

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        // null becomes empty, so concatenation never appends the text null.
        this.label = label == null ? "" : label;
    }

    @Override
    public int getItemsCount() {
        // Both bounds are inclusive: 0 to 23 gives 24 items.
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        // E.g. min 0, format %02d, label h: index 5 gives value 5, text 05, shown as 05h. Without
        // a format Integer.toString is used, so 5 stays 5.
        String text = format != null ? String.format(format, value) : Integer.toString(value);
        return text + label;
    }
}
