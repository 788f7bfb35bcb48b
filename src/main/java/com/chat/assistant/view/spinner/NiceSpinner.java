/*
 * Shows the selected item's text in a TextView with a down arrow. Each tap builds a new list
 * pop-up from the stored items, and choosing a row sets that text, closes the pop-up and tells the
 * listener. attachDataSource must run first, since an empty list shows no pop-up.
 */
package com.chat.assistant.view.spinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：显示选中项文字，点击弹出列表，选中后显示该项并回调
 */
public class NiceSpinner extends TextView {
    private final List<Object> items = new ArrayList<>();
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;
    private PopupWindow popupWindow;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
        setClickable(true);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        setOnClickListener(v -> showDropDown());
    }

    /**
     * 设置数据源，默认显示第一项
     */
    public <T> void attachDataSource(List<T> list) {
        // Copies the elements into its own list, so later changes to the caller's list do not
        // reach the spinner.
        items.clear();
        items.addAll(list);
        // An empty list clears the text; otherwise String.valueOf of the first item is shown,
        // without calling the listener.
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        onSpinnerItemSelectedListener = listener;
    }

    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        // ArrayAdapter shows each item's toString.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            setText(String.valueOf(items.get(position)));
            // popupWindow is assigned below, before the list is shown, so it is set by the time a
            // row is tapped.
            popupWindow.dismiss();
            if (onSpinnerItemSelectedListener != null) {
                onSpinnerItemSelectedListener.onItemSelected(this, view, position, id);
            }
        });
        // The pop-up matches the spinner's current width and is focusable, so outside touches
        // dismiss it.
        popupWindow = new PopupWindow(listView, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(8);
        popupWindow.showAsDropDown(this);
    }
}
