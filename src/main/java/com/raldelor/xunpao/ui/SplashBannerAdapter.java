package com.raldelor.xunpao.ui;

import android.content.SharedPreferences;

import com.lordazo.bannerview.BannerPagerAdapter;
import com.lordazo.bannerview.ViewHolder;
import com.raldelor.xunpao.R;

import java.util.List;

/**
 * Shows the intro images and marks the last page as the exit point.
 */
class SplashBannerAdapter extends BannerPagerAdapter<Integer> {
    final SplashActivity     activity;
    final SharedPreferences preferences;

    SplashBannerAdapter(SplashActivity activity, List<Integer> data, int layoutId, SharedPreferences preferences) {
        super(data, layoutId);
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    protected void bind(ViewHolder holder, Integer item, int position) {
        // Each item is a drawable resource id shown in the picture view.
        holder.setImage(R.id.picture, item);
        // Only the last page finishes the intro
        if (position == getCount() - 1) {
            holder.setOnClickListener(new BannerFinishListener(this));
        }

    }
}
