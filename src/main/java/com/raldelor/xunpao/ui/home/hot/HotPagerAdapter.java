/*
 * Supplies HotFragment pages to the activity's ViewPager. Page i is built for titleKeys[i], and
 * the page count is the number of titles. FragmentPagerAdapter calls getItem only when no fragment
 * exists yet for a position.
 */
package com.raldelor.xunpao.ui.home.hot;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class HotPagerAdapter extends FragmentPagerAdapter {
    final HotActivity activity;

    HotPagerAdapter(HotActivity hotActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = hotActivity;
    }

    @Override
    public Fragment getItem(int position) {
        return HotFragment.newInstance(this.activity.titleKeys.get(position));
    }

    @Override
    public int getCount() {
        return this.activity.titles.size();
    }
}
