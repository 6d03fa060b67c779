package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that sends avatar taps to userClick with the tapped view.
 */
class AvatarClickListener extends DebouncingOnClickListener {
    final UserFragment$$ViewBinder binder;
    final UserFragment target;

    AvatarClickListener(UserFragment$$ViewBinder binder, UserFragment
            target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.userClick(view);
    }
}
