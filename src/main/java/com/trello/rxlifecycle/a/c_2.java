package com.trello.rxlifecycle.a;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;

import rx.Observable;
import rx.functions.Func1;

/**
 * Binds lifecycle sequences using the activity and fragment event mappers.
 */
public class c_2 {

    /**
     * Stateless mappers shared by all bindings: d_2 for activity events, e_2 for fragment events.
     */
    private static final Func1<ActivityEvent, ActivityEvent> adR = new d_2();
    private static final Func1<FragmentEvent, FragmentEvent> adS = new e_2();

    /**
     * Pairs the activity event stream with adR; c does the same for fragments.
     */
    public static <T> LifecycleTransformer<T> b(Observable<ActivityEvent> lifecycle) {
        return RxLifecycle.bind(lifecycle, adR);
    }

    public static <T> LifecycleTransformer<T> c(Observable<FragmentEvent> lifecycle) {
        return RxLifecycle.bind(lifecycle, adS);
    }

}
