/*
 * Joins PostCommentsModule with AppComponent's exposed bindings into a graph scoped to one
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.PostCommentsModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.PostCommentsFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** PostCommentsFragment's component (Dagger writes DaggerPostCommentsComponent) */
@FragmentScope
@Component(modules = [PostCommentsModule::class], dependencies = [AppComponent::class])
interface PostCommentsComponent {
    fun inject(fragment: PostCommentsFragment)
}
