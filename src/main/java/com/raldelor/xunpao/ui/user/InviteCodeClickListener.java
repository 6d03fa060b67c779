package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that sends invite code taps to userClick, the same handler as the avatar.
 */
class InviteCodeClickListener extends DebouncingOnClickListener {
    final UserFragment$$ViewBinder binder;
    final UserFragment target;

    InviteCodeClickListener(UserFragment$$ViewBinder binder, UserFragment
            target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Invite code and avatar go to the same handler; only the tapped view passed here tells
        // them apart.
        target.userClick(view);
    }
}
