/*
 * Hosts a paged screen whose ViewPager and MagicIndicator are linked once initView runs. Tab
 * titles and their keys come from two string-array resources, and the pager and the indicator's
 * CommonNavigator each get an adapter built around this activity.
 */
package com.raldelor.xunpao.ui.user;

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

public class RuruActivity extends BaseActivity {

    @Bind(R.id.pager_indicator) MagicIndicator mPagerIndicator;
    @Bind(R.id.pager) ViewPager mPager;

    List<String> titles;
    List<String> titleKeys;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruru);
    }

    @Override protected void initView() {
        // Arrays.asList is fixed-size, so both arrays are copied into ArrayLists that can be
        // changed later; both lists are filled before either adapter is created.
        titles= new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.hot_titles)));
        titleKeys=new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.hot_title_keys)));
        mPager.setAdapter(new RuruPagerAdapter(this, getSupportFragmentManager()));
        CommonNavigator navigator = new CommonNavigator(getBaseContext());
        navigator.setAdapter(new RuruTitleAdapter(this));
        mPagerIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mPagerIndicator,mPager);
    }
}
