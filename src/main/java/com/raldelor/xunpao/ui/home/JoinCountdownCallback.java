/*
 * Drives the join countdown started by AdLoadSubscriber. Each tick writes the remaining value into
 * the join timer, and completion makes the join container clickable, hides the timer and recolours
 * the container.
 */
package com.raldelor.xunpao.ui.home;

import android.graphics.Color;
import android.view.View;

import rx.Subscriber;

class JoinCountdownCallback extends Subscriber {
  final AdLoadSubscriber subscriber;

  JoinCountdownCallback(AdLoadSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public void onNext(Object o) {
    onCount((Integer) o);
  }

  public void onCount(Integer value) {
    // Example: a tick of 5 shows (5)秒.
    subscriber.activity.mJoinTime.setText("(" + value + ")秒");
  }

  @Override
  public void onCompleted() {
    subscriber.activity.mJoinContainer.setClickable(true);
    subscriber.activity.mJoinTime.setVisibility(View.GONE);
    subscriber.activity.mJoinContainer.setBackgroundColor(Color.parseColor("#fff69191"));
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
  }
}
