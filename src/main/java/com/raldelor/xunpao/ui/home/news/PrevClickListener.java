package com.raldelor.xunpao.ui.home.news;

import android.view.View;

class PrevClickListener implements View.OnClickListener {
    final NewsFragment fragment;

    PrevClickListener(NewsFragment newsFragment) {
        fragment = newsFragment;
    }

    @Override public void onClick(View v) {
        if (fragment.newsAdapter == null || fragment.newsAdapter.getCount() == 0) return;
        // Despite the name, this jumps to the first page, not the previous one.
        fragment.mPager.setCurrentItem(0, true);
    }
}
