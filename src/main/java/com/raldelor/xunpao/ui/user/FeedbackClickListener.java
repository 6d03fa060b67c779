package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that sends feedback taps to the fragment's shared click handler.
 */
class FeedbackClickListener extends DebouncingOnClickListener {
    final UserFragment$$ViewBinder binder;
    final UserFragment target;

    FeedbackClickListener(UserFragment$$ViewBinder binder, UserFragment
            target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Runs only for taps the debouncing base lets through, so a quick double tap calls click
        // once.
        target.click(view);
    }
}
