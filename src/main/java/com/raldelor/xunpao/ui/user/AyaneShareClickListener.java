/*
 * Debounced ButterKnife binding that forwards a tap on the bound view to the activity's share
 * method, without passing the view along.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AyaneShareClickListener extends DebouncingOnClickListener {
    final AyaneActivity$$ViewBinder binder;
    final AyaneActivity activity;

    AyaneShareClickListener(AyaneActivity$$ViewBinder binder, AyaneActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.share();
    }
}
