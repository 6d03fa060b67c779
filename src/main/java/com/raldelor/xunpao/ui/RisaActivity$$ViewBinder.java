package com.raldelor.xunpao.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

/**
 * Binds the toolbar and web container into RisaActivity after the base class bindings.
 */
public class RisaActivity$$ViewBinder<T extends RisaActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each required view must exist in the layout or binding fails with the field name in the
        // message.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.web_container, "field 'mWebContainer'");
        target.mWebContainer = (FrameLayout) finder.castView(view, R.id.web_container, "field 'mWebContainer'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clears both references so the activity's views are not held after unbinding.
        target.mToolbar = null;
        target.mWebContainer = null;
    }
}
