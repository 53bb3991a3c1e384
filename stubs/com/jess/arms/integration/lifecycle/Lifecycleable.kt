// Stand-in for MVPArms' Lifecycleable family (me.jessyan:arms): a view that publishes its lifecycle
// events, so that RxLifecycleUtils can end a subscription with it.
package com.jess.arms.integration.lifecycle

import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.subjects.Subject

interface Lifecycleable<E> {
    fun provideLifecycleSubject(): Subject<E>
}

interface ActivityLifecycleable : Lifecycleable<ActivityEvent>

interface FragmentLifecycleable : Lifecycleable<FragmentEvent>
