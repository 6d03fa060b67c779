package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that sends invitation taps to userClick, the handler that takes the tapped
 * view.
 */
class InvitesClickListener extends DebouncingOnClickListener {
    final UserFragment$$ViewBinder userFragment$$ViewBinder;
    final UserFragment target;

    InvitesClickListener(UserFragment$$ViewBinder userFragment$$ViewBinder, UserFragment
            target) {
        this.userFragment$$ViewBinder = userFragment$$ViewBinder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.userClick(view);
    }
}
