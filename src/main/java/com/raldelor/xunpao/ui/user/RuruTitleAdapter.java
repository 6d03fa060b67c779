/*
 * Builds the tab strip for RuruActivity: one title view for each entry in titles, plus a single
 * line indicator under the selected tab. Each title view gets a click listener that holds its own
 * index and moves activity.mPager to that page. The strip and the pager stay in step because both
 * read their count from the same titles list.
 */
package com.raldelor.xunpao.ui.user;

import android.content.Context;

import com.raldelor.xunpao.R;

import me.oo.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import me.oo.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import me.oo.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import me.oo.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import me.oo.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

class RuruTitleAdapter extends CommonNavigatorAdapter {
    final RuruActivity activity;

    RuruTitleAdapter(RuruActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        // Unselected titles use book_title_mask and the selected title uses colorPrimary, which is
        // also the colour of the indicator below.
        colorTransitionPagerTitleView.setNormalColor(android.support.v4.content.ContextCompat.getColor(activity.getBaseContext(), R.color.book_title_mask));
        colorTransitionPagerTitleView.setSelectedColor(android.support.v4.content.ContextCompat.getColor(activity.getBaseContext(), R.color.colorPrimary));

        colorTransitionPagerTitleView.setText(activity.titles.get(index));
        // index is final, so each listener keeps the tab position it was built for even after the
        // loop variable of the caller moves on.
        colorTransitionPagerTitleView.setOnClickListener(new RuruTitleClickListener(this, index));
        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The line is as wide as the title's text; the indicator colour matches the selected title
        // colour.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(android.support.v4.content.ContextCompat.getColor(activity.getBaseContext(), R.color.colorPrimary));
        return indicator;
    }
}
