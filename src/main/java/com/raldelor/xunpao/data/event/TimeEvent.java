package com.raldelor.xunpao.data.event;

/**
 * The seconds left before another SMS code may be sent.
 */
public class TimeEvent {
    public long secondsLeft;

    public TimeEvent(long secondsLeft) {
        this.secondsLeft = secondsLeft;
    }
}
