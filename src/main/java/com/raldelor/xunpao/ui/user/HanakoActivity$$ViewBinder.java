/*
 * Binds HanakoActivity's feedback text field, which must be in the layout. It makes the nav_menu
 * view trigger the submit handler through HanakoSubmitClickListener. Unbind clears the field after
 * the base binder's cleanup.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class HanakoActivity$$ViewBinder<T extends HanakoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.nav_menu, "method 'submit'");
        view.setOnClickListener(new HanakoSubmitClickListener(this, target));
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mContent = null;
    }
}
