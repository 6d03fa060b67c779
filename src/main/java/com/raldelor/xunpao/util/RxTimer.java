package com.raldelor.xunpao.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * Countdowns as observables.
 */
public final class RxTimer {

    private RxTimer() {
    }

    /**
     * Emits the seconds left, from seconds down to 0, one a second (the first at once), then
     * completes; e.g. 2 gives 2, 1, 0 and completes after two seconds.
     */
    public static Observable<Integer> countdown(final int seconds) {
        // take is one more than seconds because ticks start at 0 and 0 is emitted: 60 gives 61
        // values. Ticks arrive on the computation scheduler.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(Math.max(seconds, 0) + 1)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long tick) {
                        return seconds - tick.intValue();
                    }
                });
    }
}
