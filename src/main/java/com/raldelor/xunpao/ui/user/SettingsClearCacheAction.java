/*
 * Runs after the cache clear finishes: it shows the recalculated cache size on the settings screen
 * and a completion toast.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.util.CacheUtils;

import rx.functions.Action1;

class SettingsClearCacheAction implements Action1<Boolean> {
  final SettingsActivity activity;

  SettingsClearCacheAction(SettingsActivity target) {
    activity = target;
  }

  @Override public void call(Boolean value) {
    onCacheCleared(value);
  }

  /**
   * The Boolean is ignored; the size shown is read fresh from CacheUtils, so it reflects whatever
   * the clear left on disk.
   */
  public void onCacheCleared(Boolean cleared) {
    activity.mAudiText.setText(CacheUtils.getCacheSize(activity.getApplicationContext()));
    App.showToast("清除完毕");
  }
}
