/*
 * Click handler for one ad card. It starts AdActivity from the adapter's context and passes the
 * card's HomeBeen along as the "data" extra.
 */
package com.raldelor.xunpao.ui.home.news;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.ui.home.AdActivity;

class AdClickListener implements View.OnClickListener {

        final NewsPagerAdapter adapter;
        final HomeBeen been;

        AdClickListener(NewsPagerAdapter adapter, HomeBeen been) {
            this.adapter = adapter;
            this.been = been;
        }

        @Override public void onClick(View v) {
            // The context given to NewsPagerAdapter must be an Activity, or this cast throws.
            // Passing null options starts the activity with no extra launch options.
            ActivityCompat.startActivity((Activity) adapter.mContext, new Intent(App.getContext(), AdActivity.class)
                            .putExtra("data", been),
                    null);
        }
    }
