/*
 * Builds the tab strip for HotActivity's navigator: one title view per entry in titles and a
 * single underline indicator. Each title changes between the mask color and the primary color as
 * it becomes selected. Clicking a title moves the pager to its index, and the pager then moves the
 * indicator through ViewPagerHelper.
 */
package com.raldelor.xunpao.ui.home.hot;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.raldelor.xunpao.R;

import me.oo.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import me.oo.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import me.oo.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import me.oo.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import me.oo.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

class HotTitleAdapter extends CommonNavigatorAdapter {
    final HotActivity activity;

    HotTitleAdapter(HotActivity hotActivity) {
        this.activity = hotActivity;
    }

    @Override
    public int getCount() {
        return this.activity.titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        // Colors are resolved from the activity's base context rather than the context passed in
        // by the navigator.
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(this.activity.getBaseContext(), R.color.book_title_mask));
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(this.activity.getBaseContext(), R.color.colorPrimary));
        colorTransitionPagerTitleView.setText(this.activity.titles.get(index));
        // Each title gets its own listener holding its index. For example, tapping the third title
        // sets pager item 2.
        colorTransitionPagerTitleView.setOnClickListener(new TitleClickListener(this, index));
        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The navigator asks for one indicator for the whole strip, and that indicator slides
        // under the selected title.
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // The line is as wide as the title's text.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        linePagerIndicator.setColors(ContextCompat.getColor(this.activity.getBaseContext(), R.color.colorPrimary));
        return linePagerIndicator;
    }
}
