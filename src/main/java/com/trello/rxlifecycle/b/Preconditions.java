/*
 * Returns t unchanged so the check can be inlined; null throws with the given message.
 */
package com.trello.rxlifecycle.b;

public final class Preconditions {

    public static <T> T checkNotNull(T t, String message) {
        if (t == null) {
            throw new NullPointerException(message);
        }
        return t;
    }
}
