/*
 * Binds the card-list screen. It looks up the recycler and the refresh layout, which must both
 * exist, and attaches a debounced listener that calls add to the required add button. unbind
 * clears the two view fields.
 */
package com.raldelor.xunpao.ui.concern.bank;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class WithdrawBankActivity$$ViewBinder<T extends WithdrawBankActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        target.mRecycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");

        // The add button gets a listener but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.nav_add, "method 'add'");
        view.setOnClickListener(new AddClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mRecycler = null;
        target.mRefreshLayout = null;
    }
}
