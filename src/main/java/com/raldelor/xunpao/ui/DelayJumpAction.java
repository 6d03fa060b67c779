/*
 * Receives the tick from the splash timer and opens MainActivity from the activity held by the
 * subscriber; the tick value itself is ignored.
 */
package com.raldelor.xunpao.ui;

import android.content.Intent;

class DelayJumpAction implements rx.functions.Action1 {
    final SplashSubscriber subscriber;

    DelayJumpAction(SplashSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void call(Object o) {
        jumpToMain((Long) o);
    }

    public void jumpToMain(Long tick) {
        Intent     intent  = new Intent(subscriber.activity.getBaseContext(), MainActivity.class);
        android.support.v4.app.ActivityCompat.startActivity(subscriber.activity.getActivity(), intent, null);
    }
}
