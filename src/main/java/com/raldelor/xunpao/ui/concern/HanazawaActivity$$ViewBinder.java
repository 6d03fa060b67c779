/*
 * Binds HanazawaActivity's views after the base binder: stores the recycler and the phone text
 * view on the target, and routes clicks on the phone text to PhoneTextClickListener and on the
 * phone-list view to PhoneListClickListener. Unbind clears both stored fields, also after calling
 * the base unbind.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class HanazawaActivity$$ViewBinder<T extends HanazawaActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
        target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
        // The phone text is both a stored field and a click source, so one lookup serves both.
        view = finder.findRequiredView(source, R.id.phone_text, "field 'mPhone' and method 'phoneText'");
        target.mPhone = finder.castView(view, R.id.phone_text, "field 'mPhone'");
        view.setOnClickListener(new PhoneTextClickListener(this, target));
        view = finder.findRequiredView(source, R.id.phone_list, "method 'phoneList'");
        view.setOnClickListener(new PhoneListClickListener(this, target));
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mRecycler = null;
        target.mPhone = null;
    }
}
