/*
 * ButterKnife view binding for HotActivity. After the base activity's binding, it looks up the
 * pager indicator and the pager by id and stores them in the activity's fields; unbind clears them
 * again.
 */
package com.raldelor.xunpao.ui.home.hot;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

public class HotActivity$$ViewBinder<T extends HotActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails, naming the quoted field, if the layout lacks the id, so
        // activity_hot must contain both views.
        target.mPagerIndicator = finder.castView(finder.findRequiredView(source, R.id.pager_indicator, "field 'mPagerIndicator'"), R.id.pager_indicator, "field 'mPagerIndicator'");
        target.mPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mPagerIndicator = null;
        target.mPager = null;
    }
}
