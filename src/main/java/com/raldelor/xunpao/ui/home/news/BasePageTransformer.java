/*
 * Base for the pager's page transforms. Each call first runs the delegate, which is IDENTITY
 * unless a subclass replaces or nulls it, and then the subclass's applyTransform. Because
 * applyTransform runs last, its settings win wherever both set the same property.
 */
package com.raldelor.xunpao.ui.home.news;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    protected ViewPager.PageTransformer delegate = IdentityPageTransformer.IDENTITY;

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void transformPage(View view, float position) {
        if (delegate != null) {
            delegate.transformPage(view, position);
        }
        applyTransform(view, position);
    }

    protected abstract void applyTransform(View view, float position);
}
