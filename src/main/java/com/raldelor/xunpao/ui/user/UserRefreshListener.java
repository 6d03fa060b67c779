/*
 * On a pull to refresh, posts a new MessageEvent on the default EventBus and then reloads the
 * fragment through refresh(null).
 */
package com.raldelor.xunpao.ui.user;

import android.support.v4.widget.SwipeRefreshLayout;

import com.raldelor.xunpao.data.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

final class UserRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UserFragment fragment;

    UserRefreshListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        EventBus.getDefault().post(new MessageEvent());
        fragment.refresh(null);
    }
}
