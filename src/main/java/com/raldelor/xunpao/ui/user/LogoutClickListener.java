package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that sends logout taps to the shared click handler, which tells the views
 * apart.
 */
class LogoutClickListener extends DebouncingOnClickListener {
    final UserFragment$$ViewBinder userFragment$$ViewBinder;
    final UserFragment target;

    LogoutClickListener(UserFragment$$ViewBinder userFragment$$ViewBinder, UserFragment
            target) {
        this.userFragment$$ViewBinder = userFragment$$ViewBinder;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.click(p0);
    }
}
