package com.raldelor.xunpao.data.event;

/**
 * Carries a single long value in t.
 */
public class TimeEvent {
    public long t;

    public TimeEvent(long t) {
        this.t = t;
    }
}
