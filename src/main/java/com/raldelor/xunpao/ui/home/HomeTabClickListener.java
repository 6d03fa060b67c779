/*
 * Swaps the home fragment's child content for the news list of the clicked tab, and does nothing
 * when that tab's list is already attached.
 */
package com.raldelor.xunpao.ui.home;

import android.view.View;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.ui.home.news.NewsFragment;

class HomeTabClickListener implements View.OnClickListener {
  final NavigatorAdapter adapter;
  final int index;

  HomeTabClickListener(NavigatorAdapter adapter, int index) {
    this.adapter = adapter;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    // Only show the tab's news list if it is not attached yet
    if (adapter.fragment.getChildFragmentManager().findFragmentByTag("News" +
        index) == null) {
      adapter.navigator.onPageSelected(index);
      adapter.notifyDataSetChanged();

      // The tag is News plus the index, for example News2, which is what the check above looks up.
      // Allowing state loss avoids an exception if the click comes after state is saved.
      adapter.fragment.getChildFragmentManager().beginTransaction()
          .replace(R.id.fragment_container, NewsFragment.newInstance(
              adapter.fragment.titleKeys[index]), "News" + index)
          .commitAllowingStateLoss();
    }
  }
}
