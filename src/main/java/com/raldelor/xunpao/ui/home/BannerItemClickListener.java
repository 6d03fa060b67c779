/*
 * Opens a banner's target when a banner item is tapped: the click starts RisaActivity, passing the
 * app name as its title and the banner's URL under the key extra.
 */
package com.raldelor.xunpao.ui.home;

import android.content.Intent;
import android.view.View;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.data.SignInBeen;
import com.raldelor.xunpao.ui.RisaActivity;

class BannerItemClickListener implements View.OnClickListener {

    final SignInBannerAdapter adapter;
    final SignInBeen.BannerBean bean;

    BannerItemClickListener(SignInBannerAdapter adapter, SignInBeen.BannerBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Every object used here is reached through the adapter's request callback to the owning
        // SignInActivity; a null options bundle gives the default launch transition.
        android.support.v4.app.ActivityCompat.startActivity(adapter.signInCallback.activity.getActivity(),
                new Intent(adapter.signInCallback.activity.getBaseContext(), RisaActivity.class)
                        .putExtra("title", adapter.signInCallback.activity.getResources().getString(R.string.app_name))
                        .putExtra("key", bean.getUrl()), null);
    }
}
