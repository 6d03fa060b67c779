package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that sends profile info taps to userClick, the handler that takes the tapped
 * view.
 */
class InfoClickListener extends DebouncingOnClickListener {
    final UserFragment$$ViewBinder binder;
    final UserFragment target;

    InfoClickListener(UserFragment$$ViewBinder binder, UserFragment
            target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Profile info shares userClick with collections, invite code and invitations; the view
        // passed on is what tells them apart.
        target.userClick(view);
    }
}
