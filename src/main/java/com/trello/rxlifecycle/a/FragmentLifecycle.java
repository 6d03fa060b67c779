/*
 * Serves as an Rx Func1, where call delegates to correspondingEvent. Each event from ATTACH to
 * DESTROY pairs with a later teardown event: ATTACH with DETACH, CREATE with DESTROY, CREATE_VIEW
 * with DESTROY_VIEW, START and PAUSE with STOP, and RESUME with PAUSE.
 */
package com.trello.rxlifecycle.a;

import com.trello.rxlifecycle.OutsideLifecycleException;
import com.trello.rxlifecycle.android.FragmentEvent;

import rx.functions.Func1;

/**
 * Maps a fragment event to the event that ends it.
 */
final class FragmentLifecycle implements Func1<FragmentEvent, FragmentEvent> {

    @Override
    public FragmentEvent call(FragmentEvent lastEvent) { return correspondingEvent(lastEvent); }

    public FragmentEvent correspondingEvent(final FragmentEvent lastEvent) {
        // A null event throws NullPointerException at this switch.
        switch (lastEvent) {
            case ATTACH:
                return FragmentEvent.DETACH;

            case CREATE:
                return FragmentEvent.DESTROY;

            case CREATE_VIEW:
                return FragmentEvent.DESTROY_VIEW;

            case START:
                return FragmentEvent.STOP;

            case RESUME:
                return FragmentEvent.PAUSE;

            case PAUSE:
                return FragmentEvent.STOP;

            case STOP:
                // After STOP the next teardown is the view's, so STOP maps to DESTROY_VIEW rather
                // than DESTROY.
                return FragmentEvent.DESTROY_VIEW;

            case DESTROY_VIEW:
                return FragmentEvent.DESTROY;

            case DESTROY:
                return FragmentEvent.DETACH;

            // Nothing follows DETACH, so binding here fails.
            case DETACH:
                throw new OutsideLifecycleException("Cannot bind to Fragment lifecycle when outside of it.");

            default:
                throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
        }
    }
}
