/*
 * Handles taps on the start-position view by smoothly scrolling the news pager to page 0. It does
 * nothing while there is no adapter or the adapter has no items.
 */
package com.raldelor.xunpao.ui.home.news;

import android.view.View;

class FirstPageClickListener implements View.OnClickListener {
    final NewsFragment fragment;

    FirstPageClickListener(NewsFragment newsFragment) {
        fragment = newsFragment;
    }

    @Override public void onClick(View v) {
        if (fragment.newsAdapter == null || fragment.newsAdapter.getCount() == 0) return;
        fragment.mPager.setCurrentItem(0, true);
    }
}
