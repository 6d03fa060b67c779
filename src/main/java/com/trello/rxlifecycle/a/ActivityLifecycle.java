/*
 * Serves as an Rx Func1, where call delegates to correspondingEvent. CREATE and STOP pair with
 * DESTROY, START and PAUSE with STOP, and RESUME with PAUSE, so an event always maps to one that
 * can still occur.
 */
package com.trello.rxlifecycle.a;

import com.trello.rxlifecycle.OutsideLifecycleException;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.functions.Func1;

/**
 * Maps an activity event to the event that ends it.
 */
final class ActivityLifecycle implements Func1<ActivityEvent, ActivityEvent> {

    @Override
    public ActivityEvent call(ActivityEvent lastEvent) { return correspondingEvent(lastEvent); }

    public ActivityEvent correspondingEvent(final ActivityEvent lastEvent) {
        // A null event throws NullPointerException at this switch.
        switch (lastEvent) {
            case CREATE:
                return ActivityEvent.DESTROY;

            case START:
                return ActivityEvent.STOP;

            case RESUME:
                return ActivityEvent.PAUSE;

            case PAUSE:
                return ActivityEvent.STOP;

            case STOP:
                return ActivityEvent.DESTROY;

            // Nothing follows DESTROY, so binding here fails with OutsideLifecycleException.
            case DESTROY:
                throw new OutsideLifecycleException("Cannot bind to Activity lifecycle when outside of it.");

            // Catches any event value not listed above.
            default:
                throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
        }
    }
}
