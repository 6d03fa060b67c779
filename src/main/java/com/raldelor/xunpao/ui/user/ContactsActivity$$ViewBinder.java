/*
 * Binds the contacts list view to ContactsActivity's mRecycler field, failing if the layout lacks
 * it. Unbind clears the field after the base binder's cleanup.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class ContactsActivity$$ViewBinder<T extends ContactsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
        target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mRecycler = null;
    }
}
