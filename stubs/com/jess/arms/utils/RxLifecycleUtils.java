// Stand-in for MVPArms' RxLifecycleUtils (me.jessyan:arms): ends a subscription with the lifecycle of the
// view it is given (an ArmsBaseActivity or ArmsBaseFragment), through RxLifecycle.
package com.jess.arms.utils;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindUntilEvent(IView view, ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleable(view, ActivityLifecycleable.class).provideLifecycleSubject(), event);
    }

    public static <T> LifecycleTransformer<T> bindUntilEvent(IView view, FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleable(view, FragmentLifecycleable.class).provideLifecycleSubject(), event);
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        Lifecycleable<?> lifecycleable = lifecycleable(view, Lifecycleable.class);
        if (lifecycleable instanceof ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) lifecycleable).provideLifecycleSubject());
        }
        // A Lifecycleable that is neither an activity nor a fragment one fails here with
        // ClassCastException, while MVPArms throws IllegalArgumentException.
        return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) lifecycleable).provideLifecycleSubject());
    }

    private static <L> L lifecycleable(IView view, Class<L> type) {
        // A null view fails here with IllegalArgumentException, while MVPArms checks it first and
        // throws NullPointerException.
        if (!type.isInstance(view)) throw new IllegalArgumentException("view isn't " + type.getSimpleName());
        return type.cast(view);
    }
}
