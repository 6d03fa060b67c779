/*
 * On confirmation, sends the collect request for the long-pressed item and hands the reply to
 * CollectRemoveSubscriber. The request runs on the io scheduler, and the reply is observed on the
 * main thread, where the list can be changed. The category for non-ad items comes from
 * fragment.key.
 */
package com.raldelor.xunpao.ui.user.collect;

import android.content.DialogInterface;

import com.raldelor.xunpao.api.ApiClient;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

class CollectRemoveDialogListener implements DialogInterface.OnClickListener {

    final CollectLongClickListener parent;

    CollectRemoveDialogListener(CollectLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiClient
                .getInstance()
                .getService()
                // 广告用 "ad" 类型和 ad_id，其余用当前分类和 news_id
                .collect(parent.news.isAd() ? "ad" : parent.adapter.fragment.key, parent.news.isAd() ? parent.news.ad_id : parent.news.news_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectRemoveSubscriber(this));
    }

}
