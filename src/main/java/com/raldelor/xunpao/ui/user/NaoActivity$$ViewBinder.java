/*
 * Attaches the phone view's click listener when the layout has that view and skips it otherwise.
 * There are no fields to bind, so unbind only runs the base cleanup.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class NaoActivity$$ViewBinder<T extends NaoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findOptionalView(source, R.id.phone, null);
        if (view != null) {
            view.setOnClickListener(new NaoPhoneClickListener(this, target));
        }
    }

    @Override public void unbind(T target) {
        super.unbind(target);
    }
}
