/*
 * Receives the tick of NewsFragment's 200 ms delay timer and calls refresh for it. Completion and
 * errors are ignored.
 */
package com.raldelor.xunpao.ui.home.news;

import rx.Subscriber;

class RefreshSubscriber extends Subscriber {
    final NewsFragment fragment;

    RefreshSubscriber(NewsFragment newsFragment) {
        fragment = newsFragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        // Observable.timer emits a single Long, so this cast holds for that source.
        refreshData((Long) o);
    }

    public void refreshData(Long tick) {
        fragment.refresh();
    }
}
