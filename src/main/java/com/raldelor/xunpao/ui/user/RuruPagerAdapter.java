/*
 * Supplies one CollectFragment per tab of RuruActivity, built from the key at the same position in
 * titleKeys. The page count comes from titles, so titleKeys must have at least as many entries as
 * titles.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.ui.user.collect.CollectFragment;

class RuruPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final RuruActivity activity;

    RuruPagerAdapter(RuruActivity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        return CollectFragment.newInstance(activity.titleKeys.get(position));
    }

    @Override
    public int getCount() {
        return activity.titles.size();
    }
}
