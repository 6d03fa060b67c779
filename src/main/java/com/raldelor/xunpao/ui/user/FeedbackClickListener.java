package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that sends feedback taps to the fragment's shared click handler.
 */
class FeedbackClickListener extends DebouncingOnClickListener {
    final UserFragment$$ViewBinder userFragment$$ViewBinder;
    final UserFragment target;

    FeedbackClickListener(UserFragment$$ViewBinder userFragment$$ViewBinder, UserFragment
            target) {
        this.userFragment$$ViewBinder = userFragment$$ViewBinder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.click(view);
    }
}
