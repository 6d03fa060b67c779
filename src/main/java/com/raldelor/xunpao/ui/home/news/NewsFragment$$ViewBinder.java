/*
 * Connects NewsFragment's fields to views found by id in the fragment's layout, and clears them
 * again on unbind. findRequiredView throws with the given field description when an id is missing.
 * castView converts the found view to the field's declared type.
 */
package com.raldelor.xunpao.ui.home.news;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mStartLoading = finder.findRequiredView(source, R.id.start_loading, "field 'mStartLoading'");
        target.mRetryLoading = finder.findRequiredView(source, R.id.retry_loading, "field 'mRetryLoading' and method 'retryLoading'");
        // Retry taps go through RetryClickListener, which calls the fragment's retryLoading.
        target.mRetryLoading.setOnClickListener(new RetryClickListener(this, target));
        target.mContentContainer = finder.findRequiredView(source, R.id.content_container, "field 'mContentContainer'");
        target.mPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");
        target.mIndicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'"), R.id.indicator, "field 'mIndicator'");
        target.mStartPosition = finder.findRequiredView(source, R.id.startPosition, "field 'mStartPosition'");
        target.mEndPosition = finder.findRequiredView(source, R.id.endPosition, "field 'mEndPosition'");
        target.mRefresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'"), R.id.refresh, "field 'mRefresh'");
    }

    @Override
    public void unbind(T target) {
        target.mStartLoading = null;
        target.mRetryLoading = null;
        target.mContentContainer = null;
        target.mPager = null;
        target.mIndicator = null;
        target.mStartPosition = null;
        target.mEndPosition = null;
        target.mRefresh = null;
    }
}
