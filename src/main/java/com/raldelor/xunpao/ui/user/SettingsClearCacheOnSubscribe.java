/*
 * Observable source that clears the app cache when subscribed, then emits true and completes,
 * which matches the Boolean input of SettingsClearCacheAction.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.util.CacheUtils;

import rx.Observable;
import rx.Subscriber;

class SettingsClearCacheOnSubscribe implements Observable.OnSubscribe<Boolean> {
  final SettingsActivity activity;

  SettingsClearCacheOnSubscribe(SettingsActivity target) {
    activity = target;
  }

  @Override public void call(Subscriber<? super Boolean> subscriber) {
    // Uses the application context, and runs on whatever thread the subscription was made on.
    CacheUtils.clearCache(App.getInstance());

    subscriber.onNext(true);
    subscriber.onCompleted();
  }
}
