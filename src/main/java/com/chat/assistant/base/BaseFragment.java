/*
 * Shared Fragment setup: keeps the host Activity, inflates the subclass's layout, binds its
 * annotated fields, creates the presenter and calls initData, all before the view is returned.
 * When the view is destroyed, the presenter is detached and the bindings released, so each new
 * view gets a new presenter.
 */
package com.chat.assistant.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局、绑定控件和 Presenter
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected IPresenter mPresenter;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to an Activity context.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutResourceID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = onCreatePresenter();
        // Runs before the view is returned, so views should be reached through the bound fields
        // here.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int setLayoutResourceID();

    public abstract IPresenter onCreatePresenter();

    public abstract void initData();
}
