/*
 * Callbacks every MVP view supplies for loading state and error text.
 */
package com.chat.assistant.base;

/**
 * View 基础接口
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void onError(String error);
}
