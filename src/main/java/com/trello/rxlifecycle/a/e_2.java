package com.trello.rxlifecycle.a;

/**
 * Maps a fragment event to the event that ends it.
 */
final class e_2 implements e.c.f_2<b_2, b_2> {

    @Override
    public b_2 call(b_2 lastEvent) { return a(lastEvent); }

    /**
     * Events map to their closing counterpart; PAUSE, STOP and DESTROY_VIEW step forward through
     * teardown, e.g. STOP ends at DESTROY_VIEW.
     */
    public b_2 a(final b_2 lastEvent) {
        switch (lastEvent) {
            case ATTACH:
                return b_2.DETACH;

            case CREATE:
                return b_2.DESTROY;

            case CREATE_VIEW:
                return b_2.DESTROY_VIEW;

            case START:
                return b_2.STOP;

            case RESUME:
                return b_2.PAUSE;

            case PAUSE:
                return b_2.STOP;

            case STOP:
                return b_2.DESTROY_VIEW;

            case DESTROY_VIEW:
                return b_2.DESTROY;

            case DESTROY:
                return b_2.DETACH;

            // DETACH is the last event, so nothing can end a binding made after it.
            case DETACH:
                throw new com.trello.rxlifecycle.f_2("Cannot bind to Fragment lifecycle when outside of it.");

            default:
                throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
        }
    }
}
