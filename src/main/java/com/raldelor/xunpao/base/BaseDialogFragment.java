package com.raldelor.xunpao.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

/**
 * The subclass inflates its layout in onCreateView; the views are bound before initView runs.
 */
public abstract class BaseDialogFragment extends RxDialogFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    protected void initView() {
    }

    public BaseActivity getHostActivity() {
        return (BaseActivity) getActivity();
    }

    public LifecycleProvider<FragmentEvent> getLifecycleProvider() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
