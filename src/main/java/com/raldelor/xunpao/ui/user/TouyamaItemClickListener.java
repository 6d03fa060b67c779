/*
 * Opens RisaActivity for one FAQ entry when its row is tapped. It passes the entry's title, the
 * type CONTENT, and the entry's content under the key "key", and gives no launch options bundle.
 */
package com.raldelor.xunpao.ui.user;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.raldelor.xunpao.data.TouyamaBeen;
import com.raldelor.xunpao.ui.RisaActivity;

final class TouyamaItemClickListener implements View.OnClickListener {
    final TouyamaListAdapter adapter;
    final TouyamaBeen item;

    TouyamaItemClickListener(TouyamaListAdapter adapter, TouyamaBeen item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.startActivity(adapter.activity.getActivity(),
                new Intent(adapter.activity.getBaseContext(), RisaActivity.class)
                        .putExtra("title", item.title)
                        .putExtra("type", "CONTENT")
                        .putExtra("key", item.content), null);
    }
}
