/*
 * Joins MyLostArticleModule with the bindings AppComponent exposes into a graph scoped to one
 * fragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.MyLostArticleModule
import com.fenvolia.train.mvp.ui.fragment.found.MyLostArticleFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** MyLostArticleFragment's component (Dagger writes DaggerMyLostArticleComponent) */
@FragmentScope
@Component(modules = [MyLostArticleModule::class], dependencies = [AppComponent::class])
interface MyLostArticleComponent {
    fun inject(fragment: MyLostArticleFragment)
}
