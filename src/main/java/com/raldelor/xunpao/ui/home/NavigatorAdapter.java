/*
 * Feeds the home fragment's tab bar with one title view for each entry in fragment.titles, plus a
 * single line indicator. Each title view gets a normal and a selected colour and a
 * HomeTabClickListener for its index. The adapter holds the navigator so that a tab click can
 * select the page on it directly.
 */
package com.raldelor.xunpao.ui.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.raldelor.xunpao.R;

import me.oo.indicator.buildins.commonnavigator.CommonNavigator;
import me.oo.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import me.oo.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import me.oo.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import me.oo.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import me.oo.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

class NavigatorAdapter extends CommonNavigatorAdapter {
  final HomeFragment fragment;
  final CommonNavigator navigator;

  NavigatorAdapter(HomeFragment fragment, CommonNavigator navigator) {
    this.fragment = fragment;
    this.navigator = navigator;
  }

  @Override
  public int getCount() {
    // Titles and titleKeys are indexed in parallel, and a click on index i reads titleKeys[i], so
    // titleKeys needs at least as many entries as titles.
    return fragment.titles.length;
  }

  @Override
  public IPagerTitleView getTitleView(Context context, int index) {
    ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
    // Unselected titles use the normal colour and the selected one uses colorPrimary.
    simplePagerTitleView.setNormalColor(ContextCompat.getColor(fragment.getContext(), R.color.
        book_title_mask));
    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(fragment.getContext(), R.color.
        colorPrimary));
    simplePagerTitleView.setText(fragment.titles[index]);
    simplePagerTitleView.setOnClickListener(new HomeTabClickListener(this, index));
    return simplePagerTitleView;
  }

  @Override
  public IPagerIndicator getIndicator(Context context) {
    LinePagerIndicator indicator = new LinePagerIndicator(context);
    // The line is as wide as the title's text and drawn in the primary colour.
    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
    indicator.setColors(ContextCompat.getColor(fragment.getContext(), R.color.
        colorPrimary));
    return indicator;
  }
}
