/*
 * Base presenter that holds its view until detachView clears it; isViewAttach lets subclasses
 * check before calling back after an asynchronous reply.
 */
package com.chat.assistant.base;

/**
 * Presenter 基类，持有 View 直到页面销毁
 */
public abstract class BasePresenter<V extends BaseView> implements IPresenter {

    private V mView;

    public BasePresenter(V view) {
        this.mView = view;
    }

    protected V getView() {
        return mView;
    }

    protected boolean isViewAttach() {
        return mView != null;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
