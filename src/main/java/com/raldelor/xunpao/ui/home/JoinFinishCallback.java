package com.raldelor.xunpao.ui.home;

import rx.Subscriber;

/**
 * Closes the ad page after the countdown completes; ticks are ignored.
 */
class JoinFinishCallback extends Subscriber {
  final AdLoadSubscriber subscriber;

  JoinFinishCallback(AdLoadSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public void onNext(Object o) {
    onCount((Integer) o);
  }

  public void onCount(Integer value) {
  }

  @Override
  public void onCompleted() {
    subscriber.activity.finish();
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
  }
}
