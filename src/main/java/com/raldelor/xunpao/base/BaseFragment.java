/*
 * Base for fragments that wires shared lifecycle work around RxFragment. EventBus registration
 * opens in onCreate and closes in onDestroy, both gated by needsEventBus(), so an override must
 * return the same value at both points. View injection opens in onViewCreated and closes in
 * onDestroyView, with viewCreated tracking that window for subclasses. Analytics page timing is
 * opened in onResume and closed in onPause under the class's simple name.
 */
package com.raldelor.xunpao.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends RxFragment {
    protected boolean viewCreated;

    protected BaseFragment self() {
        return this;
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public LifecycleProvider<FragmentEvent> getLifecycleProvider() {
        return this;
    }

    public Context getHostContext() {
        return getContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Read in both onCreate and onDestroy, so a changing result would register without
     * unregistering or the reverse.
     */
    protected boolean needsEventBus() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needsEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs before initView so injected fields are set by the time a subclass touches
        // them; a null view skips binding but still marks the view created.
        if (view != null) {
            ButterKnife.bind(this, view);
        }
        viewCreated = true;
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super and unbind, so code checking viewCreated treats the view as gone
        // from this point.
        viewCreated = false;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (needsEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Called once per view creation, after injection; subclasses build their UI here.
     */
    protected abstract void initView();
}
