package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.util.CacheUtils;

import e.h_2;
import e.q;

class SettingsClearCacheOnSubscribe implements h_2.a_2<Boolean> {
  final SettingsActivity activity;

  SettingsClearCacheOnSubscribe(SettingsActivity target) {
    activity = target;
  }

  /**
   * Clears the cache using the application instance, not the activity, then emits a single true
   * and completes.
   */
  @Override public void call(q<? super Boolean> subscriber) {
    CacheUtils.clearCache(App.getInstance());

    subscriber.ah(true);
    subscriber.oj();
  }
}
