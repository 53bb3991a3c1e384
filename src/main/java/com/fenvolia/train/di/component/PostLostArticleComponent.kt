/*
 * Joins PostLostArticleModule with AppComponent's exposed bindings; the builder must get the
 * AppComponent or build() throws.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.PostLostArticleModule
import com.fenvolia.train.mvp.ui.fragment.found.PostLostArticleFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** PostLostArticleFragment's component (Dagger writes DaggerPostLostArticleComponent) */
@FragmentScope
@Component(modules = [PostLostArticleModule::class], dependencies = [AppComponent::class])
interface PostLostArticleComponent {
    fun inject(fragment: PostLostArticleFragment)
}
