/*
 * Reports the chosen row: the spinner, the row view, its position and id.
 */
package com.chat.assistant.view.spinner;

import android.view.View;

/**
 * 下拉框选中回调
 */
public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
