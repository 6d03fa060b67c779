/*
 * Forwards every touch received by the view it is set on to NewsFragment's pager. It returns
 * whether the pager handled the touch.
 */
package com.raldelor.xunpao.ui.home.news;

import android.view.MotionEvent;
import android.view.View;

class PagerTouchListener implements View.OnTouchListener {
    final NewsFragment fragment;

    PagerTouchListener(NewsFragment newsFragment) {
        fragment = newsFragment;
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        return fragment.mPager.dispatchTouchEvent(event);
    }
}
