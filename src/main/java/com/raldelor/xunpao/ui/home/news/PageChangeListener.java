/*
 * Updates NewsFragment's indicator whenever a scroll settles. It shows the one-based current page
 * over the adapter count, or over 0 when there is no adapter. Scrolled and selected events are
 * ignored.
 */
package com.raldelor.xunpao.ui.home.news;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final NewsFragment fragment;

    PageChangeListener(NewsFragment newsFragment) {
        fragment = newsFragment;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override public void onPageSelected(int position) {

    }

    @Override public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // On the third page of eight, the indicator reads "3/8".
            fragment.mIndicator.setText((fragment.mPager.getCurrentItem() + 1)
                    + "/" + (fragment.newsAdapter == null ? 0 : fragment.newsAdapter.getCount()));
        }
    }
}
