/*
 * Hosts a tabbed screen that pairs a ViewPager of HotFragment pages with a MagicIndicator title
 * strip. initView fills the visible titles and the per-page keys from two string-array resources.
 * The pager adapter builds each page from its key, and the title adapter labels each tab from
 * titles. Both adapters take their count from titles, and ViewPagerHelper keeps the strip and the
 * pager in step.
 */
package com.raldelor.xunpao.ui.home.hot;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.oo.indicator.MagicIndicator;
import me.oo.indicator.ViewPagerHelper;
import me.oo.indicator.buildins.commonnavigator.CommonNavigator;

public class HotActivity extends BaseActivity {
    @Bind(R.id.pager)
    ViewPager mPager;
    @Bind(R.id.pager_indicator)
    MagicIndicator mPagerIndicator;
    /**
     * These are parallel lists: titles[i] labels the tab whose page is built from titleKeys[i].
     * titleKeys must hold at least as many entries as titles, or building a page fails.
     */
    List<String> titles = new ArrayList<>();
    List<String> titleKeys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot);
    }

    @Override
    protected void initView() {
        this.titles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.home_titles)));
        this.titleKeys = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.home_title_keys)));
        // The adapters are set only after both lists are filled, because their counts and contents
        // are read from them.
        this.mPager.setAdapter(new HotPagerAdapter(this, getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(getBaseContext());
        commonNavigator.setAdapter(new HotTitleAdapter(this));
        this.mPagerIndicator.setNavigator(commonNavigator);
        // Binding links the pager's page changes to the indicator's scrolling and selection.
        ViewPagerHelper.bind(this.mPagerIndicator, this.mPager);
    }
}
