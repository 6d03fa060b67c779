/*
 * Click handler for the splash picture. It opens RisaActivity, passing the app name as the "title"
 * extra and, as the "key" extra, the url captured when the listener was built.
 */
package com.raldelor.xunpao.ui;

import android.content.Intent;
import android.view.View;

import com.raldelor.xunpao.R;

class PictureClickListener implements View.OnClickListener {
    final SplashSubscriber subscriber;
    final String url;

    PictureClickListener(SplashSubscriber subscriber, String url) {
        this.subscriber = subscriber;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(subscriber.activity.getBaseContext(), RisaActivity.class).putExtra("title", subscriber.activity.getResources().getString(R.string.app_name)).putExtra("key", url);
        android.support.v4.app.ActivityCompat.startActivity(subscriber.activity.getActivity(), intent, null);
    }
}
