/*
 * Opens AdActivity for one tapped hot-list item, passing its HomeBeen under the extra key "data".
 * HotListAdapter attaches it only to items whose data type is nonzero.
 */
package com.raldelor.xunpao.ui.home.hot;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.ui.home.AdActivity;

class AdItemClickListener implements View.OnClickListener {
    final HomeBeen item;
    final HotListAdapter adapter;

    AdItemClickListener(HotListAdapter hotListAdapter, HomeBeen homeBeen) {
        this.adapter = hotListAdapter;
        this.item = homeBeen;
    }

    @Override
    public void onClick(View view) {
        // The application context only names the target component. The activity is started from
        // the fragment's activity, and null means no transition options.
        ActivityCompat.startActivity(adapter.fragment.getActivity(), new Intent(App.getInstance(), AdActivity.class).putExtra("data", this.item), null);
    }
}
