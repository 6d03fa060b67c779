package com.raldelor.xunpao.ui.home.hot;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

/**
 * Wires the pager and indicator after the base activity's own views.
 */
public class HotActivity$$ViewBinder<T extends HotActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T activity, Object obj) {
        super.bind(finder, activity, obj);
        // Both views are required, so a layout without either id fails at bind time.
        activity.mPagerIndicator = finder.castView(finder.findRequiredView(obj, R.id.pager_indicator, "field 'mPagerIndicator'"), R.id.pager_indicator, "field 'mPagerIndicator'");
        activity.mPager = finder.castView(finder.findRequiredView(obj, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");
    }

    @Override
    public void unbind(T t) {
        // Fields are cleared after the base unbind so no views outlive the activity.
        super.unbind(t);
        t.mPagerIndicator = null;
        t.mPager = null;
    }
}
