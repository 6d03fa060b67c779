package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that sends avatar taps to userClick with the tapped view.
 */
class AvatarClickListener extends DebouncingOnClickListener {
    final UserFragment$$ViewBinder userFragment$$ViewBinder;
    final UserFragment target;

    AvatarClickListener(UserFragment$$ViewBinder userFragment$$ViewBinder, UserFragment
            target) {
        this.userFragment$$ViewBinder = userFragment$$ViewBinder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.userClick(view);
    }
}
