package com.trello.rxlifecycle.a;

import com.trello.rxlifecycle.g;

import e.h_2;

/**
 * Binds lifecycle sequences using the activity and fragment event mappers.
 */
public class c_2 {

    /**
     * Stateless mappers shared by all bindings: d_2 for activity events, e_2 for fragment events.
     */
    private static final e.c.f_2<a_2, a_2> adR = new d_2();
    private static final e.c.f_2<b_2, b_2> adS = new e_2();

    /**
     * Pairs the activity event stream with adR; c does the same for fragments.
     */
    public static <T> com.trello.rxlifecycle.e_2<T> b(h_2<a_2> lifecycle) {
        return g.a(lifecycle, adR);
    }

    public static <T> com.trello.rxlifecycle.e_2<T> c(h_2<b_2> lifecycle) {
        return g.a(lifecycle, adS);
    }

}
