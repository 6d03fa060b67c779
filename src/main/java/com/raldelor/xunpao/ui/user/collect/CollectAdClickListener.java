/*
 * Opens AdActivity for an ad row in the collection list and puts the clicked HomeBeen into the
 * intent under the key data. The fragment's host activity starts it, so the fragment must still be
 * attached when the click arrives.
 */
package com.raldelor.xunpao.ui.user.collect;

import android.content.Intent;
import android.view.View;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.ui.home.AdActivity;

class CollectAdClickListener implements View.OnClickListener {
    final CollectAdapter adapter;
    final HomeBeen news;

    CollectAdClickListener(CollectAdapter adapter, HomeBeen news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        android.support.v4.app.ActivityCompat.startActivity(adapter.fragment.getActivity(), new Intent(App.getContext(), AdActivity.class).putExtra("data", news), null);
    }
}
