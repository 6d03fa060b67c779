package com.trello.rxlifecycle.a;

/**
 * Maps an activity event to the event that ends it.
 */
final class d_2 implements e.c.f_2<a_2, a_2> {

    @Override
    public a_2 call(a_2 lastEvent) { return a(lastEvent); }

    /**
     * Each event maps to the one that ends it; PAUSE maps to STOP, the next teardown step after
     * it.
     */
    public a_2 a(final a_2 lastEvent) {
        switch (lastEvent) {
            case CREATE:
                return a_2.DESTROY;

            case START:
                return a_2.STOP;

            case RESUME:
                return a_2.PAUSE;

            case PAUSE:
                return a_2.STOP;

            case STOP:
                return a_2.DESTROY;

            // DESTROY has no later event, so binding after it fails.
            case DESTROY:
                throw new com.trello.rxlifecycle.f_2("Cannot bind to Activity lifecycle when outside of it.");

            default:
                throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
        }
    }
}
