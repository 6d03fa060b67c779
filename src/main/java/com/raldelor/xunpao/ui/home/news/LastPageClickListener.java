/*
 * Handles taps on the end-position view by smoothly scrolling the news pager to its last page.
 */
package com.raldelor.xunpao.ui.home.news;

import android.view.View;

class LastPageClickListener implements View.OnClickListener {
    final NewsFragment fragment;

    LastPageClickListener(NewsFragment newsFragment) {
        fragment = newsFragment;
    }

    @Override public void onClick(View v) {
        if (fragment.newsAdapter == null || fragment.newsAdapter.getCount() == 0) return;
        // The empty check above keeps this index from being -1. With 6 items the target index is
        // 5.
        fragment.mPager.setCurrentItem(fragment.newsAdapter.getCount() - 1, true);
    }
}
