package com.raldelor.xunpao.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity$$ViewBinder;

/**
 * Binds the splash views and the cancel button click after the base class bindings.
 */
public class SplashActivity$$ViewBinder<T extends SplashActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.splash_container, "field 'mContainer'");
        target.mContainer = (FrameLayout) finder.castView(view, R.id.splash_container, "field 'mContainer'");
        view = finder.findRequiredView(source, R.id.picture, "field 'mPicture'");
        target.mPicture = (ImageView) finder.castView(view, R.id.picture, "field 'mPicture'");
        view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
        // The debouncing listener ignores repeated fast taps on cancel.
        view.setOnClickListener(new SplashCancelListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clears view references so the activity's views are not held after unbinding.
        target.mContainer = null;
        target.mPicture = null;
    }
}
