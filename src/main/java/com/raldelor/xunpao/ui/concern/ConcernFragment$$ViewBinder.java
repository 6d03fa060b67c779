/*
 * Binds ConcernFragment's views: stores the refresh layout, attaches one listener object per
 * clickable view, and collects five text views into mTextViews in a fixed order. It implements the
 * binder interface directly, so there is no base bind or unbind to call.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;

public class ConcernFragment$$ViewBinder<T extends ConcernFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        // Both info containers lead to openInfoPage, which tells them apart by view id, yet each
        // gets its own listener class.
        view = finder.findRequiredView(source, R.id.sb_container1, "method 'openInfoPage'");
        view.setOnClickListener(new ConcernClickListener(this, target));
        view = finder.findRequiredView(source, R.id.sb_container2, "method 'openInfoPage'");
        view.setOnClickListener(new ConcernSecondClickListener(this, target));
        // The two detail views and the rule view all map to click, which branches on the clicked
        // view's id.
        view = finder.findRequiredView(source, R.id.total_coin_detail, "method 'click'");
        view.setOnClickListener(new CoinDetailClickListener(this, target));
        view = finder.findRequiredView(source, R.id.total_money_detail, "method 'click'");
        view.setOnClickListener(new MoneyDetailClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rule, "method 'click'");
        view.setOnClickListener(new RuleClickListener(this, target));
        view = finder.findRequiredView(source, R.id.nav_share, "method 'share'");
        view.setOnClickListener(new ConcernShareClickListener(this, target));

        // List order follows these ids: total coins, today's coins, total money, today's money,
        // recharge money; any index into mTextViews relies on this order and on the matching @Bind
        // order in the fragment.
        target.mTextViews = ButterKnife.Finder.listOf(
                finder.<TextView>findRequiredView(source, R.id.total_coin_text, "field 'mTextViews'"),
                finder.<TextView>findRequiredView(source, R.id.today_coin_text, "field 'mTextViews'"),
                finder.<TextView>findRequiredView(source, R.id.total_money_text, "field 'mTextViews'"),
                finder.<TextView>findRequiredView(source, R.id.today_money_text, "field 'mTextViews'"),
                finder.<TextView>findRequiredView(source, R.id.recharge_money, "field 'mTextViews'"));
    }

    /**
     * Only the two fields are cleared; the click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.mRefreshLayout = null;
        target.mTextViews = null;
    }
}
