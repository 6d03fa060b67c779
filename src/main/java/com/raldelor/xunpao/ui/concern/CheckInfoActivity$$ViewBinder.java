/*
 * Binds CheckInfoActivity's views: looks up the name and ID-card fields by id, casts and stores
 * them on the target, and routes clicks on the submit view to CheckInfoSubmitListener; unbind
 * clears the two fields again. Both steps call the base binder first, so inherited bindings are
 * set up and torn down too.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class CheckInfoActivity$$ViewBinder<T extends CheckInfoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.realname, "field 'realname'");
        target.realname = finder.castView(view, R.id.realname, "field 'realname'");
        view = finder.findRequiredView(source, R.id.idcard, "field 'idcard'");
        target.idcard = finder.castView(view, R.id.idcard, "field 'idcard'");
        view = finder.findRequiredView(source, R.id.nav_submit, "method 'submit'");
        view.setOnClickListener(new CheckInfoSubmitListener(this, target));
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.realname = null;
        target.idcard = null;
    }
}
