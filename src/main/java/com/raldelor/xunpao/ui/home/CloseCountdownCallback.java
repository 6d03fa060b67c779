/*
 * Closes the ad page when the countdown started by AdLoadSubscriber completes; single ticks change
 * nothing and an error is only printed.
 */
package com.raldelor.xunpao.ui.home;

import rx.Subscriber;

class CloseCountdownCallback extends Subscriber {
  final AdLoadSubscriber subscriber;

  CloseCountdownCallback(AdLoadSubscriber subscriber) {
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
