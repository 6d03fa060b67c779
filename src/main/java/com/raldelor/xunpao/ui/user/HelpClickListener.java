package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that sends help centre taps to the shared click handler, which tells the views
 * apart.
 */
class HelpClickListener extends DebouncingOnClickListener {
    final UserFragment$$ViewBinder binder;
    final UserFragment target;

    HelpClickListener(UserFragment$$ViewBinder binder, UserFragment
            target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.click(view);
    }
}
