package com.raldelor.xunpao.ui;

import android.view.View;

import com.raldelor.xunpao.App;

/**
 * Records the current version as seen, so the intro is skipped next time, then leaves the splash.
 */
class BannerFinishListener implements View.OnClickListener {
    final SplashBannerAdapter adapter;

    BannerFinishListener(SplashBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // apply writes in the background, so the next launch may read the old value if the process
        // dies right away.
        adapter.preferences.edit().putString("version", App.getVersion()).apply();
        adapter.activity.cancel();
    }
}
