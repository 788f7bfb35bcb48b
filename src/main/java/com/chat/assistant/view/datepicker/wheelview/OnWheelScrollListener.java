/*
 * Declares the two callbacks, each passed the WheelView whose scroll changed.
 */
package com.chat.assistant.view.datepicker.wheelview;

/**
 * 滚轮滑动监听：手指开始拖动时回调onScrollingStarted，停在某一项后回调onScrollingFinished
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
