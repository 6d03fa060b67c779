package com.trello.rxlifecycle.b;

public final class a_2 {

    /**
     * Returns t unchanged so the check inlines; null throws with message.
     */
    public static <T> T b(T t, String message) {
        if (t == null) {
            throw new NullPointerException(message);
        }
        return t;
    }
}
