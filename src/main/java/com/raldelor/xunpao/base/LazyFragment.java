/*
 * Fragment that runs lazyLoad once per view lifetime, when it is both visible to the user and has
 * a created view. Whichever of setUserVisibleHint or onActivityCreated sees both conditions first
 * does the load, and onDestroyView clears the flag so a rebuilt view loads again.
 */
package com.raldelor.xunpao.base;

import android.os.Bundle;

public abstract class LazyFragment extends BaseFragment {
    private boolean loaded;
    private boolean userVisible;

    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (viewCreated && !loaded) {
                loaded = true;
                lazyLoad();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a visibility hint that arrived before the view existed.
        if (userVisible && !loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onDestroyView() {
        loaded = false;
        super.onDestroyView();
    }
}
