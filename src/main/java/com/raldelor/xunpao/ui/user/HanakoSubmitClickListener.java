/*
 * Debounced ButterKnife binding that calls the activity's submit method on a tap. Debouncing drops
 * repeat taps that arrive too close together.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HanakoSubmitClickListener extends DebouncingOnClickListener {
    final HanakoActivity$$ViewBinder binder;
    final HanakoActivity activity;

    HanakoSubmitClickListener(HanakoActivity$$ViewBinder binder, HanakoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submit();
    }
}
