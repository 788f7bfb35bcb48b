package com.chat.assistant.base;

/**
 * Presenter 基础接口
 */
public interface IPresenter {

    /**
     * 解除与 View 的绑定，页面销毁时调用
     */
    void detachView();
}
