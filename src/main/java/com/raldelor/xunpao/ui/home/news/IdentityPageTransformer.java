/*
 * Page transformer shared as the static IDENTITY instance, which is BasePageTransformer's default
 * delegate. It sets each page's horizontal scale to 0.999.
 */
package com.raldelor.xunpao.ui.home.news;

import android.support.v4.view.ViewPager;
import android.view.View;

public class IdentityPageTransformer implements ViewPager.PageTransformer {

    public static final ViewPager.PageTransformer IDENTITY = new IdentityPageTransformer();

    public IdentityPageTransformer() {
    }

    @Override public void transformPage(View view, float position) {
        view.setScaleX(0.999f);
    }
}
