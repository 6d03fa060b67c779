/*
 * Reports the outcome of a share with a toast: success and error each show a message, while a
 * cancel does nothing. The platform argument is ignored in every case.
 */
package com.raldelor.xunpao.ui.concern;

import com.raldelor.xunpao.App;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
  final ConcernFragment fragment;

  ShareResultListener(ConcernFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
      App.showToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable e) {
      App.showToast("分享出错");
    }

    /**
     * A cancelled share is silent, with no toast.
     */
    @Override
    public void onCancel(SHARE_MEDIA media) {
      
    }
  }
