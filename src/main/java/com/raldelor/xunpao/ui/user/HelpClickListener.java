package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that sends help centre taps to the shared click handler, which tells the views
 * apart.
 */
class HelpClickListener extends DebouncingOnClickListener {
    final UserFragment$$ViewBinder userFragment$$ViewBinder;
    final UserFragment target;

    HelpClickListener(UserFragment$$ViewBinder userFragment$$ViewBinder, UserFragment
            target) {
        this.userFragment$$ViewBinder = userFragment$$ViewBinder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.click(view);
    }
}
