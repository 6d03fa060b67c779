/*
 * Share result listener for the ad page: a finished share and a failed share each show a toast,
 * and a cancelled share shows nothing.
 */
package com.raldelor.xunpao.ui.home;

import com.raldelor.xunpao.App;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareCallback implements UMShareListener {
  final AdActivity activity;

  ShareCallback(AdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(SHARE_MEDIA platform) {
    App.showToast("分享成功");
  }

  @Override
  public void onError(SHARE_MEDIA platform, Throwable t) {
    App.showToast("分享出错");
  }

  @Override
  public void onCancel(SHARE_MEDIA platform) {

  }
}
