/*
 * Switches the activity's ViewPager to the tab whose title was clicked, using the index fixed when
 * that title view was built.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

class RuruTitleClickListener implements View.OnClickListener {
    final RuruTitleAdapter adapter;
    final int index;

    RuruTitleClickListener(RuruTitleAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.mPager.setCurrentItem(index);
    }
}
