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
public class RxLifecycleAndroid {

    /**
     * Stateless mappers shared by all bindings: ActivityLifecycle for activity events, FragmentLifecycle for fragment events.
     */
    private static final Func1<ActivityEvent, ActivityEvent> ACTIVITY_LIFECYCLE = new ActivityLifecycle();
    /**
     * Both mappers are static, so every bindActivity and bindFragment call reuses the same
     * instances.
     */
    private static final Func1<FragmentEvent, FragmentEvent> FRAGMENT_LIFECYCLE = new FragmentLifecycle();

    /**
     * Pairs the activity event stream with ACTIVITY_LIFECYCLE; bindFragment does the same for fragments.
     */
    public static <T> LifecycleTransformer<T> bindActivity(Observable<ActivityEvent> lifecycle) {
        // For each event seen on lifecycle, ACTIVITY_LIFECYCLE picks the later event that ends the
        // sequence.
        return RxLifecycle.bind(lifecycle, ACTIVITY_LIFECYCLE);
    }

    /**
     * A binding made once the fragment has seen DETACH meets FragmentLifecycle's
     * OutsideLifecycleException.
     */
    public static <T> LifecycleTransformer<T> bindFragment(Observable<FragmentEvent> lifecycle) {
        return RxLifecycle.bind(lifecycle, FRAGMENT_LIFECYCLE);
    }

}
