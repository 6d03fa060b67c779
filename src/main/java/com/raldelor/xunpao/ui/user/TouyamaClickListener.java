/*
 * Debounced ButterKnife binding that calls the activity's nao method on any tap of the bound view,
 * without passing the view along.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TouyamaClickListener extends DebouncingOnClickListener {
    final TouyamaActivity$$ViewBinder binder;
    final TouyamaActivity activity;

    TouyamaClickListener(TouyamaActivity$$ViewBinder binder, TouyamaActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.nao();
    }
}
