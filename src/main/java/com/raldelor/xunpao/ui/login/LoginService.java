/*
 * Runs one countdown per start command and turns each tick into a TimeEvent on the default
 * EventBus. The service stops itself when the countdown ends or fails. The subscription field ties
 * the start, any restart and onDestroy together.
 */
package com.raldelor.xunpao.ui.login;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.raldelor.xunpao.data.event.TimeEvent;
import com.raldelor.xunpao.util.RxTimer;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * The 60-second wait before another SMS code may be sent: posts a TimeEvent with the seconds left
 * each second (60 down to 0), then stops. A new start begins the countdown again.
 */
public class LoginService extends Service {
    private static final int SECONDS = 60;
    /**
     * Replaced on each start and cancelled in onDestroy, so at most one countdown posts events at
     * a time.
     */
    private Subscription subscription;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without this, a second start would leave the old timer posting its values alongside the
        // new one.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = RxTimer.countdown(SECONDS).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer seconds) {
                // Posted from the timer's thread, because Observable.interval ticks on RxJava's
                // computation scheduler.
                EventBus.getDefault().post(new TimeEvent(seconds));
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                e.printStackTrace();
                stopSelf();
            }
        }, new Action0() {
            @Override
            public void call() {
                stopSelf();
            }
        });
        // If the process dies, the system does not restart the service, so the countdown is not
        // resumed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
