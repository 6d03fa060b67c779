/*
 * Binds the list screen's views. After the base binder runs, bind looks up the title and the
 * recycler by id and casts them into the activity's fields. unbind clears the base fields first,
 * then nulls both, so the activity keeps no views after teardown.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class YukinaActivity$$ViewBinder<T extends YukinaActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder must run first so the fields it owns are set before these two.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted field name
        // appears in the error message.
        view = finder.findRequiredView(source, R.id.nav_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.nav_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
        target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mTitle = null;
        target.mRecycler = null;
    }
}
