/*
 * Receives the outcome of a Umeng share started from AyaneActivity and reports it with a toast,
 * one message for success and another for errors.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.App;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class AyaneShareListener implements UMShareListener {
    final AyaneActivity activity;

    AyaneShareListener(AyaneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        App.showToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        App.showToast("分享出错");
    }

    /**
     * A cancelled share shows nothing.
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
