/*
 * Retry button handler that calls NewsFragment.retryLoading. ButterKnife's debouncing base class
 * drops any click that arrives before a re-enable posted to the view has run, so a quick double
 * tap starts only one load.
 */
package com.raldelor.xunpao.ui.home.news;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetryClickListener extends DebouncingOnClickListener {
    final NewsFragment$$ViewBinder binder;
            final NewsFragment fragment;

            RetryClickListener(NewsFragment$$ViewBinder viewBinder, NewsFragment newsFragment) {
                binder = viewBinder;
                fragment = newsFragment;
            }

            @Override public void doClick(View view) {
                fragment.retryLoading();
            }
        }
