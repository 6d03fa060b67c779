package com.raldelor.xunpao.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.raldelor.xunpao.R;

import java.util.List;

import me.oo.navigationbar.BottomNavigationBar;

/**
 * Keeps one fragment visible per tab and records the chosen tab on the activity.
 */
class TabSelectionListener implements BottomNavigationBar.OnTabSelectedListener {
    final MainActivity activity;

    TabSelectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position) {
        activity.currentTabIndex = position;

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(activity.tabTitles.get(position));
        // Hide every fragment (the manager's list keeps an empty slot for each one removed, such as
        // a dismissed dialog), then add the selected one on first use or show it again
        if (fragment == null) {
            List<Fragment> frags = fm.getFragments();
            if (frags != null && !frags.isEmpty()) {
                for (Fragment f : frags) {
                    if (f != null) ft.hide(f);
                }

                // The fragment from the activity's list is added under the tab title so later
                // selections find it by tag.
                ft.add(R.id.container, activity.fragments.get(position), activity.tabTitles.get(position));
            }

            // Allows state loss so a selection after state is saved does not throw.
            ft.commitAllowingStateLoss();
        } else {
            List<Fragment> frags = fm.getFragments();
            if (frags != null && !frags.isEmpty()) {
                for (Fragment f : frags) {
                    if (f != null) ft.hide(f);
                }

                ft.show(fragment);
            }

            ft.commitAllowingStateLoss();
        }

    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }
}
