package com.raldelor.xunpao.ui.home.news;

import e.q;

class RefreshSubscriber extends q {
    final NewsFragment fragment;

    RefreshSubscriber(NewsFragment newsFragment) {
        fragment = newsFragment;
    }

    @Override
    public void oj() {

    }

    /**
     * Errors from the delay timer are ignored, so no reload happens and the loading view stays
     * visible.
     */
    @Override
    public void d(Throwable e) {

    }

    @Override
    public void ah(Object o) {
        // The timer's tick value is unused; each tick just triggers one fetch.
        refreshData((Long) o);
    }

    public void refreshData(Long aLong) {
        fragment.refresh();
    }
}
