/*
 * Binds AyaneActivity's invite-code text view, which the layout must contain. It makes the share
 * button call the activity's share handler through AyaneShareClickListener. Unbind clears the text
 * view field after the base binder's own cleanup.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class AyaneActivity$$ViewBinder<T extends AyaneActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.code_content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.code_content, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.share, "method 'share'");
        view.setOnClickListener(new AyaneShareClickListener(this, target));
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mContent = null;
    }
}
