/*
 * Tab-title click handler: it keeps its title's position and switches the activity's ViewPager to
 * that page, which the indicator then follows.
 */
package com.raldelor.xunpao.ui.home.hot;

import android.view.View;

class TitleClickListener implements View.OnClickListener {
    final int index;
    final HotTitleAdapter navigatorAdapter;

    TitleClickListener(HotTitleAdapter adapter, int index) {
        this.navigatorAdapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        this.navigatorAdapter.activity.mPager.setCurrentItem(this.index);
    }
}
