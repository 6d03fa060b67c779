package com.raldelor.xunpao.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

import me.oo.navigationbar.BottomNavigationBar;

/**
 * Binds the bottom bar view into MainActivity after the base class bindings.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Fails if the layout has no view with this id.
        view = finder.findRequiredView(source, R.id.bottombar, "field 'mBottombar'");
        target.mBottombar = (BottomNavigationBar) finder.castView(view, R.id.bottombar, "field 'mBottombar'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clears the reference so the activity's view is not held after unbinding.
        target.mBottombar = null;
    }
}
