package com.raldelor.xunpao.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced cancel tap to SplashActivity.cancel.
 */
class SplashCancelListener extends DebouncingOnClickListener {
    final SplashActivity$$ViewBinder binder;
    final SplashActivity target;

    SplashCancelListener(SplashActivity$$ViewBinder binder, SplashActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.cancel();
    }
}
